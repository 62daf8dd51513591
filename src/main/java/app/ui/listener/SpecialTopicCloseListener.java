/*
 * Close button handler that finishes the special topic activity and makes no other state change.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.SpecialTopicActivity;

public class SpecialTopicCloseListener implements View.OnClickListener {
    private final SpecialTopicActivity specialTopicActivity;

    public SpecialTopicCloseListener(SpecialTopicActivity specialTopicActivity) {
        this.specialTopicActivity = specialTopicActivity;
    }

    @Override
    public void onClick(View v) {
        specialTopicActivity.finish();
    }
}
