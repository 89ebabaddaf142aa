/*
 * UploadComponent subclass with no state or behavior of its own.
 */
package measurement;

public class EventComponent extends UploadComponent {
    public EventComponent(UploadController controller) {
        super(controller);
    }
}
