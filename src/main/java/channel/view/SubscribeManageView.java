/*
 * Declares the same methods as SubscribeEditView in a different order, so one screen class could
 * satisfy both contracts with the same method bodies.
 */
package channel.view;

import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.module.common.Model.SubArticleModel;
import com.veldato.module.common.Model.SubListBean;

import java.util.ArrayList;
import java.util.List;

import app.presenter.BaseView;

public interface SubscribeManageView extends BaseView {

    void showSubList(List<? extends SubListBean> bean);

    void showSubscribedChannels(List<? extends MediaSubscripChannelModel> data);

    void showSubArticle(SubArticleModel resp);

    void showSubIds(ArrayList<String> subIds);

    void showMessage(String message);

    void onSubscribeEnd();

    void onSubscribeSuccess();

    void showSubscribeError(String message);

    void showSubIdList(List<String> localsubs);
}
