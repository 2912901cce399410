/*
 * Shows one payment order, identified by the "tpo_id" extra, and drives paying for it. onStart
 * sends request 2505, whose reply fills payRecordData, the item list and the contract fields;
 * refreshData then draws the header, the status, the pay button and the settlement-confirm bar.
 * Every server call goes through doRequest with an integer code and comes back to the one
 * httpCallBack, which switches on the same code, and some replies chain further requests (2506
 * reloads 2505, 1518/1519 lead to 2506). Tapping pay either opens contract signing when
 * dispatchIds is set, or asks 2507 for payment choices, which lead to in-app pay, a QR code, a
 * bank/QR page or a mini program. Results return through onActivityResult, the Alipay mHandler and
 * an EventBus event of type 600, and each of them fetches 2505 again.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;
import cn.zxing.QRCodeUtil;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.common.view.RecycleViewDivider;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TransportContractConfirmActivity;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.newmine.esign.ESignH5Activity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.alipay.AliPayUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayRecordDetailNewActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.feeImage)
    ImageView feeImage;
    @BindView(R.id.feeType)
    TextView feeType;
    @BindView(R.id.feeState)
    TextView feeState;
    @BindView(R.id.btnPay)
    TextView btnPay;
    @BindView(R.id.info)
    LinearLayout info;
    @BindView(R.id.payStyle)
    SuperTextView payStyle;
    @BindView(R.id.createTime)
    SuperTextView createTime;
    @BindView(R.id.orderId)
    SuperTextView orderId;
    @BindView(R.id.merOrderId)
    SuperTextView merOrderId;
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.payment_detail)
    TextView paymentDetail;
    @BindView(R.id.outTime)
    TextView outTime;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.payCheck)
    TextView payCheck;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.btnPayCheckNo)
    TextView btnPayCheckNo;
    @BindView(R.id.btnPayCheckYes)
    TextView btnPayCheckYes;
    @BindView(R.id.payCheckLayout)
    RelativeLayout payCheckLayout;
    @BindView(R.id.icon_delete)
    ImageView iconDelete;
    @BindView(R.id.codeLayout)
    RelativeLayout codeLayout;
    @BindView(R.id.payCheckInfo)
    TextView payCheckInfo;
    @BindView(R.id.tradeType)
    SuperTextView tradeType;
    @BindView(R.id.tradeDescribe)
    TextView tradeDescribe;
    /**
     * Set to this in initParameters. doRequest and disDialog cast it to Activity, so it must
     * remain this activity instance.
     */
    private Context mContext;
    private final String TAG = PayRecordDetailNewActivity.class.getSimpleName();
    private Unbinder unbinder;
    /**
     * Shared by showRealDialog, showSignDialog, showPayDialog and showPayChoiceDialog. Each one
     * reassigns it, and their listeners dismiss through this field, so they act on whichever
     * dialog was built most recently.
     */
    AlertView alertView;
    /**
     * Starts as an empty object so that refreshData and the adapter can read it before the first
     * reply. Each successful 2505 reply that carries datas replaces it; 2507 and the payment
     * dialogs read its id and money.
     */
    private PaymentRecordDetailNewData payRecordData = new PaymentRecordDetailNewData();
    /**
     * The adapter's backing list. A 2505 reply swaps in the reply's tpdList and hands the new list
     * to setNewData.
     */
    private ArrayList<PaymentRecordDetailItemData> mList = new ArrayList<>();
    private TextView emptyTip;
    private View emptyView;
    /**
     * One Intent field reused for every navigation and for setResult; each use overwrites it.
     */
    private Intent mIntent;
    /**
     * Read from the launching intent. It is sent as tpo_id on 2505 and as pay_order_id on 2506; if
     * the extra is absent, the `+ ""` in those maps sends the text "null".
     */
    private String tpo_id = "";
    /**
     * Set only when the type-600 event arrives. While it is true, leaving through the toolbar
     * arrow or the back key sets result 200 for the caller.
     */
    private boolean isPaySuccess = false;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult. TYPE_TO_E_SIGN and
     * TYPE_TO_PERSON play the same role for the e-sign page and for profile editing.
     */
    private final int REQ_TO_SIGNATURE = 13000;
    private final int REQ_CONTRACT = 14000;
    private final int REQ_PAY_CODE_SHOW = 15000;
    private final int TYPE_TO_E_SIGN = 112233;
    private final int TYPE_TO_PERSON = 223344;
    /**
     * Becomes true once SignatureActivity returns 200. btnPayCheckYes then skips the
     * draw-signature prompt even if Model.mUserData.getSign_state() still reads 0 or 3.
     */
    private boolean isToSignature = false;
    /**
     * Cleared at the start of each 2505 reply and set from obj.dispatch_id. When it is non-empty,
     * btnPay opens contract signing instead of asking for payment choices.
     */
    private String dispatchIds = "";
    /**
     * Reset to 1 on each 2505 reply and after the contract page returns 200. It is passed both in
     * the agreement URL and as an intent extra.
     */
    private int contract_signer_type = 1;
    /**
     * Relative path that toPayCheckInfo appends to the site base address. It is reset only when a
     * 2505 reply carries obj.
     */
    private String technology_contract_url_show = "";
    /**
     * Filled by the 2507 reply. showPayChoiceDialog indexes it with the tapped position, so its
     * order must match the label array built from it.
     */
    private ArrayList<PaymentChoiceData> mChoiceList = new ArrayList<>();

    @Override
    public void initParameters() {
        // Must run before any request, because doRequest reads SPUtils and device data through
        // mContext.
        mContext = this;
        Intent intent = getIntent();
        tpo_id = intent.getStringExtra("tpo_id");
    }

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind; otherwise the view lookups find nothing
        // to bind.
        setContentView(R.layout.activity_payment_record_detail_new_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_payment_record_detail) + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        // Mirrors the back-key handling in onKeyDown, so both ways of leaving report the same
        // result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The caller receives 200 only after a pay-success event was seen during this
                // visit; otherwise it gets the default result.
                if (isPaySuccess) {
                    mIntent = new Intent();
                    setResult(200, mIntent);
                }
                finish();
            }
        });
        initRecycleView();

    }


    /**
     * Receives events from the default EventBus while this activity is registered, which happens
     * in onStart. mHandler posts type 600 after an Alipay success; here that triggers a fresh 2505
     * load and marks isPaySuccess so that leaving returns 200.
     */
    public void onEvent(MessageEvent event) {

        if (event.getType() == 600) {
            doRequest(2505);
            isPaySuccess = true;

        }
    }

    /**
     * For the back key, the result is set exactly as for the toolbar arrow before finish. The
     * method returns false for every key, including back after it has finished.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否点击了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPaySuccess) {
                mIntent = new Intent();
                setResult(200, mIntent);
            }
            finish();
        }
        return false;
    }

    /**
     * Fires every time the screen comes to the front, including on return from payment, real-name
     * or web pages, so the detail is reloaded each time. The isRegistered check avoids registering
     * twice across repeated onStart calls; releaseOnDestroy unregisters.
     */
    @Override
    protected void onStart() {
        super.onStart();

        doRequest(2505);
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }

    }

    /**
     * Sets up a vertical list with a divider, then attaches mAdapter. mAdapter is a field
     * initializer placed after mList, so it already holds the same initial empty list passed here.
     */
    public void initRecycleView() {
        //线性布局
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        manager.setOrientation(RecyclerView.VERTICAL);

        recycler.setLayoutManager(manager);
        //添加自定义分割线
        RecycleViewDivider divider = new RecycleViewDivider(mContext, RecyclerView.VERTICAL, R.drawable.divide_line_f0);
        recycler.addItemDecoration(divider);
        // The empty view must be attached to the adapter before data arrives, so that an empty
        // tpdList shows the placeholder layout.
        addEmptyView();
        mAdapter.openLoadAnimation(1);
        //设置数据
        recycler.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
    }

    //空数据布局
    private void addEmptyView() {
        // Inflated with no parent, so the inflated root's layout params are discarded; they are
        // set explicitly on the next line so the placeholder fills the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /*
     * 适配器
     * */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<PaymentRecordDetailItemData, BaseViewHolder>(R.layout.item_pay_record_detail_layout, mList) {
        // Binds one payment item. Money and refund are defaulted and formatted, business_type
        // picks the icon and the label, and for a paid order certain types become underlined and
        // clickable links to the dispatch detail.
        @Override
        protected void convert(BaseViewHolder helper, PaymentRecordDetailItemData payDetailItem) {
            ImageView feeIconView = helper.getView(R.id.feeImage);
            TextView typeView = helper.getView(R.id.type);
            TextView feeTypeView = helper.getView(R.id.feeType);
            TextView feeView = helper.getView(R.id.fee);
            TextView refuseFeeView = helper.getView(R.id.refuseFee);
            // An empty money string becomes "0" before Float.parseFloat, so a missing amount shows
            // as a formatted zero rather than failing to parse; refund money is handled the same
            // way.
            String payFee = StringUtils.isEmpty(payDetailItem.getMoney()) ? "0" : payDetailItem.getMoney();
            payFee = CommonUtils.priceRetain(Float.parseFloat(payFee));
            String refundMoney = StringUtils.isEmpty(payDetailItem.getRefund_money()) ? "0" : payDetailItem.getRefund_money();
            refundMoney = CommonUtils.priceRetain(Float.parseFloat(refundMoney));
            feeView.setText("- " + payFee + "元");
            refuseFeeView.setText("退款:" + refundMoney + "元");
            // Only types 0 and 1 get the underline, and only while the whole order's pay_status is
            // 1. The flag is read from payRecordData, not from the item.
            if (payDetailItem.getBusiness_type() == 0 || payDetailItem.getBusiness_type() == 1) {
                if (payRecordData.getPay_status() == 1) {
                    //添加下划线
                    typeView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    //抗锯齿
                    typeView.getPaint().setAntiAlias(true);
                }
            }
            feeTypeView.setText(payDetailItem.getBusiness_remark() + "");
            // Types 0 to 2, 6 and 7 prefix the serial with the dispatch-number label, type 5 uses
            // the default-order label, and 3, 4 and anything else show the bare serial. Types 0,
            // 5, 6 and 7 share icon_pay_1. Types 0 to 2 join with an ASCII colon and 5 to 7 with a
            // full-width one.
            switch (payDetailItem.getBusiness_type()) {
                case 0:
                    feeIconView.setImageResource(R.drawable.icon_pay_1);
                    typeView.setText("调度单号" + ":" + payDetailItem.getBusiness_serial_number());
                    break;
                case 1:
                    feeIconView.setImageResource(R.drawable.icon_pay_2);
                    typeView.setText("调度单号" + ":" + payDetailItem.getBusiness_serial_number());
                    break;
                case 2:
                    feeIconView.setImageResource(R.drawable.icon_pay_3);
                    typeView.setText("调度单号" + ":" + payDetailItem.getBusiness_serial_number());
                    break;
                case 3:
                    feeIconView.setImageResource(R.drawable.icon_pay_4);
                    typeView.setText(payDetailItem.getBusiness_serial_number() + "");
                    break;
                case 4:
                    feeIconView.setImageResource(R.drawable.icon_pay_5);
                    typeView.setText(payDetailItem.getBusiness_serial_number() + "");
                    break;
                case 5:
                    feeIconView.setImageResource(R.drawable.icon_pay_1);
                    typeView.setText("违约单号" + "：" + payDetailItem.getBusiness_serial_number());
                    break;
                case 6:
                    feeIconView.setImageResource(R.drawable.icon_pay_1);
                    typeView.setText("调度单号" + "：" + payDetailItem.getBusiness_serial_number());
                    break;
                case 7:
                    feeIconView.setImageResource(R.drawable.icon_pay_1);
                    typeView.setText("调度单号" + "：" + payDetailItem.getBusiness_serial_number());
                    break;
                default:
                    feeIconView.setImageResource(R.drawable.icon_pay_5);
                    typeView.setText(payDetailItem.getBusiness_serial_number() + "");
                    break;
            }
            // Opens DispatchDetailNewActivity with business_number for any type except 2 and 5,
            // and only when the order is paid. For example, a type 3 item of a paid order is
            // clickable although it is not underlined.
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (payDetailItem.getBusiness_type() != 2 && payDetailItem.getBusiness_type() != 5) {
                        if (payRecordData.getPay_status() == 1) {
                            mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                            mIntent.putExtra("isFromPaymentRecord", true);
                            mIntent.putExtra("dispatchId", payDetailItem.getBusiness_number());
                            startActivity(mIntent);
                        }
                    }


                }
            });
        }
    };

    /**
     * Every case builds a form map with token, deviceId and the three yywl_ fields plus its own
     * key. The json string is only logged. files is always empty, and requestCode doubles as the
     * request tag and as the code the callback switches on.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap map = new HashMap<>();
        ArrayList files = new ArrayList<>();
        switch (requestCode) {
            // Loads the order detail. This case and 1518/1519 open the progress dialog, while
            // several reply cases close it.
            case 2505:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("tpo_id", tpo_id + "");
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "recordDetailJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics.example/api/pay/operation/getTPayOrderInfo.htm",
                        map, files, 2505, httpCallBack, mContext, (Activity) mContext);
                break;
            // Bank or QR payment. params[0] must be the pay id String; a click guard keyed on the
            // request code drops rapid repeats. The reply opens PayCodeShowActivity.
            case 55555:
                //银行与二维码支付
                if (ButtonUtils.isFastDoubleClick(requestCode)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("payId", (String) params[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "bankOrCodeJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics.example/api/pay/operation/bankQrCode.htm",
                        map, files, 55555, httpCallBack, mContext, (Activity) mContext);
                break;
            // Friend-pay through a WeChat scan. The reply fills the on-page QR overlay instead of
            // launching an app.
            case 66666:
                //微信扫码支付
                if (ButtonUtils.isFastDoubleClick(requestCode)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("payId", (String) params[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "wxPayScanJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics.example/api/pay/wxpay/native.htm",
                        map, files, 66666, httpCallBack, mContext, (Activity) mContext);
                break;
            // Friend-pay through an Alipay scan. The reply is handled like 66666 but draws the QR
            // with the Alipay logo.
            case 77777:
                //支付宝扫码支付
                if (ButtonUtils.isFastDoubleClick(99999)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("payId", (String) params[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "aliPayScanJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics.example/api/pay/alipay/precreate.htm",
                        map, files, 77777, httpCallBack, mContext, (Activity) mContext);
                break;
            // In-app Alipay payment. DataReqInterceptUtils drops a repeat of the same code fired
            // too soon, and the reply is handed to AliPayUtils with mHandler.
            case 99999:
                //支付宝支付
                if (DataReqInterceptUtils.isFastDoubleRequest(99999)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("payId", (String) params[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "aliPayJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics.example/api/pay/alipay/app.htm",
                        map, files, 99999, httpCallBack, mContext, (Activity) mContext);
                break;
            // In-app WeChat payment, guarded in the same way as 99999. The reply's sign fields go
            // to WXPayUtils.wxPay.
            case 88888:
                //微信支付
                if (DataReqInterceptUtils.isFastDoubleRequest(88888)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("payId", (String) params[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "wxPayJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics.example/api/pay/wxpay/app.htm",
                        map, files, 88888, httpCallBack, mContext, (Activity) mContext);
                break;
            // Asks which payment methods apply. payId comes from payRecordData, so it reflects the
            // record held from the last 2505 reply, not a value passed in params.
            case 2507:

                if (DataReqInterceptUtils.isFastDoubleRequest(2507)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("payId", payRecordData.getId() + "");
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "paymentChoiceJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics.example/api/pay/operation/choicePayment.htm",
                        map, files, 2507, httpCallBack, mContext, (Activity) mContext);
                break;
            // Marks the order's technology contract state as 1. It has no repeat guard and opens
            // no progress dialog, though its reply closes one.
            case 2506:
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("pay_order_id", tpo_id + "");
                map.put("technology_contract_state", 1);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "updateTechnologyContractStateJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics.example/api/newDispatch/updateTechnologyContractState.htm",
                        map, files, 2506, httpCallBack, mContext, (Activity) mContext);
                break;
            // Both codes share one body and one reply handler. The code is passed through so the
            // callback sees which one fired: 1518 after the confirm button or a signature, 1519
            // after the e-sign page returns.
            case 1518:
            case 1519:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // The user id sent here is Model.mUserData.getAdmin(), not the "user_id" stored in
                // SPUtils that other methods use.
                map.put("user_id", Model.mUserData.getAdmin());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "eSignCheckJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics.example/api/esign/verification/checkPersonalVerification.htm",
                        map, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }

    }

    /**
     * One callback serves every code sent by doRequest. Each case parses the body, reads "state",
     * and on anything unexpected shows "msg" in a toast; parse failures are only logged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 2506:
                    disDialog();
                    BLogUtils.e(TAG, "updateTechnologyContractStateSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        // 200 reloads the detail so the settlement bar and the status reflect the
                        // update; 202 asks the user to complete real-name verification first.
                        if (state == 200) {
                            //成功
                            doRequest(2505);
                        } else if (state == 202) {
                            showRealDialog();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "updateTechnologyContractState exception=" + e.getMessage());
                    }
                    break;
                case 2505:
                    disDialog();
                    BLogUtils.e(TAG, "recordDetailSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Reset before parsing, so contract values from a previous load do not
                        // carry over into a reply that lacks obj.
                        dispatchIds = "";
                        contract_signer_type = 1;
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            //成功
                            if (jsonObject.get("datas") != null && !jsonObject.get("datas").toString().equals("null")) {
                                payRecordData = (PaymentRecordDetailNewData) JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), PaymentRecordDetailNewData.class);
                                // The old list is cleared and then replaced by tpdList; setNewData
                                // moves the adapter onto the new list so both refer to the same
                                // data.
                                mList.clear();
                                mList = (ArrayList<PaymentRecordDetailItemData>) payRecordData.getTpdList();
                                mAdapter.setNewData(mList);
                                refreshData();
                            }

                            // Contract fields come from obj, not datas.
                            // technology_contract_url_show is reset only inside this block, so a
                            // reply without obj keeps the previous path.
                            if (jsonObject.has("obj") && !jsonObject.isNull("obj")) {
                                JSONObject orderObj = jsonObject.getJSONObject("obj");
                                if (orderObj.has("contract_signer_type") && !orderObj.isNull("contract_signer_type")) {
                                    contract_signer_type = orderObj.getInt("contract_signer_type");
                                }
                                if (orderObj.has("dispatch_id") && !orderObj.isNull("dispatch_id")) {
                                    dispatchIds = orderObj.getString("dispatch_id");
                                }
                                technology_contract_url_show = "";
                                if (orderObj.has("technology_contract_url_show") && !orderObj.isNull("technology_contract_url_show")) {
                                    technology_contract_url_show = orderObj.getString("technology_contract_url_show");
                                }
                            }

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "recordDetail exception=" + e.getMessage());
                    }
                    break;
                case 55555:
                    disDialog();
                    BLogUtils.e(TAG, "bankOrCodeSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            //成功
                            JSONObject datasObj = jsonObject.getJSONObject("datas");
                            PayCodeShowData showData = new PayCodeShowData();
                            showData = (PayCodeShowData) JsonUtil.jsonToBean(datasObj.toString(), PayCodeShowData.class);
                            mIntent = new Intent(mContext, PayCodeShowActivity.class);
                            mIntent.putExtra("payCodeShowData", showData);
                            startActivityForResult(mIntent, REQ_PAY_CODE_SHOW);

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bankOrCode exception=" + e.getMessage());
                    }
                    break;
                case 2507:
                    disDialog();
                    BLogUtils.e(TAG, "paymentChoiceSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        // State 200 with a non-empty list shows the server's choice sheet, 200
                        // with an empty list only shows msg, and 201 falls back to the fixed
                        // four-option sheet built by showPayDialog.
                        if (state == 200) {
                            //成功
                            mChoiceList = (ArrayList<PaymentChoiceData>) JsonUtil.getListBean(jsonObject.getJSONArray("datas").toString(), PaymentChoiceData.class);
                            if (mChoiceList != null && mChoiceList.size() > 0) {
                                // Labels are built in the same order as mChoiceList, so position i
                                // in the sheet maps back to mChoiceList.get(i).
                                String[] mChoiceStrArr = new String[mChoiceList.size()];
                                for (int i = 0; i < mChoiceList.size(); i++) {
                                    mChoiceStrArr[i] = mChoiceList.get(i).getName();
                                }
                                showPayChoiceDialog(mChoiceStrArr);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1500);
                            }

                        } else if (state == 201) {
                            showPayDialog(payRecordData.getId() + "");
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "payment exception=" + e.getMessage());
                    }
                    break;
                // WXPayUtils.APP_ID is set from the reply before the pay call. Every key is read
                // with getString, so a missing field throws JSONException and the payment is not
                // started.
                case 88888:
                    BLogUtils.e(TAG, "wxPaySuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            //成功
                            HashMap<String, String> wxMap = new HashMap<>();
                            JSONObject wxResult = jsonObject.getJSONObject("datas");
                            WXPayUtils.APP_ID = wxResult.getString("appid");
                            wxMap.put("appid", wxResult.getString("appid"));
                            wxMap.put("partnerid", wxResult.getString("partnerid"));
                            wxMap.put("prepayid", wxResult.getString("prepayid"));
                            wxMap.put("package", wxResult.getString("package"));
                            wxMap.put("noncestr", wxResult.getString("noncestr"));
                            wxMap.put("timestamp", wxResult.getString("timestamp"));
                            wxMap.put("sign", wxResult.getString("sign"));
                            WXPayUtils.wxPay(mContext, wxMap);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "wxPay exception=" + e.getMessage());
                    }
                    break;
                // datas is the order string passed to AliPayUtils. The outcome arrives later in
                // mHandler as what 1, not in this callback.
                case 99999:
                    BLogUtils.e(TAG, "aliPaySuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            //成功
                            String alipayInfo = jsonObject.getString("datas");
                            AliPayUtils.AliPay(PayRecordDetailNewActivity.this, alipayInfo, mHandler);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    }
                    break;
                // Fills the on-page overlay with expiry, amount and detail, starts QR generation
                // with source 1, and shows the layout at once; the image appears only when the
                // worker thread finishes.
                case 66666:
                    BLogUtils.e(TAG, "wxPayScanSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            //成功
                            JSONObject datasObj = jsonObject.getJSONObject("datas");
                            String outTimeStr = datasObj.getString("out_time");
                            String urlStr = datasObj.getString("url");
                            String amountStr = datasObj.getString("total_amount");
                            outTime.setText("过期时间:" + outTimeStr);
                            totalAmount.setText(amountStr + "元");
                            String paymentStr = datasObj.getString("payment_detail");
                            paymentDetail.setText("" + paymentStr);
                            CreateQRCode(urlStr, 1);
                            codeLayout.setVisibility(View.VISIBLE);

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "wxPayScan exception=" + e.getMessage());
                    }
                    break;
                // Same as 66666 except that source 2 puts the Alipay logo in the QR.
                case 77777:
                    BLogUtils.e(TAG, "aliPayScanSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            //成功
                            JSONObject datasObj = jsonObject.getJSONObject("datas");
                            String outTimeStr = datasObj.getString("out_time");
                            String urlStr = datasObj.getString("url");
                            String amountStr = datasObj.getString("total_amount");
                            outTime.setText("过期时间:" + outTimeStr);
                            totalAmount.setText(amountStr + "元");
                            String paymentStr = datasObj.getString("payment_detail");
                            paymentDetail.setText("" + paymentStr);
                            CreateQRCode(urlStr, 2);
                            codeLayout.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPayScan exception=" + e.getMessage());
                    }
                    break;
                // 200 means the user is already verified, so the contract state is updated through
                // 2506. 201 and 202 show the identity dialog; 202 needs a URL in obj and otherwise
                // ends with a retry toast.
                case 1518:
                case 1519:
                    disDialog();
                    BLogUtils.e(TAG, "eSignCheckSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            updateContractState();

                        } else if (state == 201 || state == 202) {
                            String fddUrl = "";
                            if (jsonObject.has("obj") && !jsonObject.isNull("obj")) {
                                fddUrl = jsonObject.getString("obj");
                            }
                            // Only 202 leads to the e-sign page, so only 202 requires a URL. For
                            // example, 201 with no obj still shows the dialog, but with the
                            // confirm button hidden.
                            if (state == 202 && StringUtils.isEmpty(fddUrl)) {
                                ToastUtils.show(mContext, "验证页面加载失败，请重试", 1500);
                                return;
                            }
                            String real_name = "";
                            String card = "";
                            // Defaults come from the cached user; the map values override them
                            // when present. sh_state arrives as a string and is parsed to int.
                            int sh_state = Model.mUserData.getSh_state();
                            if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                JSONObject dataObj = jsonObject.getJSONObject("map");
                                if (dataObj.has("real_name") && !dataObj.isNull("real_name")) {
                                    real_name = dataObj.getString("real_name");
                                }
                                if (dataObj.has("card") && !dataObj.isNull("card")) {
                                    card = dataObj.getString("card");
                                }
                                if (dataObj.has("sh_state") && !dataObj.isNull("sh_state")) {
                                    sh_state = Integer.parseInt(dataObj.getString("sh_state"));
                                }

                            }
                            // state is passed on so the dialog can show its confirm button only
                            // for 202.
                            showESignInfo(fddUrl, real_name, card, sh_state, state);

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "eSignCheck exception=" + e.getMessage());
                    }
                    break;
                // doRequest never sends 1202. On 200 the whole response text is stored through
                // UserLoginUtil.saveLoginInfo.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            //成功
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {

                            String msg = jsonObject.getString("msg");
                            // Any message containing "TimeOut" is replaced by a fixed timeout
                            // toast; other messages are shown as received.
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String json, int errorCode) {
            super.onError(requestCode, json, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (json == null ? "" : json.toString()) + ""
                    + "," + "requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(PayRecordDetailNewActivity.this, mContext, requestCode, json, errorCode, httpCallBack);
        }
    };

    /**
     * Sends 2506, which marks the technology contract state as 1. Its 200 reply then reloads the
     * detail through 2505.
     */
    private void updateContractState() {
        //更新技术合同状态
        doRequest(2506);
    }

    /**
     * 进入个人信息页面修改信息
     */
    private void toPersonInfo() {
        // Roles 1 to 3 open driver certification. Every other value, including the default -1 when
        // nothing is stored, opens company certification with isLogisticsCompany false.
        int role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        if (role_id == 1 || role_id == 2 || role_id == 3) {
            mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
            startActivityForResult(mIntent, TYPE_TO_PERSON);
        } else {
            mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
            mIntent.putExtra("isLogisticsCompany", false);
            startActivityForResult(mIntent, TYPE_TO_PERSON);
        }
    }

    /**
     * 展示电子签名信息dialog
     */
    private void showESignInfo(String loadUrl, String realName, String cardNum, int sh_state, int state) {

        // The dialog cannot be cancelled from outside, so one of its buttons must close it. Modify
        // is hidden when sh_state is 1 or 3, and confirm is shown only for state 202.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.activity_e_sign_info_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView title = v.findViewById(R.id.title);
                TextView tipView = v.findViewById(R.id.tip);
                TextView nameView = v.findViewById(R.id.name);
                TextView cardView = v.findViewById(R.id.card);
                TextView describeView = v.findViewById(R.id.describe);
                TextView btnCancel = v.findViewById(R.id.btnCancel);
                TextView btnModify = v.findViewById(R.id.btnModify);
                TextView btnConfirm = v.findViewById(R.id.btnConfirm);
                btnModify.setVisibility((sh_state == 1 || sh_state == 3) ? View.GONE : View.VISIBLE);
                btnConfirm.setVisibility(state == 202 ? View.VISIBLE : View.GONE);
                SpannableString spannableString = new SpannableString("本次电子合同签署将由第三方e签宝提供签章服务，根据e签宝规则，签署人必须完成实名认证后方可签章。平台将调取您的账号信息同步至e签宝，需账号本人完成实名核验，" + "本次核验信息如下：");
                int redColor = ContextCompat.getColor(mContext, R.color.word_red_FD1501);
                ForegroundColorSpan span = new ForegroundColorSpan(redColor);
                // The red span covers fixed character offsets 31 to 48 of the literal above, so
                // editing that text moves or breaks the highlighted range.
                spannableString.setSpan(span, 31, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipView.setText(spannableString);
                nameView.setText("签署方姓名：" + realName);
                cardView.setText("身份证号：" + cardNum);
                // For sh_state 1 or 3 the text tells the user to contact the platform, since the
                // modify button is hidden; otherwise it points to that button. The service number
                // is appended in both cases.
                String describeStr = (sh_state == 1 || sh_state == 3) ?
                        "若身份信息有误，会导致认证失败。请联系平台更正。" :
                        "若身份信息有误，会导致认证失败。您可点击下方【修改信息】跳转编辑资料，修改完成后重新发起签署认证。";
                describeStr += ("\n平台客服热线：" + Model.serviceNumber + "");
                describeView.setText(describeStr + "");
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each button's repeat guard is keyed on its own view id, so a quick tap
                        // on one does not block another.
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancel)) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
                btnModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModify)) {
                            return;
                        }
                        dialog.dismiss();
                        toPersonInfo();
                    }
                });
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                            return;
                        }
                        dialog.dismiss();
                        // loadUrl is the obj string from the 1518/1519 reply, which is non-empty
                        // here because this button only shows for 202.
                        toESign(loadUrl);
                    }
                });
            }
        }).setRootPadding(0).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setMaskColor(Color.parseColor("#80000000")).setCancelable(false);
    }

    /**
     * Opens the e-sign web page for a result. onActivityResult re-checks verification with 1519
     * whatever result code comes back.
     */
    private void toESign(String url) {
        //去实名认证
        mIntent = new Intent(mContext, ESignH5Activity.class);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_e_sign));
        startActivityForResult(mIntent, TYPE_TO_E_SIGN);
    }

    private void toReSign(String url) {
        // Offers to reopen the e-sign page with the same URL. Confirm dismisses and calls toESign;
        // cancel only dismisses.
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("e签宝认证失败，是否继续验证")
                .setOkButton("确定")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        toESign(url);

                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();

                        return false;
                    }
                })
                .show();
    }

    /**
     * Position 0 is cancel and position 1 opens RealNameAuthActivity without waiting for a result;
     * the detail reloads through onStart when the user comes back.
     */
    private void showRealDialog() {
        /*
         * 未完成实名dialog
         * */
        String msg = "";
        msg += ("未完成实名的用户\nx 不可承运单据\nx 不可收取运费\nx 不可线上签署合同");
        alertView = new AlertView("请先完成实名认证", msg, null, new String[]{"取消", "去实名认证"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != 0) {
                    if (position == 1) {
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        startActivity(mIntent);
                    }


                } else {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    //刷新布局
    public void refreshData() {
        if (payRecordData != null) {
            btnPay.setVisibility(View.GONE);
            String payFee = StringUtils.isEmpty(payRecordData.getMoney()) ? "0" : payRecordData.getMoney();
            // For example, a money of "" becomes "0" and is then formatted by
            // CommonUtils.priceRetain before the minus sign and the unit are added.
            payFee = CommonUtils.priceRetain(Float.parseFloat(payFee));
            fee.setText("- " + payFee + "元");
            feeType.setText(StringUtils.isEmpty(payRecordData.getTrade_type()) ? "——" : payRecordData.getTrade_type());
            createTime.setRightString(StringUtils.isEmpty(payRecordData.getAdd_time()) ? "——" : payRecordData.getAdd_time());
            merOrderId.setRightString(StringUtils.isEmpty(payRecordData.getOut_trade_no()) ? "——" : payRecordData.getOut_trade_no());
            tradeType.setRightString(StringUtils.isEmpty(payRecordData.getTrade_type()) ? "——" : payRecordData.getTrade_type());
            tradeDescribe.setText(StringUtils.isEmpty(payRecordData.getTrade_remark()) ? "——" : payRecordData.getTrade_remark());
            orderId.setRightString(!StringUtils.isEmpty(payRecordData.getTrade_no()) ? payRecordData.getTrade_no() : "——");
            switch (payRecordData.getPay_status()) {
                case 0:
                    feeState.setText("待支付");
                    feeState.setTextColor(mContext.getResources().getColor(R.color.word_red_Ee6862));
                    btnPay.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    feeState.setText("支付成功");
                    feeState.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));

                    // Only for a paid order: pay_method 1 shows Alipay, and any other value shows
                    // WeChat.
                    payStyle.setRightString((payRecordData.getPay_method() == 1) ? "支付宝" : "微信");

                    break;
                case 2:
                    feeState.setText("支付失败");
                    feeState.setTextColor(mContext.getResources().getColor(R.color.word_gray_99));
                    break;
                case 3:
                    feeState.setText("已作废");
                    feeState.setTextColor(mContext.getResources().getColor(R.color.word_gray_99));
                    break;
            }
            // Maps trade_type_code to the header icon with the same table the adapter uses for
            // business_type: 0, 5, 6 and 7 share icon_pay_1, and 4 and unknown codes share
            // icon_pay_5.
            switch (payRecordData.getTrade_type_code()) {
                case 0:
                    feeImage.setBackgroundResource(R.drawable.icon_pay_1);
                    break;
                case 1:
                    feeImage.setBackgroundResource(R.drawable.icon_pay_2);
                    break;
                case 2:
                    feeImage.setBackgroundResource(R.drawable.icon_pay_3);
                    break;
                case 3:
                    feeImage.setBackgroundResource(R.drawable.icon_pay_4);
                    break;
                case 4:
                    feeImage.setBackgroundResource(R.drawable.icon_pay_5);
                    break;
                case 5:
                    feeImage.setBackgroundResource(R.drawable.icon_pay_1);
                    break;
                case 6:
                    feeImage.setBackgroundResource(R.drawable.icon_pay_1);
                    break;
                case 7:
                    feeImage.setBackgroundResource(R.drawable.icon_pay_1);
                    break;
                default:
                    feeImage.setBackgroundResource(R.drawable.icon_pay_5);
                    break;
            }
            // The settlement-confirm bar shows only while technology_contract_state is 0. Its yes
            // button starts the e-sign check, and its no button closes the screen.
            if (payRecordData.getTechnology_contract_state() == 0) {
                payCheckLayout.setVisibility(View.VISIBLE);
            } else {
                payCheckLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran. EventBus registration happens in onStart, which
        // normally precedes destruction.
        if (unbinder != null) {
            unbinder.unbind();

        }
        EventBus.getDefault().unregister(this);//解绑
    }

    //显示dialog
    public void showDialog() {
        // Shows the shared progress dialog owned by ProgressUtil for this context.
        ProgressUtil.showDialog(mContext, "");

    }

    //隐藏 dialog
    public void disDialog() {
        // Replies and onPause can arrive after the activity has been destroyed; dismissing through
        // a dead context is skipped.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }

        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session analytics are paired with the onPageEnd and onPause calls in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the user leaves, for example to a payment app, so
        // it does not remain showing on return.
        disDialog();

    }


    /**
     * 生成订单二维码
     *
     * @param url    -支付二维码链接
     */
    public void CreateQRCode(String url, int source) {


        //本地保存二维码的路径
        String PATH = QRCodeUtil.getFileRoot(mContext) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        // PATH is a new timestamped file under QRCodeUtil.getFileRoot for each call, so each scan
        // reply writes its own image file.
        Log.e("qrCode", "webSiteUrl=" + PATH);
        // Encoding, logo decoding and the file write run on a plain worker thread. Source 1 embeds
        // the WeChat logo, source 2 the Alipay logo, and any other value no logo; the URL is
        // trimmed and drawn at 1000 by 1000.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                //生成二维码
                //设置logo图标
                if (source == 1) {
                    success = QRCodeUtil.createQRImage(url.trim(), 1000, 1000,
                            BitmapFactory.decodeResource(getResources(), R.drawable.icon_wx), PATH);
                } else if (source == 2) {
                    success = QRCodeUtil.createQRImage(url.trim(), 1000, 1000,
                            BitmapFactory.decodeResource(getResources(), R.drawable.icon_alipay), PATH);

                } else {
                    success = QRCodeUtil.createQRImage(url.trim(), 1000, 1000,
                            null, PATH);
                }


                // Only a successful write updates the view. The image is decoded from the saved
                // file on the UI thread, and code is checked for null in case the views were
                // unbound in the meantime.
                if (success) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code != null) {
                                code.setImageBitmap(BitmapFactory.decodeFile(PATH));
                            }
                        }
                    });
                }
            }
        });
        thread.start();

    }

    private void toSignContract() {
        // Builds the agreement page address from dispatchIds, contract_signer_type and the stored
        // user_id. For example, dispatch "12", type 1 and user "7" give the query
        // dispatch_id=12&contract_signer_type=1&user_id=7.
        String urlStr = "https://www.logistics.example/transport/agreement.htm?dispatch_id=" + dispatchIds;
        urlStr += "&contract_signer_type=";
        urlStr += contract_signer_type;
        urlStr += "&user_id=";
        urlStr += (String) SPUtils.get(mContext, "user_id", "");
        BLogUtils.e(TAG, "url=" + urlStr);
        mIntent = new Intent(mContext, TransportContractConfirmActivity .class);
        mIntent.putExtra("hasUrl", true);
        mIntent.putExtra("load_url", urlStr + "");
        mIntent.putExtra("dispatch_id", dispatchIds + "");
        mIntent.putExtra("driverBenefitUrl", "");
        mIntent.putExtra("contract_signer_type", contract_signer_type);
        // A result of 200 from this page makes onActivityResult clear the contract fields, reload
        // the detail and ask for payment choices.
        startActivityForResult(mIntent, REQ_CONTRACT);
    }

    @OnClick({R.id.btnPay, R.id.payCheckInfo, R.id.icon_delete, 2131298839, R.id.btnPayCheckYes, R.id.btnPayCheckNo})
    public void onViewClicked(View view) {
        // Ids with no case below fall to default and do nothing.
        switch (view.getId()) {
            case R.id.btnPay:

                if (ButtonUtils.isFastDoubleClick(R.id.btnPay)) {
                    return;
                }
                // A pending dispatch id means the contract must be signed before paying; otherwise
                // payment choices are requested straight away.
                if (!StringUtils.isEmpty(dispatchIds)) {
                    toSignContract();
                } else {
                    doRequest(2507);
                }

                break;
            case R.id.payCheckInfo:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.payCheckInfo)) {
                    return;
                }
                toPayCheckInfo();
                break;
            case R.id.btnPayCheckYes:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPayCheckYes)) {
                    return;
                }
                // sign_state 0 or 3 means no stored handwritten signature, unless one was just
                // drawn in this visit. Otherwise the e-sign verification check starts.
                int sign_state = Model.mUserData.getSign_state();
                if ((sign_state == 0 || sign_state == 3) && !isToSignature) {
                    showSignDialog();
                } else {
                    doRequest(1518);
                }
                break;
            case R.id.btnPayCheckNo:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPayCheckNo)) {
                    return;
                }
                // Declining hides the settlement bar and closes the screen without setting a
                // result.
                payCheckLayout.setVisibility(View.GONE);
                finish();
                break;
            case R.id.icon_delete:
                //隐藏二维码
                codeLayout.setVisibility(View.GONE);
                break;
            default:
        }
    }

    /**
     * Position 1 opens SignatureActivity for a result, and a 200 result goes on to the 1518 check;
     * position 0 only dismisses.
     */
    private void showSignDialog() {
        /*
         * 去签名提示
         * */
        String msg = "";
        msg += ("确认签署合同前，请先去绘制手写签名\n(绘制成功后，后续合同签署则无需再进行绘制)");
        alertView = new AlertView("您尚未绘制手写签名", msg, null, new String[]{"取消", "去绘制"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != 0) {
                    if (position == 1) {
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, SignatureActivity.class);
                        startActivityForResult(mIntent, REQ_TO_SIGNATURE);
                    }
                } else {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    private void toPayCheckInfo() {
        /*
         * 查看结算说明具体内容
         * */
        String userName = "";
        // Company-type roles read the company name and the other roles the real name.
        int role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        if (role_id == 5 || role_id == 50 || role_id == 6 || role_id == 60 || role_id == 7 || role_id == 8 || role_id == 9) {
            userName = Model.mUserData.getVcompany().getCompany_name();
        } else {
            userName = Model.mUserData.getReal_name();
        }
        // The page path comes from the last 2505 reply's obj. If no path was received, the bare
        // site base address opens.
        String urlStr = "https://www.logistics.example/" + technology_contract_url_show;
        mIntent = new Intent(mContext, WebViewActivity.class);
        mIntent.putExtra("load_url", urlStr + "");
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_pay_check_info));
        startActivity(mIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check is separate from the chain below, so the e-sign page triggers a 1519 re-check
        // for every result code.
        if (requestCode == TYPE_TO_E_SIGN) {
            //重新接收e签宝结果
            doRequest(1519);
        }
        if (requestCode == REQ_TO_SIGNATURE && resultCode == 200) {
            isToSignature = true;
            doRequest(1518);
        } else if (requestCode == REQ_CONTRACT && resultCode == 200) {
            // The contract is signed, so the contract fields are cleared; the next btnPay tap then
            // asks for payment choices instead of reopening the contract.
            dispatchIds = "";
            contract_signer_type = 1;
            doRequest(2505);
            // Both requests are sent together. 2507 reads the id from the record already held, not
            // from the reload that is still in flight.
            doRequest(2507);

        } else if (requestCode == REQ_PAY_CODE_SHOW) {
            // The code page returns without a checked result code, so the status is reloaded in
            // every case.
            doRequest(2505);
        }
    }

    /*
     * 支付弹窗
     * */
    public void showPayDialog(String payId) {
        // Fixed sheet used when 2507 answers 201. Positions 0 to 3 map to codes 88888, 99999,
        // 66666 and 77777; the cancel button yields another position and only dismisses.
        alertView = new AlertView(null, null, "取消", null, new String[]{"微信", "支付宝", "微信朋友代付", "支付宝朋友代付"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case 0:
                        // A missing WeChat app only produces a toast; the pay request is still
                        // sent.
                        if (!ApkManager.isWeiXinInStalled(mContext)) {
                            ToastUtils.show(mContext, mContext.getResources().getString(R.string.weixin_is_installed) + "", 1000);
                        }
                        doRequest(88888, payId);
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        doRequest(99999, payId);
                        alertView.dismissImmediately();
                        break;
                    case 2:
                        doRequest(66666, payId);
                        alertView.dismissImmediately();
                        break;
                    case 3:
                        doRequest(77777, payId);
                        alertView.dismissImmediately();
                        break;
                    default:
                        alertView.dismissImmediately();
                        break;
                }

            }
        });
        alertView.show();


    }

    public void showPayChoiceDialog(String[] mChoiceStrArr) {
        /*
         * 支付方式选择弹窗
         * */
        alertView = new AlertView(null, null, "取消", null, mChoiceStrArr, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                // The range check keeps the cancel button's position from indexing mChoiceList.
                // Type 1 goes to the mini program and type 2 to the bank or QR request; any other
                // type only dismisses.
                if (position >= 0 && position < mChoiceStrArr.length) {
                    PaymentChoiceData data = mChoiceList.get(position);
                    if (data.getType() == 1) {
                        //微信小程序支付
                        String payMoney = StringUtils.isEmpty(payRecordData.getMoney()) ? "0" : payRecordData.getMoney();
                        // For example, a money of "" becomes "0" and is then formatted by
                        // CommonUtils.priceRetain, the same as in the header.
                        payMoney = CommonUtils.priceRetain(Float.parseFloat(payMoney));
                        goToSmallWxPay(payRecordData.getId(), payMoney, payRecordData.getTrade_type());
                    } else if (data.getType() == 2) {
                        //银行或二维码
                        doRequest(55555, payRecordData.getId());
                    }
                }

                alertView.dismissImmediately();
            }
        });
        alertView.show();
    }

    /**
     * 前往微信支付
     *
     * @param orderId    - 订单id
     * @param payMoney-支付金额
     */
    private void goToSmallWxPay(String orderId, String payMoney, String payType) {
        /*
         * 前往小程序进行支付
         * */
        String path = "/pages/pay/wxpaymoney/wxpaymoney?fromPage=payRecordDetail";
        // The mini-program path carries token, device id, user name, phone, user id, platform, pay
        // id, the formatted amount and the trade type as query values appended in this order.
        path += "&token=";
        path += (String) SPUtils.get(mContext, "token", "");
        path += "&deviceId=";
        path += CommonUtils.getUUID(mContext);
        path += "&user_name=";
        path += SPUtils.get(mContext, "user_name", "");
        path += "&phone=";
        path += SPUtils.get(mContext, "phone", "");
        path += "&user_id=";
        path += SPUtils.get(mContext, "user_id", "");
        path += "&fromPlatform=Android";
        path += "&payId=";
        path += orderId;
        path += "&payMoney=";
        path += payMoney;
        path += "&payType=";
        path += payType;
        BLogUtils.e(TAG, "path=" + path);
        //跳转小程序
        CommonUtils.goToWxSmall(mContext, path);

    }


    /**
     * Receives the Alipay result from AliPayUtils as what 1 with a result map. Only status 9000
     * posts event 600, which onEvent turns into a reload; 8000 shows a pending toast, and any
     * other status shows a failure toast.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultCode = payResult.getResult();
                    String resultStutas = payResult.getResultStatus();

                    if (TextUtils.equals(resultStutas, "9000")) {
                        ToastUtils.show(mContext, "支付成功", 1000);
                        EventBus.getDefault().post(new MessageEvent(600));//支付完成，通知刷新 运费支付状态
                    } else if (TextUtils.equals(resultStutas, "8000")) {
                        ToastUtils.show(mContext, "支付结果确认中", 1000);
                    } else {
                        ToastUtils.show(mContext, "支付失败", 1000);
                    }
                    break;
            }
        }
    };


    /**
     * Empty implementations of callbacks that BaseActivity declares; clicks here are handled
     * through onViewClicked instead.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * No request code needs special handling here, so this override is left empty.
     */
    @Override
    public void onClickable(int requestCode) {

    }


}
