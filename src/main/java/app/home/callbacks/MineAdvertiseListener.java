package app.home.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.veldato.module.common.Model.Advertise;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.MineFragment;

import com.google.gson.Gson;

/**
 * Parses the advert JSON into fragment.advert; failures are ignored and leave the ad view
 * unchanged.
 */
public class MineAdvertiseListener implements DisposeDataListener {
   public MineAdvertiseListener(MineFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onFailure(String message) {
   }

   @Override
   public void onSuccess(String str) {
      Gson parser = new Gson();
      // Result is kept on the fragment even when the image ends up hidden.
      this.fragment.advert = parser.fromJson(str, Advertise.class);
      // The ad image is shown only when configured and a background url is present
      if(Constant.isConfiguration) {
         Advertise advertise = this.fragment.advert;
         if(advertise != null && !TextUtils.isEmpty(advertise.getBg_url())) {
            this.fragment.guanshanurl.setVisibility(View.VISIBLE);
            this.fragment.guanshanurl.loadUrl(this.fragment.advert.getBg_url());
            return;
         }
      }

      // Hidden whenever configuration is off, the advert is null or it has no background url.
      this.fragment.guanshanurl.setVisibility(View.GONE);
   }

   public final MineFragment fragment;
}
