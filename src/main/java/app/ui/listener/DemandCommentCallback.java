/*
 * OkHttp callback for a demand's comments. It parses the body through ApiResult, turns the result
 * back into JSON and reads a Comment from it. On the UI thread it appends the top comments and
 * then the normal comments to the activity's list, signals the handler, and posts a Counter with
 * the list size on EventBus. If the request fails or the body can't be read, the activity shows
 * the retry view.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.ui.helper.ApiResult;
import app.model.Counter;

import com.veldato.module.common.Model.Comment;
import com.veldato.nanming.activity.DemandDetailActivity;
import com.google.gson.Gson;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//点播评论回调
public class DemandCommentCallback implements Callback {
    public final DemandDetailActivity activity;

    public DemandCommentCallback(DemandDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFailure( Call call,  IOException e) {
        e.printStackTrace();
        activity.showCommentRetry();

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException{
        Gson jsonParser = new Gson();
        ApiResult apiResult;
        try {
            // The body is read once as a string. If reading throws IOException, the error goes to
            // onFailure, so the user sees the same retry view as for a network failure.
            apiResult = ApiResult.parse(jsonParser, response.body().string());
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        // If the parse gives null or has no result, nothing is shown: no empty view and no retry.
        if(apiResult!=null&&apiResult.getResult()!=null){
            // Writing the parsed result back to a JSON string lets Gson bind it to Comment in a
            // second pass.
            String result = jsonParser.toJson(apiResult.getResult());
            if(!TextUtils.isEmpty(result)){
                Comment comment=jsonParser.fromJson(result, Comment.class);
                // The comments are added on the main thread, where the adapter reads the list.
                activity.runOnUiThread(() -> {
                    if(comment!=null){
                        if(comment.getTopList()!=null&&comment.getTopList().size()>0){
                            // Top-list entries are added before normal ones, so they come first in
                            // the activity's list.
                            activity.getCommentList().addAll(comment.getTopList());
                        }
                        if(comment.getNormalList()!=null&&comment.getNormalList().size()>0){
                            activity.getCommentList().addAll(comment.getNormalList());
                        }
                        // Message 1 tells the activity handler to refresh comments.
                        activity.getHandler().sendEmptyMessage(1);
                    }
                    // The Counter is posted even when comment is null, and it carries the whole
                    // list size. For example, 3 top and 10 normal comments added to an empty list
                    // post 13.
                    EventBus.getDefault().post(new Counter(activity.getCommentList().size()));
                });
            }else{
                activity.showCommentEmpty();

            }
        }
    }
}
