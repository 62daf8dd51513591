package app.ui.listener;

import android.view.View;

import c.q.a.c.g_2;

import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class VideoDetailLockStateListener implements g_2 {
    public final VideoOrAudioDetailActivity owner;

    public VideoDetailLockStateListener(VideoOrAudioDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(View view, boolean lock) {
        if (VideoOrAudioDetailActivity.getOrientationUtils(owner) != null) {
            VideoOrAudioDetailActivity.getOrientationUtils(owner).setEnable(!lock);
        }
    }
}
