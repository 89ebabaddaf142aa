package uploads;

/**
 * Has no fields; tests pass an instance when starting an upload controller.
 */
public class UploadSettings {
}
