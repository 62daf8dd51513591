/*
 * Handles results for the user's comment list. On success it caches the raw response under
 * "mycomments", parses a MyCommentItem, adds its list to the activity's commentList and refreshes
 * the adapter. On failure it uses the cached page while the device is connected, and shows the
 * offline view otherwise. Both paths then show the empty view or the content, based on the
 * adapter's item count.
 */
package app.ui.listener;

import com.veldato.nanming.R;
import android.text.TextUtils;

import app.util.CacheHelper;

import com.veldato.module.common.Model.MyCommentItem;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.MyCommentActivity;
import com.google.gson.Gson;

public class MyCommentCallback implements DisposeDataListener {
    public final MyCommentActivity activity;

    public MyCommentCallback(MyCommentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(String error) {
        // Connectivity is checked through MyCommentActivity's static helper at failure time.
        if (MyCommentActivity.isNetConnected(activity)) {
            String result = CacheHelper.getString(activity, "mycomments", null);
            Gson jsonParser = new Gson();
            if (!TextUtils.isEmpty(result)) {
                // The cached page replaces the stored comment item even before the null check, so
                // a cache that parses to null clears it.
                MyCommentActivity.setCommentItem(activity, jsonParser.fromJson(result, MyCommentItem.class));
                if (MyCommentActivity.getCommentItem(activity) == null) {
                    return;
                }
                // The adapter gets only the cached page, not the accumulated commentList.
                MyCommentActivity.getAdapter(activity).setCommentList(MyCommentActivity.getCommentItem(activity).getList());
                MyCommentActivity.getAdapter(activity).notifyDataSetChanged();
                if (MyCommentActivity.getAdapter(activity).getItemCount() == 0) {
                    activity.showEmpty(R.string.no_comment, R.mipmap.icon_no_comment);
                } else {
                    activity.showContent();
                }
            }
        } else {
            activity.showOffLine();
        }
    }

    @Override
    public void onSuccess(String responseObj) {
        // Content is shown before parsing, so a response that parses to null still leaves the
        // content view up.
        activity.showContent();
        Gson jsonParser = new Gson();
        // Caching comes before parsing, so the stored copy is always the latest raw response.
        CacheHelper.put(activity,"mycomments",responseObj);
        MyCommentItem commentItem = jsonParser.fromJson(responseObj, MyCommentItem.class);
        // Parsing can yield null, so stop before reading the list; commentItem keeps the last page.
        if (commentItem == null) {
            return;
        }
        MyCommentActivity.setCommentItem(activity, commentItem);
        // Appending builds the pages up in commentList; an empty page adds nothing, and the view
        // falls to empty only when the total is 0.
        activity.commentList.addAll(MyCommentActivity.getCommentItem(activity).getList());
        MyCommentActivity.getAdapter(activity).setCommentList(activity.commentList);
        MyCommentActivity.getAdapter(activity).notifyDataSetChanged();
        if(MyCommentActivity.getAdapter(activity).getItemCount()==0){
            activity.showEmpty(R.string.no_comment,R.mipmap.icon_no_comment);
        }else{
            activity.showContent();
        }
    }
}
