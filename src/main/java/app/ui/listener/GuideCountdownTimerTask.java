/*
 * TimerTask that, on the Timer thread, posts a GuideCountdownTask to the guide activity's UI
 * thread, where its views may be changed.
 */
package app.ui.listener;

import com.veldato.nanming.activity.GuideActivity;

import java.util.TimerTask;

public class GuideCountdownTimerTask extends TimerTask {
    public final GuideActivity owner;

    public GuideCountdownTimerTask(GuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.runOnUiThread(new GuideCountdownTask(this));
    }
}
