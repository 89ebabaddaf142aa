/*
 * Holds the UploadController it belongs to.
 */
package measurement;

public class UploadTrigger {
    public final UploadController controller;

    public UploadTrigger(UploadController controller) {
        this.controller = controller;
    }
}
