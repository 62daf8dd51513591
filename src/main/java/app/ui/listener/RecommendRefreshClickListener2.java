/*
 * Reloads the recommended-subscription data by calling the activity's initData each time the bound
 * view is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.RecommendSubscribeActivity;

public final class RecommendRefreshClickListener2 implements View.OnClickListener {
    public final RecommendSubscribeActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.initData();
    }

    public RecommendRefreshClickListener2(RecommendSubscribeActivity activity) {
        this.activity = activity;
    }
}
