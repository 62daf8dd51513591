/*
 * A banner pager fed by two parallel lists, image URLs and titles, that the adapter reads
 * directly. A separate banner list is used only for taps and is matched by page index.
 * setImagesAndTitles replaces the pages, jumps to the first and restarts the timer. The nextPage
 * runnable advances one page with wrap-around and reposts itself; startPlay removes any pending
 * run before posting, so repeated calls do not stack. A touch down cancels the chain, lifting or
 * cancelling the touch restarts it, and detaching from the window stops it.
 */
package com.veldato.nanming.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veldato.module.common.Model.Banner;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.SpecialTopic;
import com.veldato.nanming.activity.ArticleDetailActivity;
import com.veldato.nanming.activity.SpecialTopicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: one picture with its title per page, moving on by itself every three seconds
 * (held while touched). Tapping a page opens what its banner jumps to: jump type 1 an article,
 * 2 a special topic.
 */
public class AutoViewPager extends ViewPager {
    /**
     * Milliseconds between automatic page moves.
     */
    private static final long DELAY = 3000;
    private final List<String> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private List<Banner> banners;
    /**
     * The adapter reads images and titles directly, so those lists are cleared and refilled in
     * place, never replaced.
     */
    private final BannerPagerAdapter adapter = new BannerPagerAdapter();
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (adapter.getCount() > 1) {
                // Wraps around: with 3 pages at index 2, (2 + 1) % 3 = 0 returns to the first.
                // With zero or one page nothing moves.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Reposts even when no page moved, so the timer keeps going and takes over once more
            // pages arrive.
            postDelayed(this, DELAY);
        }
    };

    public AutoViewPager(@NonNull Context context) {
        this(context, null);
    }

    public AutoViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /**
     * The banners the pages stand for, in the same order as the images.
     */
    public void setClickData(List<Banner> banners) {
        this.banners = banners;
    }

    public void setImagesAndTitles(List<String> images, List<String> titles) {
        // The lists are copied in, and a null list counts as empty.
        this.images.clear();
        this.titles.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        if (titles != null) {
            this.titles.addAll(titles);
        }
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page with the new
        // data.
        adapter.notifyDataSetChanged();
        setCurrentItem(0, false);
        startPlay();
    }

    private void startPlay() {
        // Removing first keeps a single pending run, however often startPlay is called.
        removeCallbacks(nextPage);
        postDelayed(nextPage, DELAY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger on the pager holds the automatic move until ACTION_UP or ACTION_CANCEL.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(nextPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable so it does not keep running for a detached view.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private void openBanner(int position) {
        // A tap beyond the banner list, or with no list set, does nothing; jump types other than 1
        // and 2 also do nothing.
        if (banners == null || position >= banners.size()) {
            return;
        }
        Banner banner = banners.get(position);
        Context context = getContext();
        if (1 == banner.getJump_type()) {
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            // The article id goes under the key "article".
            intent.putExtra("article", banner.getArticleid());
            context.startActivity(intent);
        } else if (2 == banner.getJump_type()) {
            // Builds a SpecialTopic from the banner's chart head URL, chart name and special id,
            // and passes it serialized under Constant.topickey.
            SpecialTopic specialTopic = new SpecialTopic();
            specialTopic.setSpecial_head_url(banner.getChart_head_url());
            specialTopic.setSpecial_name(banner.getChart_name());
            specialTopic.setSpecialid(banner.getSpecialid());
            Intent intent = new Intent(context, SpecialTopicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constant.topickey, specialTopic);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes ViewPager destroy and recreate every page on notifyDataSetChanged, so changed
            // images and titles appear.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(context).load(images.get(position)).into(image);
            // The title bar is added only when a non-empty title exists for this index; with fewer
            // titles than images, the later pages have none.
            if (position < titles.size() && !TextUtils.isEmpty(titles.get(position))) {
                TextView title = new TextView(context);
                // 8dp in pixels: at density 2 this gives 16px at the sides and 8px above and
                // below.
                int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
                title.setPadding(padding, padding / 2, padding, padding / 2);
                title.setSingleLine(true);
                title.setEllipsize(TextUtils.TruncateAt.END);
                title.setTextColor(Color.WHITE);
                // An alpha of 102 out of 255 is about 40% black behind the white text.
                title.setBackgroundColor(Color.argb(102, 0, 0, 0));
                title.setText(titles.get(position));
                page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured for each page, so the tap opens the banner at the same
                    // index as the image.
                    openBanner(position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
