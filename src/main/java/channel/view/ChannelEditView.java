/*
 * View contract the Channel consumers call back into for edit completion, errors, the subscription
 * list, id lists and per-position subscribe results. ChannelMergeConsumer may pass null to
 * showSubList.
 */
package channel.view;

import com.veldato.module.common.Model.SubListBean;

import java.util.ArrayList;
import java.util.List;

import app.presenter.BaseView;

public interface ChannelEditView extends BaseView {
    void showEditDone();

    void showMessage(String message);

    void showSubList(List<? extends SubListBean> bean);

    void onUnsubscribeSuccess(int position);

    void onSubscribeSuccess(int position);

    void showError(String message);

    void showSubIds(ArrayList<String> subIds);

    void showSubListItems(ArrayList<SubListBean> subListBeans);
}
