/*
 * Click listener for the demand detail screen whose onClick body is empty, so clicks on its view
 * trigger no action.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.DemandDetailActivity;

public class DemandDetailNoOpClick implements android.view.View.OnClickListener {
    public final DemandDetailActivity owner;

    public DemandDetailNoOpClick(DemandDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
