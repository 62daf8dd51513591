/*
 * Fills the child demand screen's list from the demand-list reply, keyed by cacheKey for offline
 * use. A reply with a result is cached as JSON, parsed into DemandList and stored on the activity.
 * Its top rows, then its normal rows, are appended on the main thread before message 1 goes to the
 * handler. On a transport failure the cached text is used the same way while the device reports a
 * network; when it reports none, the offline view is shown.
 */
package app.ui.listener;


import app.util.CacheHelper;
import app.ui.helper.ApiResult;
import com.google.gson.Gson;

import com.veldato.module.common.Model.DemandList;
import com.veldato.nanming.activity.DemandChildActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DemandListCallback implements Callback {

    private final DemandChildActivity activity;

    private final String cacheKey;

    public DemandListCallback(DemandChildActivity activity, String cacheKey) {
        this.activity = activity;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // 尝试读缓存
        if (DemandChildActivity.isNetConnected(activity)) {
            Gson parser = new Gson();
            String result = CacheHelper.getString(activity, cacheKey, null);
            CacheHelper.put(activity, cacheKey, result);

            if (result != null && !"".equals(result)) {
                activity.list = parser.fromJson(result, DemandList.class);
                DemandList list = activity.list;
                // The rows are added on the main thread, where the adapter reads demandList.
                activity.runOnUiThread(() -> {
                    if (list.getTopList() != null) {
                        activity.demandList.addAll(list.getTopList());
                    }

                    if (list.getNormalList() != null) {
                        activity.demandList.addAll(list.getNormalList());
                    }

                    DemandChildActivity.getHandler(activity).sendEmptyMessage(1);
                });
            }
        } else {
            activity.showOffLine();
        }

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Gson parser = new Gson();
        ResponseBody body = response.body();
        ApiResult result = ApiResult.parse(parser, body.string());
        // A body that fails to parse or has no result returns before the cache is written, so the
        // older cache stays.
        if (result == null || result.getResult() == null) return;
        String jsonText = parser.toJson(result.getResult());

        // 离线缓存
        CacheHelper.put(activity, cacheKey, jsonText);
        if (jsonText != null || !"".equals(jsonText)) {
            // Rows are appended, not replaced, so a refresh must clear demandList first or rows
            // repeat.
            activity.list = parser.fromJson(jsonText, DemandList.class);
            DemandList list = activity.list;
            // The rows are added on the main thread, where the adapter reads demandList.
            activity.runOnUiThread(() -> {
                if (list.getTopList() != null) {
                    activity.demandList.addAll(list.getTopList());
                }
                if (list.getNormalList() != null) {
                    activity.demandList.addAll(list.getNormalList());
                }
                DemandChildActivity.getHandler(activity).sendEmptyMessage(1);
            });
        }
    }
}
