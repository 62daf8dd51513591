/*
 * Two-level service list: each group row shows a type name plus a nested four-column grid of that
 * group's activities, or an empty view when it has none. Each ServiceGroupHolder creates its own
 * ServiceItemAdapter once. onBindViewHolder puts the group's activity list into that adapter and
 * refreshes it. setList here does not notify, so callers must call notifyDataSetChanged after it.
 */
package app.article.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldato.module.common.Model.ItemConveniceService;
import com.veldato.nanming.R;

import java.util.List;

public class ServiceGroupAdapter extends RecyclerView.Adapter<ServiceGroupAdapter.ServiceGroupHolder> {
    public Context context;
    public List<ItemConveniceService> list;

    public ServiceGroupAdapter(Context context, List<ItemConveniceService> list) {
        this.context = context;
        this.list = list;
    }

    public static Context getContext(ServiceGroupAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setList(List<ItemConveniceService> list) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceGroupHolder holder, int position) {
        ItemConveniceService item = list.get(position);
        holder.itemTypeName.setText(item.getType_name());
        // Null and empty activity lists both count as none. The nested adapter keeps its previous
        // list then, but the grid is hidden.
        if (item.getAppActivityVoList() == null || item.getAppActivityVoList().isEmpty()) {
            holder.emptyView.setVisibility(View.VISIBLE);
            holder.childList.setVisibility(View.GONE);
        } else {
            holder.emptyView.setVisibility(View.GONE);
            holder.childList.setVisibility(View.VISIBLE);
            holder.adapter.setList(item.getAppActivityVoList());
            // ServiceItemAdapter.setList does not notify, so this refresh is what makes a recycled
            // grid show the new group.
            holder.adapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ServiceGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_list, parent, false);
        return new ServiceGroupHolder(itemView);
    }

    class ServiceGroupHolder extends RecyclerView.ViewHolder {
        public TextView itemTypeName;

        public RecyclerView childList;
        public final ServiceItemAdapter adapter;
        public final View emptyView;

        public ServiceGroupHolder(View itemView) {
            super(itemView);
            itemTypeName = itemView.findViewById(R.id.type_name);
            childList = itemView.findViewById(R.id.child_list);
            emptyView = itemView.findViewById(R.id.empty_view);
            // The layout manager and adapter are set once per holder, so a recycled holder reuses
            // its nested grid instead of building a new one.
            childList.setLayoutManager(new GridLayoutManager(context, 4));
            adapter = new ServiceItemAdapter(context);
            childList.setAdapter(adapter);
        }
    }
}
