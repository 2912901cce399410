/*
 * Lets the user pick one vehicle plate and then one fuel station, and passes the pair on to the
 * fueling confirmation step. Each onStart fetches the plate list (request 2534). Tapping a plate
 * makes it the only selected one and shows how many of its cards have no station yet. The
 * choose-station button opens a panel and fetches stations (2530), sending the device position
 * once AMap location has stored one in Model; tapping a station then fetches the usable card count
 * and amount for that plate and station (2540). The bind button needs a checked station and a
 * positive count and amount, then either returns the station to its caller or starts
 * OliConfirmActivity; currentPlate, currentStation and the two usable-card figures carry state
 * between these steps.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.CircleImageView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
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
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.gaode.GaoDeConstants;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardPlateData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliStationData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class OliCardPlateStationChooseActivity  extends BaseActivity {
    private final String TAG = "OliCardPlateStationChooseActivity";
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.plateUnBindCardLayout)
    LinearLayout plateUnBindCardLayout;
    @BindView(R.id.plateUnBindCard)
    TextView plateUnBindCard;
    @BindView(R.id.plateUnBindCardGo)
    TextView plateUnBindCardGo;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    /**
     * Backs the plate adapter. It is declared before the adapter's initializer block, and Java
     * runs field initializers and instance blocks in textual order, so the adapter is built around
     * this list rather than null. A successful 2534 reply later points the field at a fresh list
     * and hands that list to the adapter through setNewData.
     */
    private ArrayList<OliCardPlateData> mList = new ArrayList<>();
    private ArrayList<OliStationData> mStationList = new ArrayList<>();
    @BindView(R.id.btnChooseStation)
    TextView btnChooseStation;
    @BindView(R.id.btnBindStation)
    TextView btnBindStation;

    @BindView(R.id.bindTip)
    TextView bindTip;

    /**
     * Starts as an empty object rather than null, so currentPlate.getPlate() in the 2540 request
     * and the unbound-card button always has an object to read. It is set by refreshPlate and by
     * the choose-station scan, and replaced by an empty object after each successful plate reload.
     */
    private OliCardPlateData currentPlate = new OliCardPlateData();//当前选中的车牌
    /**
     * Filled only by the bind button's scan of mStationList and replaced by an empty object after
     * each successful station reload; the station rows' own check flags hold the selection until
     * then.
     */
    private OliStationData currentStation = new OliStationData();//选中的油站
    @BindView(R.id.stationLayout)
    LinearLayout stationLayout;
    @BindView(R.id.cardCount)
    TextView cardCount;
    @BindView(R.id.cardAmount)
    TextView cardAmount;

    @BindView(R.id.recyclerStation)
    RecyclerView recyclerStation;
    @BindView(R.id.gifView)
    GifImageView gifView;
    /**
     * One field is shared by the permission explanation dialog, the settings prompt and the map
     * chooser; each builder overwrites it, and the click handlers dismiss whatever it holds at
     * that moment.
     */
    AlertView alertView;

    /**
     * Filled from the first row of a 2540 reply and zeroed by every successful 2530 or 2534 reply.
     * The bind button refuses to continue while either this or the amount is zero or below, so a
     * station must be tapped, and its 2540 reply received, after the latest list reload.
     */
    private int canUsecardCount = 0;
    private float canUseCardAmount = 0;

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void initParameters() {
        this.mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_card_plate_station_choose_layout);
        // ButterKnife binds the annotated views only after setContentView has inflated the layout,
        // so the two calls must stay in this order, and the returned Unbinder is released in
        // releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_oli_add) + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The plate list and its empty view are wired up here, before onStart fires the first 2534
        // request, so the reply has an adapter and layout to fill.
        initRecycleView();
        String message = "是否同意访问您的位置权限，\n用于获取与油站的距离信息？";
        // Returns true only when both location permissions are already held. Otherwise an
        // explanation dialog is shown and location starts later from that dialog's path, so there
        // is no else branch here.
        if(getPermission(message)){
            initGaoDeLocation();
        };
        initStationRecycleView();
    }

    //查询定位权限，未授权时先弹窗说明
    private boolean getPermission(String message) {
        if (XXPermissions.isGrantedPermissions(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            return true;
        } else {
            // The buttons are indexed in array order: 0 is cancel, which only closes the dialog,
            // and 1 is confirm, which moves on to the system permission request.
            alertView = new AlertView("温馨提示", message + "", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            // Location starts here only if permission is already held. The request
                            // launched inside getPermission() returns false at once, and its
                            // callback starts location once the user grants access.
                            if(getPermission()){
                                initGaoDeLocation();
                            }
                            break;

                    }

                }
            });
            alertView.show();
        }
        // Reached only when permission is missing. The caller gets false while the dialog is still
        // open, because the user's answer comes back asynchronously.
        return false;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart rather than once at creation, so the plate list reloads whenever the
        // screen becomes visible again, for example after returning from
        // OliCardBindStationActivity. The reply clears the plate selection and hides the station
        // panel.
        doRequest(2534);
    }
    ///-------------------------------------车牌列表---------------------------
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(OliCardPlateStationChooseActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        addEmptyView();
        recycler.setAdapter(mAdapter);

        // Blocks taps on the list while a refresh or load is running, so a plate cannot be picked
        // from rows that are about to be replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        // Load-more is turned off, so only pull-to-refresh triggers a reload. Both listener
        // callbacks fetch the whole plate list again, because the request has no page parameter.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doRequest(2534);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(2534);
            }
        });

    }

    private View emptyView;
    private TextView emptyTip;

    private void addEmptyView() {
        // The empty view is attached to the adapter, and BaseQuickAdapter displays it in place of
        // rows while the data list is empty; the tip says the user has no cards still unbound from
        // a station.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您还没有未绑定油站的油卡");
    }

    BaseQuickAdapter mAdapter;
    {
        // Built in an instance initializer, so it exists before initRecycleView runs and
        // addEmptyView can call setEmptyView on it. Each row shows the plate and a check mark
        // taken from the item's isCheck flag.
        mAdapter = new BaseQuickAdapter<OliCardPlateData, BaseViewHolder>(R.layout.item_oli_card_choose_plate_list_layout, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, OliCardPlateData item) {
                LinearLayout rootView = baseViewHolder.getView(R.id.root_view);
                TextView isCheck = baseViewHolder.getView(R.id.isCheck);
                TextView plateTV = baseViewHolder.getView(R.id.plate);
                // The position is read when the row is bound and captured by the click listener. A
                // tap therefore acts on the index the row had at its last bind, and refreshPlate
                // ignores indexes at or past the list size.
                int position = baseViewHolder.getAdapterPosition();
                isCheck.setVisibility(View.VISIBLE);
                isCheck.setSelected(item.isCheck());
                plateTV.setText(item.getPlate() + "");
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.root_view, 300L)) {
                            return;
                        }
                        // Tapping an already checked plate does nothing, so selection works like a
                        // radio group: a plate can be switched but never cleared.
                        if (!item.isCheck()) {
                            refreshPlate(position);
                        }
                    }
                });
            }
        };
    }


    /*---------------------------------------车牌列表------------------------------*/



    /*---------------------------------------油站列表------------------------------*/
    public void initStationRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(OliCardPlateStationChooseActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerStation.setLayoutManager(layoutManager);
        recyclerStation.setHasFixedSize(true);
        recyclerStation.setAdapter(mStationAdapter);
    }

    BaseQuickAdapter mStationAdapter;
    {
        // Station rows show logo, name, product, price, address and distance. The estimated-amount
        // block is always hidden, even though its text is still set.
        mStationAdapter = new BaseQuickAdapter<OliStationData, BaseViewHolder>(R.layout.item_new_oli_station_list_layout, mStationList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, OliStationData item) {
                LinearLayout root_view = baseViewHolder.getView(R.id.root_view);
                CircleImageView stationLogo = baseViewHolder.getView(R.id.stationLogo);
                TextView stationName = baseViewHolder.getView(R.id.stationName);
                LinearLayout estimatedAmountLayout = baseViewHolder.getView(R.id.estimatedAmountLayout);
                TextView stationProduct = baseViewHolder.getView(R.id.stationProduct);
                TextView stationPrice = baseViewHolder.getView(R.id.stationPrice);
                TextView estimatedAmount = baseViewHolder.getView(R.id.estimatedAmount);
                TextView stationAddress = baseViewHolder.getView(R.id.stationAddress);
                TextView stationAddressGo = baseViewHolder.getView(R.id.stationAddressGo);
                TextView isCheck = baseViewHolder.getView(R.id.isCheck);
                int position = baseViewHolder.getAdapterPosition();

                // The logo path is appended to Model.URL_BASE_IMAGE_PATH. If loading fails, Glide
                // shows the bundled station icon instead.
                Glide.with(mContext)
                        .load(Model.URL_BASE_IMAGE_PATH + item.getLogo())
                        .centerCrop()
                        .error(R.drawable.new_icon_oli_station)
                        .into(stationLogo);

                stationName.setText(item.getStation_name() + "");
                stationProduct.setText(item.getProduct_type() + "");
                estimatedAmountLayout.setVisibility(View.GONE);
                estimatedAmount.setText(item.getEstimated_amount() + "");
                // The unit depends on station_type: type 2 is priced per kilogram and any other
                // type per litre, so a market_price of 7.5 with type 2 displays as "7.5元/公斤".
                stationPrice.setText(item.getMarket_price() + "" + (item.getStation_type() == 2 ? "元/公斤":"元/升" ));
                stationAddress.setText(item.getAddress() + "");
                stationAddressGo.setText("距此"+item.getDistance());
                stationAddressGo.setVisibility(View.VISIBLE);
                // 为文字增加下划线
                stationAddressGo.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
                // Setting the underline flag replaces the paint's earlier flags, which is why
                // anti-aliasing is switched back on right after it.
                stationAddressGo.getPaint().setAntiAlias(true); //防止边缘锯齿

                isCheck.setSelected(item.isCheck());

                root_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.root_view)) {
                            return;
                        }
                        // Selecting a new station also requests 2540 with its id, so the usable
                        // card count and amount on screen always belong to the station checked
                        // most recently. Tapping the checked station again sends nothing.
                        if (!item.isCheck()) {
                            refreshStation(position);
                            // The 2540 request reads currentPlate.getPlate(). That value is set
                            // before this list can appear, because the station panel only opens
                            // after a checked plate is found.
                            doRequest(2540,item.getId()+"");
                        }
                    }
                });

                stationAddressGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.stationAddressGo)) {
                            return;
                        }
                        // A latitude or longitude of exactly 0 is treated as unknown, so such
                        // stations show a toast instead of the map chooser.
                        if(item.getLat() ==0 || item.getLon() == 0){
                            ToastUtils.show(mContext, "油站位置信息获取失败，请稍后重试！", 1500);
                        }else{
                            showMapDialog(item.getLat(),item.getLon(),item.getAddress());
                        }
                    }
                });



            }
        };
    }

    /*---------------------------------------数据网络交互------------------------------*/


    @Override
    public void doRequest(int requestCode, Object... objects) {
        // Builds the form parameters for one request code and posts them. Each successful reply
        // comes back through httpCallBack.onSuccess with the same code, and codes outside 2530,
        // 2534 and 2540 send nothing.
        HashMap<String, Object> params = new HashMap<String, Object>();
        ArrayList fileParams = new ArrayList<>();
        switch (requestCode) {
            case 2530://油站列表
                // Each request opens the progress dialog here; the matching onSuccess branch or
                // onError closes it.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // The position is added only after an AMap fix has written both coordinates, and
                // it is sent as longitude first. For example, longitude 117.2 and latitude 39.1
                // give "117.2,39.1"; without a fix the server receives no position.
                if(Model.latitude != 0 && Model.longitude != 0){
                    params.put("latAndLon",Model.longitude+","+Model.latitude);
                }

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String oliStationListson = JsonUtil.objectToJson(withoutToken(params));
                BLogUtils.e(TAG, "oliStationListson=" + oliStationListson);
                // The logged JSON comes from a copy without the token, while the map posted here
                // still carries the token.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.oilcard.example/api/oilCard/oilStation/getList.htm", params, fileParams, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2534://车牌列表
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // Same logging pattern as the station list: the token is removed only from the
                // copy that is logged.
                String oliPlateListJson = JsonUtil.objectToJson(withoutToken(params));
                BLogUtils.e(TAG, "oliPlateListJson=" + oliPlateListJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.oilcard.example/api/oilCard/card/myOilCardByPlate.htm", params, fileParams, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2540://油站绑定的车牌-油卡详情
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // The plate comes from currentPlate at send time. If a plate reload has replaced
                // currentPlate with an empty object, getPlate() on that object supplies the value.
                params.put("plate", ""+currentPlate.getPlate());
                // objects[0] must be present. The only caller passes the tapped station's id as a
                // string.
                params.put("station_id", ""+objects[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String oliPlateInfoJson = JsonUtil.objectToJson(withoutToken(params));
                BLogUtils.e(TAG, "oliPlateInfoJson=" + oliPlateInfoJson);
                // This posts to the same endpoint as the plate list, and the extra plate and
                // station_id parameters narrow the reply to one plate at one station.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.oilcard.example/api/oilCard/card/myOilCardByPlate.htm", params, fileParams, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;

        }
    }

    //日志中不输出token
    private HashMap<String, Object> withoutToken(HashMap<String, Object> params) {
        // The copy is a separate map, so removing the token leaves the caller's parameters
        // unchanged for the actual request.
        HashMap<String, Object> copy = new HashMap<String, Object>(params);
        copy.remove("token");
        return copy;
    }

    /**
     * ButterKnife routes clicks on these four views here; onClickable is left empty, so this
     * method handles all of them.
     */
    @OnClick({R.id.btnChooseStation,R.id.btnBindStation,R.id.plateUnBindCardGo,R.id.stationLayout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnChooseStation:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnChooseStation)) {
                    return;
                }
                // The first checked plate becomes currentPlate. Only one plate can be checked,
                // because refreshPlate unchecks the others.
                if(mList != null && mList.size()>0){
                    boolean isCheck = false;
                    for(int i =0;i<mList.size();i++){
                        if(mList.get(i).isCheck()){
                            isCheck = true;
                            currentPlate = mList.get(i);
                            break;
                        }
                    }
                    if(!isCheck){
                        ToastUtils.show(mContext, "请选择要加油的车辆", 1500);
                        return;
                    }

                    // The panel is shown before the station request returns, so it first displays
                    // whatever station rows and card figures it held before the reply arrives.
                    stationLayout.setVisibility(View.VISIBLE);
                    doRequest(2530);
                }else{
                    ToastUtils.show(mContext, "暂无车辆信息，请下拉刷新", 1500);
                }

                break;
            case R.id.plateUnBindCardGo:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.plateUnBindCardGo)) {
                    return;
                }
                // Passes the plate of currentPlate. The banner holding this button only becomes
                // visible through refreshPlate, which sets currentPlate first.
                mIntent = new Intent(mContext, OliCardBindStationActivity.class);
                mIntent.putExtra("plate",currentPlate.getPlate());
                startActivity(mIntent);
                break;
            case R.id.stationLayout:
                // Tapping the station panel hides it again, keeping the plate selection and the
                // loaded stations.
                stationLayout.setVisibility(View.GONE);
                break;
            case R.id.btnBindStation:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnBindStation)) {
                    return;
                }
                if(mStationList!= null && mStationList.size()>0){
                    boolean isCheck = false;
                    for(int i =0;i<mStationList.size();i++){
                        if(mStationList.get(i).isCheck()){
                            isCheck = true;
                            currentStation = mStationList.get(i);
                            break;
                        }
                    }
                    if(!isCheck){
                        ToastUtils.show(mContext, "请选择要加油的油站", 1500);
                        return;
                    }
                    // A station with zero usable cards or a zero amount cannot be bound. For
                    // example, count 3 with amount 0 still shows "no usable card" and stops here.
                    if(canUsecardCount <= 0 || canUseCardAmount <=0){
                        ToastUtils.show(mContext, "当前条件下没有可用油卡", 1500);
                        return;
                    }
                    // getCallingActivity is non-null only when this activity was started with
                    // startActivityForResult, so the result path applies only to callers that wait
                    // for a result.
                    if (getCallingActivity() != null) { // OliConfirmActivity asked for a station
                        // Result code 200 with the whole station object under "oliStationData" is
                        // what the caller receives; the plate is not returned on this path.
                        setResult(200, new Intent().putExtra("oliStationData", currentStation));
                        finish();
                        return;
                    }
                    // In the standalone flow the confirm screen gets type "plateAndStation" with
                    // the plate and station id, and this screen finishes so back navigation skips
                    // it.
                    mIntent = new Intent(mContext, OliConfirmActivity.class);
                    mIntent.putExtra("type","plateAndStation");
                    mIntent.putExtra("plate",""+currentPlate.getPlate());
                    mIntent.putExtra("station_id",currentStation.getId()+"");
                    mIntent.putExtra("card_id","");//加油站该参数传空
                    startActivity(mIntent);
                    finish();

                }else{
                   ToastUtils.show(mContext, "暂无油站信息", 1500);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Returns s unless StringUtils.isEmpty reports it empty, in which case the second argument is
     * returned as the fallback.
     */
    private String formatString(String s,String oldBike){
        if(StringUtils.isEmpty(s)){
            return oldBike;
        }
        return s;
    }

    public void showMapDialog(double lat, double lon, String address) {
        // Builds the destination point once; both map choices below receive this same point and
        // address.
        LatLonPoint latLonPoint = new LatLonPoint(lat,lon);
        String[] modeNames = {"高德地图", "百度地图"};
        // Item positions follow modeNames, so 0 opens AMap and 1 opens Baidu Maps through MapUtil.
        // The cancel button reports -1, and that case only closes the sheet.
        alertView = new AlertView("选择地图查看路线详情", null, "取消", null,
                modeNames, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1:
                        alertView.dismissImmediately();
                        break;
                    case 0: //  1.高德
                        alertView.dismissImmediately();
                        MapUtil.invokingGD(mContext,latLonPoint,address);
                        break;
                    case 1: //  2.百度
                        {
                            alertView.dismissImmediately();
                            MapUtil.invokingBD(mContext,latLonPoint,address);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }


    /**
     * A single callback instance serves every request code. Each success branch first closes the
     * progress dialog, except the login branch, and then parses a JSON body whose "state" must be
     * 200 before "datas" is read.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String results) {

            switch (requestCode) {
                case 2530:
                    disDialog();
                    BLogUtils.e(TAG, "OliStationListSuccess=" + results.toString());
                    try {
                        JSONObject object = new JSONObject(results);
                        int state = object.getInt("state");
                        if (state == 200) {
                            JSONObject jsonObject = object.getJSONObject("datas");
                            // The station list is cleared only after a state-200 reply is parsed.
                            // A failed or unparsable reply leaves the previous stations in place.
                            mStationList.clear();
                            ArrayList<OliStationData> list = new ArrayList<>();
                            list = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), OliStationData.class);
                            if (list != null) {
                                mStationList.addAll(list);
                            }
                            mStationAdapter.setNewData(mStationList);
                            // A new station list starts with no chosen station and zero usable
                            // cards, so the bind button stays blocked until a station is tapped
                            // and its 2540 reply arrives.
                            currentStation = new OliStationData();
                            canUsecardCount = 0;
                            canUseCardAmount = 0;
                            cardCount.setText("0");
                            cardAmount.setText("0");
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliStationList exception=" + e.getMessage());
                    }
                    break;
                case 2534:
                    disDialog();
                    BLogUtils.e(TAG, "oliPlateListSuccess=" + results.toString());
                    // The refresh animation is stopped before parsing, so it ends even when the
                    // body turns out to be malformed.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject object = new JSONObject(results);
                        int state = object.getInt("state");
                        if (state == 200) {
                            JSONObject jsonObject = object.getJSONObject("datas");
                            ArrayList<OliCardPlateData> list = new ArrayList<>();
                            list = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), OliCardPlateData.class);
                            // The field is pointed at a new list and then given to the adapter, so
                            // refreshPlate and the choose-station scan read the same objects the
                            // rows display.
                            mList = new ArrayList<>();
                            mList.addAll(list);
                            mAdapter.setNewData(mList);
                            plateUnBindCardLayout.setVisibility(View.GONE);
                            // After a reload no plate is selected. The unbound-card banner and the
                            // station panel are hidden and the usable-card figures are zeroed to
                            // match.
                            currentPlate = new OliCardPlateData();
                            stationLayout.setVisibility(View.GONE);
                            canUsecardCount = 0;
                            canUseCardAmount = 0;
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliPlateList exception=" + e.getMessage());
                    }
                    break;
                case 2540:
                    disDialog();
                    BLogUtils.e(TAG, "oliPlateInfoSuccess=" + results.toString());
                    try {
                        JSONObject object = new JSONObject(results);
                        int state = object.getInt("state");
                        if (state == 200) {
                            JSONObject jsonObject = object.getJSONObject("datas");
                            // The reply rows use the plate data shape; num and amount give the
                            // usable card count and total amount.
                            ArrayList<OliCardPlateData> list = new ArrayList<>();
                            list = (ArrayList<OliCardPlateData>) JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), OliCardPlateData.class);
                            // Only the first row is read. An empty "rows" array throws here, the
                            // catch logs it, and the counts keep the zeros set just above.
                            canUsecardCount = 0;
                            canUseCardAmount = 0;
                            cardCount.setText("0");
                            cardAmount.setText("0");
                            OliCardPlateData oliCardPlateData = list.get(0);
                            canUsecardCount = oliCardPlateData.getNum();
                            canUseCardAmount = oliCardPlateData.getAmount();
                            cardCount.setText(""+oliCardPlateData.getNum());
                            cardAmount.setText(""+oliCardPlateData.getAmount());
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliPlateList exception=" + e.getMessage());
                    }
                    break;
                // doRequest in this class never issues 1202. This branch accepts a login reply
                // arriving on the same callback and stores it on state 200, and a message
                // containing "TimeOut" gets a fixed timeout toast instead of the raw text.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess");
                    try {
                        JSONObject object = new JSONObject(results);
                        int state = object.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext,results.toString());
                        }else if(object.getString("msg").contains("TimeOut")){
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        }else{
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String message, int errorCode) {
            // Every failing request stops the refresh animation and closes the progress dialog
            // before the error is handed to UserLoginUtil.dealWithError, which receives this
            // activity and this same callback.
            super.onError(requestCode, message, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (message == null ? "" : message.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(OliCardPlateStationChooseActivity.this,  mContext,  requestCode, message,  errorCode, httpCallBack);
        }
    };

    /**
     * Keeps exactly one plate checked. The loop sets isCheck true only at the given index and
     * false elsewhere, and setNewData redraws every row.
     */
    private void refreshPlate(int position) {
        try {
            if (mList != null && mList.size() > 0 && position < mList.size()) {
                for (int i = 0; i < mList.size(); i++) {
                    OliCardPlateData listBean = mList.get(i);
                    listBean.setCheck((position == i ? true : false));
                }

                if (mAdapter != null) {
                    mAdapter.setNewData(mList);
                }

                currentPlate = mList.get(position);
                int unBindNum = currentPlate.getUnbound_num();
                // The banner appears only when the plate has cards without a station. For example,
                // unbound_num 2 shows "该车尚有2张卡未绑定油站，", while 0 or a negative value hides it.
                plateUnBindCardLayout.setVisibility(unBindNum<=0 ? View.GONE:View.VISIBLE);
                plateUnBindCard.setText("该车尚有"+unBindNum+"张卡未绑定油站，");
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshPlateException=" + e.getMessage());
        }

    }

    /**
     * Same single-selection rule as refreshPlate, but it does not set currentStation; that happens
     * only when the bind button scans the list.
     */
    private void refreshStation(int position) {
        try {
            if (mStationList != null && mStationList.size() > 0 && position < mStationList.size()) {
                for (int i = 0; i < mStationList.size(); i++) {
                    OliStationData listBean = mStationList.get(i);
                    listBean.setCheck((position == i ? true : false));
                }
                if (mStationAdapter != null) {
                    mStationAdapter.setNewData(mStationList);
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshStationException=" + e.getMessage());
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    //高德地图
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    //声明定位回调监听器
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    // Both coordinates are written to static fields on Model, so any later 2530
                    // request in the app sees the last successful fix. Failed fixes leave the
                    // previous values and only log the error code.
                    Model.latitude = location.getLatitude();
                    Model.longitude = location.getLongitude();
                } else {
                    BLogUtils.e(TAG, "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };


    /**
     * Starts continuous high-accuracy location that repeats every GaoDeConstants.gatherInterval
     * milliseconds and requests no address. Any exception is logged and leaves location off, with
     * mLocationClient possibly still null.
     */
    public void initGaoDeLocation() {
        try {
            // Both privacy calls are made before the client is constructed, as the AMap SDK
            // requires before it will build a location client.
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(),true);
            AMapLocationClient.updatePrivacyShow(getApplicationContext(),true, true);
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(GaoDeConstants.gatherInterval);
            mLocationOption.setNeedAddress(false);
            // The stop before the start restarts the client even if it was already running. The
            // startLocation call after this block only acts when the client is not yet started.
            if (null != mLocationClient) {
                mLocationClient.setLocationOption(mLocationOption);
                mLocationClient.stopLocation();
                //启动定位
                mLocationClient.startLocation();
            }
            startLocation();
        } catch (Exception e) {
            BLogUtils.e(TAG, "initGaoDeLocation exception=" + e.getMessage());
        }

    }

    /**
     * 开始定位，已在定位时不做处理
     */
    public void startLocation() {
        // Guarded by isStarted, so repeated calls never restart a running client.
        if (null != mLocationClient && !mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (null != mLocationClient && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    public void destroyLocation() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    //申请获取地理位置权限，在项目需要使用的地方调用该方法获取权限
    private boolean getPermission() {
        // Unlike the dialog version, this one launches the system request at once and returns
        // false. Location is then started from onGranted, and only when all requested permissions
        // were granted.
        if (XXPermissions.isGrantedPermissions(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            return true;
        } else {
            XXPermissions.with(mContext)
                    .permission(Permission.ACCESS_COARSE_LOCATION)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant, such as coarse location without fine location, only
                            // logs, so no location client is started.
                            if (all) {
                                BLogUtils.e(TAG, "用户同意了全部定位权限");
                                initGaoDeLocation();
                            } else {
                                BLogUtils.e(TAG, "用户同意了部分定位权限");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Only a permanent denial offers the settings shortcut; an ordinary
                            // denial just logs.
                            if (never) {
                                BLogUtils.e(TAG, "用户永久拒绝了定位权限");
                                // If the shared dialog field already holds a visible dialog, no
                                // second settings prompt is stacked on top of it.
                                if (alertView != null && alertView.isShowing()) {

                                } else {
                                    alertView = new AlertView("温馨提示", "" + "请点击【去设置】按钮后，在\n【权限管理】中打开定位权限后\n才可以进行后续操作，是否去\n设置？", null, new String[]{"取消", "去设置"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            // Position 1 is the go-to-settings button in the array
                                            // order above; cancel does nothing beyond the
                                            // library's own dismissal.
                                            if (position == 1) {
                                                //用户永久拒绝时，跳转到权限设置页面手动开启权限
                                                XXPermissions.startPermissionActivity(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION);
                                            }
                                        }
                                    });
                                    alertView.show();
                                }
                            } else {
                                BLogUtils.e(TAG, "获取定位权限失败");
                            }
                        }
                    });
        }

        return false;
    }


    @Override
    public void releaseOnDestroy() {
        // Views are unbound and location updates stop when the activity is torn down, so the AMap
        // listener stops writing Model coordinates from this screen.
        if (unbinder != null) {
            unbinder.unbind();
        }
        stopLocation();
    }

    /***------------------------关于页面的一些周期方法------------------------***/

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Network callbacks can arrive after the activity is destroyed. This check skips
        // dismissing the progress dialog in that case.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }

        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is tracked under TAG, and onPause closes the same page name so every start has
        // a matching end.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Leaving the screen closes any open progress dialog, so it is not left showing while a
        // request is still pending.
        disDialog();
    }
    /***------------------------关于页面的一些周期方法------------------------***/
}
