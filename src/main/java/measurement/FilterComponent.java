/*
 * UploadComponent subclass with no state or behavior of its own.
 */
package measurement;

public class FilterComponent extends UploadComponent {
    public FilterComponent(UploadController controller) {
        super(controller);
    }
}
