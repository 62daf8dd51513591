/*
 * Routes a tapped article to a detail screen based on its source table name. Web-style sources
 * open a web view with a URL. Headline-rank items pick a post, short-video or web view screen from
 * their numeric type. Each screen is built from the host fragment's context and started through
 * that fragment.
 */
package app.home.callbacks;

import android.content.Intent;

import app.article.adapter.ArticleAdapter.ArticleClickListener;

import com.veldato.module.common.Model.SubArticleModel;
import com.veldato.nanming.activity.HeadLinePostActivity;
import com.veldato.nanming.activity.HeadLineSmallVideo;
import com.veldato.nanming.activity.HeadLineWebViewActivity;
import com.veldato.nanming.fragment.MediaConvergenceFragment;

public final class ArticleClickListener2 implements ArticleClickListener {
    public final MediaConvergenceFragment fragment;

    public ArticleClickListener2(MediaConvergenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onArticleClick(SubArticleModel.ListBean item) {
        Intent intent;
        String str = item.getTablename();
        // A null table name returns before the switch, since switching on a null String throws a
        // NullPointerException. A table name that matches no case launches nothing.
        if (str == null) {
            return;
        }
        switch (str) {
            case "wx_data":
            case "weiBo_data_forInfoRank":
            case "tikTok_data":
            case "electronic_newpaper":
            case "webStation":
                intent = new Intent(fragment.getHostContext(), HeadLineWebViewActivity.class);
                // The item's url is preferred, and articleUrl is used only when url is null. An
                // empty but non-null url is still passed on as it is.
                String url = item.getUrl();
                if (url == null) {
                    url = item.getArticleUrl();
                }
                intent.putExtra("url", url);
                fragment.startActivity(intent);
                break;
            case "topLine_data_forInfoRank":
                // Types 1 and 2 both open the post screen and type 3 opens the small-video screen.
                // Any other type, such as 0, falls back to the web view and uses the same
                // url-then-articleUrl choice.
                switch (item.getType()) {
                    case 1:
                    case 2:
                        intent = new Intent(fragment.getHostContext(), HeadLinePostActivity.class);
                        // The whole item goes into the intent under the "itmodel" key instead of a
                        // URL. For this putExtra overload to compile, the item's type must be
                        // Parcelable or Serializable.
                        intent.putExtra("itmodel", item);
                        fragment.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(fragment.getHostContext(), HeadLineSmallVideo.class);
                        intent.putExtra("itmodel", item);
                        fragment.startActivity(intent);
                        break;
                    default:
                        intent = new Intent(fragment.getHostContext(), HeadLineWebViewActivity.class);
                        String url2 = item.getUrl();
                        if (url2 == null) {
                            url2 = item.getArticleUrl();
                        }
                        intent.putExtra("url", url2);
                        fragment.startActivity(intent);
                        break;
                }
        }
    }
}
