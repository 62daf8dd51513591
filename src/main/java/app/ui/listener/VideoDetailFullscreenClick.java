/*
 * On click, lets the owner's orientation helper resolve the rotation first, then opens the
 * player's fullscreen window, so orientation is settled before the fullscreen window is created.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class VideoDetailFullscreenClick implements android.view.View.OnClickListener {
    public final VideoOrAudioDetailActivity owner;

    public VideoDetailFullscreenClick(VideoOrAudioDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        //直接横屏
        owner.orientationUtils.resolveByClick();
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        owner.videoPlayer.startWindowFullscreen(owner, true, true);
    }
}
