package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import c.c.a.h.a.c_2;
import c.c.a.h.b.g_2;

import com.veldato.nanming.activity.SearchActivity;

/**
 * An image-load target that sets the decoded bitmap as the search header background.
 */
public class SearchBackgroundTarget extends g_2<Bitmap> {
    private final SearchActivity searchActivity;

    public SearchBackgroundTarget(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void a(Bitmap bitmap, c_2<? super Bitmap> transition) {
        // Wraps the bitmap with the activity's resources so it scales for the screen density.
        BitmapDrawable drawable = new BitmapDrawable(searchActivity.getResources(), bitmap);
        SearchActivity.getTopBgLayout(searchActivity).setBackground(drawable);
    }
}
