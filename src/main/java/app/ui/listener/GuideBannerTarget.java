/*
 * Glide target for one guide page image: when the drawable is ready it goes into an image view,
 * and for the first page it also shows the skip layout and starts the activity's timer task after
 * 100 ms, repeating every 1000 ms, so the countdown begins only once the first image has loaded.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import com.veldato.nanming.activity.GuideActivity;

public class GuideBannerTarget extends GlideDrawableImageViewTarget {
    public final int position;
    public final GuideActivity.GuidePagerAdapter adapter;
    public final ImageView bannerImage;

    /**
     * The first ImageView is Glide's target view; the last one is the view that receives the
     * drawable in onResourceReady.
     */
    public GuideBannerTarget(GuideActivity.GuidePagerAdapter adapter, ImageView bannerImage, int position, ImageView bannerImage1) {
        super(bannerImage);
        this.adapter = adapter;
        this.position = position;
        this.bannerImage = bannerImage1;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        super.onResourceReady(resource, glideAnimation);
        if (position == 0) {
            GuideActivity.getSkipLayout(adapter.guideActivity).setVisibility(View.VISIBLE);

            // 计时器
            adapter.guideActivity.timer.schedule(adapter.guideActivity.task, 100, 1000);
        }
        bannerImage.setImageDrawable(resource);
    }
}
