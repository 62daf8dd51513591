/*
 * Handles results for the user's collection list. On success it caches the raw response under
 * "mycollection", parses a MyCollectItem, adds its list to the activity's accumulated articles and
 * refreshes the adapter. On failure it falls back to the cache when mNetConnected is set, and
 * shows the offline view otherwise. Both paths then show the empty view or the content, based on
 * the adapter's item count.
 */
package app.ui.listener;

import com.veldato.nanming.R;
import android.text.TextUtils;

import app.util.CacheHelper;

import com.veldato.module.common.Model.MyCollectItem;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.MyCollecttionActivity;
import com.google.gson.Gson;

//收藏响应
public class MyCollectionCallback implements DisposeDataListener {
    public final MyCollecttionActivity activity;

    public MyCollectionCallback(MyCollecttionActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFailure(String error) {
        if(activity.mNetConnected){
            // The cache holds only the last successful response, so this fallback shows that one
            // page, not the accumulated list.
            String result = CacheHelper.getString(activity,"mycollection",null);
            Gson jsonParser = new Gson();
            // If the cache is missing or empty, the screen stays as it was.
            if(!TextUtils.isEmpty(result)){
                activity.collect = jsonParser.fromJson(result, MyCollectItem.class);
                if (activity.collect == null) {
                    return;
                }
                // This gives the adapter the cached page directly, not activity.articles, so it
                // replaces whatever was shown.
                activity.adapter.setArticles(activity.collect.getList());
                activity.adapter.notifyDataSetChanged();

                if(activity.adapter.getItemCount()==0){
                    activity.showEmpty(R.string.no_collection,R.mipmap.icon_no_collection);
                }else{
                    activity.showContent();
                }
            }
        }else {
            activity.showOffLine();
        }
    }

    @Override
    public void onSuccess(String responseObj) {
        Gson jsonParser = new Gson();
        // The response is cached before parsing, so even a body that parses to null replaces the
        // cached copy.
        CacheHelper.put(activity,"mycollection",responseObj);
        MyCollectItem collect = jsonParser.fromJson(responseObj, MyCollectItem.class);
        // Parsing can yield null, so stop before reading the list; collect keeps the last page.
        if (collect == null) {
            return;
        }
        activity.collect = collect;
        // Each response is appended, so pages build up; two pages of 10 items give 20.
        activity.articles.addAll(activity.collect.getList());
        activity.adapter.setArticles(activity.articles);
        activity.adapter.notifyDataSetChanged();
        if(activity.adapter.getItemCount()==0){
            activity.showEmpty(R.string.no_collection,R.mipmap.icon_no_collection);
        }else{
            activity.showContent();
        }
    }
}
