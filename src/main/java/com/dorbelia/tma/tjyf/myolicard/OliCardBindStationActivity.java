/*
 * Lists the user's fuel cards, lets the user tick one or more of them, then fetches stations for
 * those cards and binds one chosen station to the ticked cards. initValues loads cards with
 * request 2526, and httpCallBack fills mList. The choose button joins the ticked ids into cardIds,
 * opens stationLayout and sends request 2530. That request may carry coordinates that the location
 * listener wrote into Model. A single station tick plus the bind button sends request 2539 with
 * the same cardIds, and success finishes the activity. Every request shares one callback, which
 * dispatches on the numeric request code.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.gaode.GaoDeConstants;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliStationData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 油卡绑定加油站
 */
public class OliCardBindStationActivity extends BaseActivity {
    /**
     * Serves as the log tag and also as the page name passed to MobclickAgent in onResume and
     * onPause, so renaming it changes the analytics page name.
     */
    private final String TAG="OliCardBindStationActivity";
    private Context mContext;
    private Intent mIntent;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btnChooseStation)
    TextView btnChooseStation;
    @BindView(R.id.subsidyTotal)
    TextView subsidyTotal;
    @BindView(R.id.bindTip)
    TextView bindTip;
    @BindView(R.id.btnBindStation)
    TextView btnBindStation;
    @BindView(R.id.stationLayout)
    LinearLayout stationLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    private View emptyView;
    private TextView emptyTip;//空页面提示文字
    /**
     * Filled from the intent in initParameters, where an absent extra yields null. The card
     * request sends card_id and plate only when StringUtils.isEmpty reports them non-empty.
     */
    private String card_id="";
    private String plate="";
    /**
     * When false, the card request adds no_binding=1. When true, that field is left out of the
     * request.
     */
    private boolean isModifyBindStation=false;//是否修改已绑定油站
    /**
     * Comma-joined ids of the ticked cards, rebuilt on each choose-button press. Both the station
     * request (2530) and the bind request (2539) send this string. So the bind uses the selection
     * captured when the stations were loaded, not whatever is ticked at bind time.
     */
    private String cardIds="";
    private Unbinder unbinder;
    //初始化传参
    @Override
    public void initParameters() {
        mContext=this;
        card_id=getIntent().getStringExtra("card_id");
        plate=getIntent().getStringExtra("plate");
        isModifyBindStation=getIntent().getBooleanExtra("isModifyBindStation",false);
    }
    //初始化布局
    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_card_bind_station_layout);
        unbinder= ButterKnife.bind(this);
    }
    //初始化数据
    @Override
    public void initValues() {
        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_oli_card_list_bind_station));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycleView();
        // The card list request needs no location, so it is sent before the permission check and
        // does not wait for a location fix.
        doRequest(2526);
        // getPermission returns true only when both location permissions are already granted.
        // Otherwise it starts a runtime request whose grant callback calls initGaoDeLocation
        // itself, so location is initialised once on either path.
        if(getPermission()) {//判断是否有获取定位权限
            initGaoDeLocation();//初始化高德定位
        }
        // The station adapter is attached while its list is still empty; it only gets rows after a
        // 2530 response.
        initStationRecycleView();
    }
    /**
     * Backing list handed to mAdapter at construction. Responses clear and refill this same object
     * instead of replacing it, so the adapter and the row click handlers keep indexing the list
     * that is on screen.
     */
    private ArrayList<OliCardData> mList=new ArrayList<>();
    //初始化列表
    public void initRecycleView(){
        //设置成竖状线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);//每个item尺寸固定
        addEmptyView();//加载空布局
        recycler.setAdapter(mAdapter);//设置适配器
        swipeLayout.setDisableContentWhenRefresh(true); //是否在刷新的时候禁止列表的操作
        swipeLayout.setDisableContentWhenLoading(true); //是否在加载的时候禁止列表的操作
        // Paging is off, so only a pull-down refresh reloads, and each reload fetches the whole
        // card list again.
        swipeLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {//监听刷新和加载事件
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRequest(2526);
            }
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Goes to the same full-list request as refresh, because this screen has no paging
                // state.
                doRequest(2526);
            }
        });
    }
    /**
     * Card row adapter. Each row shows the tick state, a bound-station badge, the balance, the
     * face value and the subsidy. Tapping a row flips that card's isCheck flag, which the choose
     * button later reads.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter < OliCardData, BaseViewHolder > (R.layout.item_new_oli_card_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, OliCardData item) {
            LinearLayout rootView=helper.getView(R.id.root_view);
            TextView isCheck=helper.getView(R.id.isCheck);
            LinearLayout topLayout=helper.getView(R.id.topLayout);
            TextView plate=helper.getView(R.id.plate);
            ImageView bindStationTip=helper.getView(R.id.bindStationTip);
            TextView availableAmount=helper.getView(R.id.availableAmount);
            TextView oliFee=helper.getView(R.id.oliFee);
            TextView subsidyFee=helper.getView(R.id.subsidyFee);
            TextView cardTip=helper.getView(R.id.cardTip);
            LinearLayout userLayout=helper.getView(R.id.userLayout);
            TextView valid_time=helper.getView(R.id.valid_time);
            TextView btnUseCard=helper.getView(R.id.btnUseCard);
            TextView btnChooseStation=helper.getView(R.id.btnChooseStation);
            ImageView arrowRight=helper.getView(R.id.arrowRight);
            ImageView cardUsedTip=helper.getView(R.id.cardUsedTip);
            ImageView cardRevokTip=helper.getView(R.id.cardRevokTip);
            ImageView cardOverDueTip=helper.getView(R.id.cardOverDueTip);
            // Captured when the row is bound and used later by the click handler to index mList.
            // This relies on the list not being reordered between binding and the tap.
            final int position=helper.getAdapterPosition();
            isCheck.setVisibility(View.VISIBLE);
            isCheck.setSelected(item.isCheck());
            topLayout.setSelected(true);
            cardTip.setSelected(true);
            plate.setText("车牌号："+item.getPlate());
            bindStationTip.setVisibility(View.VISIBLE);
            // The badge's selected state is true exactly when the card already has a station id,
            // so the drawable distinguishes bound cards from unbound ones.
            bindStationTip.setSelected(!StringUtils.isEmpty(item.getStation_id()));
            availableAmount.setText(""+item.getAvailable_balance()+"元");
            oliFee.setText("面值"+item.getCard_amount()+"元");
            subsidyFee.setText("+平台补贴"+item.getSubsidy()+"元");
            // A card with a station id shows the restricted-use tip and its subsidy. A card
            // without one shows a prompt to pick a station and hides the subsidy line.
            if (!StringUtils.isEmpty(item.getStation_id())) {
                cardTip.setText("仅限特定油站使用");
                subsidyFee.setVisibility(View.VISIBLE);
            } else {
                cardTip.setText("请选择加油油站，领取平台补贴");
                subsidyFee.setVisibility(View.GONE);
            }
            // The per-row action buttons are hidden; selection on this screen happens only by
            // tapping the row and then using the screen-level choose button.
            btnUseCard.setVisibility(View.GONE);
            btnChooseStation.setVisibility(View.GONE);
            // An empty expiry value is shown as "-" through formatString.
            valid_time.setText("有效期至：" + formatString(item.getExpiry_time(), "-"));
            arrowRight.setVisibility(View.GONE);
            cardTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the station notice only when the card has a station name. Tapping the
                    // tip on an unbound card does nothing.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.cardTip)) {//禁止快速点击
                        return;
                    }
                    if (!StringUtils.isEmpty(item.getStation_name())) {
                        showCardStationDialog(item.getStation_name());
                    }
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This guard passes an explicit 300L to isFastDoubleRequest, while the other
                    // click guards in this class use the overload without that argument.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.root_view,300L)) {//禁止快速点击
                        return;
                    }
                    // Flips the flag on the mList entry and then calls setNewData with the same
                    // list so every row redraws. For example, with two unticked cards, tapping the
                    // first ticks it, and the choose button then collects only that card's id.
                    if(item.isCheck()) {
                        mList.get(position).setCheck(false);
                    }else {
                        mList.get(position).setCheck(true);
                    }
                    mAdapter.setNewData(mList);
                }
            });
        }
    };
    //空消息
    private void addEmptyView() {
        // Inflated with no parent, so layout params are set explicitly to make the empty view fill
        // the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);//空页面提示文字
        // The empty text says there are no cards without a bound station.
        emptyTip.setText("您还没有未绑定油站的油卡");
    }
    /**
     * Backing list for mStationAdapter, refilled from each 2530 response. After refreshStation
     * runs, at most one entry has isCheck set, and the bind button picks the first ticked entry.
     */
    private ArrayList<OliStationData> mStationList=new ArrayList<>();
    @BindView(R.id.recyclerStation)
    RecyclerView recyclerStation;
    //初始化列表
    public void initStationRecycleView(){
        //设置成竖状线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerStation.setLayoutManager(manager);
        recyclerStation.setHasFixedSize(true);//每个item尺寸固定
        recyclerStation.setAdapter(mStationAdapter);//设置适配器
    }
    /**
     * Station row adapter. Each row shows the logo, name, product, price with its unit, estimated
     * subsidy, address and distance. A row tap selects that station alone, and the distance link
     * opens a map chooser.
     */
    BaseQuickAdapter mStationAdapter = new BaseQuickAdapter < OliStationData, BaseViewHolder > (R.layout.item_new_oli_station_list_layout, mStationList) {
        @Override
        protected void convert(BaseViewHolder helper, OliStationData item) {
            LinearLayout rootView=helper.getView(R.id.root_view);
            CircleImageView stationLogo;//加油油站LOGO
            TextView stationName;//油站名称
            TextView stationProduct;//产品名称
            TextView stationPrice;//油站价格
            TextView estimatedAmount;//预计获得补贴奖励
            TextView stationAddress;//油站地址
            TextView stationAddressGo;//导航去油站图标
            TextView isCheck; //是否选中
            stationLogo=helper.getView(R.id.stationLogo);//加油油站LOGO
            stationName=helper.getView(R.id.stationName);//油站名称
            stationProduct=helper.getView(R.id.stationProduct);//产品名称
            stationPrice=helper.getView(R.id.stationPrice);//油站价格
            estimatedAmount=helper.getView(R.id.estimatedAmount);//预计获得补贴奖励
            stationAddress=helper.getView(R.id.stationAddress);//油站地址
            stationAddressGo=helper.getView(R.id.stationAddressGo);//导航去油站图标
            isCheck=helper.getView(R.id.isCheck);//是否选中
            final int position = helper.getAdapterPosition();
            // The logo URL is Model.URL_BASE_IMAGE_PATH followed by the station's logo path. If
            // loading fails, Glide shows the bundled station icon instead.
            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH+item.getLogo())
                    .centerCrop()
                    .error(R.drawable.new_icon_oli_station)
                    .into(stationLogo);
            stationName.setText(""+item.getStation_name());
            stationProduct.setText(""+item.getProduct_type());
            estimatedAmount.setText(""+item.getEstimated_amount());
            // The unit depends on station_type: 2 appends "元/公斤" (per kilogram) and any other
            // value appends "元/升" (per litre). For example, type 2 with market price 3.5 renders
            // "3.5元/公斤".
            stationPrice.setText(""+item.getMarket_price()+(item.getStation_type()==2?"元/公斤":"元/升"));
            stationAddress.setText(""+item.getAddress());
            stationAddressGo.setText("距此"+item.getDistance());
            stationAddressGo.setVisibility(View.VISIBLE);
            // setFlags replaces all existing paint flags with underline only, which clears
            // anti-aliasing; the next line turns it back on.
            stationAddressGo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            stationAddressGo.getPaint().setAntiAlias(true);//抗锯齿
            isCheck.setSelected(item.isCheck());
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.root_view)) {//禁止快速点击
                        return;
                    }
                    // Tapping the station that is already selected does nothing. Any other row
                    // becomes the single selection through refreshStation.
                    if(!item.isCheck()) {
                        refreshStation(position);
                    }
                }
            });
            stationAddressGo.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.stationAddressGo)) {//禁止快速点击
                        return;
                    }
                    // A latitude or longitude of exactly 0 is treated as missing coordinates, so
                    // the user gets a toast instead of the map chooser.
                    if(item.getLat()==0||item.getLon()==0) {
                        ToastUtils.show(mContext, "油站位置信息获取失败，请稍后重试！", 1500);
                        return ;
                    }
                    showMapDialog(item.getLat(),item.getLon(),item.getAddress());//弹出地图选择框
                }
            });
        }
    };
    //按钮监听处理
    @OnClick({R.id.btnChooseStation,R.id.btnBindStation,R.id.stationLayout})
    @Override
    public void onClick(View view) {
        // ButterKnife routes clicks on the three ids listed in @OnClick to this method.
        switch (view.getId()){
            case R.id.btnChooseStation://选择油站
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnChooseStation)) {//禁止快速点击
                    return;
                }
                // Cleared before rebuilding so ids from an earlier press do not carry over. For
                // example, with cards 11 and 15 ticked in list order, the loop yields "11,15", and
                // the comma goes in only before the second and later ids.
                cardIds="";
                // An empty card list and a list with nothing ticked get different toasts, and in
                // both cases no station request is sent.
                if(mList!=null&&mList.size()>0) {
                    for(int i=0;i<mList.size();i++) {
                        if(mList.get(i).isCheck()) {
                            if(!StringUtils.isEmpty(cardIds)) {
                                cardIds+=",";
                            }
                            cardIds+=mList.get(i).getId();
                        }
                    }
                    if(StringUtils.isEmpty(cardIds)) {
                        ToastUtils.show(mContext, "请选择要绑定油站的油卡", 1500);
                        return;
                    }
                }else {
                    ToastUtils.show(mContext, "暂无需要绑定油站的油卡", 1500);
                    return;
                }
                // The station panel is shown before the request returns, so it briefly shows the
                // previous station list until the 2530 response replaces it.
                stationLayout.setVisibility(View.VISIBLE);
                doRequest(2530);
                break;
            case R.id.btnBindStation://绑定油站
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnBindStation)) {//禁止快速点击
                    return;
                }
                // Stays -1 unless a ticked station is found. refreshStation keeps at most one
                // station ticked, so breaking at the first match finds the chosen one.
                int position=-1;
                if(mStationList!=null&&mStationList.size()>0) {
                    for(int i=0;i<mStationList.size();i++) {
                        if(mStationList.get(i).isCheck()) {
                            position=i;
                            break;
                        }
                    }
                    if(position==-1) {
                        ToastUtils.show(mContext, "请选择油站", 1500);
                        return;
                    }
                }else {
                    ToastUtils.show(mContext, "暂无可绑定油站", 1500);
                    return;
                }
                // The station id is passed as params[0] in string form, and doRequest reads it
                // there for the 2539 request.
                doRequest(2539,""+mStationList.get(position).getId());
                break;
            case R.id.stationLayout:
                // Tapping the panel container hides the station panel, so the panel background
                // acts as a dismiss area.
                stationLayout.setVisibility(View.GONE);
                break;
        }
    }
    //处理日期空数据
    private String formatString(String result,String default_str){
        // Returns the fallback for empty input and returns any other value unchanged.
        if(StringUtils.isEmpty(result)){
            return default_str;
        }
        return result;
    }
    AlertView alertView;
    //地图弹框
    public void showMapDialog(double gd_lat,double gd_lon,String desc){
        // The coordinates are wrapped once in a LatLonPoint, and both map options below receive
        // that same point and the address text.
        final LatLonPoint gaoDe= new LatLonPoint(gd_lat,gd_lon);
        String tip="选择地图查看路线详情";
        alertView = new AlertView(tip, null,
                "取消",
                null,
                new String[]{"高德地图", "百度地图"}, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o,int position) {
                BLogUtils.e(TAG,"position="+position);
                // AlertView reports -1 for the cancel button, and 0 or 1 for the entries of the
                // string array, in array order.
                switch (position){
                    case -1://点击取消
                        alertView.dismissImmediately();
                        break;
                    case 0://高德地图
                        alertView.dismissImmediately();
                        MapUtil.invokingGD(mContext,gaoDe,desc);
                        break;
                    case 1://百度地图
                        alertView.dismissImmediately();
                        MapUtil.invokingBD(mContext,gaoDe,desc);
                        break;
                }
            }
        });
        alertView.show();
    }
    //刷新油站
    private void refreshStation(int position){
        // Any exception here is logged and swallowed, so a failed refresh leaves the previous
        // selection on screen.
        try {
            if (mStationList != null && mStationList.size() > 0) {
                // Ignores a position beyond the current list, for example one captured by a row
                // before the list was replaced with a shorter one.
                if(position>=mStationList.size()) {
                    return;
                }
                for (int i = 0; i < mStationList.size(); i++) {
                    // Single selection: only index position stays ticked and every other station
                    // is unticked.
                    mStationList.get(i).setCheck((position == i));
                }
                if(mStationAdapter!=null) {
                    mStationAdapter.setNewData(mStationList);
                }
                // Shows the chosen station's estimated subsidy. A new 2530 response resets this
                // field to "-".
                subsidyTotal.setText(""+mStationList.get(position).getEstimated_amount());
            }
        }catch (Exception e){
            BLogUtils.e(TAG,"refreshStationException="+e.getMessage());
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    //请求接口
    @Override
    public void doRequest(int type, Object... params) {
        // These entries are posted as form fields. The files list stays empty for every request
        // type handled here.
        HashMap<String, Object> map = new HashMap<String, Object>();//使用键值对存储参数
        ArrayList files = new ArrayList<>();
        String basePath ="";
        switch (type){
            case 2526://请求油卡列表
                showDialog();
                // Each request type sends the stored token, a device id and the same three yywl_*
                // fields, alongside its own type-specific fields.
                map.put("token", SPUtils.get(mContext, "token", ""));
                map.put("deviceId",CommonUtils.getUUID(mContext));
                map.put("state",1);
                if(!StringUtils.isEmpty(card_id)){
                    map.put("card_id", card_id);
                }
                if(!StringUtils.isEmpty(plate)){
                    map.put("plate", plate);
                }
                if(!isModifyBindStation){
                    map.put("no_binding", 1);
                }
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // The JSON string is built only for logging, and it comes from a copy of the map
                // without the token so the token is never written to the log.
                String json=JsonUtil.objectToJson(withoutToken(map));
                BLogUtils.e(TAG,"oliCardListJson="+json);
                basePath= "https://api.fleet-service.example/api/oilCard/card/allOilCard.htm";
                break;
            case 2530://获取可绑定加油站
                showDialog();
                map.put("token", SPUtils.get(mContext, "token", ""));
                map.put("deviceId",CommonUtils.getUUID(mContext));
                // Coordinates are sent only when both static Model values are non-zero, that is
                // after the location listener has stored a fix. They are joined longitude first:
                // longitude 116.4 and latitude 39.9 give "116.4,39.9".
                if(Model.latitude!=0&&Model.longitude!=0){
                    map.put("latAndLon",Model.longitude+","+Model.latitude);
                }
                map.put("card_ids",cardIds);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String stationlistson=JsonUtil.objectToJson(withoutToken(map));
                BLogUtils.e(TAG,"oliStationListson="+stationlistson);
                basePath= "https://api.fleet-service.example/api/oilCard/oilStation/getList.htm";
                break;
            case 2539://绑定加油站
                showDialog();
                map.put("token", SPUtils.get(mContext, "token", ""));
                map.put("deviceId",CommonUtils.getUUID(mContext));
                map.put("card_ids",cardIds);
                // Requires a first argument; the bind button passes the selected station id.
                map.put("oil_station_id", ""+params[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String bindjson=JsonUtil.objectToJson(withoutToken(map));
                BLogUtils.e(TAG,"oliCardBindJson="+bindjson);
                basePath= "https://api.fleet-service.example/api/oilCard/card/bindOilStation.htm";
                break;
            default:
                // An unrecognised type returns here, before any dialog is shown or any request is
                // sent.
                return;
        }
        OkHttpUtils mOkHttpUtils=new OkHttpUtils();
        // type is passed as the request code, so httpCallBack's switch receives the same number
        // that chose the branch above. The cast to Activity holds because mContext is this
        // activity.
        mOkHttpUtils.postFormContext(""+type, basePath, map, files, type, httpCallBack,mContext, (Activity) mContext);
    }
    //日志用参数副本，不含登录令牌
    private HashMap<String, Object> withoutToken(HashMap<String, Object> map){
        // Copies the map before removing the token, so the map actually posted still carries it.
        HashMap<String, Object> logMap = new HashMap<String, Object>(map);
        logMap.remove("token");
        return logMap;
    }
    OkHttpUtils.HttpCallBack httpCallBack=new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode){
                case 2526://请求油卡列表
                    disDialog();
                    BLogUtils.e(TAG,"oliCardListSuccess="+result.toString());
                    // Ends any pull-down refresh animation before parsing, whether or not the
                    // response succeeds.
                    if(swipeLayout!=null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    //解析json数据
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        // A state of 200 means success. Any other state shows the server's msg
                        // field in a toast, and the current list stays as it was.
                        if(jsonObject.getInt("state")==200){
                            JSONObject datas=jsonObject.getJSONObject("datas");
                            // The shared list is cleared and then refilled in place. A null parse
                            // result leaves it empty, and the adapter then shows the empty view.
                            mList.clear();
                            ArrayList<OliCardData> cardList=new ArrayList<>();
                            cardList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), OliCardData.class);
                            if(cardList!=null) {
                                mList.addAll(cardList);
                            }
                            // When exactly one card comes back, it is ticked automatically so the
                            // user can press the choose button straight away.
                            if(mList.size()==1){//只有一个油卡，自动选中
                                mList.get(0).setCheck(true);
                            }
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            swipeLayout.setEnableLoadMore(false);
                        }else {
                            ToastUtils.show(mContext, ""+jsonObject.getString("msg"), 1000);
                        }
                    }catch (Exception e){
                        BLogUtils.e(TAG,"oliCardList exception="+e.getMessage());
                    }
                    break;
                case 2530://获取可绑定加油站
                    disDialog();
                    BLogUtils.e(TAG,"OliStationListSuccess="+result.toString());
                    //解析json数据
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        if(jsonObject.getInt("state")==200){
                            JSONObject datas=jsonObject.getJSONObject("datas");
                            mStationList.clear();
                            ArrayList<OliStationData> list=new ArrayList<>();
                            list = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), OliStationData.class);
                            if(list!=null) {
                                mStationList.addAll(list);
                            }
                            mStationAdapter.setNewData(mStationList);
                            // Clears the subsidy figure left from any earlier station choice,
                            // because no station has been picked from this new list yet.
                            subsidyTotal.setText("-");
                        }else {
                            ToastUtils.show(mContext, ""+jsonObject.getString("msg"), 1000);
                        }
                    }catch (Exception e){
                        BLogUtils.e(TAG,"oliStationList exception="+e.getMessage());
                    }
                    break;
                case 2539://绑定加油站
                    disDialog();
                    BLogUtils.e(TAG,"oliCardBindSuccess="+result.toString());
                    //解析json数据
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        if(jsonObject.getInt("state")==200){
                            // On success the panel is hidden, the server message is shown and the
                            // activity finishes. On failure the panel stays open so the user can
                            // pick again.
                            stationLayout.setVisibility(View.GONE);
                            ToastUtils.show(mContext, ""+jsonObject.getString("msg"), 1500);
                            finish();
                        }else {
                            ToastUtils.show(mContext, ""+jsonObject.getString("msg"), 1000);
                        }
                    }catch (Exception e){
                        BLogUtils.e(TAG,"oliCardBind exception="+e.getMessage());
                    }
                    break;
                // doRequest in this class never sends 1202. The case handles login responses that
                // arrive through this callback, which is also handed to
                // UserLoginUtil.dealWithError, and it saves them with saveLoginInfo.
                case 1202://用户登录
                    BLogUtils.e(TAG,"LoginSuccess="+result.toString());
                    //解析json数据
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        if(jsonObject.getInt("state")==200){
                            UserLoginUtil.saveLoginInfo(mContext, result);
                        }else if(jsonObject.getString("msg").contains("TimeOut")){
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        }else {
                            ToastUtils.show(mContext, ""+jsonObject.getString("msg"), 1000);
                        }
                    }catch (JSONException e){
                        BLogUtils.e(TAG,"login exception="+e.getMessage());
                    }
                    break;
            }

        }

        @Override
        public void onError(int requestCode, String error, int errorCode) {
            // The error path stops the refresh animation and closes the loading dialog so the
            // screen does not stay busy. It then hands the failure to UserLoginUtil.dealWithError
            // along with this activity and the shared callback.
            super.onError(requestCode, error, errorCode);
            if(swipeLayout!=null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG,"requestFailed="+(error==null?"":error.toString())+",requestCode="+requestCode+"errorCode"+","+errorCode);
            UserLoginUtil.dealWithError(OliCardBindStationActivity.this,mContext,requestCode,error,errorCode,httpCallBack);
        }
    };
    private void showCardStationDialog(String station_name){
        // The station name is placed inside 【】 in the notice text, and the dialog has a single
        // button that only dismisses it.
        String tip="该油卡仅限在【"+station_name+"】使用";
        alertView = new AlertView("温馨提示", ""+tip,
                null,
                new String[]{"我知道了"},
                null, mContext, AlertView.Style.Alert,
                new com.bigkoo.alertview.OnItemClickListener() {
                    public void onItemClick(Object o, int position) {
                        switch (position){
                            case 0://我知道了
                                alertView.dismissImmediately();
                                break;
                        }
                    }
                });
        alertView.show();
    }
    /**
     * 高德定位
     ***/
    public AMapLocationClient mLocationClient=null;
    public AMapLocationClientOption mLocationOption=null;
    //初始化高德定位
    public void initGaoDeLocation(){
        try {
            // Both privacy calls run before the client is constructed, because the location SDK's
            // privacy check expects them to be set first.
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);//设置是否已获得用户同意
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);// 设置是否已包含高德隐私政策并弹窗展示给用户
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔，单位毫秒
            mLocationOption.setInterval(GaoDeConstants.gatherInterval);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(false);
            //给定位客户端对象设置定位参数
            if(mLocationClient!=null){
                mLocationClient.setLocationOption(mLocationOption);
                // Stopping and then starting makes the client run with the options just set. The
                // startLocation() call after this block only starts the client if it is not
                // already running.
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
            startLocation();
        }catch (Exception e){
            BLogUtils.e(TAG,"initGaoDeLocation exception="+e.getMessage());
        }
    }
    //声明定位回调监听器
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Model.latitude=amapLocation.getLatitude();
                    Model.longitude=amapLocation.getLongitude();
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    BLogUtils.e(TAG,"location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * 开始定位
     */
    public void startLocation(){
        if(mLocationClient!=null&&!mLocationClient.isStarted()){
            mLocationClient.startLocation();
        }
    }
    /**
     * 停止定位
     */
    public void stopLocation(){
        if(mLocationClient!=null&&mLocationClient.isStarted()){
            mLocationClient.stopLocation();
        }
    }
    /**
     * 销毁定位
     */
    public void destroyLocation(){
        if(mLocationClient!=null){
            mLocationClient.onDestroy();
        }
    }
    private boolean getPermission(){
        boolean flag=false;
        // Location counts as granted only when both the coarse and the fine permission are held.
        if(XXPermissions.isGrantedPermissions(mContext,"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION")){
            flag=true;
        }else {
            XXPermissions.with(mContext)
                    .permission("android.permission.ACCESS_COARSE_LOCATION")
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Location starts only when every requested permission is granted; a
                            // partial grant is only logged.
                            if (all) {
                                BLogUtils.e(TAG,"用户同意了全部定位权限");
                                initGaoDeLocation();//初始化高德定位
                            } else {
                                BLogUtils.e(TAG,"用户同意了部分定位权限");
                            }
                        }
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                BLogUtils.e(TAG,"用户永久拒绝了定位权限");
                                // alertView is shared with the map and station dialogs, so if any
                                // of them is showing, no second dialog is stacked on it.
                                if(alertView!=null&&alertView.isShowing()){
                                    return;
                                }
                                String tip="";
                                tip+="请点击【去设置】按钮后，在\n【权限管理】中打开定位权限后\n才可以进行后续操作，是否去\n设置？";
                                alertView = new AlertView("温馨提示", ""+tip,
                                        null,
                                        new String[]{"取消", "去设置"},
                                        null, mContext, AlertView.Style.Alert,
                                        new com.bigkoo.alertview.OnItemClickListener() {
                                            public void onItemClick(Object o, int position) {
                                                switch (position){
                                                    // Index 1 is the "去设置" (go to settings) button,
                                                    // which opens the system permission page. Index 0,
                                                    // the cancel button, has no case here.
                                                    case 1://去设置
                                                        //跳转权限设置页面
                                                        XXPermissions.startPermissionActivity(mContext,"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION");
                                                        break;
                                                }
                                            }
                                        });
                                alertView.show();
                            } else {
                                BLogUtils.e(TAG,"获取定位权限失败");
                            }
                        }
                    });
            // Returns false while the request is still pending; the grant callback starts location
            // later if the user allows it.
            flag=false;
        }
        return flag;
    }
    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings and stops location updates.
        if(unbinder!=null) {
            unbinder.unbind();
        }
        stopLocation();//停止定位
    }
    @Override
    public void onClickable(int options) {

    }
    /**
     * 显示加载提示
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }
    /**
     * 关闭提示
     */
    public void disDialog() {
        // Network callbacks can arrive after the activity is destroyed, so dismissing is skipped
        // in that case.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Starts page timing under TAG. It pairs with onPageEnd in onPause, so both must use the
        // same name.
        MobclickAgent.onPageStart(TAG); //统计页面开始
        MobclickAgent.onResume(this);
        BLogUtils.e(TAG,"onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); //统计页面结束
        MobclickAgent.onPause(this);
        // Closes any loading dialog when the page leaves the foreground.
        disDialog();
    }
}
