/*
 * Adapter for the grid of service activities inside one group row. Each cell shows the activity's
 * name and head image. Taps go to an ActivityClickListener built from the activity's login and
 * own-app flags. ServiceGroupAdapter supplies the list through setList and triggers the refresh.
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

import app.util.GlideUtils;

import com.veldato.module.common.Model.AppActivityVoListBean;
import com.veldato.nanming.R;

import java.util.List;

public class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemAdapter.ServiceItemHolder> {
    public Context context;
    public List<AppActivityVoListBean> list;

    public ServiceItemAdapter(Context context) {
        this.context = context;
    }

    public static Context getContext(ServiceItemAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setList has been called.
        return list == null ? 0 : list.size();
    }

    public void setList(List<AppActivityVoListBean> list) {
        // Only stores the list; the caller must call notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceItemHolder holder, int position) {
        AppActivityVoListBean activity = this.list.get(position);
        holder.serviceName.setText(activity.getActivity_name());
        // Loads the head image through the shared GlideUtils instance: the grey placeholder shows
        // while it loads, and the default service icon if the load fails.
        GlideUtils.getInstance().loadImage(context, activity.getHead_img(), holder.iconService, R.mipmap.icon_service, R.color.service_icon_placeholder, GlideUtils.TAG_LOAD_BITMAP);


        //是否需要登录
        boolean needLogin = activity.getNeed_login();
        //是否是自己的程序
        boolean isOwnApp = activity.isIs_own_app();

        // The flags are fixed into the listener at bind time, while the token check happens when
        // the cell is tapped.
        holder.view.setOnClickListener(new ActivityClickListener(this, activity, isOwnApp, needLogin));
    }

    @NonNull
    @Override
    public ServiceItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_child, parent, false);
        return new ServiceItemHolder(itemView);
    }

    class ServiceItemHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView serviceName;
        public ImageView iconService;

        public ServiceItemHolder(View itemView) {
            super(itemView);
            // The whole cell is the click target.
            view = itemView;
            serviceName = itemView.findViewById(R.id.service_name);
            iconService = itemView.findViewById(R.id.icon_service);
        }
    }
}
