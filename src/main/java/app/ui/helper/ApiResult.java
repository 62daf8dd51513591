/*
 * Generic reply envelope holding a status flag, a code, an error message and a typed result,
 * filled in by Gson.
 */
package app.ui.helper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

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

    /**
     * Parses a reply body; an empty or non-JSON body gives null.
     */
    public static ApiResult parse(Gson gson, String json) {
        try {
            // ApiResult.class carries no type argument, so Gson fills result with its generic
            // types, such as maps, lists and Double numbers, rather than T. Callers must convert
            // result themselves.
            return gson.fromJson(json, ApiResult.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
