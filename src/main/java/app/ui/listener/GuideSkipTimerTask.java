/*
 * TimerTask whose run, on the Timer thread, posts a GuideSkipTask to the guide activity's UI
 * thread for each tick.
 */
package app.ui.listener;

import com.veldato.nanming.activity.GuideActivity;

import java.util.TimerTask;

public class GuideSkipTimerTask extends TimerTask {
    public final GuideActivity owner;

    public GuideSkipTimerTask(GuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.runOnUiThread(new GuideSkipTask(this));
    }
}
