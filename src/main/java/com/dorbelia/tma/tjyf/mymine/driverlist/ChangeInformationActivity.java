/*
 * Loads one driver's stored profile from the server by driver_id, shows the name, ID number, ID
 * validity date and four document photos, and lets the user replace each photo through
 * TakePhotoOcrActivity before sending the edited profile back. doRequest(1710) fetches the profile
 * and doRequest(1711) submits the update, and both answers come back through httpCallBack under
 * the same request code. The four path fields and the two OCR data holders are shared state:
 * refreshData seeds them from the fetched record, onActivityResult overwrites them after each
 * capture, and the confirm click checks them before they are copied into the 1711 form. The screen
 * closes itself only after a successful update.
 */
package com.dorbelia.tma.tjyf.mymine.driverlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.IdcardValidator;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.pickerView.TimePickerView;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoOcrActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.RecognitionData;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.certification.entity.CertificationOcrData;
import com.dorbelia.tma.tjyf.mymine.certification.entity.DriverOcrData;
import com.dorbelia.tma.tjyf.mymine.driverlist.entity.DriverInformationData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机信息修改
 */
public class ChangeInformationActivity extends BaseActivity {
    /**
     * Tag passed to every BLogUtils call in this class.
     */
    private final String TAG = "ChangeInformationActivity";    // Log输出标志

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.need_certificate_layout)
    RelativeLayout needCertificateLayout;
    @BindView(R.id.need_certificate)
    ImageView needCertificate;
    @BindView(R.id.driver_certificationLayout)
    RelativeLayout driverCertificationLayout;
    @BindView(R.id.certificationSuper)    //从业资格证
    SuperTextView certificationSuper;
    @BindView(R.id.certification)
    ImageView certification;
    @BindView(R.id.driver_cardFrontLayout)    //身份证正面
            RelativeLayout driverCardFrontLayout;
    @BindView(R.id.cardFrontSuper)
    SuperTextView cardFrontSuper;
    @BindView(R.id.cardFrontUpload)
    TextView cardFrontUpload;
    /**
     * Shows the ID front photo; tapping it opens the capture screen under request code 1301.
     */
    @BindView(R.id.cardFront) ImageView cardFront;
    @BindView(R.id.cardValidTip)
    TextView cardValidTip;
    /**
     * Filled by the user, by the fetched record, or by OCR of the ID front photo.
     */
    @BindView(R.id.driver_cardNumber) ClearEditText driverCardNumber;    // 身份证号输入框
    @BindView(R.id.driver_name) ClearEditText driverName;    // 名字
    @BindView(R.id.driver_cardBackLayout)    //身份证反面
            RelativeLayout driverCardBackLayout;
    @BindView(R.id.cardBackSuper)
    SuperTextView cardBackSuper;
    @BindView(R.id.cardBackUpload)
    TextView cardBackUpload;
    @BindView(R.id.cardBack) ImageView cardBack;
    @BindView(R.id.driver_cardValidDateLayout)    // 证件有效期限
    RelativeLayout driverCardValidDateLayout;
    /**
     * Its text comes from the fetched record, the date picker, the long-term button or OCR of the
     * ID back photo, and is sent as card_date.
     */
    @BindView(R.id.driver_cardValidDate)
    TextView driverCardValidDate;
    /**
     * Tapping it runs the validation chain in onViewClicked and then submits request 1711.
     */
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    /**
     * Replaces the validity date with the string resource tip_long_time instead of a picked date.
     */
    @BindView(R.id.tv_longTime)
    TextView tvLongTime;

    @BindView(R.id.license)    //驾驶证
            ImageView license;
    @BindView(R.id.licenseSuper)
    SuperTextView licenseSuper;
    @BindView(R.id.licenseTip)
    TextView licenseTip;
    @BindView(R.id.licenseValidTip)
    TextView licenseValidTip;
    @BindView(R.id.driver_licenseLayout)
    RelativeLayout driverLicenseLayout;
    @BindView(R.id.certificationTip)
    TextView certificationTip;
    @BindView(R.id.certificationValidTip)
    TextView certificationValidTip;

    /**
     * Always this activity; it is cast back to Activity when requests are posted.
     */
    private Context mContext;

    /**
     * Built once in initTimePicker and reused on every tap of the validity date field.
     */
    private TimePickerView pvTime;    // 时间选择器
    /**
     * Reused and overwritten on each click that launches another screen.
     */
    private Intent mIntent;
    /**
     * Kept from the bind in initParameters so releaseOnDestroy can unbind the views.
     */
    private Unbinder unbinder;
    /**
     * Replaced by the intent extra in initValues; sent as driver_id in 1710 and as
     * owner_update_driver in 1711.
     */
    private String driver_id = "";
    /**
     * The four paths are relative server paths, prefixed with Model.URL_BASE_IMAGE_PATH whenever
     * an image is loaded; an empty value counts as not uploaded when confirm is tapped.
     */
    private String cardFrontPath = "";
    private String cardBackPath = "";
    private String certificationPath = "";    // 从业资格证
    private String drivingPath = "";       //驾驶证
    /**
     * Only the value 1 is ever set or tested, so every picked date goes to the ID validity field.
     */
    private int timeIndex = 1;        // 时间选择参数index

    /**
     * Replaced wholesale by the parsed 1710 response before refreshData reads it.
     */
    private DriverInformationData driverInformationData = new DriverInformationData(); // 司机数据
    /**
     * Seeded by refreshData and replaced by the object returned under request code 1304; its
     * fields feed the licence entries of the update form.
     */
    private DriverOcrData driverOcrData = new DriverOcrData();     // 驾驶证信息识别
    /**
     * Seeded by refreshData and replaced by the object returned under request code 1303.
     */
    private CertificationOcrData certificationOcrData = new CertificationOcrData();     //从业资格证

    @Override
    public void initParameters() {
        // The layout must be inflated before ButterKnife.bind so the @BindView ids resolve.
        setContentView(R.layout.activity_change_information);
        unbinder = ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initViews() {
        toolbarTitle.setText("司机信息修改");
        toolbar.setNavigationIcon(R.mipmap.icon_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The picker is created once here so later taps only adjust and show it.
        initTimePicker();
    }

    @Override
    public void initValues() {
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        driver_id = getIntent().getStringExtra("driver_id");
        // Fetches the current profile; the answer is handled under case 1710 in httpCallBack.
        doRequest(1710);
    }

    /**
     * View clicks are routed through the annotated onViewClicked method instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap map = new HashMap<>();
        ArrayList uploadFiles = new ArrayList<>();

        switch (requestCode) {
            case 1710:
                // 发送 获取司机信息的数据
                map.put("token", (String) SPUtils.get(this.mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(this.mContext));
                map.put("driver_id", driver_id);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(this.mContext));
                // 日志中不输出token
                HashMap getLogMap = new HashMap<>(map);
                getLogMap.remove("token");
                String sendGetDriverInformationJson = JsonUtil.objectToJson(getLogMap);
                BLogUtils.e(TAG, "sendGetDriverInformationJson=" + sendGetDriverInformationJson);
                // The request code is passed both as the string tag and as the int code, so
                // httpCallBack's switch can tell the answers apart.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.server.example/api/mydriver/getByDriverId.htm", map, uploadFiles, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1711:
                // 发送 修改司机信息的数据
                map.put("token", (String) SPUtils.get(this.mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(this.mContext));
                map.put("real_name", driverName.getText().toString().trim());
                // Trimmed and upper-cased, so a lower-case check letter x at the end of an
                // 18-character number is sent as X.
                map.put("card", driverCardNumber.getText().toString().trim().toUpperCase());
                // Photo paths are sent as they are, whether they came from the fetch or from a new
                // capture.
                map.put("card_front", cardFrontPath);
                map.put("card_verso", cardBackPath);
                map.put("card_date", driverCardValidDate.getText().toString().trim());
                // if_card and verification go out as the fixed values 1 and 0 on every update.
                map.put("if_card", 1);
                map.put("verification", 0);
                map.put("certification", certificationPath);
                map.put("driver_license", drivingPath);
                // The licence fields hold either the fetched values or what the capture screen
                // returned for request 1304.
                map.put("begin_date", driverOcrData.getBegin_date());
                map.put("end_date", driverOcrData.getEnd_date());
                map.put("driver_type", driverOcrData.getDriver_type());
                map.put("office", driverOcrData.getOffice());
                // The certificate number is upper-cased here when present; a missing number is
                // passed on as it is.
                map.put("certification_number", certificationOcrData.getCertification_number() == null ? null : certificationOcrData.getCertification_number().toUpperCase());
                //从业资格证到期时间
                map.put("certification_end_date", certificationOcrData.getCertification_end_date());
                // Carries the id of the driver being edited, the same value used to fetch the
                // profile.
                map.put("owner_update_driver", driver_id);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(this.mContext));
                // 日志中不输出token
                HashMap changeLogMap = new HashMap<>(map);
                changeLogMap.remove("token");
                String sendChangeDriverInformationJson = JsonUtil.objectToJson(changeLogMap);
                BLogUtils.e(TAG, "sendChangeDriverInformationJson=" + sendChangeDriverInformationJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.server.example/api/entication/updateDriver.htm", map, uploadFiles, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Each response is parsed as JSON with a state, a msg and, on success, a datas object; state
     * 200 means success and any other state shows msg as a toast.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int code, String result) {
            JSONObject jsonObject;
            switch (code) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            // The returned object is discarded, but this call throws JSONException
                            // if datas is missing or not an object, so saveLoginInfo is then
                            // skipped.
                            jsonObject.getJSONObject("datas");
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            // Server messages containing TimeOut are replaced by a fixed retry
                            // prompt instead of being shown raw.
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
                case 1710:
                    BLogUtils.e(TAG, "getDriverInformationJson=" + result.toString());
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject getResult = jsonObject.getJSONObject("datas");
                            // fastjson maps datas onto DriverInformationData, and refreshData then
                            // pushes it into the views and shared fields.
                            driverInformationData = JSON.parseObject(getResult.toString(), DriverInformationData.class);
                            refreshData();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getUserInfo exception=" + e.getMessage());
                    }
                    break;
                case 1711:
                    BLogUtils.e(TAG, "getChangeDriverInformationJson=" + result.toString());
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            // The screen closes only on state 200; on any other state it stays
                            // open so the user can correct the data.
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getUserInfo exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String failed, int status) {
            super.onError(requestCode, failed, status);
            // A null failure message is logged as an empty string.
            BLogUtils.e(TAG, "requestFailed=" + (failed == null ? "" : failed.toString()) + ","
                    + "requestCode=" + requestCode + "errorCode," + status);
            UserLoginUtil.dealWithError(ChangeInformationActivity.this, mContext, requestCode, failed, status, httpCallBack);
        }
    };


    /**
     * 刷新数据
     */
    private void refreshData() {

        // Copying the stored paths means confirm accepts unchanged photos without a new capture.
        cardFrontPath = driverInformationData.getCard_front();
        // Glide loads base URL plus path with 5-pixel rounded corners and uses the default
        // drawable both while loading and when the load fails.
        Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + cardFrontPath).transform(new RoundedCorners(5)).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(cardFront);

        cardBackPath = driverInformationData.getCard_verso();
        Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + cardBackPath).transform(new RoundedCorners(5)).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(cardBack);

        // The certificate and licence paths sit on the nested driver object of the record, not on
        // the record itself.
        certificationPath = driverInformationData.getDriver().getCertification();
        Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + certificationPath).transform(new RoundedCorners(5)).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(certification);

        drivingPath = driverInformationData.getDriver().getDriver_license();
        Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + drivingPath).transform(new RoundedCorners(5)).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(license);

        driverName.setText(driverInformationData.getReal_name());
        driverCardNumber.setText(driverInformationData.getCard());
        driverCardValidDate.setText(driverInformationData.getCard_date());

        // Seeding the OCR holders with the stored values lets confirm pass and lets 1711 resend
        // them when the certificate and licence are not photographed again.
        certificationOcrData.setCertification_end_date(driverInformationData.getDriver().getCertification_end_date());
        certificationOcrData.setCertification_number(driverInformationData.getDriver().getCertification_number());
        driverOcrData.setBegin_date(driverInformationData.getDriver().getBegin_date());
        driverOcrData.setEnd_date(driverInformationData.getDriver().getEnd_date());
        driverOcrData.setDriver_type(driverInformationData.getDriver().getDriver_type());
        driverOcrData.setOffice(driverInformationData.getDriver().getOffice());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void releaseOnDestroy() {
        // The null check covers the case where initParameters never stored an unbinder.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }


    @OnClick({R.id.cardFront, R.id.cardBack, R.id.certification, R.id.license,
            R.id.driver_cardValidDate, R.id.btnConfirm, R.id.tv_longTime})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.cardFront://身份证正面
                // With isTakePhoto true, photoGo opens the capture screen, and the result returns
                // under 1301, matching the case in onActivityResult.
                photoGo(cardFrontPath, 1301, true, "身份证正面");
                break;
            case R.id.cardBack:    // 身份证反面
                photoGo(cardBackPath, 1302, true, "身份证反面");
                break;
            case R.id.certification://从业资格证
                // Passes the current certificate data together with the typed name and ID number;
                // the result returns under 1303 with a replacement certificationOcrData.
                mIntent = new Intent(mContext, TakePhotoOcrActivity.class);
                mIntent.putExtra("photoPath", certificationPath);
                mIntent.putExtra("requestCode", 1303);
                mIntent.putExtra("certificationOcrData", certificationOcrData);
                mIntent.putExtra("driverName", driverName.getText().toString());
                mIntent.putExtra("driverCard", driverCardNumber.getText().toString());
                startActivityForResult(mIntent, 1303);
                break;
            case R.id.driver_cardValidDate:    // 证件有效期限
                // ButtonUtils.isFastDoubleClick swallows a repeated tap so the picker is not
                // opened twice.
                if (ButtonUtils.isFastDoubleClick(R.id.driver_cardValidDate)) {
                    return;
                } else {
                    // Setting timeIndex to 1 makes the picker listener write the chosen date into
                    // the validity field.
                    timeIndex = 1;
                    if (pvTime != null) {
                        Calendar c = Calendar.getInstance();
                        // Each opening resets the range to 30 years on either side of the current
                        // year, so in year Y the wheels run from Y-30 to Y+30, and starts at
                        // today.
                        pvTime.setRange(c.get(Calendar.YEAR) - 30, c.get(Calendar.YEAR) + 30);
                        pvTime.setTime(new Date());
                        pvTime.show();
                    }
                }
                break;
            case R.id.license://驾驶证
                mIntent = new Intent(mContext, TakePhotoOcrActivity.class);
                mIntent.putExtra("photoPath", drivingPath);
                mIntent.putExtra("requestCode", 1304);
                mIntent.putExtra("driverOcrData", driverOcrData);
                mIntent.putExtra("driverName", driverName.getText().toString());
                mIntent.putExtra("driverCard", driverCardNumber.getText().toString());
                startActivityForResult(mIntent, 1304);
                break;
            case R.id.btnConfirm:
                // Checks run in a fixed order: front, back, certificate photo and end date,
                // licence photo and fields, name, ID number, length, checksum, validity date; the
                // first failure shows one toast and returns without sending.
                if (StringUtils.isEmpty(cardFrontPath)) {
                    ToastUtils.show(mContext, "请上传身份证正面", 1000);
                    return;
                }

                if (StringUtils.isEmpty(cardBackPath)) {
                    ToastUtils.show(mContext, "请上传身份证反面", 1000);
                    return;
                }

                if (StringUtils.isEmpty(certificationPath)) {
                    ToastUtils.show(mContext, "请上传从业资格证", 1000);
                    return;
                } else {
                    //从业资格证到期时间
                    if (StringUtils.isEmpty(certificationOcrData.getCertification_end_date())) {
                        ToastUtils.show(mContext, "请点击从业资格证，补全从业资格证信息", 1000);
                        return;
                    }
                }

                if (StringUtils.isEmpty(drivingPath)) {
                    ToastUtils.show(mContext, "请上传驾驶证", 1000);
                    return;
                } else {
                    // driver_type, begin_date and end_date must all be non-empty; office is not
                    // checked here.
                    if (!StringUtils.isEmpty(driverOcrData.getDriver_type()) && !StringUtils.isEmpty(driverOcrData.getBegin_date()) && !StringUtils.isEmpty(driverOcrData.getEnd_date())) {

                    } else {
                        ToastUtils.show(mContext, "请点击驾驶证，补全驾驶证信息", 1000);
                        return;
                    }
                }
                if (StringUtils.isEmpty(driverName.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入姓名", 1000);
                    return;
                }
                if (StringUtils.isEmpty(driverCardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入身份证号", 1000);
                    return;
                }

                // 验证身份证号码位数
                if (driverCardNumber.getText().toString().length() < 18) {
                    ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                    return;
                }

                // The full validator runs on the trimmed text, the same form that is sent.
                if (!IdcardValidator.isValidatedAllIdcard(driverCardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                    return;
                }

                // 证件到期时间
                if (StringUtils.isEmpty(driverCardValidDate.getText().toString())) {
                    ToastUtils.show(mContext, "请输入身份证号有效期", 1000);
                    return;
                }

                // All checks passed, so the update is posted and answered under case 1711.
                doRequest(1711);
                break;

            case R.id.tv_longTime:
                if (ButtonUtils.isFastDoubleClick(R.id.tv_longTime)) {
                    return;
                } else {
                    // card_date will then carry this resource text rather than a yyyy-MM-dd date.
                    driverCardValidDate.setText(getResources().getString(R.string.tip_long_time));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到拍照识别页面，或预览已上传的图片
     */
    public void photoGo(String filePath, int requestCode, boolean isTakePhoto, String uploadTitle) {
        // With isTakePhoto the capture screen is opened with the current path; otherwise an
        // uploaded image is previewed and an empty path only shows a toast.
        if (isTakePhoto) {
            mIntent = new Intent(mContext, TakePhotoOcrActivity.class);
            mIntent.putExtra("photoPath", filePath);
            mIntent.putExtra("requestCode", requestCode);
            startActivityForResult(mIntent, requestCode);
        } else {
            if (StringUtils.isEmpty(filePath)) {
                ToastUtils.show(mContext, "图片未上传", 1000);
            } else {
                mIntent = new Intent(mContext, PhotoShowActivity.class);
                // The preview gets the full URL, base plus relative path, and isLocal false.
                mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + filePath);
                mIntent.putExtra("title", uploadTitle);
                mIntent.putExtra("isLocal", false);
                startActivity(mIntent);
            }
        }
    }

    @Override
    public void onClickable(int i) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200 is handled; any other result leaves all paths and OCR data
        // unchanged.
        if (resultCode == 200) {
            // The new relative server path of the captured photo.
            String photoString = data.getStringExtra("photoPath");
            // Starts as an empty object so the checks below have something to read when no
            // recognition extra is returned.
            RecognitionData recognitionData = new RecognitionData();
            // Recognition data is read only for the ID photo request codes, and only when the
            // extra is present.
            if ((requestCode == 1301
                    || requestCode == 1319
                    || requestCode == 1302
                    || requestCode == 1320)
                    && data.hasExtra("recognitionData")) {
                recognitionData = (RecognitionData) data.getSerializableExtra("recognitionData");
                BLogUtils.e(TAG, "recognitionData=" + JsonUtil.objectToJson(recognitionData));
            }
            switch (requestCode) {
                case 1301://身份证正面
                    // getSerializableExtra can return null, hence the null check before reading
                    // fields.
                    if (recognitionData != null) {
                        // Name and number are taken only when a register number object exists, and
                        // each is written only if non-empty, so typed values survive a failed
                        // read.
                        if (recognitionData.getRegister_number() != null) {
                            if (!StringUtils.isEmpty(recognitionData.getRegister_number())) {
                                driverCardNumber.setText("" + recognitionData.getRegister_number());
                            }
                            if (!StringUtils.isEmpty(recognitionData.getRegister_name())) {
                                driverName.setText("" + recognitionData.getRegister_name());
                            }
                        }
                    }
                    // The path is stored after the OCR fields, and the new image is shown at once.
                    cardFrontPath = photoString;
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + cardFrontPath).transform(new RoundedCorners(5)).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(cardFront);
                    BLogUtils.e(TAG, "cardFrontPath=" + cardFrontPath);
                    break;
                case 1302://身份证反面
                    cardBackPath = photoString;
                    // The validity date is overwritten only when OCR returned a non-empty value.
                    if (recognitionData != null) {
                        if (recognitionData.getRegister_valid_date() != null) {
                            if (!StringUtils.isEmpty(recognitionData.getRegister_valid_date())) {
                                driverCardValidDate.setText("" + recognitionData.getRegister_valid_date());
                            }
                        }
                    }
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + cardBackPath).transform(new RoundedCorners(5)).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(cardBack);
                    break;
                case 1303://从业资格证
                    certificationPath = photoString;
                    // The returned object replaces the whole holder, so the end date that confirm
                    // checks comes from this result.
                    certificationOcrData = (CertificationOcrData) data.getSerializableExtra("certificationOcrData");
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + certificationPath).transform(new RoundedCorners(5)).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(certification);
                    break;
                case 1304://驾驶证
                    drivingPath = photoString;
                    // The returned object replaces the whole holder, so the type and dates checked
                    // by confirm come from this result.
                    driverOcrData = (DriverOcrData) data.getSerializableExtra("driverOcrData");
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + drivingPath).transform(new RoundedCorners(5)).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(license);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // Day-precision picker; its first range of 20 years back to 40 years ahead is reset to 30
        // years each way whenever the validity field is tapped.
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar c = Calendar.getInstance();
        pvTime.setRange(c.get(Calendar.YEAR) - 20, c.get(Calendar.YEAR) + 40);
        pvTime.setTime(new Date());
        // Non-cyclic wheels stop at the range ends, and cancelable lets the user dismiss without
        // picking.
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Only the ID validity field receives picked dates, formatted through getTime.
                if (timeIndex == 1) {
                    driverCardValidDate.setText("" + getTime(date));
                }
            }
        });
    }

    /**
     * Formats a date as yyyy-MM-dd, so 5 March of year Y becomes "Y-03-05", with a new formatter
     * built on every call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
