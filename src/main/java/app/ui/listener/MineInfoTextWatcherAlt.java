/*
 * Tracks edits to the nickname field in the same way that MineInfoTextWatcher tracks the age
 * field.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.veldato.nanming.activity.MineInfoActivity;

public class MineInfoTextWatcherAlt implements TextWatcher {
    private final MineInfoActivity activity;

    public MineInfoTextWatcherAlt(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing back the original nickname hides the finish button only if ageModified
        // is false. If the age was changed, the button stays visible and nicknameModified is set
        // to true.
        if (activity.nicknameText.contentEquals(s) && !activity.ageModified) {
            activity.nicknameModified = false;
            activity.finish.setVisibility(View.GONE);
        } else {
            activity.nicknameModified = true;
            activity.finish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
