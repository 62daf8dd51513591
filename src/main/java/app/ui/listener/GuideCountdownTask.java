/*
 * One tick of the guide countdown, run on the UI thread. When the current page's seconds are used
 * up and pages remain, it moves to the next page and loads that page's residence_time; it then
 * updates the label, lowers the total and page counters, and opens MainActivity and finishes the
 * guide once the total reaches zero.
 */
package app.ui.listener;

import android.content.Intent;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.activity.GuideActivity;
import com.veldato.nanming.activity.MainActivity;

public class GuideCountdownTask implements Runnable {
    public final GuideCountdownTimerTask timerTask;

    public GuideCountdownTask(GuideCountdownTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        if (GuideActivity.getPosition(timerTask.owner) < Constant.boots.size()
                && GuideActivity.getRemainingSeconds(timerTask.owner) <= 0) {
            GuideActivity.nextPosition(timerTask.owner);
            // If advancing moved past the last page, the tick returns early, leaving the label and
            // both counters unchanged.
            if (GuideActivity.getPosition(timerTask.owner) >= Constant.boots.size()) {
                return;
            }
            GuideActivity.getViewPager(timerTask.owner).setCurrentItem(GuideActivity.getPosition(timerTask.owner));
            GuideActivity.setRemainingSeconds(timerTask.owner, Constant.boots
                    .get(GuideActivity.getPosition(timerTask.owner))
                    .getResidence_time());
        }
        // The label is set before the decrements, so it shows the total from before this tick.
        GuideActivity.getCountText(timerTask.owner).setText("(" + GuideActivity.getTotalCount(timerTask.owner) + "s)");
        GuideActivity.decrementTotalCount(timerTask.owner);
        GuideActivity.decrementRemainingSeconds(timerTask.owner);

        if (GuideActivity.getTotalCount(timerTask.owner) <= 0) {
            timerTask.owner.timer.cancel();
            timerTask.owner.startActivity(new Intent(timerTask.owner, MainActivity.class));
            timerTask.owner.finish();
        }
    }
}
