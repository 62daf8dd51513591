package app.ui.listener;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.veldato.nanming.activity.DemandDetailActivity;

public class DemandDetailPlayerCallback extends GSYSampleCallBack {
    public final DemandDetailActivity owner;

    public DemandDetailPlayerCallback(DemandDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void h(String url, Object... objects) {
        super.h(url, objects);
        DemandDetailActivity.getCommentContainer(owner).setVisibility(View.VISIBLE);
        owner.videoPlayer.setVisibility(View.GONE);
    }

    @Override
    public void j(String url, Object... objects) {
        super.j(url, objects);
        if (DemandDetailActivity.getOrientationUtils(owner) != null)
            DemandDetailActivity.getOrientationUtils(owner).backToProtVideo();
    }

    @Override
    public void m(String url, Object... objects) {
        super.m(url, objects);
        DemandDetailActivity.getOrientationUtils(owner).setEnable(true);
        DemandDetailActivity.setInFullscreen(owner, true);
    }
}
