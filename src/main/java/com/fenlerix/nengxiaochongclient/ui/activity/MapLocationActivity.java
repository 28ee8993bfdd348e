/*
 * Lets the user pick a point of interest near their position, or one matching a typed keyword,
 * then hands the chosen place to the rest of the app and closes. Startup asks for location
 * permission, then builds the map, a marker and a single-shot location client. Each my-location
 * update from the map is reverse-geocoded, and a successful result recenters the map and runs a
 * nearby POI search. POI results fill addressBeans, which backs the list by position. The
 * my-location listener writes local and latLonPoint, and the geocode callback later reads them.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alvevik.quickstart.utils.AppManager;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.MapAddressBean;
import com.fenlerix.nengxiaochongclient.ui.adapter.LocationAddressAdapter;
import com.fenlerix.nengxiaochongclient.utils.AMapUtil;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;

import java.util.ArrayList;

/**
 * Implements four callback interfaces so the activity itself receives POI results, geocode
 * results, clicks and location fixes.
 */
public class MapLocationActivity extends FragmentActivity implements PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener, AMapLocationListener {

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Last my-location point, written by the my-location listener and read in onRegeocodeSearched
     * and initMapView to place the camera and the marker.
     */
    private LatLonPoint latLonPoint;
    private AMap aMap;
    /**
     * Raw Location from the same listener; its coordinates centre the nearby POI search that
     * initMapView starts.
     */
    private Location local;
    private MapView mapView;
    private EditText et_search_address;
    private GeocodeSearch geocoderSearch;
    private RecyclerView recyclerView;
    private LocationAddressAdapter adapter;
    /**
     * Rows in adapter order; the item click listener indexes it with the clicked position, so it
     * has to be refilled and handed to the adapter together, as onPoiSearched does.
     */
    private ArrayList<MapAddressBean> addressBeans = new ArrayList<MapAddressBean>();
    private Context mContext;
    private RxPermissions rxPermissions;
    private static String BACK_LOCATION_PERMISSION = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
    /**
     * One marker reused for every position; it is created in init(), so drawMarkers and
     * initMapView depend on init() having run.
     */
    private Marker regeoMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.activity_location_map);
        // initView sets rxPermissions and mContext, which requestPermission reads, so it has to
        // run first.
        initView(savedInstanceState);

        // The map, location client and geocoder are built only once permission is held, either at
        // once or after the dialog.
        requestPermission();
    }

    private void initView(Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);
        mContext = this;
        QMUITopBarLayout mTopBar = findViewById(R.id.topBar);
        QMUIQQFaceView mTitle = mTopBar.setTitle(getString(R.string.选择所在地区));
        mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        mTitle.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton mLeftBtn = mTopBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        mLeftBtn.setPadding(30, 30, 30, 30);
        mLeftBtn.setOnClickListener(view -> {
            this.finish();
        });
        TextView tv_search = findViewById(R.id.tv_search);
        et_search_address = findViewById(R.id.et_search_address);
        tv_search.setOnClickListener(this);
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);// 此方法必须重写

        recyclerView = findViewById(R.id.recyclerView);
        // The null guard keeps a repeat call from replacing the adapter or its click listener.
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new LocationAddressAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                // Position i comes from the adapter, and addressBeans is the list the adapter was
                // given, so both indexes name the same item.
                MapAddressBean bean = addressBeans.get(i);
                Log.d("LYQ>>", "选择返回的地址> " + bean.toString());
                bean.setSelect(true);
                LatLonPoint latLonPoint = bean.getPoiItem().getLatLonPoint();
                drawMarkers(latLonPoint.getLatitude(),latLonPoint.getLongitude());
                // The PoiItem is posted under SELECT_ADDRESS for whichever screen listens for it,
                // and the activity then closes.
                EventBusHelper.postEvent(EventIndex.SELECT_ADDRESS,bean.getPoiItem());
                finish();
            });
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            // Passing 0, 0 fails the lat > 0 && lon > 0 test in query, so a typed search runs with
            // no 800 m bound. Empty input sends the key "".
            query(et_search_address.getText().toString().trim(), 0, 0);
        }
    }


    @SuppressLint("CheckResult")
    private void requestPermission() {
        // Only the coarse permission is checked; when it is held, the dialog is skipped and init
        // runs at once.
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            CommonDialog.Builder dialog = new CommonDialog.Builder(mContext)
                    .setTitle(getString(R.string.Notice))
                    .setContent(getString(R.string.定位权限))
                    .setCancelStr(getString(R.string.cancel))
                    .setEnsureStr(getString(R.string.ensure))
                    .setEnsureClick(view -> {
                        //申请定位权限
                        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(granted -> {
                                    Log.e("TAG", "requestPermission: =========granted========" + granted);
                                    // RxPermissions emits true only when both requested
                                    // permissions are granted; a refusal shows a toast and leaves
                                    // the map, location client and geocoder unset.
                                    if (granted) {
                                        // Privacy consent is recorded before init() constructs
                                        // AMapLocationClient and GeocodeSearch, whose constructors
                                        // init() wraps in try blocks.
                                        AMapLocationClient.updatePrivacyShow(mContext, true, true);
                                        AMapLocationClient.updatePrivacyAgree(mContext, true);
                                        init();
                                    } else {
                                        ToastUtil.showShortToast(mContext,getString(R.string.地图功能需要定位权限));
                                    }
                                });
                    });
            dialog.show();
        } else {
            // The same privacy calls as in the granted branch, for the case where permission was
            // already held.
            AMapLocationClient.updatePrivacyShow(mContext, true, true);
            AMapLocationClient.updatePrivacyAgree(mContext, true);
            init();
        }
    }

    /**
     * Shows a consent dialog whose buttons record agreement as true or false with the location
     * SDK; that the prompt was shown is recorded before the user answers.
     */
    private void privacyCompliance() {
        AMapLocationClient.updatePrivacyShow(mContext, true, true);
        SpannableStringBuilder spannable = new SpannableStringBuilder("\"亲，感谢您对XXX一直以来的信任！我们依据最新的监管要求更新了《隐私权政策》，特向您说明如下\n" +
                "1.为向您提供交易相关基本功能，我们会收集、使用必要的信息；\n" +
                "2.基于您的明示授权，我们可能会获取您的位置（为您提供附近的商品、店铺及优惠资讯等）等信息，您有权拒绝或取消授权；\n" +
                "3.我们会采取业界先进的安全措施保护您的信息安全；\n" +
                "4.未经您同意，我们不会从第三方处获取、共享或向提供您的信息；\n");
        spannable.setSpan(new ForegroundColorSpan(Color.BLUE), 35, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CommonDialog.Builder dialog = new CommonDialog.Builder(this)
                .setTitle("温馨提示(隐私合规示例)")
                .setContent(spannable.toString())
                .setCancelStr("不同意")
                .setEnsureStr("同意")
                .setCancelClick(view -> {
                    AMapLocationClient.updatePrivacyAgree(mContext, false);
                })
                .setEnsureClick(view -> {
                    AMapLocationClient.updatePrivacyAgree(mContext, true);
                });
        dialog.show();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.e("TAG", "onLocationChanged: ============" + aMapLocation.getAddress());
        // A non-zero error code means there is no usable fix, so the camera stays where it is.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        // changeLatLng moves only the centre and keeps the zoom that setupLocationStyle set.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
    }

    private void init() {
        // The null checks mean a repeat call to init builds the map setup, the marker and the
        // client only once.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
            // Anchor 0.5, 0.5 centres the icon on its point; hue 240 selects blue from the default
            // marker colours.
            regeoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(240.0f)));


        }
        if (mlocationClient == null) {
            try {
                // If construction throws, mlocationClient stays null and the check below skips
                // starting location, so the map's own my-location layer is the only source of
                // position.
                mlocationClient = new AMapLocationClient(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Because startLocation sits inside this guard, it runs at most once per activity, even if
        // init is called again.
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            // 单次定位，并返回最近精度最高的一次定位结果
            mLocationOption.setOnceLocation(true);
            // One-shot mode: onLocationChanged gets a single fix, which only moves the camera. The
            // POI list is driven by the map's my-location listener instead.
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setMockEnable(false);  //设置是否允许模拟位置,默认为false，不允许模拟位置
            if (mlocationClient != null) {
                mlocationClient.setLocationListener(this);
                mlocationClient.setLocationOption(mLocationOption);
                Log.e("TAG", "init: ========startLocation=========");
                mlocationClient.startLocation();
            }
        }
        // Unlike the guarded members, the geocoder is rebuilt on every init call, and a
        // construction failure is rethrown unchecked out of init.
        try {
            geocoderSearch = new GeocodeSearch(mContext);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Runs after geocoderSearch exists, because its listener calls geocoderSearch on every
        // location change.
        initLocation();
    }


    private void drawMarkers(double lat,double lon) {
        // convertToLatLng turns the services-side LatLonPoint into the maps-side LatLng that
        // setPosition takes.
        regeoMarker.setPosition(AMapUtil.convertToLatLng(new LatLonPoint(lat, lon)));
    }


    private void initLocation() {
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Every update overwrites both fields and starts a reverse geocode, so the list is
                // refreshed each time the map reports a new position.
                local = location;
                latLonPoint = new LatLonPoint(local.getLatitude(), local.getLongitude());
                // 200 is the search radius in metres around the point; GeocodeSearch.AMAP gives
                // the coordinate type of the point.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                        GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
            }
        });
        // Runs after setUpMap enabled the button, so the button ends up hidden.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    /**
     * The border of the accuracy circle uses alpha 180 of 255; the fill below uses alpha 10, which
     * keeps it almost transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    private void setUpMap() {
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 自定义系统定位蓝点
        setupLocationStyle();
    }

    /**
     * @方法描述 设置MyLocationStyle
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        // 自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置为普通地图
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // 设置是否可触发定位并显示定位层
        aMap.setMyLocationEnabled(true);
        // Zoom 16 is the starting level; onLocationChanged later changes only the centre, and
        // initMapView also uses 16.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setMapTextZIndex(2);
        aMap.showIndoorMap(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded to it; each of these overrides passes its
        // event on after calling super.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);// 此方法必须重写
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates stop here and the client is released; this is skipped when the client
        // could not be built.
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    private void query(String key, double lat, double lon) {
        // Empty type and city arguments leave the search unrestricted by category or city.
        PoiSearch.Query query = new PoiSearch.Query(key, "", "");
        // 设置每页最多返回多少条poiitem
        query.setPageSize(50);
        // 设置查第一页
        query.setPageNum(0);

        PoiSearch poiSearch = null;
        try {
            // A failed construction is rethrown unchecked, so it surfaces in onClick or in
            // initMapView, whichever called.
            poiSearch = new PoiSearch(this, query);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        //设置搜索区域为以lp点为圆心，其周围800米范围
        if (lat > 0 && lon > 0) {
            // Example: lat 31.2, lon 121.4 gives an 800 m circle around that point; a zero or
            // negative coordinate gives no bound, so the search has no area limit.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 800));
        }

        //设置数据返回的监听器
        poiSearch.setOnPoiSearchListener(this);
        //调用poiSearch的搜索方法
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only code 1000 goes on; any other code leaves the camera and the list unchanged.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String address = result.getRegeocodeAddress().getFormatAddress();
                // Camera and marker use latLonPoint, the field holding the most recent my-location
                // point, not the coordinates in the result.
                initMapView(latLonPoint.getLatitude(), latLonPoint.getLongitude(), 16);
            }
        }
    }

    /**
     * 初始化到您的位置
     */
    private void initMapView(double latitude, double longitude, float zoom) {
        LatLng latlng = new LatLng(latitude, longitude);
        // The arguments after zoom set tilt 0 and bearing 30 degrees.
        CameraPosition cp = new CameraPosition(latlng, zoom, 0, 30);
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(cp);
        aMap.moveCamera(update);
        //设置中心点
        regeoMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));
        // An empty keyword plus the device's point gives the nearby list, bounded to 800 m when
        // both coordinates are positive.
        query("",local.getLatitude(),local.getLongitude());
    }

    /**
     * Only getFromLocationAsyn is ever started here, so this forward-geocode callback has nothing
     * to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * POI
     * 搜索回调
     * <p>
     * 搜索结果的回调.
     *
     * @param poiResult
     * @param rCode     返回的检索结果的错误码。
     * @see PoiResult
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A code other than 1000 leaves the current rows in place.
        if (rCode == 1000) {
            // The list is cleared before refilling. setList() is called even when the result has
            // no POIs, so the adapter never shows rows that the list no longer holds.
            addressBeans.clear();
            // query asks for page 0 only, with a page size of 50, so this loop adds at most 50
            // rows.
            for (PoiItem item : poiResult.getPois()) {
                addressBeans.add(new MapAddressBean(false, item));
            }
            adapter.setList(addressBeans);
        }
    }

    /**
     * Only searchPOIAsyn is used, so single-item results never arrive and the body is empty.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
}
