/*
 * Tracks edits to the age field. When the text matches the original age and the nickname is
 * unchanged, the age counts as unmodified and the finish button is hidden; otherwise the age is
 * marked modified and the button is shown.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.veldato.nanming.activity.MineInfoActivity;

public class MineInfoTextWatcher implements TextWatcher {
    private final MineInfoActivity activity;

    public MineInfoTextWatcher(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each watcher checks the other's flag, so the finish button stays visible while either
        // field differs.
        if (activity.ageText.contentEquals(s) && !activity.nicknameModified) {
            activity.ageModified = false;
            activity.finish.setVisibility(View.GONE);
        } else {
            activity.ageModified = true;
            activity.finish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
