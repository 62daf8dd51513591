/*
 * Click listener tied to the user-protocol screen; its only effect is to finish that activity.
 */
package app.login.ui;

import android.view.View;

import com.veldato.module.common.activity.UserProtocolWebViewActivity;

public class ProtocolCloseListener implements View.OnClickListener {

    public final UserProtocolWebViewActivity activity;

    public ProtocolCloseListener(final UserProtocolWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 关闭界面
        activity.finish();
    }

}
