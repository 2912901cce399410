/*
 * Shows a paged, filterable list of payment orders loaded from a server, and opens a detail screen
 * for a tapped record. The filter state lives in fields: the selected tab (pay status), the start
 * and end month texts, and the trade type picked from an options list. Every filter change resets
 * offset to 0 and calls doRequest(2501). doRequest builds a form map and posts it through
 * OkHttpUtils, and results come back to httpCallBack by request code, which fills the trade type
 * options (2009) or pages rows into the adapter and moves offset forward by limit (2501). The list
 * also reloads on a MessageEvent of type 600 and on return from the detail screen.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;
import cn.zxing.QRCodeUtil;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.common.view.EnhanceTabLayout;
import com.common.view.pickerView.TimePickerView;
import com.common.view.recycleview.SwipeItemLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarEnergyTypeData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * initValues depends on mContext, which initParameters sets, and on the views that ButterKnife
 * binds in initViews.
 */
public class PaymentRecordNewActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the page name passed to MobclickAgent in onResume and
     * onPause.
     */
    private final String TAG = PaymentRecordNewActivity.class.getSimpleName();
    /**
     * Holds this activity; doRequest and disDialog cast it back to Activity.
     */
    private Context mContext;

    /**
     * Returned by ButterKnife.bind and released in releaseOnDestroy.
     */
    private Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MultiRecycleAdapter mAdapter;
    /**
     * Given to the adapter as its first data; the 2501 handler clears and refills it when offset
     * is 0, and sets it as the adapter data when total is 0.
     */
    private ArrayList<MultiPaymentItemNewData> mList = new ArrayList<>();
    private View emptyView;
    private TextView emptyTip;
    @BindView(R.id.pay_record_tabs)
    EnhanceTabLayout payRecordTabs;
    private Intent mIntent;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    /**
     * Index of the first row to request. Every filter change resets it to 0, and each successful
     * page adds limit, so after the first page of 10 a load-more asks for rows from 10 on.
     */
    private int offset = 0;
    /**
     * Page size sent as "limit" and added to offset after each page.
     */
    private int limit = 10;
    /**
     * Sent as trade_type_code. It starts empty, and the "全部" option that the 2009 handler prepends
     * also has an empty code.
     */
    private String tradeType="";
    /**
     * Index of the selected tab. doRequest maps it to pay_status: 0 sends no status, 1 sends 0 and
     * 2 sends 1.
     */
    private int currentPosition;

    /**
     * The order of these labels must match the currentPosition switch in doRequest.
     */
    private String[] tabTile=new String[]{"全部","待支付","已支付"};

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * pvTime edits tvStartTime and pvTime1 edits tvEndTime; both pick a year and month only.
     */
    private TimePickerView pvTime,pvTime1;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.btnType)
    TextView btnType;
    @BindView(R.id.codeLayout)
    RelativeLayout codeLayout;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.icon_delete)
    ImageView iconDelete;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.outTime)
    TextView outTime;


    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_payment_record_list_new_layout);
        // Binding has to follow setContentView, or the @BindView fields would find no views and
        // stay null.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_payment_record_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The pickers come before initTab because initTab's tab selection issues doRequest(2501),
        // which reads the month texts that these two methods fill in.
        initTimePicker();
        initTimePicker1();
        // Creates mAdapter, which the 2501 response handler writes to.
        initRecycleView();

        initTab();

        // Fetches the trade type options that showTradeTypeDialog needs; if they are missing
        // there, the dialog asks for them again.
        doRequest(2009);
    }

    private void initTab() {

        for (int i = 0; i < tabTile.length; i++) {
            payRecordTabs.addTab(tabTile[i]);
        }
        // The listener is added before the select() call below, so that selection reaches it and
        // loads the first page.
        payRecordTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPosition = tab.getPosition();
                // A new status filter starts paging again from the first row.
                offset=0;
                doRequest(2501);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Opens on tab 1, whose label is "待支付", so the first list is sent with pay_status 0.
        payRecordTabs.getTabLayout().getTabAt(1).select();
    }

    /**
     * Called through EventBus. Type 600 is what mHandler posts after a successful payment result;
     * it reloads the first page.
     */
    public void onEvent(MessageEvent event) {
        int messageType = event.getType();
        if (messageType==600){
            offset=0;
            doRequest(2501);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity comes back to the foreground, while releaseOnDestroy
        // is the only place that unregisters, so the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }



    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);

        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(1);

        recycler.setAdapter(mAdapter);

        // Runs after mAdapter is created because it sets the empty view on the adapter.
        addEmptyView();
        // Blocks touches on the list while a refresh or a load-more is in progress and the data is
        // being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from the first page.
                offset=0;
                doRequest(2501);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps the current offset, which the previous 2501 response already
                // moved forward by limit.
                doRequest(2501);
            }
        });

        recycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    private void addEmptyView() {
        // Inflated with no parent, so the next line sets full-size layout params by hand.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您暂时没有支付记录");
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, Object> map = new HashMap<>();
        // Stays empty because neither request uploads files.
        List<File> files = new ArrayList<>();
        switch (requestCode) {
            case 2009:
                // Returns without posting when DataReqInterceptUtils.isFastDoubleRequest(2009)
                // reports true.
                if (DataReqInterceptUtils.isFastDoubleRequest(2009)) {
                    return;
                }
                // Reads the token from SPUtils; if none is stored, an empty string is sent.
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("AAA100", "TRIPARTITE_PAY_TYPE");
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                HashMap<String, Object> systemOptionLogMap = new HashMap<>(map);
                systemOptionLogMap.remove("token");
                String systemOptionJson = JsonUtil.objectToJson(systemOptionLogMap);
                BLogUtils.e(TAG, "systemOptionJson=" + systemOptionJson);
                // The request code is passed along, and it comes back as the switch key in
                // httpCallBack.onSuccess and onError.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/select/getSystemAa10.htm", map, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2501:
                // The progress dialog is dismissed by disDialog from the 2501 success branch, from
                // onError and from onPause.
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Newest records first, paged by offset and limit.
                map.put("order", "desc");
                map.put("sort", "add_time");
                map.put("offset", offset);
                map.put("limit", limit);


                // If a month text still shows its placeholder ("开始日期" or "结束日期"), the current
                // month from getNowTime is sent in its place, in the same yyyy-MM format.
                map.put("start_add_time",
                        tvStartTime.getText().toString().trim().equals("开始日期")?getNowTime():tvStartTime.getText().toString().trim());
                map.put("end_add_time",
                        tvEndTime.getText().toString().trim().equals("结束日期")?getNowTime():tvEndTime.getText().toString().trim());

                // Tab 0 adds no pay_status key, so records of every status are returned.
                switch (currentPosition){
                    case 0:
                        break;
                    case 1:
                        map.put("pay_status",0);
                        break;
                    case 2:
                        map.put("pay_status",1);
                        break;
                }

                // An empty tradeType sends an empty code, which matches the "全部" option.
                map.put("trade_type_code",""+tradeType);

                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                HashMap<String, Object> listLogMap = new HashMap<>(map);
                listLogMap.remove("token");
                String json = JsonUtil.objectToJson(listLogMap);
                BLogUtils.e(TAG, "paymentRecordListJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/pay/operation/getTPayOrderList.htm", map, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * 生成支付二维码图片并显示
     */
    public void CreateQRCode(final String urls, final boolean isAliPay) {
        // Builds a new file path under QRCodeUtil's root. The current millis in the name gives
        // each call its own jpg.
        String fileRoot = QRCodeUtil.getFileRoot(mContext);
        StringBuilder fileSB = new StringBuilder(fileRoot);
        fileSB.append(File.separator).append("qr_").append(System.currentTimeMillis()).append(".jpg");
        final String webSiteUrl = fileSB.toString();
        Log.e("qrCode","webSiteUrl="+webSiteUrl);
        // The 1000x1000 QR image, with the Alipay or WeChat icon chosen by isAliPay, is encoded
        // and written to the file on a worker thread. Only the decode into the ImageView runs on
        // the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess;
                if (isAliPay){
                    isSuccess = QRCodeUtil.createQRImage(urls.trim(), 1000, 1000,
                            BitmapFactory.decodeResource(getResources(), R.drawable.icon_alipay), webSiteUrl);
                }else {
                    isSuccess = QRCodeUtil.createQRImage(urls.trim(), 1000, 1000,
                            BitmapFactory.decodeResource(getResources(),R.drawable.icon_wx), webSiteUrl);
                }

                // When createQRImage reports failure, nothing is shown.
                if(isSuccess){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // ButterKnife's unbind sets bound views to null, so the check covers a
                            // thread that finishes after the activity has been torn down.
                            if (code != null) {
                                code.setImageBitmap(BitmapFactory.decodeFile(webSiteUrl));
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Request code for the detail screen; onActivityResult compares against it to reload the list.
     */
    private final int TYPE_PAY_RECORD_DETAIL = 1200;
    /**
     * Registers one view type, 1, with item_pay_record_layout; convertToMultiData tags every
     * record with that type.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiPaymentItemNewData, BaseViewHolder> {
        public MultiRecycleAdapter(List<MultiPaymentItemNewData> data) {
            super(data);
            addItemType(1, R.layout.item_pay_record_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MultiPaymentItemNewData item) {
            if (helper.getItemViewType() == 1) {
                final PayRecordNewData data = item.getPaymentRecordData();

                // Codes 0 to 4 map to icon_pay_1 to icon_pay_5; 5, 6 and 7 reuse icon_pay_1, and
                // any other code gets icon_pay_5.
                switch (data.getTrade_type_code()) {
                    case 0:
                        helper.setImageResource(R.id.feeImage, R.drawable.icon_pay_1);
                        break;
                    case 1:
                        helper.setImageResource(R.id.feeImage, R.drawable.icon_pay_2);
                        break;
                    case 2:
                        helper.setImageResource(R.id.feeImage, R.drawable.icon_pay_3);
                        break;
                    case 3:
                        helper.setImageResource(R.id.feeImage, R.drawable.icon_pay_4);
                        break;
                    case 4:
                        helper.setImageResource(R.id.feeImage, R.drawable.icon_pay_5);
                        break;
                    case 5:
                        helper.setImageResource(R.id.feeImage, R.drawable.icon_pay_1);
                        break;
                    case 6:
                        helper.setImageResource(R.id.feeImage, R.drawable.icon_pay_1);
                        break;
                    case 7:
                        helper.setImageResource(R.id.feeImage, R.drawable.icon_pay_1);
                        break;
                    default:
                        helper.setImageResource(R.id.feeImage, R.drawable.icon_pay_5);
                        break;
                }

                helper.setText(R.id.feeType, "" + data.getTrade_type());

                // An empty money string is treated as "0" before Float.parseFloat. For example,
                // "12.5" is parsed to 12.5f, formatted by priceRetain, and shown with "- " before
                // it and "元" after it. Float.parseFloat throws NumberFormatException on any
                // non-numeric text.
                helper.setText(R.id.fee, "- " + CommonUtils.priceRetain(Float.parseFloat(StringUtils.isEmpty(data.getMoney()) ? "0" : data.getMoney())) + "元");
                switch (data.getPay_status()) {
                    //0、待支付 1、支付成功 2、支付失败 3、已作废
                    case 0:
                        helper.setText(R.id.feeState, "待支付");
                        helper.setTextColor(R.id.feeState, mContext.getResources().getColor(R.color.word_red_ee6964));
                        break;
                    case 1:
                        helper.setText(R.id.feeState, "支付成功");
                        helper.setTextColor(R.id.feeState, mContext.getResources().getColor(R.color.word_green_4ece4c));
                        break;
                    case 2:
                        helper.setText(R.id.feeState, "支付失败");
                        helper.setTextColor(R.id.feeState, mContext.getResources().getColor(R.color.word_gray_99));
                        break;
                    case 3:
                        helper.setText(R.id.feeState, "已作废");
                        helper.setTextColor(R.id.feeState, mContext.getResources().getColor(R.color.word_gray_99));
                        break;
                }

                helper.setText(R.id.feeDate, (!StringUtils.isEmpty(data.getAdd_time()) ? data.getAdd_time() : ""));
                // Passes the record id as a string extra "tpo_id"; when the detail screen returns,
                // onActivityResult reloads the first page.
                helper.setOnClickListener(R.id.recordRoot, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                        mIntent.putExtra("tpo_id", "" + item.getPaymentRecordData().getId());
                        startActivityForResult(mIntent,TYPE_PAY_RECORD_DETAIL);
                    }
                });
            }

        }
    }


    @OnClick({R.id.btnSearch, R.id.btnType,R.id.icon_delete,R.id.tv_end_time,R.id.tv_start_time,R.id.gifView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // Reloads with the current tab, month and trade type filters.
                offset = 0;
                doRequest(2501);
                break;
            case R.id.btnType:
                showTradeTypeDialog();
                break;
            case R.id.icon_delete:
                // Hides the QR code panel that holds the image CreateQRCode fills in.
                codeLayout.setVisibility(View.GONE);
                break;

            case R.id.tv_start_time:
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Resets the year range to the 20 years up to the current one on each open,
                    // then preselects the month shown in the text, or today if the placeholder is
                    // still showing.
                    pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));
                    Date peekDate;
                    if (!tvStartTime.getText().toString().trim().equals("开始日期")) {
                        peekDate = new Date(TimeUtils.parseStringToMillis(tvStartTime.getText().toString(), "yyyy-MM"));
                    } else {
                        peekDate = new Date();
                    }
                    pvTime.setTime(peekDate);
                    pvTime.show();
                }
                break;

            case R.id.tv_end_time:
                if (pvTime1 != null) {
                    Calendar calendar = Calendar.getInstance();
                    pvTime1.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));
                    Date peekDate;
                    if (!tvEndTime.getText().toString().trim().equals("结束日期")) {
                        peekDate = new Date(TimeUtils.parseStringToMillis(tvEndTime.getText().toString(), "yyyy-MM"));
                    } else {
                        peekDate = new Date();
                    }
                    pvTime1.setTime(peekDate);
                    pvTime1.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, so status changes made on the detail screen appear in the
        // list.
        if (requestCode==TYPE_PAY_RECORD_DETAIL){
            offset=0;
            doRequest(2501);
        }
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            // unbind runs before unregister; later callbacks then see null views, which is why
            // swipeLayout and code are null-checked.
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismissal once the activity is destroyed, since a late network callback can
        // arrive after that.
        if (((Activity)mContext).isDestroyed()){
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    private void initTimePicker() {// 条件筛选的时间选择器
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
        Calendar calendar = Calendar.getInstance();
        // Sets the default start month to three months back. Calendar.add(MONTH, -3) moves into
        // the previous year when needed, so a January default starts in October of the year
        // before.
        pvTime.setRange(calendar.get(Calendar.YEAR)-20, calendar.get(Calendar.YEAR));

        calendar.add(Calendar.MONTH, -3);
        long millis = calendar.getTimeInMillis();

        String date = TimeUtils.parseTimeToString(millis, "yyyy-MM");

        tvStartTime.setText("" + date);

        pvTime.setCyclic(false);
        // 时间选择后回调
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Rejects a month after Model.currentTime, then rejects a start month later than
                // the chosen end month, keeping the previous text in both cases.
                if (TimeUtils.parseStringToMillis(getTime(date), "yyyy-MM") > Model.currentTime) {
                    ToastUtils.show(mContext, "请选择有效月份!", 1000);
                    return;
                }
                if (tvEndTime.getText() != null && !tvEndTime.getText().toString().equals("结束日期")) {
                    if (TimeUtils.parseStringMonthToMillis(getTime(date)) > TimeUtils.parseStringMonthToMillis(tvEndTime.getText().toString())) {
                        ToastUtils.show(mContext, "开始日期不能大于结束日期", 1000);
                        return;
                    }
                }
                // An accepted month is written back as yyyy-MM, and the list reloads from the
                // first page.
                tvStartTime.setText("" + getTime(date));
                offset = 0;
                doRequest(2501);
            }
        });
    }

    private void initTimePicker1() {// 条件筛选的时间选择器
        pvTime1 = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
        Calendar calendar = Calendar.getInstance();
        pvTime1.setRange(calendar.get(Calendar.YEAR)-20, calendar.get(Calendar.YEAR));

        long millis = calendar.getTimeInMillis();

        String date = TimeUtils.parseTimeToString(millis, "yyyy-MM");

        // The end month defaults to the current month.
        tvEndTime.setText("" + date);

        pvTime1.setCyclic(false);
        // 时间选择后回调
        pvTime1.setCancelable(true);
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Mirrors the start picker: future months are refused, and an end month earlier
                // than the start month shows the same order warning.
                if (TimeUtils.parseStringToMillis(getTime(date), "yyyy-MM") > Model.currentTime) {
                    ToastUtils.show(mContext, "请选择有效月份!", 1000);
                    return;
                }
                if (tvEndTime.getText() != null && !tvStartTime.getText().toString().equals("开始日期")) {
                    if (TimeUtils.parseStringMonthToMillis(getTime(date)) < TimeUtils.parseStringMonthToMillis(tvStartTime.getText().toString())) {
                        ToastUtils.show(mContext, "开始日期不能大于结束日期", 1000);
                        return;
                    }
                }
                tvEndTime.setText("" + getTime(date));
                offset = 0;
                doRequest(2501);
            }
        });
    }

    /**
     * Same yyyy-MM format that the month texts, the picker parsing and the request fields use.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Returns the current month as yyyy-MM; doRequest sends it in place of a placeholder month.
     */
    private String getNowTime() {
        Date curDate = new Date(); // 创建Date对象，默认为当前系统时间
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(curDate);
        // 获得当前时间Date对象
        curDate = calendar.getTime();
        // 设置日期显示格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        String dateStr = dateFormat.format(curDate);
        return dateStr;
    }

    /**
     * Sets both month texts to the current month.
     */
    private void initTime() {
        Date curDate = new Date(); // 创建Date对象，默认为当前系统时间
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(curDate);
        // 获得当前时间Date对象
        curDate = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        String dateStr = dateFormat.format(curDate);
        tvStartTime.setText(dateStr);
        tvEndTime.setText(dateStr);
    }

    @Override
    public void onClick(View v) {

    }

    public void show() {

    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Handles a login response: state 200 saves the raw result through UserLoginUtil;
                // otherwise it shows msg, or a fixed timeout message when msg contains "TimeOut".
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (object.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 2009://获取筛选条件
                    BLogUtils.e(TAG, "systemOptionSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            // Parses datas into optionList and puts a "全部" entry with an empty
                            // code at index 0. optionArr is then built in the same order, so a
                            // dialog position indexes both. For example, three options from the
                            // server give four entries, and position 0 clears the filter.
                            JSONArray array = object.getJSONArray("datas");
                            optionList = (ArrayList<CarEnergyTypeData>) JsonUtil.getListBean(array.toString(), CarEnergyTypeData.class);
                            if (optionList != null && optionList.size() > 0) {
                                CarEnergyTypeData data = new CarEnergyTypeData();
                                data.setAaa102("");
                                data.setAaa103("全部");
                                optionList.add(0, data);
                                optionArr = new String[optionList.size()];
                                for (int i = 0; i < optionList.size(); i++) {
                                    optionArr[i] = optionList.get(i).getAaa103();
                                }
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carEnergyType exception=" + e.getMessage());
                    }
                    break;

                case 2501://获取列表
                    // The dialog and the refresh and load-more indicators are stopped before
                    // parsing, so they stop even when the JSON is malformed and the catch below
                    // runs.
                    disDialog();
                    BLogUtils.e(TAG, "paymentRecordListSuccess=" + result.toString());
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            JSONObject datas = object.getJSONObject("datas");
                            int total = datas.getInt("total");

                            BLogUtils.e(TAG, "offset=" + offset + ",total=" + total + ",list=" + datas.getJSONArray("rows").length());
                            ArrayList<PayRecordNewData> dataList = new ArrayList<PayRecordNewData>();
                            // No records: the list is cleared and load-more is turned off in both
                            // the adapter and the refresh layout.
                            if (total == 0) {//数据为空
                                mList.clear();
                                mAdapter.setNewData(mList);

                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // More pages remain while total > offset + limit. With total 25
                                // and limit 10: offset 0 passes (25 > 10) and becomes 10, offset
                                // 10 passes (25 > 20) and becomes 20, and offset 20 fails (25 >
                                // 30), so the else branch appends the last 5 rows and turns
                                // load-more off.
                                if (total > offset + limit) {
                                    // offset 0 means a refresh or a new filter, so the rows
                                    // replace the current data; later pages are appended.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    dataList = (ArrayList<PayRecordNewData>) JsonUtil.getListBean(datas.getJSONArray("rows").toString(), PayRecordNewData.class);
                                    if (offset == 0) {
                                        mList.addAll(convertToMultiDataList(dataList));
                                        mAdapter.replaceData(convertToMultiDataList(dataList));
                                    } else {
                                        mAdapter.addData(convertToMultiDataList(dataList));
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    offset += limit;
                                } else {
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    dataList = (ArrayList<PayRecordNewData>) JsonUtil.getListBean(datas.getJSONArray("rows").toString(), PayRecordNewData.class);
                                    if (offset == 0) {
                                        mList.addAll(convertToMultiDataList(dataList));
                                        mAdapter.replaceData(convertToMultiDataList(dataList));
                                    } else {
                                        mAdapter.addData(convertToMultiDataList(dataList));
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    offset += limit;
                                }
                            }
                        } else {
                            // For a non-200 state, the server's msg is shown as a toast and the
                            // list is left unchanged.
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "paymentRecordList exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(final int requestCode, String errorMsg, final int errorCode) {
            super.onError(requestCode, errorMsg, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(PaymentRecordNewActivity.this, mContext, requestCode, errorMsg, errorCode, httpCallBack);

        }
    };

    // 处理支付宝支付结果
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what value of 1 carries a result Map, which is wrapped in PayResult. Status "9000"
            // shows success and posts MessageEvent(600), which onEvent turns into a reload. "8000"
            // shows that the result is being confirmed, and any other status shows failure.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show(mContext, "支付成功", 1000);
                    EventBus.getDefault().post(new MessageEvent(600));
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.show(mContext, "支付结果确认中", 1000);
                } else {
                    ToastUtils.show(mContext, "支付失败", 1000);
                }
            }
        }
    };

    /**
     * Each record becomes one list item of view type 1, in the order it arrived.
     */
    public ArrayList<MultiPaymentItemNewData> convertToMultiDataList(ArrayList<PayRecordNewData> dataList) {
        ArrayList<MultiPaymentItemNewData> postList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            postList.addAll(convertToMultiData(dataList.get(i)));
        }
        return postList;
    }

    public ArrayList<MultiPaymentItemNewData> convertToMultiData(PayRecordNewData object) {
        ArrayList<MultiPaymentItemNewData> postList = new ArrayList<>();
        postList.add(new MultiPaymentItemNewData(1, object));
        return postList;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page start and resume calls here pair with the page end and pause calls in onPause.
        MobclickAgent.onPageStart(TAG); // 统计页面 0
        MobclickAgent.onResume(this); // 统计时长
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); // 统计页面 1
        MobclickAgent.onPause(this); // 统计时长
        // Dismisses any progress dialog while the activity is in the background.
        disDialog();
    }

    /**
     * Stays null until a successful 2009 response fills it, in step with optionList.
     */
    private String[] optionArr;

    public void showTradeTypeDialog() {
        // Before the options have arrived, asks the user to retry and requests them again.
        if (optionArr == null || optionArr.length == 0) {
            ToastUtils.show(mContext, "正在重新获取信息，请稍后重试", 1000);
            doRequest(2009);
            return;
        }

        AlertView alertView = new AlertView(null, null, "取消", null, optionArr,
                mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "" + "position=" + position);
                // Any position other than -1 indexes optionList, which is in the same order as
                // optionArr. The chosen label and code become the filter, and the list reloads
                // from the first page.
                if (position != -1) {
                    btnType.setText(optionList.get(position).getAaa103());
                    tradeType = optionList.get(position).getAaa102();
                    offset = 0;
                    doRequest(2501);
                }


            }
        });
        alertView.show();
    }
    /**
     * Trade type options from the 2009 response, with the "全部" entry at index 0.
     */
    private ArrayList<CarEnergyTypeData> optionList = new ArrayList<CarEnergyTypeData>();


}
