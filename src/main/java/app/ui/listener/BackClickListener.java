/*
 * Closes the child demand screen when the bound view is clicked, which returns to the screen
 * beneath it in the back stack.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.DemandChildActivity;

public class BackClickListener implements View.OnClickListener {
    public final DemandChildActivity activity;

    public BackClickListener(DemandChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }



}
