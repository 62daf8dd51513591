/*
 * Compound view that inflates a layout holding a rounded image and a separate clickable ImageView.
 * It forwards three display setters to the rounded image and loads remote images with Glide. Every
 * constructor ends in the three-argument one, which runs initView, initData and initListener in
 * that order. initListener needs the imageView that initView found. Static accessors expose the
 * current URL and both child views.
 */
package com.veldato.nanming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.modules.main.widget.ImageClickListener;
import app.modules.main.widget.LoadCallback;

import com.veldato.nanming.R;

/**
 * 带圆角的ImageView
 */
public class RoundedPictureView extends RelativeLayout {

   public Context mContext;
   public String url;
   public MagicRoundRectImage roundImage;
   public ImageView imageView;

   public interface OnImageLoadListener {
      void onImageLoaded (String url, boolean res);
   }

   public RoundedPictureView(Context context) {
      this(context, null);
   }

   public RoundedPictureView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public RoundedPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      mContext = context;
      initView();
      initData();
      initListener();
   }

   public final void initData() {}

   public final void initListener() {
      imageView.setOnClickListener(new ImageClickListener(this));
   }

   public final void initView() {
      // Inflating with this as root attaches the layout's children directly to this view, so the
      // lookups below search this view's own children.
      View view = LayoutInflater.from(mContext).inflate(R.layout.dm_layout_round_corner_image, this);
      roundImage = (MagicRoundRectImage) view.findViewById(R.id.img_rounded);
      imageView = (ImageView) view.findViewById(R.id.img_click);
   }

   /**
    * Each setter is skipped when roundImage is null, which happens if the layout has no
    * img_rounded child.
    */
   public void setLocation(int location){
      if (roundImage != null){
         roundImage.setLocation(location);
      }
   }

   public void setPosition(int grassPosition){
      if (roundImage != null){
         roundImage.setPosition(grassPosition);
      }
   }

   public void setWhiteZZType(int whiteZZType){
      if (roundImage != null){
         roundImage.setWhiteZZType(whiteZZType);
      }
   }

   public void loadUrl(String url) {
      // Passes a null listener, so LoadCallback gets no one to notify.
      loadImage(url, null);
   }

   public void loadImage(String url, OnImageLoadListener onImageLoadListener) {
      // The URL is stored before the request starts, so getUrl returns the most recently requested
      // URL even while it is still loading.
      this.url = url;
      DrawableTypeRequest<String> request = Glide.with(mContext).load(url);
      // On a failed load, the color resource is shown in place of the image.
      request.error(R.color.rounded_image_error);
      request.dontAnimate();
      request.into(new LoadCallback(this, onImageLoadListener, url));
   }

   /**
    * The static accessors return the fields as they stand, which may be null before a load or if a
    * view was not found.
    */
   public static String getUrl(RoundedPictureView view) {
      return view.url;
   }

   public static MagicRoundRectImage getRoundImage(RoundedPictureView view) {
      return view.roundImage;
   }

   public static ImageView getImageView(RoundedPictureView view) {
      return view.imageView;
   }
}
