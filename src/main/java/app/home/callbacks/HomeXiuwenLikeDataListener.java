/*
 * Handles the response carrying the xiuwen fragment's combined channel data. Each success is
 * stored under Constant.MenuxiuwenLike and rendered through renderChannelCombine. A failure
 * renders that stored copy, or shows the offline view when the stored value is null or empty.
 */
package app.home.callbacks;

import android.text.TextUtils;

import app.util.CacheHelper;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.HomeXiuwenFragment;

public class HomeXiuwenLikeDataListener implements DisposeDataListener {
   public HomeXiuwenLikeDataListener(HomeXiuwenFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onFailure(String str) {
      // Fall back to the cached menu when the request fails
      String cached = CacheHelper.getString(this.fragment.getHoldingActivity(), Constant.MenuxiuwenLike, null);
      if(!TextUtils.isEmpty(cached)) {
         this.fragment.renderChannelCombine(cached);
      } else {
         this.fragment.showOffLine();
      }
   }

   @Override
   public void onSuccess(String str) {
      // The response is always stored before rendering, with no request-tag check, so the latest
      // success replaces any earlier stored copy.
      CacheHelper.put(this.fragment.getHoldingActivity(), Constant.MenuxiuwenLike, str);
      this.fragment.renderChannelCombine(str);
   }

   public final HomeXiuwenFragment fragment;
}
