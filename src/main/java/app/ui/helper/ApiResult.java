package app.ui.helper;

/**
 * Fields are public and unvalidated; result may be null whatever status says.
 */
public class ApiResult<T> {
    public boolean status;
    public String code;
    public String errormsg;
    public T result;

    public boolean isSuccess() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public T getResult() {
        return result;
    }
}
