/*
 * Runnable that, when run, reads the activity's name and pwdInput fields as text and hands them to
 * its login method. The values therefore come from the moment it runs, not from construction.
 */
package app.login.ui;

import com.veldato.module.common.activity.PhoneLoginActivity;

public class PhoneLoginRunnable implements Runnable {
    public final PhoneLoginActivity phoneLoginActivity;

    public PhoneLoginRunnable(PhoneLoginActivity phoneLoginActivity) {
        this.phoneLoginActivity = phoneLoginActivity;
    }

    @Override
    public void run() {
        phoneLoginActivity.login(phoneLoginActivity.name.getText().toString(), phoneLoginActivity.pwdInput.getText().toString());
    }
}
