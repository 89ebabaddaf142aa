/*
 * Base for upload parts that counts them on the controller: one to expectedCount on construction,
 * one to initializedCount on initialize.
 */
package measurement;

public class UploadComponent extends Component {
    public final UploadController controller;

    public UploadComponent(UploadController controller) {
        super(controller.runtime);
        this.controller = controller;
        // The counts match only when every constructed part has been initialized: three
        // constructed and two initialized gives 3 against 2.
        controller.expectedCount++;
    }

    @Override
    public void initialize() {
        super.initialize();
        controller.initializedCount++;
    }
}
