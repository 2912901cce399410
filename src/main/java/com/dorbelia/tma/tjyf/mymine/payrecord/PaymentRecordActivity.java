/*
 * Loads the signed-in user's payment records from the server one page at a time and shows them in
 * a pull-to-refresh list. From a row the user can pay a pending record through the WeChat or
 * Alipay app, or show a QR code that a friend can scan to pay. Every server call goes through
 * doRequest, which picks the endpoint by request code, and the replies come back to httpCallBack,
 * which switches on the same code. The list paging state (offset, limit, firstPageRequests) and
 * mList are shared between doRequest and the callback. When an Alipay result reports success, a
 * MessageEvent of type 600 is posted and onEvent reloads the first page.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord;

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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;
import cn.zxing.QRCodeUtil;

import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.common.utils.ToastUtils;
import com.common.view.recycleview.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.alipay.AliPayUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * initValues uses the views that ButterKnife binds in initViews and the mContext set in
 * initParameters, so those two must run before it.
 */
public class PaymentRecordActivity extends BaseActivity {
    /**
     * Serves both as the log tag and as the page name given to the analytics calls in onResume and
     * onPause.
     */
    private final String TAG = "PaymentRecordActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.codeLayout)
    RelativeLayout codeLayout;
    @BindView(R.id.outTime)
    TextView outTime;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.icon_delete)
    ImageView iconDelete;

    /**
     * This is the same list object the adapter is built with, so clearing or filling it changes
     * what the adapter shows; it holds one type-1 item per payment record.
     */
    private ArrayList<MultiPaymentItemData> mList = new ArrayList<>();
    private MultiRecycleAdapter mAdapter;
    /**
     * Index of the next record to request. It is reset to 0 for a first page and raised by limit
     * after each list response that parses.
     */
    private int offset = 0;
    /**
     * Page size sent with every list request; the callback also uses it to decide whether another
     * page exists.
     */
    private int limit = 10;
    /**
     * Number of first-page list requests whose response has not arrived yet.
     */
    private int firstPageRequests = 0;

    /**
     * Reused for each launch of the detail screen from a row click.
     */
    private Intent mIntent;
    private Context mContext;
    private Unbinder unbinder;
    private View emptyView;
    private TextView emptyTip;

    @Override
    public void initParameters() {
        // Kept as a Context, and cast back to Activity wherever an Activity is needed.
        mContext = this;

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_payment_record_list_layout);
        // The Unbinder is kept so releaseOnDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_payment_record_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        //设置左边返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must come after ButterKnife binding, because it configures the bound recycler and
        // swipeLayout.
        initRecycleView();

    }


    @Override
    public void onClickable(int viewId) {
    }

    @Override
    public void onClick(View paramView) {
    }

    /**
     * Reloads the list from the first page when a type-600 event arrives. mHandler posts that
     * event after a successful Alipay payment, so the new status shows up. Events are received
     * only while registered, which happens in onStart.
     */
    public void onEvent(MessageEvent event) {
        if (event.getType() == 600) {
            offset = 0;
            doRequest(2501);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible again, so this check keeps the
        // subscriber from being registered more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each start fetches page one again, so coming back from the detail screen or from a
        // payment app shows fresh statuses.
        offset = 0;
        doRequest(2501);
    }

    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);

        // Built on mList itself, so later changes to mList made through the adapter's data methods
        // show up directly in the list.
        mAdapter = new MultiRecycleAdapter(mList);
        //设置默认加载动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        recycler.setAdapter(mAdapter);
        // Called after setAdapter because addEmptyView hands the view to mAdapter.
        addEmptyView();

        // While a refresh or load-more is running, the list content ignores touches, so rows can't
        // be tapped while the data is being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from offset 0. Load-more below leaves offset alone
                // and requests the page that the last successful response moved it to.
                offset = 0;
                doRequest(2501);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(2501);
            }
        });
        // Lets swipe-to-reveal rows built on SwipeItemLayout handle their own touch gestures
        // inside this list.
        recycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }


    private void addEmptyView() {
        // The view is inflated without a parent, so the next line sets explicit LayoutParams to
        // make it fill the list area when there are no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您暂时没有支付记录");
    }

    // Copy of the request parameters without the session token, for logging
    private Map<String, Object> withoutToken(Map<String, Object> params) {
        // Works on a copy so that removing the token for the log line leaves the map that is
        // actually posted unchanged.
        Map<String, Object> copy = new HashMap<>(params);
        copy.remove("token");
        return copy;
    }

    @Override
    public void doRequest(int requestCode, Object... parameters) {
        Map<String, Object> dataSet = new HashMap<>();

        Map<String, Object> requestParams = new HashMap<>();
        List<File> files = new ArrayList<>();
        switch (requestCode) {
            case 2501:
                // The progress dialog is shown only for list requests; both onSuccess and onError
                // for 2501 call disDialog.
                showDialog();
                // Counts only requests that start at offset 0, so the callback can tell that a
                // first-page reply is still on its way.
                if (offset == 0) {
                    firstPageRequests++;
                }
                requestParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                requestParams.put("deviceId", CommonUtils.getUUID(mContext));
                requestParams.put("order", "desc");
                requestParams.put("sort", "add_time");
                requestParams.put("offset", offset);
                requestParams.put("limit", limit);
                // The logged JSON is built from the token-free copy; requestParams, with the
                // token, is what gets posted.
                String paymentRecordListJson = JsonUtil.objectToJson(withoutToken(requestParams));
                BLogUtils.e(TAG, "paymentRecordListJson=" + paymentRecordListJson);
                // The request code goes in as a string tag and as an int, and the int is what
                // httpCallBack switches on.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/pay/operation/carrierDispatchPayList.htm", requestParams, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 66666:
                // A rapid second tap returns here, before any parameters are built, so only one QR
                // request goes out. The scan codes use ButtonUtils, while the app-pay codes below
                // use DataReqInterceptUtils.
                if (ButtonUtils.isFastDoubleClick(66666)) {
                    return;
                }
                requestParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                requestParams.put("deviceId", CommonUtils.getUUID(mContext));
                // The cast assumes the caller passes the record id as a String, as showPayDialog
                // does.
                requestParams.put("payId", (String) parameters[0]);
                String wxPayScanJson = JsonUtil.objectToJson(withoutToken(requestParams));
                BLogUtils.e(TAG, "wxPayScanJson=" + wxPayScanJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/pay/wxpay/native.htm", requestParams, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 77777:
                if (ButtonUtils.isFastDoubleClick(77777)) {
                    return;
                }
                requestParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                requestParams.put("deviceId", CommonUtils.getUUID(mContext));
                requestParams.put("payId", (String) parameters[0]);
                String aliPayScanJson = JsonUtil.objectToJson(withoutToken(requestParams));
                BLogUtils.e(TAG, "aliPayScanJson=" + aliPayScanJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/pay/alipay/precreate.htm", requestParams, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 88888:
                // A repeated app-pay request for this code inside DataReqInterceptUtils' window is
                // dropped silently.
                if (DataReqInterceptUtils.isFastDoubleRequest(88888)) {
                    return;
                }
                requestParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                requestParams.put("deviceId", CommonUtils.getUUID(mContext));
                requestParams.put("payId", (String) parameters[0]);
                String wxPayJson = JsonUtil.objectToJson(withoutToken(requestParams));
                BLogUtils.e(TAG, "wxPayJson=" + wxPayJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/pay/wxpay/app.htm", requestParams, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 99999:
                if (DataReqInterceptUtils.isFastDoubleRequest(99999)) {
                    return;
                }
                requestParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                requestParams.put("deviceId", CommonUtils.getUUID(mContext));
                requestParams.put("payId", (String) parameters[0]);
                String aliPayJson = JsonUtil.objectToJson(withoutToken(requestParams));
                BLogUtils.e(TAG, "aliPayJson=" + aliPayJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/pay/alipay/app.htm", requestParams, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

        }
    }

    /**
     * Each branch parses the reply as JSON and treats state 200 as success; any other state shows
     * the server's msg as a toast. A JSONException is only logged, so a malformed reply leaves the
     * screen as it was. doRequest never sends 1202, but this callback is also handed to
     * UserLoginUtil.dealWithError, so other codes can arrive here.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 66666:
                    BLogUtils.e(TAG, "wxPayScanSuccess=" + result.toString());
                    try {
                        JSONObject data = new JSONObject(result);
                        // Only state 200 counts as success; every other value falls through to the
                        // msg toast.
                        if (data.getInt("state") == 200) {
                            JSONObject datas = data.getJSONObject("datas");
                            String out_time = datas.getString("out_time");
                            String url = datas.getString("url");
                            String total_amount = datas.getString("total_amount");
                            // Fills the QR overlay with the expiry label and the amount in yuan
                            // before it is shown.
                            outTime.setText("过期时间:" + out_time);
                            totalAmount.setText(total_amount + "元");
                            // Passing false picks the WeChat logo for the code's centre. The
                            // bitmap is produced on a background thread, so the overlay below
                            // becomes visible before the image is set.
                            CreateQRCode(url, false);
                            codeLayout.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.show(mContext, data.getString("msg"), 1000);

                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "wxPayScan exception=" + e.getMessage());
                    }
                    break;
                case 77777:
                    BLogUtils.e(TAG, "aliPayScanSuccess=" + result.toString());
                    try {
                        JSONObject data = new JSONObject(result);
                        if (data.getInt("state") == 200) {
                            JSONObject datas = data.getJSONObject("datas");
                            String out_time = datas.getString("out_time");
                            String url = datas.getString("url");
                            String total_amount = datas.getString("total_amount");
                            outTime.setText("过期时间:" + out_time);
                            totalAmount.setText(total_amount + "元");
                            // Passing true picks the Alipay logo for the code's centre; otherwise
                            // the same as the WeChat QR branch.
                            CreateQRCode(url, true);
                            codeLayout.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.show(mContext, data.getString("msg"), 1000);

                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPayScan exception=" + e.getMessage());
                    }
                    break;
                case 88888:
                    BLogUtils.e(TAG, "wxPaySuccess=" + result.toString());
                    try {
                        JSONObject data = new JSONObject(result);
                        if (data.getInt("state") == 200) {
                            Map<String, String> params = new HashMap<>();
                            JSONObject datas = data.getJSONObject("datas");
                            // The static APP_ID is set from the server's appid before wxPay is
                            // called, so WXPayUtils works with the app id that came with this
                            // order.
                            WXPayUtils.APP_ID = datas.getString("appid");
                            // The seven fields from datas are copied under the same key names into
                            // the map passed to WXPayUtils.wxPay.
                            params.put("appid", datas.getString("appid"));
                            params.put("partnerid", datas.getString("partnerid"));
                            params.put("prepayid", datas.getString("prepayid"));
                            params.put("package", datas.getString("package"));
                            params.put("noncestr", datas.getString("noncestr"));
                            params.put("timestamp", datas.getString("timestamp"));
                            params.put("sign", datas.getString("sign"));
                            WXPayUtils.wxPay(mContext, params);
                        } else {
                            ToastUtils.show(mContext, data.getString("msg"), 1000);

                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "wxPay exception=" + e.getMessage());
                    }
                    break;
                case 99999:
                    BLogUtils.e(TAG, "aliPaySuccess=" + result.toString());
                    try {
                        JSONObject data = new JSONObject(result);
                        if (data.getInt("state") == 200) {
                            // Here datas is read as one string, not an object, and is passed as a
                            // whole to AliPayUtils.
                            String payInfo = data.getString("datas");
                            // mHandler is passed so the payment outcome can reach this screen; its
                            // handleMessage reads a message whose what is 1 and whose obj is a
                            // result map.
                            AliPayUtils.AliPay(PaymentRecordActivity.this, payInfo, mHandler);
                        } else {
                            ToastUtils.show(mContext, data.getString("msg"), 1000);

                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    }
                    break;
                case 2501:
                    // Closed first, so the dialog goes away even when parsing below fails.
                    disDialog();
                    // While a first-page request is still counted, its reply is handled as page
                    // one: offset is forced back to 0, so the rows replace the list instead of
                    // being appended. For example, after a pull-to-refresh the counter goes from 1
                    // to 0 here and the reply rebuilds the list from the top.
                    if (firstPageRequests > 0) {
                        firstPageRequests--;
                        offset = 0;
                    }
                    BLogUtils.e(TAG, "paymentRecordListSuccess=" + result.toString());
                    // Bound views become null after releaseOnDestroy unbinds them, and a reply can
                    // arrive after that.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject data = new JSONObject(result);
                        if (data.getInt("state") == 200) {
                            try {
                                JSONObject datas = data.getJSONObject("datas");
                                int total = datas.getInt("total");
                                BLogUtils.e(TAG, "offset=" + offset + ",total=" + total + ",list=" + datas.getJSONArray("rows").length());
                                ArrayList<PaymentRecordData> list = new ArrayList<>();
                                // With no records, the list is emptied and load-more is turned off
                                // on both the adapter and the refresh layout, which leaves the
                                // adapter's empty view showing.
                                if (total == 0) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                    mAdapter.loadMoreComplete();
                                    mAdapter.loadMoreEnd();
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // More pages exist while total is greater than offset + limit.
                                    // With total 25 and limit 10: offset 0 gives 25 > 10,
                                    // load-more stays on and offset becomes 10. Offset 10 gives 25
                                    // > 20, and offset becomes 20. Offset 20 gives 25 > 30 false,
                                    // so the else branch turns load-more off and offset becomes
                                    // 30.
                                    if (total > (offset + limit)) {
                                        if (offset == 0) {
                                            // Only a first page clears the old rows; later pages
                                            // keep them.
                                            mList.clear();
                                        }
                                        list = (ArrayList<PaymentRecordData>) JsonUtil.getListBean(datas.getJSONArray("rows").toString(),
                                                PaymentRecordData.class);
                                        if (offset == 0) {
                                            mList.addAll(convertToMultiDataList(list));
                                            // mList is the adapter's own list, so replaceData
                                            // empties it and refills it from a fresh conversion of
                                            // the same rows. Each record therefore ends up listed
                                            // once.
                                            mAdapter.replaceData(convertToMultiDataList(list));
                                        } else {
                                            // Later pages are appended after the rows already
                                            // shown.
                                            mAdapter.addData(convertToMultiDataList(list));
                                        }
                                        mAdapter.setEnableLoadMore(true);
                                        swipeLayout.setEnableLoadMore(true);
                                        // Offset grows by limit, not by the number of rows
                                        // actually returned.
                                        offset = offset + limit;
                                    } else {
                                        if (offset == 0) {
                                            mList.clear();
                                        }
                                        list = (ArrayList<PaymentRecordData>) JsonUtil.getListBean(datas.getJSONArray("rows").toString(),
                                                PaymentRecordData.class);
                                        if (offset == 0) {
                                            mList.addAll(convertToMultiDataList(list));
                                            mAdapter.replaceData(convertToMultiDataList(list));
                                        } else {
                                            mAdapter.addData(convertToMultiDataList(list));
                                        }
                                        // Last page: load-more is turned off on both the adapter
                                        // and the refresh layout, so no further page is requested
                                        // until offset is reset to 0.
                                        mAdapter.setEnableLoadMore(false);
                                        swipeLayout.setEnableLoadMore(false);
                                        mAdapter.loadMoreEnd();
                                        offset = offset + limit;
                                    }

                                }
                            } catch (Exception e) {
                                // Catches any failure while reading datas or converting rows, such
                                // as a missing field or a failed cast of the parsed list, so a bad
                                // page only logs.
                                BLogUtils.e(TAG, "paymentRecordList exception=" + e.getMessage());
                            }


                        } else {
                            ToastUtils.show(mContext, data.getString("msg") + "", 1000);

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "paymentRecordList exception=" + e.getMessage());
                    }
                    break;
                // Login reply: a state-200 result stores the full raw response through
                // UserLoginUtil.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject data = new JSONObject(result);
                        if (data.getInt("state") == 200) {
                            String loginInfo = result.toString();
                            UserLoginUtil.saveLoginInfo(mContext, loginInfo);
                        } else {
                            // A server msg that contains "TimeOut" is replaced by a fixed
                            // connection-timeout toast; any other msg is shown as sent.
                            if (data.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, data.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

            }
        }

        @Override
        public void onError(int requestCode, String msg, int code) {
            // Stops both refresh spinners and lowers the first-page counter for a failed list
            // request, so a later reply isn't mistaken for a first page.
            super.onError(requestCode, msg, code);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            if (requestCode == 2501 && firstPageRequests > 0) {
                firstPageRequests--;
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + code);
            // Passes this same callback on, so any request that UserLoginUtil issues while
            // handling the error reports back to onSuccess above.
            UserLoginUtil.dealWithError(PaymentRecordActivity.this, mContext, requestCode, msg, code, httpCallBack);
        }
    };

    /**
     * Writes a 1000x1000 QR image of the trimmed url, with the chosen payment logo in the middle,
     * to a new file. The file name includes the current time in milliseconds, so each call uses
     * its own path. The work runs on a background thread, and only on success is the file decoded
     * onto the code view on the UI thread.
     */
    public void CreateQRCode(String url, boolean isAliPay) {
        String webSiteUrl;
        String webSitePath;
        webSitePath = QRCodeUtil.getFileRoot(mContext) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        webSiteUrl = webSitePath;
        Log.e("qrCode", "webSiteUrl=" + webSiteUrl);
        // The QR image is encoded and written to a file off the main thread, so the UI doesn't
        // stall while it is built.
        Thread qrCode = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                if (isAliPay) {
                    result = QRCodeUtil.createQRImage(url.trim(), 1000, 1000,
                            BitmapFactory.decodeResource(getResources(), R.drawable.icon_alipay),
                            webSiteUrl);
                } else {
                    result = QRCodeUtil.createQRImage(url.trim(), 1000, 1000,
                            BitmapFactory.decodeResource(getResources(), R.drawable.icon_wx),
                            webSiteUrl);
                }
                // If generation fails, nothing is posted and the view keeps whatever image it had
                // before.
                if (result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The thread can finish after the screen is destroyed and unbound,
                            // which leaves code null.
                            if (code != null) {
                                code.setImageBitmap(BitmapFactory.decodeFile(webSiteUrl));
                            }
                        }
                    });

                }
            }
        });
        qrCode.start();

    }

    /**
     * Flattens records into adapter items in order. Each record yields exactly one item, so 3
     * records give 3 type-1 items.
     */
    public ArrayList<MultiPaymentItemData> convertToMultiDataList(ArrayList<PaymentRecordData> items) {
        ArrayList<MultiPaymentItemData> datas = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            datas.addAll(convertToMultiData(items.get(i)));
        }
        return datas;
    }

    public ArrayList<MultiPaymentItemData> convertToMultiData(PaymentRecordData paymentRecordData) {
        ArrayList<MultiPaymentItemData> itemDatas = new ArrayList<>();
        // Type 1 maps to the record layout in MultiRecycleAdapter; nothing here creates type-3
        // items.
        itemDatas.add(new MultiPaymentItemData(1, paymentRecordData));
        return itemDatas;
    }

    @OnClick({R.id.icon_delete, R.id.codeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_delete:
                // The close icon hides the QR overlay; showing it again needs another QR reply.
                codeLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Created during field initialisation with no Looper argument, so it uses the looper of the
     * thread that builds the activity. A message with what 1 carries a result map, which PayResult
     * wraps.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" matches the success toast and "8000" the
                    // result-being-confirmed toast; any other value, null included, shows the
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(mContext, "支付成功", 1000);
                        // Only the success status posts the event; onEvent then reloads page one
                        // so the paid record shows its new status.
                        EventBus.getDefault().post(new MessageEvent(600));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show(mContext, "支付结果确认中", 1000);
                    } else {
                        ToastUtils.show(mContext, "支付失败", 1000);
                    }
                    break;
            }
        }
    };

    /**
     * Opens an action sheet with a cancel button and four options. Positions 0 and 1 start WeChat
     * and Alipay app payment (88888, 99999), and positions 2 and 3 request the WeChat and Alipay
     * QR codes for a friend to pay (66666, 77777). Any other position sends no request.
     */
    public void showPayDialog(String payId) {
        AlertView mAlertViewExt = new AlertView(null, null, "取消", null,
                new String[]{"微信", "支付宝", "微信朋友代付", "支付宝朋友代付"}, mContext, AlertView.Style.ActionSheet,
                new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        BLogUtils.e(TAG, "position=" + position);
                        if (position == 0) {
                            doRequest(88888, payId);
                        } else if (position == 1) {
                            doRequest(99999, payId);
                        } else if (position == 2) {
                            doRequest(66666, payId);
                        } else if (position == 3) {
                            doRequest(77777, payId);
                        }
                    }
                });
        mAlertViewExt.show();
    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that happens before initViews has bound anything.
        if (unbinder != null)
            unbinder.unbind();
        // Balances the registration done in onStart.
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Returns early once the activity is destroyed, because replies can still arrive after
        // that.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPageEnd and onPause in onPause, so the analytics page session covers the
        // time the screen is in the foreground.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes the progress dialog when the screen leaves the foreground, even while a list
        // request is still pending.
        disDialog();
    }

    /**
     * Maps item type 1 to the record row layout and type 3 to a dispatch-detail row layout.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiPaymentItemData,
            BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiPaymentItemData> data) {
            super(data);
            addItemType(1, R.layout.item_pay_record_head_layout);
            addItemType(3, R.layout.item_pay_record_content_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MultiPaymentItemData item) {
            switch (helper.getItemViewType()) {
                case 1:
                    PaymentRecordData paymentRecordData = item.getPaymentRecordData();
                    helper.setText(R.id.numberId, paymentRecordData.getOut_trade_no() + "");
                    helper.setText(R.id.money, paymentRecordData.getMoney() + "元");
                    String[] statusArr = {"待支付", "支付成功", "支付失败", "已作废"};
                    // pay_status indexes the four labels, so values 0 to 3 map to pending, paid,
                    // failed and voided.
                    helper.setText(R.id.state, statusArr[paymentRecordData.getPay_status()]);
                    // Only status 1 is coloured green; every other status is red.
                    helper.setTextColor(R.id.state, paymentRecordData.getPay_status() ==1 ?
                            mContext.getResources().getColor(R.color.word_green_4ece4c) :
                            mContext.getResources().getColor(R.color.word_red_ee6964));
                    // BaseViewHolder.setGone shows the view when the flag is true. So pay_result
                    // appears only when pay_method isn't 0, and the pay button only for status 0.
                    helper.setGone(R.id.pay_result, paymentRecordData.getPay_method()!= 0);
                    helper.setGone(R.id.btnPay, paymentRecordData.getPay_status()== 0);
                    // Method 1 shows Alipay; every other value, 0 included, shows WeChat.
                    helper.setText(R.id.way, paymentRecordData.getPay_method() == 1?"支付宝":"微信");
                    helper.setText(R.id.time, StringUtils.isEmpty(paymentRecordData.getPay_time())?"":
                    paymentRecordData.getPay_time());
                    // Listeners are set again on every bind because view holders are recycled, so
                    // the closure always captures this row's item.
                    helper.setOnClickListener(R.id.btnPay, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The guard is keyed by the button's view id, which every row shares,
                            // so a quick second tap on any row is dropped.
                            if(ButtonUtils.isFastDoubleClick(R.id.btnPay)){
                                return;
                            }
                            showPayDialog(item.getPaymentRecordData().getId());
                        }
                    });
                    helper.setOnClickListener(R.id.root_pay_record, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(mContext, PayRecordDetailActivity.class);
                            // The whole record goes along as an extra, so PaymentRecordData must
                            // be Serializable or Parcelable.
                            mIntent.putExtra("payRecordData", item.getPaymentRecordData());
                            startActivity(mIntent);
                        }
                    });
                    break;
                case 3:
                    PaymentRecordData paymentRecordData1 = item.getPaymentRecordData();
                    PaymentRecordDetailData payDispatchData = item.getPayDispatchData();
                    helper.setText(R.id.numberId, payDispatchData.getBusiness_serial_number() + "");
                    // Business type 0 is labelled as the dispatch technical-service fee; every
                    // other value is labelled as the platform fee.
                    helper.setText(R.id.type, payDispatchData.getBusiness_type() == 0 ?
                            "调度技术服务费" : "平台技术服务费");
                    helper.setText(R.id.money, payDispatchData.getMoney() + "元");
                    // A refund value of 0 shows "none", and any other value shows "yes".
                    helper.setText(R.id.refund, payDispatchData.getRefund() == 0 ? "无" : "有");
                    break;

            }
        }
    }
}
