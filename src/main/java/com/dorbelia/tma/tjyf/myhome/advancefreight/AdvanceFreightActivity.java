/*
 * Runs the screen where a driver applies for prepaid freight on one dispatch order, identified by
 * the dispatch_id intent extra. On open it loads the application details (request 2054), fills the
 * photo slots, the available amount and the quick-amount tags, and starts continuous location
 * updates whose coordinates are later sent with the goods photo. Photo slots open camera screens
 * whose results return through onActivityResult, which uploads or refreshes via doRequest. Every
 * response lands in the shared httpCallBack switch, keyed by the same request id. Applying takes
 * two steps: the apply button validates the amount, photos and agreement tick and opens a
 * confirmation layer, whose confirm button sends request 2053; success switches to the success
 * layer.
 */
package com.dorbelia.tma.tjyf.myhome.advancefreight;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.TakePhotoWaterMarkActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预付运费申请界面
 */
public class AdvanceFreightActivity extends BaseActivity implements AMapLocationListener {
    /**
     * Used both as the log tag and as the page name passed to MobclickAgent in onResume and
     * onPause.
     */
    private String TAG = "AdvanceFreightActivity";
    private Context mContext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btnNoviceHelp)
    TextView btnNoviceHelp; //申请新手帮助
    @BindView(R.id.advanceMoney)
    ClearEditText advanceMoney; //申请预付金额
    @BindView(R.id.btnApplyAll)
    TextView btnApplyAll; //申请全部
    @BindView(R.id.tip_one)
    TextView tipOne;
    @BindView(R.id.tip_two)
    TextView tipTwo;
    @BindView(R.id.carHeadPhoto)
    ImageView carHeadPhoto;
    @BindView(R.id.tip_three)
    TextView tipThree;
    @BindView(R.id.loadEvidencePhoto)
    ImageView loadEvidencePhoto;  //装货凭证照片
    @BindView(R.id.loadGoodsPhoto)
    ImageView loadGoodsPhoto; //车+货合照
    @BindView(R.id.advanceMoneyTotal)
    TextView advanceMoneyTotal; //可申请运费总额
    @BindView(R.id.recycleMoney)
    TagFlowLayout recycleMoney; //快捷金额
    /**
     * The selected state of this view is the agreement tick; onClick toggles it, and it must be
     * selected before the confirmation layer opens.
     */
    @BindView(R.id.isCheck)
    TextView isCheck; //是否勾选
    @BindView(R.id.checkAgreement)
    TextView checkAgreement;
    @BindView(R.id.btnApplyAdvance)
    TextView btnApplyAdvance;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Loading car-head photo path, taken from pound_list_mark in refreshView and on request 2055;
     * the apply button refuses to go on while it is empty.
     */
    private String carHeadPhotoPath = "";
    /**
     * Unloading car-head photo path taken from receipt_mark; the apply button requires it only
     * when dispatch_state is 3 or more.
     */
    private String carHeadPhotoPathOne = "";
    /**
     * Set from the server on first load and from the camera screen on request code 1332, then sent
     * as path in request 2302.
     */
    private String loadEvidencePhotoPath = "";
    /**
     * After request 2328 succeeds this holds the watermarked path returned by the server, which is
     * what request 2053 sends as car_cargo_pic.
     */
    private String loadGoodsPhotoPath = "";
    /**
     * Backs the quick-amount tags; toCheckMoneyList replaces it and the tag click listener reads
     * it by position, so the list and the adapter must be rebuilt together.
     */
    private ArrayList<AdvanceMoneyData> moneyList = new ArrayList<>();
    /**
     * Starts empty so validation in onClick can read it before request 2054 returns; each
     * successful 2054 or 2055 response replaces it as a whole.
     */
    private AdvanceInfoData advanceInfoData = new AdvanceInfoData();
    private String dispatch_id = ""; //派车单id
    /**
     * Starts true and is cleared only by a location error with code 12 in onLocationChanged; while
     * false, getPermission returns false even when both location permissions are granted.
     */
    private boolean isLocationObtain = true;


    @Override
    public void initParameters() {
        mContext = this;
        // This id goes into requests 2054, 2055, 2053 and 2302 and is forwarded to the watermark
        // camera screen.
        dispatch_id = getIntent().getStringExtra("dispatch_id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_advance_freight_layout);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_advance_freight));
        toolbarTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setStatusBarDrawable(R.drawable.icon_bar_bg);
        toolbar.setBackground(mContext.getResources().getDrawable(R.drawable.icon_tabbar_bg));
        // Sets up the tag layout over the still-empty moneyList; toCheckMoneyList rebuilds it once
        // the details arrive.
        initRecycleMoney();
        // The details request drives refreshView through httpCallBack; a non-200 state shows the
        // message in a tip that closes the screen.
        doRequest(2054);
        setNumDigit(advanceMoney, 2); //限制小数点位数
        // Location starts when the screen opens, so lon and lat are usually set by the time the
        // user reaches the goods photo, which won't open while either is 0.0.
        initLocation();
    }

    @Override
    public void doRequest(int reqId, Object... params) {
        String urlPrefix = "";
        HashMap<String, Object> dataMap = new HashMap<>();
        ArrayList fileList = new ArrayList<>();
        switch (reqId) {
            case 2054: //申请预付详情
            // 2054 and 2055 send identical parameters; only the callback treats them differently,
            // with 2055 refreshing just the car-head photo.
            case 2055: //车头照完成后刷新
                showDialog();
                dataMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                dataMap.put("deviceId", CommonUtils.getUUID(mContext));
                dataMap.put("dispatch_id", "" + dispatch_id);
                dataMap.put("yywl_type", "logistics");
                dataMap.put("yywl_source", "android");
                dataMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                urlPrefix = "https://www.freight-app.example/api/prepaidFreightRecord/queryApplyPrepaidFreightInfo.htm";
                String json = toLogJson(dataMap);
                BLogUtils.e(TAG, "applyPrepaidFreightInfoJson=" + json);
                new OkHttpUtils().postFormContext(reqId + "", urlPrefix, dataMap, fileList, reqId, httpCallBack, mContext, this);
                break;
            case 2053: //申请预付
                showDialog();
                dataMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                dataMap.put("deviceId", CommonUtils.getUUID(mContext));
                dataMap.put("dispatch_id", "" + dispatch_id);
                dataMap.put("car_cargo_pic", loadGoodsPhotoPath);
                // The amount goes out as the typed text; onClick has already checked that it lies
                // between the lower bound and the available amount.
                dataMap.put("prepaid_freight", advanceMoney.getText().toString());
                // The ratio comes from the last detail response, so this request relies on 2054
                // having succeeded.
                dataMap.put("prepaid_freight_rule_ratio", advanceInfoData.getPrepaid_freight_rule_ratio());
                dataMap.put("yywl_type", "logistics");
                dataMap.put("yywl_source", "android");
                dataMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                urlPrefix = "https://www.freight-app.example/api/prepaidFreightRecord/applyPrepaidFreight.htm";
                String json1 = toLogJson(dataMap);
                BLogUtils.e(TAG, "advanceApplyJson=" + json1);
                new OkHttpUtils().postFormContext(reqId + "", urlPrefix, dataMap, fileList, reqId, httpCallBack, mContext, this);
                break;
            case 2302: //上传装货凭证
                showDialog();
                dataMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                dataMap.put("deviceId", CommonUtils.getUUID(mContext));
                dataMap.put("dispatchId", dispatch_id);
                dataMap.put("type", "S"); //装货S
                // groupMark also comes from the detail response and ties the voucher to that
                // record's picture group.
                dataMap.put("groupMark", advanceInfoData.getStart_group_mark());
                dataMap.put("path", loadEvidencePhotoPath); //磅单凭证路径
                urlPrefix = "https://www.freight-app.example/api/dispatch/setPicture.htm";
                String json2 = toLogJson(dataMap);
                BLogUtils.e(TAG, "uploadPoundJson=" + json2);
                new OkHttpUtils().postFormContext(reqId + "", urlPrefix, dataMap, fileList, reqId, httpCallBack, mContext, this);
                break;
            case 2328: //车+货合照加水印
                showDialog();
                dataMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                dataMap.put("deviceId", CommonUtils.getUUID(mContext));
                // Coordinates come from the latest location fix; onClick opens the goods camera
                // only when both are non-zero.
                dataMap.put("lon", lon);
                dataMap.put("lat", lat);
                dataMap.put("path", loadGoodsPhotoPath); //车+货合照路径
                urlPrefix = "https://www.freight-app.example/api/prepaidFreightRecord/addWatermarkCarCargoPicture.htm";
                String json3 = toLogJson(dataMap);
                BLogUtils.e(TAG, "pictureAddWaterMarkJson=" + json3);
                new OkHttpUtils().postFormContext(reqId + "", urlPrefix, dataMap, fileList, reqId, httpCallBack, mContext, this);
                break;
        }

    }

    /**
     * 请求参数转为日志用的json，不含token
     */
    private String toLogJson(HashMap<String, Object> dataMap) {
        HashMap<String, Object> logMap = new HashMap<>(dataMap);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    /**
     * Copies paths, amounts and beneficiary texts from advanceInfoData into fields and views. Any
     * exception is only logged, so views set before the failure keep their new values and the rest
     * keep their old ones.
     */
    private void refreshView() {
        try {
            if (advanceInfoData != null) {
                // From dispatch_state 3 upward, the step texts also ask for an unloading car-head
                // photo, matching the extra check in onClick.
                if (advanceInfoData.getDispatch_state() >= 3) {
                    tipOne.setText("第二步：上传装/卸货车头照片、装货凭证、车+货合照");
                    tipTwo.setText("若未上传装/卸货车头照片和装货凭证，则需补传后才能申请预付运费");
                    tipThree.setText("装/卸货车头照片");
                }
                carHeadPhotoPathOne = advanceInfoData.getReceipt_mark(); //卸货车头照片
                carHeadPhotoPath = advanceInfoData.getPound_list_mark(); //装货车头照片
                // This slot shows only the loading car-head path, even when an unloading path is
                // also stored.
                toGlide(carHeadPhoto, carHeadPhotoPath, AppBranchUtil.getDefaultDrawable());
                loadEvidencePhotoPath = advanceInfoData.getPound_list(); //装卸货凭证照片
                toGlide(loadEvidencePhoto, loadEvidencePhotoPath, AppBranchUtil.getDefaultDrawable());
                loadGoodsPhotoPath = advanceInfoData.getCar_cargo_pic(); //车货合照片
                toGlide(loadGoodsPhoto, loadGoodsPhotoPath, AppBranchUtil.getDefaultDrawable());
                float availablePerpaidPrice = advanceInfoData.getAvailablePerpaidPrice(); //可申请金额
                // Rebuilds the quick-amount tags for the available amount before that amount is
                // displayed.
                toCheckMoneyList(availablePerpaidPrice);
                advanceMoneyTotal.setText(availablePerpaidPrice + ""); //可申请金额
                benefitName.setText( //受益人信息
                        "当前运费收益人为："+advanceInfoData.getBenificiary_name() + "(" + advanceInfoData.getBenificiary_phone() + ")");
                confirmBenefitTip.setRightString(advanceInfoData.getBenificiary_name() + "(" + advanceInfoData.getBenificiary_phone() + ")");
                int is_show_discount = advanceInfoData.getIs_show_discount(); //是否需要显示打折标签
                // The pre-discount note appears only when before_mileage_service_fee is positive
                // and is_show_discount equals 2; otherwise the empty string leaves the fee text
                // without it.
                String beforeFreightAdjustTip = advanceInfoData.getBefore_mileage_service_fee() > 0 && is_show_discount == 2 ?
                        "\n（打折前将下调" + advanceInfoData.getBefore_mileage_service_fee() + "）" : "";
                confirmFee.setText("本单因预付运费，运费总额将下调"+advanceInfoData.getAmount()+"元"+beforeFreightAdjustTip);
                //成功页显示
                String beforeFreightTip = advanceInfoData.getBefore_mileage_service_fee() > 0 && is_show_discount==2
                        ? "（打折前￥" + advanceInfoData.getBefore_mileage_service_fee() + "）" : "";
                // The success layer's texts are filled here in advance, so they are ready when
                // request 2053 succeeds.
                successFreightAdjustTip.setRightString("￥"+advanceInfoData.getAmount()+beforeFreightTip);
                successBenefitTip.setRightString(advanceInfoData.getBenificiary_name() + "(" + advanceInfoData.getBenificiary_phone() + ")");
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshViewException=" + e.getMessage());
        }
    }

    @OnClick({R.id.btnApplyAdvance, R.id.btnNoviceHelp, R.id.loadEvidencePhoto, R.id.carHeadPhoto,
            R.id.checkAgreement, R.id.confirmClose, R.id.confirmBtn, R.id.loadGoodsPhoto,
            R.id.isCheck, R.id.btnApplyAll, R.id.successBtn})
    @Override
    public void onClick(View view) {
        // The apply branch only opens the confirmation layer; the request itself goes out from
        // confirmBtn, so the two taps must come in that order.
        switch (view.getId()) {
            case R.id.btnApplyAdvance: //申请预付
                // DataReqInterceptUtils drops repeated quick taps on the same view id before any
                // checks run.
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                if (StringUtils.isEmpty(advanceMoney.getText().toString())) {
                    ToastUtils.show(mContext, "请输入申请预付金额", 1500);
                    return;
                }
                String adMoney = advanceMoney.getText().toString();
                // Example: with 5000 available and a lower bound of 500, an input of 600 passes
                // both range checks; 0 or 6000 fails the first check and 300 fails the second.
                float advancePrice = Float.parseFloat(adMoney);
                if (advancePrice <= 0 || advancePrice > advanceInfoData.getAvailablePerpaidPrice()) {
                    ToastUtils.show(mContext, "请输入大于0且小于最高预付金额", 1500);
                    return;
                }
                if (advancePrice < advanceInfoData.getAvailablePerpaidPriceLower()) {
                    ToastUtils.show(mContext, "预付金额最少申请" + advanceInfoData.getAvailablePerpaidPriceLower() + "元", 1500);
                    return;
                }
                // Photo checks run in a fixed order, so each tap reports only the first missing
                // photo.
                if (StringUtils.isEmpty(carHeadPhotoPath)) {
                    ToastUtils.show(mContext, "请上传装货车头照片", 1500);
                    return;
                }
                if ((advanceInfoData.getDispatch_state()>=3) && StringUtils.isEmpty(carHeadPhotoPathOne)) {
                    ToastUtils.show(mContext, "请上传卸货车头照片", 1500);
                    return;
                }
                if (StringUtils.isEmpty(loadEvidencePhotoPath)) {
                    ToastUtils.show(mContext, "请上传装货凭证照片", 1500);
                    return;
                }
                if (StringUtils.isEmpty(loadGoodsPhotoPath)) {
                    ToastUtils.show(mContext, "请上传车+货合照", 1500);
                    return;
                }
                if (!isCheck.isSelected()) {
                    ToastUtils.show(mContext, "请阅读并勾选预付运费服务说明", 1500);
                    return;
                }
                // The typed string is copied into the confirmation and success views as entered,
                // not as the parsed float.
                confirmMoney.setText("￥" + adMoney);
                confirmMoneyTip.setRightString("￥" + adMoney);
                successMoneyTip.setRightString("￥" + adMoney);
                advanceConfirmLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.confirmClose:
                advanceConfirmLayout.setVisibility(View.GONE);
                break;
            case R.id.btnApplyAll: //申请全部
                // Fills the field with the float's string form, for example 3500.0; the
                // setNumDigit watcher then trims any fraction longer than two digits.
                advanceMoney.setText("" + advanceInfoData.getAvailablePerpaidPrice());
                break;
            case R.id.loadEvidencePhoto: //装卸货凭证
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                // The voucher camera returns under request code 1332, which onActivityResult turns
                // into upload request 2302.
                mIntent = new Intent(mContext, TakePhotoActivity.class);
                mIntent.putExtra("photoPath", loadEvidencePhotoPath);
                mIntent.putExtra("requestCode", 1332);
                startActivityForResult(mIntent, 1332);
                break;
            case R.id.loadGoodsPhoto: //车+货合照
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                // getPermission can start a permission request and still return false, so the user
                // has to tap again after granting access.
                if (!getPermission()) {
                    ToastUtils.show(mContext, "位置信息获取失败,检查手机定位和APP位置权限是否打开", 2000);
                    return;
                }
                // A coordinate of exactly 0.0 means no fix has arrived yet, since lon and lat
                // start at 0.0 and change only on a successful location callback.
                if (lon == 0.0 || lat == 0.0) {
                    toSystemSettingDialog();
                    return;
                }
                mIntent = new Intent(mContext, TakePhotoActivity.class);
                mIntent.putExtra("photoPath", loadGoodsPhotoPath);
                mIntent.putExtra("requestCode", 1333);
                startActivityForResult(mIntent, 1333);
                break;
            case R.id.carHeadPhoto:
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                // The watermark camera handles the car-head photo itself; on return, request code
                // 1331 makes onActivityResult reload the details with 2055 to pick up the new
                // paths.
                mIntent = new Intent(mContext, TakePhotoWaterMarkActivity.class);
                mIntent.putExtra("dispatchId", dispatch_id);
                mIntent.putExtra("photo_type", 1);
                mIntent.putExtra("fromPage", "advanceFreight");
                mIntent.putExtra("lat", 0);
                mIntent.putExtra("lon", 0);
                startActivityForResult(mIntent, 1331);
                break;
            case R.id.checkAgreement: //预付运费服务说明
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                String load_url = CommonUtils.getAssetPdfUrl(false,
                        "https://source.freight-app.example/Common/AdvanceFreightServiceAgreement.pdf");
                BLogUtils.e(TAG, "url=" + load_url);
                mIntent.putExtra("load_url", load_url);
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_advance_freight_service_agreement));
                startActivity(mIntent);
                break;
            case R.id.isCheck: //是否勾选
                // Toggles the selected state, which the apply branch reads as agreement to the
                // service terms.
                if (isCheck.isSelected()) {
                    isCheck.setSelected(false);
                } else {
                    isCheck.setSelected(true);
                }
                break;
            case R.id.confirmBtn: //确认提交
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                // Sends the application with the amount, ratio and photo paths that the apply
                // branch already checked.
                doRequest(2053);
                break;
            case R.id.successBtn:
                mIntent = new Intent();
                // Result code 200 tells the calling screen that an application was made.
                setResult(200, mIntent);
                finish();
                break;
            case R.id.btnNoviceHelp: //申请预付新手帮助
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                mIntent = new Intent(mContext, AdvanceNewHelpActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whatever the resultCode is, so coming back from the car-head camera without a photo
        // still reloads the details.
        if (requestCode == 1331) { //车头照完成后，刷新预付界面
            doRequest(2055);
        }
        if (resultCode == 200 && requestCode == 1332) {
            // Only resultCode 200 is read, since that is the case that carries a photoPath extra.
            loadEvidencePhotoPath = data.getStringExtra("photoPath");
            toGlide(loadEvidencePhoto, loadEvidencePhotoPath, AppBranchUtil.getDefaultDrawable());
            // The voucher is shown at once from the local result and then registered with the
            // server; the callback only toasts the server's message.
            doRequest(2302);
        }
        if (resultCode == 200 && requestCode == 1333) {
            loadGoodsPhotoPath = data.getStringExtra("photoPath");
            // The raw path is not displayed; the image view updates only after the watermark
            // request returns its new path.
            doRequest(2328);
        }

    }

    /**
     * Shared by showMsgTip, the permission-denied dialog and toSystemSettingDialog; each replaces
     * the previous instance, and the permanent-denial branch checks it to avoid stacking a second
     * dialog.
     */
    AlertView alertView;

    /**
     * 显示提示框，isBack为true时点击后关闭界面
     */
    private void showMsgTip(String msg, boolean isBack) {
        alertView = new AlertView("温馨提示", "" + msg, null,
                new String[]{"我知道了"}, null,
                AdvanceFreightActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) { //我知道了
                    alertView.dismissImmediately();
                    if (isBack) {
                        finish();
                    }
                }
            }
        });
        alertView.show();
    }

    /**
     * Single response handler for every request from doRequest; each branch keys on the id passed
     * there and dismisses the progress dialog.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int reqId, String result) {
            switch (reqId) {
                // doRequest never issues 1202; this callback is also handed to
                // UserLoginUtil.dealWithError in onError, and a 1202 response with state 200
                // stores the login info.
                case 1202: //登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject loginObj = new JSONObject(result);
                        if (loginObj.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (loginObj.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, loginObj.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2054: //申请预付详情
                case 2055: //刷新
                    BLogUtils.e(TAG, "applyPrepaidFreightInfoSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            advanceInfoData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), AdvanceInfoData.class);
                            // 2055 updates only the car-head paths and image; other views keep
                            // their first-load values, even though advanceInfoData has been
                            // replaced.
                            if (reqId == 2055) {
                                carHeadPhotoPath = advanceInfoData.getPound_list_mark();
                                carHeadPhotoPathOne = advanceInfoData.getReceipt_mark();
                                toGlide(carHeadPhoto, carHeadPhotoPath, AppBranchUtil.getDefaultDrawable());
                            } else { //首次进入
                                // Only the first load runs refreshView, which also rebuilds the
                                // quick amounts and fills the confirmation and success texts.
                                refreshView();
                            }
                        } else if (reqId == 2055) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        } else {
                            showMsgTip(jsonObject.getString("msg"), true);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "applyPrepaidFreightInfo exception=" + e.getMessage());
                    }
                    break;
                case 2302: //上传装货凭证
                    BLogUtils.e(TAG, "uploadPoundSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject rsObj = new JSONObject(result);
                        if (rsObj.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + rsObj.getString("msg"), 1000);
                        } else {
                            ToastUtils.show(mContext, "" + rsObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "uploadPound exception=" + e.getMessage());
                    }
                    break;
                case 2053: //申请预付
                    disDialog();
                    BLogUtils.e(TAG, "advanceApplySuccess=" + result.toString());
                    try {
                        JSONObject applyObj = new JSONObject(result);
                        if (applyObj.getInt("state") == 200) {
                            // apply_time is written into the first two nodes of the success
                            // timeline.
                            String applyTime=applyObj.getJSONObject("datas").getString("apply_time");
                            nodeOneTime.setText(applyTime);
                            nodeTwoTime.setText(applyTime);
                            advanceConfirmLayout.setVisibility(View.GONE);
                            advanceSuccessLayout.setVisibility(View.VISIBLE);
                        } else {
                            // The confirmation layer stays open on failure, so the user can retry
                            // from confirmBtn.
                            showMsgTip(applyObj.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "advanceApply exception=" + e.getMessage());
                    }
                    break;
                case 2328: //车+货合照加水印
                    BLogUtils.e(TAG, "pictureAddWaterMarkSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // On any other state nothing changes here, and loadGoodsPhotoPath keeps
                        // the path from the camera screen.
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject wmObj = jsonObject.getJSONObject("datas");
                            loadGoodsPhotoPath = wmObj.getString("watermarkPath"); //添加水印后车货合照路径
                            toGlide(loadGoodsPhoto, loadGoodsPhotoPath, AppBranchUtil.getDefaultDrawable());
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "pictureAddWaterMark exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int reqId, String errorMsg, int errorCode) {
            // After logging, error handling goes to UserLoginUtil.dealWithError, together with
            // this same callback.
            super.onError(reqId, errorMsg, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + reqId + "errorCode," + errorCode);
            //错误处理
            UserLoginUtil.dealWithError(AdvanceFreightActivity.this, mContext, reqId, errorMsg, errorCode, httpCallBack);
        }
    };

    /**
     * Paths from the server and camera screens are relative, so the image base from Model is
     * prefixed to each one. rId is the placeholder shown while loading; a failed load shows the
     * branch default drawable.
     */
    private void toGlide(ImageView imageView, String url, int rId) {
        Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + url)
                .transform(new RoundedCorners(5))//圆角
                .placeholder(rId)//占位图
                .centerCrop()
                .error(AppBranchUtil.getDefaultDrawable())//错误占位图
                .into(imageView);
    }


    /**
     * 加载可用预付金额列表
     *
     * @param maxMoney 最大可申请金额
     */
    private void toCheckMoneyList(float maxMoney) {
        // Offers every multiple of 1000 strictly below maxMoney. Example: 3500 gives 1000, 2000
        // and 3000; exactly 3000 gives 1000 and 2000; 1000 or less gives an empty list and no
        // tags.
        try {
            moneyList = new ArrayList<>();
            int count=1;
            int money = count * 1000;
            while (money < maxMoney) { //金额小于maxMoney,则该金额可用
                moneyList.add(new AdvanceMoneyData("" + money));
                ++count;
                money = count * 1000;
            }
            BLogUtils.e(TAG, "moneyList=" + JsonUtil.objectToJson(moneyList));
            initRecycleMoney();
        } catch (Exception e) {
            BLogUtils.e(TAG, "toCheckMoneyListException=" + e.getMessage());
        }

    }

    /**
     * Builds a new adapter over the current moneyList on each call, so it must run after the list
     * is replaced.
     */
    private void initRecycleMoney() {
        try {
            TagAdapter mAdapter = new TagAdapter<AdvanceMoneyData>(moneyList) {
                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                }

                @Override
                public View getView(FlowLayout parent, int position, AdvanceMoneyData s) {
                    // Each tag inflates its own item layout and shows the amount followed by the
                    // yuan sign.
                    RelativeLayout moneyView = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_advance_money_layout, parent, false);
                    TextView money = moneyView.findViewById(R.id.remark);
                    money.setText(s.getMoney() + "元");
                    return moneyView;
                }
            };

            recycleMoney.setAdapter(mAdapter);
            recycleMoney.setNestedScrollingEnabled(false);
            mAdapter.notifyDataChanged();
            recycleMoney.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Copies the tapped tag's amount text into the amount field, where the decimal
                    // watcher checks it like typed input.
                    advanceMoney.setText(moneyList.get(position).getMoney());
                    return false;
                }
            });
        } catch (Exception e) {
            BLogUtils.e(TAG, "initMoneyViewException=" + e.getMessage());
        }
    }

    /**
     * 设置小数点后的位数
     *
     * @param digit 位数
     */
    public void setNumDigit(final ClearEditText view, final int digit) {
        // Example with digit 2: "12.345" becomes "12.34", "." becomes "0.", and "05" becomes "0";
        // "0.5" is kept because its second character is the point.
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Cuts everything more than digit places after the point; setText re-enters
                    // this watcher with the shorter text, which then passes this check.
                    if (s.length() - 1 - s.toString().indexOf(".") > digit) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + digit + 1);
                        view.setText(s);
                        view.setSelection(s.length());
                    }
                }

                // substring(0) returns the whole trimmed string, so this matches only a field that
                // holds exactly a point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    view.setText(s);
                    view.setSelection(2);
                }

                // A leading zero may only be followed by a point; otherwise the text is cut back
                // to the single zero, so "007" can't be entered.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        view.setText(s.subSequence(0, 1));
                        view.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public AMapLocationClient mlocationClient; //定位
    public AMapLocationClientOption mLocationOption = null; //定位参数
    private double lon = 0.0; //经度
    private double lat = 0.0; //纬度
    private String locationAddress = ""; //地址

    /**
     * Returns true only when both location permissions are granted and the last location callback
     * did not clear isLocationObtain. Otherwise it starts a permission request through
     * XXPermissions and returns false at once, without waiting for the answer.
     */
    public boolean getPermission() {
        if (XXPermissions.isGrantedPermissions(mContext, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
                && isLocationObtain) {
            return true;
        } else {
            XXPermissions.with(mContext)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION) //申请获取粗略定位权限
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION) //申请获取精确定位权限
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                BLogUtils.e(TAG, "用户同意了全部定位权限");
                            } else {
                                BLogUtils.e(TAG, "用户同意了部分定位权限");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // After a permanent denial the system prompt won't appear again, so a
                            // dialog offers to open the app's permission page instead; it is
                            // skipped while another alertView is showing.
                            if (never) {
                                BLogUtils.e(TAG, "用户永久拒绝了定位权限");
                                if (alertView != null && alertView.isShowing()) {
                                    return;
                                }
                                String str = "请点击【去设置】按钮后，在\n【权限管理】中打开定位权限后\n才可以进行后续操作，是否去\n设置？";
                                alertView = new AlertView("温馨提示", "" + str, null, new String[]{"取消", "去设置"}, null,
                                        mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        // Position 0 is cancel; position 1 opens the permission
                                        // page for both location permissions.
                                        if (position != 0) {
                                            if (position == 1) {
                                                alertView.dismissImmediately();
                                                XXPermissions.startPermissionActivity(mContext, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION});
                                            }
                                        } else {
                                            alertView.dismissImmediately();
                                        }
                                    }
                                });
                                alertView.show();

                            } else {
                                BLogUtils.e(TAG, "获取定位权限失败");
                            }
                        }
                    });
        }

        return false;
    }

    /**
     * Shown when permission checks pass but no fix has set lon and lat yet; its second button
     * leads to the phone's settings.
     */
    private void toSystemSettingDialog() {
        String str = "位置信息获取失败，开启手机\n定位并点击【权限设置】授权\n定位权限，授权后稍后再试";
        alertView = new AlertView("温馨提示", "" + str, null, null,
                new String[]{"我知道了", "权限设置"},
                mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != 0) {
                    if (position == 1) {
                        alertView.dismissImmediately();
                        toSystemSettingPage();
                    }
                } else {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    private void toSystemSettingPage() {
        // Picks a vendor-specific permission screen by comparing the lower-cased Build.BRAND with
        // several brand names; other brands, and any exception from the vendor helpers, fall back
        // to the app details settings intent.
        try {
            String brand = android.os.Build.BRAND;
            if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
                CommonUtils.gotoMiuiPermission(mContext);
            } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
                CommonUtils.gotoMeizuPermission(mContext);
            } else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {
                CommonUtils.gotoHuaweiPermission(mContext);
            } else if (TextUtils.equals(brand.toLowerCase(), "oppo")) {
                CommonUtils.gotoOppoPermission(mContext);
            } else if (TextUtils.equals(brand.toLowerCase(), "vivo")) {
                CommonUtils.gotoVivoPermission(mContext);
            } else {
                Intent intent = CommonUtils.getAppDetailSettingIntent(mContext);
                startActivity(intent);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "exception=" + e.getMessage());
            Intent intent = CommonUtils.getAppDetailSettingIntent(mContext);
            startActivity(intent);
        }
    }

    //初始化定位
    public void initLocation() {
        // Privacy consent flags are set before the client is built; if building or starting fails,
        // the error is only logged and lon and lat stay at 0.0, which blocks the goods photo.
        try {
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            mlocationClient = new AMapLocationClient(getApplicationContext());
            mLocationOption = new AMapLocationClientOption();

            //设置定位监听
            mlocationClient.setLocationListener(this);

            //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            // Requests a fix every 2000 ms until releaseOnDestroy stops the client, so lon and lat
            // keep following the device.
            mLocationOption.setInterval(2000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation(); //启动定位
        } catch (Exception e) {
            BLogUtils.e(TAG, "initLocation exception=" + e.getMessage());
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // A successful fix (error code 0) updates lon, lat, the address and the shared
            // Model.locationAddress, and sets isLocationObtain back to true.
            if (amapLocation.getErrorCode() == 0) {
                BLogUtils.e(TAG, "getLatitude=" + amapLocation.getLatitude() + ",getLongitude=" + amapLocation.getLongitude());
                amapLocation.getLocationType();
                lat = amapLocation.getLatitude();
                lon = amapLocation.getLongitude();
                locationAddress = amapLocation.getAddress();
                Model.locationAddress = amapLocation.getAddress();
                amapLocation.getAccuracy();//获取精度信息
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(amapLocation.getTime()));//定位时间
                isLocationObtain = true;
            } else {
                // Only error code 12 clears isLocationObtain; other errors are logged and keep the
                // last coordinates.
                if (amapLocation.getErrorCode() == 12) {
                    isLocationObtain = false;
                }
                BLogUtils.e(TAG, "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onClickable(int clickable) {

    }

    /**
     * Unbinds the views, then stops and destroys the location client and sets it to null, so a
     * second call does nothing.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * 显示加载对话框
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 取消对话框
     */
    public void disDialog() {
        // Response callbacks can arrive after the activity is destroyed; dismissal is skipped in
        // that case.
        if (this.isDestroyed()) {
            return;
        }

        ProgressUtil.dismissDialog(mContext);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause, both under TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses any open progress dialog when the screen leaves the foreground.
        disDialog();
    }

    /**
     * Success timeline nodes; only the first two times are filled, from apply_time in the 2053
     * response.
     */
    @BindView(R.id.nodeOneImage)
    ImageView nodeOneImage;
    @BindView(R.id.nodeOneLine)
    ImageView nodeOneLine;
    @BindView(R.id.nodeOneTitle)
    TextView nodeOneTitle;
    @BindView(R.id.nodeOneTime)
    TextView nodeOneTime;
    @BindView(R.id.nodeTwoImage)
    ImageView nodeTwoImage;
    @BindView(R.id.nodeTwoLine)
    ImageView nodeTwoLine;
    @BindView(R.id.nodeTwoTitle)
    TextView nodeTwoTitle;
    @BindView(R.id.nodeTwoTime)
    TextView nodeTwoTime;
    @BindView(R.id.nodeThreeImage)
    ImageView nodeThreeImage;
    @BindView(R.id.nodeThreeLine)
    ImageView nodeThreeLine;
    @BindView(R.id.nodeThreeTitle)
    TextView nodeThreeTitle;
    @BindView(R.id.nodeThreeTime)
    TextView nodeThreeTime;


    /**
     * Confirmation overlay opened by the apply button and hidden by confirmClose or by a
     * successful 2053 response.
     */
    @BindView(R.id.advanceConfirmLayout)
    RelativeLayout advanceConfirmLayout; //信息确认弹框
    @BindView(R.id.confirmClose)
    ImageView confirmClose;
    @BindView(R.id.confirmFee)
    TextView confirmFee; //确认费用
    @BindView(R.id.confirmMoneyTip)
    SuperTextView confirmMoneyTip; //申请金额
    @BindView(R.id.confirmMoney)
    TextView confirmMoney; //申请费用（黄色）
    @BindView(R.id.confirmBenefitTip)
    SuperTextView confirmBenefitTip; //收益人信息
    @BindView(R.id.benefitName)
    TextView benefitName; //收益人姓名
    @BindView(R.id.confirmBtn)
    TextView confirmBtn; //确认申请

    /**
     * Shown only after request 2053 succeeds; its successBtn returns result 200 and closes the
     * screen.
     */
    @BindView(R.id.advanceSuccessLayout)
    RelativeLayout advanceSuccessLayout; //申请成功页面
    @BindView(R.id.advanceSuccessOne)
    LinearLayout advanceSuccessOne;
    @BindView(R.id.successMoneyTip)
    SuperTextView successMoneyTip; //申请预付金额
    @BindView(R.id.successFreightAdjustTip)
    SuperTextView successFreightAdjustTip; //下调运费金额

    @BindView(R.id.successBenefitTip)
    SuperTextView successBenefitTip; //收益人信息
    @BindView(R.id.successBtn)
    TextView successBtn;
}
