package app.modules.main.widget;

import android.app.Activity;
import android.view.View;

import com.veldato.nanming.widget.PrivatecyPolicyDialog;

/**
 * Disagree button of the privacy dialog: nothing is stored, the dialog closes and the app's screen
 * that showed it is finished, since the app is not used without the agreement.
 */
public class DisagreeClickListener implements View.OnClickListener {
    private final PrivatecyPolicyDialog dialog;

    public DisagreeClickListener(PrivatecyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing is written to the cache, so an earlier stored choice is left as it was.
        dialog.agreed = false;
        dialog.dismiss();
        // A dialog without an owner activity just closes; no screen is finished.
        Activity activity = dialog.getOwnerActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
