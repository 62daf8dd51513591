/*
 * View contract for a screen that shows one page of subscription articles or a load error.
 */
package channel.view;

import com.veldato.module.common.Model.SubArticleModel;

import app.presenter.BaseView;

public interface ArticleSubscribeView extends BaseView {
    void showSubArticle(SubArticleModel bean);

    void showLoadError();
}
