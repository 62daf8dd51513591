/*
 * Shows a media channel's cover image, loaded with Glide from the channel field once the view has
 * been inflated.
 */
package com.veldato.nanming.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.nanming.R;

/**
 * 媒体通道的fragment
 */

public class MediaChannelFragment extends BaseFragment {

    public ImageView coverView;
    public TextView number;

    /**
     * Must be assigned before initData runs; when it is null the cover stays empty.
     */
    public MediaSubscripChannelModel channel;


    @Override
    public View initView() {

        // Inflated without a parent, so the inflater applies no layout params from the root
        // element.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_media_channel, null);
        coverView = (ImageView) view.findViewById(R.id.cover);
        number = (TextView) view.findViewById(R.id.number);

        return view;
    }

    @Override
    public void initData() {

        if (channel != null) {
            Glide.with(mContext).load(channel.getCover_url()).into(coverView);
        }

    }

}
