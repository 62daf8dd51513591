/*
 * Retry click handler for the detail screen: it shows the content view, then reruns the activity's
 * first data load.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.DemandDetailActivity;

public class RetryClickListener implements View.OnClickListener {
    public final DemandDetailActivity activity;

    public RetryClickListener(DemandDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showContent();
        activity.initData();
    }
}
