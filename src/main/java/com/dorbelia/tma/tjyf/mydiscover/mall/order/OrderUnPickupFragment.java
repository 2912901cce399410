/*
 * Shows a paged list of the signed-in user's mall orders for order_state 13, and lets the user
 * pay, cancel, show a pickup QR code, and open contracts, invoices and payment vouchers for each
 * order. A pull-to-refresh or load-more gesture calls doRequest(2608). The shared httpCallBack
 * parses the reply, splits each order into a head, content and foot row, and hands them to
 * MultiRecycleAdapter, which binds them and wires the per-order buttons. Button handlers store the
 * chosen order in currentMallOrderData before opening a dialog, because the later cancel and
 * voucher requests read the order from that field. EventBus messages with certain type codes cause
 * the list to reload.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * Paging state lives in offset and limit. The adapter shares mallOrderDataList, and every dialog
 * is held in the single alertView field, so a new dialog replaces the previous reference.
 */
public class OrderUnPickupFragment extends BaseFragment {
    private Context mContext;
    private final String TAG = OrderUnPickupFragment.class.getSimpleName();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    private Unbinder unbinder;
    /**
     * Index of the first order to ask for next. It is reset to 0 on refresh and after a successful
     * cancel or account payment, and grows by limit after each page is parsed.
     */
    private int offset = 0;
    /**
     * Page size sent with each list request. It is also used to decide whether more pages remain,
     * by comparing total with offset + limit.
     */
    private int limit = 10;
    private boolean isRefresh = false;
    private MultiRecycleAdapter mAdapter;
    /**
     * Holds three rows per order (head, content, foot). The adapter is built on this list and gets
     * it again through setNewData on a first page, so later addData calls append to the same rows.
     */
    private ArrayList<MultiMallOrderItemData> mallOrderDataList = new ArrayList<MultiMallOrderItemData>();
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;

    @BindView(R.id.gifView)
    GifImageView gifView;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * Shared by every dialog in this fragment. Each item listener dismisses it through this field,
     * so it always points at the dialog most recently shown.
     */
    AlertView alertView;

    private Intent mIntent;


    /**
     * Order that the user last tapped pay or cancel on. The cancel request reads its id_str, the
     * voucher upload reads its order_id, and showPayDialog reads its is_period and pay_type. It
     * must be set before those calls, or they use the previous order or an empty MallOrderData.
     */
    private MallOrderData currentMallOrderData = new MallOrderData();


    @Override
    public void initParameters() {
        // The Activity is kept as the context for toasts, dialogs, Glide and the progress HUD.
        // disDialog later casts it back to Activity.
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // Binding must happen here, before initValues, because initValues and initRecycleView read
        // the bound views. Registration is guarded so that a repeated initViews does not register
        // twice with EventBus; releaseOnDestroy unregisters.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_mall_order_layout));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void initValues() {
        isRefresh = false;
        // The refresh and load-more listeners must exist before autoRefresh fires, because
        // autoRefresh triggers onRefresh, which resets offset and sends the first list request.
        initRecycleView();

        if (swipeLayout != null) {
            swipeLayout.autoRefresh();
        }


        // The pickup QR overlay is dismissed by tapping it. Posting type 962 then routes through
        // onEvent, which reloads the list when this fragment is visible.
        rlPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlPop.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent(962));
            }
        });
    }


    @Override
    public void fetchData() {
        // Rather than loading directly, fetchData posts type 962 so that loading goes through
        // onEvent's visibility check, and only the visible fragment auto-refreshes.
        EventBus.getDefault().post(new MessageEvent(962));
    }

    /**
     * EventBus delivers events to this method by name. Types 403, 600, 961 and 962 all lead to a
     * reload. The check on getUserVisibleHint limits the reload to the visible page, and the null
     * checks skip it before views or context exist.
     */
    public void onEvent(MessageEvent event) {
        int code = event.getType();
        switch (code) {
            case 403:
            case 600:
            case 961:
            case 962:{
                if(swipeLayout != null && mContext != null && getUserVisibleHint()){
                    swipeLayout.autoRefresh();
                }
            } break;
        }

    }


    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        //设置RecyclerView的布局方式为垂直布局
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        // Binds the list, wiring the pull-to-refresh callbacks. A refresh starts again at offset
        // 0, while a load-more reuses the current offset, which the previous successful page
        // already advanced.
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mallOrderDataList);
        // Must run after mAdapter is created, because addEmptyView attaches the empty view to it.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        if (swipeLayout != null) {
            // Blocks taps on the list while a refresh or page load is running, so buttons on rows
            // that are about to be replaced cannot be pressed.
            swipeLayout.setDisableContentWhenRefresh(true);
            swipeLayout.setDisableContentWhenLoading(true);
            swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    doRequest(2608);

                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    offset = 0;

                    if (swipeLayout != null) {
                        // A previous last page, or an empty result, disables load-more.
                        // Re-enabling it here lets a fresh refresh page forward again.
                        swipeLayout.setEnableLoadMore(true);
                    }
                    doRequest(2608);
                }
            });
        }

    }

    private TextView emptyTip;
    private View emptyView;

    /**
     * Inflated with match_parent sizes so the placeholder fills the list area. The adapter shows
     * it whenever its data list is empty, such as after a total of 0.
     */
    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,//match_parent
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        emptyView.setLayoutParams(params);
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("暂无数据");
    }

    //http response
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        // Dispatches on the request code given to postFormContext, so each case pairs with a
        // branch of doRequest. Every case except the login one dismisses the progress HUD first.
        // The replies carry an integer state, where 200 means success; otherwise the server's msg
        // is shown.
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 88888: {
                    BLogUtils.e(TAG, "wxPaySuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if(state == 200){
                            HashMap<String, String> paramMap = new HashMap<>();
                            JSONObject dataObject = jsonObject.getJSONObject("datas");
                            // The app id from the reply is also stored in the static
                            // WXPayUtils.APP_ID before the seven signed fields are copied into the
                            // map passed to WXPayUtils.wxPay.
                            WXPayUtils.APP_ID = dataObject.getString("appid");
                            paramMap.put("appid", dataObject.getString("appid"));
                            paramMap.put("partnerid", dataObject.getString("partnerid"));
                            paramMap.put("prepayid", dataObject.getString("prepayid"));
                            paramMap.put("package", dataObject.getString("package"));
                            paramMap.put("noncestr", dataObject.getString("noncestr"));
                            paramMap.put("timestamp", dataObject.getString("timestamp"));
                            paramMap.put("sign", dataObject.getString("sign"));


                            WXPayUtils.wxPay(mContext,paramMap);
                        }else{

                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "wxPay exception=" + e.getMessage());
                    } finally {

                    }

                }
                break;

                case 99999: {
                    BLogUtils.e(TAG, "aliPaySuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject   = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if(state == 200){
                            // For this request code, datas is a plain order string rather than an
                            // object. mHandler receives the result messages handled in its
                            // handleMessage.
                            String orderInfo =  jsonObject.getString("datas");
                            AliPayUtils.AliPay(getActivity(), orderInfo, mHandler);
                        }else{
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    } finally {

                    }
                } break;

                case 2608: {
                    BLogUtils.e(TAG, "getUnPickUpOrderSuccess=" + response.toString());

                    disDialog();

                    // Both spinners are stopped, because the reply may answer either a
                    // pull-to-refresh or a load-more.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject dataObject = jsonObject.getJSONObject("datas");

                            // total is the full count of matching orders, not the size of this
                            // page. The branches below compare it with offset + limit to decide
                            // whether another page exists.
                            int total = dataObject.getInt("total");
                            BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                            ArrayList<MallOrderData> mallOrderDataResponses = new ArrayList<MallOrderData>();
                            // An empty result clears the shared list so the empty view appears,
                            // and turns off load-more on both the adapter and the refresh layout.
                            // offset is left unchanged.
                            if (total == 0) {
                                mallOrderDataList.clear();
                                mAdapter.setNewData(mallOrderDataList);

                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);


                                mAdapter.notifyDataSetChanged();

                                return;
                            } else if (total > offset + limit) {

                                // Worked example with limit 10 and total 25: at offset 0, 25 > 10,
                                // so the list is replaced and offset becomes 10. At offset 10, 25
                                // > 20, so the rows are appended and offset becomes 20. At offset
                                // 20, 25 > 30 is false, so the final branch appends and stops
                                // paging.
                                String rows = dataObject.getJSONArray("rows").toString();
                                mallOrderDataResponses = JsonUtil.getListBean(rows, MallOrderData.class);
                                // A first page replaces the shared list contents, while later
                                // pages append through the adapter. Each order becomes three rows
                                // via convertToMultiDataList.
                                if(offset == 0){
                                    mallOrderDataList.clear();
                                    mallOrderDataList.addAll(convertToMultiDataList(mallOrderDataResponses));
                                    mAdapter.setNewData(mallOrderDataList);
                                }else{
                                    mAdapter.addData(convertToMultiDataList(mallOrderDataResponses));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);


                                mAdapter.notifyDataSetChanged();
                                // offset moves forward only after a page has been applied, so a
                                // failed request retries the same page on the next load-more.
                                offset += limit;

                            } else {
                                // This is the last page, reached when total is no greater than
                                // offset + limit. It is applied the same way as other pages, but
                                // load-more is then disabled and loadMoreEnd marks the end.
                                String rows = dataObject.getJSONArray("rows").toString();
                                mallOrderDataResponses = JsonUtil.getListBean(rows, MallOrderData.class);
                                if(offset == 0){
                                    mallOrderDataList.clear();
                                    mallOrderDataList.addAll(convertToMultiDataList(mallOrderDataResponses));
                                    mAdapter.setNewData(mallOrderDataList);
                                }else{
                                    mAdapter.addData(convertToMultiDataList(mallOrderDataResponses));
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();


                                mAdapter.notifyDataSetChanged();
                                offset += limit;
                            }

                        } else {
                            // A non-200 state leaves the list and offset untouched.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // A parse failure, such as a missing datas or rows key, still stops the
                        // spinners so the layout does not stay stuck in refresh.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        BLogUtils.e(TAG, "getUnPickUpOrderException=" + e.getMessage());
                    }


                }
                break;

                case 26906:{
                    BLogUtils.e(TAG, "mallOrderCanceSuccess=" + response.toString());

                    disDialog();

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                            // A successful cancel reloads from the first page, so the cancelled
                            // order's new state is shown.
                            offset = 0;
                            doRequest(2608);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "mallOrderCance exception=" + e.getMessage());
                    } finally {

                    }


                }break;

                case 2686: {
                    BLogUtils.e(TAG, "mallUploadPayVoucherSuccess=" + response.toString());

                    disDialog();

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                            // Posting type 600 reaches onEvent, which reloads the visible list
                            // instead of reloading directly here.
                            EventBus.getDefault().post(new MessageEvent(600));
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "mallUploadPayVoucher exception=" + e.getMessage());
                    } finally {

                    }
                } break;

                case 2690: {
                    BLogUtils.e(TAG, "getPayIdSuccess=" + response.toString());

                    disDialog();

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                            // The account payment request shares the pay endpoint and ends like a
                            // cancel: on success the list is reloaded from offset 0.
                            offset = 0;
                            doRequest(2608);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "getPayId exception=" + e.getMessage());
                    } finally {

                    }
                } break;

                // Handles a login reply under code 1202, which no doRequest branch here sends. On
                // success the raw response is stored through UserLoginUtil.saveLoginInfo; a msg
                // containing TimeOut gets its own timeout toast.
                case 1202: {
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {

                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);

                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        @Override
        public void onError(int requestCode, String msg, int state) {
            super.onError(requestCode, msg, state);
            // Failures of any request code also stop both spinners and dismiss the HUD before the
            // error goes to UserLoginUtil.dealWithError. That call receives this same callback
            // object.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + state);

                //用户登录拦截
                UserLoginUtil.dealWithError(getActivity(),mContext, requestCode, msg, state, httpCallBack);

        }


    };


    @Override
    public void doRequest(int requestCode, Object... params) {
        // Every request is sent as form fields with an empty file list. suffix is built only to
        // log the fields as JSON.
        ArrayList listFiles = new ArrayList();
        HashMap objectMap = new HashMap();
        String suffix = "";
        switch (requestCode) {

            // The list request sends the current offset and limit, which the 2608 reply handler
            // then advances. order_state 13 selects which orders this tab lists.
            case 2608: {
                showDialog();
                objectMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                objectMap.put("deviceId", CommonUtils.getUUID(mContext));
                objectMap.put("offset", offset);
                objectMap.put("limit", limit);
                objectMap.put("order_state", 13);
                objectMap.put("yywl_type", "logistics");
                objectMap.put("yywl_source", "android");
                objectMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                suffix += JsonUtil.objectToJson(objectMap);
                BLogUtils.e(TAG, "getUnPickUpOrderJson=" + suffix);

                new OkHttpUtils().postFormContext("" + requestCode, "https://www.mall-service.example/api/smartmallApp/order/queryMyselfOrderList.htm", objectMap, listFiles, requestCode, httpCallBack, mContext, getActivity());

            }
            break;

            case 26906: {
                // isFastDoubleRequest returns early on a rapid repeat with the same key, so a
                // double tap on confirm does not send two cancels.
                if (DataReqInterceptUtils.isFastDoubleRequest(26906)) {
                    return;
                }
                showDialog();

                objectMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                objectMap.put("deviceId", CommonUtils.getUUID(mContext));

                // The order comes from currentMallOrderData, which the cancel button sets before
                // showCancelOrderTip opens the confirm dialog.
                objectMap.put("idStr", "" + currentMallOrderData.getId_str());
                objectMap.put("yywl_type", "logistics");
                objectMap.put("yywl_source", "android");
                objectMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                suffix += JsonUtil.objectToJson(objectMap);
                BLogUtils.e(TAG, "mallOrderCancelJson=" + suffix);

                new OkHttpUtils().postFormContext("" + requestCode, "https://www.mall-service.example/api/smartmallApp/order/orderCancel.htm", objectMap, listFiles, requestCode, httpCallBack, mContext, getActivity());


            }
            break;

            //微信、支付宝与账期支付共用下单接口
            case 2690:
            case 88888:
            case 99999:{
                // The three payment codes share both one endpoint and one throttle key, 88888. A
                // quick second tap on any payment option is therefore dropped, even one with a
                // different option.
                if (DataReqInterceptUtils.isFastDoubleRequest(88888)) {
                    return;
                }
                showDialog();

                objectMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                objectMap.put("deviceId", CommonUtils.getUUID(mContext));

                // Expects three params: the order serial number, a boxed Integer pay type (1, 2 or
                // 3 from showPayDialog), and a label used only in the log. Fewer params throw
                // ArrayIndexOutOfBoundsException, and a non-Integer second param fails the cast.
                objectMap.put("order_number", "" + params[0]);
                objectMap.put("pay_type", (int) params[1]);
                objectMap.put("yywl_type", "logistics");
                objectMap.put("yywl_source", "android");
                objectMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                suffix += JsonUtil.objectToJson(objectMap);
                BLogUtils.e(TAG, params[2] + "Json=" + suffix);

                new OkHttpUtils().postFormContext("" + requestCode, "https://www.mall-service.example/api/smartmallApp/order/payOrder.htm", objectMap, listFiles, requestCode, httpCallBack, mContext, getActivity());



            }
            break;

            case 2686: {
                if (DataReqInterceptUtils.isFastDoubleRequest(2686)) {
                    return;
                }
                showDialog();

                objectMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                objectMap.put("deviceId", CommonUtils.getUUID(mContext));

                // The upload targets currentMallOrderData's order_id. params[0] is the photo path
                // returned to onActivityResult.
                objectMap.put("id", currentMallOrderData.getOrder_id());
                objectMap.put("payment_voucher", (String)params[0]);
                objectMap.put("yywl_type", "logistics");
                objectMap.put("yywl_source", "android");
                objectMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                suffix += JsonUtil.objectToJson(objectMap);
                BLogUtils.e(TAG, "getUnPickupJson=" + suffix);

                new OkHttpUtils().postFormContext("" + requestCode, "https://www.mall-service.example/api/yymallOrder/uploadPaymentVoucher.htm", objectMap, listFiles, requestCode, httpCallBack, mContext, getActivity());



            }
            break;
            default:
                break;
        }
    }

    /**
     * 转换成多项订单模型集合
     */
    public ArrayList<MultiMallOrderItemData> convertToMultiDataList(ArrayList<MallOrderData> dataList) {
        // Flattens in order, so N orders give 3N rows. With limit 10, a full page adds 30 rows.
        ArrayList<MultiMallOrderItemData> list = new ArrayList<MultiMallOrderItemData>();
        for (int i = 0; i < dataList.size(); i++) {
            list.addAll(convertToMultiData(dataList.get(i)));
        }
        return list;
    }

    /**
     * 转换成多项订单模型：头部、内容、底部
     */
    public ArrayList<MultiMallOrderItemData> convertToMultiData(MallOrderData data) {
        // Item types 1, 2 and 3 match the head, content and foot layouts registered in
        // MultiRecycleAdapter. All three rows share the same MallOrderData instance.
        ArrayList<MultiMallOrderItemData> list = new ArrayList<MultiMallOrderItemData>();
        list.add(new MultiMallOrderItemData(1, data));
        list.add(new MultiMallOrderItemData(2, data));
        list.add(new MultiMallOrderItemData(3, data));
        return list;
    }

    //---------------------------------------------------------------------------交易信息
    /**
     * 多项目订单内容模型
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiMallOrderItemData, BaseViewHolder> {

        /**
         * Each of the three item types gets its own layout, and convert switches on the same type
         * numbers to bind them.
         */
        public MultiRecycleAdapter(List<MultiMallOrderItemData> data) {
            super(data);
            addItemType(1, R.layout.rcitem_mall_order_head);
            addItemType(2, R.layout.rcitem_mall_order_content);
            addItemType(3, R.layout.rcitem_mall_order_foot);



        }

        @Override
        protected void convert(BaseViewHolder viewHolder, MultiMallOrderItemData multiItem) {

            // Rows are recycled, so every visibility, text and listener is set again on each bind.
            // A value left unset would carry over from the order the row showed before.
            switch (viewHolder.getItemViewType()) {
                case 1:
                    MallOrderData mallOrderData = multiItem.getMallOrderData();
                    viewHolder.setText(R.id.tv_order_number, "订单号:" + mallOrderData.getOrder_serial_number());
                    // In BaseViewHolder, setGone's boolean means visible, so the payType marker
                    // shows only for pay_type 2.
                    viewHolder.setGone(R.id.payType, mallOrderData.getPay_type() == 2);
                    // Both states arrive as strings and are parsed with Integer.parseInt, so a
                    // null or non-numeric value throws during binding.
                    int paymentState = Integer.parseInt(mallOrderData.getPayment_state());//1:待支付 2:已支付 3:已取消
                    int pickupState = Integer.parseInt(mallOrderData.getPickup_state());//1:未提货 2:已提货
                    int ifRefund = mallOrderData.getIf_refund();
                    int commodity_quantity = mallOrderData.getCommodity_quantity();
                    int refundQty = mallOrderData.getRefund_quantity();

                    // Everything is counted as refunded when the refund quantity equals the
                    // commodity quantity, for example 3 bought and 3 refunded.
                    boolean isRefundAll = commodity_quantity-refundQty == 0;


                    //订单待处理：1 待支付 2:已支付

                    if (paymentState == 1) {
                        if (pickupState == 2) {
                            viewHolder.setText(R.id.tv_order_state, isRefundAll ? "已退货" : "待支付已提货");
                        } else {
                            viewHolder.setText(R.id.tv_order_state, "待支付待提货");
                        }
                    } else if (paymentState == 2) {
                        if (pickupState == 2) {
                            viewHolder.setText(R.id.tv_order_state, isRefundAll ? "已退货退款" : "已支付已提货");
                        } else {
                            viewHolder.setText(R.id.tv_order_state, isRefundAll ? "已退款" : "已支付待提货");
                        }
                    }


                    // The label is decided in order. The payment and pickup texts are set first,
                    // an invoice state of "2" then overrides them, and a cancelled payment state
                    // (3) overrides everything, since it runs last.
                    if("2".equals(mallOrderData.getInvoice_state())){//2:已开票
                        viewHolder.setText(R.id.tv_order_state, "已申请开票");
                    }

                    if(paymentState == 3){
                        viewHolder.setText(R.id.tv_order_state, "订单取消");
                    }

                    break;
                case 2:
                    MallOrderData contentOrderData = multiItem.getMallOrderData();
                    // Binds the goods row. Image paths and contract paths are relative and get
                    // Model.URL_BASE_IMAGE_PATH prepended.
                    ImageView ivGoods = viewHolder.getView(R.id.iv_goods);
                    viewHolder.setText(R.id.tv_goods_name, contentOrderData.getCategory_name());
                    viewHolder.setText(R.id.tv_unit_price, "¥" + contentOrderData.getCommodity_price());
                    viewHolder.setText(R.id.tv_goods_number, "x" + contentOrderData.getCommodity_quantity());
                    viewHolder.setText(R.id.tv_address, "" + contentOrderData.getOutlets_name());//提货网点：


                    Glide.with(mContext).load(Model.URL_BASE_IMAGE_PATH + contentOrderData.getCommodity_url())
                            .transform(new RoundedCorners(2))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(ivGoods);

                    // Each contract button is visible only when its URL is non-empty, so the click
                    // handlers below only run for orders that have that document.
                    viewHolder.setGone(R.id.btnSeeContract, !StringUtils.isEmpty(contentOrderData.getContract_url()));
                    viewHolder.setGone(R.id.btnSeeContractStatement, !StringUtils.isEmpty(contentOrderData.getStatement_contract_url()));

                    // 查看：
                    viewHolder.setOnClickListener(R.id.btnSeeContract, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeContract)) {
                                return;
                            }
                            // The listener captures contentOrderData, so it opens the contract of
                            // the order bound at click time, and each bind replaces the listener.
                            String pdfUrl = Model.URL_BASE_IMAGE_PATH+contentOrderData.getContract_url();

                            String url = pdfUrl;

                            BLogUtils.e(TAG, "url=" + url);

                            showPdfDialog(url,"合同查看");
                        }
                    });

                    // 查看：
                    viewHolder.setOnClickListener(R.id.btnSeeContractStatement, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeContractStatement)) {
                                return;
                            }
                            String pdfUrl = Model.URL_BASE_IMAGE_PATH+contentOrderData.getStatement_contract_url();

                            String url = pdfUrl;

                            BLogUtils.e(TAG, "url=" + url);

                            showPdfDialog(url,"对账合同查看");
                        }
                    });

                    break;
                case 3:
                    MallOrderData footOrderData = multiItem.getMallOrderData();
                    viewHolder.setText(R.id.tv_all_price, "总价¥" + footOrderData.getOrder_commodity_amount());
                    viewHolder.setText(R.id.tv_discount_price, "优惠¥" + footOrderData.getCoupon_discount_amount());
                    //实付款后添加(线下支付)标识
                    String offlinePay = footOrderData.getSettlement_method()==3?"(线下支付)":"";
                    // A settlement_method of 3 appends an offline marker to the paid amount and to
                    // the refund text built below.
                    String refundString = footOrderData.getSettlement_method()==3?"(线下退款)":"";
                    viewHolder.setText(R.id.tv_pay_price, "实付款¥" + footOrderData.getPayment_amount()+offlinePay);

                    //和上面标题处保持同样的判断
                    int footPaymentState = Integer.parseInt(footOrderData.getPayment_state());//1:待支付 2:已支付 3:已取消
                    int footPickupState = Integer.parseInt(footOrderData.getPickup_state());//1:未提货 2:已提货
                    int footIfRefund = footOrderData.getIf_refund();

                    // The remaining quantity not refunded. Zero means a full refund, which hides
                    // the pay and pickup buttons.
                    int tvRefundText = (footOrderData.getCommodity_quantity() -footOrderData.getRefund_quantity());

                    boolean isRefundFootAll = tvRefundText == 0;//全部退款

                    //支付按钮
                    TextView tvPay = viewHolder.getView(R.id.tv_pay);
                    TextView btnPick = viewHolder.getView(R.id.tv_do);
                    TextView btnRefundResult = viewHolder.getView(R.id.tv_refund);
                    TextView btnSeeBill = viewHolder.getView(R.id.tv_see_bill);
                    TextView btnSeeVoucher = viewHolder.getView(R.id.tv_see_voucher);//支付凭证查看

                    // The voucher button is hidden on every bind. The listener is still attached,
                    // but it only fires if the view is shown.
                    btnSeeVoucher.setVisibility(View.GONE);
                    btnSeeVoucher.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_see_voucher)) {
                                return;
                            }

                            //查看支付凭证
                            String imagePath = footOrderData.getPayment_voucher();

                            mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                            mIntent.putExtra("photoUrl", imagePath);
                            mIntent.putExtra("type", "mallPayVoucher");
                            mIntent.putExtra("isEnable", false);

                            startActivity(mIntent);
                        }
                    });

                    //开票显示与查看按钮
                    btnSeeBill.setVisibility("2".equals(footOrderData.getInvoice_state())?View.VISIBLE:View.GONE);
                    // The invoice button is visible only when invoice_state is "2", and it opens
                    // MallBillInfoActivity with the order's invoice_id.
                    btnSeeBill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_see_bill)) {
                                return;
                            }

                            mIntent = new Intent(mContext, MallBillInfoActivity.class);
                            mIntent.putExtra("invoice_id", footOrderData.getInvoice_id());
                            startActivity(mIntent);
                        }
                    });




                    boolean sureRefundAll = tvRefundText == 0;

                    int totalRefundQty = footOrderData.getRefund_quantity();

                    // Pay is offered only while unpaid (payment state 1), not fully refunded, and
                    // not settled offline (method 3). For example, an unpaid order with 2 of 2
                    // units refunded shows no pay button.
                    boolean payEnabled = footPaymentState == 1&&!sureRefundAll&&!(footOrderData.getSettlement_method()==3);
                    // The refund tip is hidden first, because this holder may have shown it for an
                    // earlier order. Only the picked-up refund case below turns it back on.
                    viewHolder.setGone(R.id.tv_refund_tip,false);
                    tvPay.setVisibility(payEnabled ? View.VISIBLE : View.GONE);

                    // Pickup counts as paid when the payment state is 2, or when it is still 1
                    // with pay_type 2. The pickup handler also lets offline-settled orders
                    // through.
                    boolean isPay = footPaymentState == 2||(footPaymentState == 1&&footOrderData.getPay_type() == 2);
                    // Pickup is offered while not yet picked up, not cancelled, and not fully
                    // refunded.
                    btnPick.setVisibility(footPickupState==1&&footPaymentState != 3 && !sureRefundAll?View.VISIBLE:View.GONE);

                    // Refund details appear only when if_refund is 2 and the pickup state is 1 or
                    // 2; in all other cases the refund view is hidden.
                    if (footPickupState == 1||footPickupState == 2) {
                        if (footIfRefund == 2) {

                            if(footPickupState==1){
                                // Before pickup, the quantity part is shown only when some units
                                // were refunded. With 0 refunded, only the amount appears.
                                boolean hasRefund = false;
                                if(totalRefundQty > 0&&footPickupState==1){
                                    hasRefund = true;
                                }

                                String showRefund = (hasRefund?"退款数量"+ footOrderData.getRefund_quantity()+"件  ":"")+"退款金额¥"+footOrderData.getRefund_amount()+refundString;//实际需要退款的金额

                                btnRefundResult.setText(showRefund);

                            }else{
                                // After pickup, the refund always shows both the quantity and the
                                // amount, and it is the only case that shows the refund tip.
                                String showRefund = "退款数量"+ footOrderData.getRefund_quantity()+"件  "+"退款金额¥"+footOrderData.getRefund_amount()+refundString;//实际需要退款的金额

                                btnRefundResult.setText(showRefund);
                                viewHolder.setGone(R.id.tv_refund_tip,true);

                            }




                            btnRefundResult.setVisibility(View.VISIBLE);
                        } else {
                            btnRefundResult.setVisibility(View.GONE);
                        }
                    } else {
                        btnRefundResult.setVisibility(View.GONE);
                    }


                    // The QR payload is the order serial number, then "&", then the stored
                    // user_id, which is empty if none was saved.
                    String userId = (String)SPUtils.get(mContext,"user_id","");
                    String outlets_name = footOrderData.getOutlets_name();
                    //线下支付的订单无需先支付即可提货
                    boolean isMatchMaking = footOrderData.getSettlement_method()==3;
                    // Uses throttle key 1001, distinct from the pay button's 1000, so the two
                    // buttons do not block each other.
                    btnPick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(1001)) {
                                return;
                            }
                            //提货
                            if(!isPay && !isMatchMaking){
                                ToastUtils.show(mContext,"请先支付后，才可提货",1500);
                            }else{
                                // The overlay, its address text and the QR image are
                                // fragment-level views, so one overlay is shared by all rows and
                                // shows the last tapped order.
                                rlPop.setVisibility(View.VISIBLE);


                                tvAddress.setText("提货网点为："+outlets_name);

                                Bitmap bitmap = ZXingUtils.createQRCodeImage(footOrderData.getOrder_serial_number()+"&"+userId);//二维码
                                ivQrCode.setImageBitmap(bitmap);

                                // Posting type 961 makes onEvent reload the visible list while the
                                // overlay is shown.
                                EventBus.getDefault().post(new MessageEvent(961));
                            }




                        }
                    });

                    tvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(1000)) {
                                return;
                            }

                            // The order must be stored before showPayDialog, which reads is_period
                            // and pay_type from currentMallOrderData to build its options.
                            currentMallOrderData = footOrderData;
                            showPayDialog(""+footOrderData.getOrder_serial_number());
                        }
                    });
                    TextView btnCancel = viewHolder.getView(R.id.tv_cancel);
                    // Cancel is offered only for unpaid orders (payment state 1), regardless of
                    // refund or pickup state.
                    btnCancel.setVisibility(footPaymentState==1?View.VISIBLE:View.GONE);

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_cancel)) {
                                return;
                            }

                            // showCancelOrderTip's confirm sends request 26906, which reads the id
                            // from this field.
                            currentMallOrderData = footOrderData;
                            //取消订单
                            showCancelOrderTip();

                        }
                    });


                    break;
            }
        }
    }


    //打开合同查看对话框：
    public void showPdfDialog(String pdfUrl,String title) {
        // Offers two actions for a contract URL: preview or copy. The cancel button position is
        // not handled by the listener.
        String[] strings =  new String[]{"预览","复制链接"};
        alertView = new AlertView(null, null, "取消", null, strings, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position == 0) {
                    //预览
                    //跳转到WebView
                    String loadUrl = CommonUtils.getAssetPdfUrl(false,pdfUrl);
                    // Preview goes through CommonUtils.getAssetPdfUrl, and the result is opened in
                    // WebViewActivity with the given title.
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("load_url", loadUrl);
                    mIntent.putExtra("title", title);
                    startActivity(mIntent);
                    alertView.dismissImmediately();



                } else if (position == 1) {
                    alertView.dismissImmediately();
                    //复制链接
                    copyToClipBoard(pdfUrl);
                }
            }
        });
        alertView.show();
    }
    private void copyToClipBoard(String copyTxt) {
        // Puts the URL on the system clipboard as plain text and then shows a confirmation dialog.
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", copyTxt);
        clipboard.setPrimaryClip(clip);
        if (clipboard.hasPrimaryClip()) {
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            item.getText();
        }
        showCopyTip();
    }
    private void showCopyTip() {
        // Uses getContext() rather than mContext, but both refer to the hosting Activity while the
        // fragment is attached.
        alertView = new AlertView("复制链接成功！", "请去浏览器粘贴，即可下载到该合同。", null, null, new String[]{"我知道了"}, getContext(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    private void showCancelOrderTip() {
        // Position 0 is the 取消 button and only closes the dialog. Position 1 confirms and sends
        // the cancel request for currentMallOrderData.
        alertView = new AlertView("温馨提示",  "您确定要取消此订单吗？", null,  null, new String[]{"取消","确定"}, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0: {
                        alertView.dismissImmediately();
                    }break;
                    case 1: {
                        alertView.dismissImmediately();

                        doRequest(26906);
                    }break;

                }

            }
        });
        alertView.show();
    }

    public void showPayOneDialog() {
        // Opens UploadOtherPicActivity in editable mode with no photo. The result comes back
        // through onActivityResult under REQ_UPLOAD_PAY_VOUCHER_PHOTO.
        String[] strings =  new String[]{"已完成线下支付，上传支付凭证"};
        alertView = new AlertView(null, null, "取消", null, strings, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position == 0) {

                    mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                    mIntent.putExtra("photoUrl", "");
                    mIntent.putExtra("type", "mallPayVoucher");
                    mIntent.putExtra("isEnable", true);
                    startActivityForResult(mIntent,REQ_UPLOAD_PAY_VOUCHER_PHOTO);
                    alertView.dismissImmediately();

                }
            }
        });
        alertView.show();
    }

    /**
     * This value is compared in onActivityResult to recognise the voucher upload result.
     */
    private final int REQ_UPLOAD_PAY_VOUCHER_PHOTO = 1000;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a resultCode of 200 together with this request code continues. The photoPath extra
        // is then sent as the payment voucher via request 2686.
        if(resultCode == 200&&requestCode == REQ_UPLOAD_PAY_VOUCHER_PHOTO){
            //支付凭证上传成功 返回
            String photoPath = data.getStringExtra("photoPath");
            doRequest(2686,photoPath);
        }
    }

    //Progress HUD shadding
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips the dismissal once the Activity is destroyed. The cast assumes mContext is the
     * Activity set in initParameters.
     */
    public void disDialog() {

        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }



    //---------------------------------------------------------------------------

    @Override
    public void releaseOnDestroy() {
        // Unbinds the views and unregisters from EventBus, pairing with the bind and register
        // calls in initViews.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);

    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();



    }

    /**
     * Receives the results passed to AliPayUtils.AliPay. Only what == 1 is handled, and msg.obj is
     * expected to be a Map of result fields.
     */
    Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // On success (9000), a toast is shown and type 600 is posted, so onEvent
                    // reloads the list. Status 8000 and every other status only show a toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.show(mContext, "支付成功", 1000);
                        EventBus.getDefault().post(new MessageEvent(600));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show(mContext, "支付结果确认中", 1000);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.show(mContext, "支付失败", 1000);

                    }
                    break;
                }



                default:
                    break;
            }
        }
    };


    //待支付显示：

    public void showPayDialog(String order_serial_number) {
        // When the order has is_period 2 and pay_type 1, an account-pay option is put first, which
        // shifts the other options down by one.
        String[] strings =  new String[]{"微信","支付宝"};

        //是否账期支付终端客户
        if(currentMallOrderData.getIs_period()==2&&currentMallOrderData.getPay_type() == 1){
            strings =  new String[]{"账期支付","微信","支付宝"};
        }
        final String[] typeArr = strings;

        alertView = new AlertView(null, null, "取消", null, typeArr, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                int pos = position;

                // Because positions shift with the option list, the choice is matched by label
                // text instead of by index. For example, position 1 is 支付宝 in the two-option list
                // but 微信 in the three-option list.
                if(pos < 0 || pos >= typeArr.length){

                }else{
                    String payWay = typeArr[pos];
                    if ("微信".equals(payWay)) {
                        //没安装微信
                        if(!ApkManager.isWeiXinInStalled(mContext)){
                            ToastUtils.show(mContext, ""+mContext.getResources().getString(R.string.weixin_is_installed), 1000);
                        }
                        //微信支付
                        doRequest(88888,order_serial_number,2,"wxPay");
                    } else if ("支付宝".equals(payWay)) {

                        //支付宝支付
                        doRequest(99999,order_serial_number,3,"aliPay");

                    } else if("账期支付".equals(payWay)){
                        // Each option sends a different request code with pay type 1, 2 or 3. The
                        // last argument is only a log label.
                        doRequest(2690,order_serial_number,1,"accountPay");
                    }
                }



                // Every tap, including an out-of-range position, ends by dismissing the sheet.
                alertView.dismissImmediately();
            }
        });
        alertView.show();
    }




}
