/*
 * Posts the controller's trigger, wrapped in a TaskRunner with true, onto the worker after a
 * delay.
 */
package measurement;

import app.state.TaskRunner;

public class UploadScheduler {
    public final UploadController controller;

    public UploadScheduler(UploadController controller) {
        this.controller = controller;
    }

    public void schedule(long latency) {
        // trigger is read at scheduling time, so it must be set first. Each call posts a separate
        // runner, with latency in milliseconds.
        controller.worker().handler.postDelayed(new TaskRunner(controller.trigger, true), latency);
    }
}
