/*
 * Opens SpecialTopicActivity for the topic at the stored index, passing it in a Bundle under the
 * Constant.topickey key.
 */
package app.article.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.activity.SpecialTopicActivity;

import java.io.Serializable;

public class SpecialTopicClickListener implements View.OnClickListener {
    public final SpecialTopicAdapter2 adapter;
    public final int position;

    public SpecialTopicClickListener(SpecialTopicAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(SpecialTopicAdapter2.getContext(this.adapter), SpecialTopicActivity.class);
        Bundle bundle = new Bundle();
        // The topic is looked up at tap time, so the index must still be in range, and the element
        // must be Serializable or the cast throws.
        bundle.putSerializable(Constant.topickey, (Serializable) SpecialTopicAdapter2.getSpecialTopics(this.adapter).get(this.position));
        intent.putExtras(bundle);
        SpecialTopicAdapter2.getContext(this.adapter).startActivity(intent);
    }
}
