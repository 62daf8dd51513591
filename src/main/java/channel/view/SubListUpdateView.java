/*
 * View contract for a subscription list screen. It covers subscribed channels, sub list items, and
 * per-item subscribe and unsubscribe results addressed by list index and by index within that
 * list, plus messages, errors and edit completion.
 */
package channel.view;

import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.module.common.Model.SubListBean;

import java.util.ArrayList;
import java.util.List;

import app.presenter.BaseView;

public interface SubListUpdateView extends BaseView {
    void showSubscribedChannels(List<? extends MediaSubscripChannelModel> data);

    void showSubListItems(ArrayList<SubListBean> subListBeans);

    void onItemSubscribed(int subListIndex, int subIndex, SubListBean subListBean);

    void onItemUnsubscribed(int subListIndex, int subIndex, SubListBean subListBean);

    void showMessage(String message);

    void showEditDone();

    void showError(String message);
}
