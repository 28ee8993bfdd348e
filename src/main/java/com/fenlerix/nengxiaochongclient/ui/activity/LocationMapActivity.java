/*
 * Shows an AMap map with the device's location and lists nearby places to pick from, once location
 * permission is granted. initView builds the list and asks for permission, init creates the map,
 * marker, location client and geocoder, and initLocation registers a location listener. Each fix
 * is stored in local and latLonPoint and reverse-geocoded, and a successful result recentres the
 * camera, moves the marker and starts a POI search around the fix, whose results replace the list.
 * Picking a list item removes the location listener, which ends this chain, and moves the marker
 * to the chosen place. The MapView gets the activity's lifecycle events through the overrides near
 * the end.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.MapAddressBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityLocationMapBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.LocationAddressAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.LocationMapModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.LocationMapPresenter;
import com.fenlerix.nengxiaochongclient.utils.AMapUtil;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;

import java.util.ArrayList;

/**
 * 地图选择的页面
 */
public class LocationMapActivity extends BaseActivity<LocationMapPresenter, LocationMapModel> implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    /**
     * Created in getBinding; initView reads the top bar, search text and list from it.
     */
    private ActivityLocationMapBinding mBinding;
    /**
     * Found in the inflated root; getBinding calls its onCreate, and the lifecycle overrides
     * forward resume, pause, save and destroy to it.
     */
    private MapView mapView;
    /**
     * Created once in init, so it stays null if init never runs, which onDestroy checks before
     * stopping it.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Null until init runs after permission is granted; init creates it only on its first call,
     * together with the setup and marker.
     */
    private AMap aMap;
    private LocationAddressAdapter adapter;
    /**
     * Backs the list by position: onPoiSearched stores here the same list it gives the adapter, so
     * a clicked position finds the matching item.
     */
    private ArrayList<MapAddressBean> addressBeans = new ArrayList<>();

    /**
     * Most recent location fix, overwritten by every location change and read by
     * onRegeocodeSearched and initMapView.
     */
    private LatLonPoint latLonPoint;
    private RxPermissions rxPermissions;
    /**
     * Set together with latLonPoint in the location listener; initMapView centres the POI search
     * on it.
     */
    private Location local;
    /**
     * One marker shared by every position: initMapView moves it to each fix and drawMarkers moves
     * it to a picked place.
     */
    private Marker regeoMarker;
    /**
     * Rebuilt on every init call and wired to this activity, so reverse-geocode results arrive in
     * onRegeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;
    private AMapLocationClientOption mLocationOption;
    /**
     * Zoom level used for the first camera in setupLocationStyle and for every recentre from
     * onRegeocodeSearched.
     */
    private static final int ZOOM = 16;
    /**
     * Accuracy circle colours for setupLocationStyle, border at alpha 180 and fill at alpha 10 out
     * of 255, so the map stays visible under the circle.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private static String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    /**
     * Saved state passed to mapView.onCreate in getBinding.
     */
    private Bundle mapState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so getBinding sees the saved bundle if it is called
        // while super.onCreate runs.
        mapState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActivityLocationMapBinding getBinding() {
        mBinding = ActivityLocationMapBinding.inflate(getLayoutInflater());
        // The MapView needs onCreate before use; passing the saved bundle lets it restore the
        // state stored by onSaveInstanceState.
        mapView = mBinding.getRoot().findViewById(R.id.mapView);
        mapView.onCreate(mapState);
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Built from this activity; requestPermission uses it both to check and to request
        // location permission.
        rxPermissions = new RxPermissions(this);
        QMUIQQFaceView titleTextView = mBinding.topBar.setTitle(getString(R.string.选择所在地区));
        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTextView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        titleTextView.setTextSize(Utils.dip2px(this, 18f));
        QMUIAlphaImageButton qmuiAlphaImageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        qmuiAlphaImageButton.setPadding(30, 30, 30, 30);
        qmuiAlphaImageButton.setOnClickListener(v -> {
            finish();
        });
        mBinding.tvSearch.setOnClickListener(this);

        // The null check means the layout manager, adapter and click listener are set up at most
        // once, even if initView runs again.
        if (adapter == null) {
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new LocationAddressAdapter();
            mBinding.recyclerView.setAdapter(adapter);
            // A tap marks the item selected, detaches the location listener and moves only the
            // marker to the item's coordinates; the camera is not moved here.
            adapter.setOnItemClickListener((adapter, view1, position) -> {
                MapAddressBean item = addressBeans.get(position);
                Log.d("DEV>>", "选择返回的地址> " + item.toString());
                item.setSelect(true);
                // A picked place is kept: later location fixes no longer recentre the map.
                aMap.setOnMyLocationChangeListener(null);
                LatLonPoint latLonPoint = item.getPoiItem().getLatLonPoint();
                drawMarkers(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            });
        }

        // Records privacy consent before requestPermission can reach init, where the AMap location
        // client and geocoder are constructed.
        AMapLocationClient.updatePrivacyAgree(mContext, true);
        requestPermission();
    }

    private void privacyCompliance() {
        AMapLocationClient.updatePrivacyShow(mContext, true, true);
        String content = "\"亲，感谢您对XXX一直以来的信任！我们依据最新的监管要求更新了XXX《隐私权政策》，特向您说明如下\n" +
                "1.为向您提供交易相关基本功能，我们会收集、使用必要的信息；\n" +
                "2.基于您的明示授权，我们可能会获取您的位置（为您提供附近的商品、店铺及优惠资讯等）等信息，您有权拒绝或取消授权；\n" +
                "3.我们会采取业界先进的安全措施保护您的信息安全；\n" +
                "4.未经您同意，我们不会从第三方处获取、共享或向提供您的信息；\n";

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        //颜色色号:蓝色
        int blueTextColor = Color.BLUE;
        //示例而已
        ForegroundColorSpan purpleTextColor1 = new ForegroundColorSpan(blueTextColor);
        //富文本的关键点 SPAN_EXCLUSIVE_EXCLUSIVE ：Span 左右都不包含在内
        builder.setSpan(purpleTextColor1, 35, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//这部分字体变色

        CommonDialog.Builder builder1 = new CommonDialog.Builder(this)
                .setTitle("温馨提示(隐私合规示例)")
                .setContent(builder.toString())
                .setCancelStr("不同意")
                .setEnsureStr("同意")
                .setCancelClick(v -> AMapLocationClient.updatePrivacyAgree(mContext, false))
                .setEnsureClick(v -> {
                    AMapLocationClient.updatePrivacyAgree(mContext, true);
                    init();
                });
        builder1.show();
    }

    /**
     * Calls init straight away when coarse location is already granted; otherwise it explains in a
     * dialog and asks only after the user confirms.
     */
    private void requestPermission() {
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            init();
        } else {
            CommonDialog.Builder builder = new CommonDialog.Builder(mContext)
                    .setTitle(getString(R.string.Notice))
                    .setContent(getString(R.string.定位权限))
                    .setCancelStr(getString(R.string.cancel))
                    .setEnsureStr(getString(R.string.ensure))
                    .setEnsureClick(v -> {
                        // Asks for coarse and fine location together; RxPermissions emits one
                        // value that is true only when every requested permission was granted.
                        rxPermissions
                                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(granted -> {
                                    if (granted) {
                                        init();
                                    } else {
                                        // On denial only a toast is shown, so init does not run
                                        // and the map stays without location, marker or list.
                                        ToastUtil.showShortToast(mContext, getString(R.string.地图功能需要定位权限));
                                    }
                                });
                    });
            builder.show();
        }
    }

    /**
     * Each part is created only while still null, so repeated calls reuse the map, marker, client
     * and options; the geocoder is rebuilt each time and initLocation registers the listener
     * again.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
            // Anchored at its centre (0.5, 0.5), so the middle of the icon sits on the coordinate.
            regeoMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(240)));
        }

        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(mContext);
            } catch(Exception e) {
                // A constructor failure is rethrown unchecked, so init does not go on with a null
                // client.
                throw new RuntimeException(e);
            }
        }

        // Options are built, applied and location started only on the first call, so the client is
        // started once.
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔：连续定位间隔2000毫秒
            mLocationOption.setInterval(2000);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(false);
            mLocationOption.setOnceLocationLatest(false);
            //设置是否允许模拟位置,默认为false，不允许模拟位置
            mLocationOption.setMockEnable(false);
            //给定位客户端对象设置定位参数
            if (null != mlocationClient) {
                mlocationClient.setLocationOption(mLocationOption);
                //启动定位
                mlocationClient.startLocation();
            }
        }
        try {
            geocoderSearch = new GeocodeSearch(mContext);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Results of getFromLocationAsyn come back to onRegeocodeSearched on this activity.
        geocoderSearch.setOnGeocodeSearchListener(this);


        // Runs after the geocoder exists, because the listener it registers calls geocoderSearch
        // on every fix.
        initLocation();
    }

    private void initLocation() {
        // Every fix starts a reverse geocode, so the map keeps recentring until the list click
        // handler removes this listener.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                local = location;
                // Stored in a field so onRegeocodeSearched and initMapView use the latest fix once
                // the asynchronous result comes back.
                latLonPoint =
                        new LatLonPoint(local.getLatitude(), local.getLongitude());
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                        GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
            }
        });


        // Runs after setUpMap turned the button on, so the final state hides it.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Turns the location layer on, which starts the fixes that the listener above receives.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }


    /**
     * 在地图上画点
     *
     * @param latitude
     * @param longitude
     */
    private void drawMarkers(double latitude, double longitude) {
        // Moves only the shared marker; the camera stays where it is.
        regeoMarker.setPosition(AMapUtil.convertToLatLng(new LatLonPoint(latitude, longitude)));
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        //高德地图 定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // Called only on init's first call, because it is reached only while aMap is being
        // created.
        setupLocationStyle();
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);

        //普通地图模式
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        // 可触发定位并显示定位层 (false表示隐藏定位层并不可触发定位)
        aMap.setMyLocationEnabled(true);

        // 设置地图缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM));

        //设置地图文字的层级
        aMap.setMapTextZIndex(2);

        //是否显示室内地图。
        aMap.showIndoorMap(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the MapView with the activity; onPause, onSaveInstanceState and onDestroy below
        // forward their events the same way.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes its state into this bundle, and a later onCreate hands it back
        // through mapState to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when permission was never granted, since only init creates the client.
        if (mlocationClient != null) {
            // Updates are stopped before the client is destroyed.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mapView.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * poi搜索
     * 返回poiresult对象
     * query.getKeyword(); 中间地址名称
     * poiItems.get(i).getCityName();  广州市
     * poiItems.get(i).getAdName();   海珠区
     * poiItems.get(i).getLatLonPoint().getLongitude(),   经度
     * poiItems.get(i).getLatLonPoint().getLatitude(),   纬度
     * 定位中心点的名称详细
     * poiItems.get(i).getSnippet();
     *
     * @param keyword
     */
    private void query(String keyword, double latitude, double longitude) {
        // Type and city are left empty; the circle bound set below limits where results come from.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        // Only the first page is requested, so at most 50 POIs reach onPoiSearched.
        query.setPageNum(0);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (Exception e) {
            // A constructor failure is rethrown unchecked, so no search starts with a null
            // PoiSearch.
            throw new RuntimeException(e);
        }
        // Limits results to a circle of 800 metres around the given point.
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 800);
        poiSearch.setBound(searchBound);
        // Results are delivered to onPoiSearched on this activity.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * poi返回信息
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only rCode 1000 is handled; any other code leaves the current list unchanged.
        if (rCode == 1000) {
            ArrayList<MapAddressBean> data = new ArrayList<>();
            for (PoiItem poiItem : result.getPois()) {
                // Each POI starts unselected; the click handler sets the flag later.
                MapAddressBean bean = new MapAddressBean(false, poiItem);
                data.add(bean);
            }
            // An empty result keeps the previous list, so what is shown and addressBeans stay the
            // same.
            if (data.size() > 0) {
                // addressBeans and the adapter get the same list, which the click handler relies
                // on to look items up by position.
                addressBeans = data;
                adapter.setList(data);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * 经纬度反查地址
     *
     * @param regeocodeResult
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only rCode 1000 with a result, address and formatted address gets through; otherwise
        // this fix does not recentre the map or refresh the list.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();

                // Every successful reverse geocode recentres the map and refreshes the nearby
                // list. This repeats for each location fix until a place is picked.
                initMapView(latLonPoint.getLatitude(), latLonPoint.getLongitude(), ZOOM);
            }
        }
    }


    /**
     * 移动到当前经纬度
     *
     * @param latitude
     * @param longitude
     * @param zoom
     */
    private void initMapView(double latitude, double longitude, float zoom) {
        // CameraPosition takes target, zoom, tilt and bearing, so from onRegeocodeSearched the
        // view centres on the fix at zoom 16 with tilt 0 and bearing 30.
        LatLng position = new LatLng(latitude, longitude);
        CameraPosition cameraPosition = new CameraPosition(
                position, zoom, 0, 30);
        CameraUpdate camera = CameraUpdateFactory.newCameraPosition(cameraPosition);
        // moveCamera changes the view at once, without animation.
        aMap.moveCamera(camera);


        // The marker goes to latLonPoint, the same point the camera was centred on.
        regeoMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));

        // local and latLonPoint are set together in the location listener, so the POI search is
        // centred on the same fix the camera moved to.
        query("", local.getLatitude(), local.getLongitude());
    }

    /**
     * 地址查询经纬度回调
     *
     * @param geocodeResult
     * @param rCode
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
