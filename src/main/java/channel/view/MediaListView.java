package channel.view;

import app.mvp.BaseView;

/**
 * View for a media list, with its own error and empty states.
 */
public interface MediaListView extends BaseView {
    void showError2(String string);

    void showEmpty2();
}
