/*
 * Placeholder fragment that loads no data and, once its view is inflated, shows the empty state of
 * its stateful layout.
 */
package com.veldato.nanming.fragment;

import android.view.View;

import com.veldato.module.common.base.BaseFragment;
import com.veldato.nanming.R;

public class BlankFragment extends BaseFragment {

    public static BlankFragment getInstance() {
        BlankFragment fragment = new BlankFragment();
        return fragment;
    }


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_blank, null);
        // showEmpty relies on statefulLayout, so it is assigned here first.
        statefulLayout = view.findViewById(R.id.stateful);
        showEmpty();
        return view;
    }

    @Override
    public void initData() {

    }

}
