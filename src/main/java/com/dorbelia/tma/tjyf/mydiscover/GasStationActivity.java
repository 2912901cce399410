/*
 * Shows nearby gas stations on an AMap 2D map and in a two-line list; a subclass swaps the layout,
 * title and list URL through three hooks. initValues sets up the toolbar and list, then starts a
 * one-shot location. On success or failure, doRequest posts a form with the token, device id,
 * paging and the static Model coordinates. The callback clears the map, adds one marker per
 * returned row and replaces the list data; tapping a row passes its coordinates and address to
 * MapUtil.invokingGD. Model.latitude and Model.longitude are static and shared, so a fix stored
 * here is read again by each later doRequest.
 */
package com.dorbelia.tma.tjyf.mydiscover;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.MapUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliStationData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @描述：找加油站：定位后在地图上标出附近的加油站，并列出名称、地址和距离，点击一行用高德地图导航
 */
public class GasStationActivity extends BaseActivity {
    private String TAG = "GasStationActivity";
    /**
     * Assigned to this in initParameters; doRequest and disDialog cast it to Activity, which holds
     * only because of that assignment.
     */
    protected Context mContext;
    /**
     * Holds the ButterKnife binding made in initViews. releaseOnDestroy unbinds it, and its null
     * check covers a run where initViews never bound.
     */
    private Unbinder unbinder;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * This MapView needs its lifecycle forwarded by hand: onCreate in initViews, then onResume,
     * onPause and onDestroy below.
     */
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private AMapLocationClient mLocationClient;
    /**
     * Starts empty, so the list shows no rows until the first response arrives.
     */
    private List<OliStationData> mList = new ArrayList<>();

    /**
     * Binds each station to Android's built-in two-line item: the name on top, and the address
     * plus distance below.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OliStationData, BaseViewHolder>(android.R.layout.simple_list_item_2, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final OliStationData item) {
            // Prefixing "" turns a null name into the text "null" rather than throwing.
            helper.setText(android.R.id.text1, "" + item.getStation_name());
            // Joins the address, two spaces, 距此 and the distance as the server sends it; for
            // example, address A and distance 1.2km give "A  距此1.2km".
            helper.setText(android.R.id.text2, item.getAddress() + "  距此" + item.getDistance());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A latitude or longitude of exactly 0 counts as missing, so the toast shows
                    // instead of navigating to 0,0.
                    if (item.getLat() == 0 || item.getLon() == 0) {
                        ToastUtils.show(mContext, "位置信息获取失败，请稍后重试！", 1500);
                        return;
                    }
                    // LatLonPoint takes latitude first, then longitude.
                    MapUtil.invokingGD(mContext, new LatLonPoint(item.getLat(), item.getLon()), item.getAddress());
                }
            });
        }
    };

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        // The layout comes from getLayoutId so a subclass can supply its own. ButterKnife must
        // bind after setContentView, or every @BindView field stays null.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Passing null gives the map no saved state, so it starts fresh when the activity is
        // recreated.
        map.onCreate(null);
    }

    protected int getLayoutId() {
        return R.layout.activity_gas_station_layout;
    }

    protected String getTitleText() {
        return "找加油站";
    }

    /**
     * VerticalMaintenanceActivity overrides this endpoint; its service answers in the same
     * datas.rows shape.
     */
    protected String getListUrl() {
        return "https://www.oilcard-service.example/api/oilCard/oilStation/getList.htm";
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(getTitleText());
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        try {
            // The AMap privacy flags are set before the client is built. The constructor declares
            // a checked exception, which the catch below handles.
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // In one-shot mode the listener fires once, so each initValues call leads to one list
            // request.
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // 定位失败时仍按上次的位置（或不带位置）查询
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        // Stored in the shared Model fields that doRequest reads; the camera then
                        // moves to the fix at zoom 13.
                        Model.latitude = aMapLocation.getLatitude();
                        Model.longitude = aMapLocation.getLongitude();
                        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Model.latitude, Model.longitude), 13));
                    }
                    // Sent on every callback, whether or not the fix succeeded; 2530 is the
                    // request code echoed back to onSuccess.
                    doRequest(2530);
                }
            });
            mLocationClient.startLocation();
        } catch (Exception e) {
            BLogUtils.e(TAG, "location exception=" + e.getMessage());
            // If building or starting the client throws, the list is still requested, with
            // whatever position Model already holds.
            doRequest(2530);
        }
    }

    /**
     * Requests the first page, offset 0 and limit 20. The token comes from shared preferences and
     * the device id from CommonUtils.getUUID. The extra obj arguments are ignored.
     */
    @Override
    public void doRequest(int requestCode, Object... obj) {
        HashMap<String, Object> params = new HashMap<>();
        // An empty file list, so the form carries no uploads.
        ArrayList fileList = new ArrayList<>();
        // Opened here and closed in onSuccess or onError.
        showDialog();
        params.put("token", (String) SPUtils.get(mContext, "token", ""));
        params.put("deviceId", CommonUtils.getUUID(mContext));
        params.put("offset", 0);
        params.put("limit", 20);
        // The position is sent only when both coordinates are nonzero, as longitude then latitude;
        // latitude 39.9 and longitude 116.4 give "116.4,39.9".
        if (Model.latitude != 0 && Model.longitude != 0) {
            params.put("latAndLon", Model.longitude + "," + Model.latitude);
        }
        params.put("yywl_type", "logistics");
        params.put("yywl_source", "android");
        params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
        // requestCode serves both as the string tag and as the int code returned to the callback.
        new OkHttpUtils().postFormContext(requestCode + "", getListUrl(), params, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
    }

    /**
     * This one callback serves the list request and is also handed to UserLoginUtil.dealWithError,
     * so replies routed through it land in onSuccess too.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            disDialog();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Code 1202 carries a login response, since its body goes to
                // UserLoginUtil.saveLoginInfo. It is stored only on state 200 and never touches
                // the map or list.
                if (requestCode == 1202) {
                    if (jsonObject.getInt("state") == 200) {
                        UserLoginUtil.saveLoginInfo(mContext, result);
                    }
                    return;
                }
                // Any other state shows the server's msg and leaves the map and list as they were.
                if (jsonObject.getInt("state") != 200) {
                    ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                    return;
                }
                // A missing datas or rows key throws a JSONException; the catch below only logs
                // it, so the screen stays unchanged.
                List<OliStationData> rows = JsonUtil.getListBean(jsonObject.getJSONObject("datas").getJSONArray("rows").toString(), OliStationData.class);
                // An empty result still falls through, so after the toast the map is cleared and
                // the list emptied.
                if (rows.isEmpty()) {
                    ToastUtils.show(mContext, "附近暂无站点", 1000);
                }
                // Clearing first removes the previous response's markers so they don't pile up.
                map.getMap().clear();
                for (OliStationData item : rows) {
                    map.getMap().addMarker(new MarkerOptions().position(new LatLng(item.getLat(), item.getLon())).title(item.getStation_name()));
                }
                mAdapter.setNewData(rows);
            } catch (Exception e) {
                BLogUtils.e(TAG, "stationList exception=" + e.getMessage());
            }
        }

        @Override
        public void onError(int requestCode, String error, int errorType) {
            // The dialog is closed before the error is passed on with this same callback.
            super.onError(requestCode, error, errorType);
            disDialog();
            UserLoginUtil.dealWithError(GasStationActivity.this, mContext, requestCode, error, errorType, httpCallBack);
        }
    };

    @Override
    public void onClickable(int resId) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
        // Also closes any open progress dialog when the page leaves the foreground.
        disDialog();
    }

    @Override
    public void releaseOnDestroy() {
        // mLocationClient stays null if its construction threw, hence the check.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        map.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismiss once the activity is destroyed, since a late network callback can
        // arrive after destruction.
        if (!((Activity) mContext).isDestroyed()) {
            ProgressUtil.dismissDialog(mContext);
        }
    }
}
