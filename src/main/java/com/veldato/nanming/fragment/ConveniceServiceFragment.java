/*
 * Shows a menu entry's convenience service groups in a vertical list under a weather header,
 * filled first from a cached JSON list and then from the network. newInstance stores the menu and
 * serialises it into the arguments, and onCreate restores it from there when the instance was
 * recreated. initView builds the list and the configured title styling, then applies the cache;
 * initData requests the service list by menu id and, once coarse location permission is held,
 * starts a one-shot location fix. AMapLocation events arriving over EventBus at getLocationWeather
 * pick a city id and fire three weather requests, while a permission denial skips location and
 * uses the fixed city id directly. onDestroy clears pending handler messages, unregisters from
 * EventBus and destroys the location client.
 */
package com.veldato.nanming.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CacheHelper;
import app.article.adapter.ServiceGroupAdapter;
import app.home.callbacks.AirQualityCallback;
import app.home.callbacks.ConveniceServiceCallback;
import app.home.callbacks.ConveniceServiceDataListener;
import app.home.callbacks.ConveniceServiceHandler;
import app.home.callbacks.NowWeatherCallback;
import app.home.callbacks.WeatherDataCallback;
import com.veldato.nanming.widget.GridDividerDecoration;
import app.events.AmapLocationHandler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.veldato.module.common.Model.AirQualityBean;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.ItemConveniceService;
import com.veldato.module.common.Model.MenuItemNew;
import com.veldato.module.common.Model.NowWeatherBean;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.Model.TopMuneBean;
import com.veldato.module.common.Model.WeatherDataBean;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.request.RequestParams;
import com.veldato.nanming.R;
import com.veldato.nanming.widget.HeadWeatherView;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks;

public class ConveniceServiceFragment extends BaseFragment implements PermissionCallbacks {

    public AMapLocationClient locationClient = null;
    public AMapLocationListener locationListener = null;
    public AMapLocationClientOption locationOption = null;
    public List<ItemConveniceService> itemList = null;
    public ServiceGroupAdapter adapter = null;
    public String title;
    public MenuItemNew menu;
    public HeadWeatherView weatherView;
    public View line;
    public AirQualityBean airQuality;
    public WeatherDataBean weatherData; //趋势数据
    public NowWeatherBean nowWeather;  //当前数据
    public String cityId = "";

    /**
     * Handle对象
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new ConveniceServiceHandler(this);


    /**
     * Menu must be non-null, since its name is read at once. The JSON copy in the arguments is
     * what survives when the system recreates the fragment through its no-argument constructor,
     * which leaves menu and title unset.
     */
    public static ConveniceServiceFragment newInstance(MenuItemNew menu) {
        ConveniceServiceFragment fragment = new ConveniceServiceFragment();
        fragment.menu = menu;
        fragment.title = menu.getName();
        Bundle args = new Bundle();
        args.putString("menu", new Gson().toJson(menu));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Menu is null only on a recreated instance, so the arguments are parsed just then and an
        // instance built by newInstance is left untouched.
        if (menu == null && getArguments() != null) {
            menu = new Gson().fromJson(getArguments().getString("menu"), MenuItemNew.class);
            title = menu.getName();
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_convenice_service, null);
        TextView titleText = view.findViewById(R.id.title);
        // The default colour is applied first so the title is styled even when no configuration is
        // loaded; the configured top-menu colour below overrides it.
        titleText.setTextColor(Color.parseColor(Constant.titleColor));
        View back = view.findViewById(R.id.back);
        back.setVisibility(View.GONE);
        if (title != null && !title.equals("")) {
            titleText.setText(title);
        } else {
            titleText.setText(getString(R.string.article_bannar_title));
        }
        weatherView = view.findViewById(R.id.service_weather);

        line = view.findViewById(R.id.line);

        statefulLayout = view.findViewById(R.id.stateful);
        RecyclerView recyclerView = view.findViewById(R.id.service_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new GridDividerDecoration(mContext, LinearLayoutManager.VERTICAL, 28, getResources().getColor(R.color.line_color)));
        // The adapter is kept across view recreations, so the list it holds survives; on first
        // creation itemList may still be null until the cache or network fills it.
        if (adapter == null) {
            adapter = new ServiceGroupAdapter(getContext(), itemList);
        }
        recyclerView.setAdapter(adapter);
        if (Constant.isConfiguration && Constant.config != null) {
            setTopbg(Constant.frame.getTop_bg_url(), view.findViewById(R.id.top_bg));
            TopMuneBean top = Constant.config.getBaseConfiguration().getTopMenu();
            // The configured font size is halved before use, e.g. 32 becomes 16 (scaled pixels,
            // the setTextSize default).
            if (top != null){
                titleText.setTextColor(Color.parseColor(top.getColor_text_TopMenu()));
                titleText.setTextSize(top.getFontSize_text_TopMenu() / (float)2);
            }
        }
        // Must run after the adapter and header views are assigned above, because loadCachedItems
        // updates both.
        loadCachedItems();
        return view;
    }

    /**
     * 读取缓存的项目
     */
    public void loadCachedItems() {
        // A missing or empty cache entry leaves the list and header visibility as they are.
        String serviceJson = CacheHelper.getString(getContext(), "ConveniceService", null);
        if (!TextUtils.isEmpty(serviceJson)) {
            Gson gson = new Gson();
            // The callback object is only used here for its getType(), which gives Gson the
            // generic list type to build.
            itemList = gson.fromJson(serviceJson, new ConveniceServiceCallback(this).getType());
            adapter.setList(itemList);
            adapter.notifyDataSetChanged();
            weatherView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initData() {
        String dataCache = CacheHelper.getString(getContext(), "ConveniceService", null);
        // With no cache and no connection the header is hidden and the offline state shown.
        // Returning here also skips EventBus registration, the service list request and location,
        // so no weather is fetched.
        if (TextUtils.isEmpty(dataCache) && !mNetConnected) {
            weatherView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            showOffLine();
            return;
        }
        weatherView.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        // The guard stops a second register call when initData runs again, which EventBus rejects
        // for an already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        requestActivityList();
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            startLocation();
        } else {
            // The answer to request code 100 reaches EasyPermissions through
            // onRequestPermissionsResult, which then calls onPermissionsGranted or
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "天气数据需要使用定位权限", 100, perms);
        }
    }

    /**
     * BACKGROUND mode runs this off the main thread when the event is posted from it. The location
     * is only checked for null: the city id comes from Constant.CITYID, and a null location or a
     * missing or empty id both fall back to the fixed id.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void getLocationWeather(AMapLocation amapLocation) {
        if (amapLocation != null) {
            String cityId = Constant.CITYID;
            if (cityId != null && !cityId.isEmpty()){
                this.cityId = cityId;
            }else {
                this.cityId = "2998"; //默认城市id
            }
        } else {
            this.cityId = "2998"; //默认城市id
        }
        requestAirQuality();
        requestForecast();
        requestCurrentCondition();


    }

    /**
     * Each of the three weather requests builds its own client, posts cityId as a form field with
     * the Authorization header, and enqueues asynchronously with a callback that receives this
     * fragment. They differ only in path and callback, and rely on cityId having been set first.
     */
    public final void requestAirQuality() {
        OkHttpClient client = new OkHttpClient.Builder().build();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("cityId", cityId);
        FormBody body = builder.build();
        Request.Builder builder1 = new Request.Builder();
        builder1.url(Constant.weatherURL + "/whapi/json/alicityweather/aqi");
        builder1.addHeader("Authorization", "APPCODE " + "YOUR_APP_CODE");
        builder1.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        builder1.post(body);
        Request request = builder1.build();
        Call call = client.newCall(request);
        call.enqueue(new AirQualityCallback(this));
    }

    public final void requestForecast() {
        OkHttpClient client = new OkHttpClient.Builder().build();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("cityId", cityId);
        FormBody body = builder.build();
        Request.Builder builder1 = new Request.Builder();
        builder1.url(Constant.weatherURL + "/whapi/json/alicityweather/forecast15days");
        builder1.addHeader("Authorization", "APPCODE " + "YOUR_APP_CODE");
        builder1.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        builder1.post(body);
        Request request = builder1.build();
        Call call = client.newCall(request);
        call.enqueue(new WeatherDataCallback(this));
    }

    public final void requestCurrentCondition() {
        OkHttpClient client = new OkHttpClient.Builder().build();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("cityId", cityId);
        FormBody body = builder.build();
        Request.Builder builder1 = new Request.Builder();
        builder1.url(Constant.weatherURL + "/whapi/json/alicityweather/condition");
        builder1.addHeader("Authorization", "APPCODE " + "YOUR_APP_CODE");
        builder1.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        builder1.post(body);
        Request request = builder1.build();
        Call call = client.newCall(request);
        call.enqueue(new NowWeatherCallback(this));
    }

    /**
     * Menu must be non-null; its id is the only query parameter, and the listener receives this
     * fragment.
     */
    public final void requestActivityList() {
        String url = RequestUrl.activityList;
        RequestParams params = new RequestParams();
        params.put("menuid", menu.getMenuid());
        RequestUtils.getRequest(url, params, new ConveniceServiceDataListener(this));
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending message and callback, so nothing queued runs against
        // a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The client exists only if startLocation ran, hence the null check.
        if (locationClient != null) locationClient.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public final void startLocation() {
        // Listener and option are created once and reused, while a new client is built on every
        // call.
        if (locationListener == null) {
            locationListener = new AmapLocationHandler();
        }
        locationClient = new AMapLocationClient(getContext());
        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();
        }
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix is requested with caching off, so the reading is fresh and the client stops
        // after one result.
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        locationOption.setLocationCacheEnable(false);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        startLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        toast("拒绝权限可能导致某些功能的正常使用");
        // Uses the same fixed city id as the fallback in getLocationWeather and issues the three
        // weather requests straight away, without waiting for any location event.
        cityId = "2998";
        requestAirQuality();
        requestForecast();
        requestCurrentCondition();
    }



}
