/*
 * Hides a two-channel row's count label when its cover fails to load; on success it leaves the
 * visibility bind set.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.nanming.widget.RoundedPictureView;

public class DoubleCoverListener implements RoundedPictureView.OnImageLoadListener {
    public final MediaChannelAdapter.DoubleChannelHolder holder;

    public DoubleCoverListener(MediaChannelAdapter.DoubleChannelHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(String coverUrl, boolean isSuccess) {
        if (!isSuccess) {
            this.holder.number.setVisibility(View.INVISIBLE);
        }
    }
}
