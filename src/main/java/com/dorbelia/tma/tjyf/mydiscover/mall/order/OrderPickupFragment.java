/*
 * Shows the signed-in user's pickup orders as a paged, pull-to-refresh list, and lets the user
 * pay, cancel, open contracts and invoices, or show a pickup QR code for each order. Refresh and
 * load-more both call doRequest with code 2608. The shared httpCallBack parses each page, expands
 * every order into header, content and footer rows through convertToMultiDataList, and advances
 * offset by limit. Row buttons store the tapped order in currentMallOrderData before opening a
 * dialog, and the pay and cancel requests read that field, so it must be set first. Cancellation
 * and account-period payment reload the list directly, while a voucher upload or a successful
 * Alipay result posts a MessageEvent that onEvent turns into an auto-refresh.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 商城提货订单
 */
public class OrderPickupFragment extends BaseFragment {

    private final String TAG = "OrderPickupFragment";
    /**
     * Reused by every click handler that starts an activity; each handler overwrites it right
     * before use, so it carries no state from one click to the next.
     */
    private Intent mIntent;
    /**
     * Assigned from getActivity() in initParameters. disDialog casts it to Activity, and the
     * adapter, dialogs and requests all dereference it, so it must be set before the first
     * refresh.
     */
    private Context mContext;
    private View emptyView;
    private TextView emptyTip;
    private MultiRecycleAdapter mAdapter;
    /**
     * Server-side paging offset for the next 2608 request. It is reset to 0 on pull-to-refresh, on
     * cancellation success and on account-period payment success, and it grows by limit after
     * every successful page.
     */
    private int offset = 0;
    /**
     * Page size sent with each list request; together with total it decides whether load-more
     * stays enabled.
     */
    private int limit = 10;
    /**
     * Backing list handed to the adapter. Each order contributes three consecutive rows (header,
     * content, footer), so order k sits at adapter positions 3k to 3k+2.
     */
    private ArrayList<MultiMallOrderItemData> mallOrderDataList = new ArrayList<>();
    /**
     * The order the next pay, cancel or voucher-upload request acts on. The footer's pay and
     * cancel buttons set it; showPayDialog and doRequest cases 26906 and 2686 read it.
     */
    private MallOrderData currentMallOrderData = new MallOrderData();
    /**
     * Request code used when showPayOneDialog starts the voucher-photo activity; onActivityResult
     * checks it together with result code 200.
     */
    private final int REQ_UPLOAD_PAY_VOUCHER_PHOTO = 1000;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.gifView)
    GifImageView gifView;

    /**
     * Overlay holding the pickup outlet text and the QR code. The footer's pickup button shows it,
     * and tapping the overlay hides it again.
     */
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    private Unbinder unbinder;

    @Override
    public void fetchData() {
        // Posts event type 962, which this fragment's own onEvent turns into an auto-refresh while
        // the page is visible.
        EventBus.getDefault().post(new MessageEvent(962));
    }

    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // Binding must come before initValues, which uses recycler, swipeLayout and rlPop. The
        // returned Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_mall_order_layout));
        // The check stops a repeated initViews from registering the same subscriber again;
        // releaseOnDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initValues() {
        // The adapter and refresh listener must exist before autoRefresh, because the refresh
        // fires onRefresh, which in turn calls doRequest(2608).
        initRecycleView();
        if (swipeLayout != null)
            swipeLayout.autoRefresh();

        rlPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the overlay also posts 962, so closing the QR code reloads the list
                // through onEvent.
                rlPop.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent(962));
            }
        });
    }

    @Override
    public void onClickable(int id) {

    }

    /**
     * EventBus subscriber. Only types 403, 600, 961 and 962 cause a reload, and only when the
     * views and context exist and the user-visible hint is true, so other pages in the same pager
     * do not all refetch.
     */
    public void onEvent(MessageEvent event) {
        int type = event.getType();
        if (type == 403 || type == 600 || type == 961 || type == 962) {
            if (swipeLayout != null && mContext != null) {
                if (getUserVisibleHint()) { //viewpager下，需注意
                    swipeLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Builds the vertical list, wraps mallOrderDataList in the multi-type adapter, attaches the
     * empty view, and wires pull-to-refresh and load-more to the same list request.
     */
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        mAdapter = new MultiRecycleAdapter(mallOrderDataList);

        // addEmptyView calls mAdapter.setEmptyView, so the adapter has to be created first.
        addEmptyView();
        mAdapter.openLoadAnimation(1);
        recycler.setAdapter(mAdapter);

        if (swipeLayout != null) {
            swipeLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作
            swipeLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止内容的一切手势操作
            swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // A refresh restarts from the first page and re-enables load-more, which the
                    // last-page branch of the 2608 callback may have switched off.
                    offset = 0;
                    if (swipeLayout != null) {
                        swipeLayout.setEnableLoadMore(true);
                    }
                    doRequest(2608);
                }

                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Load-more reuses the current offset, which the previous successful page has
                    // already advanced by limit.
                    doRequest(2608);
                }
            });
        }
    }

    /**
     * Maps item types 1, 2 and 3 to the header, content and footer layouts. All three rows of an
     * order carry the same MallOrderData, and convert fills each row from it independently.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiMallOrderItemData, BaseViewHolder> {
        public MultiRecycleAdapter(List<MultiMallOrderItemData> data) {
            super(data);
            addItemType(1, R.layout.rcitem_mall_order_head);
            addItemType(2, R.layout.rcitem_mall_order_content);
            addItemType(3, R.layout.rcitem_mall_order_foot);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MultiMallOrderItemData item) {
            int viewType = helper.getItemViewType();
            switch (viewType) {
                case 1:
                    final MallOrderData mallOrderData = item.getMallOrderData();
                    helper.setText(R.id.tv_order_number, "订单号:" + mallOrderData.getOrder_serial_number());
                    // setGone shows the payType view only for pay_type 2 and hides it otherwise.
                    helper.setGone(R.id.payType, mallOrderData.getPay_type() == 2);
                    // Payment and pickup states arrive as strings; Integer.parseInt needs them to
                    // be numeric and throws on anything else.
                    int PAY_STATE = Integer.parseInt(mallOrderData.getPayment_state());
                    int PICKUP_STATE = Integer.parseInt(mallOrderData.getPickup_state());
                    int if_refund = mallOrderData.getIf_refund();
                    // commNum counts items that were not refunded. For example, 3 ordered and 3
                    // refunded gives 0, so refundAll is true and a paid, picked-up order is
                    // labelled as fully returned and refunded.
                    int commNum = mallOrderData.getCommodity_quantity() - mallOrderData.getRefund_quantity();
                    boolean refundAll = commNum == 0;

                    // The label is decided in layers: pay and pickup state first, then an invoice
                    // state of "2" replaces it, and a pay state of 3 replaces everything because
                    // it is checked last.
                    if (PAY_STATE == 1) {        //待支付
                        if (PICKUP_STATE == 2) { //待支付已提货
                            helper.setText(R.id.tv_order_state, refundAll ? "已退货" : "待支付已提货");
                        } else {                //待支付待提货
                            helper.setText(R.id.tv_order_state, "待支付待提货");
                        }
                    } else if (PAY_STATE == 2) {  //已支付
                        if (PICKUP_STATE == 2) { //已支付已提货
                            helper.setText(R.id.tv_order_state, refundAll ? "已退货退款" : "已支付已提货");
                        } else {                 //已支付待提货
                            helper.setText(R.id.tv_order_state, refundAll ? "已退款" : "已支付待提货");
                        }
                    }

                    if ("2".equals(mallOrderData.getInvoice_state())) {
                        helper.setText(R.id.tv_order_state, "已申请开票");
                    }

                    if (PAY_STATE == 3) {       //订单取消
                        helper.setText(R.id.tv_order_state, "订单取消");
                    }

                    break;
                case 2:
                    final MallOrderData mallInvoiceData = item.getMallOrderData();
                    ImageView iv_goods = helper.getView(R.id.iv_goods);

                    // Content row: goods name, unit price, quantity and outlet name all come from
                    // the same order object as the header.
                    helper.setText(R.id.tv_goods_name, mallInvoiceData.getCategory_name());
                    helper.setText(R.id.tv_unit_price, "¥" + mallInvoiceData.getCommodity_price());
                    helper.setText(R.id.tv_goods_number, "x" + mallInvoiceData.getCommodity_quantity());
                    helper.setText(R.id.tv_address, "" + mallInvoiceData.getOutlets_name());

                    // The image URL is the fixed base path plus the relative commodity_url; the
                    // default drawable fills in both while loading and on error.
                    Glide.with(mContext)
                            .load(Model.URL_BASE_IMAGE_PATH + mallInvoiceData.getCommodity_url())
                            .transform(new RoundedCorners(2))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(iv_goods);

                    // Each contract button is visible only when its URL field is non-empty.
                    helper.setGone(R.id.btnSeeContract, !StringUtils.isEmpty(mallInvoiceData.getContract_url()));
                    helper.setGone(R.id.btnSeeContractStatement, !StringUtils.isEmpty(mallInvoiceData.getStatement_contract_url()));

                    // Both contract buttons prefix the stored relative path with
                    // Model.URL_BASE_IMAGE_PATH and open the same preview-or-copy sheet; they
                    // differ only in the URL field and the dialog title.
                    helper.setOnClickListener(R.id.btnSeeContract, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The throttle key is the button id, so it is shared by the same
                            // button on every row.
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeContract)) {
                                return;
                            }

                            String url = "" + Model.URL_BASE_IMAGE_PATH;
                            url += mallInvoiceData.getContract_url();
                            BLogUtils.e(TAG, "url=" + url);

                            showPdfDialog(url, "合同查看");
                        }
                    });

                    helper.setOnClickListener(R.id.btnSeeContractStatement, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeContractStatement)) {
                                return;
                            }

                            String url = "" + Model.URL_BASE_IMAGE_PATH;
                            url += mallInvoiceData.getStatement_contract_url();
                            BLogUtils.e(TAG, "url=" + url);

                            showPdfDialog(url, "对账合同查看");

                        }
                    });


                    break;
                case 3:
                    final MallOrderData mallInvoucData = item.getMallOrderData();
                    // Settlement method 3 marks offline settlement. It appends the offline-payment
                    // and offline-refund suffixes to the amounts, hides the online pay button, and
                    // lets the pickup button work without payment.
                    boolean isMatchMaking = mallInvoucData.getSettlement_method() == 3 ? true : false;
                    String matchMakTip1 = isMatchMaking ? "(线下支付)" : "";
                    String matchMakTip2 = isMatchMaking ? "(线下退款)" : "";
                    helper.setText(R.id.tv_all_price, "总价¥" + mallInvoucData.getOrder_commodity_amount());
                    helper.setText(R.id.tv_discount_price, "优惠¥" + mallInvoucData.getCoupon_discount_amount());
                    helper.setText(R.id.tv_pay_price, "实付款¥" + mallInvoucData.getPayment_amount() + matchMakTip1);

                    TextView tv_pay = helper.getView(R.id.tv_pay);
                    TextView tv_do = helper.getView(R.id.tv_do);
                    final TextView tv_refund = helper.getView(R.id.tv_refund);
                    TextView tv_see_bill = helper.getView(R.id.tv_see_bill);
                    TextView tv_see_voucher = helper.getView(R.id.tv_see_voucher);

                    tv_see_voucher.setVisibility(View.GONE); //隐藏“查看支付凭证”功能
                    tv_see_voucher.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_see_voucher)) {
                                return;
                            }
                            String payment_voucher = mallInvoucData.getPayment_voucher();
                            mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                            mIntent.putExtra("photoUrl", payment_voucher);
                            mIntent.putExtra("type", "mallPayVoucher");
                            mIntent.putExtra("isEnable", false);
                            startActivity(mIntent);
                        }
                    });

                    // The invoice button appears only for invoice state "2" and opens
                    // MallBillInfoActivity with the order's invoice_id.
                    tv_see_bill.setVisibility("2".equals(mallInvoucData.getInvoice_state()) ? View.VISIBLE : View.GONE);
                    tv_see_bill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_see_bill)) {
                                return;
                            }
                            mIntent = new Intent(mContext, MallBillInfoActivity.class);
                            mIntent.putExtra("invoice_id", mallInvoucData.getInvoice_id());
                            startActivity(mIntent);
                        }
                    });


                    // The footer recomputes the same quantities and states as the header, because
                    // each row is bound on its own.
                    int commNum1 = mallInvoucData.getCommodity_quantity() - mallInvoucData.getRefund_quantity();
                    int PAY_STATE1 = Integer.parseInt(mallInvoucData.getPayment_state());
                    int PICKUP_STATE1 = Integer.parseInt(mallInvoucData.getPickup_state());
                    int if_refund1 = mallInvoucData.getIf_refund();
                    boolean refundAll1 = commNum1 == 0;


                    // The refund tip is reset to hidden on every bind so that a recycled footer
                    // does not keep it; only the pickup-state-2 refund branch turns it back on.
                    helper.setGone(R.id.tv_refund_tip, false);
                    // The pay button needs an unpaid state of 1, at least one item not refunded,
                    // and online settlement. For example, state 1 with 2 of 3 items left shows it,
                    // unless the settlement method is 3.
                    tv_pay.setVisibility(PAY_STATE1 == 1 && !refundAll1&&!isMatchMaking ? View.VISIBLE : View.GONE);

                    // isPay treats an order as cleared for pickup when it is fully paid, or when
                    // it is still unpaid but on pay_type 2.
                    final boolean isPay = PAY_STATE1 == 2 || (PAY_STATE1 == 1 && mallInvoucData.getPay_type()==2); //已完成支付和账期支付
                    // The pickup button appears in pickup state 1 for orders that are not
                    // cancelled and not fully refunded; whether the tap actually proceeds is
                    // checked again in its click handler.
                    tv_do.setVisibility(PICKUP_STATE1 == 1 && PAY_STATE1 != 3 && !refundAll1 ? View.VISIBLE : View.GONE);

                    // The refund line is shown only when if_refund is 2 and the pickup state is 1
                    // or 2. For example, refund quantity 2, amount 50 and settlement method 3 give
                    // "退款数量2件  退款金额¥50(线下退款)".
                    if (PICKUP_STATE1 == 1 || PICKUP_STATE1 == 2) { //待提货和部分提货，有退货功能和记录
                        if (if_refund1 == 2) {
                            if (PICKUP_STATE1 == 1) {//部分提货退款
                                // In pickup state 1 the quantity part is omitted when the refund
                                // quantity is 0, which leaves only the amount.
                                boolean flag = mallInvoucData.getRefund_quantity() > 0;
                                String refundNum = flag ? "退款数量" + mallInvoucData.getRefund_quantity() + "件" + "  " : "";
                                tv_refund.setText(refundNum + "退款金额¥" + mallInvoucData.getRefund_amount()+matchMakTip2);
                            } else {//待提货退款
                                tv_refund.setText("退款数量" + mallInvoucData.getRefund_quantity() + "件" + "  " + "退款金额¥" + mallInvoucData.getRefund_amount()+matchMakTip2);
                                helper.setGone(R.id.tv_refund_tip, true);
                            }

                            tv_refund.setVisibility(View.VISIBLE);
                        } else {
                            tv_refund.setVisibility(View.GONE);
                        }
                    } else {
                        tv_refund.setVisibility(View.GONE);
                    }

                    // The stored user id (empty string if absent) is read once per bind and
                    // becomes part of the QR payload.
                    final String userId = (String) SPUtils.get(mContext, "user_id", "");
                    final String outlets_name = mallInvoucData.getOutlets_name();
                    // Final copies let the anonymous click listener capture the values computed
                    // for this row.
                    final boolean finalIsPay = isPay;
                    final boolean finalIsMatchMaking = isMatchMaking;
                    tv_do.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(1001)) {
                                return;
                            }

                            // Orders that are neither cleared for payment nor offline-settled only
                            // get a toast; the overlay stays hidden.
                            if (!finalIsPay && !finalIsMatchMaking){
                                ToastUtils.show(mContext,"请先支付后，才可提货",1500);
                                return;
                            }
                                rlPop.setVisibility(View.VISIBLE);
                            tvAddress.setText("提货网点为：" + outlets_name);
                            // The QR payload is the order serial number and the user id joined by
                            // "&". For example, serial A1 and user 7 give "A1&7".
                            ivQrCode.setImageBitmap(ZXingUtils.createQRCodeImage(mallInvoucData.getOrder_serial_number() + "&" + userId));
                            // Event 961 also reaches onEvent, so showing the code reloads the list
                            // behind the overlay.
                            EventBus.getDefault().post(new MessageEvent(961));
                        }
                    });

                    tv_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The fixed key 1000 is shared by the pay button on every row, so a
                            // quick second tap on any of them is ignored.
                            if (DataReqInterceptUtils.isFastDoubleRequest(1000)) {
                                return;
                            }
                            // Must be set before showPayDialog, which reads is_period and pay_type
                            // from this field to build the payment options.
                            currentMallOrderData = mallInvoucData;

                            showPayDialog("" + mallInvoucData.getOrder_serial_number());
                        }
                    });

                    TextView tv_cancel = helper.getView(R.id.tv_cancel);
                    // Cancel is offered whenever the pay state is 1, regardless of refund or
                    // pickup state.
                    tv_cancel.setVisibility(PAY_STATE1 == 1 ? View.VISIBLE : View.GONE);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_cancel)) {
                                return;
                            }
                            // The cancellation request 26906 sends this order's id_str once the
                            // user confirms in showCancelOrderTip.
                            currentMallOrderData = mallInvoucData;

                            showCancelOrderTip();
                        }
                    });


            }
        }
    }

    private void addEmptyView() {
        // Inflated without a parent, so MATCH_PARENT params are set explicitly. The adapter shows
        // this view whenever its data is empty, for example after a response with total 0.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("暂无数据");
    }

    @Override
    public void doRequest(int requestCode, Object... objs) {
        // An empty list, so none of these requests uploads files.
        ArrayList fileWraps = new ArrayList<>();
        HashMap<String, Object> bodyMap = new HashMap<>();
        switch (requestCode) {
            // The list request is not throttled, so every refresh and every load-more sends a
            // request; offset and limit select the page.
            case 2608:
                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
                bodyMap.put("offset", offset);
                bodyMap.put("limit", limit);
                // A fixed order_state value restricts the query to the orders this page lists.
                bodyMap.put("order_state",14);
                bodyMap.put("yywl_type", "logistics");
                bodyMap.put("yywl_source", "android");
                bodyMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String getInvoiceJson = JsonUtil.objectToJson(bodyMap);
                BLogUtils.e(TAG, "getPickUpOrderJson=" + getInvoiceJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall-service.example/api/smartmallApp/order/queryMyselfOrderList.htm", bodyMap, fileWraps, requestCode,
                        httpCallBack, mContext, getActivity());
                break;
            // Throttled under its own key. It sends currentMallOrderData's id_str, so the cancel
            // button must already have chosen the order.
            case 26906:
                if (DataReqInterceptUtils.isFastDoubleRequest(26906)) {
                    return;
                }
                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
                bodyMap.put("idStr", "" + currentMallOrderData.getId_str());
                bodyMap.put("yywl_type", "logistics");
                bodyMap.put("yywl_source", "android");
                bodyMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String mallOrderCancelJson = JsonUtil.objectToJson(bodyMap);
                BLogUtils.e(TAG, "mallOrderCancelJson=" + mallOrderCancelJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall-service.example/api/smartmallApp/order/orderCancel.htm", bodyMap, fileWraps, requestCode,
                        httpCallBack, mContext, getActivity());
                break;
            // All three payment methods use the payOrder endpoint and one throttle key, 88888, so
            // a second pay attempt of any kind right after the first is dropped. objs must hold
            // the order number, an Integer pay_type (2, 3 or 1 from showPayDialog) and a label
            // used only in the log line.
            case 88888:
            case 99999:
            case 2690:
                if (DataReqInterceptUtils.isFastDoubleRequest(88888)) {
                    return;
                }
                showDialog();

                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
                bodyMap.put("order_number", objs[0] + "");
                bodyMap.put("pay_type", (int) objs[1]);
                bodyMap.put("yywl_type", "logistics");
                bodyMap.put("yywl_source", "android");
                bodyMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String payJson = JsonUtil.objectToJson(bodyMap);
                BLogUtils.e(TAG, objs[2] + "Json=" + payJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall-service.example/api/smartmallApp/order/payOrder.htm", bodyMap, fileWraps, requestCode,
                        httpCallBack, mContext, getActivity());
                break;
            case 2686:
                // Voucher upload: objs[0] is the photo path from onActivityResult, and the order
                // id comes from currentMallOrderData.
                if (DataReqInterceptUtils.isFastDoubleRequest(2686))
                    return;

                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
                bodyMap.put("id",  currentMallOrderData.getOrder_id());
                bodyMap.put("payment_voucher", (String) objs[0]);

                bodyMap.put("yywl_type", "logistics");
                bodyMap.put("yywl_source", "android");
                bodyMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String getPickJson = JsonUtil.objectToJson(bodyMap);
                BLogUtils.e(TAG, "getPickupJson=" + getPickJson);
                 new OkHttpUtils().postFormContext(requestCode + "", "https://www.mall-service.example/api/yymallOrder/uploadPaymentVoucher.htm", bodyMap, fileWraps, requestCode,
                         httpCallBack, mContext, getActivity());
                break;
        }
    }

    /**
     * Flattens the server's orders into adapter rows, keeping their order; two orders give six
     * rows, and an empty list gives an empty result.
     */
    public ArrayList<MultiMallOrderItemData> convertToMultiDataList(ArrayList<MallOrderData> orderDataList) {
        ArrayList<MultiMallOrderItemData> mallInvoiceItemDataList = new ArrayList<>();
        for (int i = 0; i < orderDataList.size(); i++) {
            MallOrderData mallOrderData = orderDataList.get(i);
            mallInvoiceItemDataList.addAll(convertToMultiData(mallOrderData));
        }
        return mallInvoiceItemDataList;
    }

    /**
     * Always returns exactly three rows for one order, typed 1, 2 and 3, which match the adapter's
     * header, content and footer layouts.
     */
    public ArrayList<MultiMallOrderItemData> convertToMultiData(MallOrderData mallOrderData) {
        ArrayList<MultiMallOrderItemData> multiDataList = new ArrayList<>();
        multiDataList.add(new MultiMallOrderItemData(1, mallOrderData));
        multiDataList.add(new MultiMallOrderItemData(2, mallOrderData));
        multiDataList.add(new MultiMallOrderItemData(3, mallOrderData));
        return multiDataList;
    }

    /**
     * Shared by every dialog method and reassigned each time a dialog is built. The listeners
     * dismiss through this field, so they act on the most recently created dialog.
     */
    AlertView alertView;

    /**
     * Position 0 previews the document in WebViewActivity using the URL returned by
     * CommonUtils.getAssetPdfUrl; position 1 copies the raw URL. Any other position is ignored
     * here.
     */
    public void showPdfDialog(final String faqurl, final String title) {

        String[] pdfArr = new String[]{"预览", "复制链接"};

        alertView = new AlertView(null, null, "取消", null, pdfArr, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position == 0) {
                    String url = CommonUtils.getAssetPdfUrl(false, faqurl);
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("load_url", url);
                    mIntent.putExtra("title", title);
                    startActivity(mIntent);

                    alertView.dismissImmediately();
                } else if (position == 1) {
                    // The sheet is dismissed before copying, because copyToClipBoard opens a new
                    // dialog and reassigns alertView.
                    alertView.dismissImmediately();
                    copyToClipBoard(faqurl);
                }
            }
        });
        alertView.show();
    }

    /* 复制文本到剪贴板
     */
    private void copyToClipBoard(String text) {
        // Puts the text on the system clipboard as a plain-text clip labelled "text", then opens
        // the confirmation dialog.
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clipData);

        boolean hasPri = clipboard.hasPrimaryClip();
        if (hasPri) {
            clipboard.getPrimaryClip().getItemAt(0).getText();
        }
        showCopyTip();
    }


    /**
     * One-button alert; position 0 closes it.
     */
    private void showCopyTip() {

        alertView = new AlertView("复制链接成功！", "请去浏览器粘贴，即可下载到该合同。", null, null, new String[]{"我知道了"}, getContext(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0)
                    alertView.dismissImmediately();
            }
        });
        alertView.show();
    }


    /**
     * Confirmation alert: position 1 closes it and sends cancellation request 26906 for
     * currentMallOrderData; position 0 only closes.
     */
    private void showCancelOrderTip() {

        alertView = new AlertView("温馨提示", "您确定要取消此订单吗？", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    doRequest(26906);
                }
            }
        });
        alertView.show();
    }

    /**
     * One-option sheet that opens UploadOtherPicActivity in editable mode with an empty photo and
     * waits for a result under REQ_UPLOAD_PAY_VOUCHER_PHOTO.
     */
    public void showPayOneDialog() {
        String[] pdfArr = new String[]{"已完成线下支付，上传支付凭证"};

        alertView = new AlertView(null, null, "取消", null, pdfArr, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position == 0) {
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
        // Only result code 200 combined with the voucher request code starts the upload; the
        // returning activity must supply an intent that carries a photoPath extra.
        if (resultCode == 200) {
            if (requestCode == REQ_UPLOAD_PAY_VOUCHER_PHOTO) {
                String photoPath = data.getStringExtra("photoPath");
                doRequest(2686, photoPath);
            }
        }
    }

    /**
     * One callback for every request. onSuccess switches on the request code given in doRequest,
     * and each branch expects JSON with an integer state, where 200 means success and msg holds
     * the text shown otherwise.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String customResponse) {
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + customResponse.toString());
                    try {
                        JSONObject result = new JSONObject(customResponse);
                        int state = result.getInt("state");
                        // State 200 stores the whole response through UserLoginUtil.saveLoginInfo;
                        // any other state shows the server message.
                        if (state == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, customResponse.toString());
                        } else {
                            String msg = result.getString("msg");
                            // A msg containing "TimeOut" is replaced by a fixed timeout message
                            // instead of being shown as is.
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, result.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2608:
                    BLogUtils.e(TAG, "getPickUpOrderSuccess=" + customResponse.toString());
                    // The progress dialog and both refresh indicators are closed before parsing,
                    // so they stop even if parsing fails.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject result = new JSONObject(customResponse);
                        int state = result.getInt("state");
                        if (state == 200) {
                            JSONObject datas = result.getJSONObject("datas");
                            int total = datas.getInt("total");
                            BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                            ArrayList<MallOrderData> mallOrderDataList = new ArrayList<>();
                            // With total 0 the shared list is cleared and load-more is switched
                            // off in both the adapter and the refresh layout, so the empty view
                            // appears.
                            if (total == 0) {
                                OrderPickupFragment.this.mallOrderDataList.clear();
                                mAdapter.setNewData(OrderPickupFragment.this.mallOrderDataList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Paging trace with limit 10 and total 25: offset 0 replaces the
                                // list and moves to 10; offset 10 appends and moves to 20; at
                                // offset 20, 25 > 30 is false, so the last-page branch appends and
                                // disables load-more. Total 10 at offset 0 already ends in the
                                // last-page branch.
                                if (total > offset + limit) {
                                    JSONArray rows = datas.getJSONArray("rows");
                                    mallOrderDataList = JsonUtil.getListBean(rows.toString(), MallOrderData.class);

                                    // The first page replaces the list contents; later pages are
                                    // appended through the adapter.
                                    if (offset == 0) {
                                        OrderPickupFragment.this.mallOrderDataList.clear();
                                        OrderPickupFragment.this.mallOrderDataList.addAll(convertToMultiDataList(mallOrderDataList));
                                        mAdapter.setNewData(OrderPickupFragment.this.mallOrderDataList);
                                    } else {
                                        mAdapter.addData(convertToMultiDataList(mallOrderDataList));
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    mAdapter.notifyDataSetChanged();
                                    // The offset moves forward by limit, not by the number of rows
                                    // actually returned.
                                    offset = offset + limit;
                                } else {
                                    JSONArray rows = datas.getJSONArray("rows");
                                    mallOrderDataList = JsonUtil.getListBean(rows.toString(), MallOrderData.class);

                                    if (offset == 0) {
                                        OrderPickupFragment.this.mallOrderDataList.clear();
                                        OrderPickupFragment.this.mallOrderDataList.addAll(convertToMultiDataList(mallOrderDataList));
                                        mAdapter.setNewData(OrderPickupFragment.this.mallOrderDataList);
                                    } else {
                                        mAdapter.addData(convertToMultiDataList(mallOrderDataList));
                                    }
                                    // Last page: load-more is turned off in both the adapter and
                                    // the refresh layout until the next pull-to-refresh turns it
                                    // back on.
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);

                                    mAdapter.loadMoreEnd();
                                    mAdapter.notifyDataSetChanged();
                                    offset = offset + limit;
                                }
                            }

                        } else {
                            ToastUtils.show(mContext, "" + result.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        // Any exception, including a JSON or parsing failure, stops the indicators
                        // and is only logged; the current list stays as it is.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        BLogUtils.e(TAG, "getPickUpOrderException=" + e.getMessage());
                    }

                    break;
                case 88888:
                    // WeChat pay: the server returns the signed parameters, which are copied into
                    // a map under the key names WXPayUtils.wxPay receives.
                    BLogUtils.e(TAG, "wxPaySuccess=" + customResponse.toString());
                    disDialog();
                    try {
                        JSONObject result = new JSONObject(customResponse);
                        int state = result.getInt("state");
                        if (state == 200) {
                            HashMap<String, String> params = new HashMap<>();
                            JSONObject datas = result.getJSONObject("datas");
                            // The static WXPayUtils.APP_ID is overwritten with the server's appid
                            // before wxPay is called.
                            WXPayUtils.APP_ID = datas.getString("appid");

                            params.put("appid", datas.getString("appid"));
                            params.put("partnerid", datas.getString("partnerid"));
                            params.put("prepayid", datas.getString("prepayid"));
                            params.put("package", datas.getString("package"));
                            params.put("noncestr", datas.getString("noncestr"));
                            params.put("timestamp", datas.getString("timestamp"));
                            params.put("sign", datas.getString("sign"));
                            WXPayUtils.wxPay(mContext, params);
                        } else {
                            ToastUtils.show(mContext, result.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "wxPay exception=" + e.getMessage());
                    }
                    break;
                case 99999:
                    // Alipay: datas is a plain order-info string handed to AliPayUtils.AliPay
                    // together with mHandler, whose handleMessage then reports the outcome.
                    BLogUtils.e(TAG, "aliPaySuccess=" + customResponse.toString());
                    disDialog();
                    try {
                        JSONObject result = new JSONObject(customResponse);
                        int state = result.getInt("state");
                        if (state == 200) {
                            String payInfo = result.getString("datas");

                            AliPayUtils.AliPay(getActivity(), payInfo, mHandler);

                        } else {
                            ToastUtils.show(mContext, result.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    }
                    break;
                case 26906:
                    // A successful cancellation reloads the list from the first page.
                    BLogUtils.e(TAG, "mallOrderCanceSuccess=" + customResponse.toString());

                    disDialog();
                    try {
                        JSONObject result = new JSONObject(customResponse);
                        int state = result.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, result.getString("msg"), 1500);
                            offset = 0;
                            doRequest(2608);
                        } else {
                            ToastUtils.show(mContext, result.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "mallOrderCance exception=" + e.getMessage());
                    }
                    break;
                case 2686:
                    // After a successful upload, event 600 is posted, which onEvent turns into an
                    // auto-refresh while the page is visible.
                    BLogUtils.e(TAG, "mallUploadPayVoucherSuccess=" + customResponse.toString());

                    disDialog();
                    try {
                        JSONObject result = new JSONObject(customResponse);
                        int state = result.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, result.getString("msg"), 1500);
                            EventBus.getDefault().post(new MessageEvent(600));
                        } else {
                            ToastUtils.show(mContext, result.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "mallUploadPayVoucher exception=" + e.getMessage());
                    }
                    break;
                case 2690: //提货订单账期支付
                    // Account-period payment needs no client-side payment step: on success the
                    // list reloads from the first page.
                    BLogUtils.e(TAG, "getPayIdSuccess=" + customResponse.toString());
                    disDialog();
                    try {
                        JSONObject result = new JSONObject(customResponse);
                        int state = result.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, result.getString("msg"), 1500);
                            offset = 0;
                            doRequest(2608);
                        } else {
                            ToastUtils.show(mContext, result.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "getPayId exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String customResponse, int errorCode) {
            super.onError(requestCode, customResponse, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();

            BLogUtils.e(TAG, "requestFailed=" + (customResponse == null ? "" : customResponse.toString()) + ",requestCode=" + requestCode + "errorCode" + "," + errorCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, customResponse, errorCode, httpCallBack);
        }
    };


    /**
     * The options depend on currentMallOrderData: is_period 2 with pay_type 1 gives account-period
     * pay, WeChat and Alipay; anything else gives only WeChat and Alipay. Each choice calls
     * doRequest with the serial number, pay_type 2, 3 or 1 and a log label.
     */
    public void showPayDialog(final String order_serial_number) {

        final String[] defaultPayArr = new String[]{"微信", "支付宝"};
        String[] payArr = new String[]{};

       if (currentMallOrderData.getIs_period()==2 && currentMallOrderData.getPay_type()==1){ //账期平台且账期支付
           payArr = new String[]{"账期支付", "微信", "支付宝"};
       }else {
           payArr = defaultPayArr;
       }

        final String[] typeArr = payArr;

        alertView = new AlertView(null, null, "取消", null, payArr, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                // The choice is matched by label rather than by index, so the three-item and
                // two-item arrays map correctly. Positions outside the array skip the request, and
                // the sheet is dismissed either way.
                if (position >= 0 && position < typeArr.length) {

                    String type = typeArr[position];
                    if ("微信".equals(type)) {
                        // A missing WeChat app only triggers a toast; the payment request is still
                        // sent.
                        if (!ApkManager.isWeiXinInStalled(mContext)) {
                            ToastUtils.show(mContext, "" + mContext.getResources().getString(R.string.weixin_is_installed), 1000);
                        }
                        doRequest(88888, order_serial_number, 2, "wxPay");
                    } else if ("支付宝".equals(type)) {
                        doRequest(99999, order_serial_number, 3, "aliPay");
                    }else if ("账期支付".equals(type)) {
                        doRequest(2690, order_serial_number, 1, "accountPay");
                    }

                }
                alertView.dismissImmediately();
            }
        });
        alertView.show();
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(mContext, "支付成功", 1000);

                        // Event 600 makes onEvent reload the list so the paid order shows its new
                        // state.
                        EventBus.getDefault().post(new MessageEvent(600));
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.show(mContext, "支付结果确认中", 1000);

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtils.show(mContext, "支付失败", 1000);

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    public void showDialog() {
        // Shows the shared progress dialog; each request branch calls it, and the callbacks close
        // it through disDialog.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismiss once the host activity is destroyed; the cast requires mContext to be
        // an Activity.
        if (((Activity) mContext).isDestroyed())
            return;

        ProgressUtil.dismissDialog(mContext);

    }

    @Override
    public void releaseOnDestroy() {
        // Undoes the ButterKnife binding and the EventBus registration made in initViews.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
