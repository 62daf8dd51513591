/*
 * Glide target that wraps the loaded bitmap in a BitmapDrawable and sets it as the background of
 * the view that LoginActivity.getUsernameIconView returns for the held activity.
 */
package app.login.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.veldato.module.common.activity.LoginActivity;

public class LoginBackgroundTarget extends SimpleTarget<Bitmap> {
    public final LoginActivity loginActivity;

    public LoginBackgroundTarget(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Passing the activity's Resources sets the drawable's density from the display.
        BitmapDrawable drawable = new BitmapDrawable(loginActivity.getResources(), resource);
        LoginActivity.getUsernameIconView(loginActivity).setBackground(drawable);
    }
}
