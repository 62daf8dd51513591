/*
 * Click handler for the feedback button: text that is empty or only whitespace gets a prompt, and
 * any other text is handed to the activity to submit.
 */
package app.login.ui;

import android.view.View;

import com.veldato.module.common.activity.AdviceActivity;

public class AdviceSubmitListener implements View.OnClickListener {

    public final AdviceActivity activity;

    public AdviceSubmitListener(final AdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ("".equals(AdviceActivity.getAdvice(activity).getContentText().trim())) {
            activity.toast("请输入反馈意见");
            return;
        }
        // The untrimmed text is sent, since trimming only decides whether the input counts as
        // empty.
        activity.submitAdvice(AdviceActivity.getAdvice(activity).getContentText());
    }

}
