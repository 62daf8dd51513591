/*
 * Dialog button handler whose click does nothing beyond what the dialog does on its own.
 */
package app.article.adapter;

import android.content.DialogInterface;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    private final CommentAdapter2 fragment;

    public NoOpDialogClickListener(CommentAdapter2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
