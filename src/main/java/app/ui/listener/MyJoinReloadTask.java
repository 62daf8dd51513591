/*
 * Task that asks MyJoinActivity to request the user's activities again.
 */
package app.ui.listener;

import com.veldato.nanming.activity.MyJoinActivity;

public class MyJoinReloadTask implements Runnable {
    public final MyJoinActivity activity;

    public MyJoinReloadTask(MyJoinActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.requestMyActivities();
    }
}
