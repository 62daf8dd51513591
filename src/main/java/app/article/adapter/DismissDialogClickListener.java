/*
 * Closes the dialog it was created with when the OK button is tapped.
 */
package app.article.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * OK button of HomeAdapter's popup dialog: closes the dialog.
 */
public class DismissDialogClickListener implements View.OnClickListener {
    public final HomeAdapter homeAdapter;
    public final AlertDialog dialog;

    public DismissDialogClickListener(HomeAdapter homeAdapter, AlertDialog dialog) {
        this.homeAdapter = homeAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
