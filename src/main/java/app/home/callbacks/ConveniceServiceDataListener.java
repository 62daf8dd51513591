/*
 * Fills the convenience-service list from a network reply, or from JSON cached under
 * "ConveniceService" when the request fails. Both paths parse the JSON into a list with a Gson
 * type token and store it in the fragment's itemList. They then push the list to the adapter, show
 * the weather view and divider, and choose the empty or content state by item count. With neither
 * a reply nor a cache, the offline state is shown and the weather view and divider are hidden.
 */
package app.home.callbacks;

import com.veldato.nanming.R;
import android.text.TextUtils;
import android.view.View;

import com.veldato.module.common.Model.ItemConveniceService;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.fragment.ConveniceServiceFragment;

import java.util.List;

import app.util.CacheHelper;
import com.google.gson.Gson;

public class ConveniceServiceDataListener implements DisposeDataListener {
    private final ConveniceServiceFragment fragment;

    public ConveniceServiceDataListener(ConveniceServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseObj) {
        String articlesJson = responseObj;
        //得到json解析器
        Gson jsonParser = new Gson();
        // 將json数据保存一份到本地
        CacheHelper.put(fragment.getContext(), "ConveniceService", articlesJson);
        // The reply is cached before parsing, so a body that fails to parse still replaces the
        // copy that onFailure would read.
        List<ItemConveniceService> data = jsonParser.fromJson(articlesJson, (new ItemListTypeToken(this)).getType());
        fragment.itemList = data;
        fragment.adapter.setList(fragment.itemList);
        fragment.adapter.notifyDataSetChanged();
        fragment.weatherView.setVisibility(View.VISIBLE);//显示動態天氣
        fragment.line.setVisibility(View.VISIBLE);
        // Emptiness is judged from the adapter's count after setList, so an empty list shows the
        // no_service text with the empty icon instead of a blank content area.
        if (fragment.adapter.getItemCount() == 0) {
            fragment.showEmpty(R.string.no_service, R.mipmap.icon_content_empty);
        } else {
            fragment.showContent();
        }
    }

    @Override
    public void onFailure(String failureReason) {
        String articlesJson = CacheHelper.getString(fragment.getContext(), "ConveniceService", null);
        // TextUtils.isEmpty treats null and "" alike, so a missing cache entry and an empty cached
        // string both lead to the offline state.
        if (TextUtils.isEmpty(articlesJson)) {
            fragment.showOffLine();
            //隐藏动态天气和分隔线
            fragment.weatherView.setVisibility(View.GONE);
            fragment.line.setVisibility(View.GONE);
        } else {
            Gson jsonParser = new Gson();
            List<ItemConveniceService> data = jsonParser.fromJson(articlesJson, (new CachedItemListTypeToken(this)).getType());
            fragment.itemList = data;
            fragment.adapter.setList(fragment.itemList);
            fragment.adapter.notifyDataSetChanged();
            fragment.weatherView.setVisibility(View.VISIBLE);//显示動態天氣
            fragment.line.setVisibility(View.VISIBLE);

            if (fragment.adapter.getItemCount() == 0) {
                fragment.showEmpty(R.string.no_service, R.mipmap.icon_content_empty);
            } else {
                fragment.showContent();
            }

        }
    }
}
