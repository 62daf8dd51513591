/*
 * Forwards a click on an image item to the owning adapter's callback. The callback is read at
 * click time, and nothing happens when none is set.
 */
package app.article.adapter;

import android.view.View;

class ImageItemClickListener implements View.OnClickListener {
    private final ImageAdapter.ImageHolder holder;
    private final ImageAdapter adapter;

    ImageItemClickListener(ImageAdapter.ImageHolder holder, ImageAdapter imageAdapter) {
        this.holder = holder;
        this.adapter = imageAdapter;
    }

    @Override
    public void onClick(View v) {
        if (ImageAdapter.getListener(adapter) != null) {
            ImageAdapter.getListener(adapter).onImageClick();
        }
    }
}
