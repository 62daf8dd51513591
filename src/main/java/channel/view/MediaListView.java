/*
 * View contract for playing a video given as a string or showing an empty-video state.
 */
package channel.view;

import app.presenter.BaseView;

public interface MediaListView extends BaseView {
    void playVideo(String string);

    void showVideoEmpty();
}
