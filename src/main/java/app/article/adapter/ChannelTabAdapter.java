/*
 * Shows a row of channel tabs and marks one of them as selected. The mark comes only from
 * selectedPosition, which each bind compares with the row's position. ChannelTabClickListener
 * reads the list and listener through the static accessors, sets each model's own selected flag,
 * and writes selectedPosition directly. setList and setSelectedPosition each redraw every row.
 */
package app.article.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.nanming.R;

import java.util.List;

public class ChannelTabAdapter extends RecyclerView.Adapter<ChannelTabAdapter.ChannelTabHolder> {

    public List<MediaSubscripChannelModel> list;
    public Context context;
    /**
     * Starts at 0, so the first tab shows as selected before any click. setSelectedPosition
     * changes it without touching the model flags or calling the listener.
     */
    public int selectedPosition = 0;//默认选中第0个

    //定义接口，返回当前选中的频道
    public OnChannelSelectListener listener;

    public ChannelTabAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A list that has not been set counts as empty, so no rows are bound before setList.
        return list == null ? 0 : list.size();
    }

    public void setList(List<MediaSubscripChannelModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelTabHolder holder, int position) {

        MediaSubscripChannelModel model = list.get(position);
        //根据选中的变量和当前的position判断此channel是否应该被选中
        boolean isSelected = selectedPosition == position;
        // The name's selected state and the marker's visibility both come from the same
        // comparison. INVISIBLE, not GONE, keeps the marker's space in the layout, so the tab
        // keeps the same size either way.
        holder.name.setSelected(isSelected);
        //通过判断是否选中来显示marker的view
        holder.checkIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        // Each bind attaches a new ChannelTabClickListener that captures this row's position and
        // model. A later click therefore reports the position the row had when it was last bound.
        holder.name.setText(model.getType_name());

        //给父布局添加点击事件
        holder.rootView.setOnClickListener(new ChannelTabClickListener(this, position, model));
    }

    @NonNull
    @Override
    public ChannelTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_channel_select_tab_layout, parent, false);
        return new ChannelTabHolder(view);
    }

    public class ChannelTabHolder extends RecyclerView.ViewHolder{
        public ImageView checkIcon;
        public TextView name;
        public View rootView;

        public ChannelTabHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.channel_tab_icon);
            name = itemView.findViewById(R.id.channel_tab_name);
            rootView = itemView.findViewById(R.id.root_view_layout);
        }
    }

    /**
     * Raw-typed accessor used by ChannelTabClickListener, whose callers cast each element back to
     * MediaSubscripChannelModel.
     */
    public static List getList(ChannelTabAdapter adapter) {
        return adapter.list;
    }

    public static OnChannelSelectListener getListener(ChannelTabAdapter adapter) {
        return adapter.listener;
    }

    public interface OnChannelSelectListener{
        void onChannelSelected(int position, MediaSubscripChannelModel model);
    }

    public void setListener(OnChannelSelectListener listener) {
        this.listener = listener;
    }
}
