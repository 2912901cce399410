/*
 * Lists the user's mall orders, requested with invoice_state 2, in a paged pull-to-refresh
 * RecyclerView, and lets the user pay, cancel, upload or view payment vouchers, open contracts and
 * invoices, or show a pickup QR code. Every server call goes through doRequest, which builds a
 * form map for a numeric request code and posts it with OkHttpUtils. The shared httpCallBack
 * switches on the same code to fill the list, start a payment helper, or reload. Each order
 * becomes a head, a content and a foot row that share one MallOrderData. The refresh gesture and
 * EventBus events 403, 600, 961 and 962, while the fragment is visible, all lead to a 2608 list
 * query from offset 0. Pay and cancel clicks store their order in currentMallOrderData before the
 * dialogs whose requests read it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallOrderData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MultiMallOrderItemData;
import com.dorbelia.tma.tjyf.newmine.carlist.UploadOtherPicActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.alipay.AliPayUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Describe:商城订单
 */

public class OrderApplyBillFragment extends BaseFragment {
    private final String TAG = "OrderApplyBillFragment";
    private Context mContext;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Server-side offset of the next page, counted in orders rather than adapter rows; refresh
     * resets it to 0 and each successful 2608 page adds limit to it.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Display rows for the adapter, three per order (head, content, foot), so 10 orders fill 30
     * rows.
     */
    private ArrayList<MultiMallOrderItemData> mallOrderDataList = new ArrayList<>();
    private MultiRecycleAdapter mAdapter;
    private Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Overlay that shows the pickup outlet and QR code; a tap hides it again (see initValues).
     */
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;
    private Intent mIntent;
    /**
     * Order picked by the last pay or cancel click. It starts as an empty object, so the cancel,
     * upload and pay-option code can read it before any click without a null check.
     */
    private MallOrderData currentMallOrderData = new MallOrderData();
    /**
     * Request code for the voucher-upload screen, matched in onActivityResult.
     */
    private final int REQ_UPLOAD_PAY_VOUCHER_PHOTO = 1000;

    /**
     * Posts a 962 event instead of querying directly; onEvent turns it into an auto-refresh only
     * when this fragment is registered, its views exist and it is user-visible.
     */
    @Override
    public void fetchData() {
        EventBus.getDefault().post(new MessageEvent(962));
    }

    @Override
    public void initParameters() {
        // mContext is the host activity; disDialog later casts it to Activity, so this must run
        // before any request or dialog.
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // Inflates the layout and binds the @BindView fields to it. The isRegistered guard keeps a
        // repeated call from registering this subscriber twice; releaseOnDestroy undoes both the
        // binding and the registration.
        View rootView = inject(R.layout.fragment_mall_order_layout);
        unbinder = ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initValues() {
        // initRecycleView must set the refresh listener before autoRefresh runs, because the
        // auto-refresh fires onRefresh, which resets offset and sends the first 2608 query.
        initRecycleView();
        if (swipeLayout != null) {
            swipeLayout.autoRefresh();
        }
        rlPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the pickup QR overlay also posts 962, so the list reloads after a
                // pickup.
                rlPop.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent(962));
            }
        });
    }

    /**
     * EventBus subscriber. All four event types are handled alike: autoRefresh runs only if the
     * views are bound, mContext is set and getUserVisibleHint is true, so a hidden fragment does
     * not reload on these events.
     */
    public void onEvent(MessageEvent event) {
        int type = event.getType();
        switch (type) {
            case 403:
            case 600:
            case 961:
            case 962:
                if (swipeLayout != null && mContext != null) {
                    if (getUserVisibleHint()) {
                        swipeLayout.autoRefresh();
                    }
                }
                break;
        }
    }

    /**
     * Wires the adapter to mallOrderDataList and routes both refresh and load-more gestures to the
     * same 2608 query; only the offset differs between them.
     */
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mallOrderDataList);
        addEmptyView();
        //设置动画
        mAdapter.openLoadAnimation(1);
        recycler.setAdapter(mAdapter);
        if (swipeLayout != null) {
            // Blocks touches on the rows while a refresh or load-more query is pending.
            swipeLayout.setDisableContentWhenRefresh(true);
            swipeLayout.setDisableContentWhenLoading(true);
            swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // A refresh always restarts at the first page; onSuccess then replaces the
                    // rows because offset is 0.
                    offset = 0;
                    if (swipeLayout != null) {
                        // The last page turns load-more off in onSuccess, so each refresh has to
                        // turn it back on.
                        swipeLayout.setEnableLoadMore(true);
                    }
                    doRequest(2608);
                }

                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Load-more keeps the offset that the previous successful page advanced, e.g.
                    // after the first page offset is 10 and this asks for the next 10 orders.
                    doRequest(2608);
                }
            });
        }

    }

    //添加空布局
    private void addEmptyView() {
        // Built once; the adapter shows it while it holds no rows, with the fixed text 暂无数据.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("暂无数据");
    }

    /**
     * Every dialog in this class is stored in this one field and dismissed through it from its own
     * listener, so it always refers to the most recently built dialog.
     */
    AlertView alertView;
    /**
     * Receives the payment result after the 99999 response hands this handler to
     * AliPayUtils.AliPay. Only messages with what == 1 are read, and their obj must be a
     * Map<String, String>.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show(mContext, "支付成功", 1000);
                    // On success, event 600 reaches onEvent, which reloads the list if the
                    // fragment is visible; the 8000 and failure branches only show a toast.
                    EventBus.getDefault().post(new MessageEvent(600));
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.show(mContext, "支付结果确认中", 1000);
                } else {
                    ToastUtils.show(mContext, "支付失败", 1000);
                }
            }
        }
    };

    @Override
    public void doRequest(int requestCode, Object... args) {
        List<File> files = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 26906:
            {
                // A repeat cancel within the throttle window of isFastDoubleRequest returns here,
                // before the progress dialog is shown.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Uses id_str of the order stored by the tv_cancel click; without such a click it
                // is the empty default object.
                map.put("idStr", currentMallOrderData.getId_str() + "");
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "mallOrderCancelJson=" + json);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(requestCode + "",
                        "https://www.mall-service.example/api/smartmallApp/order/orderCancel.htm", map, files,
                        requestCode, httpCallBack, mContext, getActivity());
            }
            break;
            case 2686:
            {
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Order id comes from currentMallOrderData, which is set by a pay click, so that
                // click must precede the voucher upload.
                map.put("id", currentMallOrderData.getOrder_id());
                // args[0] must be the photo path String from onActivityResult; any other type
                // fails the cast.
                map.put("payment_voucher", (String) args[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "mallUploadPayVoucherJson=" + json);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(requestCode + "",
                        "https://www.mall-service.example/api/yymallOrder/uploadPaymentVoucher.htm", map, files,
                        requestCode, httpCallBack, mContext, getActivity());
            }
            break;
            case 2608:
            {
                // The list query has no throttle, so every refresh and load-more sends a request
                // and shows the progress dialog.
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // offset and limit page by orders; the adapter's three-rows-per-order list does
                // not affect them.
                map.put("offset", offset);
                map.put("limit", limit);
                map.put("invoice_state", 2);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "getApplyBillJson=" + json);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(requestCode + "",
                        "https://www.mall-service.example/api/smartmallApp/order/queryMyselfOrderList.htm", map,
                        files, requestCode, httpCallBack, mContext, getActivity());
            }
            break;
            case 99999:
            {
                // Throttled under key 88888, the same key as the 88888 and 2690 cases, so all
                // payment requests share one throttle window.
                if (DataReqInterceptUtils.isFastDoubleRequest(88888)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Arguments: args[0] order number (turned into a string), args[1] an Integer
                // pay_type (any other type fails the cast), args[2] a label used only in the log
                // line; showPayDialog passes, for example, (serial, 3, "aliPay").
                map.put("order_number", args[0] + "");
                map.put("pay_type", (int) args[1]);
                //pay_type (1账期支付 2微信 3支付宝)
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, args[2] + "Json=" + json);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(requestCode + "",
                        "https://www.mall-service.example/api/smartmallApp/order/payOrder.htm", map, files,
                        requestCode, httpCallBack, mContext, getActivity());
            }
            break;
            case 88888:
            // 88888 and 2690 share this body with each other and the endpoint with 99999; only the
            // result handling, chosen by id in httpCallBack, differs.
            case 2690: {
                if (DataReqInterceptUtils.isFastDoubleRequest(88888)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("order_number", args[0] + "");
                map.put("pay_type", (int) args[1]);
                //pay_type (1账期支付 2微信 3支付宝)
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, args[2] + "Json=" + json);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(requestCode + "",
                        "https://www.mall-service.example/api/smartmallApp/order/payOrder.htm", map, files,
                        requestCode, httpCallBack, mContext, getActivity());
            }
            break;
            default:
                break;
        }
    }

    /**
     * 转换成可显示的适配器数据
     *
     * @param list
     * @return ArrayList<MultiMallOrderItemData>
     */
    public ArrayList<MultiMallOrderItemData> convertToMultiDataList(ArrayList<MallOrderData> list) {
        // Keeps order sequence: N orders become 3N rows, and an empty input gives an empty list.
        ArrayList<MultiMallOrderItemData> reulist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<MultiMallOrderItemData> convertList = convertToMultiData(list.get(i));
            reulist.addAll(convertList);
        }
        return reulist;
    }

    public ArrayList<MultiMallOrderItemData> convertToMultiData(MallOrderData mallOrderData) {
        // Types 1, 2 and 3 match the addItemType registrations in the adapter. All three rows hold
        // the same MallOrderData, so a click in any of them acts on that order.
        ArrayList<MultiMallOrderItemData> reulist = new ArrayList<>();
        reulist.add(new MultiMallOrderItemData(1, mallOrderData));
        reulist.add(new MultiMallOrderItemData(2, mallOrderData));
        reulist.add(new MultiMallOrderItemData(3, mallOrderData));
        return reulist;
    }

    //Mall适配器
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiMallOrderItemData, BaseViewHolder> {
        /**
         * Maps view types 1, 2 and 3 to the head, content and foot layouts; convert fills each one
         * from the row's shared order.
         */
        public MultiRecycleAdapter(List<MultiMallOrderItemData> data) {
            super(data);
            addItemType(1, R.layout.rcitem_mall_order_head);//标题layout
            addItemType(2, R.layout.rcitem_mall_order_content);//内容layout
            addItemType(3, R.layout.rcitem_mall_order_foot);//底部layout
        }

        @Override
        protected void convert(BaseViewHolder holder, MultiMallOrderItemData multiLogOrderItemData) {
            MallOrderData mallOrderData;
            // The view type decides which part of the order is bound; no other types are
            // registered.
            switch (holder.getItemViewType()) {
                case 1:
                    //头布局
                {
                    mallOrderData = multiLogOrderItemData.getMallOrderData();
                    String trade_number = "" + mallOrderData.getOrder_serial_number();
                    String order_number = "订单号:" + trade_number;
                    holder.setText(R.id.tv_order_number, order_number);
                    //是否已开票 1未申请 2已申请
                    holder.setGone(R.id.payType, mallOrderData.getPay_type() == 2);
                    // Integer.parseInt throws on a null or non-numeric string, so payment_state
                    // and pickup_state must arrive as numeric text.
                    int payment_state = Integer.parseInt(mallOrderData.getPayment_state());//支付状态 1待支付 2已支付 3取消
                    int pickup_state = Integer.parseInt(mallOrderData.getPickup_state());
                    int if_refund = mallOrderData.getIf_refund();//是否退款 1未退款 2已退款
                    // True only when every unit is refunded, e.g. quantity 3 with 3 refunded gives
                    // true and with 1 refunded gives false.
                    boolean is_all_refund = mallOrderData.getCommodity_quantity() - mallOrderData.getRefund_quantity() == 0;
                    // The state text is set in three passes, and later ones overwrite earlier
                    // ones. A paid, picked-up order shows 已支付已提货, with invoice_state "2" it shows
                    // 已申请开票 instead, and with payment_state 3 it shows 订单取消 regardless.
                    if (payment_state == 1) {
                        if (pickup_state == 2) {//已提货
                            holder.setText(R.id.tv_order_state, is_all_refund ? "已退货" : "待支付已提货");
                        } else {
                            holder.setText(R.id.tv_order_state, "待支付待提货");
                        }
                    } else if (payment_state == 2) {//已支付
                        if (pickup_state == 2) {//已提货
                            holder.setText(R.id.tv_order_state, is_all_refund ? "已退货退款" : "已支付已提货");
                        } else {
                            holder.setText(R.id.tv_order_state, is_all_refund ? "已退款" : "已支付待提货");
                        }
                    }
                    if ("2".equals(mallOrderData.getInvoice_state())) {
                        holder.setText(R.id.tv_order_state, "已申请开票");
                    }
                    if (payment_state == 3) {//已取消
                        holder.setText(R.id.tv_order_state, "订单取消");
                    }
                }
                break;
                case 2:
                    //中间内容布局
                {
                    mallOrderData = multiLogOrderItemData.getMallOrderData();
                    ImageView imageView = holder.getView(R.id.iv_goods);
                    holder.setText(R.id.tv_goods_name, mallOrderData.getCategory_name());
                    holder.setText(R.id.tv_unit_price, "¥" + mallOrderData.getCommodity_price());
                    holder.setText(R.id.tv_goods_number, "x" + mallOrderData.getCommodity_quantity());
                    holder.setText(R.id.tv_address, "" + mallOrderData.getOutlets_name());
                    // Relative image path is prefixed with Model.URL_BASE_IMAGE_PATH; Glide uses
                    // the default drawable both while loading and on error.
                    String imageUrl = Model.URL_BASE_IMAGE_PATH + mallOrderData.getCommodity_url();
                    Glide.with(mContext).load(imageUrl)
                            .transform(new RoundedCorners(2))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(imageView);
                    // setGone(id, visible) shows each contract button only when its URL is
                    // non-empty.
                    holder.setGone(R.id.btnSeeContract, !StringUtils.isEmpty(mallOrderData.getContract_url()));
                    holder.setGone(R.id.btnSeeContractStatement, !StringUtils.isEmpty(mallOrderData.getStatement_contract_url()));
                    holder.setOnClickListener(R.id.btnSeeContract, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Throttled per button id, so a fast second tap is ignored and opens
                            // no second sheet.
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeContract)) {
                                return;
                            }
                            // Contract paths use the same base prefix as images; showPdfDialog
                            // receives the full URL.
                            String imageUrl = Model.URL_BASE_IMAGE_PATH + mallOrderData.getContract_url();
                            BLogUtils.e(TAG, "url=" + imageUrl);
                            showPdfDialog(imageUrl, "合同查看");
                        }
                    });
                    holder.setOnClickListener(R.id.btnSeeContractStatement, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeContractStatement)) {
                                return;
                            }
                            String imageUrl = Model.URL_BASE_IMAGE_PATH + mallOrderData.getStatement_contract_url();
                            BLogUtils.e(TAG, "url=" + imageUrl);
                            // Same flow as the contract button, with the statement contract path
                            // and its own title.
                            showPdfDialog(imageUrl, "对账合同查看");
                        }
                    });
                }
                break;
                case 3:
                    //底部布局
                {
                    mallOrderData = multiLogOrderItemData.getMallOrderData();
                    boolean is_match_making = mallOrderData.getSettlement_method() == 3;//是否为撮合订单
                    // A match-making order appends the offline tags to the paid and refund
                    // amounts, hides the pay button, and lets pickup skip the paid check.
                    String isMatchMakingTip = is_match_making ? "(线下支付)" : "";
                    String isMatchMakingRefundTip = is_match_making ? "(线下退款)" : "";
                    holder.setText(R.id.tv_all_price, "总价¥" + mallOrderData.getOrder_commodity_amount());
                    holder.setText(R.id.tv_discount_price, "优惠¥" + mallOrderData.getCoupon_discount_amount());
                    holder.setText(R.id.tv_pay_price, "实付款¥" + mallOrderData.getPayment_amount() + isMatchMakingTip);
                    TextView tvPay = (TextView) holder.getView(R.id.tv_pay);
                    TextView tvReceive = (TextView) holder.getView(R.id.tv_do);
                    TextView tvRefund = (TextView) holder.getView(R.id.tv_refund);
                    TextView tvSeeBill = (TextView) holder.getView(R.id.tv_see_bill);//查看发票
                    TextView tvSeeVoucher = (TextView) holder.getView(R.id.tv_see_voucher);//查看凭证
                    // The voucher button is hidden in this binding; its listener below opens the
                    // voucher read-only.
                    tvSeeVoucher.setVisibility(View.GONE);
                    tvSeeVoucher.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_see_voucher)) {
                                return;
                            }
                            String paymentVoucherUrl = mallOrderData.getPayment_voucher();
                            // isEnable false opens UploadOtherPicActivity in view mode with the
                            // stored voucher URL, unlike the editable launch in showPayOneDialog.
                            mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                            mIntent.putExtra("photoUrl", paymentVoucherUrl);
                            mIntent.putExtra("type", "mallPayVoucher");
                            mIntent.putExtra("isEnable", false);
                            startActivity(mIntent);
                        }
                    });
                    // Invoice view is offered only for invoice_state "2" and opens
                    // MallBillInfoActivity with invoice_id.
                    tvSeeBill.setVisibility("2".equals(mallOrderData.getInvoice_state()) ? View.VISIBLE : View.GONE);
                    tvSeeBill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_see_bill)) {
                                return;
                            }
                            mIntent = new Intent(mContext, MallBillInfoActivity.class);
                            mIntent.putExtra("invoice_id", mallOrderData.getInvoice_id());
                            startActivity(mIntent);
                        }
                    });

                    boolean is_all_refund = mallOrderData.getCommodity_quantity() - mallOrderData.getRefund_quantity() == 0;
                    int payment_state = Integer.parseInt(mallOrderData.getPayment_state());//支付状态 1待支付 2已支付 3取消
                    int pickup_state = Integer.parseInt(mallOrderData.getPickup_state());
                    int if_refund = mallOrderData.getIf_refund();//是否退款 1未退款 2已退款
                    // Holders are recycled, so the refund tip is reset to hidden on every bind;
                    // only the refunded-after-pickup branch shows it again.
                    holder.setGone(R.id.tv_refund_tip, false);
                    // Example: payment_state 1, quantity 2, refunded 0, settlement_method 1 shows
                    // the pay button; the same order with settlement_method 3 hides it.
                    tvPay.setVisibility(payment_state == 1 && !is_all_refund && !is_match_making ? View.VISIBLE : View.GONE);
                    int payType = mallOrderData.getPay_type();
                    // Counts as paid when payment_state is 2, or when it is still 1 but pay_type
                    // is 2; the tvReceive click checks this.
                    boolean isPayCurrent = payment_state == 2 || (payment_state == 1 && payType == 2);//是否已支付
                    // Pickup is offered only while pickup_state is 1, the order is not cancelled
                    // (3) and not every unit is refunded.
                    tvReceive.setVisibility(pickup_state == 1 && payment_state != 3 && !is_all_refund ? View.VISIBLE : View.GONE);
                    // Refund text appears only for if_refund 2 with pickup_state 1 or 2. Before
                    // pickup the quantity is shown only if positive: refund quantity 0 and amount
                    // 5 gives 退款金额¥5, while quantity 2 gives 退款数量2件  退款金额¥5. After pickup the
                    // quantity is always shown and the refund tip is revealed.
                    if (pickup_state == 1 || pickup_state == 2) {
                        if (if_refund == 2) {//2已退款
                            if (pickup_state == 1) {
                                boolean hasPickCount = mallOrderData.getRefund_quantity() > 0;
                                tvRefund.setText((hasPickCount ? "退款数量" + mallOrderData.getRefund_quantity() + "件  " : "") + "退款金额¥" + mallOrderData.getRefund_amount() + isMatchMakingRefundTip);
                            } else {
                                tvRefund.setText("退款数量" + mallOrderData.getRefund_quantity() + "件  退款金额¥" + mallOrderData.getRefund_amount() + isMatchMakingRefundTip);
                                holder.setGone(R.id.tv_refund_tip, true);
                            }
                            tvRefund.setVisibility(View.VISIBLE);
                        } else {
                            tvRefund.setVisibility(View.GONE);
                        }
                    } else {
                        tvRefund.setVisibility(View.GONE);
                    }
                    // Read on each bind with an empty default; the QR content then ends in "&"
                    // when no user id is stored.
                    String userId = (String) SPUtils.get(mContext, "user_id", "");
                    String outlets_name = mallOrderData.getOutlets_name();
                    tvReceive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fixed throttle key 1001 is shared by all pickup buttons in the list.
                            if (DataReqInterceptUtils.isFastDoubleRequest(1001)) {
                                return;
                            }
                            // An unpaid order is refused with a toast unless it is a match-making
                            // order, which is settled offline.
                            if (!isPayCurrent && !is_match_making) {
                                ToastUtils.show(mContext, "请先支付后，才可提货", 1500);
                                return;
                            }
                            rlPop.setVisibility(View.VISIBLE);
                            tvAddress.setText("提货网点为：" + outlets_name);
                            // QR text is the serial number, "&" and the user id, e.g. 1001 and 7
                            // give "1001&7". Event 961 then triggers onEvent, which reloads the
                            // list if the fragment is visible.
                            ivQrCode.setImageBitmap(ZXingUtils.createQRCodeImage(mallOrderData.getOrder_serial_number() + "&" + userId));
                            EventBus.getDefault().post(new MessageEvent(961));
                        }
                    });
                    tvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(1000)) {
                                return;
                            }
                            // Must be stored before showPayDialog, which reads is_period and
                            // pay_type from it, and before a voucher upload, which sends its
                            // order_id.
                            currentMallOrderData = mallOrderData;
                            showPayDialog(mallOrderData.getOrder_serial_number() + "");
                        }
                    });
                    TextView tvOrderCancel = (TextView) holder.getView(R.id.tv_cancel);
                    // Cancel is offered only while payment is pending (payment_state 1).
                    tvOrderCancel.setVisibility(payment_state == 1 ? View.VISIBLE : View.GONE);
                    tvOrderCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_cancel)) {
                                return;
                            }
                            // The 26906 request sent from the confirm dialog reads id_str from
                            // this stored order.
                            currentMallOrderData = mallOrderData;
                            showCancelOrderTip();
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * ActionSheet with two items. Index 0 converts the URL through
     * CommonUtils.getAssetPdfUrl(false, url) and opens it in WebViewActivity under the given
     * title. Index 1 dismisses the sheet and copies the raw URL. Other positions do nothing here.
     */
    public void showPdfDialog(String faqurl, String title) {
        alertView = new AlertView(null, null, "取消",
                null,
                new String[]{"预览", "复制链接"},
                mContext,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position == 0) {
                    String url = CommonUtils.getAssetPdfUrl(false, faqurl);
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("load_url", url);
                    mIntent.putExtra("title", title);
                    startActivity(mIntent);
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    copyToClipBoard(faqurl);
                }
            }
        });
        alertView.show();
    }

    private void copyToClipBoard(String faqurl) {
        // Puts the URL on the clipboard as plain text labelled "text", then shows the copy tip in
        // every case.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", faqurl);
        cmb.setPrimaryClip(mClipData);
        if (cmb.hasPrimaryClip()) {
            ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
            item.getText();
        }
        showCopyTip();
    }

    private void showCopyTip() {
        // Single-button alert; index 0 is its only button and dismisses it.
        alertView = new AlertView("复制链接成功！", "请去浏览器粘贴，即可下载到该合同。", null, null, new String[]{"我知道了"}, getContext(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    /**
     * 显示提示框
     */
    private void showCancelOrderTip() {
        String title = "温馨提示";
        String contentStr = "您确定要取消此订单吗？";
        String leftStr = "取消";
        String rightStr = "确定";
        // Index 0 only dismisses; index 1 dismisses and sends 26906 for currentMallOrderData,
        // whose success reloads the list from offset 0.
        alertView = new AlertView(title, contentStr, null, null, new String[]{leftStr, rightStr}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(26906);
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    public void showPayOneDialog() {
        String[] typeArr;
        // The sheet has one item, so index 0 is the only action.
        typeArr = new String[]{"已完成线下支付，上传支付凭证"};
        alertView = new AlertView(null, null, "取消",
                null,
                typeArr,
                mContext,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position == 0) {
                    // Opens UploadOtherPicActivity editable, with no preset photo, for a result
                    // under REQ_UPLOAD_PAY_VOUCHER_PHOTO. onActivityResult then uploads for
                    // currentMallOrderData, so that field must already hold the intended order.
                    mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                    mIntent.putExtra("photoUrl", "");
                    mIntent.putExtra("type", "mallPayVoucher");
                    mIntent.putExtra("isEnable", true);
                    startActivityForResult(mIntent, REQ_UPLOAD_PAY_VOUCHER_PHOTO);
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both the custom result code 200 and this fragment's request code; data is then
        // expected to be non-null and to carry "photoPath", which becomes args[0] of the 2686
        // request.
        if (resultCode == 200 && requestCode == REQ_UPLOAD_PAY_VOUCHER_PHOTO) {
            String photoPath = data.getStringExtra("photoPath");
            doRequest(2686, photoPath);
        }
    }

    public void showDialog() {
        // Shown before every request in doRequest; each success branch except 1202, and onError,
        // dismiss it through disDialog.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Casts mContext to Activity, as set in initParameters, and skips the dismiss once the
        // activity is destroyed.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Every response is JSON with an integer "state", where 200 means success, a "msg" text and a
     * "datas" payload. The id is the request code doRequest passed, which selects the handler.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int id, String response) {
            switch (id) {
                // A login reply: state 200 shows a toast and stores the raw response through
                // UserLoginUtil.saveLoginInfo. Otherwise a message containing "TimeOut" is
                // replaced by a fixed timeout toast, and any other message is shown as is.
                case 1202:
                {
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
                break;
                case 99999:
                {
                    BLogUtils.e(TAG, "aliPaySuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // "datas" is read as a string and passed with mHandler to
                            // AliPayUtils.AliPay; the final status is shown by mHandler, not here.
                            String aliData = jsonObject.getString("datas");
                            AliPayUtils.AliPay(getActivity(), aliData, mHandler);

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    }
                }
                break;
                case 88888:
                {
                    BLogUtils.e(TAG, "wxPaySuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            HashMap<String, String> map = new HashMap<>();
                            // "datas" is an object here. WXPayUtils.APP_ID is set from its appid
                            // before wxPay is called, and the seven fields are copied under the
                            // same keys.
                            JSONObject wxData = jsonObject.getJSONObject("datas");
                            WXPayUtils.APP_ID = wxData.getString("appid");
                            map.put("appid", wxData.getString("appid"));
                            map.put("partnerid", wxData.getString("partnerid"));
                            map.put("prepayid", wxData.getString("prepayid"));
                            map.put("package", wxData.getString("package"));
                            map.put("noncestr", wxData.getString("noncestr"));
                            map.put("timestamp", wxData.getString("timestamp"));
                            map.put("sign", wxData.getString("sign"));
                            WXPayUtils.wxPay(mContext, map);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "wxPay exception=" + e.getMessage());
                    }
                }
                break;
                case 2608:
                {
                    BLogUtils.e(TAG, "getApplyBillSuccess=" + response.toString());
                    disDialog();
                    // Both indicators are closed, because this response may answer either a
                    // refresh or a load-more.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject result = jsonObject.getJSONObject("datas");
                            int total = result.getInt("total");
                            BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                            ArrayList<MallOrderData> pageDataList = new ArrayList<>();
                            // Three outcomes compare total with offset + limit. With total 25 and
                            // limit 10, offsets 0 and 10 take the middle branch (25 > 10, 25 >
                            // 20), and offset 20 takes the last one (25 > 30 is false), which ends
                            // paging and leaves offset 30. With total 10 at offset 0, the last
                            // branch runs at once (10 > 10 is false).
                            if (total == 0) {
                                //关闭上拉加载
                                mallOrderDataList.clear();
                                mAdapter.setNewData(mallOrderDataList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                JSONArray bodyList = result.getJSONArray("rows");
                                pageDataList = JsonUtil.getListBean(bodyList.toString(), MallOrderData.class);
                                // The first page replaces the rows; later pages append their
                                // converted rows to the adapter.
                                if (offset == 0) {
                                    mallOrderDataList.clear();
                                    mallOrderDataList.addAll(convertToMultiDataList(pageDataList));
                                    mAdapter.setNewData(mallOrderDataList);
                                } else {
                                    mAdapter.addData(convertToMultiDataList(pageDataList));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();
                                // Advances by limit, not by the number of orders returned.
                                offset += limit;
                            } else {
                                JSONArray bodyList = result.getJSONArray("rows");
                                pageDataList = JsonUtil.getListBean(bodyList.toString(), MallOrderData.class);
                                if (offset == 0) {
                                    mallOrderDataList.clear();
                                    mallOrderDataList.addAll(convertToMultiDataList(pageDataList));
                                    mAdapter.setNewData(mallOrderDataList);
                                } else {
                                    mAdapter.addData(convertToMultiDataList(pageDataList));
                                }
                                // Last page: load-more is switched off until the next refresh
                                // turns it back on.
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                mAdapter.notifyDataSetChanged();
                                offset += limit;
                            }
                        } else {
                            // Non-200 state only shows the message; the rows and offset stay as
                            // they were.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        BLogUtils.e(TAG, "getApplyBillException=" + e.getMessage());
                    }
                }
                break;
                case 26906:
                {
                    BLogUtils.e(TAG, "mallOrderCanceSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            // After a successful cancel the list is reloaded directly from offset
                            // 0, without autoRefresh, so this happens whether or not the fragment
                            // is visible.
                            offset = 0;
                            doRequest(2608);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "mallOrderCance exception=" + e.getMessage());
                    }
                }
                break;
                case 2690:
                {
                    BLogUtils.e(TAG, "getPayIdSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        // Account-period payment completes on the server, so success just reloads
                        // the list from offset 0.
                        if (state == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            offset = 0;
                            doRequest(2608);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "getPayId exception=" + e.getMessage());
                    }
                }
                break;
                case 2686:
                {
                    BLogUtils.e(TAG, "mallUploadPayVoucherSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            // Posts 600, which reloads the list through onEvent only while the
                            // fragment is user-visible.
                            EventBus.getDefault().post(new MessageEvent(600));
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "mallUploadPayVoucher exception=" + e.getMessage());
                    }
                }
                break;
            }
        }

        @Override
        public void onError(int id, String msg, int errorCode) {
            super.onError(id, msg, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + id + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, id, msg, errorCode, httpCallBack);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void releaseOnDestroy() {
        // Undoes initViews: releases the ButterKnife bindings and unregisters from EventBus.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int clickableFlag) {
    }

    /**
     * Options depend on currentMallOrderData: is_period 2 with pay_type 1 adds 账期支付 first, giving
     * three entries, otherwise two. The click is matched by label, not by index, so index 1 means
     * 微信 in the three-entry list but 支付宝 in the two-entry one; both lead to the same request.
     */
    public void showPayDialog(String order_serial_number) {
        String[] typeArr;
        if (currentMallOrderData.getIs_period() == 2 && currentMallOrderData.getPay_type() == 1) {
            typeArr = new String[]{"账期支付", "微信", "支付宝"};
        } else {
            typeArr = new String[]{"微信", "支付宝"};
        }
        alertView = new AlertView(null, null, "取消",
                null,
                typeArr,
                mContext,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                BLogUtils.e(TAG, "position=" + position);
                // Positions outside the array fall through to the dismiss below without sending
                // anything.
                if (position >= 0 && position < typeArr.length) {
                    String payType = typeArr[position];
                    if ("微信".equals(payType)) {
                        if (!ApkManager.isWeiXinInStalled(mContext)) {
                            // Only warns when the 微信 app is missing; the 88888 request is still
                            // sent.
                            ToastUtils.show(mContext, "" + mContext.getResources().getString(R.string.weixin_is_installed), 1000);
                        }
                        doRequest(88888, order_serial_number, 2, "wxPay");
                    } else if ("支付宝".equals(payType)) {
                        // pay_type 3 with request code 99999 routes the response to AliPayUtils;
                        // 微信 uses 2 with 88888, and 账期支付 uses 1 with 2690.
                        doRequest(99999, order_serial_number, 3, "aliPay");
                    } else if ("账期支付".equals(payType)) {
                        doRequest(2690, order_serial_number, 1, "accountPay");
                    }
                }
                alertView.dismissImmediately();
            }
        });
        alertView.show();
    }
}
