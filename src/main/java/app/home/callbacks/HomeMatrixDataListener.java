/*
 * Handles the network response for the home menu matrix, always passing menu JSON to the
 * fragment's parseMatrix. Successful responses are stored under Constant.MenuMatrix, and failed
 * requests replay that stored copy or, when none exists, switch the fragment to its offline view.
 */
package app.home.callbacks;

import android.text.TextUtils;

import app.util.CacheHelper;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.HomeMatrixFragment;

public class HomeMatrixDataListener implements DisposeDataListener {
   public HomeMatrixDataListener(HomeMatrixFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onFailure(String str) {
      // Fall back to the cached menu when the request fails
      String cached = CacheHelper.getString(HomeMatrixFragment.holdingActivityOf(this.fragment), Constant.MenuMatrix, null);
      if(!TextUtils.isEmpty(cached)) {
         this.fragment.parseMatrix(cached);
      } else {
         this.fragment.showOffLine();
      }
   }

   @Override
   public void onSuccess(String str) {
      // The raw response is stored before it is parsed, so the next failed request can replay this
      // exact text even if parsing it here goes wrong.
      CacheHelper.put(HomeMatrixFragment.currentHoldingActivity(this.fragment), Constant.MenuMatrix, str);
      this.fragment.parseMatrix(str);
   }

   public final HomeMatrixFragment fragment;
}
