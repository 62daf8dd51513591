/*
 * Click listener that closes the owning demand detail activity through finish; it acts the same as
 * the back listener for that screen.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.DemandDetailActivity;

public class DemandDetailCloseClick implements android.view.View.OnClickListener {
    public final DemandDetailActivity owner;

    public DemandDetailCloseClick(DemandDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
