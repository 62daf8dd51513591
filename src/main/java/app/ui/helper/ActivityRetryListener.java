/*
 * Click listener that calls showContent and then initData on the given activity, in that order, on
 * each click.
 */
package app.ui.helper;

import android.view.View;

import com.veldato.module.common.base.BaseActivity;

public class ActivityRetryListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ActivityRetryListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showContent();
        activity.initData();
    }
}
