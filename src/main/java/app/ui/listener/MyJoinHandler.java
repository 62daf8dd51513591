/*
 * Handler for the two message codes that MyJoinCallback sends. what 0 builds a JoinAdapter over
 * the stored join list and attaches it, with a vertical LinearLayoutManager, to the activity's
 * RecyclerView. what 1 shows the error text as a toast. Any other code is ignored.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.veldato.nanming.activity.MyJoinActivity;

public class MyJoinHandler extends Handler {

    public final MyJoinActivity activity;

    public MyJoinHandler(MyJoinActivity activity){
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Each success sets a new adapter and layout manager, replacing any earlier ones;
                // the join list must already be stored before this message arrives.
                MyJoinActivity.setAdapter(activity, activity.new JoinAdapter(activity,MyJoinActivity.getJoinList(activity)));
                MyJoinActivity.getRecyclerView(activity).setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
                MyJoinActivity.getRecyclerView(activity).setAdapter(MyJoinActivity.getAdapter(activity));
                break;
            case 1:
                // A null error text shows no toast.
                if (msg.obj != null) {
                    activity.toast(msg.obj.toString());
                }
                break;
        }
    }
}
