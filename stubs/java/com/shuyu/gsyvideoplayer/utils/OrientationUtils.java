// Stand-in for GSYVideoPlayer's OrientationUtils (not the real library): turns the activity
// between portrait and landscape, on request (resolveByClick / backToProtVideo) and, while
// enabled, when the device is turned on its side or back upright.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener sensorListener;
    private boolean landscape;

    /** The player is the one whose fullscreen follows the rotation (it handles that itself). */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        sensorListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (!landscape && (Math.abs(degrees - 90) < 20 || Math.abs(degrees - 270) < 20)) {
                    setLandscape(true, degrees < 180
                            ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (landscape && (degrees < 20 || degrees > 340)) {
                    setLandscape(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        };
        sensorListener.enable();
    }

    /** Whether turning the device rotates the screen. */
    public void setEnable(boolean enable) {
        if (enable) {
            sensorListener.enable();
        } else {
            sensorListener.disable();
        }
    }

    /** Switches to landscape from portrait and back. */
    public void resolveByClick() {
        if (landscape) {
            setLandscape(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setLandscape(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** Returns to portrait if the screen was turned to landscape. */
    public void backToProtVideo() {
        if (landscape) {
            setLandscape(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        sensorListener.disable();
    }

    private void setLandscape(boolean landscape, int requestedOrientation) {
        this.landscape = landscape;
        activity.setRequestedOrientation(requestedOrientation);
    }
}
