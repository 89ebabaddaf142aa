/*
 * UploadComponent subclass with no state or behavior of its own; constructing it registers it with
 * the controller.
 */
package measurement;

public class ModeComponent extends UploadComponent {
    public ModeComponent(UploadController controller, int mode) {
        super(controller);
    }
}
