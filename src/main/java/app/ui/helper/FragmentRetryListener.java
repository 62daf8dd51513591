/*
 * Click listener that calls showContent and then initData on the given fragment, in that order, on
 * each click.
 */
package app.ui.helper;

import android.view.View;

import com.veldato.module.common.base.BaseFragment;

public class FragmentRetryListener implements View.OnClickListener {

    public final BaseFragment fragment;

    public FragmentRetryListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showContent();
        fragment.initData();
    }

}
