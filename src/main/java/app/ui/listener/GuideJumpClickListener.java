/*
 * Opens the jump URL of a guide page in WebViewActivity when that page is tapped, passing the URL
 * and an empty title. The page is found by its position in the pager adapter's list of boot
 * models.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.veldato.module.common.Model.BootModel;
import com.veldato.nanming.activity.GuideActivity.GuidePagerAdapter;
import com.veldato.nanming.activity.WebViewActivity;

public class GuideJumpClickListener implements View.OnClickListener {
    public final GuidePagerAdapter pagerAdapter;
    public final int position;

    public GuideJumpClickListener(GuidePagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty is true for both null and "", so a page without a jump URL ignores the
        // tap.
        if (TextUtils.isEmpty(((BootModel) GuidePagerAdapter.getBoots(pagerAdapter).get(position)).getJump_url())) {
            return;
        }
        Intent intent = new Intent(pagerAdapter.guideActivity, WebViewActivity.class);
        intent.putExtra("url", ((BootModel) GuidePagerAdapter.getBoots(pagerAdapter).get(position)).getJump_url());
        intent.putExtra("title", "");
        // Started for a result with request code 0, from the guide activity that owns the pager
        // adapter.
        pagerAdapter.guideActivity.startActivityForResult(intent, 0);
    }
}
