package app.ui.listener;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class VideoDetailPlayerCallback extends GSYSampleCallBack {
    public final VideoOrAudioDetailActivity owner;

    public VideoDetailPlayerCallback(VideoOrAudioDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void h(String url, Object... objects) {
        super.h(url, objects);
        VideoOrAudioDetailActivity.getBottomLayout(owner).setVisibility(View.VISIBLE);
        owner.videoPlayer.setVisibility(View.GONE);
    }

    @Override
    public void j(String url, Object... objects) {
        super.j(url, objects);
        if (VideoOrAudioDetailActivity.getOrientationUtils(owner) != null)
            VideoOrAudioDetailActivity.getOrientationUtils(owner).backToProtVideo();
    }

    @Override
    public void m(String url, Object... objects) {
        super.m(url, objects);
        VideoOrAudioDetailActivity.getOrientationUtils(owner).setEnable(true);
        VideoOrAudioDetailActivity.setVideoStarted(owner, true);
    }
}
