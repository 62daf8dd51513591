package app.modules.main.widget;

import android.view.View;

import com.veldato.nanming.widget.RoundedPictureView;

/**
 * The click overlay of a RoundedPictureView takes the touches; this passes its clicks on to the
 * RoundedPictureView, so a listener set on that view fires.
 */
public class ImageClickListener implements View.OnClickListener {
    private final RoundedPictureView pictureView;

    public ImageClickListener(RoundedPictureView pictureView) {
        this.pictureView = pictureView;
    }

    @Override
    public void onClick(View v) {
        // Runs pictureView's own click listener; with none set, the tap does nothing more.
        pictureView.performClick();
    }
}
