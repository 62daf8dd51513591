/*
 * View contract that SubscribePresenter and its consumers drive with subscribed channels,
 * articles, the cached list and subscribe outcomes. It has two id list callbacks: showSubIds for
 * the subscriptions load, and showSubIdList for the sub list and for locally filtered ids.
 */
package channel.view;

import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.module.common.Model.SubArticleModel;
import com.veldato.module.common.Model.SubListBean;

import java.util.ArrayList;
import java.util.List;

import app.presenter.BaseView;

public interface SubscribeEditView extends BaseView {
    void showSubscribedChannels(List<? extends MediaSubscripChannelModel> data);

    void showSubIds(ArrayList<String> subIds);

    void showMessage(String message);

    void showSubArticle(SubArticleModel resp);

    void showSubList(List<? extends SubListBean> bean);

    void onSubscribeEnd();

    void onSubscribeSuccess();

    void showSubscribeError(String message);

    void showSubIdList(List<String> localsubs);
}
