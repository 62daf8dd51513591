/*
 * Close button handler for the convenience service detail screen. It holds the activity only to
 * call finish() on it.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.ConveniceServiceDetailActivity;

public class ServiceDetailCloseListener implements View.OnClickListener {
    private final ConveniceServiceDetailActivity conveniceServiceDetailActivity;

    public ServiceDetailCloseListener(ConveniceServiceDetailActivity conveniceServiceDetailActivity) {
        this.conveniceServiceDetailActivity = conveniceServiceDetailActivity;
    }

    @Override
    public void onClick(View view) {
        conveniceServiceDetailActivity.finish();
    }
}
