/*
 * Clickable span on the registration screen that opens UserProtocolWebViewActivity at its url,
 * using the same agreement-and-privacy title string as RegisterAgreementSpan.
 */
package app.login.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.veldato.nanming.R;
import com.veldato.module.common.activity.RegisterActivity;
import com.veldato.module.common.activity.UserProtocolWebViewActivity;

public class RegisterPrivacySpan extends ClickableSpan {
    public final RegisterActivity registerActivity;
    public final String url;

    public RegisterPrivacySpan(RegisterActivity registerActivity, String url) {
        this.registerActivity = registerActivity;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Starting from the activity Context keeps the web view in the same task.
        Intent intent = new Intent(registerActivity, UserProtocolWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", registerActivity.getString(R.string.user_agreement_and_privacy_policy));
        registerActivity.startActivity(intent);
    }

    /**
     * Not calling super also leaves out the default link color, so the span keeps the surrounding
     * text color.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Removes the underline
        ds.setUnderlineText(false);
    }
}
