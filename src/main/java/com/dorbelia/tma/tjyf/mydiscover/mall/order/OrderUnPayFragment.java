/*
 * Shows the user's unpaid mall orders in a paged, pull-to-refresh list and handles paying,
 * cancelling, viewing contracts and showing pickup QR codes for them. Every request goes through
 * doRequest, keyed by an integer code, and each response returns to httpCallBack under the same
 * code, which checks the state field and often reloads page one. Each order is split into head,
 * content and foot rows for MultiRecycleAdapter. Selection is kept on head rows, and the batch
 * buttons read it from mallOrderDataList. Payment may first go through a contract confirmation
 * screen; its result, via onActivityResult, opens the pay-type sheet, and a successful payment
 * posts event 600, which onEvent turns into either the batch contract request or a refresh.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.google.zxing.client.android.utils.ZXingUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.mall.MallOrderContractActivity;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallOrderData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MultiMallOrderItemData;
import com.dorbelia.tma.tjyf.newmine.carlist.UploadOtherPicActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.alipay.AliPayUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 我的 商城--待支付订单
 */
public class OrderUnPayFragment extends BaseFragment {
    private final String TAG = "OrderUnPayFragment";
    private Context mContext;
    private Unbinder unbinder;
    private View emptyView;
    private TextView emptyTip;

    /**
     * Pull-to-refresh container; its refresh and load-more callbacks both send request 2608, so
     * every list load starts from here.
     */
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    /**
     * Vertical list whose adapter is built in initRecycleView over mallOrderDataList.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Created once in initRecycleView with mallOrderDataList as its backing list, so code that
     * indexes mallOrderDataList by adapter position depends on the two staying the same list.
     */
    private MultiRecycleAdapter mAdapter;
    /**
     * Index of the first order asked for in the next 2608 request; reset to 0 on refresh and after
     * successful pay or cancel, and advanced by limit after each non-empty page.
     */
    private int offset = 0;
    /**
     * Page size sent with request 2608 and used to decide whether another page exists.
     */
    private int limit = 10;
    private Intent mIntent;
    /**
     * Flattened rows, three per order (head, content, foot), so 10 orders give 30 entries.
     */
    private ArrayList<MultiMallOrderItemData> mallOrderDataList = new ArrayList<>();
    /**
     * The order last acted on by a single pay or cancel tap; requests 26906 and 2686 and the
     * period-pay option in showPayDialog read it, so it must be set before those run.
     */
    private MallOrderData currentMallOrderData = new MallOrderData();//当前订单数据，用于后续处理
    /**
     * Holds whichever action sheet or alert is currently built, so each item listener can dismiss
     * its own dialog through this field.
     */
    AlertView alertView;
    /**
     * Request code for the voucher upload screen; onActivityResult turns its result into request
     * 2686.
     */
    private final int REQ_UPLOAD_PAY_VOUCHER_PHOTO = 1000;
    /**
     * Toggled by the select-all button and used both for the button text and for whether head rows
     * are checked or cleared.
     */
    private boolean isCheckAll = false;
    @BindView(R.id.btnCheckAll)
    TextView btnCheckAll;
    @BindView(R.id.btnPayAll)
    TextView btnPayAll;
    /**
     * Comma-joined order serial numbers to pay, set by a single pay tap or by batch pay, and read
     * again after contract confirmation in onActivityResult.
     */
    private String orderSerialNumbers = "";//合并订单编号
    /**
     * Request code for the contract confirmation screen; a result of 200 reopens the pay-type
     * sheet as a batch.
     */
    private final int REQ_CONTRACT_SIGN=2000;
    /**
     * Comma-joined id_str values of the orders being paid, sent by request 26907 and put into the
     * contract page URL; cleared after a successful 26907 response.
     */
    private String id_str_all="";
    /**
     * Set only when the contract screen is opened for period payment with a contract path, and
     * cleared on each new pay tap and after a successful 26907 response.
     */
    private boolean isBatchContractSign=false;//合同确认后是否需要请求电子对账合同接口
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * Full-screen pickup QR overlay; tapping it hides it and posts event 962.
     */
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;//二维码弹窗
    /**
     * Bottom bar holding select-all and batch pay, made visible in initValues.
     */
    @BindView(R.id.btnBottomLayout)
    LinearLayout btnBottomLayout;//底部批量支付布局
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Single callback for every request in this fragment; the code passed to onSuccess is the same
     * int given to postFormContext, so each case below matches a case in doRequest.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int code, String result) {
            switch (code) {
                // Login response: on state 200 the raw result is stored through UserLoginUtil,
                // otherwise a timeout message or the server msg is shown.
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result);
                    // A malformed body only prints the stack trace, so no toast is shown in that
                    // case.
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, result);
                        } else if (object.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // List page response; the refresh and load-more spinners are stopped before
                // parsing so they end even if the body cannot be parsed.
                case 2608://商城待支付订单列表
                    BLogUtils.e(TAG, "getUpPaySuccess=" + result);
                    // Closes the progress dialog that request 2608 opened.
                    disDialog();
                    // The null check covers a response arriving after the views were unbound.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            JSONObject datas = object.getJSONObject("datas");
                            int total = datas.getInt("total");
                            BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                            // A total of zero clears the list so the adapter shows its empty view
                            // and turns off load-more on both the adapter and the refresh layout.
                            if (total == 0) {
                                mallOrderDataList.clear();
                                mAdapter.setNewData(mallOrderDataList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Uses offset before it is advanced. Example: total 25 and limit
                                // 10 give 25 > 10, then 25 > 20, then 25 > 30 is false, so the
                                // third page ends loading.
                                boolean hasMore = total > offset + limit;
                                // Rows are parsed into MallOrderData and then split into three
                                // display rows per order.
                                ArrayList<MallOrderData> rows = (ArrayList<MallOrderData>) JsonUtil.getListBean(
                                        datas.getJSONArray("rows").toString(), MallOrderData.class);
                                // Page one replaces the list contents; later pages are appended
                                // through the adapter.
                                if (offset == 0) {
                                    mallOrderDataList.clear();
                                    mallOrderDataList.addAll(convertToMultiDataList(rows));
                                    mAdapter.setNewData(mallOrderDataList);
                                } else {
                                    // Appends to the adapter's data, which is the same list that
                                    // the check and batch-pay code walks.
                                    mAdapter.addData(convertToMultiDataList(rows));
                                }
                                // Load-more stays on for both the adapter and the refresh layout
                                // only while hasMore holds; otherwise loadMoreEnd marks the end.
                                if (hasMore) {
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                } else {
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                }
                                mAdapter.notifyDataSetChanged();
                                // Advanced only after a non-empty page was added, so the next
                                // load-more asks for the following page.
                                offset += limit;
                            }
                        } else {
                            // A non-200 state leaves the current list and offset unchanged and
                            // shows the server message.
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // Any parse or cast failure also ends the spinners, so the refresh header
                        // cannot stay open.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        BLogUtils.e(TAG, "getUpPayOrderException=" + e.getMessage());
                    }
                    break;
                // Voucher upload response; on success event 600 is posted, and onEvent turns it
                // into a list refresh or the batch contract request.
                case 2686://上传支付凭证
                    BLogUtils.e(TAG, "mallUploadPayVoucherSuccess=" + result);
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                            // The same 600 event is also posted after a successful Alipay result,
                            // so both paths end in onEvent.
                            EventBus.getDefault().post(new MessageEvent(600));
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "mallUploadPayVoucher exception=" + e.getMessage());
                    }
                    break;
                // Period payment is settled by the server alone, so success only resets paging and
                // reloads the list, with no event and no contract request.
                case 2690://账期支付
                    BLogUtils.e(TAG, "getPayIdSuccess=" + result);
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                            // Resets paging before reloading so the request asks for the first
                            // page and the response replaces the list.
                            offset = 0;
                            doRequest(2608);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "getPayId exception=" + e.getMessage());
                    }
                    break;
                // WeChat Pay response: the seven fields from datas are copied under the same keys
                // into the map that WXPayUtils.wxPay receives.
                case 88888://微信支付
                    BLogUtils.e(TAG, "wxPaySuccess=" + result);
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            HashMap<String, String> payMap = new HashMap<>();
                            JSONObject datas = object.getJSONObject("datas");
                            // The app id from this response is stored on WXPayUtils before wxPay
                            // runs.
                            WXPayUtils.APP_ID = datas.getString("appid");
                            payMap.put("appid", datas.getString("appid"));
                            payMap.put("partnerid", datas.getString("partnerid"));
                            payMap.put("prepayid", datas.getString("prepayid"));
                            payMap.put("package", datas.getString("package"));
                            payMap.put("noncestr", datas.getString("noncestr"));
                            payMap.put("timestamp", datas.getString("timestamp"));
                            payMap.put("sign", datas.getString("sign"));
                            WXPayUtils.wxPay(mContext, payMap);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "wxPay exception=" + e.getMessage());
                    }
                    break;
                // Alipay response: datas holds the order info string handed to the Alipay SDK,
                // whose result comes back to mHandler.
                case 99999://支付宝支付
                    BLogUtils.e(TAG, "aliPaySuccess=" + result);
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            String orderInfo = object.getString("datas");
                            // Needs the hosting Activity, and mHandler receives the pay result as
                            // a message with what == 1.
                            AliPayUtils.AliPay(getActivity(), orderInfo, mHandler);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    }
                    break;
                // Cancel response: success reloads page one so the cancelled order leaves the
                // unpaid list.
                case 26906://订单取消
                    BLogUtils.e(TAG, "mallOrderCanceSuccess=" + result);
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                            // Resets paging before reloading, the same as the period-pay success
                            // path.
                            offset = 0;
                            doRequest(2608);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "mallOrderCance exception=" + e.getMessage());
                    }
                    break;
                // Batch contract response: on success the list reloads and the contract flag and
                // ids are cleared so the next payment starts clean.
                case 26907://批量电子对账合同
                    BLogUtils.e(TAG, "mallStatementContractSuccess=" + result);
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                            offset = 0;
                            doRequest(2608);
                            // Cleared after the reload is sent; without this a later 600 event
                            // would send request 26907 again instead of refreshing.
                            isBatchContractSign = false;
                            id_str_all = "";
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                            // On failure the list still reloads, but the flag and ids are kept, so
                            // a later 600 event sends the batch request again.
                            offset = 0;
                            doRequest(2608);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "mallStatementContract exception=" + e.getMessage());
                    }
                    break;
                // Unknown codes are ignored.
                default:
                    break;
            }
        }

        // Any failed request stops both spinners and the progress dialog, then hands the code and
        // this callback to UserLoginUtil.dealWithError for the rest.
        @Override
        public void onError(int code, String result, int errorCode) {
            super.onError(code, result, errorCode);
            // The null check covers errors that arrive after the views were unbound.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result)
                    + ",requestCode=" + code + "errorCode," + errorCode);
            // Passes httpCallBack itself, so any request that helper sends reports back into the
            // cases above.
            UserLoginUtil.dealWithError(getActivity(), mContext, code, result, errorCode, httpCallBack);
        }
    };

    //支付宝支付结果
    Handler mHandler = new Handler() {
        // Reads only messages whose what is 1, the code under which AliPayUtils.AliPay reports
        // back to this handler.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // msg.obj is cast to a string map and wrapped in PayResult, whose status decides
                // the toast.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Status 9000 counts as paid and posts event 600, and 8000 means the result is
                // still being confirmed; any other status is shown as failed, and only 9000 posts
                // the event.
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
     * Posts event 962, which onEvent handles like a refresh request when this page is visible.
     */
    @Override
    public void fetchData() {
        EventBus.getDefault().post(new MessageEvent(962));
    }

    /**
     * The Activity is kept as mContext, and disDialog later casts it back to Activity.
     */
    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    /**
     * Inflates and binds the layout before registering for events, so onEvent can use the bound
     * views; the isRegistered check avoids registering twice.
     */
    @Override
    public void initViews() {
        View view = inject(R.layout.fragment_mall_order_layout);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * initRecycleView must run first: it installs the refresh listener that autoRefresh triggers,
     * and that listener sends the first 2608 request.
     */
    @Override
    public void initValues() {
        initRecycleView();
        if (swipeLayout != null) {
            swipeLayout.autoRefresh();
        }
        // Tapping the QR overlay hides it and posts 962, which refreshes the list if this page is
        // visible.
        rlPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlPop.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent(962));
            }
        });
        // The batch pay bar is always shown for this unpaid tab.
        btnBottomLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Receives MessageEvents posted on EventBus, including the ones this fragment posts itself.
     * Refreshes run only while the fragment is attached and visible to the user, so hidden tabs do
     * not reload.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 600://刷新待支付数据
                // A successful payment posts 600. When a contract was confirmed for this payment,
                // the batch contract request is sent and its response reloads the list.
                if(isBatchContractSign&&!StringUtils.isEmpty(id_str_all)) {
                    doRequest(26907);//对账合同确认后请求批量电子对账合同
                }
                else if (swipeLayout != null && mContext != null && getUserVisibleHint()) {
                    // Without a pending contract, a successful payment just reloads the list
                    // through the refresh listener.
                    swipeLayout.autoRefresh();
                }
                break;
            // Codes 961, 403 and 962 all fall through to the same visible-only refresh.
            case 961://显示二维码弹窗
            case 403:
            case 962://隐藏二维码弹窗
                if (swipeLayout != null && mContext != null && getUserVisibleHint()) {
                    swipeLayout.autoRefresh();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sets up the list, the adapter with its empty view, and the refresh and load-more listeners;
     * it runs before the first autoRefresh.
     */
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // The list's own size does not change with its contents, so RecyclerView can skip
        // re-measuring when items change.
        recycler.setHasFixedSize(true);
        // The adapter is given mallOrderDataList itself, not a copy.
        mAdapter = new MultiRecycleAdapter(mallOrderDataList);
        addEmptyView();
        // Type 1 is passed to the adapter's openLoadAnimation, which selects one of its built-in
        // item entrance animations.
        mAdapter.openLoadAnimation(1);
        recycler.setAdapter(mAdapter);
        if (swipeLayout != null) {
            // Blocks touches on the list while a refresh or load is running, so rows cannot be
            // tapped while being replaced.
            swipeLayout.setDisableContentWhenRefresh(true);
            swipeLayout.setDisableContentWhenLoading(true);
            // Refresh restarts paging at offset 0 and turns load-more back on; load-more sends the
            // same request with the current offset.
            swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Resetting offset here makes the 2608 response take its page-one branch,
                    // which clears and replaces the list.
                    offset = 0;
                    if (swipeLayout != null) {
                        // Load-more may have been turned off by the last page of the previous
                        // load, so it is turned back on for the new one.
                        swipeLayout.setEnableLoadMore(true);
                    }
                    doRequest(2608);//获取待支付订单列表
                }

                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Leaves offset unchanged; the success handler has already advanced it past
                    // the last page loaded.
                    doRequest(2608);//获取待支付订单列表
                }
            });
        }

    }

    /**
     * The empty view is shown by the adapter whenever its data is empty, for example after a
     * response with total 0.
     */
    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Must run after mAdapter is created, which is why initRecycleView calls this right after
        // building the adapter.
        mAdapter.setEmptyView(emptyView);
        emptyTip = ((TextView) emptyView.findViewById(R.id.emptyView_tip));
        emptyTip.setText("暂无数据");
    }


    /**
     * Builds the form map for the given code and posts it; obj carries extra arguments for some
     * codes: a photo path for 2686, and for the pay codes the order number, an int pay_type and a
     * log label.
     */
    @Override
    public void doRequest(int code, Object... obj) {
        // Empty list passed as the file argument of postFormContext.
        ArrayList flist = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        String yywl_version;
        String json;
        switch (code) {
            // Unpaid order page request, shown with a progress dialog that onSuccess or onError
            // closes.
            case 2608://商城待支付订单列表
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // offset and limit come from the fields, so the caller sets offset before calling:
                // 0 for refresh, unchanged for load-more.
                map.put("offset", offset);
                map.put("limit", limit);
                // Fixed order_state filter sent with every list request.
                map.put("order_state", 11);
                //1、2按支付类型筛选，3按线下结算方式筛选
                int payTypeOption = ((MallOrderListActivity) getActivity()).payTypeOption;
                // Reads the host's payTypeOption, so this fragment must sit inside
                // MallOrderListActivity. Values 1 and 2 are sent as pay_type, 3 adds
                // settlement_method 3, and any other value adds no filter.
                switch (payTypeOption) {
                    case 1:
                    case 2:
                        map.put("pay_type", payTypeOption);
                        break;
                    case 3:
                        map.put("settlement_method", 3);
                        break;
                }
                // Source and version fields repeated on every request below.
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                yywl_version = "" + ApkManager.getVersionName(mContext);
                map.put("yywl_version", "" + yywl_version);
                // The JSON string is built only for logging; the request itself sends the map as a
                // form.
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "getUpPayOrderJson=" + json);
                // The code is passed both as the tag string and as the int that onSuccess switches
                // on.
                new OkHttpUtils().postFormContext(code + "",
                        "https://www.freight-portal.example/api/smartmallApp/order/queryMyselfOrderList.htm",
                        map, flist, code, httpCallBack, mContext, getActivity());
                break;
            // Batch contract request, sent from onEvent after a successful payment whose contract
            // was confirmed; id_str_all must already hold the paid orders' ids.
            case 26907://批量电子对账合同
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Sends the comma-joined id_str values built by the pay tap or by batch pay.
                map.put("id_str", id_str_all);
                map.put("user_id", (String) SPUtils.get(mContext, "user_id", ""));
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                yywl_version = "" + ApkManager.getVersionName(mContext);
                map.put("yywl_version", "" + yywl_version);
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "mallStatementContractJson=" + json);
                new OkHttpUtils().postFormContext(code + "",
                        "https://www.freight-portal.example/api/smartmallApp/order/createStatementContractByIdStr.htm",
                        map, flist, code, httpCallBack, mContext, getActivity());
                break;
            // Cancel request for currentMallOrderData, which the cancel button sets before the
            // confirmation dialog opens.
            case 26906://订单取消
                // Quick repeat taps are dropped before any dialog or request starts.
                if (DataReqInterceptUtils.isFastDoubleRequest(code)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // The "" prefix turns a null id_str into text rather than leaving the field null.
                map.put("idStr", "" + currentMallOrderData.getId_str());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                yywl_version = "" + ApkManager.getVersionName(mContext);
                map.put("yywl_version", "" + yywl_version);
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "mallOrderCancelJson=" + json);
                new OkHttpUtils().postFormContext(code + "",
                        "https://www.freight-portal.example/api/smartmallApp/order/orderCancel.htm",
                        map, flist, code, httpCallBack, mContext, getActivity());
                break;
            // Voucher upload for currentMallOrderData, with the photo path in obj[0] from the
            // upload screen's result.
            case 2686://上传支付凭证
                if (DataReqInterceptUtils.isFastDoubleRequest(code)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // The order id comes from the shared current order, so the order must be chosen
                // before the upload screen opens.
                map.put("id", currentMallOrderData.getOrder_id());
                // obj[0] is cast to String, so callers must pass the photo path as the first
                // argument.
                map.put("payment_voucher", (String) obj[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                yywl_version = "" + ApkManager.getVersionName(mContext);
                map.put("yywl_version", "" + yywl_version);
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "mallUploadPayVoucherJson=" + json);
                new OkHttpUtils().postFormContext(code + "",
                        "https://www.freight-portal.example/api/yymallOrder/uploadPaymentVoucher.htm",
                        map, flist, code, httpCallBack, mContext, getActivity());
                break;
            // The three pay codes share one request body and endpoint and differ only in pay_type
            // and in which onSuccess case reads the reply.
            case 2690://账期支付
            case 88888://微信支付
            case 99999://支付宝支付
                // All three pay methods share guard key 88888, so a quick second tap on any pay
                // option is dropped.
                if (DataReqInterceptUtils.isFastDoubleRequest(88888)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // obj[0] is one serial number or a comma-joined list for batch payment, as passed
                // by showPayDialog.
                map.put("order_number", "" + obj[0]);
                // obj[1] must be an Integer: showPayDialog passes 2 for WeChat, 3 for Alipay and 1
                // for period payment.
                map.put("pay_type", (int) obj[1]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                yywl_version = "" + ApkManager.getVersionName(mContext);
                map.put("yywl_version", "" + yywl_version);
                json = JsonUtil.objectToJson(map);
                // obj[2] is only a log label such as wxPay.
                BLogUtils.e(TAG, "" + obj[2] + "Json=" + json);
                // The code decides which onSuccess case handles the reply, for example 99999
                // starts the Alipay SDK.
                new OkHttpUtils().postFormContext(code + "",
                        "https://www.freight-portal.example/api/smartmallApp/order/payOrder.htm",
                        map, flist, code, httpCallBack, mContext, getActivity());
                break;
            default:
                break;

        }

    }

    //把订单列表拆成头部、内容、底部三种条目
    public ArrayList<MultiMallOrderItemData> convertToMultiDataList(ArrayList<MallOrderData> mallOrderDataList) {
        // Keeps server order: N orders give 3N rows, laid out head, content, foot for each order.
        ArrayList<MultiMallOrderItemData> mallOrderDataList2 = new ArrayList<>();
        for (int i = 0; i < mallOrderDataList.size(); i++) {
            mallOrderDataList2.addAll(convertToMultiData(mallOrderDataList.get(i)));
        }
        return mallOrderDataList2;
    }

    //一个订单拆成头部(1)、内容(2)、底部(3)三个条目
    public ArrayList<MultiMallOrderItemData> convertToMultiData(MallOrderData mallOrderData) {
        // Always returns exactly three rows sharing the same MallOrderData, with types 1, 2 and 3.
        ArrayList<MultiMallOrderItemData> data = new ArrayList<>();
        data.add(new MultiMallOrderItemData(1, mallOrderData));
        data.add(new MultiMallOrderItemData(2, mallOrderData));
        data.add(new MultiMallOrderItemData(3, mallOrderData));
        return data;
    }

    /**
     * Maps row types 1, 2 and 3 to the head, content and foot layouts and binds one MallOrderData
     * to each.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiMallOrderItemData, BaseViewHolder> {
        public MultiRecycleAdapter(List<MultiMallOrderItemData> data) {
            super(data);
            // These type numbers must match those used in convertToMultiData and in the type
            // checks of the batch buttons.
            addItemType(1, R.layout.rcitem_mall_order_head);
            addItemType(2, R.layout.rcitem_mall_order_content);
            addItemType(3, R.layout.rcitem_mall_order_foot);
        }

        /**
         * Binds one row by its view type; listeners are set again on every bind, so each always
         * refers to the row's current order.
         */
        @Override
        protected void convert(BaseViewHolder holder, MultiMallOrderItemData item) {
            // Types 1, 2 and 3 are the head, content and foot rows, matching the numbers set in
            // convertToMultiData.
            int type = holder.getItemViewType();
            switch (type) {
                // Head row: order number, period tag, state text and the check mark for batch
                // payment.
                case 1: {//显示订单编号
                    MallOrderData mallOrderData = item.getMallOrderData();
                    TextView checkView = holder.getView(R.id.btnCheck);
                    // setGone with true shows the view, so the check box is always visible here.
                    holder.setGone(R.id.btnCheck, true);
                    checkView.setSelected(item.isCheck());
                    holder.setText(R.id.tv_order_number, "订单号:" + mallOrderData.getOrder_serial_number());
                    // The pay-type tag is shown only for pay_type 2, the pay type the code treats
                    // as period payment.
                    holder.setGone(R.id.payType, mallOrderData.getPay_type() == 2);
                    // Integer.parseInt throws on a non-numeric state string, so these fields must
                    // hold digits.
                    int payment_state = Integer.parseInt(mallOrderData.getPayment_state()); //1.待支付2.支付完成3.取消
                    int pickup_state = Integer.parseInt(mallOrderData.getPickup_state());//1.待提货2.完成提货
                    int if_refund = mallOrderData.getIf_refund();
                    int commodity_quantity = mallOrderData.getCommodity_quantity();
                    int refund_quantity = mallOrderData.getRefund_quantity();
                    // Counts as fully refunded when every unit was refunded. Example: 5 bought and
                    // 5 refunded gives true, so paid and not picked up shows as refunded.
                    boolean isRefundAll = commodity_quantity - refund_quantity == 0;
                    // The state text comes from payment state and pickup state, then the invoice
                    // check and finally the cancelled check may overwrite it, so a cancelled order
                    // always shows as cancelled.
                    if (payment_state == 1) {
                        if (pickup_state == 2) {
                            holder.setText(R.id.tv_order_state, isRefundAll ? "已退货" : "待支付已提货");
                        } else {
                            holder.setText(R.id.tv_order_state, "待支付待提货");
                        }
                    } else if (payment_state == 2) {
                        if (pickup_state == 2) {
                            holder.setText(R.id.tv_order_state, isRefundAll ? "已退货退款" : "已支付已提货");
                        } else {
                            holder.setText(R.id.tv_order_state, isRefundAll ? "已退款" : "已支付待提货");
                        }
                    }
                    // An invoice request overrides the payment text, but not a cancelled state,
                    // which is set after it.
                    if ("2".equals(mallOrderData.getInvoice_state())) {
                        holder.setText(R.id.tv_order_state, "已申请开票");
                    }
                    // Checked last so it wins over every text set above.
                    if (payment_state == 3) {
                        holder.setText(R.id.tv_order_state, "订单取消");
                    }

                    // The position is read at bind time and used in the click to pick the head row
                    // in mallOrderDataList.
                    int pos = holder.getAdapterPosition();
                    // Settlement method 3 marks an offline-paid order, which cannot be checked for
                    // batch payment.
                    final boolean isMatchMakingOne = mallOrderData.getSettlement_method() == 3;//是否线下支付
                    // Tapping the head toggles its check unless the order is paid offline, which
                    // is forced unchecked with a toast.
                    holder.setOnClickListener(R.id.headRoot, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Offline orders are forced unchecked, so they can never be batch-paid
                            // from here.
                            if (isMatchMakingOne) {//线下支付单据不可勾选
                                ToastUtils.show(mContext, "该单据请线下支付", 1500);
                                mallOrderDataList.get(pos).setCheck(false);
                                mAdapter.notifyDataSetChanged();
                                return;
                            }
                            // Toggles from the bound item's state and writes into
                            // mallOrderDataList at the same position, then redraws the list.
                            mallOrderDataList.get(pos).setCheck(!item.isCheck());
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                }
                // Content row: goods name, price, quantity, pickup outlet, product image and
                // contract buttons.
                case 2: {
                    MallOrderData content_mallOrderDataBean = item.getMallOrderData();
                    ImageView goodsImage = holder.getView(R.id.iv_goods);
                    holder.setText(R.id.tv_goods_name, content_mallOrderDataBean.getCategory_name());
                    holder.setText(R.id.tv_unit_price, "¥" + content_mallOrderDataBean.getCommodity_price());
                    holder.setText(R.id.tv_goods_number, "x" + content_mallOrderDataBean.getCommodity_quantity());
                    holder.setText(R.id.tv_address, "" + content_mallOrderDataBean.getOutlets_name());
                    // Images are loaded from the shared image base path plus the order's relative
                    // commodity URL, with the branch default drawable as placeholder and error
                    // image.
                    Glide.with(mContext)
                            .load(Model.URL_BASE_IMAGE_PATH + content_mallOrderDataBean.getCommodity_url())
                            .transform(new RoundedCorners(2))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(goodsImage);

                    // Each contract button is shown only when its relative URL is non-empty, so
                    // its click always has a path to open.
                    holder.setGone(R.id.btnSeeContract,!StringUtils.isEmpty(content_mallOrderDataBean.getContract_url()));
                    // The statement contract button follows the same rule with the statement
                    // contract URL.
                    holder.setGone(R.id.btnSeeContractStatement,
                            !StringUtils.isEmpty(content_mallOrderDataBean.getStatement_contract_url()));
                    //订单基础合同查看
                    holder.setOnClickListener(R.id.btnSeeContract, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each button has its own guard key, so fast repeat taps on the same
                            // button are ignored.
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeContract)) {
                                return;
                            }
                            // The contract URL is relative and is joined to the image base path
                            // before it reaches the preview or copy sheet.
                            String baseUrl = Model.URL_BASE_IMAGE_PATH + content_mallOrderDataBean.getContract_url();
                            String url = baseUrl;
                            BLogUtils.e(TAG, "url=" + url);
                            showPdfDialog(url, "合同查看");
                        }
                    });

                    //对账合同查看
                    holder.setOnClickListener(R.id.btnSeeContractStatement, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses its own guard key and the same preview or copy sheet as the
                            // basic contract.
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeContractStatement)) {
                                return;
                            }
                            String baseUrl = Model.URL_BASE_IMAGE_PATH+
                                    content_mallOrderDataBean.getStatement_contract_url();
                            String url = baseUrl;
                            BLogUtils.e(TAG, "url=" + url);
                            showPdfDialog(url,"对账合同查看");
                        }
                    });
                    break;
                }
                // Foot row: amounts, refund info and the pay, pickup, invoice, voucher and cancel
                // actions.
                case 3: {//支付
                    MallOrderData footMallOrderDataBean = item.getMallOrderData();
                    // Offline orders get marks on the paid and refund amounts, and their pay
                    // button is hidden.
                    final boolean isMatchMaking = footMallOrderDataBean.getSettlement_method() == 3;//是否线下支付
                    String isMatchMakingMarking = isMatchMaking ? "(线下支付)" : "";
                    String isMatchMakingTheOtherMarking = isMatchMaking ? "(线下退款)" : "";
                    holder.setText(R.id.tv_all_price, "总价¥" + footMallOrderDataBean.getOrder_commodity_amount());
                    holder.setText(R.id.tv_discount_price, "优惠¥" + footMallOrderDataBean.getCoupon_discount_amount());
                    // The offline mark is appended after the paid amount.
                    holder.setText(R.id.tv_pay_price, "实付款¥" + footMallOrderDataBean.getPayment_amount() + isMatchMakingMarking);
                    TextView tv_pay = holder.getView(R.id.tv_pay);
                    TextView tv_do = holder.getView(R.id.tv_do);
                    TextView tv_refund = holder.getView(R.id.tv_refund);
                    TextView tv_see_bill = holder.getView(R.id.tv_see_bill);
                    TextView tv_cancel = holder.getView(R.id.tv_cancel);
                    TextView tv_see_voucher = holder.getView(R.id.tv_see_voucher);//查看支付凭证
                    // The voucher button is always hidden, although its listener is still set
                    // below.
                    tv_see_voucher.setVisibility(View.GONE);//支付凭证不管什么支付都不显示
                    tv_see_voucher.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_see_voucher)) {
                                return;
                            }
                            // Opens the upload screen read-only with the stored voucher, the same
                            // screen showPayOneDialog opens for editing.
                            String paymentVoucher = footMallOrderDataBean.getPayment_voucher();
                            mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                            mIntent.putExtra("photoUrl", paymentVoucher);
                            mIntent.putExtra("type", "mallPayVoucher");
                            mIntent.putExtra("isEnable", false);
                            startActivity(mIntent);
                        }
                    });
                    // Invoice state 2 is the only state that shows the invoice-info button.
                    boolean isShowSeeBill = "2".equals(footMallOrderDataBean.getInvoice_state());//是否已经提交发票申请,只有申请开票状态下才会显示开票信息查看
                    tv_see_bill.setVisibility(isShowSeeBill ? View.VISIBLE : View.GONE);

                    tv_see_bill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_see_bill)) {
                                return;
                            }
                            mIntent = new Intent(mContext, MallBillInfoActivity.class);
                            mIntent.putExtra("invoice_id", footMallOrderDataBean.getInvoice_id());
                            startActivity(mIntent);
                        }
                    });
                    // Same full-refund test as the head row, so both rows agree on the state.
                    int commodity_quantity = footMallOrderDataBean.getCommodity_quantity();
                    int refund_quantity = footMallOrderDataBean.getRefund_quantity();
                    boolean isRefundAll = commodity_quantity - refund_quantity == 0;

                    // Parsed with Integer.parseInt like the head row, so a non-numeric value
                    // throws here too.
                    final int payment_state = Integer.parseInt(footMallOrderDataBean.getPayment_state()); //1.待支付2.支付完成3.取消
                    int pickup_state = Integer.parseInt(footMallOrderDataBean.getPickup_state());//1.待提货2.完成提货
                    int if_refund = footMallOrderDataBean.getIf_refund();
                    // The refund tip starts hidden and is shown only in the picked-up refund
                    // branch below.
                    holder.setGone(R.id.tv_refund_tip, false);
                    // Pay is offered only for unpaid orders that are not fully refunded and not
                    // settled offline.
                    tv_pay.setVisibility(payment_state == 1 && !isRefundAll && !isMatchMaking ? View.VISIBLE : View.GONE);

                    final int pay_type = footMallOrderDataBean.getPay_type();//账期支付直接显示前往提货
                    // Counts as paid when payment is done, or when it is still unpaid but on
                    // pay_type 2 (period), which may be picked up before paying.
                    boolean temp = payment_state == 2 || (payment_state == 1 && pay_type == 2);
                    final boolean isPay = temp;

                    // Pickup is offered while goods are waiting, the order is not cancelled and
                    // not everything was refunded; paid state is checked only on click.
                    tv_do.setVisibility(pickup_state == 1 && payment_state != 3 && !isRefundAll ? View.VISIBLE : View.GONE);
                    // Refund text shows only for pickup states 1 and 2 with if_refund 2; every
                    // other case hides it.
                    if (pickup_state == 1 || pickup_state == 2) {//待提货或已提货时显示退款信息
                        // if_refund 2 is the only value that shows refund details; other values
                        // hide the refund line.
                        if (if_refund == 2) {
                            if (pickup_state == 1) {
                                // Before pickup the quantity part appears only when units were
                                // refunded. Example: 0 units shows only the amount, 2 units adds
                                // the quantity in front.
                                boolean isPartRefundShow = footMallOrderDataBean.getRefund_quantity() > 0;
                                String part = isPartRefundShow ?
                                        "退款数量" + footMallOrderDataBean.getRefund_quantity() + "件  " : "";
                                tv_refund.setText(part +
                                        "退款金额¥" + footMallOrderDataBean.getRefund_amount() +isMatchMakingTheOtherMarking);
                            } else {
                                // After pickup both quantity and amount are always shown, and the
                                // refund tip becomes visible.
                                tv_refund.setText("退款数量" + footMallOrderDataBean.getRefund_quantity() + "件  "
                                        + "退款金额¥" + footMallOrderDataBean.getRefund_amount() +isMatchMakingTheOtherMarking);
                                // This is the only place the refund tip is shown.
                                holder.setGone(R.id.tv_refund_tip, true);
                            }
                            tv_refund.setVisibility(View.VISIBLE);
                        } else {
                            tv_refund.setVisibility(View.GONE);
                        }
                    } else {
                        tv_refund.setVisibility(View.GONE);
                    }

                    // The user id is read at bind time and later put into the pickup QR text.
                    String userId = (String) SPUtils.get(mContext, "user_id", "");
                    String outlets_name = footMallOrderDataBean.getOutlets_name();
                    tv_do.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Guard key 1001 is shared by every row's pickup button.
                            if (DataReqInterceptUtils.isFastDoubleRequest(1001)) {
                                return;
                            }

                            // Offline orders skip the paid check, so they can show the pickup code
                            // while still unpaid.
                            if (!isPay && !isMatchMaking) {
                                ToastUtils.show(mContext, "请先支付后，才可提货", 1500);
                                return;
                            }
                            // Fills the shared overlay with the outlet and a QR code built from
                            // the serial number and user id joined by &, then posts 961, which
                            // onEvent handles by refreshing the list.
                            rlPop.setVisibility(View.VISIBLE);
                            tvAddress.setText("提货网点为：" + outlets_name);
                            // The QR image is built on the main thread each time the button is
                            // tapped.
                            ivQrCode.setImageBitmap(
                                    ZXingUtils.createQRCodeImage(footMallOrderDataBean.getOrder_serial_number() + "&" + userId));
                            // Event 961 goes through the same visible-only refresh path in
                            // onEvent.
                            EventBus.getDefault().post(new MessageEvent(961));
                        }
                    });
                    tv_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Guard key 1000 is shared by every row's pay button.
                            if (DataReqInterceptUtils.isFastDoubleRequest(1000)) {
                                return;
                            }
                            // These fields must be set before either branch, because the contract
                            // result path and showPayDialog both read them later.
                            currentMallOrderData = footMallOrderDataBean;
                            // A single order's id_str is stored for the contract URL and for
                            // request 26907 after payment.
                            id_str_all=footMallOrderDataBean.getId_str();
                            orderSerialNumbers = "" + footMallOrderDataBean.getOrder_serial_number();
                            // Cleared first so a contract flag left from an earlier payment cannot
                            // trigger request 26907 for this one.
                            isBatchContractSign=false;//默认单个订单支付不需要对账合同直接支付
                            /*商城账期支付需要判断是否存在对账合同*/
                            int payType = footMallOrderDataBean.getPay_type();
                            // A non-empty contract path on a pay_type 2 order routes the tap
                            // through contract confirmation before the pay-type sheet.
                            String batch_statement_contract_path = footMallOrderDataBean.getBatch_statement_contract_path();
                            //账期支付且存在对账合同时先进入合同确认界面
                            if(payType==2&&!StringUtils.isEmpty(batch_statement_contract_path)){
                                // The contract page URL carries the order ids and user id as query
                                // parameters.
                                String userId = (String) SPUtils.get(mContext, "user_id", "");
                                // from_type tells the contract page it was opened from the order
                                // list.
                                String baseUrl = "https://www.freight-portal.example"+batch_statement_contract_path+"?from_type=mall_order_list&id_str="+id_str_all
                                        +"&user_id="+userId;
                                String url = baseUrl;
                                // Set before the screen opens so the 600 event after payment sends
                                // request 26907.
                                isBatchContractSign=true;//合同确认后需请求批量电子对账合同接口
                                mIntent=new Intent(mContext, MallOrderContractActivity.class);
                                mIntent.putExtra("title","对账合同确认");
                                mIntent.putExtra("load_url",url);
                                // A result of 200 for REQ_CONTRACT_SIGN opens the pay sheet as a
                                // batch, which leaves out the period option.
                                startActivityForResult(mIntent, REQ_CONTRACT_SIGN);
                            }else {
                                // Without a contract the pay sheet opens at once as a single
                                // order, so the period option may appear.
                                showPayDialog("" + footMallOrderDataBean.getOrder_serial_number(), false);
                            }
                        }
                    });
                    // Cancel is offered only while payment state is 1.
                    tv_cancel.setVisibility(payment_state == 1 ? View.VISIBLE : View.GONE);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_cancel)) {
                                return;
                            }
                            // The chosen order is stored first, because the confirm dialog's
                            // request 26906 reads currentMallOrderData.
                            currentMallOrderData = footMallOrderDataBean;
                            showCancelOrderTip();
                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * 显示PDF弹窗
     *
     * @param title
     */
    public void showPdfDialog(final String faqurl,String title) {
        // Item 0 opens the PDF in WebViewActivity through a URL built by
        // CommonUtils.getAssetPdfUrl; item 1 copies the raw link.
        alertView = new AlertView(null, null, "取消", null,
                new String[]{"预览", "复制链接"},
                mContext, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        BLogUtils.e(TAG, "position=" + position);
                        switch (position) {
                            // The title passed in becomes the web page title, so both contract
                            // buttons share this sheet.
                            case 0://预览
                                // The first argument false is passed unchanged to getAssetPdfUrl
                                // along with the contract link.
                                String assetPdfUrl = CommonUtils.getAssetPdfUrl(false,faqurl);
                                mIntent = new Intent(mContext, WebViewActivity.class);
                                mIntent.putExtra("load_url", assetPdfUrl);
                                mIntent.putExtra("title", title);
                                startActivity(mIntent);
                                alertView.dismissImmediately();
                                break;
                            // Dismisses before copying so the copy-success alert is not shown on
                            // top of this sheet.
                            case 1:
                                alertView.dismissImmediately();
                                // Copies the full contract URL, not the preview URL.
                                copyToClipBoard(faqurl);//获取链接，然后copy到粘贴板
                                break;
                        }
                    }
                });

        alertView.show();
    }

    /**
     * 复制文本到剪贴板
     *
     * @param text
     */
    private void copyToClipBoard(String text) {
        // Puts the text on the clipboard as a plain-text clip labelled text, then shows the copy
        // alert.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", text);
        // Replaces whatever clip was there before.
        cmb.setPrimaryClip(clipData);
        // 从剪贴板中获取文本内容
        if (cmb.hasPrimaryClip()) {
            ClipData.Item clipboardItem = cmb.getPrimaryClip().getItemAt(0);
            clipboardItem.getText();
        }
        // The alert tells the user to paste the link into a browser to download the contract.
        showCopyTip();
    }

    /**
     * 显示复制链接提醒
     */
    private void showCopyTip() {
        // Single-button alert whose only item dismisses it.
        alertView = new AlertView("复制链接成功！", "请去浏览器粘贴，即可下载到该合同。", null,
                null,
                new String[]{"我知道了"},
                getContext(), AlertView.Style.Alert, new OnItemClickListener() {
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
     * 显示取消订单提醒
     *
     */
    private void showCancelOrderTip() {
        // Item 0 only closes the dialog; item 1 closes it and sends cancel request 26906 for
        // currentMallOrderData.
        alertView = new AlertView("温馨提示", "您确定要取消此订单吗？", null
                , null,
                new String[]{"取消", "确定"},
                mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    // The dialog closes before the request, and request 26906 then shows its own
                    // progress dialog.
                    case 1:
                        alertView.dismissImmediately();
                        // Sends request 26906 for the order that the cancel tap stored in
                        // currentMallOrderData.
                        doRequest(26906);//取消订单
                        break;
                }

            }
        });
        alertView.show();
    }

    /**
     * Offers one option that opens the voucher upload screen in editable mode and waits for its
     * result, which onActivityResult turns into request 2686.
     */
    public void showPayOneDialog() {
        alertView = new AlertView(null, null, "取消", null,
                new String[]{"已完成线下支付，上传支付凭证"},
                mContext, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        BLogUtils.e(TAG, "position=" + position);
                        switch (position) {
                            case 0:
                                // An empty photoUrl with isEnable true opens the screen ready for
                                // a new voucher.
                                mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                                mIntent.putExtra("photoUrl", "");
                                mIntent.putExtra("type", "mallPayVoucher");//商城上传支付凭证
                                mIntent.putExtra("isEnable", true);
                                // REQ_UPLOAD_PAY_VOUCHER_PHOTO routes the returned path into
                                // request 2686.
                                startActivityForResult(mIntent, REQ_UPLOAD_PAY_VOUCHER_PHOTO);
                                alertView.dismissImmediately();
                                break;
                        }
                    }
                });

        alertView.show();
    }

    /**
     * Both screens report success with result code 200, and each request code leads to a different
     * follow-up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Voucher upload returns its image path in the photoPath extra, which becomes obj[0] of
        // request 2686.
        if (resultCode == 200 && requestCode == REQ_UPLOAD_PAY_VOUCHER_PHOTO) {
            // Assumes the upload screen returned an Intent along with code 200.
            String photoPath = data.getStringExtra("photoPath");
            doRequest(2686, photoPath);//上传支付凭证
        }
        // After the contract is confirmed, the pay sheet opens for the stored serial numbers as a
        // batch, so period payment is not offered.
        if(resultCode == 200 && requestCode == REQ_CONTRACT_SIGN){
            // orderSerialNumbers was set by the pay tap or by batch pay before the contract screen
            // opened.
            showPayDialog(orderSerialNumbers, true);
        }
    }

    /**
     * Each request code that opens this dialog is closed by disDialog in the matching onSuccess
     * case or in onError.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips dismissing once the host Activity is destroyed, since a late response can arrive after
     * that.
     */
    public void disDialog() {
        // Casts mContext, which initParameters set from getActivity, so this relies on it being an
        // Activity.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Releases the view bindings and stops event delivery when the fragment is destroyed.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the register call in initViews; after this onEvent gets no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Required by the base class; this fragment's taps go through onClick instead.
     */
    @Override
    public void onClickable(int id){

    }
    /**
     * 显示支付类型提醒
     *
     * @param order_serial_number 单据编号
     * @param isBatch 是否批量支付
     * 1-账期 2-微信 3-支付宝
     */
    public void showPayDialog(final String order_serial_number, final boolean isBatch) {
        // WeChat and Alipay are always offered; the array order decides which option each position
        // maps to.
        String[] typeArr = new String[]{"微信", "支付宝"};
        // Period payment is added first only for a single, non-batch order with is_period 2 and
        // pay_type 1, read from currentMallOrderData.
        if (currentMallOrderData.getIs_period() == 2 && currentMallOrderData.getPay_type() == 1 && !isBatch) {
             typeArr = new String[]{"账期支付", "微信", "支付宝"};
        }
        // A final copy is needed because the listener uses the array, and typeArr may be
        // reassigned above.
        final String[] finalTypeArr = typeArr;
        alertView = new AlertView(null, null, "取消", null,
                typeArr,
                mContext, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        BLogUtils.e(TAG, "position=" + position);
                        // Positions outside the array are skipped, so the sheet's cancel item
                        // sends no request and only closes the dialog.
                        if(position>=0&&position<finalTypeArr.length) {
                            String currentPayType = finalTypeArr[position];
                            if ("微信".equals(currentPayType)) {
                                // A missing WeChat app only shows a toast; the pay request is
                                // still sent.
                                if (!ApkManager.isWeiXinInStalled(mContext)) {
                                    ToastUtils.show(mContext, "" + mContext.getResources().getString(R.string.weixin_is_installed), 1000);
                                }
                                // Extra arguments are the order number, pay_type 2 and a log
                                // label, matching obj[0..2] in doRequest.
                                doRequest(88888, order_serial_number, 2, "wxPay");//微信支付
                            } else if ("支付宝".equals(currentPayType)) {
                                // Alipay uses pay_type 3; the reply goes to case 99999, which
                                // starts the Alipay SDK.
                                doRequest(99999, order_serial_number, 3, "aliPay");//支付宝支付
                            } else if ("账期支付".equals(currentPayType)) {
                                // Period payment uses pay_type 1, and its reply simply reloads the
                                // list.
                                doRequest(2690, order_serial_number, 1, "accountPay");//账期支付
                            }
                        }
                        // Dismisses for every position, including cancel.
                        alertView.dismissImmediately();
                    }
                });

        alertView.show();
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    @OnClick({R.id.btnCheckAll, R.id.btnPayAll})
    public void onClick(View view) {
        // Handles only the select-all and batch-pay buttons bound by @OnClick.
        switch (view.getId()) {
            case R.id.btnCheckAll:
                // A second tap within the guard's interval is ignored so the toggle cannot flip
                // twice.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCheckAll, 500)) return;
                // Each tap flips between select-all and clear-all; the button text shows the next
                // action.
                isCheckAll = !isCheckAll;
                btnCheckAll.setText(isCheckAll ? "取消全选" : "全部选定");
                //全选复选框
                if (mallOrderDataList != null && mallOrderDataList.size() > 0) {
                    for (int i = 0; i < mallOrderDataList.size(); i++) {
                        // Only head rows carry the check flag; content and foot rows are skipped.
                        if (mallOrderDataList.get(i).getItemType() == 1) {
                            if (isCheckAll) {//全选时符合条件才点选
                                // Select-all leaves offline-settled orders unchecked, the same
                                // rule the head click applies.
                                if(mallOrderDataList.get(i).getMallOrderData().getSettlement_method()==3){//线下支付不可点选
                                    mallOrderDataList.get(i).setCheck(false);
                                }else{
                                    mallOrderDataList.get(i).setCheck(true);
                                }
                            } else {
                                // Clearing unchecks every head row, offline ones included.
                                mallOrderDataList.get(i).setCheck(isCheckAll);
                            }
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.btnPayAll:
                // Batch pay is guarded by its own key, with an interval argument separate from
                // select-all's.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPayAll, 1000)) return;
                // The shared selection fields are reset first so nothing from an earlier tap leaks
                // into this batch.
                orderSerialNumbers = "";
                // Set when checked orders differ in category name, which blocks batch payment.
                boolean isDiffType = false;//是否存在不同商品
                boolean isDiffPayType = false;//是否同时存在账期与非账期支付
                id_str_all="";
                isBatchContractSign=false;
                String batch_statement_contract_path = "";//对账合同路径
                // -1 means no checked order has been seen yet; the first checked head sets it.
                int pay_type = -1;//支付类型
                if (mallOrderDataList != null && mallOrderDataList.size() > 0) {
                    String category_name = "";//商品名称
                    for (int i = 0; i < mallOrderDataList.size(); i++) {
                        MultiMallOrderItemData data = mallOrderDataList.get(i);
                        // Walks checked head rows in list order, joining serial numbers and id_str
                        // values with commas. Example: checked A and B give "A,B".
                        if (data.getItemType() == 1 && data.isCheck()) {
                            // Adds a comma only when something is already there, so no comma leads
                            // the string.
                            if (!StringUtils.isEmpty(orderSerialNumbers)) {
                                orderSerialNumbers += ",";
                            }
                            orderSerialNumbers += data.getMallOrderData().getOrder_serial_number();

                            if (!StringUtils.isEmpty(id_str_all)) {
                                id_str_all += ",";
                            }
                            id_str_all += data.getMallOrderData().getId_str();
                            // Takes the first non-empty contract path among the checked orders.
                            if(StringUtils.isEmpty(batch_statement_contract_path)){
                                batch_statement_contract_path=data.getMallOrderData().getBatch_statement_contract_path();
                            }
                            //校验商品类型
                            if(StringUtils.isEmpty(category_name)||pay_type==-1){
                                // The first checked order sets the category and pay type that
                                // every later checked order must match.
                                category_name = data.getMallOrderData().getCategory_name();
                                pay_type=data.getMallOrderData().getPay_type();
                            }

                            //校验商品名称是否相同，如果不相同，不可批量支付
                            if (!category_name.equals(data.getMallOrderData().getCategory_name())) {
                                // Any checked order with another category name sets this flag.
                                isDiffType = true;
                            }

                            //校验是否同为账期支付或非账期支付，如果不相同，不可批量支付
                            if (pay_type !=data.getMallOrderData().getPay_type()) {
                                // Example: first checked pay_type 2 and a later one 1 sets this,
                                // and the batch is rejected.
                                isDiffPayType = true;
                            }
                        }
                    }
                }
                // With nothing checked, a toast asks the user to select orders and no payment
                // starts.
                if (StringUtils.isEmpty(orderSerialNumbers)) {
                    ToastUtils.show(mContext, "请先勾选要批量支付的单据", 1500);
                    return;
                }
                // Category mismatch is checked before pay-type mismatch, so its message wins if
                // both apply.
                if (isDiffType) {
                    ToastUtils.show(mContext, "不同商品单据不可一起批量支付，请重新选择单据", 1500);
                    return;
                }
                // Mixed period and non-period orders are rejected; all checked orders share one
                // pay_type past this point.
                if (isDiffPayType) {
                    ToastUtils.show(mContext, "账期与非账期支付单据不可一起批量支付，请重新选择单据", 1500);
                    return;
                }
                BLogUtils.e(TAG, "orderSerialNumbers=" + orderSerialNumbers);
                //2-账期支付且存在对账合同时进入合同确认界面，否则弹出支付类型弹窗
                if(pay_type==2&&!StringUtils.isEmpty(batch_statement_contract_path)){
                    // Same contract-first route as a single pay tap, but with all checked ids in
                    // the URL.
                    String userId = (String) SPUtils.get(mContext, "user_id", "");
                    // The query carries the joined id_str list and the user id.
                    String baseUrl ="https://www.freight-portal.example"+ batch_statement_contract_path+"?from_type=mall_order_list&id_str="+id_str_all
                            +"&user_id="+userId;
                    String url = baseUrl;
                    // Set before the screen opens so that the 600 event after payment sends
                    // request 26907 with these ids.
                    isBatchContractSign=true;//合同确认后需请求批量电子对账合同接口
                    mIntent=new Intent(mContext,MallOrderContractActivity.class);
                    mIntent.putExtra("title","对账合同确认");
                    mIntent.putExtra("load_url",url);
                    // A result of 200 reopens the pay sheet for orderSerialNumbers through
                    // onActivityResult.
                    startActivityForResult(mIntent, REQ_CONTRACT_SIGN);
                }else{
                    // No contract needed: the pay sheet opens as a batch, offering WeChat and
                    // Alipay only.
                    showPayDialog(orderSerialNumbers, true);
                }
                break;
        }
    }

    /**
     * Only calls the base method; unbinding and unregistering happen in releaseOnDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
