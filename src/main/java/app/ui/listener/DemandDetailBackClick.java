/*
 * Click listener that ends the owning demand detail activity with finish, whatever view was
 * clicked.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.DemandDetailActivity;

public class DemandDetailBackClick implements android.view.View.OnClickListener {
    public final DemandDetailActivity owner;

    public DemandDetailBackClick(DemandDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
