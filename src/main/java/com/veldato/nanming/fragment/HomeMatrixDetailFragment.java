/*
 * Shows one page of a channel matrix as a paged grid of channel avatars. newInstance stores the
 * list, initView inflates the layout and finds the grid pager, and initData calls refresh. refresh
 * either hides the pager and shows the empty state, or builds a ChannelAvatarAdapter with a
 * HomeMatrixItemClick handler and installs it.
 */
package com.veldato.nanming.fragment;

import android.view.View;

import app.article.adapter.ChannelAvatarAdapter;
import app.home.callbacks.HomeMatrixItemClick;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.module.common.widget.GridViewPager;
import com.veldato.nanming.R;

import java.util.List;

public class HomeMatrixDetailFragment extends BaseFragment {
    public List<ChannelItem> channelList;
    public GridViewPager gridPager;
    public ChannelAvatarAdapter adapter;

    // Lets callbacks outside this class reach the holding activity
    public static BaseActivity holdingActivityOf(HomeMatrixDetailFragment fragment) {
        return fragment.getHoldingActivity();
    }

    /**
     * The list is kept only in a field, not in the arguments Bundle.
     */
    public static HomeMatrixDetailFragment newInstance(List<ChannelItem> channelList) {
        HomeMatrixDetailFragment homeMatrixDetailFragment = new HomeMatrixDetailFragment();
        homeMatrixDetailFragment.channelList = channelList;
        return homeMatrixDetailFragment;
    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public View initView() {
        View inflate = View.inflate(getActivity(), R.layout.fragment_home_matrix_detail, null);
        gridPager = (GridViewPager) inflate.findViewById(R.id.gvp_gridviewpager);
        statefulLayout = (StatefulLayout) inflate.findViewById(R.id.statefullayout);
        return inflate;
    }

    /**
     * Needs gridPager from initView. A null or empty list, for example size 0, hides the pager and
     * shows the no-content tip; otherwise a new adapter is built on every call.
     */
    public void refresh() {
        if (channelList == null || channelList.size() == 0) {
            gridPager.setVisibility(View.GONE);
            showEmpty(R.string.tip_no_content, R.mipmap.icon_content_empty);
            return;
        }
        showContent();
        gridPager.setVisibility(View.VISIBLE);
        adapter = new ChannelAvatarAdapter(getContext(), R.layout.adpater_gridview_item, channelList);
        // The click handler receives this fragment, and the static holdingActivityOf gives outside
        // code access to its activity.
        adapter.setOnItemClickListener(new HomeMatrixItemClick(this));
        if (channelList != null || channelList.size() > 0) {
            gridPager.setGVPAdapter(adapter);
        }
    }

}
