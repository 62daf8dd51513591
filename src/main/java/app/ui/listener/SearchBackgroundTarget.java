/*
 * Glide target that wraps the loaded bitmap in a BitmapDrawable built with the activity's
 * resources, so screen density is applied. It then sets that drawable as the background of the
 * search screen's top layout.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.veldato.nanming.activity.SearchActivity;

public class SearchBackgroundTarget extends SimpleTarget<Bitmap> {
    private final SearchActivity searchActivity;

    public SearchBackgroundTarget(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
        BitmapDrawable drawable = new BitmapDrawable(searchActivity.getResources(), bitmap);
        SearchActivity.getTopBgLayout(searchActivity).setBackground(drawable);
    }
}
