/*
 * Shows a holder's number label when RoundedPictureView reports that its picture came from the
 * web, and hides it with GONE, taking no space, when it did not.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.nanming.widget.RoundedPictureView.OnImageLoadListener;

public class PictureVisibilityListener implements OnImageLoadListener {
    public final MediaChannelAdapter.MultiChannelHolder holder;

    public PictureVisibilityListener(MediaChannelAdapter.MultiChannelHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(String imageUrl, boolean isWeb) {

        if (isWeb) {
            this.holder.numberText.setVisibility(View.VISIBLE);
        } else {
            this.holder.numberText.setVisibility(View.GONE);
        }
    }
}
