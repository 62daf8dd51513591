/*
 * Presenter for home channels that reads channel lists cached as JSON through CacheHelper and
 * decodes them with Gson. loadChannels refills one shared, lazily created local list from the
 * cache. Only when that list ends up non-empty does it subscribe to the repository's overdue
 * channels, routing results and errors to ChannelFilterConsumer and ChannelLoadErrorConsumer.
 * loadCachedChannels reads a cache entry and forwards text to onChannelsLoaded.
 */
package app.channel.presenter;

import android.text.TextUtils;

import app.presenter.BasePresenter;
import channel.model.OverdueChannelRepository;
import channel.view.ChannelListView;
import channel.view.SubArticleView;
import app.util.CacheHelper;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.base.BaseApplication;
import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 主页频道Presenter
 */
public final class HomeChannelPresenter extends BasePresenter<ChannelListView> implements SubArticleView {

    /**
     * The repository is built on the first getModel call, and the same instance is returned
     * afterwards.
     */
    public final Lazy modelLazy = LazyKt.lazy(ChannelModelFactory2.INSTANCE);//model数据

    public final OverdueChannelRepository getModel() {
        Lazy lazy = modelLazy;
        return (OverdueChannelRepository) lazy.getValue();
    }

    public final Lazy localChannelDataLazy = LazyKt.lazy(ChannelListFactory.INSTANCE);//频道数据

    public final ArrayList<ChannelItem> getLocalChannelData() {
        Lazy lazy = localChannelDataLazy;
        return (ArrayList) lazy.getValue();
    }


    public void loadChannels(String menuidstr, String menuid) {
        // menuidstr is the cache key and menuid the request argument; an empty or missing entry
        // ends the call without any request.
        String data = CacheHelper.getString(BaseApplication.getInstance(), menuidstr);
        if (!TextUtils.isEmpty(data)) {
            Gson parser = new Gson();
            //获取本地ChannelListData数据
            getLocalChannelData().clear();
            // Clearing first makes the list mirror the latest cache instead of growing with each
            // call; malformed JSON makes Gson throw out of this method.
            getLocalChannelData().addAll((Collection<? extends ChannelItem>) parser.fromJson(data, new ChannelListTypeToken2().getType()));

            //获取接口频道数据
            if (!getLocalChannelData().isEmpty()) {
                // The overdue request runs only if the cache decoded to at least one channel, and
                // its Disposable is registered through addDisposable.
                Disposable disposable = getModel().loadOverdueChannels(menuid).subscribe(new ChannelFilterConsumer(this), new ChannelLoadErrorConsumer(this));
                addDisposable(disposable);
            }
        }
    }

    public final void onChannelsLoaded(String locals) {
    }

    /**
     * Reads key menuid with an explicit null default; a non-empty entry is parsed into a list,
     * while onChannelsLoaded receives the original JSON string.
     */
    public void loadCachedChannels(String menuid) {
        //本地缓存频道数据
        String localData = CacheHelper.getString(BaseApplication.getInstance(), menuid, null);
        if (!TextUtils.isEmpty((CharSequence) localData)) {
            Gson parser = new Gson();
            List channels = (List) parser.fromJson(localData, new ChannelListTypeToken().getType());
            onChannelsLoaded(localData);
        }
    }
}
