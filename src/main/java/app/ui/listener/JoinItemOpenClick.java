/*
 * Click listener for one row of the join list, opening WebViewActivity for the item at the stored
 * position with a built url and the activity name as the title.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.activity.MyJoinActivity;
import com.veldato.nanming.activity.WebViewActivity;

public class JoinItemOpenClick implements android.view.View.OnClickListener {
    public final MyJoinActivity.JoinAdapter adapter;
    public final int position;

    public JoinItemOpenClick(MyJoinActivity.JoinAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        // A question mark is always appended to the app url, then the activity id and the current
        // Constant.usertoken; for example, base x and id 7 give x?activity_id=7&token= followed by
        // the token.
        intent.putExtra("url", adapter.items.get(position).getApp_url() + "?activity_id=" + adapter.items.get(position).getActivityid() + "&token=" + Constant.usertoken);
        intent.putExtra("title", adapter.items.get(position).getActivity_name());
        adapter.context.startActivity(intent);
    }
}
