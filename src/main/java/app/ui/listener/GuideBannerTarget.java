package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import c.c.a.d.d.b.b_2;
import c.c.a.h.a.c_2;
import c.c.a.h.b.d_2;

import com.veldato.nanming.activity.GuideActivity;

public class GuideBannerTarget extends d_2 {
    public final int position;
    public final GuideActivity.GuidePagerAdapter adapter;
    public final ImageView bannerImage;

    public GuideBannerTarget(GuideActivity.GuidePagerAdapter adapter, ImageView bannerImage, int position, ImageView bannerImage1) {
        super(bannerImage);
        this.adapter = adapter;
        this.position = position;
        this.bannerImage = bannerImage1;
    }

    @Override
    public void a(b_2 resource, c_2<? super b_2> glideAnimation) {
        super.a(resource, glideAnimation);
        if (position == 0) {
            GuideActivity.getSkipLayout(adapter.owner).setVisibility(View.VISIBLE);

            // 计时器
            adapter.owner.timer.schedule(adapter.owner.task, 100, 1000);
        }
        bannerImage.setImageDrawable(resource);
    }
}
