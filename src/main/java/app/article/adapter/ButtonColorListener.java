/*
 * Colours the two buttons of an AlertDialog as it is shown. The positive button gets a red
 * background and the negative button the primary colour, and both get white text.
 */
package app.article.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;

import com.veldato.nanming.R;

//改变dialog里按钮的颜色监听器
public class ButtonColorListener implements DialogInterface.OnShowListener {
    public final CommentAdapter2 commentAdapter;
    public final AlertDialog dialog;

    public ButtonColorListener(CommentAdapter2 commentAdapter, AlertDialog dialog) {
        this.commentAdapter = commentAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog1) {
        //确定按钮的颜色
        Button button_comfirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The buttons are looked up in onShow because an AlertDialog only creates them once it is
        // shown. The stored dialog is used rather than the callback argument, and colours are
        // resolved through the comment adapter's context.
        button_comfirm.setBackgroundColor(commentAdapter.getContext(commentAdapter).getResources().getColor(R.color.red));
        button_comfirm.setTextColor(Color.WHITE);
        //取消按钮的颜色
        Button button_cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button_cancel.setBackgroundColor(commentAdapter.getContext(commentAdapter).getResources().getColor(R.color.colorPrimary));
        button_cancel.setTextColor(Color.WHITE);
    }
}
