/*
 * Shows a paged, filterable list of inquiry forms for a carrier and lets the user submit a price
 * quote on one of them. doRequest builds form posts for two request codes, and httpCallBack parses
 * the replies, updating mList, the adapter, the paging offset and the refresh layout's load-more
 * switch. The adapter binds each InquiryData row, deriving its status and countdown from the
 * shared Model.currentTime, and its click handlers store the tapped row in currentData, which the
 * quote request and the navigation sheet later read. Filters are read from the views and fields at
 * request time, so every filter change resets offset to 0 before requesting again.
 */
package com.dorbelia.tma.tjyf.mydiscover.inquirylist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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

import cn.greenrobot.eventbus.EventBus;

import com.allen.library.SuperTextView;
import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.alertview.AlertView;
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
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.carlist.UploadOtherPicActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * ClassName: InquiryListActivity
 * Description: 询价单列表
 */
public class InquiryListActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name reported to MobclickAgent in onResume and
     * onPause.
     */
    private static final String TAG = InquiryListActivity.class.getSimpleName();

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private Context mContext;
    private View emptyView;
    private TextView emptyTip;
    private Unbinder unbinder;
    /**
     * Backing list handed to the adapter at construction. It is cleared and refilled only when a
     * first page (offset 0) arrives.
     */
    private ArrayList<InquiryData> mList = new ArrayList<>();
    /**
     * The row the user last acted on. The map, navigation and bid handlers set it, and the quote
     * request (code 1746) reads its id, valuation method and quotation id. It starts as an empty
     * instance rather than null.
     */
    private InquiryData currentData = new InquiryData();
    @BindView(R.id.goodsSearchLayout)
    LinearLayout goodsSearchLayout;
    @BindView(R.id.numberSearchLayout)
    LinearLayout numberSearchLayout;
    @BindView(R.id.numberSearch)
    ClearEditText numberSearch;
    @BindView(R.id.goodsBtnSearch)
    TextView goodsBtnSearch;
    @BindView(R.id.goodsSearchOrigin)
    ClearEditText goodsSearchOrigin;
    @BindView(R.id.goodsSearchDestination)
    ClearEditText goodsSearchDestination;
    @BindView(R.id.goodsBtnSwitch)
    ImageView goodsBtnSwitch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.btnState)
    TextView btnState;
    private Intent mIntent;
    @BindView(R.id.bidLayout)
    LinearLayout bidLayout;
    @BindView(R.id.name)
    SuperTextView name;
    @BindView(R.id.phone)
    SuperTextView phone;
    @BindView(R.id.price)
    ClearEditText price;
    @BindView(R.id.priceTip)
    TextView priceTip;
    @BindView(R.id.remarks)
    ClearEditText remarks;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    /**
     * Start index of the next page to fetch. Each successful list reply advances it by limit, and
     * every refresh, search or filter change sets it back to 0.
     */
    private int offset = 0;
    /**
     * Page size sent with every list request.
     */
    private int limit = 10;
    AlertView alertView;
    /**
     * Shared by btnNavigation, showMapDialog and showMapLineDialog. Each call replaces it, and the
     * listeners dismiss through this field, so it always refers to the most recently built sheet.
     */
    AlertView mapAlertView;
    @BindView(R.id.gifView)
    GifImageView gifView;

    /**
     * Throttle key used by onEvent, kept apart from the view ids used as keys elsewhere.
     */
    private final int REFRESH_INTERCEPT = 10011;

    /**
     * Status filter sent as "state". The value -1 means the parameter is omitted. switchState sets
     * it to 0, 1 or 2.
     */
    private int state = -1;
    /**
     * Participation filter. The value -1 omits the parameter; switchState sets it to 1 for the
     * "我参与的" option.
     */
    private int carrier_if_offer = -1;

    /**
     * 接受消息
     *
     * @param event
     */
    public void onEvent(MessageEvent event) {
        // Only events of type 1 are handled; all other types are ignored.
        switch (event.getType()) {
            case 1:
                // When the helper reports a repeated request under REFRESH_INTERCEPT, the rebind
                // is skipped, which limits how often a burst of events redraws the list.
                if (DataReqInterceptUtils.isFastDoubleRequest(REFRESH_INTERCEPT)) {
                    return;
                }
                // Rebinding makes convert recompute every visible countdown from
                // Model.currentTime. Nothing is rebound while the list is empty.
                if (null != mAdapter && mList != null && mList.size() > 0) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_inquiry_list_layout);
        // Views must be bound here, before initValues touches toolbar, recycler or the search
        // fields.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_inquiry_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The isRegistered check keeps a repeated initValues call from registering the activity a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The recycler and the empty view must be set up before the first request's reply reaches
        // the adapter.
        initRecycleView();
        // Limits the bid price field to two decimal places while the user types.
        setNumDigit(price, 2);

        offset = 0;
        // Loads the first page with the initial filters: empty search fields, state -1 and
        // carrier_if_offer -1.
        doRequest(1745);
    }

    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // The row count can change without the recycler's own size changing, so a fixed size is
        // declared.
        recycler.setHasFixedSize(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_bg));
        addEmptyView();

        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Load-more stays off until a reply shows that more rows exist than have been loaded.
        swipeLayout.setEnableLoadMore(false);
        // The list content is disabled during refresh and load-more, so rows cannot be tapped
        // while offset and the data are being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from the first page.
                offset = 0;
                doRequest(1745);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps offset as is, because the previous successful reply already
                // advanced it to the next page.
                doRequest(1745);
            }
        });

    }

    private void addEmptyView() {
        // The view is inflated without a parent, so its layout params are set explicitly to make
        // it fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams minParames = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(minParames);
        // The adapter shows this view in place of rows whenever its data is empty, for example
        // after a reply with total 0.
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void doRequest(final int requestCode, Object... params) {
        String paramsPath = null;
        paramsPath = "https://www.freight.example";
        HashMap<String, Object> mHeaderParams = new HashMap<String, Object>();
        HashMap<String, Object> mParams = new HashMap<String, Object>();
        ArrayList paramsList = new ArrayList<>();
        // Only codes 1745 (list) and 1746 (quote) build a request; any other code posts nothing.
        switch (requestCode) {
            case 1745://询价单列表
                // Every request opens the progress dialog first; onSuccess and onError each close
                // it again through disDialog.
                showDialog();
                mParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mParams.put("deviceId", CommonUtils.getUUID(mContext));
                mParams.put("offset", offset);
                mParams.put("limit", limit);
                mParams.put("sort", "start_time");
                mParams.put("order", "desc");
                // Each search field is sent only when it is non-empty, so a blank field means no
                // filter on that column.
                if (!StringUtils.isEmpty(numberSearch.getText().toString()))
                    mParams.put("id", "" + numberSearch.getText().toString());
                if (!StringUtils.isEmpty(goodsSearchOrigin.getText().toString()))
                    mParams.put("loading_place", "" + goodsSearchOrigin.getText().toString());
                if (!StringUtils.isEmpty(goodsSearchDestination.getText().toString()))
                    mParams.put("destination", "" + goodsSearchDestination.getText().toString());
                // Sentinel -1 filters are left out entirely instead of being sent as -1.
                if (state != -1)
                    mParams.put("state", state);
                if (carrier_if_offer != -1)
                    mParams.put("carrier_if_offer", carrier_if_offer);
                mParams.put("yywl_type", "logistics");
                mParams.put("yywl_source", "android");
                mParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                HashMap<String, Object> logParamsEx = new HashMap<String, Object>(mParams);
                logParamsEx.remove("token");
                String stringParamsEx = JsonUtil.objectToJson(logParamsEx);
                BLogUtils.e(TAG, "inquiryListJson=" + stringParamsEx);
                OkHttpUtils http = new OkHttpUtils();
                // The request code serves both as the call's tag string and as the code handed
                // back to httpCallBack, which branches on it.
                http.postFormContext("" + requestCode,
                        paramsPath + "/api/quickInquiry/queryCarrierInquiryFormList.htm",
                        mParams,
                        paramsList,
                        requestCode,
                        httpCallBack,
                        mContext,
                        this
                );
                break;
            case 1746://报价
                showDialog();
                mParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mParams.put("deviceId", CommonUtils.getUUID(mContext));
                // The id, valuation method and quotation id all come from the row stored by the
                // bid button's click handler.
                mParams.put("id", currentData.getId());
                // The price text has already been checked by onClick for two decimals and a range
                // of 0 to 100000, both exclusive, before this code is requested.
                mParams.put("last_offer", price.getText().toString());
                mParams.put("valuation_method", currentData.getValuation_method());
                mParams.put("type", "carrier");
                mParams.put("quote_name", name.getRightString());
                mParams.put("quote_phone", phone.getRightString());
                // quotation_id is sent only when the row carries one, which is also the case the
                // list marks as already quoted.
                if (!StringUtils.isEmpty(currentData.getQuotation_id()))
                    mParams.put("quotation_id", currentData.getQuotation_id());
                mParams.put("offer_remark", remarks.getText().toString());
                mParams.put("yywl_type", "logistics");
                mParams.put("yywl_source", "android");
                mParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                HashMap<String, Object> logParams = new HashMap<String, Object>(mParams);
                logParams.remove("token");
                String stringParams = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "quotedPriceJson=" + stringParams);
                OkHttpUtils httpOut = new OkHttpUtils();
                httpOut.postFormContext("" + requestCode,
                        paramsPath + "/api/qutation/quotedPrice.htm",
                        mParams,
                        paramsList,
                        requestCode,
                        httpCallBack,
                        mContext,
                        this
                );
                break;
        }
    }

    /**
     * A single callback serves all requests; it branches on the echoed request code.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            JSONObject object;
            Exception e;
            switch (requestCode) {
                // doRequest never issues this code. The branch saves the login info when state is
                // 200, shows a fixed timeout toast when msg contains "TimeOut", and otherwise
                // shows the server message.
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        object = new JSONObject(response);
                        int code = object.getInt("state");
                        if (code == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else if (object.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                    } catch (JSONException e2) {
                        e = e2;
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1745://询价单列表
                    disDialog();
                    BLogUtils.e(TAG, "inquiryListSuccess=" + response.toString());
                    // Refresh and load-more are finished before parsing, so the spinner stops even
                    // when parsing throws.
                    if (null != swipeLayout) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        object = new JSONObject(response.toString());
                        int code = object.getInt("state");
                        if (code == 200) {
                            JSONObject datas = object.getJSONObject("datas");
                            int total = datas.getInt("total");
                            ArrayList<InquiryData> mDataList = new ArrayList<InquiryData>();
                            // An empty result clears the list, shows the empty view and turns
                            // load-more off in both the adapter and the refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > (offset + limit)) {
                                if (offset == 0)
                                    mList.clear();
                                mDataList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), InquiryData.class);
                                // A first page replaces the adapter's data; later pages are
                                // appended to what is already shown.
                                if (offset == 0) {
                                    mList.addAll(mDataList);
                                    mAdapter.replaceData(mDataList);
                                } else
                                    mAdapter.addData(mDataList);
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                // The offset is advanced only after the rows have been applied, so
                                // a failed parse leaves it unchanged for a retry.
                                offset = offset + limit;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                if (offset == 0)
                                    mList.clear();
                                mDataList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), InquiryData.class);
                                if (offset == 0) {
                                    mList.addAll(mDataList);
                                    mAdapter.replaceData(mDataList);
                                } else
                                    mAdapter.addData(mDataList);
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                // Offset moves past the end here too. It is harmless because
                                // load-more is now disabled and the next refresh resets it.
                                offset = offset + limit;
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e3) {
                        e = e3;
                        BLogUtils.e(TAG, "inquiryList exception=" + e.getMessage());
                    }
                    break;
                case 1746://报价
                    disDialog();
                    BLogUtils.e(TAG, "quotedPriceSuccess=" + response.toString());
                    try {
                        object = new JSONObject(response.toString());
                        int code = object.getInt("state");
                        // After a successful quote, the bid panel closes and the list reloads from
                        // the first page, so the row shows the new last offer.
                        if (code == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                            bidLayout.setVisibility(View.GONE);
                            offset = 0;
                            doRequest(1745);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (Exception e4) {
                        e = e4;
                        BLogUtils.e(TAG, "quotedPrice exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            // On failure the spinner and dialog are stopped first. The error is then handed,
            // together with this callback, to UserLoginUtil.dealWithError.
            super.onError(requestCode, msg, errorCode);
            if (null != swipeLayout) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(InquiryListActivity.this, mContext, requestCode, msg, errorCode, httpCallBack);
        }
    };

    /**
     * convert runs each time a row is bound, including on every notifyDataSetChanged. The click
     * listeners are therefore set again on each bind and always capture the row currently shown in
     * that holder.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<InquiryData, BaseViewHolder>(R.layout.item_inquiry_layout, mList) {
        @Override
        protected void convert(BaseViewHolder holder, final InquiryData inquiryData) {

            LinearLayout rootView = holder.getView(R.id.root_view);
            TextView number = holder.getView(R.id.number);
            TextView state = holder.getView(R.id.state);
            TextView conveyanceMode = holder.getView(R.id.conveyanceMode);
            TextView priceMode = holder.getView(R.id.priceMode);
            TextView transportationMode = holder.getView(R.id.transportationMode);
            TextView valuationMethod = holder.getView(R.id.valuationMethod);
            TextView dealPrice = holder.getView(R.id.dealPrice);
            TextView loading_address_area = holder.getView(R.id.loading_address_area);
            TextView destination_address_area = holder.getView(R.id.destination_address_area);
            TextView distance = holder.getView(R.id.distance);
            TextView btnNavigation = holder.getView(R.id.btnNavigation);
            TextView btnMap = holder.getView(R.id.btnMap);
            TextView goodsName = holder.getView(R.id.goodsName);
            TextView freightVolume = holder.getView(R.id.freightVolume);
            TextView specialRemark = holder.getView(R.id.specialRemark);
            LinearLayout seeFileLayout = holder.getView(R.id.seeFileLayout);
            TextView seeFile = holder.getView(R.id.seeFile);
            TextView issureTime = holder.getView(R.id.issureTime);
            TextView isInquire = holder.getView(R.id.isInquire);
            TextView inquirePrice = holder.getView(R.id.inquirePrice);

            TextView time_tip = holder.getView(R.id.time_tip);
            TextView time = holder.getView(R.id.time);
            TextView btnBid = holder.getView(R.id.btnBid);

            String formatDistance = "";
            String formatValuationMethod = "";
            String strValuationMethod = "";
            // Valuation method "0" means a price per ton and "1" a price per vehicle. Any other
            // value leaves the unit empty, and the same unit is appended to the last offer and
            // deal price below.
            if ("0".equals(inquiryData.getValuation_method()))
                strValuationMethod = "元/吨";
            else if ("1".equals(inquiryData.getValuation_method()))
                strValuationMethod = "元/车";
            formatValuationMethod = strValuationMethod;
            valuationMethod.setText("" + formatValuationMethod);

            String strConveyanceMode = inquiryData.getConveyance_mode();
            // Each digit code becomes a transport name and commas become "+". For example, "1,3"
            // is shown as "海运+汽运".
            strConveyanceMode = strConveyanceMode.replaceAll("1", "海运").replaceAll("2", "河运").replaceAll("3", "汽运").replaceAll(",", "+");
            conveyanceMode.setText("" + strConveyanceMode);

            String strPriceMode = "不含税";
            // Only price_mode 2 counts as tax-included; every other value is shown as
            // tax-excluded.
            if (inquiryData.getPrice_mode() == 2) {
                strPriceMode = "含税";
            }
            priceMode.setText(strPriceMode);

            String strTransportationMode = "零担货运";
            // Only transportation_mode 1 means full load; every other value is shown as
            // less-than-load freight.
            if (inquiryData.getTransportation_mode() == 1) {
                strTransportationMode = "整车/整船";
            }
            transportationMode.setText(strTransportationMode);

            // formatStr shows "-" in place of an empty value.
            number.setText("询价单号：" + formatStr("" + inquiryData.getId(), "-"));
            loading_address_area.setText(formatStr("" + inquiryData.getLoading_place(), "-"));
            destination_address_area.setText(formatStr("" + inquiryData.getDestination(), "-"));
            distance.setText(formatStr("" + inquiryData.getKilometers(), "-"));
            goodsName.setText(formatStr("" + inquiryData.getGoods_type(), "-"));

            float freightV = inquiryData.getFreight_volume();
            int freightType = inquiryData.getFreight_volume_type();
            String strFreightType = "";
            if (freightType == 1)
                strFreightType = "吨";
            else if (freightType == 2)
                strFreightType = "车";
            // A volume of 0 or less shows a dash before the unit. For example, 0 with type 1 gives
            // "-吨", while 12.5 with type 1 gives "12.5吨".
            String strFreight = "" + "-" + strFreightType;
            if (freightV > 0)
                strFreight = "" + freightV + strFreightType;
            freightVolume.setText(strFreight);

            specialRemark.setText(formatStr("" + inquiryData.getDescription(), "-"));
            issureTime.setText(formatStr("" + inquiryData.getStart_time(), "-"));
            // The attachment row appears only when the row has an image value.
            seeFileLayout.setVisibility(StringUtils.isEmpty(inquiryData.getImage()) ? View.GONE : View.VISIBLE);
            long createTime = TimeUtils.parseStringToMillis(inquiryData.getStart_time());
            long endTime = TimeUtils.parseStringToMillis(inquiryData.getEnd_time());
            long deadline = TimeUtils.parseStringToMillis(inquiryData.getDeadline());
            long currentTime = Model.currentTime;
            // Milliseconds left until end_time, measured against the shared Model.currentTime
            // rather than the device clock.
            long endLastTimeEx = endTime - Model.currentTime;//截止时间倒计时
            long currentTime1 = Model.currentTime;
            // Milliseconds left until publicity_end_time. While this is still positive, the
            // inquiry is in its preparation phase.
            long beginLastTimeEx = TimeUtils.parseStringToMillis(inquiryData.getPublicity_end_time()) - Model.currentTime;//开始时间倒计时

            // The division by 1000 truncates, so at least one whole second must remain. For
            // example, 1500 ms left gives 1, so the row shows "准备中", while 900 ms gives 0 and the
            // end-time check decides instead.
            if ((beginLastTimeEx / (1000)) > 0)
                state.setText("准备中");
            else
                state.setText((endLastTimeEx / (1000)) > 0 ? "询价中" : "已结束");

            // A non-empty quotation_id marks the row as already quoted by this user and shows the
            // last offer.
            if (!StringUtils.isEmpty(inquiryData.getQuotation_id())) {
                isInquire.setText("是");
                inquirePrice.setText("您的上次报价为：" + inquiryData.getLast_offer() + strValuationMethod);
                // The deal price is shown only when sign is 1, if_display_remark is 2 and remark
                // is non-empty. The remark text itself is shown as the price.
                if (inquiryData.getSign() == 1) {//成交状态
                    if (inquiryData.getIf_display_remark() == 2) {
                        if (!StringUtils.isEmpty(inquiryData.getRemark()) && !StringUtils.isEmpty(inquiryData.getQuotation_id())) {
                            dealPrice.setText("成交价格为:" + formatStr(inquiryData.getRemark(), "-")+strValuationMethod);
                            dealPrice.setVisibility(View.VISIBLE);
                        } else {
                            dealPrice.setVisibility(View.GONE);
                        }
                    } else {
                        dealPrice.setVisibility(View.GONE);
                    }
                } else {
                    dealPrice.setVisibility(View.GONE);
                }
            } else {
                isInquire.setText("否");
                inquirePrice.setText("");
                dealPrice.setVisibility(View.GONE);
            }

            //判断是否有权限
            boolean isHavePower = CommonUtils.hasAuthority(mContext, "/api/qutation/quotedPrice");
            // A sign of 2 forces the ended branch whatever the times say. The preparation check
            // runs before the inquiry check, matching the status text above.
            if (((beginLastTimeEx / (1000)) > 0) && inquiryData.getSign() != 2) {//准备中，没有结束
                time_tip.setText("询价准备倒计时:");
                time.setText("" + TimeUtils.timeToHourString(beginLastTimeEx));
                btnBid.setVisibility(isHavePower ? View.VISIBLE : View.GONE);
            } else if (((endLastTimeEx / (1000)) > 0) && inquiryData.getSign() != 2) {//询价中
                time_tip.setText("询价截止倒计时:");
                time.setText("" + TimeUtils.timeToHourString(endLastTimeEx));
                btnBid.setVisibility(isHavePower ? View.VISIBLE : View.GONE);
            } else {//已结束
                time_tip.setText("询价截止倒计时:");
                time.setText("-");
                btnBid.setVisibility(View.GONE);
            }

            // The map and navigation buttons appear only when both geocode strings are non-empty,
            // because their handlers split both strings.
            boolean startGeocode = !StringUtils.isEmpty(inquiryData.getStart_total_address_geocode());
            boolean endGeocode = !StringUtils.isEmpty(inquiryData.getEnd_total_address_geocode());
            if (startGeocode && endGeocode) {
                btnMap.setVisibility(View.VISIBLE);
            } else {
                btnMap.setVisibility(View.GONE);
            }
            btnMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                        return;
                    }
                    // The tapped row is stored before use, so later sheets and requests act on
                    // this row.
                    currentData = inquiryData;
                    String start_total_address_geocode = currentData.getStart_total_address_geocode();
                    String end_total_address_geocode = currentData.getEnd_total_address_geocode();
                    String[] startSplit = start_total_address_geocode.split(",");
                    String[] endSplit = end_total_address_geocode.split(",");

                    // Each geocode string is split on a comma. The second part is passed as
                    // LatLonPoint's latitude and the first as its longitude.
                    LatLonPoint startPoint = new LatLonPoint(Double.parseDouble(startSplit[1]), Double.parseDouble(startSplit[0]));
                    LatLonPoint endPoint = new LatLonPoint(Double.parseDouble(endSplit[1]), Double.parseDouble(endSplit[0]));
                    showMapLineDialog(startPoint, endPoint, inquiryData.getLoading_place(), inquiryData.getDestination());
                }
            });
            // Navigation follows the map button's visibility, so it too requires both geocodes.
            btnNavigation.setVisibility(btnMap.getVisibility());
            btnNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // btnNavigation reads the geocodes from currentData, so the row must be stored
                    // before the call.
                    currentData = inquiryData;
                    btnNavigation(inquiryData.getLoading_place(), inquiryData.getDestination());
                }
            });
            seeFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                        return;
                    }
                    if (!StringUtils.isEmpty(inquiryData.getImage())) {
                        // The attachment screen opens read-only (isEnable false), with the image
                        // value as photoUrl.
                        mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                        mIntent.putExtra("photoUrl", inquiryData.getImage());
                        mIntent.putExtra("type", "inquiryFile");
                        mIntent.putExtra("isEnable", false);
                        startActivity(mIntent);
                    } else {
                        ToastUtils.show(mContext, "暂无附件信息", 1500);
                    }

                }
            });
            btnBid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                        return;
                    }
                    // beginLastTimeEx was captured when the row was bound, so this check uses the
                    // remaining time as of the last rebind, not as of the tap.
                    if ((beginLastTimeEx / (1000)) > 0) {//准备中，没有结束
                        ToastUtils.show(mContext, "询价准备中，请稍后报价", 1500);
                        return;
                    }
                    // Company name and phone come from the global user data and fill the read-only
                    // fields of the bid panel. If either is empty, the panel stays closed.
                    String companyName = formatStr(Model.mUserData.getVcompany().getCompany_name(), "");
                    String formatPhone = formatStr(Model.mUserData.getPhone(), "");
                    name.setRightString(companyName);
                    phone.setRightString(formatPhone);
                    if (StringUtils.isEmpty(companyName) || StringUtils.isEmpty(formatPhone)) {
                        ToastUtils.show(mContext, "个人信息获取失败，请退出重试", 1500);
                        return;
                    }

                    // Inputs left over from an earlier row are cleared before the panel is reused
                    // for this row.
                    price.setText("");
                    remarks.setText("");
                    currentData = inquiryData;

                    // The unit text here carries parentheses, which makes it different from the
                    // list's unit text.
                    String strValuationMethod = "";
                    if ("0".equals(inquiryData.getValuation_method()))
                        strValuationMethod = "(元/吨)";
                    else if ("1".equals(inquiryData.getValuation_method()))
                        strValuationMethod = "(元/车)";
                    priceTip.setText("承运单价" + strValuationMethod);
                    bidLayout.setVisibility(View.VISIBLE);
                }
            });

        }
    };

    /**
     * Builds a sheet where the user picks the loading or unloading place. The chosen address and
     * parsed point go into mapAddress and mapLatLonPoint, which showMapDialog then reads. Both
     * geocodes are taken from currentData, not from the arguments.
     */
    private void btnNavigation(String loadingPlace, String acceptPlace) {
        String start_total_address_geocode = currentData.getStart_total_address_geocode();
        String end_total_address_geocode = currentData.getEnd_total_address_geocode();
        final String finalStartAddress = loadingPlace;
        final String finalEndAddress = acceptPlace;
        final String[] startSplit = start_total_address_geocode.split(",");
        final String[] endSplit = end_total_address_geocode.split(",");
        mapAlertView = new AlertView("请选择导航的地点", null, "取消", null, new String[]{"装货地", "卸货地"}, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                /*点击事件回调方法*/
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    // Position -1 is the sheet's cancel button; the sheet is dismissed without
                    // further action.
                    case -1://取消
                        mapAlertView.dismissImmediately();
                        break;
                    case 0://装货地
                        mapAlertView.dismissImmediately();
                        // The address is stored before the point, so showMapDialog receives both
                        // values as a pair.
                        mapAddress = finalStartAddress;
                        if (startSplit.length > 0) {
                            mapLatLonPoint = new LatLonPoint(Double.parseDouble(startSplit[1]), Double.parseDouble(startSplit[0]));
                            showMapDialog();
                        } else
                            ToastUtils.show(mContext, "地图坐标获取失败,请稍后重试", 1500);
                        break;
                    case 1://卸货地
                        mapAlertView.dismissImmediately();
                        mapAddress = finalEndAddress;
                        if (endSplit.length > 0) {
                            mapLatLonPoint = new LatLonPoint(Double.parseDouble(endSplit[1]), Double.parseDouble(endSplit[0]));
                            showMapDialog();
                        } else
                            ToastUtils.show(mContext, "地图坐标获取失败,请稍后重试", 1500);
                        break;
                    // Position 2 lies beyond the two listed items and only dismisses the sheet.
                    case 2:
                        mapAlertView.dismissImmediately();
                        break;
                }
            }
        });
        mapAlertView.show();
    }

    private LatLonPoint mapLatLonPoint;
    private String mapAddress = "";

    /**
     * Hands the single point and address stored by btnNavigation to one of two map helpers, so it
     * must only be called after those fields have been set.
     */
    public void showMapDialog() {
        mapAlertView = new AlertView("选择地图查看路线详情", null, "取消", null, new String[]{"高德地图", "百度地图"}, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                /*点击事件回调方法*/
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1://取消
                        mapAlertView.dismissImmediately();
                        break;
                    case 0:
                        mapAlertView.dismissImmediately();
                        // The first item sends the stored point and address to MapUtil.invokingGD;
                        // the second item sends them to invokingBD.
                        MapUtil.invokingGD(mContext, mapLatLonPoint, mapAddress);
                        break;
                    case 1:
                        mapAlertView.dismissImmediately();
                        MapUtil.invokingBD(mContext, mapLatLonPoint, mapAddress);
                        break;
                }
            }
        });
        mapAlertView.show();
    }

    /**
     * Works like showMapDialog but for a whole route. Both endpoints and addresses are captured
     * from the parameters rather than from fields, so a later sheet cannot change them.
     */
    public void showMapLineDialog(LatLonPoint startPoint, LatLonPoint endPoint, String startAddress, String endAddress) {
        mapAlertView = new AlertView("选择地图查看路线详情", null, "取消", null, new String[]{"高德地图", "百度地图"}, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                /*点击事件回调方法*/
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1://取消
                        mapAlertView.dismissImmediately();
                        break;
                    case 0:
                        mapAlertView.dismissImmediately();
                        MapUtil.invokingGD(mContext, startPoint, startAddress, endPoint, endAddress);
                        break;
                    case 1:
                        mapAlertView.dismissImmediately();
                        MapUtil.invokingBD(mContext, startPoint, startAddress, endPoint, endAddress);
                        break;
                }
            }
        });
        mapAlertView.show();
    }

    /**
     * Returns defaultStr whenever StringUtils.isEmpty reports str as empty, and str itself
     * otherwise.
     */
    private String formatStr(String str, String defaultStr) {
        String encrypt = StringUtils.isEmpty(str) ? defaultStr : str;
        return encrypt;
    }

    @OnClick({R.id.btnState, R.id.btnSearch, R.id.goodsBtnSwitch, R.id.goodsBtnSearch, R.id.btnCancel, R.id.btnConfirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goodsBtnSwitch:
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                break;
            case R.id.btnState:
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                switchState();
                break;
            case R.id.goodsBtnSearch:
            // Both search buttons share the goodsBtnSearch throttle key, so a tap on either soon
            // after the other is ignored.
            case R.id.btnSearch:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.goodsBtnSearch)) {
                    return;
                }
                // A new search always starts from the first page with the current field values.
                offset = 0;
                doRequest(1745);
                break;
            case R.id.btnCancel:
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                // Cancelling only hides the panel; its inputs are cleared the next time a bid
                // button opens it.
                bidLayout.setVisibility(View.GONE);
                break;
            case R.id.btnConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                String price_string = price.getText().toString();
                if (StringUtils.isEmpty(price_string)) {
                    ToastUtils.show(mContext, "请输入价格", 1500);
                    return;
                }
                // The price must pass the two-decimal check and lie strictly between 0 and 100000.
                // For example, "99999.99" is accepted, while "100000" and "0" are rejected.
                if (CommonUtils.isTwoDecimal(price_string) && Double.parseDouble(price_string) > 0 && Double.parseDouble(price_string) < 100000) {
                    doRequest(1746);
                } else {
                    ToastUtils.show(mContext, "请输入小于等于100000并且最多两位小数的合法价格", 1500);
                }
                break;
        }
    }


    /**
     * The sheet positions map to the (state, carrier_if_offer) pairs 0: (-1, -1), 1: (0, -1), 2:
     * (1, -1), 3: (2, -1) and 4: (-1, 1). Each choice also updates the button label and reloads
     * from offset 0.
     */
    private void switchState() {
        alertView = new AlertView("", null, "取消", null, new String[]{"全部", "准备中", "询价中", "已结束", "我参与的"}, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                /*点击事件回调方法*/
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1://取消
                        alertView.dismissImmediately();
                        break;
                    case 0:
                        alertView.dismissImmediately();
                        btnState.setText("全部");
                        state = -1;
                        carrier_if_offer = -1;
                        offset = 0;
                        doRequest(1745);
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        btnState.setText("准备中");
                        state = 0;
                        carrier_if_offer = -1;
                        offset = 0;
                        doRequest(1745);
                        break;
                    case 2:
                        alertView.dismissImmediately();
                        btnState.setText("询价中");
                        state = 1;
                        carrier_if_offer = -1;
                        offset = 0;
                        doRequest(1745);
                        break;
                    case 3:
                        alertView.dismissImmediately();
                        btnState.setText("已结束");
                        state = 2;
                        carrier_if_offer = -1;
                        offset = 0;
                        doRequest(1745);
                        break;
                    case 4:
                        alertView.dismissImmediately();
                        btnState.setText("我参与的");
                        state = -1;
                        carrier_if_offer = 1;
                        offset = 0;
                        doRequest(1745);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * The limit is enforced while the user types. setText inside onTextChanged calls this watcher
     * again on the shortened text, and each call moves the cursor to a fixed position.
     */
    public void setNumDigit(final ClearEditText editText, final int num) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Extra decimals are cut off. With num 2, "12.345" has 3 digits after the
                    // point, so it becomes "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > num) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + num + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor is placed after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a point. For example, "05" is cut back to
                // "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void onClickable(int isClickable) {

    }

    @Override
    public void releaseOnDestroy() {
        // Views are unbound and the EventBus registration from initValues is removed when the
        // activity is destroyed.
        if (null != unbinder) {
            unbinder.unbind();
        }

        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Replies can arrive after the activity has been destroyed, so in that case the dialog is
        // not touched.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported in pairs with onPause, both under TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }


}
