/*
 * Click listener that finishes the given activity on any click of the view it is attached to.
 */
package app.ui.helper;

import android.view.View;

import com.veldato.module.common.base.BaseActivity;

public class ActivityFinishListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ActivityFinishListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
