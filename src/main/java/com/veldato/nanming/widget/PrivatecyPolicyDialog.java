/*
 * Shows an agreement page in a non-cancelable dialog with agree and disagree buttons. onCreate
 * inflates the layout, then initView sets the title and the web view's clients and layer type.
 * initData then builds the page URL from two string resources, loads it and attaches the button
 * listeners, each of which receives this dialog. The web view is shown and the loading view hidden
 * once the page reports full progress. A static accessor exposes the listener field.
 */
package com.veldato.nanming.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import app.modules.main.widget.AgreeClickListener;
import app.modules.main.widget.DisagreeClickListener;
import app.modules.main.widget.PolicyWebViewClient;

import com.veldato.nanming.R;
import com.mingle.widget.LoadingView;

import wendu.dsbridge.DWebView;

/**
 * 隐私协议 弹窗
 */
public final class PrivatecyPolicyDialog extends Dialog {

   /**
    * Boxed flag that starts false; nothing in this class changes it.
    */
   public Boolean agreed = false;
   public OnPolicyListener listener;

   /**
    * Inner, non-static class, so the findViewById calls resolve against the enclosing dialog's
    * content view.
    */
   public final class ProgressWebChromeClient extends WebChromeClient {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
         super.onProgressChanged(view, newProgress);

         // The view swap happens only at 100; intermediate progress values change nothing.
         if (newProgress == 100) {
            DWebView dWebView = findViewById(R.id.webview);
            dWebView.setVisibility(View.VISIBLE);
            LoadingView loadingView = findViewById(R.id.progressBar);
            loadingView.setVisibility(View.GONE);
         }
      }
   }

   public PrivatecyPolicyDialog(Context context, int themeResId) {
      super(context, themeResId);
   }

   @Override
   @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_privatecy_policy);

      // initView runs before initData, so both clients are attached before loadUrl starts the page
      // and no early progress or page callbacks are lost.
      this.initView();
      this.initData();
      // Back presses and touches outside do not dismiss the dialog; it closes only through code,
      // such as the button listeners.
      this.setCancelable(false);
   }

   public final void initData() {
      StringBuilder sb = new StringBuilder();
      sb.append("https://agreement.example/static/app_agreement.html?");
      sb.append("department=");
      sb.append(this.getContext().getString(R.string.agreement_company));
      sb.append("&");
      sb.append("APPNAME=");
      sb.append(this.getContext().getString(R.string.app_name));
      // Result has the form agreement page plus
      // "?department=<agreement_company>&APPNAME=<app_name>", with both resource strings appended
      // as they are.
      String url = sb.toString();
      DWebView dWebView = this.findViewById(R.id.webview);
      dWebView.loadUrl(url);
      TextView disService = this.findViewById(R.id.disagree);
      disService.setOnClickListener(new DisagreeClickListener(this));
      TextView agree = this.findViewById(R.id.agree);
      agree.setOnClickListener(new AgreeClickListener(this));
   }

   @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
   public final void initView() {
      TextView tv_title = this.findViewById(R.id.dialog_title);
      tv_title.setText(this.getContext().getString(R.string.privatecypolicy));
      DWebView dWebView = this.findViewById(R.id.webview);
      dWebView.setWebViewClient(new PolicyWebViewClient());
      ((DWebView) this.findViewById(R.id.webview)).setLayerType(View.LAYER_TYPE_HARDWARE, (Paint) null);
      dWebView.setWebChromeClient(new ProgressWebChromeClient());
   }

   /**
    * Static accessor that returns the dialog's listener field, which may be null if it was never
    * set.
    */
   public static final OnPolicyListener getListener (PrivatecyPolicyDialog dialog) {
      return dialog.listener;
   }

   public interface OnPolicyListener {
      void onClick();
   }
}
