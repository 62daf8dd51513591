/*
 * Handles the confirm button of a dialog by asking the comment adapter to remove the item, passing
 * type "1", the stored report id and the article id.
 */
package app.article.adapter;

import android.content.DialogInterface;

public class ReportConfirmListener implements DialogInterface.OnClickListener {
    public final CommentAdapter2 commentAdapter;
    public final String reportId;
    public final String articleId;

    public ReportConfirmListener(CommentAdapter2 commentAdapter, String reportId, String articleId) {

        this.commentAdapter = commentAdapter;
        this.reportId = reportId;
        this.articleId = articleId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        commentAdapter.removeComment("1", reportId, articleId);
    }
}
