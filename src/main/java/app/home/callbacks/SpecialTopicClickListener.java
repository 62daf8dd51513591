/*
 * Opens the special-topic screen for the topic held by a SpecialTopicFragment when its view is
 * clicked.
 */
package app.home.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.activity.SpecialTopicActivity;
import com.veldato.nanming.fragment.SpecialTopicFragment;

public class SpecialTopicClickListener implements View.OnClickListener {

    public final SpecialTopicFragment fragment;

    public SpecialTopicClickListener(SpecialTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), SpecialTopicActivity.class);
        Bundle bundle = new Bundle();
        // The topic is passed as a Serializable extra under Constant.topickey, so its type has to
        // be serializable.
        bundle.putSerializable(Constant.topickey, fragment.topic);
        intent.putExtras(bundle);
        // Started from the fragment, which has to be attached for getContext and startActivity to
        // work.
        fragment.startActivity(intent);
    }
}
