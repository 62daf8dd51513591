/*
 * Event object carrying one error message string, read through a getter.
 */
package app.model;

public class CommentFailEvent  {
    public String errorMsg;

    public CommentFailEvent(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
