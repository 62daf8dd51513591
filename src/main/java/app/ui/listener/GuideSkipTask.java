/*
 * UI-thread tick of a plain countdown: lowers the activity's total, shows it in parentheses with
 * an s, and at zero or below cancels the timer, opens MainActivity and finishes the guide.
 */
package app.ui.listener;

import android.content.Intent;

import com.veldato.nanming.activity.GuideActivity;
import com.veldato.nanming.activity.MainActivity;

public class GuideSkipTask implements Runnable {
    public final GuideSkipTimerTask timerTask;

    public GuideSkipTask(GuideSkipTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // Unlike GuideCountdownTask, it decrements before setting the label, so the text shows the
        // value after this tick.
        GuideActivity.decrementTotalCount(timerTask.owner);
        GuideActivity.getCountText(timerTask.owner).setText("(" + GuideActivity.getTotalCount(timerTask.owner) + "s)");

        if (GuideActivity.getTotalCount(timerTask.owner) <= 0) {
            timerTask.owner.timer.cancel();
            timerTask.owner.startActivity(new Intent(timerTask.owner, MainActivity.class));
            timerTask.owner.finish();
        }
    }
}
