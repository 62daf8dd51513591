/*
 * Event pairing a success flag with a message string, both set in the constructor.
 */
package app.model;

public class ShareResultEvent {
    public boolean success;
    public String message;

    public ShareResultEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

}
