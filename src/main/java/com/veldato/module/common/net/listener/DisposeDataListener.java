package com.veldato.module.common.net.listener;

/**
 * Receives the result of a request: the JSON text of the envelope's result, or the error message.
 */
public interface DisposeDataListener {

    /**
     * Runs on the main thread. The result is null when the envelope carries none.
     */
    void onSuccess(String result);

    /**
     * The message is empty when the server sends no errormsg.
     */
    void onFailure(String errorMsg);
}
