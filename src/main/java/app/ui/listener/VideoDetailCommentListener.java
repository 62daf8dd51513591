/*
 * Loads comments for the video or audio detail screen: a non-empty response is parsed into a
 * Comment whose lists are appended to the activity's commentItems before the list is refreshed, an
 * empty response shows the empty state, and a failure shows the load error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.veldato.module.common.Model.Comment;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class VideoDetailCommentListener implements DisposeDataListener {
    public final VideoOrAudioDetailActivity owner;

    public VideoDetailCommentListener(VideoOrAudioDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String reasonObj) {
        owner.showCommentLoadError();
    }

    @Override
    public void onSuccess(String responseObj) {
        Gson jsonParser = new Gson();
        if (!TextUtils.isEmpty(responseObj)) {
            Comment comment = jsonParser.fromJson(responseObj, Comment.class);
            if (comment != null) {
                // Top entries are added before normal ones, so they come first; a null or empty
                // list is skipped.
                if (comment.getTopList() != null && comment.getTopList().size() > 0) {
                    owner.commentItems.addAll(comment.getTopList());
                }
                if (comment.getNormalList() != null && comment.getNormalList().size() > 0) {
                    owner.commentItems.addAll(comment.getNormalList());
                }
            }
            // Runs even when parsing yields null, refreshing with whatever commentItems already
            // holds.
            owner.refreshComments();
        } else {
            owner.showCommentEmpty();
        }
    }
}
