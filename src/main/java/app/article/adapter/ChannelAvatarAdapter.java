/*
 * Binds each channel of a paged grid to a cell that shows the channel name and an icon, which
 * Glide loads from the channel's icon URL into a round avatar view.
 */
package app.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.nanming.R;

import app.common.widget.GridPagerAdapter;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.List;

public class ChannelAvatarAdapter extends GridPagerAdapter<ChannelItem> {

    public List<ChannelItem> channelList;
    public Context context;

    /**
     * The layout resource id and the same channel list are both passed to the base pager adapter;
     * the context is kept here only for Glide requests.
     */
    public ChannelAvatarAdapter(Context context, int resAutoFormatUseLayoutManager, List<ChannelItem> channelList) {
        super(resAutoFormatUseLayoutManager, channelList);
        this.context = context;
        this.channelList = channelList;
    }

    @Override
    public void bindView(View view, int position, final ChannelItem item) {

        AvatarImageView avatarView = view.findViewById(R.id.avatar_view);
        TextView textView = view.findViewById(R.id.item_title_text);
        textView.setText(item.getChannel_name());

        // Glide builds the request, takes its settings, and starts loading only at into, so the
        // placeholder must be set on it before that call.
        DrawableTypeRequest creator = Glide.with(context).load(item.getIcon_url());

        // The login icon is set here as the placeholder.
        creator.placeholder(R.mipmap.icon_login);

        creator.into(avatarView);
    }
}
