/*
 * Shows one bidding project's details and lets the carrier enter, submit or cancel a price for
 * each transport plan in it. A full detail load (request 1971) fills landBidData, winBidInfo and
 * mBidList. refreshData, refreshWinData and the two adapters then turn that state into views,
 * while each row's text watchers write typed prices and remarks back into the row objects. Each
 * submit tap validates those row objects, builds bidAddList and posts it all at once. Events of
 * type 1 run cutDownTime, which updates the countdown and the status text and may start a reload.
 * A silent status poll (1979) and a server-time fetch (2001) keep landBidData and
 * Model.currentTime current, so every time check uses server time rather than the device clock.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.LandBidAddData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.LandBidData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.LandBidInfoData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.LandBidMinPriceData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.PlanCarTypeData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.RemarkPicData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bound views exist only after initViews has called ButterKnife.bind, so initViews must run
 * before initValues and before any response or event handler that touches a view.
 */
public class LandBidNewDetailActivity extends BaseActivity {

    private final String TAG = LandBidNewDetailActivity.class.getSimpleName();
    private Context mContext;
    @BindView(R.id.bidBtn)
    TextView bidBtn;
    @BindView(R.id.cutDown_tip)
    TextView cutDownTip;
    @BindView(R.id.cutDown)
    TextView cutDown;
    @BindView(R.id.deadline_time)
    TextView deadlineTime;
    @BindView(R.id.btnBidRecord)
    TextView btnBidRecord;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Both extras are sent with the detail requests as "" + value, so a missing extra goes to the
     * server as the text "null".
     */
    private String id;
    private String if_sea;
    private Unbinder unbinder;
    /**
     * A full load replaces this object. A status poll in bidding or confirming state only patches
     * its state, time and batch fields.
     */
    private LandBidData landBidData = new LandBidData();
    /**
     * Holds one entry per transport plan, and the row watchers store the typed price and remark in
     * these entries. Field initialisers run in source order, so this list exists before
     * mBidAdapter is built from it.
     */
    private ArrayList<LandBidInfoData> mBidList = new ArrayList<>();
    private Intent mIntent;
    @BindView(R.id.bid_recycle)
    RecyclerView bidRecycle;
    @BindView(R.id.bidRounds)
    TextView bidRounds;
    @BindView(R.id.bid_evaluation_method)
    TextView bidEvaluationMethod;
    @BindView(R.id.serial_number)
    TextView serialNumber;
    @BindView(R.id.tender_company_name)
    TextView tenderCompanyName;
    @BindView(R.id.start_full_address)
    TextView startFullAddress;
    @BindView(R.id.end_full_address)
    TextView endFullAddress;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goodsWeight)
    TextView goodsWeight;
    @BindView(R.id.valuationMethod)
    TextView valuationMethod;
    @BindView(R.id.performance_time)
    TextView performanceTime;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.tender_requirements)
    RecyclerView tender_requirements;
    @BindView(R.id.tender_requirements_layout)
    LinearLayout tender_requirements_layout;
    /**
     * Declared before mRemarkPicAdapter, so that adapter starts with this list.
     */
    private ArrayList<RemarkPicData> requirementsList = new ArrayList<>();
    @BindView(R.id.winBidPrice)
    TextView winBidPrice;
    @BindView(R.id.winBidCarrier)
    TextView winBidCarrier;
    @BindView(R.id.winBidRemark)
    TextView winBidRemark;
    @BindView(R.id.winBidLayout)
    LinearLayout winBidLayout;
    @BindView(R.id.planCarType)
    TextView planCarType;
    /**
     * Winner data from the response's "obj" object. A response without "obj" leaves the previous
     * value in place.
     */
    private LandBidInfoData winBidInfo = new LandBidInfoData();
    /**
     * The freight discount text shown in every row. The value "无" hides that row tip.
     */
    private String serviceFeeTip = "无";
    /**
     * Non-empty only when this carrier won a plan. The row for the winning plan then shows this
     * value in place of its own price.
     */
    private String winPriceStr = "";
    /**
     * True only for project states 3, 4, 6 and 7. It is recomputed on each full load and in
     * refreshWinData.
     */
    private boolean isShowWinInfo = false;
    @BindView(R.id.shipper_price)
    TextView shipper_price;
    @BindView(R.id.winBidPriceLayout)
    LinearLayout winBidPriceLayout;
    @BindView(R.id.winBidCarrierLayout)
    LinearLayout winBidCarrierLayout;
    @BindView(R.id.winBidRemarkLayout)
    LinearLayout winBidRemarkLayout;
    @BindView(R.id.carrierFeeTip)
    TextView carrierFeeTip;
    private int maxQueryCount = 3;//限制查询次数
    private int queryTimeLimit = 3;//3秒查一次
    /**
     * Counts the detail reloads started after the deadline in the current round. refreshData
     * resets it to 0 when the batch changes.
     */
    private int currentQuentCount = 0;
    /**
     * The second offset within each 20-second window at which the background status poll runs.
     * getRandom sets it.
     */
    private int randomNum = 10;
    /**
     * Shared by the price watchers of all rows. Each bind sets it from the project's if_decimal,
     * so every row gets the same value.
     */
    private int numDigit = 0;
    /**
     * Rebuilt on each submit tap, then serialised into the offerListStr parameter of request 1974.
     */
    private ArrayList<LandBidAddData> bidAddList = new ArrayList<>();
    /**
     * The last round seen. The status poll compares it with the server's batch to detect a new
     * round before refreshData updates it.
     */
    private int current_batch = 1;


    @Override
    public void initParameters() {
        mContext = this;
        // Both values are read once and resent unchanged with every detail and status request.
        id = getIntent().getStringExtra("id");
        if_sea = getIntent().getStringExtra("if_sea");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_land_bid_new_detail_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_bid_land_bid));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The isRegistered check stops this object being registered a second time if initValues
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBidRecycleView();
        // Starts the detail load and the server-time fetch, then picks the random poll offset.
        // Results arrive through httpCallBack.
        doRequest(1971);
        doRequest(2001);
        getRandom();
        initRequirementsRecycleView();
    }


    public void initBidRecycleView() {
        // A vertical list of plan rows with a divider between rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bidRecycle.setLayoutManager(layoutManager);
        bidRecycle.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        bidRecycle.setHasFixedSize(true);
        mBidAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        bidRecycle.setAdapter(mBidAdapter);
    }

    public void initRequirementsRecycleView() {
        // Shows the tender attachments in a three-column vertical grid.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tender_requirements.setLayoutManager(layoutManager);
        tender_requirements.setHasFixedSize(true);
        // Starts the attachment adapter on the current list. refreshData swaps in a new list when
        // a project is loaded.
        mRemarkPicAdapter.setNewData(requirementsList);
        tender_requirements.setAdapter(mRemarkPicAdapter);
    }

    // Request parameters as JSON for logging, without the session token
    private String toLogJson(HashMap<String, Object> params) {
        // Works on a copy, so the token stays in the map that is actually posted.
        HashMap<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }


    @Override
    public void doRequest(int requestCode, Object... params) {
        // No request here attaches files, so every form post gets this empty list.
        ArrayList<File> files = new ArrayList<>();
        HashMap<String, Object> params1 = new HashMap<>();
        // Each request code has its own throttle key. Codes 1974, 1975, 1971 and 1979 return
        // without sending when DataReqInterceptUtils.isFastDoubleRequest reports true for that
        // code.
        switch (requestCode) {
            case 1974://竞标
                if (DataReqInterceptUtils.isFastDoubleRequest(1974)) {
                    return;
                }
                showDialog();
                params1.put("token", (String) SPUtils.get(mContext, "token", ""));
                params1.put("deviceId", CommonUtils.getUUID(mContext));
                // onViewClicked must fill bidAddList before calling this case. The list holds one
                // offer per plan row that passed validation.
                params1.put("offerListStr", JsonUtil.objectToJson(bidAddList));
                params1.put("yywl_type", "logistics");
                params1.put("yywl_source", "android");
                params1.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String bidLandJson = toLogJson(params1);
                BLogUtils.e(TAG, "bidLandJson=" + bidLandJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.bidding.example/api/bid/batchAddOffer.htm", params1, files, requestCode, httpCallBack, mContext, this);
                break;

            case 1975://取消竞标
                if (DataReqInterceptUtils.isFastDoubleRequest(1975)) {
                    return;
                }
                showDialog();
                params1.put("token", (String) SPUtils.get(mContext, "token", ""));
                params1.put("deviceId", CommonUtils.getUUID(mContext));
                params1.put("id", landBidData.getId());
                // The caller must pass the plan id as an Integer. Any other type would throw a
                // ClassCastException when it is unboxed here.
                params1.put("plan_id", (int) params[0]);
                // Sends the current round so that the server cancels the offer for that round.
                params1.put("batch", landBidData.getBatch());
                params1.put("yywl_type", "logistics");
                params1.put("yywl_source", "android");
                params1.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String launchJson = toLogJson(params1);
                BLogUtils.e(TAG, "cancelBidLandJson=" + launchJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.bidding.example/api/bid/updateCancelState.htm", params1, files, requestCode, httpCallBack, mContext, this);
                break;

            case 1971://竞标详情
            case 1979://竞标状态
                // 1971 and 1979 use separate throttle keys, so a background poll does not block a
                // user-triggered reload, and the reverse.
                if (requestCode == 1979) {//状态改验
                    if (DataReqInterceptUtils.isFastDoubleRequest(1979)) {
                        return;
                    }
                }
                if (requestCode == 1971) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(1971)) {
                        return;
                    }
                }
                // Only the full load shows the progress dialog. The 1979 status poll runs without
                // any visible sign.
                if (requestCode == 1971) {
                    showDialog();
                }
                params1.put("token", (String) SPUtils.get(mContext, "token", ""));
                params1.put("deviceId", CommonUtils.getUUID(mContext));
                params1.put("id", "" + id);
                params1.put("if_sea", "" + if_sea);
                params1.put("yywl_type", "logistics");
                params1.put("yywl_source", "android");
                params1.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json = toLogJson(params1);
                // Status polls run often, so their parameters are not logged.
                if (requestCode != 1979) {
                    BLogUtils.e(TAG, "bidInfoJson=" + json);
                }
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.bidding.example/api/bid/bidMsg.htm", params1, files, requestCode, httpCallBack, mContext, this);
                break;

            // Server time has no throttle. It posts the empty map as a JSON object, and the
            // handler stores the returned timestamp in Model.currentTime.
            case 2001:
                String nowTimeJson = JsonUtil.objectToJson(params1);
                new OkHttpUtils().postJson(requestCode + "", "https://www.bidding.example/base/common/getSysTimestamp.htm", nowTimeJson, requestCode, httpCallBack);
                break;


        }
    }

    @OnClick({R.id.bidBtn, R.id.btnBidRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bidBtn:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.bidBtn)) {
                    return;
                }
                // Starts from an empty list on every tap, so offers left by an earlier aborted
                // attempt are never resent.
                bidAddList = new ArrayList<>();
                String startBid = landBidData.getStart_bid_time();
                String endBid = landBidData.getEnd_bid_time();
                long startMillis = TimeUtils.parseStringToMillis(startBid);
                long endMillis = TimeUtils.parseStringToMillis(endBid);
                // Both gaps are measured against server time. For example, a start of 10:00:00
                // with a server time of 09:59:30 gives startCutDown = 30000 ms, which is above 0,
                // so the tap ends with the "not started" toast.
                long startCutDown = startMillis - Model.currentTime;
                long endCountDown = endMillis - Model.currentTime;
                if (startCutDown > 0) {
                    ToastUtils.show(mContext, "投标未开始", 1000);
                    return;
                }
                if (endCountDown < 0) {
                    ToastUtils.show(mContext, "投标时间已过", 1000);
                    return;
                }
                if (mBidList == null || mBidList.size() <= 0) {
                    ToastUtils.show(mContext, "投标信息获取失败，暂时无法投标", 1000);
                    return;
                }


                // Every row is checked in turn. The first row that fails shows a toast and
                // returns, and nothing is sent.
                for (int i = 0; i < mBidList.size(); i++) {
                    LandBidAddData data = new LandBidAddData();
                    LandBidInfoData bidInfoData = mBidList.get(i);
                    // Same rule as notTaxFlag in the row adapter. It picks the tax-inclusive
                    // ceiling and is sent as the if_invoice_price flag.
                    boolean isShow = bidInfoData.getPlan_if_invoice() == 1
                            && bidInfoData.getPrice_show_state() != 1;
                    // This is the value the row's price watcher stored, already floored to the
                    // allowed decimals. It is empty when the field was cleared.
                    String current_bid_price = "" + bidInfoData.getPrice_input();
                    BLogUtils.e(TAG, "current_bid_price=" + current_bid_price);
                    if (StringUtils.isEmpty(current_bid_price)) {
                        ToastUtils.show(mContext, "请输入投标价格", 1000);
                        return;
                    }
                    // if_decimal 1 allows only integers, 2 also allows a half (.5) and 3 allows
                    // one decimal place. Any other value skips the format check.
                    if (landBidData.getIf_decimal() == 1) {
                        if (!CommonUtils.isNumeric(current_bid_price) || Float.parseFloat(current_bid_price) <= 0) {
                            ToastUtils.show(mContext, "投标价格请输入正整数", 1000);
                            return;
                        }
                    } else if (landBidData.getIf_decimal() == 2) {
                        if (!CommonUtils.isDotFiveDecimal(current_bid_price)
                                || Float.parseFloat(current_bid_price) <= 0) {
                            ToastUtils.show(mContext, "投标价格请输入正整数或小数点后为5的数字", 1000);
                            return;
                        }
                    } else if (landBidData.getIf_decimal() == 3) {
                        if (!CommonUtils.isOneDecimal(current_bid_price)
                                || Float.parseFloat(current_bid_price) <= 0) {
                            ToastUtils.show(mContext, "投标价格请输入正整数或保留一位小数的数字", 1000);
                            return;
                        }
                    }
                    // The ceiling is the plan's tax or plain price and applies only when
                    // if_upper_limit is 1. For example, a ceiling of 500 with the input "500.5" is
                    // rejected.
                    float upper_price = getUpper_price(isShow, bidInfoData);
                    if (landBidData.getIf_upper_limit() == 1
                            && Float.parseFloat(current_bid_price) > upper_price) {
                        ToastUtils.show(mContext, "投标价格不能高于拦标价格", 1000);
                        return;
                    }

                    // Each offer carries the round, project id, plan id, price text, remark and a
                    // "1"/"0" tax flag.
                    data.setBatch(landBidData.getBatch());
                    data.setProject_id(landBidData.getId());
                    data.setPlan_id(bidInfoData.getPlan_id());
                    data.setPrice(current_bid_price);
                    data.setBid_remark(bidInfoData.getBid_remark());
                    data.setIf_invoice_price(isShow ? "1" : "0");
                    bidAddList.add(data);
                }
                // Reached only after every row has passed validation.
                doRequest(1974);
                break;

            case R.id.btnBidRecord:
                if (DataReqInterceptUtils.isFastDoubleRequest(1974)) {
                    return;
                }
                mIntent = new Intent(mContext, LandBidRecordActivity.class);
                // The record page is keyed by the project id from the last full load.
                mIntent.putExtra("project_id", landBidData.getId());
                startActivity(mIntent);
                break;
        }
    }

    /**
     * One callback serves every request here and branches on requestCode. The progress dialog is
     * dismissed by the 1971, 1974 and 1975 success branches and by onError.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            switch (requestCode) {
                // Handles a login response. On state 200 the raw JSON is stored through
                // UserLoginUtil; otherwise a message containing "TimeOut" gets the fixed timeout
                // toast and any other message is shown as it is.
                case 1202: //登录
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 1971: //竞标详情
                case 1979: //竞标状态
                    // A status poll logs its response in one line. A full load dismisses the
                    // dialog and logs the response in slices.
                    if (requestCode == 1979) {
                        BLogUtils.e(TAG, "bidInfoStateSuccess=" + json.toString());
                    } else {
                        disDialog();
                        String str = json.toString();
                        // Logs the response in pieces of at most 3000 characters so that long
                        // responses are not cut off in the log. For example, a 7000-character
                        // response is logged at i=0, 3000 and 6000, and the last piece holds 1000
                        // characters.
                        for (int i = 0; i < str.length(); ) {
                            if (i + 3000 < str.length()) {
                                BLogUtils.e(TAG, "i=" + i + ";=" + str.substring(i, i + 3000));
                                i = i + 3000;
                            } else {
                                BLogUtils.e(TAG, "i=" + i + ";=" + str.substring(i, str.length()));
                                i = i + 3000;
                            }
                        }
                        BLogUtils.e(TAG, "bidInfoSuccess=" + json.toString());
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject object = jsonObject.getJSONObject("datas");
                            LandBidData bidData = JsonUtil.jsonToBean(object.toString(), LandBidData.class);
                            // A status poll in state 2 or 8 copies only the state, time and batch
                            // fields, so the rows and the prices the user typed stay. The rows are
                            // replaced only when the batch differs from current_batch. This test
                            // must come before refreshData, which updates current_batch. The break
                            // skips the full rebuild below. A poll in any other state falls
                            // through and rebuilds the page like a full load.
                            if (requestCode == 1979 && (bidData.getState() == 2 || bidData.getState() == 8)
                            ) {
                                landBidData.setState(bidData.getState());
                                landBidData.setStart_bid_time(bidData.getStart_bid_time());
                                landBidData.setEnd_bid_time(bidData.getEnd_bid_time());
                                landBidData.setConfirm_time(bidData.getConfirm_time());
                                landBidData.setBatch(bidData.getBatch());
                                if (current_batch != bidData.getBatch()) {
                                    if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("map");
                                        mBidList = new ArrayList<>();
                                        mBidList = JsonUtil.getListBean(jsonArray.toString()
                                                , LandBidInfoData.class);
                                        if (mBidList != null && mBidList.size() > 0) {
                                            mBidAdapter.setNewData(mBidList);
                                        }
                                    }
                                }
                                refreshData();
                                break;
                            }
                            // From here the page is rebuilt from scratch, for a 1971 load or for a
                            // 1979 poll in a state other than 2 or 8.
                            landBidData = JsonUtil.jsonToBean(object.toString(), LandBidData.class);
                            String carrierFeeValue = landBidData.getCarrierPoint();
                            carrierFeeTip.setText(carrierFeeValue);
                            // The carrier fee tip is hidden when the server sends no text.
                            carrierFeeTip.setVisibility(StringUtils.isEmpty(carrierFeeValue) ? View.GONE : View.VISIBLE);

                            if (jsonObject.has("obj") && !jsonObject.isNull("obj")) {
                                JSONObject object2 = jsonObject.getJSONObject("obj");
                                winBidInfo = JsonUtil.jsonToBean(object2.toString(), LandBidInfoData.class);
                            }

                            int state = -1;
                            serviceFeeTip = "无";
                            if (landBidData != null) {
                                state = landBidData.getState();
                                // Fee state 1 is a percentage, so a fee of 5 gives "5%". State 2
                                // is a fixed amount with an optional unit, so 200 with unit 车
                                // gives "200元/车". Any other state gives "无", which hides the row
                                // tip.
                                if (landBidData.getBulk_service_fee_state() == 1) {//百分比
                                    serviceFeeTip = "" + landBidData.getBulk_service_fee() + "%";
                                } else if (landBidData.getBulk_service_fee_state() == 2) {//固定值
                                    serviceFeeTip = "" + landBidData.getBulk_service_fee();
                                    String unitStr = "";
                                    if (!StringUtils.isEmpty(landBidData.getBulk_service_fee_unit())) {
                                        unitStr = "元/" + landBidData.getBulk_service_fee_unit();
                                    }
                                    serviceFeeTip = serviceFeeTip + unitStr;
                                } else {
                                    serviceFeeTip = "无";
                                }
                            }
                            isShowWinInfo = false;
                            if (state == 3 || state == 4 || state == 6 || state == 7) {
                                isShowWinInfo = true;
                            }

                            winPriceStr = "";
                            // Set only when a winner exists, the project is in a result state and
                            // this carrier is the winner (if_bid 1). It uses the tax price when
                            // the winning offer was tax-inclusive.
                            if (winBidInfo != null && winBidInfo.getPlan_id() > 0
                                    && isShowWinInfo
                                    && landBidData.getIf_bid() == 1
                            ) {
                                winPriceStr = "" + (winBidInfo.getIf_invoice_price() == 1 ? winBidInfo.getTax_price() : winBidInfo.getPrice());
                            }

                            // The rows are replaced only when "map" is present. They are handed to
                            // the adapter only when the parsed list is not empty.
                            if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("map");
                                mBidList = new ArrayList<>();
                                mBidList = JsonUtil.getListBean(jsonArray.toString()
                                        , LandBidInfoData.class);
                                if (mBidList != null && mBidList.size() > 0) {
                                    mBidAdapter.setNewData(mBidList);
                                }
                            }
                            // serviceFeeTip and winPriceStr are computed before this point, so the
                            // rows rebound by setNewData read the new values.
                            refreshData();
                            refreshWinData();
                        } else {
                            // Only the user-triggered load shows a failure message. Failed polls
                            // stay silent.
                            if (requestCode == 1971) {
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bidInfo exception=" + e.getMessage());
                    }
                    break;

                case 1974: //竞标
                    BLogUtils.e(TAG, "bidLandSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // A successful submit reloads the details so the rows show the new offers.
                        // The server message is shown whether or not the submit succeeded.
                        if (jsonObject.getInt("state") == 200) {
                            doRequest(1971);
                        }
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bidLand exception=" + e.getMessage());
                    }
                    break;


                case 1975: //取消竞标
                    BLogUtils.e(TAG, "cancelBidLandSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The details are reloaded after success and after failure alike, so the
                        // rows always reflect the server's view of the cancelled offer.
                        if (jsonObject.getInt("state") == 200) {
                            doRequest(1971);
                        }else{
                            doRequest(1971);
                        }
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "cancelBidLand exception=" + e.getMessage());
                    }
                    break;

                case 2001: //系统时间
                    BLogUtils.e(TAG, "nowTime=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Model.currentTime is the shared server timestamp in milliseconds.
                        // cutDownTime and the submit checks both read it.
                        if (jsonObject.getInt("state") == 200) {
                            //接口时间
                            Model.currentTime = jsonObject.getLong("datas");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "nowTime exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String json, int errorCode) {
            super.onError(requestCode, json, errorCode);
            disDialog();
            // Logs the raw error, which may be null, before passing it to
            // UserLoginUtil.dealWithError with this same callback.
            BLogUtils.e(TAG, "requestFailed=" + (json == null ? "" : json.toString()) + ",requestCode="
                    + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(LandBidNewDetailActivity.this, mContext, requestCode, json, errorCode, httpCallBack);
        }
    };

    /**
     * Binds one plan row. convert runs on every bind, including for recycled views, so every
     * listener and every text set here must replace the ones from the row this view showed before.
     */
    BaseQuickAdapter mBidAdapter = new BaseQuickAdapter<LandBidInfoData, BaseViewHolder>(R.layout.item_land_bid_layout, mBidList) {
        @Override
        protected void convert(BaseViewHolder helper, final LandBidInfoData bidInfoData) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView transportType = helper.getView(R.id.transportType);
            TextView lastRank = helper.getView(R.id.lastRank);
            TextView btnDelete = helper.getView(R.id.btnDelete);
            TextView planCarType = helper.getView(R.id.planCarType);
            TextView service_fee_tip = helper.getView(R.id.service_fee_tip);
            TextView shipper_price = helper.getView(R.id.shipper_price);
            LinearLayout bid_type_layout = helper.getView(R.id.bid_type_layout);
            TextView bid_type_yes = helper.getView(R.id.bid_type_yes);
            TextView bid_type_no = helper.getView(R.id.bid_type_no);
            LinearLayout bid_layout = helper.getView(R.id.bid_layout);
            ClearEditText price = helper.getView(R.id.price);
            TextView priceUnit = helper.getView(R.id.priceUnit);
            TextView bid_price_show = helper.getView(R.id.bid_price_show);
            LinearLayout bid_remark_layout = helper.getView(R.id.bid_remark_layout);
            ClearEditText bid_remark = helper.getView(R.id.bid_remark);
            TextView bid_remark_show = helper.getView(R.id.bid_remark_show);
            TextView minBidPrice = helper.getView(R.id.minBidPrice);
            TextView lastBidPrice = helper.getView(R.id.lastBidPrice);
            TextView btnCancel = helper.getView(R.id.btnCancel);
            // valuation_method 1 prices per truck and 0 per ton. Any other value leaves the unit
            // empty.
            String unitStr = "";
            if (landBidData.getValuation_method() == 1) {
                unitStr = "元/车";
            } else if (landBidData.getValuation_method() == 0) {
                unitStr = "元/吨";
            }
            String[] nums = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十"};
            // Used to write into mBidList and as the index that the delete button removes.
            int i = helper.getAdapterPosition();
            int plan_rank = bidInfoData.getPlan_rank();
            BLogUtils.e(TAG, "plan_rank=" + plan_rank);
            String curRound = "";
            // plan_rank 1 to 20 selects a numeral word, so rank 3 uses nums[2]. Ranks outside that
            // range get no suffix.
            if (plan_rank >= 1 && plan_rank <= 20) {
                curRound = nums[plan_rank - 1];
            }
            transportType.setText("运输类型" + curRound);
            // The previous round's ranking is shown only when it is above 0.
            lastRank.setText(bidInfoData.getRanking() > 0 ? "上一轮报价名次：" + bidInfoData.getRanking() : "");
            ArrayList<PlanCarTypeData> carTypearray = new ArrayList<>();
            // plan_car_type is a JSON array. Each entry with a label other than empty or "无" adds
            // a "label：value" line, where the value is the free input when present and the
            // selected text otherwise. Two entries give "A：x\nB：y".
            if (!StringUtils.isEmpty(bidInfoData.getPlan_car_type())) {
                carTypearray = JsonUtil.getListBean(bidInfoData.getPlan_car_type(),
                        PlanCarTypeData.class);
            }
            String carTypes = "";
            if (carTypearray != null && carTypearray.size() > 0) {
                for (int j = 0; j < carTypearray.size(); j++) {
                    PlanCarTypeData carTypeData = carTypearray.get(j);
                    String bid_car_type_text = carTypeData.getBid_car_type_text();
                    if (!StringUtils.isEmpty(bid_car_type_text) && !"无".equals(bid_car_type_text)) {
                        if (!StringUtils.isEmpty(carTypes)) {
                            carTypes = carTypes + "\n";
                        }
                        carTypes = carTypes + bid_car_type_text;
                        carTypes = carTypes + "：";
                        if (!StringUtils.isEmpty(carTypeData.getBid_car_input())) {
                            carTypes = carTypes + carTypeData.getBid_car_input();
                        } else {
                            carTypes = carTypes + carTypeData.getBid_car_select_text();
                        }
                    }
                }
            }
            // The demand line and the remark line are always appended, so the text is never empty.
            carTypes = carTypes + "\n需求量：";
            carTypes = carTypes + bidInfoData.getPlan_amount();
            carTypes = carTypes + bidInfoData.getPlan_meter_unit();
            carTypes = carTypes + "（预估）";
            if (!StringUtils.isEmpty(bidInfoData.getPlan_remark())) {
                carTypes = carTypes + "\n备注：";
                carTypes = carTypes + bidInfoData.getPlan_remark();
            } else {
                carTypes = carTypes + "\n备注：无";
            }
            planCarType.setText("" + carTypes);
            planCarType.setVisibility(StringUtils.isEmpty(carTypes) ? View.GONE : View.VISIBLE);
            String priceFlag = "";
            // A row is shown tax-inclusive when its plan issues invoices and price_show_state is
            // not 1. This flag picks the ceiling, the price suffix and which of the two type
            // markers is selected.
            boolean notTaxFlag = bidInfoData.getPlan_if_invoice() == 1 && bidInfoData.getPrice_show_state() != 1;
            if (notTaxFlag) {
                priceFlag = "（含税）";
            }
            String priceStr = "" + (notTaxFlag ? bidInfoData.getPlan_tax_price() : bidInfoData.getPlan_price());
            bid_type_yes.setSelected(notTaxFlag);
            bid_type_no.setSelected(!notTaxFlag);
            service_fee_tip.setText("运费折扣：" + serviceFeeTip);
            service_fee_tip.setVisibility(!"无".equals(serviceFeeTip) ? View.VISIBLE : View.GONE);
            // if_upper_limit 2 means there is no ceiling, so "无上限" replaces the plan price.
            if (landBidData.getIf_upper_limit() == 2) {
                shipper_price.setText("无上限");
            } else {
                shipper_price.setText(priceStr + unitStr + priceFlag);
            }
            priceUnit.setText(unitStr + priceFlag);
            String origin_bid_price = "" + bidInfoData.getPrice();
            String tax_bid_price = "" + bidInfoData.getTax_price();
            String currentBidPrice = "";
            int bid_state = bidInfoData.getState();
            // Bid states 1 to 3 mean this row already holds an offer. Its price is shown in the
            // form the offer was made, tax-inclusive when if_invoice_price is 1.
            if (bid_state == 1 || bid_state == 2 || bid_state == 3) {
                currentBidPrice = "" + (bidInfoData.getIf_invoice_price() == 1 ? tax_bid_price : origin_bid_price);
            }

            // On the winning plan the winner's price replaces the row's own price.
            if (!StringUtils.isEmpty(winPriceStr) && winBidInfo.getPlan_id() == bidInfoData.getPlan_id()) {
                currentBidPrice = winPriceStr;
            }
            int btnState = landBidData.getState();
            // The price and remark inputs appear only while the project is in state 2.
            bid_layout.setVisibility(btnState == 2 ? View.VISIBLE : View.GONE);
            bid_remark_layout.setVisibility(btnState == 2 ? View.VISIBLE : View.GONE);

            try {
                // A recycled view still carries the watcher of the row it showed before, stored in
                // its tag. That watcher must be removed before setText. Otherwise the new text,
                // and later typing, would be written into the other row's object, and watchers
                // would pile up.
                if (price.getTag() instanceof TextWatcher) {
                    price.removeTextChangedListener((TextWatcher) price.getTag());
                }
                // Integer mode shows a number-only keyboard. The other modes also allow a decimal
                // point.
                if (landBidData.getIf_decimal() == 1) {
                    price.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                // The typed price is seeded from the current offer only when it is empty. Later
                // binds keep what the user typed.
                if (StringUtils.isEmpty(bidInfoData.getPrice_input())) {
                    bidInfoData.setPrice_input("" + currentBidPrice);
                    mBidList.get(i).setPrice_input("" + currentBidPrice);
                }
                // Both branches put the typed price into the field. The read-only price text is
                // filled only for rows that hold an offer.
                if (bid_state == 1 || bid_state == 2 || bid_state == 3) {
                    price.setText("" + bidInfoData.getPrice_input());
                    bid_price_show.setText("" + currentBidPrice + unitStr + priceFlag);
                } else {
                    price.setText("" + bidInfoData.getPrice_input());
                    bid_price_show.setText("");
                }
                // 0 decimals in integer mode and 1 decimal otherwise. The watchers read this field
                // when they run, not when they are created.
                numDigit = landBidData.getIf_decimal() == 1 ? 0 : 1;
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                        //删除“.”后面超过numDigit位的数据
                        if (s.toString().contains(".")) {
                            if (s.length() - 1 - s.toString().indexOf(".") > numDigit) {
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + numDigit + 1);
                                price.setText(s);
                                price.setSelection(s.length());
                            }
                        }
                        //如果"."在起始位置,则起始位置自动补0
                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            price.setText(s);
                            price.setSelection(2);
                        }

                        // A leading zero followed by anything but a point collapses to "0", so
                        // "07" becomes "0" while "0.5" is kept.
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                s = s.subSequence(0, 1);
                                price.setText(s);
                                price.setSelection(1);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!StringUtils.isEmpty(s.toString())) {
                            BigDecimal bigDecimal = new BigDecimal("" + s.toString());
                            // The stored value is floored to numDigit decimal places. For example,
                            // with numDigit 1, "12.37" becomes "12.3" and "12" becomes "12.0"; the
                            // field text is left as typed.
                            BigDecimal result = bigDecimal.setScale(numDigit, BigDecimal.ROUND_FLOOR);
                            bidInfoData.setPrice_input(result.toString());
                        } else {
                            bidInfoData.setPrice_input("");
                        }
                    }
                };
                price.addTextChangedListener(textWatcher);
                price.setTag(textWatcher);


                // The remark field needs the same removal as the price field, so that a recycled
                // view does not write into another row's remark.
                if (bid_remark.getTag() instanceof TextWatcher) {
                    bid_remark.removeTextChangedListener((TextWatcher) bid_remark.getTag());
                }
                if (bid_state == 1 || bid_state == 2 || bid_state == 3) {
                    bid_remark.setText("" + bidInfoData.getBid_remark());
                    bid_remark_show.setText("" + bidInfoData.getBid_remark());
                } else {
                    bid_remark.setText("");
                    bid_remark_show.setText("");
                }
                // The remark is free text.
                bid_remark.setInputType(InputType.TYPE_CLASS_TEXT);
                TextWatcher textWatcher2 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The remark is stored as typed, without trimming. The submit handler
                        // sends it as bid_remark.
                        bidInfoData.setBid_remark(s.toString());
                    }
                };
                bid_remark.addTextChangedListener(textWatcher2);
                bid_remark.setTag(textWatcher2);

                // The lowest current offer comes from low_price and uses the tax or plain figure
                // according to notTaxFlag. It is shown only for evaluation method 1, which
                // refreshData labels 明标, and only before the result is shown.
                String minBiPrice = "暂无";
                String tax_minBiPrice = "暂无";
                if (bidInfoData.getLow_price() != null) {
                    minBiPrice = bidInfoData.getLow_price().getPrice() + unitStr;
                    tax_minBiPrice = bidInfoData.getLow_price().getTax_price()
                            + unitStr + "（含税）";
                } else {
                    minBiPrice = "暂无";
                    tax_minBiPrice = "暂无";
                }
                minBidPrice.setText("当前投标最低价：" + (notTaxFlag ? tax_minBiPrice : minBiPrice));
                minBidPrice.setVisibility(landBidData.getBid_evaluation_method() == 1
                        && !isShowWinInfo ? View.VISIBLE : View.GONE);
                // For rows with an offer, this shows that offer in the row's tax form. On the
                // winning plan it shows the winner's price instead.
                if (bid_state == 1 || bid_state == 2 || bid_state == 3) {
                    String my_lastBiPrice = "";
                    my_lastBiPrice = "" + (notTaxFlag ? tax_bid_price : origin_bid_price);
                    my_lastBiPrice = !StringUtils.isEmpty(winPriceStr)
                            && winBidInfo.getPlan_id() == bidInfoData.getPlan_id() ? winPriceStr : my_lastBiPrice;
                    lastBidPrice.setText("当前您最新竞标价格：" + my_lastBiPrice + unitStr + priceFlag);
                } else {
                    lastBidPrice.setText("当前您最新竞标价格：暂无");
                }
                // Deleting is refused when only one plan is left, or when this plan already holds
                // an offer. Otherwise the entry is removed from mBidList, which is the list the
                // adapter shows after setNewData. The row disappears and is left out of the next
                // submit.
                String deleteMsg = "您已参与过本次招标运输类型" + curRound + "的报价，不可删除";
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDelete)) {
                            return;
                        }
                        if (mBidList.size() <= 1) {
                            ToastUtils.show(mContext, "只有一个运输类型不可删除", 1500);
                            return;
                        }
                        if (bid_state == 1 || bid_state == 2 || bid_state == 3) {
                            ToastUtils.show(mContext, deleteMsg, 1500);
                            return;
                        }
                        mBidList.remove(i);
                        mBidAdapter.notifyDataSetChanged();
                    }
                });

                // The cancel button shows only for a row with a live offer (state 1), when the
                // server allows cancelling (is_cancel 1) and while bidding is open (project state
                // 2).
                btnCancel.setVisibility(bid_state == 1
                        && bidInfoData.getIs_cancel() == 1
                        && landBidData.getState() == 2 ? View.VISIBLE : View.GONE);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancel)) {
                            return;
                        }
                        showCancelDialog(bidInfoData);
                    }
                });

            } catch (Exception e) {
                BLogUtils.e(TAG, "mBidAdapter exception=" + e.getMessage());
            }
        }
    };

    /**
     * Binds one attachment tile. Every file is shown through Glide with the same default drawable
     * as placeholder and as error image.
     */
    BaseQuickAdapter mRemarkPicAdapter = new BaseQuickAdapter<RemarkPicData, BaseViewHolder>(R.layout.item_remark_pic_layout, requirementsList) {
        @Override
        protected void convert(BaseViewHolder helper, final RemarkPicData remarkPicData) {
            ImageView remark_pic = helper.getView(R.id.remark_pic);
            TextView remark_title = helper.getView(R.id.remark_title);
            if (remarkPicData.isHasTitle()) {
                remark_title.setVisibility(View.VISIBLE);
                remark_title.setText(remarkPicData.getTitle());
            } else {
                remark_title.setVisibility(View.GONE);
            }
            String imgUrl = remarkPicData.getImage();
            // Any path containing ".pdf" is shown with a fixed PDF image. Every other path is
            // loaded from Model.URL_BASE_IMAGE_PATH plus the path.
            if (remarkPicData.getImage().contains(".pdf")) {
                imgUrl = "https://assets.bidding.example/image/static/finance/default_pdf.png";
            } else {
                imgUrl = Model.URL_BASE_IMAGE_PATH + remarkPicData.getImage();
            }
            Glide.with(mContext)
                    .load(imgUrl)
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(remark_pic);

            remark_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A PDF opens in the web view page with the URL from getAssetPdfUrl. An image
                    // opens in the photo viewer as a remote file.
                    if (remarkPicData.getImage().contains(".pdf")) {
                        mIntent = new Intent(mContext, WebViewActivity.class);
                        String path = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + remarkPicData.getImage());
                        BLogUtils.e(TAG, "url=" + path);
                        mIntent.putExtra("load_url", path);
                        mIntent.putExtra("title", "详情");
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + remarkPicData.getImage());
                        mIntent.putExtra("title", "详情");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    }
                }
            });
        }
    };

    /**
     * Kept in a field so that the item listener can dismiss the dialog it belongs to.
     */
    AlertView alertView;

    /**
     * Confirms cancelling one plan's offer. Button 0 only closes the dialog. Button 1 closes it
     * and sends request 1975 with this row's plan id, whose response then reloads the details.
     */
    private void showCancelDialog(LandBidInfoData bidInfoData) {
        alertView = new AlertView("温馨提示", "您确定要取消投标吗？", null, new String[]{"取消", "确认"},
                null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;

                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1975, bidInfoData.getPlan_id());
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Fills the page-level winner section, using the activity's own planCarType and shipper_price
     * views rather than the row views with the same names. It repeats the isShowWinInfo rule so
     * that it gives the same result when called on its own.
     */
    private void refreshWinData() {
        try {
            int state = -1;
            if (landBidData != null) {
                state = landBidData.getState();
            }
            isShowWinInfo = false;
            if (state == 3 || state == 4 || state == 6 || state == 7) {
                isShowWinInfo = true;
            }

            if (winBidInfo != null && winBidInfo.getPlan_id() > 0
                    && isShowWinInfo) {
                String unitStr = "";
                // The unit comes from the winning offer's own valuation method, not from the
                // project's.
                if (winBidInfo.getValuation_method() == 1) {
                    unitStr = "元/车";
                } else if (winBidInfo.getValuation_method() == 0) {
                    unitStr = "元/吨";
                }
                ArrayList<PlanCarTypeData> carTypearray = new ArrayList<>();
                if (!StringUtils.isEmpty(winBidInfo.getPlan_car_type())) {
                    carTypearray = JsonUtil.getListBean(winBidInfo.getPlan_car_type(),
                            PlanCarTypeData.class);
                }
                String carTypes = "";
                if (carTypearray != null && carTypearray.size() > 0) {
                    for (int j = 0; j < carTypearray.size(); j++) {
                        PlanCarTypeData carTypeData = carTypearray.get(j);
                        String bid_car_type_text = carTypeData.getBid_car_type_text();
                        if (!StringUtils.isEmpty(bid_car_type_text) && !"无".equals(bid_car_type_text)) {
                            if (!StringUtils.isEmpty(carTypes)) {
                                carTypes = carTypes + "\n";
                            }
                            carTypes = carTypes + bid_car_type_text;
                            carTypes = carTypes + "：";
                            if (!StringUtils.isEmpty(carTypeData.getBid_car_input())) {
                                carTypes = carTypes + carTypeData.getBid_car_input();
                            } else {
                                carTypes = carTypes + carTypeData.getBid_car_select_text();
                            }
                        }
                    }
                }
                carTypes = carTypes + "\n需求量：";
                carTypes = carTypes + winBidInfo.getPlan_amount();
                carTypes = carTypes + winBidInfo.getPlan_meter_unit();
                carTypes = carTypes + "（预估）";
                if (!StringUtils.isEmpty(winBidInfo.getPlan_remark())) {
                    // This section labels the remark 招标备注, where the rows use 备注.
                    carTypes = carTypes + "\n招标备注：";
                    carTypes = carTypes + winBidInfo.getPlan_remark();
                } else {
                    carTypes = carTypes + "\n招标备注：无";
                }

                planCarType.setText("" + carTypes);
                planCarType.setVisibility(StringUtils.isEmpty(carTypes) ? View.GONE : View.VISIBLE);
                String priceFlag = "";
                boolean notTaxFlag = winBidInfo.getPlan_if_invoice() == 1
                        && winBidInfo.getPrice_show_state() != 1;
                if (notTaxFlag) {
                    priceFlag = "（含税）";
                }
                String priceStr = "" + (notTaxFlag ? winBidInfo.getPlan_tax_price() : winBidInfo.getPlan_price());


                // With no ceiling, this section still appends the unit and the tax suffix to
                // "无上限".
                if (landBidData.getIf_upper_limit() == 2) {
                    shipper_price.setText("无上限" + unitStr + priceFlag);
                } else {
                    shipper_price.setText(priceStr + unitStr + priceFlag);
                }

                winBidPrice.setText("" + (winBidInfo.getIf_invoice_price() == 1 ? winBidInfo.getTax_price() : winBidInfo.getPrice())
                        + unitStr + priceFlag);
                // The winning price is shown when this carrier won or when the project displays
                // prices. The winner's company is shown only when another carrier won and the
                // project displays companies. The remark is shown only when this carrier won.
                boolean flag = landBidData.getIf_bid() == 1 || landBidData.getBid_price_display_state() == 1;
                winBidPriceLayout.setVisibility(flag ? View.VISIBLE : View.GONE);

                winBidCarrier.setText("" + winBidInfo.getCarrier_company_name());
                boolean flag2 = landBidData.getIf_bid() != 1 && landBidData.getBid_company_display_state() == 1;
                winBidCarrierLayout.setVisibility(flag2 ? View.VISIBLE : View.GONE);

                winBidRemark.setText("" + winBidInfo.getBid_remark());
                winBidRemarkLayout.setVisibility(landBidData.getIf_bid() == 1 ? View.VISIBLE : View.GONE);

                winBidLayout.setVisibility(View.VISIBLE);
                // The plan rows stay visible whether or not the winner section is shown.
                bidRecycle.setVisibility(View.VISIBLE);
            } else {
                winBidLayout.setVisibility(View.GONE);
                bidRecycle.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshWinDataException=" + e.getMessage());
        }
    }

    /**
     * Copies the project fields into the header views and rebuilds the attachment list. Any
     * exception is logged and the views set before it keep their new values.
     */
    private void refreshData() {
        try {
            if (landBidData != null) {
                BLogUtils.e(TAG, "state=" + landBidData.getState() + "startBid=" + landBidData.getStart_bid_time()
                        + "【】" + landBidData.getEnd_bid_time());
                // This is the only place current_batch moves forward. A new round also resets the
                // post-deadline reload count.
                if (current_batch != landBidData.getBatch()) {
                    //新轮次，重置查询次数
                    currentQuentCount = 0;
                    current_batch = landBidData.getBatch();
                }
                deadlineTime.setText("截至时间：" + landBidData.getEnd_bid_time());
                String roundStr = "第" + landBidData.getBatch() + "轮报价";
                // Batch 2 of 3 gives "第2轮报价,共3轮". A batch_num of 0 leaves out the total.
                roundStr = roundStr + (landBidData.getBatch_num() > 0 ? ",共" + landBidData.getBatch_num() + "轮" : "");
                bidRounds.setText("" + roundStr);
                bidEvaluationMethod.setText("" + (landBidData.getBid_evaluation_method() == 1 ? "明标" : "暗标"));
                serialNumber.setText("" + landBidData.getSerial_number());
                tenderCompanyName.setText("" + landBidData.getTender_company_name());
                startFullAddress.setText("" + landBidData.getStart_full_address());
                // Commas become line breaks, so several destinations show on separate lines.
                endFullAddress.setText("" + landBidData.getEnd_full_address().replaceAll(",", "\n"));
                goodsName.setText("" + landBidData.getGoods_name());
                // amount_type 1 marks the estimate as a monthly amount.
                String estimateStr = landBidData.getAmount_type() == 1 ? "/月" : "";
                goodsWeight.setText("" + landBidData.getEstimate_amount() + landBidData.getMeter_unit()
                        + estimateStr + "（预估）");
                valuationMethod.setText("" + (landBidData.getValuation_method() == 1 ? "包车" : "单价"));
                performanceTime.setText("" + landBidData.getPerformance_time());
                remark.setText(StringUtils.isEmpty(landBidData.getRemark()) ? "-" : landBidData.getRemark());
                // tender_requirements is a comma-separated list of file paths, so "a.jpg,b.pdf"
                // gives two tiles. When it is empty, the section is hidden and the adapter keeps
                // its old list.
                if (!StringUtils.isEmpty(landBidData.getTender_requirements())) {
                    requirementsList = new ArrayList<>();
                    if (landBidData.getTender_requirements().contains(",")) {
                        String[] req = landBidData.getTender_requirements().split(",");
                        for (int j = 0; j < req.length; j++) {
                            RemarkPicData data = new RemarkPicData();
                            data.setHasTitle(false);
                            data.setTitle("");
                            data.setImage(req[j]);
                            requirementsList.add(data);
                        }
                    } else {
                        RemarkPicData data = new RemarkPicData();
                        data.setHasTitle(false);
                        data.setTitle("");
                        data.setImage(landBidData.getTender_requirements());
                        requirementsList.add(data);
                    }
                    if (mRemarkPicAdapter != null) {
                        mRemarkPicAdapter.setNewData(requirementsList);
                    }
                    tender_requirements_layout.setVisibility(View.VISIBLE);
                } else {
                    tender_requirements_layout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData exception=" + e.getMessage());
        }
    }


    /**
     * Only events of type 1 move the countdown. Events are received only between registration in
     * initValues and unregistration in releaseOnDestroy.
     */
    public void onEvent(MessageEvent event) {
        if (event.getType() == 1) {
            cutDownTime();
        }
    }

    /**
     * On each tick this picks the button state and the status text from server time, and may start
     * a detail reload or a status poll.
     */
    private void cutDownTime() {
        try {
            // Does nothing until a project with a positive id has been loaded.
            if (landBidData != null && landBidData.getId() > 0) {
                String startBid = landBidData.getStart_bid_time();
                String endBid = landBidData.getEnd_bid_time();
                long startMillis = TimeUtils.parseStringToMillis(startBid);
                long endMillis = TimeUtils.parseStringToMillis(endBid);
                long startCutDown = startMillis - Model.currentTime;
                long endCountDown = endMillis - Model.currentTime;
                boolean hasWin = false;
                if (landBidData != null && (landBidData.getState() == 3
                        || landBidData.getState() == 4
                        || landBidData.getState() == 6
                        || landBidData.getState() == 7)) {
                    hasWin = true;
                }

                // startCut is the wait from the deadline to the next point at which the second of
                // the minute equals Model.controlCalculateTime. If that value is 10, a deadline at
                // second 25 gives (60 - 25 + 10) * 1000 = 45000 ms, and a deadline at second 5
                // gives (10 - 5) * 1000 = 5000 ms.
                long seconds = (endMillis / 1000) % 60;
                long startCut = seconds > Model.controlCalculateTime ? (60 - seconds + Model.controlCalculateTime) * 1000 : (Model.controlCalculateTime - seconds) * 1000;
                // Three phases: before the start the button is grey with the time left to start;
                // during bidding it is red with the time left to the deadline; after the deadline
                // it is hidden and a result text is shown.
                if (startCutDown > 0) {
                    bidBtn.setVisibility(View.VISIBLE);
                    bidBtn.setText("准备中");
                    bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_gray));
                    cutDown.setText("" + TimeUtils.timeToAllHourString(startCutDown));
                } else if (endCountDown > 0) {
                    bidBtn.setVisibility(View.VISIBLE);
                    bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_red));
                    bidBtn.setText("确认投标");
                    cutDown.setText("" + TimeUtils.timeToAllHourString(endCountDown));
                } else {
                    bidBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_gray));
                    bidBtn.setVisibility(View.GONE);
                    // With confirm_type 2 and state 8, the confirmation time replaces the bid
                    // deadline as the reference, and startCut is recomputed from it.
                    if (landBidData.getConfirm_type() == 2) {
                        if (landBidData.getState() == 8) {
                            endMillis = TimeUtils.parseStringToMillis(landBidData.getConfirm_time());
                            endCountDown = endMillis - Model.currentTime;
                            seconds = (endMillis / 1000) % 60;
                            startCut = seconds > Model.controlCalculateTime ? (60 - seconds + Model.controlCalculateTime) * 1000 : (Model.controlCalculateTime - seconds) * 1000;
                            // endCountDown + startCut > 0 is the same test as endCountDown >
                            // -startCut used in the other branches.
                            if (endCountDown + startCut > 0) {
                                cutDown.setText("平台确认中...");
                            } else {
                                if (landBidData.getState() == 8) {
                                    cutDown.setText("平台确认中...");
                                } else if (hasWin) {
                                    if (landBidData.getIf_bid() == 1) {
                                        cutDown.setText("已中标");
                                    } else {
                                        cutDown.setText("未中标");
                                    }
                                } else {
                                    cutDown.setText("平台确认中...");
                                }
                                // Reloads the details at most maxQueryCount times per round, and
                                // only on ticks where the server's second count is a multiple of
                                // queryTimeLimit.
                                if (currentQuentCount < maxQueryCount) {
                                    if ((Model.currentTime / 1000) % queryTimeLimit == 0) {
                                        doRequest(1971);
                                        currentQuentCount++;
                                    }
                                }
                            }
                        } else {
                            // The page shows "confirming" until the end time plus the grace delay
                            // has passed, then shows the result. endCountDown is negative here, so
                            // the test compares against -startCut.
                            if (endCountDown > -startCut) {
                                cutDown.setText("平台确认中...");
                            } else {
                                if (landBidData.getState() == 8) {
                                    cutDown.setText("平台确认中...");
                                } else if (hasWin) {
                                    if (landBidData.getIf_bid() == 1) {
                                        cutDown.setText("已中标");
                                    } else {
                                        cutDown.setText("未中标");
                                    }
                                } else {
                                    cutDown.setText("平台确认中...");
                                }
                                if (currentQuentCount < maxQueryCount) {
                                    if ((Model.currentTime / 1000) % queryTimeLimit == 0) {
                                        doRequest(1971);
                                        currentQuentCount++;
                                    }
                                }
                            }
                        }
                    } else {
                        if (endCountDown > -startCut) {
                            cutDown.setText("平台确认中...");
                        } else {
                            if (landBidData.getState() == 8) {
                                cutDown.setText("平台确认中...");
                            } else if (hasWin) {
                                if (landBidData.getIf_bid() == 1) {
                                    cutDown.setText("已中标");
                                } else {
                                    cutDown.setText("未中标");
                                }
                            } else {
                                cutDown.setText("平台确认中...");
                            }
                            if (currentQuentCount < maxQueryCount) {
                                if ((Model.currentTime / 1000) % queryTimeLimit == 0) {
                                    doRequest(1971);
                                    currentQuentCount++;
                                }
                            }
                        }
                    }
                }
                // Any project state other than 2 hides the button and overrides the phase text.
                // State 3 shows won or lost according to if_bid. Other states 1 to 8 use the name
                // list, so state 5 shows bidStateNames[4], and any other value shows "暂无".
                if (landBidData.getState() != 2) {
                    bidBtn.setVisibility(View.GONE);
                    if (landBidData.getState() == 3) {
                        if (landBidData.getIf_bid() == 1) {
                            cutDown.setText("已中标");
                        } else {
                            cutDown.setText("未中标");
                        }
                    } else {
                        String[] bidStateNames = {"已保存", "已发布", "已完成", "流标", "作废", "合同履约中", "已结束", "平台确认中"};
                        String bidStateName = "";
                        if (landBidData.getState() >= 1 && landBidData.getState() <= 8) {
                            bidStateName = bidStateNames[landBidData.getState() - 1];
                        } else {
                            bidStateName = "暂无";
                        }
                        cutDown.setText("" + bidStateName);
                    }
                }
                // Until a result is shown, the page polls the status and resyncs server time once
                // per 20-second window. For example, with randomNum 7 the poll runs when the
                // server seconds end at 07, 27 or 47.
                if (!hasWin && (Model.currentTime / 1000) % 20 == randomNum) {
                    doRequest(1979);
                    doRequest(2001);
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "cutDownTime exception=" + e.getMessage());
        }
    }

    private void getRandom() {
        //产生一个在指定范围的随机数
        Random random = new Random();
        // nextInt(16) gives 0 to 15, so the offset lies between 4 and 19, inside the 0 to 19 range
        // of seconds modulo 20.
        randomNum = random.nextInt(16) + 4;
        BLogUtils.e(TAG, "randomNum=" + randomNum);
    }

    private float getUpper_price(boolean notTaxFlag, LandBidInfoData data) {
        float upper_price = 0;
        // With no ceiling (if_upper_limit 2) this returns 0. The submit handler compares against
        // it only when if_upper_limit is 1.
        if (landBidData.getIf_upper_limit() == 2) {
            upper_price = 0;
        } else {
            upper_price = notTaxFlag ? data.getPlan_tax_price() : data.getPlan_price();
        }
        return upper_price;
    }


    /**
     * Attaches the same input trimming as the row price watcher to any EditText, with numDigit
     * taken as a parameter. It does not store the value anywhere.
     */
    public void setNumDigit(final EditText price, final int numDigit) {
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //删除“.”后面超过numDigit位的数据
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > numDigit) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + numDigit + 1);
                        price.setText(s);
                        price.setSelection(s.length());
                    }
                }
                //如果"."在起始位置,则起始位置自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    price.setText(s);
                    price.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        s = s.subSequence(0, 1);
                        price.setText(s);
                        price.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int requestCode) {

    }

    @Override
    public void releaseOnDestroy() {
        // Unbinds the views and unregisters from EventBus, so no later tick reaches cutDownTime.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics are tracked under the class's simple name.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses any open progress dialog when the page leaves the foreground.
        disDialog();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Responses can arrive after the activity is destroyed, so a destroyed activity returns
        // early instead of touching its dialog.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

}
