/*
 * Lets a driver confirm unloading for one dispatch. It reads the dispatch and address records from
 * the launching Intent, shows the receipt, original-voucher and unloading-watermark photos, and
 * posts form requests through OkHttpUtils; every reply comes back to the single httpCallBack,
 * which switches on the request code. Confirming goes through local photo checks, then an optional
 * beneficiary screen, then a check that the vehicle passed the unload place (2327), a warning
 * dialog if it did not, and finally the deliver request (2305). Child screens return through
 * onActivityResult, which updates the stored paths or records and then re-renders or re-requests.
 * The screen also edits the dispatched tonnage and, after a confirm, can show a station with map
 * navigation.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.allen.library.SuperTextView;
import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.MapUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.utils.colorphrase.ColorPhrase;
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.BenefitConfirmActivity;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchAddressData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliStationData;
import com.dorbelia.tma.tjyf.newmine.carlist.UploadOtherPicActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认卸货界面
 */
public class ConfirmReceiptActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name reported to MobclickAgent in onResume and
     * onPause.
     */
    private final String TAG = ConfirmReceiptActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.addressBefore)
    TextView addressBefore;
    @BindView(R.id.addressAfter)
    TextView addressAfter;
    @BindView(R.id.original_voucher)
    ImageView originalVoucher;
    @BindView(R.id.original_voucher_tip)
    SuperTextView originalVoucherTip;
    @BindView(R.id.original_voucher_layout)
    RelativeLayout originalVoucherLayout;
    @BindView(R.id.receipt)
    ImageView receipt;
    @BindView(R.id.receiptSize)
    TextView receiptSize;
    @BindView(R.id.receipt_tip)
    SuperTextView receiptTip;
    @BindView(R.id.receipt_Layout)
    RelativeLayout receiptLayout;
    @BindView(R.id.receipt_mark)
    ImageView receiptMark;
    @BindView(R.id.receipt_mark_one)
    ImageView receiptMarkOne;
    @BindView(R.id.receipt_mark_two)
    ImageView receiptMarkTwo;
    @BindView(R.id.receipt_mark_group)
    LinearLayout receiptMarkGroup;
    @BindView(R.id.oliInfoTipLayout)
    LinearLayout oliInfoTipLayout;
    @BindView(R.id.oliUseTip)
    TextView oliUseTip;
    @BindView(R.id.oliUseTipLayout)
    LinearLayout oliUseTipLayout;
    @BindView(R.id.oliStationName)
    TextView oliStationName;
    @BindView(R.id.oliStationAddress)
    TextView oliStationAddress;
    @BindView(R.id.oliStationGo)
    LinearLayout oliStationGo;
    @BindView(R.id.oliStationLayout)
    LinearLayout oliStationLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.btnClose)
    TextView btnClose;
    @BindView(R.id.original_voucher1)
    ImageView originalVoucher1;
    @BindView(R.id.original_voucher1_tip)
    SuperTextView originalVoucher1Tip;
    @BindView(R.id.original_voucher1_layout)
    RelativeLayout originalVoucher1Layout;
    @BindView(R.id.receipt_mark_Layout)
    RelativeLayout receiptMarkLayout;
    @BindView(R.id.receipt_mark_tip)
    SuperTextView receiptMarkTip;
    @BindView(R.id.spellWaterMarkChoose)
    TextView spellWaterMarkChoose;
    @BindView(R.id.spellWaterMarkTip)
    TextView spellWaterMarkTip;
    @BindView(R.id.spellWaterMarkLayout)
    LinearLayout spellWaterMarkLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tonnage)
    TextView tonnage;
    @BindView(R.id.tonnageModify)
    TextView tonnageModify;
    @BindView(R.id.btnTonnageConfirm)
    TextView btnTonnageConfirm;
    @BindView(R.id.tonnageNew)
    ClearEditText tonnageNew;
    @BindView(R.id.modifyTonnageLayout)
    LinearLayout modifyTonnageLayout;
    @BindView(R.id.btnTonnageCancel)
    TextView btnTonnageCancel;
    @BindView(R.id.addressApplyLayout)
    LinearLayout addressApplyLayout;
    @BindView(R.id.addressAfterLayout)
    LinearLayout addressAfterLayout;
    @BindView(R.id.btnApplyAddress)
    TextView btnApplyAddress;
    @BindView(R.id.btnApplyAddressModify)
    TextView btnApplyAddressModify;
    @BindView(R.id.modifyAddressTipLayout)
    LinearLayout modifyAddressTipLayout;
    @BindView(R.id.tonnageTip)
    TextView tonnageTip;
    @BindView(R.id.tonnageLayout)
    LinearLayout tonnageLayout;

    /**
     * Set in initViews and released in releaseOnDestroy; the null check there covers a destroy
     * that happens before binding.
     */
    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;
    /**
     * Server-relative path, or several paths joined by the full-width separator '；'. It is
     * prefixed with Model.URL_BASE_IMAGE_PATH only when displayed, and it is sent unchanged as
     * "receipt" in request 2305.
     */
    private String receiptPath = "";
    /**
     * Read once from the address record and only forwarded to the receipt upload screen.
     */
    private String admin_receipt = "";
    private String originalVoucherPath = "";
    /**
     * Coordinates come from the launching Intent and default to 0.0 when absent. They are sent
     * with request 2305 and passed on to the watermark camera screen.
     */
    private double lat;
    private double lon;
    /**
     * Shared by the confirm warning and the map chooser. Each click listener dismisses whatever
     * dialog this field holds when it is clicked, so showing one dialog replaces the other's
     * reference.
     */
    AlertView alertView;
    /**
     * These placeholder objects are replaced in initParameters by Intent extras. Both extras must
     * be present, because initParameters calls getters on them straight away.
     */
    private DispatchData dispatchData = new DispatchData();
    private DispatchAddressData dispatchAddressData = new DispatchAddressData();
    private String dispatchId = "";
    private OliStationData oliStationData = new OliStationData();
    /**
     * The watermark section and its required-photo check apply only when this equals 1; the value
     * is also forwarded to the watermark camera.
     */
    private int photo_type = 0;//拍照水印类型 默认0

    /**
     * Stays 0 until initValues reads it, and 0 turns off every invoice-only rule: the beneficiary
     * lookup, the required photos and the owner fields in 2305.
     */
    private int if_invoice;//数字货单标识 0否 1是
    /**
     * Carrier types 5 and 50 are excluded from the watermark section and from its required-photo
     * check.
     */
    private int carrier_type;
    /**
     * These request codes are passed to startActivityForResult and matched again in
     * onActivityResult.
     */
    private final int TYPE_CAR_HERD = 1001;
    private final int TYPE_RECEIPT = 1002;
    private final int TYPE_BENEFICIARY = 1003;//受益人
    private final int TYPE_ORIGINAL_VOUCHER = 1004;//原始凭证
    private final int TYPE_APPLY_MODIFY_ADDRESS = 1005;//申请修改地址
    /**
     * Only "2" makes btnConfirm open the beneficiary screen and makes request 2305 carry the owner
     * fields. The default holds unless the 2309 reply contains obj.confirm_owner.
     */
    private String confirm_owner = "1";//是否需要跳转受益人界面confirm_owner(0：没有数据审核 1：不需要确认 2：需要确认)
    /**
     * May be null when the extra is missing; StringUtils.isEmpty treats null and "" alike when
     * tvTip is set.
     */
    private String changePriceTip = "";
    /**
     * These three fields are filled from the beneficiary screen's result and sent in 2305 only for
     * invoiced dispatches with confirm_owner "2".
     */
    private String ownerName = "";
    private String ownerPhone = "";
    private String dispatch_owner_state = "";
    /**
     * Reset and refilled from every 2230 reply; sent with 2305 only when greater than 0 and the
     * sync choice is selected.
     */
    private int spell_dispatch_number = 0;
    private String spell_dispatch_id = "";

    @Override
    public void initParameters() {
        // Throws if either extra is missing, because the ids and paths are read right after the
        // casts without a null check.
        mContext = this;
        lon = getIntent().getDoubleExtra("lon", 0.0);
        lat = getIntent().getDoubleExtra("lat", 0.0);
        changePriceTip = getIntent().getStringExtra("changePriceTip");
        dispatchData = (DispatchData) getIntent().getSerializableExtra("dispatchData");
        dispatchAddressData = (DispatchAddressData) getIntent().getSerializableExtra("addressData");
        dispatchId = dispatchData.getId();
        receiptPath = dispatchAddressData.getReceipt();
        admin_receipt = dispatchAddressData.getAdmin_receipt();
        originalVoucherPath = dispatchAddressData.getOriginal_voucher();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_confirm_receipt_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Relies on the views bound in initViews. Request 2309 is sent only for invoiced
        // dispatches, and getDispatchOrder() is called outside the try block, so it must not be
        // null.
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_confirm_receipt));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //开票运单查询受益人确认状态
        if (dispatchData.getDispatchOrder().getIf_invoice() == 1) {
            doRequest(2309);
        }
        // A failure while reading the type flags or loading images is only logged, so the tip,
        // tonnage and input setup below still run.
        try {
            photo_type = dispatchData.getPhoto_type();//拍照水印类型
            if_invoice = dispatchData.getDispatchOrder().getIf_invoice();//数字货单标识 0否 1是 显示水印照片
            carrier_type = dispatchData.getDispatchOrder().getCarrier_type();//是否环保车 特种车
            //非环保车、非特种车 且拍照类型为1时显示卸货水印
            if (if_invoice == 1 && !(carrier_type == 5 || carrier_type == 50) && photo_type == 1) {
                receiptMarkLayout.setVisibility(View.VISIBLE);
            } else {
                receiptMarkLayout.setVisibility(View.GONE);
            }
            refreshAddressImage();
        } catch (Exception e) {
            BLogUtils.e(TAG, "exception=" + e.getMessage());
        }
        tvTip.getPaint().setFakeBoldText(true);
        // An empty or null tip hides the row instead of showing blank bold text.
        tvTip.setText(!StringUtils.isEmpty(changePriceTip) ? changePriceTip : "");
        tvTip.setVisibility(StringUtils.isEmpty(changePriceTip) ? View.GONE : View.VISIBLE);
        tonnage.setText(dispatchData.getDispatched_weight()+"吨");
        // The tonnage row, and so the tonnage edit, is offered only when dgList has exactly one
        // entry; a null list would throw here.
        tonnageLayout.setVisibility(dispatchData.getDgList().size()==1?View.VISIBLE:View.GONE);
        // Limits the new-tonnage input to three decimal places before it is parsed in
        // btnTonnageConfirm and sent in 23041.
        setNumDigit(tonnageNew, 3);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including each return from a child screen, so the address-change
        // and spell information is re-queried each time the screen becomes visible.
        doRequest(2230);
    }

    /**
     * 控制EditText输入内容的小数点后的位数
     *
     * @param editText
     * @param digit
     */
    public void setNumDigit(final EditText editText, final int digit) {
        // Each setText inside onTextChanged fires this watcher again with the corrected text, and
        // that text then passes all three rules.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Example with digit 3: for "12.3456" the dot is at index 2 and 7-1-2 = 4 > 3,
                    // so the text is cut to index 6, giving "12.345", with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > digit) {
                        // s is reassigned so the two rules below test the truncated text, not the
                        // original.
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + (digit + 1));
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this only matches an input that is
                // exactly "."; that input becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // A leading zero may only be followed by a dot. For example, "05" is reduced to
                // "0", so further digits are refused until "." is typed.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Called from initValues and after photo results. The view null checks let it run safely at
     * either time, and the try block makes any failure only a log entry.
     */
    private void refreshAddressImage() {
        try {
            if (dispatchAddressData != null) {
                // The three watermark images load whenever their paths are non-empty. An empty
                // path leaves the view unchanged, because glideView does nothing for it.
                if (receiptMark != null) {
                    glideView(receiptMark, dispatchAddressData.getReceipt_mark(), AppBranchUtil.getDefaultDrawable());
                }
                if (receiptMarkOne != null) {
                    glideView(receiptMarkOne, dispatchAddressData.getReceipt_mark_one(), AppBranchUtil.getDefaultDrawable());
                }
                if (receiptMarkTwo != null) {
                    glideView(receiptMarkTwo, dispatchAddressData.getReceipt_mark_two(), AppBranchUtil.getDefaultDrawable());
                }

                // The same voucher path feeds both voucher image views, so either layout shows the
                // current voucher.
                if (originalVoucher != null && !StringUtils.isEmpty(originalVoucherPath)) {
                    glideView(originalVoucher, originalVoucherPath, AppBranchUtil.getDefaultDrawable());
                }
                if (originalVoucher1 != null && !StringUtils.isEmpty(originalVoucherPath)) {
                    glideView(originalVoucher1, originalVoucherPath, AppBranchUtil.getDefaultDrawable());
                }
            }
            if (receiptSize != null) {
                int count = 0;
                if (!StringUtils.isEmpty(receiptPath)) {
                    BLogUtils.e(TAG, "receiptPath=" + receiptPath);
                    // Example: "a；b；c" gives 3. "a" without the separator gives 1. "a；" also gives
                    // 1, because String.split drops trailing empty strings.
                    if (receiptPath.contains("；")) {
                        String[] receiptArray = receiptPath.split("；");
                        count = receiptArray.length;
                    } else {
                        count = 1;
                    }
                }
                receiptSize.setText("已上传" + count + "张");
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshAddressImage exception=" + e.getMessage());
        }
    }

    /**
     * Loads the image from the server base path plus the relative path, with 5-pixel rounded
     * corners and a center crop. The error drawable appears only when the load fails, and an empty
     * path skips the load entirely.
     */
    private void glideView(final ImageView imageView, final String imagePath, int errorDrawable) {
        if (!StringUtils.isEmpty(imagePath)) {
            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH + imagePath)
                    .transform(new RoundedCorners(5))
                    .centerCrop()
                    .error(errorDrawable)
                    .into(imageView);
        }
    }

    /**
     * 生成用于日志输出的请求参数，不包含token
     */
    private String toLogJson(HashMap map) {
        // Copies the map so that removing the token affects only the logged JSON and not the body
        // that is sent. The copy is shallow, but the values here are strings and numbers.
        HashMap logMap = new HashMap<>(map);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    @Override
    public void doRequest(int requests, Object... objects) {
        HashMap headMap = new HashMap<>();
        HashMap bodyMap = new HashMap<>();
        ArrayList partList = new ArrayList<>();//上传文件列表
        switch (requests) {
            // There is no progress dialog and no duplicate guard here, since this runs silently on
            // every onStart and after an address application.
            case 2230://查询卸货地址修改及拼车信息
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));//用户的唯一标识Token
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));//设备id //获取手机设备deviceId
                bodyMap.put("dispatch_id", "" + dispatchId);
                bodyMap.put("type", 2);
                bodyMap.put("endGroupMark", "" + dispatchAddressData.getEnd_group_mark());//分组标志
                String addressIfCanJson = toLogJson(bodyMap);
                BLogUtils.e(TAG, "addressIfCanJson=" + addressIfCanJson);
                OkHttpUtils okHttpAddressIfCan = new OkHttpUtils();
                //发起请求
                okHttpAddressIfCan.postFormContext(requests + "",
                        "https://www.freight.example/api/dispatch/queryIfPicInDispatchAddress.htm",
                        bodyMap, partList, requests, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2309:
                // A repeat within the throttle window returns before anything is sent, so
                // confirm_owner simply keeps its current value.
                if (DataReqInterceptUtils.isFastDoubleRequest(requests)) {
                    return;
                }
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));//用户的唯一标识Token
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));//设备id //获取手机设备deviceId
                bodyMap.put("yywl_type", "logistics");//平台code
                bodyMap.put("yywl_source", "android");//平台来源，区分安卓、ios、web
                bodyMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));//APP当前版本
                bodyMap.put("carrier_company_id", "" + dispatchData.getDispatchOrder().getCarrier_company_id());//承运企业ID
                bodyMap.put("shipping_id", "" + dispatchData.getDispatchOrder().getShipping_id());
                bodyMap.put("conveyance_id", "" + dispatchData.getConveyance_id());//承运工具标识
                bodyMap.put("shipper_company_id", "" + dispatchData.getDispatchOrder().getShipper_company_id());//托运企业ID
                // operator_type is fixed to confirm_arrive for this lookup; the reply is read only
                // for obj.confirm_owner.
                bodyMap.put("operator_type", "confirm_arrive");
                bodyMap.put("oms_dispatch_id", dispatchData.getId());//调度单ID

                String getBeneficiaryJson = toLogJson(bodyMap);
                BLogUtils.e(TAG, "getBeneficiaryJson=" + getBeneficiaryJson);
                OkHttpUtils okHttpGetBeneficiary = new OkHttpUtils();
                //发起请求
                okHttpGetBeneficiary.postFormContext(requests + "",
                        "https://www.freight.example/api/select/getBeneficiary.htm",
                        bodyMap, partList, requests, httpCallBack, mContext, (Activity) mContext);

                break;
            case 2305:
                // The double-click guard comes before showDialog, so a throttled call leaves no
                // spinner behind. The spinner is dismissed in the 2305 success branch or in
                // onError.
                if (ButtonUtils.isFastDoubleClick(2305)) {
                    return;
                }
                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));//用户的唯一标识Token
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));//设备id //获取手机设备deviceId
                bodyMap.put("lat", "" + lat);
                bodyMap.put("lon", "" + lon);
                bodyMap.put("dispatchId", dispatchData.getId());
                bodyMap.put("endGroupMark", dispatchAddressData.getEnd_group_mark());

                // The owner fields come from the beneficiary screen's result, so they are only
                // sent on the path that went through that screen.
                if (if_invoice == 1) {
                    if ("2".equals(confirm_owner)) {
                        bodyMap.put("dispatch_owner_state", "" + dispatch_owner_state);
                        bodyMap.put("dispatch_owner_name", ownerName);
                        bodyMap.put("dispatch_owner_phone", ownerPhone);
                    }
                }

                // The selection check matters because toRefreshWaterMarkTip clears the choice
                // whenever the prompt is hidden, and the user can also untick it.
                if (spell_dispatch_number > 0 && spellWaterMarkChoose.isSelected()) {
                    bodyMap.put("spell_dispatch_number", spell_dispatch_number);
                    bodyMap.put("spell_dispatch_id", spell_dispatch_id);
                }

                bodyMap.put("is_complete_mult", 1);//是否进入多次交易逻辑字段 是：传1
                bodyMap.put("receipt", receiptPath);//回执单图片集合
                // This default is overwritten in both branches below; source type 4 switches to
                // the confirmDelivery endpoint and adds the container and discharge_state fields.
                String url = "https://www.freight.example/api/dispatch/deliver.htm";
                if (dispatchData.getSource_type() == 4) {
                    bodyMap.put("container", 1);
                    bodyMap.put("discharge_state", 4);
                    url = "https://www.freight.example/api/dispatch/confirmDelivery.htm";
                } else {
                    url = "https://www.freight.example/api/dispatch/deliver.htm";
                }
                String receiptJson = toLogJson(bodyMap);
                BLogUtils.e(TAG, "confirmReceiptJson=" + receiptJson);
                OkHttpUtils okHttpReceipt = new OkHttpUtils();
                //发起请求
                okHttpReceipt.postFormContext(requests + "", url,
                        bodyMap, partList, requests, httpCallBack, mContext, (Activity) mContext);
                break;

            case 2327:
                // There is no duplicate guard; btnConfirm is throttled before it gets here, and
                // the beneficiary result path calls this once per result.
                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));//用户的唯一标识Token
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));//设备id //获取手机设备deviceId
                bodyMap.put("dispatch_id", dispatchData.getId());
                bodyMap.put("dispatch_serial_number", dispatchData.getSerial_number());
                String getCarEndPassJson = toLogJson(bodyMap);
                BLogUtils.e(TAG, "getCarEndPassJson=" + getCarEndPassJson);
                OkHttpUtils okHttpCarHerd = new OkHttpUtils();
                //发起请求
                okHttpCarHerd.postFormContext(requests + "",
                        "https://www.freight.example/api/newDispatch/getCarEndPassby.htm",
                        bodyMap, partList, requests, httpCallBack, mContext, (Activity) mContext);
                break;
            case 23041:
                if (DataReqInterceptUtils.isFastDoubleRequest(requests)) {
                    return;
                }
                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));//用户的唯一标识Token
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));//设备id //获取手机设备deviceId
                bodyMap.put("yywl_type", "logistics");//平台code
                bodyMap.put("yywl_source", "android");//平台来源，区分安卓、ios、web
                bodyMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));//APP当前版本
                bodyMap.put("dispatchId", dispatchData.getId());
                // Sends the raw input text, which btnTonnageConfirm has already checked to be
                // non-empty and in the range above 0 up to 300.
                bodyMap.put("dispatched_weight", tonnageNew.getText().toString());

                String modifyTonnageJson = toLogJson(bodyMap);
                BLogUtils.e(TAG, "modifyTonnageJson=" + modifyTonnageJson);
                OkHttpUtils okHttpModifyTonnage = new OkHttpUtils();
                //发起请求
                okHttpModifyTonnage.postFormContext(requests + "",
                        "https://www.freight.example/api/dispatch/setDispatch.htm",
                        bodyMap, partList, requests, httpCallBack, mContext, (Activity) mContext);

                break;

            default:
                break;
        }
    }

    /**
     * ColorPhrase colors the text inside each pair of braces with color and the rest with color1.
     * When the text contains an empty "{}" pair, the last two characters are replaced by a braced
     * placeholder, which assumes the pair sits at the very end; for example, "状态{}" becomes
     * "状态{暂无}".
     */
    public CharSequence colorPharse(String pharseStr, int color, int color1) {
        if (pharseStr.contains("{}")) {
            String replaceStr = pharseStr.substring(0, pharseStr.length() - 2) + "{暂无}";
            return ColorPhrase.from(replaceStr).withSeparator("{}").innerColor(color).outerColor(color1).format();
        } else {
            return ColorPhrase.from(pharseStr).withSeparator("{}").innerColor(color).outerColor(color1).format();
        }
    }

    /**
     * These are ARGB values with full alpha; the red and black ones color the spell prompt.
     */
    int colorBlack = 0xff333333;
    int colorGray = 0xff999999;
    int colorRed = 0xffe16366;

    /**
     * The count is forced to 0 when the watermark section is hidden, so the sync prompt never
     * appears without the watermark photos. A shown prompt starts selected, and a hidden one
     * clears the selection so that 2305 omits the spell fields.
     */
    private void toRefreshWaterMarkTip(int spell_dispatch_number) {
        if (receiptMarkLayout.getVisibility() != View.VISIBLE) {
            spell_dispatch_number = 0;
        }
        if (spell_dispatch_number > 0) {
            // This text has no empty "{}", so colorPharse keeps it as it is and colors only the
            // braced count in red.
            spellWaterMarkTip.setText(colorPharse("提示：您{另有" + spell_dispatch_number + "单}拼车运输单据，" +
                    "是否将【卸货车头照片】同步至拼车单据中？", colorRed, colorBlack));
            spellWaterMarkChoose.setSelected(true);
            spellWaterMarkLayout.setVisibility(View.VISIBLE);
        } else {
            spellWaterMarkTip.setText("");
            spellWaterMarkChoose.setSelected(false);
            spellWaterMarkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示卸货提醒提示框
     */
    private void showConfirmAlert() {
        // The dialog appears when request 2327 reports the vehicle did not pass the unload place.
        // Position 1 (confirm) still submits 2305, and position 0 only closes the dialog.
        alertView = new AlertView("温馨提示", "车辆未在卸货地卸货，请确认\n是否已真实送达，如有疑问请\n联系平台管理员。",
                null, new String[]{"取消", "确认"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                //  0 左边点击   1  右边点击
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    doRequest(2305);
                }
            }
        });
        alertView.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session timing go to MobclickAgent. onPause ends both and also hides any
        // pending progress dialog, so a spinner is not left behind when the screen is covered.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        disDialog();
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Created during field initialization, so it exists before any lifecycle method calls
     * doRequest. Every request and the error handler share this one instance.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requests, String json) {
            switch (requests) {
                case 2230://查询卸货地址修改及拼车信息
                    BLogUtils.e(TAG, "addressIfCanSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int state = jsonObject.getInt("state");
                        // The previous shown and selected state is captured before the reset, so a
                        // re-query on each onStart does not undo a user who unticked the sync
                        // choice.
                        boolean spellWasShown = spellWaterMarkLayout.getVisibility() == View.VISIBLE;
                        boolean spellWasSelected = spellWaterMarkChoose.isSelected();
                        // Everything is reset first, so a non-200 reply leaves the address tip and
                        // the sync prompt hidden. A reply without "state" throws before this point
                        // and leaves the screen as it was.
                        modifyAddressTipLayout.setVisibility(View.GONE);
                        spell_dispatch_number = 0;
                        spell_dispatch_id = "";
                        toRefreshWaterMarkTip(spell_dispatch_number);
                        if (state == 200) {
                            JSONObject jsonData = jsonObject.getJSONObject("datas");
                            int if_show = jsonData.getInt("if_show");
                            if (if_show == 1) {// "if_show": 1
                                String totalAddressPath = "";
                                String applyAddressPath = "";
                                if (jsonData.has("total_address") && !jsonData.isNull("total_address")) {
                                    totalAddressPath = jsonData.getString("total_address");
                                }
                                if (jsonData.has("apply_total_address") && !jsonData.isNull("apply_total_address")) {
                                    applyAddressPath = jsonData.getString("apply_total_address");
                                }
                                addressBefore.setText(""+totalAddressPath);
                                addressAfter.setText(""+applyAddressPath);
                                // With no applied address yet, the apply button is shown. Once an
                                // application exists, the new address row with its modify button
                                // replaces it.
                                addressApplyLayout.setVisibility(StringUtils.isEmpty(applyAddressPath)?View.VISIBLE:View.GONE);
                                addressAfterLayout.setVisibility(StringUtils.isEmpty(applyAddressPath)?View.GONE:View.VISIBLE);
                                modifyAddressTipLayout.setVisibility(View.VISIBLE);
                            } else {
                                modifyAddressTipLayout.setVisibility(View.GONE);
                            }
                            if (jsonData.has("spell_dispatch_number") && !jsonData.isNull("spell_dispatch_number")) {
                                spell_dispatch_number = jsonData.getInt("spell_dispatch_number");
                            }
                            if (jsonData.has("spell_dispatch_id") && !jsonData.isNull("spell_dispatch_id")) {
                                spell_dispatch_id = jsonData.getString("spell_dispatch_id");
                            }
                            toRefreshWaterMarkTip(spell_dispatch_number);
                            // The user's earlier choice is restored only when the prompt was
                            // visible before and is visible again; a newly appearing prompt keeps
                            // the default selected state.
                            if (spellWasShown && spellWaterMarkLayout.getVisibility() == View.VISIBLE) {
                                spellWaterMarkChoose.setSelected(spellWasSelected);
                            }
                        } else {
                            modifyAddressTipLayout.setVisibility(View.GONE);
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "addressIfCan exception=" + e.getMessage());
                    }
                    break;
                // No case in doRequest sends 1202. Apart from postFormContext, this callback
                // leaves the class only through UserLoginUtil.dealWithError in onError.
                case 1202://登录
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
                case 2309:
                    disDialog();
                    BLogUtils.e(TAG, "getBeneficiarySuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            if(jsonObject.has("obj") && !jsonObject.isNull("obj")){
                                JSONObject jsonObj = jsonObject.getJSONObject("obj");
                                // When the reply has no obj or no confirm_owner, the default "1"
                                // stays and btnConfirm skips the beneficiary screen.
                                if(jsonObj.has("confirm_owner")){
                                    confirm_owner = jsonObj.getString("confirm_owner");
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getBeneficiaryException=" + e.getMessage());
                    }
                    break;
                case 2305:
                    disDialog();
                    BLogUtils.e(TAG, "confirmReceiptSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            if (jsonObject.has("datas") && !jsonObject.isNull("datas")) {
                                JSONObject jsonData = jsonObject.getJSONObject("datas");
                                // When a station comes back, the screen stays open to show it, and
                                // the user leaves through btnClose. Otherwise it finishes right
                                // away; both exits set result code 200.
                                if (jsonData.has("oilStation") && !jsonData.isNull("oilStation")) {
                                    oliStationData = JsonUtil.jsonToBean(jsonData.getJSONObject("oilStation").toString(), OliStationData.class);
                                    oliStationLayout.setVisibility(View.VISIBLE);
                                    oliStationName.setText("" + oliStationData.getStation_name());
                                    oliStationAddress.setText("" + oliStationData.getAddress());
                                    oliInfoTipLayout.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                                    mIntent = new Intent();
                                    setResult(200, mIntent);
                                    finish();
                                }
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                                mIntent = new Intent();
                                setResult(200, mIntent);
                                finish();
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "confirmReceipt exception=" + e.getMessage());
                    }
                    break;
                case 2327:
                    disDialog();
                    BLogUtils.e(TAG, "getCarEndPassSuccess = " + json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Any state other than 200 shows the warning dialog, which can still
                        // submit 2305. A state of 200 submits 2305 directly. Unparseable JSON only
                        // prints the stack trace and sends nothing.
                        if (jsonObject.getInt("state") != 200) {
                            showConfirmAlert();
                        } else {
                            doRequest(2305);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 23041:
                    disDialog();
                    BLogUtils.e(TAG, "modifyTonnageSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // Only after the server accepts the change does the display take the
                            // new value and the edit panel close; code 12061 is posted on EventBus
                            // for any subscriber to refresh.
                            tonnage.setText(""+tonnageNew.getText().toString());
                            modifyTonnageLayout.setVisibility(View.GONE);
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                            //刷新运单列表对应item
                            EventBus.getDefault().post(new MessageEvent(12061));
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requests, String type, int code) {
            super.onError(requests, type, code);
            // Every failed request dismisses the spinner, then hands its request code and this
            // same callback to UserLoginUtil.dealWithError.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (type == null ? "" : type.toString()) + ",requestCode=" + requests + "errorCode," + code);
            UserLoginUtil.dealWithError((Activity) mContext,mContext, requests, type, code, httpCallBack);
        }
    };

    @OnClick({R.id.original_voucher, R.id.receipt_tip,R.id.receipt,
            R.id.btnConfirm, R.id.receipt_mark_tip, R.id.oliUseTipLayout, R.id.original_voucher_tip,
            R.id.oliStationGo, R.id.btnClose, R.id.original_voucher1,
            R.id.original_voucher1_tip, R.id.receipt_mark_group, R.id.spellWaterMarkChoose,
            R.id.btnApplyAddress,R.id.btnApplyAddressModify,R.id.btnTonnageConfirm,
            R.id.btnTonnageCancel,R.id.tonnageModify,R.id.oliInfoTipLayout})
    public void onViewClicked(View view) {
        // One handler serves every id in the annotation. The photo views open a viewer when a path
        // exists and start an upload otherwise.
        switch (view.getId()) {
            case R.id.receipt_mark_group://卸货水印
            case R.id.receipt_mark_tip:
                // Result code TYPE_CAR_HERD brings back the updated address record with the new
                // watermark paths, which onActivityResult then renders.
                mIntent = new Intent(mContext, TakePhotoWaterMarkActivity.class);
                mIntent.putExtra("dispatchId", dispatchData.getId());
                mIntent.putExtra("photo_type", photo_type);
                mIntent.putExtra("fromPage", "unload");//来源页面 卸货:unload
                mIntent.putExtra("lat", lat);
                mIntent.putExtra("lon", lon);
                mIntent.putExtra("groupMark", dispatchAddressData.getEnd_group_mark());
                startActivityForResult(mIntent, TYPE_CAR_HERD);
                break;
            case R.id.original_voucher_tip:
            case R.id.original_voucher1_tip:
                upLoadOriginalVoucher();
                break;

            case R.id.receipt_tip:
                upLoadReceipt();
                break;

            case R.id.receipt:
                if (!StringUtils.isEmpty(receiptPath)) {
                    mIntent = new Intent(mContext, PhotoShowActivity.class);
                    mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + receiptPath);
                    mIntent.putExtra("title", "回执单");
                    mIntent.putExtra("isLocal", false);
                    startActivity(mIntent);
                } else {
                    upLoadReceipt();
                }
                break;
            case R.id.oliUseTipLayout:
                oliUseTip.setVisibility(oliUseTip.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.oliStationGo:
                if (ButtonUtils.isFastDoubleClick(R.id.pound_tip)) {
                    return;
                }
                // Uses the station stored from the last 2305 reply; the button sits in
                // oliStationLayout, which is only made visible once that station is set.
                showMapDialog(oliStationData.getLat(), oliStationData.getLon(), oliStationData.getAddress());
                break;
            case R.id.btnConfirm://是否进入受益人确认界面
                if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm)) {
                    return;
                }
                //数字货单运输、车回执单必传
                if (if_invoice == 1 && StringUtils.isEmpty(receiptPath)) {
                    ToastUtils.show(mContext, "请拍摄回执单", 1000);
                    return;
                }
                //数字货单运输、卸货水印 类型非特种车、非环保车，拍照必传
                if (if_invoice == 1 && !(carrier_type == 5 || carrier_type == 50) &&
                        photo_type == 1 && StringUtils.isEmpty(dispatchAddressData.getReceipt_mark()) &&
                        StringUtils.isEmpty(dispatchAddressData.getReceipt_mark_one()) &&
                        StringUtils.isEmpty(dispatchAddressData.getReceipt_mark_two())) {
                    ToastUtils.show(mContext, "请拍摄卸货水印", 1000);
                    return;
                }

                if (if_invoice == 1) {
                    // In this case the beneficiary screen comes first; its result 200 sends 2327
                    // from onActivityResult, so this handler must return here instead of falling
                    // through.
                    if ("2".equals(confirm_owner)) {
                        mIntent = new Intent(mContext, BenefitConfirmActivity.class);
                        mIntent.putExtra("dispatchData",dispatchData);
                        mIntent.putExtra("ownerName", dispatchData.getOwner_name());
                        mIntent.putExtra("ownerPhone", dispatchData.getOwner_phone());
                        mIntent.putExtra("dispatch_owner_name", "" + dispatchData.getDispatch_owner_name());
                        mIntent.putExtra("dispatch_owner_phone", "" + dispatchData.getDispatch_owner_phone());
                        mIntent.putExtra("from", "dispatch");
                        mIntent.putExtra("changePriceTip", changePriceTip);
                        startActivityForResult(mIntent, TYPE_BENEFICIARY);
                        return;
                    }
                }

                //校验车辆是否到达卸货地
                doRequest(2327);

                break;
            case R.id.btnClose:
                // Finishing with result 200 matches the 2305 success paths, so the caller sees the
                // same result whichever way the screen closes.
                oliInfoTipLayout.setVisibility(View.GONE);
                mIntent = new Intent();
                setResult(200, mIntent);
                finish();
                break;
            case R.id.original_voucher:
            case R.id.original_voucher1:
                if (!StringUtils.isEmpty(originalVoucherPath)) {
                    mIntent = new Intent(mContext, PhotoShowActivity.class);
                    mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + originalVoucherPath);
                    mIntent.putExtra("title", "原始凭证");
                    mIntent.putExtra("isLocal", false);
                    startActivity(mIntent);
                } else {
                    upLoadOriginalVoucher();
                }
                break;
            case R.id.spellWaterMarkChoose:
                if (spellWaterMarkChoose.isSelected()) {
                    spellWaterMarkChoose.setSelected(false);
                } else {
                    spellWaterMarkChoose.setSelected(true);
                }
                break;

            case R.id.btnApplyAddress:
            case R.id.btnApplyAddressModify:
                // Both buttons share one throttle key, so a quick tap on either blocks the other
                // as well.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnApplyAddress)) {
                    return;
                }
                mIntent = new Intent(mContext, ApplyModifyAddressActivity.class);
                mIntent.putExtra("dispatch_id", dispatchData.getId());
                startActivityForResult(mIntent, TYPE_APPLY_MODIFY_ADDRESS);
                break;

            case R.id.tonnageModify:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tonnageModify)) {
                    return;
                }
                // The input is cleared each time the panel opens, so an old value is never
                // resubmitted.
                tonnageNew.setText("");
                modifyTonnageLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btnTonnageConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnTonnageConfirm)) {
                    return;
                }
                if (StringUtils.isEmpty(tonnageNew.getText().toString())) {
                    ToastUtils.show(mContext, "请输入装货吨位", 1000);
                    return;
                }
                // Example: "0" and "300.5" are rejected, while "300" and "0.001" pass. An input
                // that is not a number would make parseFloat throw here.
                if (Float.parseFloat(tonnageNew.getText().toString()) <= 0) {
                    ToastUtils.show(mContext, "装货吨数不能0吨", 1000);
                    return;
                }
                if (Float.parseFloat(tonnageNew.getText().toString()) > 300) {
                    ToastUtils.show(mContext, "装货吨数不能大于300吨", 1000);
                    return;
                }
                doRequest(23041);
                break;
            case R.id.btnTonnageCancel:
                modifyTonnageLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * 上传回执单
     */
    private void upLoadReceipt() {
        // The upload screen gets the current paths and returns one "photoPath" string, which
        // replaces receiptPath as a whole in onActivityResult.
        mIntent = new Intent(mContext, UploadOtherPicActivity.class);
        mIntent.putExtra("photoUrl", receiptPath);
        mIntent.putExtra("admin_receipt", admin_receipt);
        mIntent.putExtra("type", "receipt");
        mIntent.putExtra("isEnable", true);
        startActivityForResult(mIntent, TYPE_RECEIPT);
    }

    /**
     * 上传原始凭证
     */
    private void upLoadOriginalVoucher() {
        // The screen is passed the current address record and the dispatch id along with the
        // existing voucher path; its returned "photoPath" replaces originalVoucherPath.
        mIntent = new Intent(mContext, TakePhotoActivity.class);
        mIntent.putExtra("photoPath", originalVoucherPath);
        mIntent.putExtra("requestCode", 1330);
        mIntent.putExtra("locationAddress", "");
        mIntent.putExtra("currentAddress", dispatchAddressData);
        mIntent.putExtra("dispatchId", "" + dispatchData.getId());
        startActivityForResult(mIntent, TYPE_ORIGINAL_VOUCHER);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch needs resultCode 200 and assumes data is non-null when it arrives with that
        // code.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TYPE_RECEIPT && resultCode == 200) {
            receiptPath = data.getStringExtra("photoPath");
            refreshAddressImage();
        }
        if (requestCode == TYPE_ORIGINAL_VOUCHER && resultCode == 200) {
            originalVoucherPath = data.getStringExtra("photoPath");
            refreshAddressImage();
        }
        if (requestCode == TYPE_CAR_HERD && resultCode == 200) {
            // The address record is replaced only when the watermark screen actually returned one,
            // which keeps the end group mark used by 2230 and 2305 valid.
            DispatchAddressData addressData = (DispatchAddressData) data.getSerializableExtra("currentAddress");
            if (addressData != null) {
                dispatchAddressData = addressData;
                refreshAddressImage();
            }
        }
        if (requestCode == TYPE_APPLY_MODIFY_ADDRESS && resultCode == 200) {
            // Requests the address and spell information again, so the new application shows at
            // once.
            doRequest(2230);
        }
        if ((requestCode == TYPE_BENEFICIARY) && resultCode == 200) {
            ownerName = data.getStringExtra("ownerName");
            ownerPhone = data.getStringExtra("ownerPhone");
            // When the screen omits this extra, the previous state is kept; the confirm flow then
            // continues with 2327.
            if (data.hasExtra("dispatch_owner_state")) {
                dispatch_owner_state = data.getStringExtra("dispatch_owner_state");
            }
            doRequest(2327);
        }
    }

    /**
     * LatLonPoint takes latitude first. Position -1 is cancel, and positions 0 and 1 hand the
     * point and address to MapUtil.invokingGD and MapUtil.invokingBD.
     */
    public void showMapDialog(final double latitude, final double longitude, final String address) {
        final LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        alertView = new AlertView("选择地图查看路线详情",
                null, "取消", null,
                new String[]{"高德地图", "百度地图"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1://点击取消
                        alertView.dismissImmediately();
                        break;
                    case 0://点击高德地图
                        alertView.dismissImmediately();
                        MapUtil.invokingGD(mContext, latLonPoint, address);
                        break;
                    case 1://点击百度地图
                        alertView.dismissImmediately();
                        MapUtil.invokingBD(mContext, latLonPoint, address);
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Shown by 2305, 2327 and 23041 and hidden by their success branches, by onError or by
     * onPause.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Replies can arrive after the screen is destroyed; in that case the method returns
        // without touching the dialog.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

}
