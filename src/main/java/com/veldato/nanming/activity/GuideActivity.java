/*
 * Shows the boot pages from Constant.boots in a ViewPager before the main screen. initData adds up
 * every page's residence_time into totalCount, seeds remainingSeconds with the first page's time
 * and picks a timer task by the number of pages. The static helpers let the listener and timer
 * classes read and step position and the two counters. All of them share one Timer, which
 * onActivityResult and onDestroy cancel.
 */
package com.veldato.nanming.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listener.GuideBannerTarget;
import app.ui.listener.GuideCountdownTimerTask;
import app.ui.listener.GuideEnterClick;
import app.ui.listener.GuideJumpClickListener;
import app.ui.listener.GuideSkipTimerTask;

import com.bumptech.glide.Glide;

import com.veldato.module.common.Model.BootModel;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.nanming.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动图（广告）页：shows the boot pages of Constant.boots, each for its residence_time, with a
 * skip button counting down the seconds left; a tap on a page opens its jump_url.
 */
public class GuideActivity extends BaseActivity {

    public ViewPager viewPager;
    public LinearLayout skipLayout;
    public TextView countText;
    public GuidePagerAdapter adapter;

    /**
     * One Timer serves the whole activity; once cancelled it cannot take new tasks.
     */
    public Timer timer = new Timer();
    public TimerTask task;
    /**
     * Keeps onActivityResult from opening MainActivity more than once.
     */
    public boolean hasStarted;

    /**
     * Page shown now; remainingSeconds are left on it, totalCount on all pages together.
     */
    public int position;
    public int remainingSeconds;
    public int totalCount;

    public static LinearLayout getSkipLayout(GuideActivity activity) {
        return activity.skipLayout;
    }

    public static ViewPager getViewPager(GuideActivity activity) {
        return activity.viewPager;
    }

    public static TextView getCountText(GuideActivity activity) {
        return activity.countText;
    }

    public static int getPosition(GuideActivity activity) {
        return activity.position;
    }

    /**
     * Pre-increment returns the new value: position 0 becomes 1 and 1 is returned. The decrement
     * helpers below work the same way.
     */
    public static int nextPosition(GuideActivity activity) {
        return ++activity.position;
    }

    public static int getRemainingSeconds(GuideActivity activity) {
        return activity.remainingSeconds;
    }

    public static void setRemainingSeconds(GuideActivity activity, int seconds) {
        activity.remainingSeconds = seconds;
    }

    public static int decrementRemainingSeconds(GuideActivity activity) {
        return --activity.remainingSeconds;
    }

    public static int getTotalCount(GuideActivity activity) {
        return activity.totalCount;
    }

    public static int decrementTotalCount(GuideActivity activity) {
        return --activity.totalCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide1);
    }

    @Override
    public void initView() {
        setTitlelayoutVisible(false);
        viewPager = $(R.id.guide_viewpager);
        skipLayout = $(R.id.guide_skip);
        countText = $(R.id.guide_count);
        // Shown once the first page's picture has loaded (GuideBannerTarget).
        skipLayout.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        skipLayout.setOnClickListener(new GuideEnterClick(this));
    }

    @Override
    public void initData() {
        List<BootModel> boots = Constant.boots;
        position = 0;
        totalCount = 0;
        for (BootModel boot : boots) {
            totalCount += boot.getResidence_time();
        }
        // boots must not be empty, since get(0) throws on an empty list. Times of 3 and 5 seconds
        // give totalCount 8, remainingSeconds 3 and the label "(8s)".
        remainingSeconds = boots.get(0).getResidence_time();
        countText.setText("(" + totalCount + "s)");
        // One page only needs the total countdown; several pages also turn over by themselves.
        if (boots.size() > 1) {
            task = new GuideCountdownTimerTask(this);
        } else {
            task = new GuideSkipTimerTask(this);
        }
        adapter = new GuidePagerAdapter(this, boots);
        // Pages stay alive, so the first one's picture (which starts the timer) loads only once.
        viewPager.setOffscreenPageLimit(boots.size());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from a page's jump link: go on to the main page.
        if (requestCode == 0 && !hasStarted && !isFinishing()) {
            hasStarted = true;
            // The timer is cancelled before MainActivity opens, so no countdown task acts after
            // that.
            timer.cancel();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops any scheduled task from running against the destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    public static class GuidePagerAdapter extends PagerAdapter {
        public final GuideActivity guideActivity;
        public final List<BootModel> boots;

        public GuidePagerAdapter(GuideActivity guideActivity, List<BootModel> boots) {
            this.guideActivity = guideActivity;
            this.boots = boots;
        }

        public static List<BootModel> getBoots(GuidePagerAdapter adapter) {
            return adapter.boots;
        }

        @Override
        public int getCount() {
            return boots.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(guideActivity).inflate(R.layout.guide_image, container, false);
            ImageView image = (ImageView) view.findViewById(R.id.guide_image);
            // The picture loads into a custom target that also gets the page position, not
            // straight into the ImageView.
            Glide.with(guideActivity).load(boots.get(position).getImg_url())
                    .into(new GuideBannerTarget(this, image, position, image));
            image.setOnClickListener(new GuideJumpClickListener(this, position));
            // Added by hand because it was inflated without attaching; destroyItem removes the
            // same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
