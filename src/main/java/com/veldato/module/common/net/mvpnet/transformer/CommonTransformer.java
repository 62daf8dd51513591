package com.veldato.module.common.net.mvpnet.transformer;

import app.ui.helper.ApiResult;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a Retrofit call off the main thread and hands the envelope's result to the main thread;
 * an envelope whose status is false becomes an error carrying its errormsg. A call that only
 * changes something may succeed with no result; it hands on Boolean.TRUE, which its callers do
 * not read.
 */
public class CommonTransformer<T> implements ObservableTransformer<ApiResult<T>, T> {

    @Override
    @SuppressWarnings("unchecked")
    public ObservableSource<T> apply(Observable<ApiResult<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .flatMap(result -> result.isSuccess()
                        ? Observable.just(result.getResult() != null ? result.getResult() : (T) Boolean.TRUE)
                        : Observable.<T>error(new ServerException(result.getErrormsg())))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A failure answered by the server itself.
     */
    public static class ServerException extends RuntimeException {
        public ServerException(String message) {
            super(message);
        }
    }
}
