/*
 * Lists freight entries from the server in a paged, filterable and checkable list, and passes the
 * checked ones to NewWithdrawActivity. Every request goes out through doRequest, and every reply
 * comes back through the shared httpCallBack. The callback rebuilds withDrawListData, the page
 * just fetched, which goes to the adapter. It also updates allWithDrawListData, which holds every
 * loaded page and is the source for selection totals. Set offset, isRefresh and isSearch before
 * calling doRequest(3034), because the reply handler branches on them. A prepaid-freight tip
 * fetched at start can put a dialog in front of the withdraw screen.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.pickerView.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.entity.NewCardData;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.adapter.WithdrawListAdapter;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity.WithdrawAddressData;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity.WithdrawListData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataCheckEntity;
import com.dorbelia.tma.tjyf.utils.DataCheckUtil;

import java.io.File;
import java.math.BigDecimal;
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

public class WithdrawListActivity extends BaseActivity {
    private static final String TAG = WithdrawListActivity.class.getSimpleName();
    /**
     * Used as the context for requests, toasts, the adapter and the picker, so all of them are
     * tied to this activity's lifetime.
     */
    private Context mContext = this;
    @BindView(R.id.iv_search_withdrawListAc) ImageView ivSearchWithdrawListAc;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    /**
     * Received card data that this screen never reads. It is only forwarded unchanged to
     * NewWithdrawActivity in toWithdrawPage.
     */
    private NewCardData bindCardData;
    @BindView(R.id.rc_withdrawListAc) RecyclerView rcWithdrawListAc;
    @BindView(R.id.tv_startTime_withdrawListAc) TextView tvStartTimeWithdrawListAc;
    @BindView(R.id.tv_endTime_withdrawListAc) TextView tvEndTimeWithdrawListAc;
    @BindView(R.id.et_plate_withdrawListAc) ClearEditText etPlateWithdrawListAc;
    @BindView(R.id.et_dispatch_withdrawListAc) ClearEditText etDispatchWithdrawListAc;
    @BindView(R.id.et_name_withdrawListAc) ClearEditText etNameWithdrawListAc;
    @BindView(R.id.btn_reset_withdrawListAc) Button btnResetWithdrawListAc;
    @BindView(R.id.btn_submit_withdrawListAc) Button btnSubmitWithdrawListAc;
    @BindView(R.id.btn_withdraw_withdrawListAc) Button btnWithdrawWithdrawListAc;
    @BindView(R.id.srl_withdrawListAc) SmartRefreshLayout srlWithdrawListAc;
    @BindView(R.id.rl_search_withdrawListAc) RelativeLayout rlSearchWithdrawListAc;
    @BindView(R.id.rl_empty_search_withdrawListAc) RelativeLayout rlEmptySearchWithdrawListAc;
    @BindView(R.id.rl_content_search_withdrawListAc) RelativeLayout rlContentSearchWithdrawListAc;
    @BindView(R.id.gifView) GifImageView gifView;
    private Unbinder unbinder;
    private Intent mIntent;

    private TimePickerView pvTime;
    /**
     * Records which date field opened the shared picker, so that onTimeSelect knows whether to
     * write the start (1) or the end (2) field.
     */
    private int timeIndex = 1;//1start，2end
    /**
     * Set by the search submit button and cleared after each list reply. While true, the reply
     * replaces the list with the filtered result and closes the search panel.
     */
    private boolean isSearch = false;
    private WithdrawListAdapter mAdapter;
    /**
     * Paging cursor sent as "offset". It goes back to 0 on pull-to-refresh and on search, and it
     * advances by limit only while the server reports more rows than offset + limit.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Tells the reply handler whether to call setRefreshData (pull-to-refresh) or setNewData (load
     * more) on the adapter. The buffers are also cleared before parsing when this is true.
     */
    private boolean isRefresh = false;
    @BindView(R.id.rl_empty) LinearLayout rlEmpty;
    private View emptyView;
    private TextView emptyTip;
    @BindView(R.id.tv_all_check_withdrawListAc) TextView tvAllCheckWithdrawListAc;
    @BindView(R.id.tv_all_money_withdrawListAc) TextView tvAllMoneyWithdrawListAc;
    @BindView(R.id.tv_all_size_withdrawListAc) TextView tvAllSizeWithdrawListAc;
    /**
     * Sum of total_freight over the checked entries, rebuilt from zero in refreshListData. It
     * stays null until the first list reply or select-all toggle reaches refreshListData.
     */
    private BigDecimal selectMoney;
    private int selectSize = 0;//可提现个数
    /**
     * Comma-terminated list of checked ids, for example "12,15,". toWithdrawPage strips the last
     * character, so the buffer must end with a comma whenever it is non-empty.
     */
    private StringBuffer selectWithdrawStr = new StringBuffer();
    private String serialNumberStr = "";
    /**
     * These flags and orderIdStr are recomputed on every selection pass. The flags are set when
     * any checked entry has qysx 4 (isContainZhihui) or qysx 1 (isContainYunyou). Entries with
     * qysx 4 also add their serial number to orderIdStr.
     */
    private boolean isContainZhihui = false;
    private boolean isContainYunyou = false;
    private String orderIdStr = "";

    /**
     * The page most recently fetched, as handed to the adapter. The field is reassigned on each
     * reply, so code that needs every loaded row must use allWithDrawListData instead.
     */
    private List<DataCheckEntity<WithdrawListData>> withDrawListData = new ArrayList<>();
    /**
     * Accumulates every loaded page in display order. Selection totals, select-all and the
     * address-detail reply all index into this list. It is cleared only on refresh or search, and
     * replaced after a failed list reply.
     */
    private List<DataCheckEntity<WithdrawListData>> allWithDrawListData = new ArrayList<>();
    private boolean canChooseLoadMore = true;
    /**
     * Filled only when the prepaid-freight check replies with state 500. While it is non-empty,
     * pressing withdraw shows this text in a dialog first.
     */
    private String advanceMoneyTip = "";

    @Override
    public void initParameters() {
        setContentView(R.layout.activity_withdraw_list);
        unbinder = ButterKnife.bind(this);
        // The extra must be present: it is dereferenced on the next line and later passed on
        // unchanged.
        bindCardData = (NewCardData) getIntent().getSerializableExtra("bindCardData");
        BLogUtils.e(TAG, bindCardData.toString());
        // The isRegistered check keeps a second call from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initViews() {
        initTimePicker();
        initRecycleView();
        initTime();

        //设置标题
        toolbarTitle.setText("提现");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // Back closes the search panel first if it is open, and finishes the activity only
            // when the panel is already hidden.
            @Override
            public void onClick(View v) {
                if (rlSearchWithdrawListAc.getVisibility() == View.VISIBLE) {
                    rlSearchWithdrawListAc.setVisibility(View.GONE);
                } else
                    finish();
            }
        });
        // Each of these views is routed to onClick below, which switches on the view id.
        tvAllCheckWithdrawListAc.setOnClickListener(this);
        ivSearchWithdrawListAc.setOnClickListener(this);
        tvStartTimeWithdrawListAc.setOnClickListener(this);
        tvEndTimeWithdrawListAc.setOnClickListener(this);
        btnResetWithdrawListAc.setOnClickListener(this);
        btnSubmitWithdrawListAc.setOnClickListener(this);
        rlEmptySearchWithdrawListAc.setOnClickListener(this);
        btnWithdrawWithdrawListAc.setOnClickListener(this);
    }

    /**
     * The adapter is built with the same httpCallBack, so replies to any request it makes, such as
     * address details (30341), are handled here too.
     */
    public void initRecycleView() {
        mAdapter = new WithdrawListAdapter(mContext, withDrawListData, httpCallBack);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rcWithdrawListAc.setLayoutManager(manager);
        rcWithdrawListAc.setHasFixedSize(true);

        addEmptyView();
        rcWithdrawListAc.setAdapter(mAdapter);
        srlWithdrawListAc.setDisableContentWhenRefresh(true);
        srlWithdrawListAc.setDisableContentWhenLoading(true);

        srlWithdrawListAc.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                Model.WITHDRAW_CLICK_POSITION = -1;
                offset = 0;
                clearSearchMsg();
                doRequest(3034);
                srlWithdrawListAc.setEnableLoadMore(true);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                doRequest(3034);
            }
        });
    }

    /**
     * Inflates the empty-state layout with match-parent size and keeps a reference to its tip text
     * view.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void initValues() {
        doRequest(3034);
        showWithdrawHelpDialog();
        doRequest(3050);
    }

    /**
     * Shared by both dialogs. Whichever dialog is showing makes the other show call return without
     * doing anything.
     */
    AlertView alertView;

    /**
     * Shows the freight-confirmation notice once. A repeat call while it is still visible returns
     * early and leaves the existing dialog in place.
     */
    private void showWithdrawHelpDialog() {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        String message2 = "请您立即确认运费金额，如有异\n议，请您在收到运费后7个自然\n日内，拨打4001234567转3运\n费结算咨询；如无异议，请继续进\n行提现操作，运费提现后视为该\n笔运费无异议，平台将不再受理\n相关问题反馈";
        alertView = new AlertView("温馨提示", message2, null, new String[]{"我知道了"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Wraps the tip text at 14 characters per line via CommonUtils.strNewLine. Its only button
     * dismisses the dialog and then continues to toWithdrawPage, so the tip delays the withdrawal
     * but never blocks it.
     */
    private void showAdvanceMoneyDialog() {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        String message2 = CommonUtils.strNewLine(advanceMoneyTip, 14);
        alertView = new AlertView("温馨提示", message2, null, new String[]{"我知道了"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        toWithdrawPage();
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    public void doRequest(int requestCode, Object... objects) {
        switch (requestCode) {
            case 3034://提现列表
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("token", SPUtils.get(mContext, "token", ""));
                mMap.put("deviceId", CommonUtils.getUUID(mContext));
                mMap.put("yywl_type", "logistics");
                mMap.put("yywl_source", "android");
                mMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // The paging fields and the filter fields are read at call time. Set offset and
                // the search fields before calling doRequest(3034).
                mMap.put("queryFlag", "list");
                mMap.put("dispatch_id", "");
                mMap.put("offset", offset);
                mMap.put("limit", limit);

                // The placeholder texts written by clearSearchMsg become empty strings, so an
                // unset date sends no bound.
                String st = tvStartTimeWithdrawListAc.getText().toString().equals("起始日期") ? "" : tvStartTimeWithdrawListAc.getText().toString();
                mMap.put("dispatch_time_start", st);
                String et = tvEndTimeWithdrawListAc.getText().toString().equals("终止日期") ? "" : tvEndTimeWithdrawListAc.getText().toString();
                mMap.put("dispatch_time_end", et);

                mMap.put("dispatch_serial_number", etDispatchWithdrawListAc.getText().toString());
                mMap.put("plate", etPlateWithdrawListAc.getText().toString());
                mMap.put("shipper_company_name", etNameWithdrawListAc.getText().toString());

                List<File> mFiles = new ArrayList<>();

                //日志中不输出token
                Map<String, Object> logMap = new HashMap<>(mMap);
                logMap.remove("token");
                String paramsJsonStr = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "sendQueryWithdrawListJson=" + paramsJsonStr);
                new OkHttpUtils()
                        .postFormContext(requestCode + "", "https://www.freight.example/api/znsk_app/unWithdrawalsList.htm", mMap, mFiles, requestCode,
                                httpCallBack, mContext, this);
                break;
            case 3050://预付运费提示
                Map<String, Object> applyAdvanceMoneyTipMap = new HashMap<>();
                applyAdvanceMoneyTipMap.put("token", SPUtils.get(mContext, "token", ""));
                applyAdvanceMoneyTipMap.put("deviceId", CommonUtils.getUUID(mContext));

                List<File> applyAdvancefiles = new ArrayList<>();
                //日志中不输出token
                Map<String, Object> applyAdvanceLogMap = new HashMap<>(applyAdvanceMoneyTipMap);
                applyAdvanceLogMap.remove("token");
                String applyAdvanceMoneyTipJson = JsonUtil.objectToJson(applyAdvanceLogMap);
                BLogUtils.e(TAG, "applyAdvanceMoneyTipJson=" + applyAdvanceMoneyTipJson);
                new OkHttpUtils()
                        .postFormContext(requestCode + "", "https://www.freight.example/api/pay_app/checkUserRepaidFreightCount.htm", applyAdvanceMoneyTipMap, applyAdvancefiles, requestCode,
                                httpCallBack, mContext, this);
                break;
            default:
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            // The refresh and load-more indicators are stopped for every request code. The null
            // check guards against views that have already been unbound.
            if (srlWithdrawListAc != null) {
                srlWithdrawListAc.finishLoadMore();
                srlWithdrawListAc.finishRefresh();
            }
            switch (requestCode) {
                case 3050://预付运费提示
                    BLogUtils.e(TAG, "applyAdvanceMoneyTipSuccess = " + response);
                    try {
                        JSONObject tipObject = new JSONObject(response);
                        int state = tipObject.getInt("state");
                        // A state of 500 is the signal to keep msg as the tip. Any other state
                        // leaves advanceMoneyTip empty, and then withdraw goes straight to the
                        // next screen.
                        if (state == 500) {
                            advanceMoneyTip = tipObject.getString("msg");
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "applyAdvanceMoneyTipException=" + e.getMessage());
                    }
                    break;
                // Login reply: state 200 stores the raw response through UserLoginUtil. Otherwise
                // a message containing "TimeOut" gets a fixed timeout toast, and any other message
                // is shown as-is.
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getInt("state") == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            String msg = obj.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else
                                ToastUtils.show(mContext, obj.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3034://提现列表
                    BLogUtils.e(TAG, "getQueryWithdrawListJson = " + response);
                    try {
                        // Clearing happens before the state check, so a refresh or search that
                        // fails still starts from empty lists. Plain load-more keeps the earlier
                        // pages.
                        if (isRefresh || isSearch) {
                            withDrawListData.clear();
                            allWithDrawListData.clear();
                        }
                        JSONObject obj = new JSONObject(response);
                        int state = obj.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                            JSONObject datas = obj.getJSONObject("datas");
                            JSONArray rows = datas.getJSONArray("rows");
                            int total = datas.getInt("total");
                            // Integer division is used only to test for a single page. For
                            // example, total 25 gives 2, so paging applies, while total 9 gives 0
                            // and the single-page branch runs.
                            int totalPage = total / limit;
                            ArrayList<WithdrawListData> dispatchOrderListDataArrayList = new ArrayList<>();
                            dispatchOrderListDataArrayList = (ArrayList<WithdrawListData>) JSON.parseArray(rows.toString(), WithdrawListData.class);
                            BLogUtils.e(TAG, "total:" + total + "totalPage:" + totalPage + "dispatchOrderListDataArrayListSize" + dispatchOrderListDataArrayList.size());

                            // A search reply replaces the list in one go. It converts rows with
                            // false, updates the adapter, hides the search panel and recomputes
                            // totals. Offset is not changed here.
                            if (isSearch) {
                                if (total > 0) {
                                    rlEmpty.setVisibility(View.GONE);
                                } else
                                    rlEmpty.setVisibility(View.VISIBLE);
                                withDrawListData = DataCheckUtil.listToCKList(dispatchOrderListDataArrayList, false);

                                allWithDrawListData.addAll(withDrawListData);
                                mAdapter.setRefreshData(withDrawListData);

                                rlSearchWithdrawListAc.setVisibility(View.GONE);
                                refreshListData();
                            } else {
                                if (total > 0) {
                                    rlEmpty.setVisibility(View.GONE);
                                    if (totalPage > 0) {
                                        // The first page is converted with true, and then any
                                        // entry whose is_withdraw is 2 has its check cleared.
                                        // Later pages are converted with false and appended
                                        // unchanged.
                                        if (offset == 0) {
                                            withDrawListData = DataCheckUtil.listToCKList(dispatchOrderListDataArrayList, true);
                                            for (DataCheckEntity<WithdrawListData> entity : withDrawListData) {
                                                if (entity.getData().getIs_withdraw() == 2) {
                                                    entity.setCheck(false);
                                                }
                                            }
                                            allWithDrawListData.addAll(withDrawListData);
                                        } else {
                                            withDrawListData = DataCheckUtil.listToCKList(dispatchOrderListDataArrayList, false);
                                            allWithDrawListData.addAll(withDrawListData);
                                        }
                                        // Example with limit 10 and total 25: offset goes 0→10→20.
                                        // At 20, 25 > 30 is false, so load-more is disabled and no
                                        // fourth request is made.
                                        if (total > offset + limit) {
                                            offset = offset + limit;
                                        } else
                                            srlWithdrawListAc.setEnableLoadMore(false);
                                        srlWithdrawListAc.finishLoadMore();

                                        // Refresh replaces the adapter data while load-more
                                        // appends. Either way, totals are recomputed over every
                                        // loaded page.
                                        if (isRefresh) {
                                            mAdapter.setRefreshData(withDrawListData);
                                            refreshListData();
                                        } else {
                                            mAdapter.setNewData(withDrawListData);
                                            refreshListData();
                                        }
                                    } else {
                                        srlWithdrawListAc.setEnableLoadMore(false);
                                        withDrawListData = DataCheckUtil.listToCKList(dispatchOrderListDataArrayList, true);
                                        for (DataCheckEntity<WithdrawListData> entity : withDrawListData) {
                                            if (entity.getData().getIs_withdraw() == 2) {
                                                entity.setCheck(false);
                                            }
                                        }
                                        allWithDrawListData.addAll(withDrawListData);
                                        if (isRefresh) {
                                            mAdapter.setRefreshData(withDrawListData);
                                            refreshListData();
                                        } else {
                                            mAdapter.setNewData(withDrawListData);
                                            refreshListData();
                                        }
                                    }
                                } else {
                                    // A total of zero shows the empty layout. The lists were
                                    // cleared above only when refreshing.
                                    mAdapter.setRefreshData(withDrawListData);
                                    refreshListData();
                                    rlEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                            // The flag is cleared after any state-200 reply, so the next reply is
                            // treated as plain paging unless the search button is pressed again.
                            isSearch = false;
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);

                            // A non-200 reply drops every loaded row by swapping in fresh lists
                            // and shows the empty layout.
                            withDrawListData = new ArrayList<>();
                            allWithDrawListData = new ArrayList<>();

                            mAdapter.setRefreshData(withDrawListData);
                            rlEmpty.setVisibility(View.VISIBLE);
                            isSearch = false;
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "withdrawListException=" + e.getMessage());
                    }
                    break;
                // Address-detail reply: the rows are attached to the entry at
                // Model.WITHDRAW_CLICK_POSITION in allWithDrawListData, so that index must count
                // across every loaded page. Failures here are silently ignored.
                case 30341://提现列表详情（地址）
                    BLogUtils.e(TAG, "getQueryWithdrawListDetailJson = " + response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        int state = obj.getInt("state");
                        JSONObject datas = obj.getJSONObject("datas");
                        JSONArray rows = datas.getJSONArray("rows");
                        if (state == 200) {
                            List<WithdrawAddressData> addressDataList = JSON.parseArray(rows.toString(), WithdrawAddressData.class);
                            if (addressDataList.size() > 0) {
                                BLogUtils.e(TAG, "addressDataList.size" + addressDataList.size() + "Model.WITHDRAW_CLICK_POSITION" + Model.WITHDRAW_CLICK_POSITION);
                                allWithDrawListData.get(Model.WITHDRAW_CLICK_POSITION).getData().setWithdrawAddressDataList(addressDataList);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            super.onError(requestCode, errorMsg, errorCode);
            if (srlWithdrawListAc != null) {
                srlWithdrawListAc.finishLoadMore();
                srlWithdrawListAc.finishRefresh();
            }
            String msg = "";
            if (errorMsg != null) {
                msg = errorMsg.toString();
            }
            BLogUtils.e(TAG, "requestFailed=" + msg + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(WithdrawListActivity.this, mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };

    /**
     * Event 701 only recomputes selection totals from the current check states. Event 804 starts
     * an automatic pull-to-refresh, which runs onRefresh and reloads from offset 0.
     */
    public void onEvent(MessageEvent event) {
        if (event.getType() == 701) {
            BLogUtils.e(TAG, "接受了到了提现列表数据刷新通知");
            refreshListData();
        }
        if (event.getType() == 804) {
            BLogUtils.e(TAG, "接受了到了提现列表刷新通知");
            srlWithdrawListAc.autoRefresh();
        }
    }

    /**
     * Recomputes every selection value from scratch over allWithDrawListData. Example: two checked
     * entries with total_freight "12.50" and "30" give a size of 2, a money total of 42.50 and an
     * id buffer of "id1,id2,".
     */
    private void refreshListData() {
        mAdapter.notifyDataSetChanged();

        selectSize = 0;
        selectMoney = BigDecimal.ZERO;
        //清空
        int length = selectWithdrawStr.length();
        selectWithdrawStr.delete(0, length);

        serialNumberStr = "";
        isContainZhihui = false;
        isContainYunyou = false;
        orderIdStr = "";
        for (int i = 0; i < allWithDrawListData.size(); i++) {
            if (allWithDrawListData.get(i).isCheck()) {
                selectSize++;
                // total_freight is parsed with BigDecimal's string constructor, so the sum is
                // exact. A value that is not a number makes the constructor throw.
                BigDecimal temp = new BigDecimal(allWithDrawListData.get(i).getData().getTotal_freight());
                selectMoney = selectMoney.add(temp);
                selectWithdrawStr.append(allWithDrawListData.get(i).getData().getId() + ",");
                serialNumberStr += allWithDrawListData.get(i).getData().getDispatch_serial_number() + ",";
                if (allWithDrawListData.get(i).getData().getQysx() == 4) {
                    isContainZhihui = true;
                    // A comma goes in only before the second and later entries, so orderIdStr
                    // never gets a trailing comma, unlike the other two strings.
                    if (!StringUtils.isEmpty(orderIdStr)) {
                        orderIdStr += ",";
                    }
                    orderIdStr += allWithDrawListData.get(i).getData().getDispatch_serial_number();
                }
                if (allWithDrawListData.get(i).getData().getQysx() == 1) {
                    isContainYunyou = true;
                }
            }
        }
        tvAllSizeWithdrawListAc.setText(selectSize + "");
        tvAllMoneyWithdrawListAc.setText(selectMoney.toString() + "");
        // Exactly 50 checked items switches the label to cancel-all. At 50 or more, the static
        // Model.canClickWithdrawItem flag becomes false.
        if (selectSize == 50) {
            tvAllCheckWithdrawListAc.setText("取消全部选定");
        }
        if (selectSize < 50) {
            Model.canClickWithdrawItem = true;
        } else {
            Model.canClickWithdrawItem = false;
        }
        BLogUtils.e(TAG, "刷新的选择数据" +
                "selectSize" + selectSize + "      selectMoney" + selectMoney.toString() + "          selectWithdrawStr" + selectWithdrawStr.toString() + "       Model.canClickWithdrawItem" + Model.canClickWithdrawItem);
    }


    @Override
    public void onClickable(int id) {
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_withdrawListAc:
                // The search icon toggles the panel between visible and gone.
                if (rlSearchWithdrawListAc.getVisibility() == View.GONE) {
                    rlSearchWithdrawListAc.setVisibility(View.VISIBLE);
                } else
                    rlSearchWithdrawListAc.setVisibility(View.GONE);
                break;
            case R.id.tv_startTime_withdrawListAc:
                // timeIndex is set before the double-click guard, so a fast second tap still marks
                // which field the picker writes to.
                timeIndex = 1;
                if (ButtonUtils.isFastDoubleClick(R.id.tv_startTime_withdrawListAc)) {
                    return;
                }
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    // The year range is reset on every open, from last year to three years ahead,
                    // which is wider than the one-year range set in initTimePicker.
                    pvTime.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 3);
                    Date time = null;
                    if (tvEndTimeWithdrawListAc.getText() != null && !tvEndTimeWithdrawListAc.getText().toString().equals("")) {
                        time = new Date(TimeUtils.parseStringToMillis(tvEndTimeWithdrawListAc.getText().toString()));
                    } else
                        time = new Date();
                    pvTime.setTime(time);
                    pvTime.show();
                }
                break;
            case R.id.tv_endTime_withdrawListAc:
                timeIndex = 2;
                if (ButtonUtils.isFastDoubleClick(R.id.tv_endTime_withdrawListAc)) {
                    return;
                }
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    pvTime.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 3);
                    Date time = null;
                    if (tvEndTimeWithdrawListAc.getText() != null && !tvEndTimeWithdrawListAc.getText().toString().equals("")) {
                        time = new Date(TimeUtils.parseStringToMillis(tvEndTimeWithdrawListAc.getText().toString()));
                    } else
                        time = new Date();
                    pvTime.setTime(time);
                    pvTime.show();
                }
                break;
            case R.id.btn_reset_withdrawListAc:
                clearSearchMsg();
                break;
            case R.id.btn_submit_withdrawListAc:
                // A search starts from the first page. The reply handler sees isSearch and
                // replaces the list instead of appending.
                isSearch = true;
                offset = 0;
                doRequest(3034);
                break;
            case R.id.rl_empty_search_withdrawListAc:
                rlSearchWithdrawListAc.setVisibility(View.GONE);
                break;
            case R.id.tv_all_check_withdrawListAc://全部选定
                // The label text doubles as the toggle state. Cancel-all unchecks every loaded
                // entry, and select-all checks entries.
                if (tvAllCheckWithdrawListAc.getText().toString().trim().equals("取消全部选定")) {
                    tvAllCheckWithdrawListAc.setText("全部选定");
                    for (DataCheckEntity<WithdrawListData> entity : allWithDrawListData) {
                        entity.setCheck(false);
                    }
                    refreshListData();
                } else if (tvAllCheckWithdrawListAc.getText().toString().trim().equals("全部选定")) {
                    tvAllCheckWithdrawListAc.setText("取消全部选定");
                    // Select-all checks at most the first 20 loaded entries and skips any with
                    // is_withdraw 2. Example: with 35 loaded entries, 3 of them among the first 20
                    // with is_withdraw 2, 17 end up checked.
                    if (allWithDrawListData.size() < 21) {
                        for (DataCheckEntity<WithdrawListData> entity : allWithDrawListData) {
                            if (entity.getData().getIs_withdraw() == 2) {
                                entity.setCheck(false);
                                continue;
                            }
                            entity.setCheck(true);
                        }
                        refreshListData();
                    } else {
                        for (DataCheckEntity<WithdrawListData> entity : allWithDrawListData) {
                            entity.setCheck(false);
                        }
                        for (int i = 0; i < 20; i++) {
                            if (allWithDrawListData.get(i).getData().getIs_withdraw() == 2) {
                                allWithDrawListData.get(i).setCheck(false);
                                continue;
                            }
                            allWithDrawListData.get(i).setCheck(true);
                        }
                        refreshListData();
                    }
                }
                break;
            case R.id.btn_withdraw_withdrawListAc:
                // Both the count check and the id-buffer check must pass. A non-empty prepaid tip
                // then routes through showAdvanceMoneyDialog, whose button calls toWithdrawPage.
                if (checkMsg()) {
                    if (selectWithdrawStr.length() > 0) {
                        if (!StringUtils.isEmpty(advanceMoneyTip)) {
                            showAdvanceMoneyDialog();
                            return;
                        }
                        toWithdrawPage();
                    } else
                        ToastUtils.show(mContext, "请选择提现项", 1500);
                } else
                    ToastUtils.show(mContext, "请选择提现项", 1500);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the values from the last refreshListData pass. It needs at least one checked entry,
     * because the id buffer's last character is cut off without a length check.
     */
    private void toWithdrawPage() {
        mIntent = new Intent(mContext, NewWithdrawActivity.class);
        String str = selectWithdrawStr.toString();
        str = str.substring(0, str.length() - 1);//去掉最后","

        mIntent.putExtra("withdrawIdStr", str);
        mIntent.putExtra("selectMoney", "" + selectMoney.toString());
        mIntent.putExtra("bindCardData", bindCardData);
        mIntent.putExtra("isWithdrawByOrder", true);

        // Guarded, unlike the id string. Because the result is written back to the field, a second
        // call before the next refreshListData would cut one more character.
        if (serialNumberStr.length() > 0) {
            serialNumberStr = serialNumberStr.substring(0, serialNumberStr.length() - 1);//去掉最后","
        }
        mIntent.putExtra("serialNumberStr", serialNumberStr);
        mIntent.putExtra("isContainZhihui", isContainZhihui);
        mIntent.putExtra("isContainYunyou", isContainYunyou);
        mIntent.putExtra("orderIdStr", orderIdStr);
        startActivity(mIntent);
    }

    /**
     * Restores the placeholder texts that doRequest turns into empty filters, and empties the
     * three text filters.
     */
    private void clearSearchMsg() {
        tvStartTimeWithdrawListAc.setText("起始日期");
        tvEndTimeWithdrawListAc.setText("终止日期");
        etPlateWithdrawListAc.setText("");
        etDispatchWithdrawListAc.setText("");
        etNameWithdrawListAc.setText("");
    }

    /**
     * True only when at least one entry is checked, based on selectSize from the last
     * refreshListData.
     */
    private boolean checkMsg() {//校验选择数量
        if (selectSize == 0) {
            return false;
        }
        return true;
    }

    private void initTimePicker() {
        // One picker serves both date fields. Which field it fills depends on timeIndex at the
        // moment a date is chosen.
        pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 1);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A start date later than the current end is rejected with a toast, and the field
                // is left unchanged.
                if (timeIndex == 1) {
                    if (tvStartTimeWithdrawListAc.getText() != null && !tvStartTimeWithdrawListAc.getText().toString().equals("")) {
                        long startTime = TimeUtils.parseStringToMillis(getTime(date));
                        long endTime = TimeUtils.parseStringToMillis(tvEndTimeWithdrawListAc.getText().toString());
                        if (startTime > endTime) {
                            ToastUtils.show(mContext, "开始时间不能大于结束时间", 1000);
                            return;
                        } else {
                            tvStartTimeWithdrawListAc.setText(getTime(date));
                        }
                    } else {
                        tvStartTimeWithdrawListAc.setText(getTime(date));
                    }
                } else if (timeIndex == 2) {
                    long endTime = TimeUtils.parseStringToMillis(getTime(date));
                    long startTime = TimeUtils.parseStringToMillis(tvStartTimeWithdrawListAc.getText().toString());
                    if (endTime < startTime) {
                        ToastUtils.show(mContext, "结束时间不能小于开始时间", 1000);
                        return;
                    } else {
                        tvEndTimeWithdrawListAc.setText(getTime(date));
                    }
                }
            }
        });
    }

    /**
     * Formats to "yyyy-MM-dd HH:mm:ss", the same pattern the date fields hold and TimeUtils parses
     * back. A new formatter is built on each call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * The default end filter is tomorrow at 00:00:00, so the first request includes everything up
     * to the end of today.
     */
    private void initTime() {
        Date d = new Date(); //获得当天时间
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(d);
        calendar.add(Calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
        d = calendar.getTime();
        String tommorrow = (new SimpleDateFormat("yyyy-MM-dd")).format(d); //明天的日期;
        tvEndTimeWithdrawListAc.setText(tommorrow + " 00:00:00");
    }
}
