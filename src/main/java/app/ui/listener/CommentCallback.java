/*
 * Turns the comment-list reply for a live detail screen into rows of the activity's comments list.
 * Top comments are appended before normal ones, and then message 1 asks the handler to redraw. A
 * transport failure shows the error view.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.ui.helper.ApiResult;
import com.google.gson.Gson;

import com.veldato.module.common.Model.Comment;
import com.veldato.nanming.activity.LiveDetailActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CommentCallback implements Callback {
    private final LiveDetailActivity activity;

    public CommentCallback(LiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.showError();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Gson parser = new Gson();
        ResponseBody body = response.body();
        String string = body.string();
        ApiResult apiResult = ApiResult.parse(parser, string);
        // A body that does not parse, or a reply with no result, ends here without changing the
        // view.
        if (apiResult == null) return;
        Object result = apiResult.getResult();
        if (result == null) return;
        // The result is held as a plain Object, so it is re-serialized to JSON to let Gson map it
        // onto Comment.
        String jsonText = parser.toJson(result);
        if (TextUtils.isEmpty(jsonText)) {
            activity.showEmpty();
        } else {
            Comment item = parser.fromJson(jsonText, Comment.class);
            if (item != null) {
                // The comments are added on the main thread, where the adapter reads the list.
                activity.runOnUiThread(() -> {
                    if (item.getTopList() != null && item.getTopList().size() > 0) {
                        activity.comments.addAll(item.getTopList());
                    }
                    if (item.getNormalList() != null && item.getNormalList().size() > 0) {
                        activity.comments.addAll(item.getNormalList());
                    }
                    // Message 1 makes LiveDetailHandler redraw the comments.
                    activity.handler.sendEmptyMessage(1);
                });
            }
        }
    }
}
