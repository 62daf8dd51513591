/*
 * On click, first lets the owner's orientation helper resolve the rotation, then opens the
 * player's fullscreen window for the owner, so orientation is handled before the fullscreen window
 * is created.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.DemandDetailActivity;

public class DemandDetailFullscreenClick implements android.view.View.OnClickListener {
    public final DemandDetailActivity owner;

    public DemandDetailFullscreenClick(DemandDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        //直接横屏
        DemandDetailActivity.getOrientationUtils(owner).resolveByClick();
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        owner.videoPlayer.startWindowFullscreen(owner, true, true);
    }
}
