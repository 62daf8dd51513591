/*
 * Sets a one-channel row's count label visible when the cover loads and invisible when it fails,
 * replacing the visibility bind set from the count.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.nanming.widget.RoundedPictureView;

public class SingleCoverListener implements RoundedPictureView.OnImageLoadListener {
    public final MediaChannelAdapter.SingleChannelHolder holder;

    public SingleCoverListener(MediaChannelAdapter.SingleChannelHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(String coverUrl, boolean isSuccess) {
        if (isSuccess) {
            this.holder.number.setVisibility(View.VISIBLE);
        } else {
            this.holder.number.setVisibility(View.INVISIBLE);
        }
    }
}
