/*
 * Click handler that closes the MyJoinActivity it was built with by calling finish.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.MyJoinActivity;

public class FinishClickListener implements View.OnClickListener {
    public final MyJoinActivity activity;

    public FinishClickListener(MyJoinActivity activity){
       this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
