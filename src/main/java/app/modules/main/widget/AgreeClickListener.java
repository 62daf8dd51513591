package app.modules.main.widget;

import android.view.View;

import app.util.CacheHelper;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.widget.PrivatecyPolicyDialog;

/**
 * Agree button of the privacy dialog: stores the agreement so the dialog is not shown again,
 * tells the dialog's listener, if any, and closes the dialog.
 */
public class AgreeClickListener implements View.OnClickListener {
    private final PrivatecyPolicyDialog dialog;

    public AgreeClickListener(PrivatecyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Boolean true is stored through put as the JSON text "true", which CacheHelper.getBoolean
        // reads back as true.
        CacheHelper.put(dialog.getContext(), Constant.policy, true);
        dialog.agreed = true;
        // With no listener, the click only stores the agreement and closes the dialog.
        if (PrivatecyPolicyDialog.getListener(dialog) != null) {
            PrivatecyPolicyDialog.getListener(dialog).onClick();
        }
        dialog.dismiss();
    }
}
