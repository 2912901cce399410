/*
 * Lets the user photograph one kind of document, uploads the picture, asks the server to read its
 * fields, and returns the corrected values to the caller. The int requestCodes, read from the
 * launching intent, selects the document kind. That code decides the title, the example image,
 * which form section is shown, which recognition request follows the upload, and which checks run
 * on confirm. Control runs from the take-photo button through getPermission and ocrRecognition to
 * the SDK CameraActivity. From there it goes to onActivityResult, then doRequest(1399) for the
 * upload, then httpCallBack, which fires the matching recognition request and later fills the form
 * through refreshData and showRecognitionTipsView. The OCR data objects, photoPath, cameraFile and
 * the one-shot isCardNeedIntercept flag are shared between these steps. On confirm, the screen
 * answers with result code 200; the plate and type picker screens answer it with result code 300.
 */
package com.dorbelia.tma.tjyf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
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

import com.allen.library.SuperTextView;
import com.baidu.aip.fp.utils.FileUtil;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.base.BaseActivity;
import com.common.constant.FormFile;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.pickerView.TimePickerView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.RecognitionData;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.CarEnergyTypeActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.CarPlateActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarEnergyTypeData;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarOcrData;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.TrailerOcrData;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.TransportOcrData;
import com.dorbelia.tma.tjyf.mymine.certification.entity.CertificationOcrData;
import com.dorbelia.tma.tjyf.mymine.certification.entity.DriverOcrData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 拍照OCR识别
 */
public class TakePhotoOcrActivity extends BaseActivity {

    /**
     * Holds the most recent prompt dialog. The listeners in showCardNeedInterceptDialog,
     * getPermission, the permission-denied prompt and the eight-character plate prompt all dismiss
     * through this field, so each of those dialogs must be stored here before it is shown.
     */
    AlertView alertView;
    /**
     * The views below are injected by ButterKnife in initViews. They stay null until bind runs, so
     * initParameters and anything called before initViews must not touch them.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Full-screen zoom viewer that holds photoShow. onKeyDown closes it first when it is visible,
     * so the back key only finishes the screen once the viewer is hidden.
     */
    @BindView(R.id.photo_show_layout)
    RelativeLayout photoShowLayout;
    @BindView(R.id.photo_show)
    PhotoView photoShow;
    @BindView(R.id.image_layout)
    RelativeLayout imageLayout;
    @BindView(R.id.image_tip)
    TextView imageTip;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.example_pic)
    TextView examplePic;
    @BindView(R.id.btn_take_photo)
    TextView btnTakePhoto;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    /**
     * Form section for code 1304, which getTitleName labels as the driving licence. initValues and
     * refreshData("driverOcrData") make it visible.
     */
    @BindView(R.id.driverLicenseLayout)
    LinearLayout driverLicenseLayout;
    @BindView(R.id.vehicleLayout)
    RelativeLayout vehicleLayout;
    @BindView(R.id.vehicle)
    ClearEditText vehicle;
    @BindView(R.id.drivingValidTimeStart)
    SuperTextView drivingValidTimeStart;
    @BindView(R.id.drivingValidTimeEnd)
    SuperTextView drivingValidTimeEnd;
    @BindView(R.id.officeLayout)
    RelativeLayout officeLayout;
    @BindView(R.id.office)
    EditText office;
    /**
     * Form section for code 1310. It is shown by initValues, by refreshData("carOcrData") and by
     * the successful 1399 upload path. It is hidden again when showDrivingTip is set.
     */
    @BindView(R.id.drivingLayout)
    LinearLayout drivingLayout;
    @BindView(R.id.plate)
    SuperTextView plate;
    @BindView(R.id.carColor)
    SuperTextView carColor;
    @BindView(R.id.carType)
    SuperTextView carType;
    @BindView(R.id.carEnergyType)
    SuperTextView carEnergyType;
    @BindView(R.id.carOcrCC)
    SuperTextView carOcrCC;
    @BindView(R.id.recordNumberLayout)
    RelativeLayout recordNumberLayout;
    @BindView(R.id.recordNumber)
    ClearEditText recordNumber;
    @BindView(R.id.outLineSizeLayout)
    RelativeLayout outLineSizeLayout;
    @BindView(R.id.outLineX)
    EditText outLineX;
    @BindView(R.id.outLineY)
    EditText outLineY;
    @BindView(R.id.outLineZ)
    EditText outLineZ;
    @BindView(R.id.ownerLayout)
    RelativeLayout ownerLayout;
    @BindView(R.id.owner)
    ClearEditText owner;
    @BindView(R.id.identificationCodeLayout)
    RelativeLayout identificationCodeLayout;
    @BindView(R.id.identificationCode)
    ClearEditText identificationCode;
    @BindView(R.id.drivingRegisterTime)
    SuperTextView drivingRegisterTime;
    @BindView(R.id.drivingPublishTime)
    SuperTextView drivingPublishTime;
    @BindView(R.id.ocrOfficeLayout)
    RelativeLayout ocrOfficeLayout;
    @BindView(R.id.ocrOffice)
    EditText ocrOffice;
    /**
     * Form section for code 1311. initValues and refreshData("transportOcrData") make it visible.
     */
    @BindView(R.id.transportLayout)
    LinearLayout transportLayout;
    @BindView(R.id.transportPlate)
    SuperTextView transportPlate;
    @BindView(R.id.transport)
    ClearEditText transport;
    @BindView(R.id.transportTime)
    SuperTextView transportTime;
    /**
     * Form section for code 1303. Its number row, certificationNumberLayout, is always hidden
     * whenever this section is shown.
     */
    @BindView(R.id.certificationLayout)
    LinearLayout certificationLayout;
    @BindView(R.id.certificationNumberLayout)
    RelativeLayout certificationNumberLayout;
    @BindView(R.id.certificationNumber)
    ClearEditText certificationNumber;
    @BindView(R.id.certificationEndDate)
    SuperTextView certificationEndDate;
    /**
     * Overlay that asks the user to photograph the physical document. initValues shows it for
     * codes 1303, 1304, 1310 and 1311 when no photo exists yet. The take-photo button shows it for
     * the ID card codes when showCertificateTip returns true.
     */
    @BindView(R.id.need_certificate_layout)
    RelativeLayout needCertificateLayout;
    @BindView(R.id.need_certificate)
    ImageView needCertificate;
    /**
     * Section for code 1335, holding only the licenseVerifyDate picker.
     */
    @BindView(R.id.annualLayout)
    LinearLayout annualLayout;
    @BindView(R.id.licenseVerifyDate)
    SuperTextView licenseVerifyDate;
    /**
     * Section for code 13101, holding the tonnage field and the three trailer outline boxes.
     */
    @BindView(R.id.trailerLicenseLayout)
    LinearLayout trailerLicenseLayout;
    @BindView(R.id.ocrTonnage)
    ClearEditText ocrTonnage;
    /**
     * Section for code 1334, holding only the trailerPlateDate picker.
     */
    @BindView(R.id.trailerPlateDateLayout)
    LinearLayout trailerPlateDateLayout;
    @BindView(R.id.trailerPlateDate)
    SuperTextView trailerPlateDate;
    @BindView(R.id.ocrTonnageExample)
    ImageView ocrTonnageExample;
    @BindView(R.id.trailerOutLineSizeLayout)
    RelativeLayout trailerOutLineSizeLayout;
    @BindView(R.id.trailerOutLineX)
    EditText trailerOutLineX;
    @BindView(R.id.trailerOutLineY)
    EditText trailerOutLineY;
    @BindView(R.id.trailerOutLineZ)
    EditText trailerOutLineZ;
    /**
     * Panel filled by showRecognitionTipsView. It is hidden again by any RESULT_OK camera return
     * in onActivityResult and by the recognitionCancel button.
     */
    @BindView(R.id.recognitionTipLayout)
    RelativeLayout recognitionTipLayout;
    @BindView(R.id.recognitionExample)
    ImageView recognitionExample;
    @BindView(R.id.isAutoTip)
    TextView isAutoTip;
    @BindView(R.id.recognitionTipOne)
    TextView recognitionTipOne;
    @BindView(R.id.recognitionTipTwo)
    TextView recognitionTipTwo;
    @BindView(R.id.recognitionTipThree)
    TextView recognitionTipThree;
    @BindView(R.id.recognitionTipFour)
    TextView recognitionTipFour;
    @BindView(R.id.isNotAutoTip)
    TextView isNotAutoTip;
    @BindView(R.id.autoAuditTip)
    TextView autoAuditTip;
    @BindView(R.id.recognitionCancel)
    TextView recognitionCancel;
    @BindView(R.id.recognitionReUpload)
    TextView recognitionReUpload;
    @BindView(R.id.recognitionUpload)
    TextView recognitionUpload;
    /**
     * One intent instance is reused for every picker launch and every result sent back, so each
     * use builds a fresh Intent before putting extras in it.
     */
    private Intent mIntent;
    /**
     * Returned by ButterKnife.bind and released in releaseOnDestroy.
     */
    private Unbinder unbinder;
    private Context mContext;
    private final String TAG = TakePhotoOcrActivity.class.getSimpleName();
    /**
     * Server-relative path of the current uploaded image. It starts from the "photoPath" extra and
     * is replaced by setImageForView after each successful upload. An empty value means no photo
     * yet; every confirm branch refuses to finish in that case.
     */
    private String photoPath = "";
    /**
     * Local image the camera wrote. onActivityResult sets it, and doRequest(1399) may swap it for
     * a compressed copy before uploading.
     */
    private File cameraFile;
    /*
     * 用来标识请求照相功能的activity
     */
    private int requestCodes = 0;//1310主车行驶证，1311道路运输证,1305身份证正面，1306身份证反面
    /**
     * A single picker is shared by all date fields; timeIndex decides which field a selected date
     * is written to.
     */
    private TimePickerView pvTime;
    /**
     * Map from index to target field: 1 valid-from, 2 valid-to, 3 register date, 4 issue date, 5
     * transport date, 6 certification end, 7 licence verify date, 8 trailer plate date. Each click
     * handler sets it before calling pvTime.show().
     */
    private int timeIndex = 1;
    /**
     * The request codes 100 to 103 are for the plate and type picker screens. Their answers arrive
     * in onActivityResult with result code 300, not RESULT_OK.
     */
    private final int REQ_PLATE = 100;
    private final int REQ_CAR_ENERGY_TYPE = 101;
    private final int REQ_CAR_TYPE = 102;
    private final int REQ_PLATE_TRANSPORT = 103;
    //标识拍照是否需要拦截
    private boolean isCardNeedIntercept = false;
    /**
     * Filled by the ID card responses in httpCallBack with the register or legal name, number or
     * validity date, depending on the code. It is returned on confirm for codes 1301–1306, 1319,
     * 1320, 1303, 1304, 1310 and 1311.
     */
    private RecognitionData recognitionData = new RecognitionData();
    /**
     * The OCR data objects start as empty instances. initValues may replace them with the caller's
     * serialized copies, and each successful recognition response replaces the matching one as a
     * whole.
     */
    private DriverOcrData driverOcrData = new DriverOcrData();
    private CarOcrData carOcrData = new CarOcrData();
    private TransportOcrData transportOcrData = new TransportOcrData();
    private TrailerOcrData trailerOcrData = new TrailerOcrData();
    private CertificationOcrData certificationOcrData = new CertificationOcrData();
    /**
     * Plate supplied by the caller for codes 1310 and 1311. The 1613 and 1614 responses compare
     * the recognized plate against it to raise the plate-mismatch tip. The 1614 request also sends
     * it as "plate".
     */
    private String plateTemp = "";
    /**
     * Sent as "ocr_owner" with the 1614 transport recognition request.
     */
    private String ocr_owner_temp = "";
    /**
     * driverName and driverCard come from the intent for codes 1303 and 1304. They are sent as
     * real_name and card with requests 1707 and 1708, and the server's name_discrepancy flag is
     * read from those responses.
     */
    private String driverName = "";
    private String driverCard = "";
    private boolean needCarCertificationTipShow = false;
    /**
     * True when the stored user_role_id is 1, 2 or 3. A missing value defaults to -1, which gives
     * false. getImageExample uses it to pick the driver variant of the examples for codes 1313 and
     * 1321.
     */
    private boolean isDriverOrOwner = false;
    /**
     * Defaults to true. While true, the issue date and issuing office are hidden for code 1310 and
     * are not required on confirm.
     */
    private boolean isOverTons = true;
    /**
     * Owner name exactly as the 1613 response returned it, kept before the user can edit the owner
     * field. It is returned as a separate extra on the 1310 confirm.
     */
    private String ocr_owner_identify = "";
    /**
     * Vehicle type name given by the caller for code 13101. It selects the tonnage length rule on
     * confirm.
     */
    private String ocr_type_name = "";
    /**
     * Reset to false at the start of each recognition response, then set only when map.if_autotime
     * is 0. showRecognitionTipsView reads it to choose between the auto-audit header and the plain
     * tip header.
     */
    private boolean isAutoAuditTime = false;
    private String license_verify_date = "";
    /**
     * When true for code 1310, the form section is hidden and confirm is refused. The successful
     * 1399 upload handler clears it before recognition runs.
     */
    private boolean showDrivingTip = false;

    @Override
    public void initParameters() {
        mContext = this;
        photoPath = getIntent().getStringExtra("photoPath");
        requestCodes = getIntent().getIntExtra("requestCode", 0);
        // SPUtils returns an Object, so the Integer cast relies on the stored value being an int.
        // The default of -1 matches none of the driver or owner roles.
        int mUserRoleId = (Integer) SPUtils.get(mContext, "user_role_id", -1);
        isDriverOrOwner = mUserRoleId == 1 || mUserRoleId == 2 || mUserRoleId == 3;
        isCardNeedIntercept = getIntent().getBooleanExtra("isCardNeedIntercept", false);
        isOverTons = getIntent().getBooleanExtra("isOverTons", true);
        showDrivingTip = getIntent().getBooleanExtra("showDrivingTip", false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_take_photo_ocr_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // The overlay is chosen here only when the caller passed no existing photo. The ID card
        // codes get their overlay later, from showCertificateTip when the take-photo button is
        // pressed.
        if (StringUtils.isEmpty(photoPath)) {
            if (requestCodes == 1304) {
                needCertificateLayout.setVisibility(View.VISIBLE);
                needCertificate.setBackgroundResource(R.drawable.need_license_tip);
            } else if (requestCodes == 1303) {
                needCertificateLayout.setVisibility(View.VISIBLE);
                needCertificate.setBackgroundResource(R.drawable.need_certification_tip);
            } else if (requestCodes == 1310) {
                needCertificateLayout.setVisibility(View.VISIBLE);
                needCertificate.setBackgroundResource(R.drawable.need_driving_license_tip);
            } else if (requestCodes == 1311) {
                needCertificateLayout.setVisibility(View.VISIBLE);
                needCertificate.setBackgroundResource(R.drawable.need_transport_license_tip);
            }
        }
        // initOCRSDK starts the asynchronous token request that ocrRecognition later relies on.
        // setImage shows the caller's photo or the plain example. The picker must exist before any
        // date field is clicked.
        initOCRSDK();
        setImage();
        initTimePicker();

        toolbarTitle.setText(getTitleName());
        toolbar.setNavigationIcon(mContext.getResources().getDrawable(R.mipmap.icon_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The watchers are attached before the prefill below, so the office texts set from intent
        // data also pass through the character filter in officeWatcher and ocrOfficeWatcher.
        office.addTextChangedListener(officeWatcher);
        ocrOffice.addTextChangedListener(ocrOfficeWatcher);
        // Each branch dereferences serialized or string extras. A missing extra yields null and an
        // exception, which is caught and logged; the section stays as far as it had been filled.
        try {
            if (requestCodes == 1304) {
                driverName = getIntent().getStringExtra("driverName");
                driverCard = getIntent().getStringExtra("driverCard");
                // Replaces the empty default with the caller's copy. The confirm branch for 1304
                // writes the edited fields back into this same object.
                driverOcrData = (DriverOcrData) getIntent().getSerializableExtra("driverOcrData");
                BLogUtils.e(TAG, "driverOcrData=" + JsonUtil.objectToJson(driverOcrData));
                driverLicenseLayout.setVisibility(View.VISIBLE);
                vehicle.setText(driverOcrData.getDriver_type());
                drivingValidTimeStart.setRightString(driverOcrData.getBegin_date());
                drivingValidTimeEnd.setRightString(driverOcrData.getEnd_date());
                office.setText(driverOcrData.getOffice());
            } else if (requestCodes == 1303) {
                driverName = getIntent().getStringExtra("driverName");
                driverCard = getIntent().getStringExtra("driverCard");
                certificationOcrData = (CertificationOcrData) getIntent().getSerializableExtra("certificationOcrData");
                BLogUtils.e(TAG, "certificationOcrData=" + JsonUtil.objectToJson(certificationOcrData));
                // The number row is hidden, but its field is still filled here. The 1303 confirm
                // still reads and uppercases whatever it holds.
                certificationNumberLayout.setVisibility(View.GONE);
                certificationLayout.setVisibility(View.VISIBLE);
                certificationNumber.setText(certificationOcrData.getCertification_number());
                certificationEndDate.setRightString(certificationOcrData.getCertification_end_date());
            } else if (requestCodes == 1310) {
                plateTemp = getIntent().getStringExtra("plate");
                needCarCertificationTipShow = getIntent().getBooleanExtra("needCarCertificationTipShow", false);
                carOcrData = (CarOcrData) getIntent().getSerializableExtra("carOcrData");
                BLogUtils.e(TAG, "carOcrData=" + JsonUtil.objectToJson(carOcrData));

                drivingLayout.setVisibility(View.VISIBLE);
                plate.setRightString(carOcrData.getPlate());
                // Turns the stored colour code into its label. Any code not listed, including
                // null, shows the yellow label and rewrites the code to "2". For example, colour
                // "7" ends up shown as yellow with code "2", so confirm always has a mapped code.
                if ("1".equals(carOcrData.getColour())) {
                    carColor.setRightString("蓝色");
                } else if ("2".equals(carOcrData.getColour())) {
                    carColor.setRightString("黄色");
                } else if ("3".equals(carOcrData.getColour())) {
                    carColor.setRightString("黑色");
                } else if ("4".equals(carOcrData.getColour())) {
                    carColor.setRightString("白色");
                } else if ("5".equals(carOcrData.getColour())) {
                    carColor.setRightString("绿色");
                } else if ("9".equals(carOcrData.getColour())) {
                    carColor.setRightString("其他");
                } else if ("91".equals(carOcrData.getColour())) {
                    carColor.setRightString("农黄色");
                } else if ("92".equals(carOcrData.getColour())) {
                    carColor.setRightString("农绿色");
                } else if ("93".equals(carOcrData.getColour())) {
                    carColor.setRightString("黄绿色");
                } else if ("94".equals(carOcrData.getColour())) {
                    carColor.setRightString("渐变绿");
                } else {
                    carColor.setRightString("黄色");
                    carOcrData.setColour("2");
                }
                carType.setRightString(carOcrData.getOcr_type_name());
                carEnergyType.setRightString(carOcrData.getOcr_energy_type_name());
                carOcrCC.setRightString(carOcrData.getOcr_cc());
                // The record number is shown uppercased; the 1310 confirm uppercases it again when
                // saving.
                recordNumber.setText(carOcrData.getOcr_recordid().toUpperCase());
                // The outline size is stored as three numbers joined by an uppercase X. For
                // "4500X1800X2000" the split gives three parts for the three boxes. "4500X1800"
                // splits into two parts and "4500x1800x2000" contains no uppercase X; both clear
                // all three boxes.
                if (carOcrData.getOcr_size().contains("X")) {
                    String strSize[] = carOcrData.getOcr_size().split("X");
                    if (strSize.length == 3) {
                        outLineX.setText("" + strSize[0]);
                        outLineY.setText("" + strSize[1]);
                        outLineZ.setText("" + strSize[2]);
                    } else {
                        outLineX.setText("");
                        outLineY.setText("");
                        outLineZ.setText("");
                    }
                } else {
                    outLineX.setText("");
                    outLineY.setText("");
                    outLineZ.setText("");
                }
                owner.setText(carOcrData.getOcr_owner());
                identificationCode.setText(carOcrData.getOcr_vin());
                drivingRegisterTime.setRightString(carOcrData.getOcr_register_date());
                drivingPublishTime.setRightString(carOcrData.getOcr_issue_date());
                ocrOffice.setText(carOcrData.getOcr_office());
                // With isOverTons true, the issue date and office rows are hidden, matching the
                // confirm checks that skip them in that case.
                drivingPublishTime.setVisibility(isOverTons ? View.GONE : View.VISIBLE);
                ocrOfficeLayout.setVisibility(isOverTons ? View.GONE : View.VISIBLE);
                // The section is filled but kept hidden until the next successful upload clears
                // showDrivingTip and shows it again.
                if (showDrivingTip) {
                    drivingLayout.setVisibility(View.GONE);
                }
            } else if (requestCodes == 1311) {
                // The transport branch keeps the caller's plate and owner for the later 1614
                // request and the mismatch check.
                needCarCertificationTipShow = getIntent().getBooleanExtra("needCarCertificationTipShow", false);
                plateTemp = getIntent().getStringExtra("plate");
                ocr_owner_temp = getIntent().getStringExtra("ocr_owner");
                transportOcrData = (TransportOcrData) getIntent().getSerializableExtra("transportOcrData");

                BLogUtils.e(TAG, "transportOcrData=" + JsonUtil.objectToJson(transportOcrData));

                transportPlate.setRightString(transportOcrData.getPlate());
                transportLayout.setVisibility(View.VISIBLE);
                transport.setText(transportOcrData.getTaxi_license_number());
                transportTime.setRightString(transportOcrData.getTaxi_issue_date());
            } else if (requestCodes == 13101) {
                // The trailer branch takes its fields straight from string extras rather than a
                // serialized object. The tonnage extra is read twice, once for the field and once
                // for trailerOcrData.
                ocrTonnage.setText(getIntent().getStringExtra("ocr_tonnage"));
                trailerLicenseLayout.setVisibility(View.VISIBLE);
                ocr_type_name = getIntent().getStringExtra("ocr_type_name");
                trailerOcrData.setOcr_tonnage(getIntent().getStringExtra("ocr_tonnage"));
                trailerOcrData.setTrailer_plate(getIntent().getStringExtra("trailer_plate"));
                trailerOcrData.setTrailer_plate_date(getIntent().getStringExtra("trailer_plate_date"));
                trailerOcrData.setTrailer_size(getIntent().getStringExtra("trailer_size"));
                // Same three-part X parsing as the main vehicle size; any other shape clears the
                // trailer boxes.
                if (trailerOcrData.getTrailer_size().contains("X")) {
                    String strSize[] = trailerOcrData.getTrailer_size().split("X");
                    if (strSize.length == 3) {
                        trailerOutLineX.setText("" + strSize[0]);
                        trailerOutLineY.setText("" + strSize[1]);
                        trailerOutLineZ.setText("" + strSize[2]);
                    } else {
                        trailerOutLineX.setText("");
                        trailerOutLineY.setText("");
                        trailerOutLineZ.setText("");
                    }
                } else {
                    trailerOutLineX.setText("");
                    trailerOutLineY.setText("");
                    trailerOutLineZ.setText("");
                }
            } else if (requestCodes == 1335) {
                // The caller's verify date prefills the picker field. The 1399 upload handler
                // clears it after a new photo so the date has to be chosen again.
                license_verify_date = getIntent().getStringExtra("license_verify_date");
                licenseVerifyDate.setRightString(license_verify_date);
                annualLayout.setVisibility(View.VISIBLE);
            } else if (requestCodes == 1334) {
                // The trailer plate date is stored in trailerOcrData and shown in the picker
                // field; the 1334 confirm returns the field value.
                trailerOcrData.setTrailer_plate_date(getIntent().getStringExtra("trailer_plate_date"));
                trailerPlateDate.setRightString(getIntent().getStringExtra("trailer_plate_date"));
                trailerPlateDateLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "initValues exception=" + e.getMessage());
        }
    }

    /**
     * 初始化百度OCR，获取accessToken
     */
    private void initOCRSDK() {
        // Requests the SDK access token in the background. Both outcomes are only logged, so the
        // screen continues either way; ocrRecognition later reads the SDK licence when it builds
        // the camera intent.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                BLogUtils.e(TAG, "initOCRSDK success");
            }

            @Override
            public void onError(OCRError error) {
                BLogUtils.e(TAG, "initOCRSDK failed=" + error.getMessage());
            }
        }, getApplicationContext());
    }

    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar now = Calendar.getInstance();
        pvTime.setRange(now.get(Calendar.YEAR) - 20, now.get(Calendar.YEAR) + 40);
        //设置当前时间
        pvTime.setTime(new Date());
        //设置是否循环滚动
        pvTime.setCyclic(false);
        //设置是否可以取消
        pvTime.setCancelable(true);

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Routes the chosen date by timeIndex. An index outside 1–8 writes nothing.
                if (timeIndex == 1) {
                    drivingValidTimeStart.setRightString(getTime(date) + "");
                } else if (timeIndex == 2) {
                    drivingValidTimeEnd.setRightString(getTime(date) + "");
                } else if (timeIndex == 3) {
                    drivingRegisterTime.setRightString(getTime(date) + "");
                } else if (timeIndex == 4) {
                    drivingPublishTime.setRightString(getTime(date) + "");
                } else if (timeIndex == 5) {
                    transportTime.setRightString(getTime(date) + "");
                } else if (timeIndex == 6) {
                    certificationEndDate.setRightString(getTime(date) + "");
                } else if (timeIndex == 7) {
                    licenseVerifyDate.setRightString(getTime(date) + "");
                } else if (timeIndex == 8) {
                    trailerPlateDate.setRightString(getTime(date) + "");
                }
            }
        });
    }

    public String getTime(Date date) {
        // Always yyyy-MM-dd with zero padding: day 5 of month 3 becomes MM-dd "03-05". The expiry
        // checks for 1334 and 1335 parse with this same pattern, so the two must stay in step.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 设置图片
     */
    public void setImage() {
        // An uploaded image is loaded from the base image path plus photoPath. Otherwise the
        // non-tip example for the current code is shown, with memory and disk caching turned off
        // so the example is fetched fresh each time.
        if (!StringUtils.isEmpty(photoPath)) {
            Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + photoPath)
                    .transform(new RoundedCorners(5))
                    .fitCenter()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(image);
        } else {
            Glide.with(this).load(getImageExample(false))
                    .transform(new RoundedCorners(5))
                    .fitCenter()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(image);
        }
    }

    /**
     * 获取标题
     *
     * @return
     */
    public String getTitleName() {
        // Codes not listed, such as 1334 and 2704, keep this generic title.
        String title = "拍照上传";
        switch (requestCodes) {
            // Several codes share a title: 1301, 1305 and 1319 are all card-front uploads and
            // 1302, 1306 and 1320 are card-back uploads. The same groups are used in doRequest,
            // ocrRecognition and onActivityResult.
            case 1301:
            case 1305:
            case 1319:
                title = "身份证正面";
                break;
            case 1302:
            case 1306:
            case 1320:
                title = "身份证反面";
                break;
            case 1303:
                title = "从业资格证";
                break;
            case 1304:
                title = "驾驶证";
                break;
            case 1307:
                title = "营业执照";
                break;
            case 1308:
                title = "道路运输经营许可证";
                break;
            case 1309:
                title = "准入保证金";
                break;
            case 1310:
                title = "主车行驶证";
                break;
            case 1311:
                title = "道路运输证";
                break;
            case 1312:
                title = "收益确认书";
                break;
            case 1313:
                title = "购车证明";
                break;
            case 1314:
                title = "贷款买车证明";
                break;
            case 1315:
                title = "装货凭证";
                break;
            case 1316:
                title = "回执单";
                break;
            case 1317:
                title = "头像";
                break;
            case 1318:
                title = "委托书";
                break;
            case 1321:
                title = "挂靠协议";
                break;
            case 1322:
                title = "银行卡";
                break;
            case 1323:
                title = "装货图片";
                break;
            case 1324:
                title = "卸货图片";
                break;
            case 13101:
                title = "挂车行驶证";
                break;
            case 1335:
                title = "主车行驶证(年检页)";
                break;
        }
        return title;
    }

    /**
     * 获取示例图URL
     *
     * @return
     */
    public String getImageExample(boolean needTip) {
        // Any code not matched keeps this default drawable URL, and so does 2704, whose case
        // breaks without setting one. needTip only matters for the cases with two URLs: true is
        // passed by the zoom viewer, false by the thumbnail in setImage.
        String exampleUrl = AppBranchUtil.getDefaultUrlDrawable();
        switch (requestCodes) {
            case 1334:
                exampleUrl = "https://static-assets.example/image/static/finance/example_plate_super.png";
                break;
            case 1335:
                exampleUrl = "https://static-assets.example/image/static/finance/example_drivinglicense_inspect.png";
                break;
            case 2704:
                break;
            case 13101:
                exampleUrl = "https://static-assets.example/image/static/finance/example_drivinglicense_trailer.png";
                break;
            case 1301:
            case 1305:
            case 1319:
                exampleUrl = needTip ? "https://static-assets.example/image/static/wx/need_card_front_tip_1.png" : "https://static-assets.example/image/static/finance/example_idcardfront.png";
                break;
            case 1302:
            case 1306:
            case 1320:
                exampleUrl = needTip ? "https://static-assets.example/image/static/wx/need_card_back_tip_1.png" : "https://static-assets.example/image/static/finance/example_idcardback.png";
                break;
            case 1303:
                exampleUrl = needTip ? "https://static-assets.example/image/static/wx/need_certification_tip_1.png" : "https://static-assets.example/image/static/finance/example_practise.png";
                break;
            case 1304:
                exampleUrl = needTip ? "https://static-assets.example/image/static/wx/need_license_tip_1.png" : "https://static-assets.example/image/static/finance/example_driverlicense.png";
                break;
            case 1307:
                exampleUrl = "https://static-assets.example/image/static/finance/example_bussiness.png";
                break;
            case 1308:
                exampleUrl = "https://static-assets.example/image/static/finance/example_dlysjyxkz.png";
                break;
            case 1309:
                exampleUrl = "https://static-assets.example/image/static/finance/example_yjt.png";
                break;
            case 1310:
                exampleUrl = needTip ? "https://static-assets.example/image/static/wx/need_driving_license_tip_1.png" : "https://static-assets.example/image/static/finance/example_drivinglicense.png";
                break;
            case 1311:
                exampleUrl = needTip ? "https://static-assets.example/image/static/wx/need_transport_license_tip_1.png" : "https://static-assets.example/image/static/finance/roadTransport.png";
                break;
            case 1312:
                exampleUrl = "https://static-assets.example/image/static/finance/example_syqrs.png";
                break;
            case 1313:
                // Codes 1313 and 1321 pick between two example images by user role instead of by
                // needTip.
                exampleUrl = isDriverOrOwner ? "https://static-assets.example/image/static/finance/example_gczm_driver.png" : "https://static-assets.example/image/static/finance/example_gczm.png";
                break;
            case 1314:
                exampleUrl = "https://static-assets.example/image/static/finance/example_dkmczm.png";
                break;
            case 1315:
                exampleUrl = "https://static-assets.example/image/static/finance/example_pound.png";
                break;
            case 1316:
                exampleUrl = "https://static-assets.example/image/static/finance/example_receipt.png";
                break;
            case 1317:
                exampleUrl = "https://static-assets.example/image/static/finance/example_head.png";
                break;
            case 1318:
                exampleUrl = "https://static-assets.example/image/static/finance/example_proxy.png";
                break;
            case 1321:
                exampleUrl = isDriverOrOwner ? "https://static-assets.example/image/static/finance/example_gkyy_driver.png" : "https://static-assets.example/image/static/finance/example_gkyy.png";
                break;
            case 1322:
                exampleUrl = "https://static-assets.example/image/static/finance/example_bank_card.png";
                break;
            case 1323:
                exampleUrl = "https://static-assets.example/image/static/finance/example_load_watermark.png";
                break;
            case 1324:
                exampleUrl = "https://static-assets.example/image/static/finance/example_unload_watermark.png";
                break;
            default:
        }
        return exampleUrl;
    }

    /**
     * 请求参数转为日志用的JSON，不含token
     */
    private String toLogJson(Map<String, Object> params) {
        // Copies the map before removing "token", so the map that is sent still carries the token
        // and only the log line leaves it out.
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    @Override
    public void doRequest(int requestCode, Object... param) {
        // Only the 1399 upload adds a file; every recognition request posts form fields with this
        // list left empty.
        List<FormFile> mPicFileStr = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        switch (requestCode) {
            case 1399://拍照上传
                // The loading dialog opened here is closed by disDialog in the matching
                // httpCallBack branch or in onError.
                showDialog();
                try {
                    // getFileSizes returns bytes, so dividing by 1000 gives decimal kilobytes for
                    // the quality ladder below.
                    BLogUtils.e(TAG, "takePhoto before=" + (getFileSizes(cameraFile) / 1000) + "kb");
                    int quality = 85;//压缩率：数字越小，压缩率越高,100是原图
                    // Quality ladder: over 4000 KB gives 85, over 3000 gives 90, over 1500 gives
                    // 95, otherwise 100. For example, a 3500 KB photo is compressed at quality 90
                    // within 1920×1920. A 1200 KB photo keeps quality 100 and is uploaded as is.
                    if ((getFileSizes(cameraFile) / 1000) > 4000) {
                        quality = 85;
                    } else if ((getFileSizes(cameraFile) / 1000) > 3000) {
                        quality = 90;
                    } else if ((getFileSizes(cameraFile) / 1000) > 1500) {
                        quality = 95;
                    } else {
                        quality = 100;
                    }
                    // Compression runs only above 1500 KB; smaller files skip it, so the quality
                    // of 100 picked for them is only logged.
                    if ((getFileSizes(cameraFile) / 1000) > 1500) {
                        cameraFile = new Compressor(this)
                                .setMaxWidth(1920)
                                .setMaxHeight(1920)
                                .setQuality(quality)
                                .compressToFile(cameraFile);
                    }
                    BLogUtils.e(TAG, "quality=" + quality);
                    BLogUtils.e(TAG, "takePhoto after=" + (getFileSizes(cameraFile) / 1000) + "kb");
                } catch (Exception e) {
                    BLogUtils.e(TAG, "file error" + e.getMessage());
                }

                FormFile formFile = new FormFile();
                // The image goes up under the form key "picturePath". The response's "datas"
                // string becomes the new photoPath.
                formFile.setKeyName("picturePath");
                formFile.setFile(cameraFile);
                mPicFileStr.add(formFile);

                params = new HashMap<>();
                // The upload carries no token or deviceId, unlike the recognition requests below.
                params.put("type", 1);
                params.put("businessType", 1);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                BLogUtils.e(TAG, "mPicFileStr=" + JsonUtil.objectToJson(params));
                new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight-platform.example/api/obs/streamUpload.htm", params, mPicFileStr, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1301://身份证正面识别
            case 1302://身份证反面识别
            case 1305://身份证正面识别
            case 1306://身份证反面识别
            case 1319://身份证正面识别
            case 1320://身份证反面识别
                showDialog();
                // The ID card requests send a full image URL (base path plus server path). The
                // other recognition requests send only the server path, as "filepath" or
                // "transport_license".
                String pictureUrl = Model.URL_BASE_IMAGE_PATH + (String) param[0];
                BLogUtils.e(TAG, "pictureUrl=" + pictureUrl);
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("imgFile", pictureUrl);
                // The side is taken from the code group: front for 1301, 1305 and 1319, back for
                // 1302, 1306 and 1320.
                if (requestCode == 1301 || requestCode == 1319 || requestCode == 1305) {
                    params.put("side", "front");
                } else if (requestCode == 1302 || requestCode == 1320 || requestCode == 1306) {
                    params.put("side", "back");
                }
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String cardOcrJson = toLogJson(params);
                BLogUtils.e(TAG, "cardOcrJson=" + cardOcrJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight-platform.example/api/entication/getCardFront.htm", params, mPicFileStr, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1613://主车行驶证识别
                // A repeat of the same code inside the interceptor's window returns before the
                // dialog opens, so no dialog is left showing without a request behind it.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode))
                    return;
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("filepath", (String) param[0]);
                params.put("driver_user_id", (String) SPUtils.get(mContext, "user_id", ""));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String carOcrJson = toLogJson(params);
                BLogUtils.e(TAG, "carOcrJson=" + carOcrJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight-platform.example/api/entication/getDrivingLicenseOCR.htm", params, mPicFileStr, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1707://驾驶证识别
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode))
                    return;
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("filepath", (String) param[0]);
                // Name and ID number from the caller go with the driving licence request; the
                // server answers with a name_discrepancy flag in "map".
                params.put("real_name", driverName);
                params.put("card", driverCard);
                params.put("type", "1");
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String driverOcrJson = toLogJson(params);
                BLogUtils.e(TAG, "driverOcrJson=" + driverOcrJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight-platform.example/api/entication/getDriverOCR.htm", params, mPicFileStr, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1708://从业资格证识别
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode))
                    return;
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("real_name", driverName);
                params.put("card", driverCard);
                params.put("filepath", (String) param[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String certificationOcrJson = toLogJson(params);
                BLogUtils.e(TAG, "certificationOcrJson=" + certificationOcrJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight-platform.example/api/entication/getCertificationCredit.htm", params, mPicFileStr, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1614://道路运输证识别
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode))
                    return;
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // The caller's plate and owner go with the transport request. The response plate
                // is later compared with plateTemp on the client as well.
                params.put("plate", "" + plateTemp);
                params.put("ocr_owner", ocr_owner_temp);
                params.put("transport_license", (String) param[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String transportLicenseOcrInfoJson = toLogJson(params);
                BLogUtils.e(TAG, "transportLicenseOcrInfoJson=" + transportLicenseOcrInfoJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight-platform.example/api/entication/getTaxiLicenseCredit.htm", params, mPicFileStr, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1712://挂车行驶证识别
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode))
                    return;
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("filepath", (String) param[0]);
                params.put("driver_user_id", (String) SPUtils.get(mContext, "user_id", ""));
                // Uses the same endpoint as 1613; this driving_license_type field and the separate
                // request code keep the trailer response apart.
                params.put("driving_license_type", "trailer_license");
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String trailerOcrJson = toLogJson(params);
                BLogUtils.e(TAG, "trailerOcrJson=" + trailerOcrJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://api.freight-platform.example/api/entication/getDrivingLicenseOCR.htm", params, mPicFileStr, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    private void showCardNeedInterceptDialog(String title) {
        // Offers a single button at index 0. When the camera permission is already granted it
        // opens the camera directly. Otherwise getPermission shows its own prompt, and that
        // prompt's confirm opens the camera.
        alertView = new AlertView("温馨提示", title + "未识别，请调整\n拍照角度后重新上传，为了提高\n识别率，请您最好拍摄实物证件", null, new String[]{"去拍摄"},
                null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    if (getPermission("是否同意访问您的相机权限，\n用于拍照上传证件等图片信息？")) {
                        ocrRecognition();
                    }
                }
            }
        });

        alertView.show();
    }

    /**
     * 刷新数据
     *
     * @param dataType
     */
    private void refreshData(String dataType) {
        // Hides all four recognition sections and then shows only the one named by dataType. An
        // unknown dataType leaves all four hidden; the trailer, annual and plate-date sections are
        // not touched here.
        try {
            drivingLayout.setVisibility(View.GONE);
            driverLicenseLayout.setVisibility(View.GONE);
            transportLayout.setVisibility(View.GONE);
            certificationLayout.setVisibility(View.GONE);

            // Each field is written from the recognized data when it is non-empty and cleared when
            // it is empty, so stale values from an earlier photo never remain.
            if (dataType.equals("carOcrData")) {
                drivingLayout.setVisibility(View.VISIBLE);
                if (carOcrData != null) {
                    if (!StringUtils.isEmpty(carOcrData.getPlate())) {
                        plate.setRightString("" + carOcrData.getPlate());
                    } else {
                        plate.setRightString("");
                    }

                    // Same code-to-label table as initValues, with the same fallback: yellow label
                    // and code "2".
                    if ("1".equals(carOcrData.getColour())) {
                        carColor.setRightString("蓝色");
                    } else if ("2".equals(carOcrData.getColour())) {
                        carColor.setRightString("黄色");
                    } else if ("3".equals(carOcrData.getColour())) {
                        carColor.setRightString("黑色");
                    } else if ("4".equals(carOcrData.getColour())) {
                        carColor.setRightString("白色");
                    } else if ("5".equals(carOcrData.getColour())) {
                        carColor.setRightString("绿色");
                    } else if ("9".equals(carOcrData.getColour())) {
                        carColor.setRightString("其他");
                    } else if ("91".equals(carOcrData.getColour())) {
                        carColor.setRightString("农黄色");
                    } else if ("92".equals(carOcrData.getColour())) {
                        carColor.setRightString("农绿色");
                    } else if ("93".equals(carOcrData.getColour())) {
                        carColor.setRightString("黄绿色");
                    } else if ("94".equals(carOcrData.getColour())) {
                        carColor.setRightString("渐变绿");
                    } else {
                        carColor.setRightString("黄色");
                        carOcrData.setColour("2");
                    }

                    if (!StringUtils.isEmpty(carOcrData.getOcr_type_name())) {
                        carType.setRightString(carOcrData.getOcr_type_name());
                    } else {
                        carType.setRightString("");
                    }

                    if (!StringUtils.isEmpty(carOcrData.getOcr_energy_type_name())) {
                        carEnergyType.setRightString(carOcrData.getOcr_energy_type_name());
                    } else {
                        carEnergyType.setRightString("");
                    }

                    // An eight-character plate overrides the recognized colour and energy type. It
                    // forces code "93" with the matching label and energy type "C" shown as 电,
                    // both in the data and on screen. This runs after the mapping above, so it
                    // wins.
                    if (carOcrData.getPlate() != null && carOcrData.getPlate().length() == 8) {
                        carOcrData.setOcr_energy_type("C");
                        carOcrData.setOcr_energy_type_name("电");
                        carOcrData.setColour("93");
                        carColor.setRightString("黄绿色");
                        carEnergyType.setRightString("电");
                    }

                    if (!StringUtils.isEmpty(carOcrData.getOcr_recordid())) {
                        recordNumber.setText("" + carOcrData.getOcr_recordid().toUpperCase());
                    } else {
                        recordNumber.setText("");
                    }

                    if (!StringUtils.isEmpty(carOcrData.getOcr_cc())) {
                        carOcrCC.setRightString(carOcrData.getOcr_cc() + "");
                    } else {
                        carOcrCC.setRightString("");
                    }

                    // 外廓尺寸
                    if (carOcrData.getOcr_size().contains("X")) {
                        String strSize[] = carOcrData.getOcr_size().split("X");
                        if (strSize.length == 3) {
                            outLineX.setText("" + strSize[0]);
                            outLineY.setText("" + strSize[1]);
                            outLineZ.setText("" + strSize[2]);
                        } else {
                            outLineX.setText("");
                            outLineY.setText("");
                            outLineZ.setText("");
                        }
                    } else {
                        outLineX.setText("");
                        outLineY.setText("");
                        outLineZ.setText("");
                    }

                    if (!StringUtils.isEmpty(carOcrData.getOcr_owner())) {
                        owner.setText("" + carOcrData.getOcr_owner());
                    } else {
                        owner.setText("");
                    }

                    if (!StringUtils.isEmpty(carOcrData.getOcr_vin())) {
                        identificationCode.setText("" + carOcrData.getOcr_vin());
                    } else {
                        identificationCode.setText("");
                    }

                    if (!StringUtils.isEmpty(carOcrData.getOcr_register_date())) {
                        drivingRegisterTime.setRightString(carOcrData.getOcr_register_date() + "");
                    } else {
                        drivingRegisterTime.setRightString("");
                    }

                    if (!StringUtils.isEmpty(carOcrData.getOcr_issue_date())) {
                        drivingPublishTime.setRightString(carOcrData.getOcr_issue_date() + "");
                    } else {
                        drivingPublishTime.setRightString("");
                    }

                    // A missing issuing office is prefilled with a generic office text rather than
                    // left blank.
                    if (!StringUtils.isEmpty(carOcrData.getOcr_office())) {
                        ocrOffice.setText(carOcrData.getOcr_office() + "");
                    } else {
                        ocrOffice.setText("公安局交通警察支队");
                    }
                } else {
                    plate.setRightString("");
                    carColor.setRightString("黄色");
                    carOcrData.setColour("2");
                    carType.setRightString("");
                    carEnergyType.setRightString("");
                    recordNumber.setText("");
                    outLineX.setText("");
                    outLineY.setText("");
                    outLineZ.setText("");
                    owner.setText("");
                    identificationCode.setText("");
                    drivingRegisterTime.setRightString("");
                    drivingPublishTime.setRightString("");
                    ocrOffice.setText("公安局交通警察支队");
                }
            } else if (dataType.equals("driverOcrData")) {
                // Missing driver fields are cleared and a missing office gets the same generic
                // office text as the vehicle form.
                driverLicenseLayout.setVisibility(View.VISIBLE);

                if (driverOcrData != null) {
                    if (!StringUtils.isEmpty(driverOcrData.getDriver_type())) {
                        vehicle.setText("" + driverOcrData.getDriver_type());
                    } else {
                        vehicle.setText("");
                    }

                    if (!StringUtils.isEmpty(driverOcrData.getBegin_date())) {
                        drivingValidTimeStart.setRightString(driverOcrData.getBegin_date() + "");
                    } else {
                        drivingValidTimeStart.setRightString("");
                    }

                    if (!StringUtils.isEmpty(driverOcrData.getEnd_date())) {
                        drivingValidTimeEnd.setRightString(driverOcrData.getEnd_date() + "");
                    } else {
                        drivingValidTimeEnd.setRightString("");
                    }

                    if (!StringUtils.isEmpty(driverOcrData.getOffice())) {
                        office.setText("" + driverOcrData.getOffice());
                    } else {
                        office.setText("公安局交通警察支队");
                    }
                } else {
                    vehicle.setText("");
                    drivingValidTimeStart.setRightString("");
                    drivingValidTimeEnd.setRightString("");
                    office.setText("公安局交通警察支队");
                }
            } else if (dataType.equals("transportOcrData")) {
                transportLayout.setVisibility(View.VISIBLE);

                if (transportOcrData != null) {
                    if (!StringUtils.isEmpty(transportOcrData.getPlate())) {
                        transportPlate.setRightString("" + transportOcrData.getPlate());
                    } else {
                        transportPlate.setRightString("");
                    }

                    if (!StringUtils.isEmpty(transportOcrData.getTaxi_license_number())) {
                        transport.setText("" + transportOcrData.getTaxi_license_number());
                    } else {
                        transport.setText("");
                    }

                    if (!StringUtils.isEmpty(transportOcrData.getTaxi_issue_date())) {
                        transportTime.setRightString(transportOcrData.getTaxi_issue_date() + "");
                    } else {
                        transportTime.setRightString("");
                    }
                } else {
                    transportPlate.setRightString("");
                    transport.setText("");
                    transportTime.setRightString("");
                }
            } else if (dataType.equals("certificationOcrData")) {
                // As in initValues, the number row stays hidden while the section is shown.
                certificationNumberLayout.setVisibility(View.GONE);
                certificationLayout.setVisibility(View.VISIBLE);

                if (certificationOcrData != null) {
                    if (!StringUtils.isEmpty(certificationOcrData.getCertification_number())) {
                        certificationNumber.setText("" + certificationOcrData.getCertification_number());
                    } else {
                        certificationNumber.setText("");
                    }

                    if (!StringUtils.isEmpty(certificationOcrData.getCertification_end_date())) {
                        certificationEndDate.setRightString(certificationOcrData.getCertification_end_date() + "");
                    } else {
                        certificationEndDate.setRightString("");
                    }
                } else {
                    certificationNumber.setText("");
                    certificationEndDate.setRightString("");
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refresh exception=" + e.getMessage());
        }
    }

    /**
     * Fills and shows the tip panel. dataType chooses which tip lines are filled and which example
     * image is loaded; showOne to showFour toggle the lines in order. isShape true shows only the
     * re-upload button and hides the auto-audit header. isShape false shows the cancel and upload
     * buttons.
     */
    public void showRecognitionTipsView(String dataType, boolean showOne, boolean showTwo, boolean showThree, boolean showFour, boolean isShape) {
        isNotAutoTip.setText("温馨提示");
        // The auto-audit header and note appear only when isAutoAuditTime is set and the panel is
        // not in re-upload mode; otherwise the plain header shows.
        autoAuditTip.setVisibility(isAutoAuditTime && !isShape ? View.VISIBLE : View.GONE);
        isNotAutoTip.setVisibility(isAutoAuditTime && !isShape ? View.GONE : View.VISIBLE);
        isAutoTip.setVisibility(isAutoAuditTime && !isShape ? View.VISIBLE : View.GONE);

        // Each tip is built from short coloured spans: key words in red, connecting text in gray.
        // They are appended in order, so a line reads as a red term followed by its gray
        // explanation.
        SpannableStringBuilder tip_card_info = new SpannableStringBuilder("证件信息");
        tip_card_info.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_black_66)), 0, tip_card_info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder tip_no_identified = new SpannableStringBuilder("未识别");
        tip_no_identified.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_red_e16366)), 0, tip_no_identified.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder tip_name = new SpannableStringBuilder("姓名");
        tip_name.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_red_e16366)), 0, tip_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder tip_not_match = new SpannableStringBuilder("与身份证信息不符，请核对信息上传正确的证件");
        tip_not_match.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_black_66)), 0, tip_not_match.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder tip_no_identified_next = new SpannableStringBuilder("未识别到");
        tip_no_identified_next.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_black_66)), 0, tip_no_identified_next.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder tip_second_page = new SpannableStringBuilder("副页");
        tip_second_page.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_red_e16366)), 0, tip_second_page.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder tip_main_second_page = new SpannableStringBuilder("信息，请将主/副页证件放在一起拍摄上传");
        tip_main_second_page.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_black_66)), 0, tip_main_second_page.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder tip_expire = new SpannableStringBuilder("有效期");
        tip_expire.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_red_e16366)), 0, tip_expire.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder tip_date_pass = new SpannableStringBuilder(" 已过期，请上传有效的证件");
        tip_date_pass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_black_66)), 0, tip_date_pass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder tip_plate = new SpannableStringBuilder("车牌号");
        tip_plate.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_red_e16366)), 0, tip_plate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder tip_not_match_last = new SpannableStringBuilder("与上一页填写的信息不符，请核对信息上传正确的证件");
        tip_not_match_last.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_black_66)), 0, tip_not_match_last.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This default example stays only when dataType matches none of the branches below.
        String exampleUrl = AppBranchUtil.getDefaultUrlDrawable();

        if ("cardFrontOcrData".equals(dataType)) {
            // Each line is reset to empty before appending; without the reset, repeated calls
            // would keep adding spans to the old text.
            recognitionTipOne.setText("");
            recognitionTipOne.append(tip_card_info);
            recognitionTipOne.append(tip_no_identified);
            recognitionTipOne.setVisibility(showOne ? View.VISIBLE : View.GONE);
            recognitionTipTwo.setVisibility(View.GONE);
            recognitionTipThree.setVisibility(View.GONE);
            recognitionTipFour.setVisibility(View.GONE);
            exampleUrl = "https://static-assets.example/image/static/wx/need_card_front_tip_1.png";
        } else if ("cardBackOcrData".equals(dataType)) {
            recognitionTipOne.setText("");
            recognitionTipOne.append(tip_card_info);
            recognitionTipOne.append(tip_no_identified);

            // The card back adds the expired-validity line as line two; lines three and four are
            // always hidden for card tips.
            recognitionTipTwo.setText("");
            recognitionTipTwo.append(tip_expire);
            recognitionTipTwo.append(tip_date_pass);

            recognitionTipOne.setVisibility(showOne ? View.VISIBLE : View.GONE);
            recognitionTipTwo.setVisibility(showTwo ? View.VISIBLE : View.GONE);
            recognitionTipThree.setVisibility(View.GONE);
            recognitionTipFour.setVisibility(View.GONE);
            exampleUrl = "https://static-assets.example/image/static/wx/need_card_back_tip_1.png";
        } else if ("driverOcrData".equals(dataType)) {
            // The driving licence uses all four lines: not recognized, name mismatch, expired and
            // missing second page, matching the four flags from the 1707 response.
            recognitionTipOne.setText("");
            recognitionTipOne.append(tip_card_info);
            recognitionTipOne.append(tip_no_identified);

            recognitionTipTwo.setText("");
            recognitionTipTwo.append(tip_name);
            recognitionTipTwo.append(tip_not_match);

            recognitionTipThree.setText("");
            recognitionTipThree.append(tip_expire);
            recognitionTipThree.append(tip_date_pass);

            recognitionTipFour.setText("");
            recognitionTipFour.append(tip_no_identified_next);
            recognitionTipFour.append(tip_second_page);
            recognitionTipFour.append(tip_main_second_page);

            recognitionTipOne.setVisibility(showOne ? View.VISIBLE : View.GONE);
            recognitionTipTwo.setVisibility(showTwo ? View.VISIBLE : View.GONE);
            recognitionTipThree.setVisibility(showThree ? View.VISIBLE : View.GONE);
            recognitionTipFour.setVisibility(showFour ? View.VISIBLE : View.GONE);
            exampleUrl = "https://static-assets.example/image/static/wx/need_license_tip_1.png";
        } else if ("certificationOcrData".equals(dataType)) {
            recognitionTipOne.setText("");
            recognitionTipOne.append(tip_card_info);
            recognitionTipOne.append(tip_no_identified);

            recognitionTipTwo.setText("");
            recognitionTipTwo.append(tip_name);
            recognitionTipTwo.append(tip_not_match);

            recognitionTipThree.setText("");
            recognitionTipThree.append(tip_expire);
            recognitionTipThree.append(tip_date_pass);

            recognitionTipOne.setVisibility(showOne ? View.VISIBLE : View.GONE);
            recognitionTipTwo.setVisibility(showTwo ? View.VISIBLE : View.GONE);
            recognitionTipThree.setVisibility(showThree ? View.VISIBLE : View.GONE);
            recognitionTipFour.setVisibility(View.GONE);
            exampleUrl = "https://static-assets.example/image/static/wx/need_certification_tip_1.png";
        } else if ("carOcrData".equals(dataType)) {
            // The vehicle licence lines are not recognized, missing second page and plate
            // mismatch, in the order the 1613 handler passes documentIdentify, subpageIdentify and
            // idNumberInconsistency.
            recognitionTipOne.setText("");
            recognitionTipOne.append(tip_card_info);
            recognitionTipOne.append(tip_no_identified);

            recognitionTipTwo.setText("");
            recognitionTipTwo.append(tip_no_identified_next);
            recognitionTipTwo.append(tip_second_page);
            recognitionTipTwo.append(tip_main_second_page);

            recognitionTipThree.setText("");
            recognitionTipThree.append(tip_plate);
            recognitionTipThree.append(tip_not_match_last);

            recognitionTipOne.setVisibility(showOne ? View.VISIBLE : View.GONE);
            recognitionTipTwo.setVisibility(showTwo ? View.VISIBLE : View.GONE);
            recognitionTipThree.setVisibility(showThree ? View.VISIBLE : View.GONE);
            recognitionTipFour.setVisibility(View.GONE);
            exampleUrl = "https://static-assets.example/image/static/wx/need_driving_license_tip_1.png";
        } else if ("carOcrDataFirst".equals(dataType)) {
            // This variant hides every line and shows only the upload-first header, so the panel
            // acts as a prompt rather than a report.
            recognitionTipOne.setVisibility(View.GONE);
            recognitionTipTwo.setVisibility(View.GONE);
            recognitionTipThree.setVisibility(View.GONE);
            recognitionTipFour.setVisibility(View.GONE);
            isNotAutoTip.setText("请先上传证件后查看");
            isNotAutoTip.setVisibility(View.VISIBLE);
            exampleUrl = "https://static-assets.example/image/static/wx/need_driving_license_tip_1.png";
        } else if ("transportOcrData".equals(dataType)) {
            // For the transport card, line two is the plate mismatch and line three the expiry, in
            // the order the 1614 handler passes its flags.
            recognitionTipOne.setText("");
            recognitionTipOne.append(tip_card_info);
            recognitionTipOne.append(tip_no_identified);

            recognitionTipTwo.setText("");
            recognitionTipTwo.append(tip_plate);
            recognitionTipTwo.append(tip_not_match_last);

            recognitionTipOne.setVisibility(showOne ? View.VISIBLE : View.GONE);
            recognitionTipTwo.setVisibility(showTwo ? View.VISIBLE : View.GONE);

            recognitionTipThree.setText("");
            recognitionTipThree.append(tip_expire);
            recognitionTipThree.append(tip_date_pass);
            recognitionTipThree.setVisibility(showThree ? View.VISIBLE : View.GONE);
            recognitionTipFour.setVisibility(View.GONE);
            exampleUrl = "https://static-assets.example/image/static/wx/need_transport_license_tip_1.png";
        }

        recognitionExample.setVisibility(View.VISIBLE);
        // The example is loaded with caching off, like the other example images, so it is fetched
        // fresh each time.
        Glide.with(this).load(exampleUrl)
                .placeholder(AppBranchUtil.getDefaultDrawable())
                .error(AppBranchUtil.getDefaultDrawable())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(recognitionExample);

        // In re-upload mode only recognitionReUpload is offered; otherwise the user may dismiss
        // the panel or upload again.
        recognitionReUpload.setVisibility(isShape ? View.VISIBLE : View.GONE);
        recognitionCancel.setVisibility(isShape ? View.GONE : View.VISIBLE);
        recognitionUpload.setVisibility(isShape ? View.GONE : View.VISIBLE);
        recognitionTipLayout.setVisibility(View.VISIBLE);
    }

    public void isFileValid() {
        // Logs the size in KiB (divided by 1024), while the upload path divides by 1000. A missing
        // or absent file only produces a toast.
        if (cameraFile != null && cameraFile.exists()) {
            try {
                long delta = getFileSizes(cameraFile);
                BLogUtils.e(TAG, "fileSize=" + delta / 1024 + "kb");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.show(mContext, "照片不可用，请重新选择", 1000);
        }
    }

    public long getFileSizes(File f) throws Exception {
        // Returns FileInputStream.available() for an existing file, which for a local file is its
        // byte length. A file that does not exist is created empty and 0 is returned, so callers
        // see 0 rather than an exception.
        long size = 0;
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            f.createNewFile();
            System.out.println("文件不存在");
        }
        return size;
    }

    public String getFileName() {
        // Builds a name from a yyyyMMddHHmmss timestamp, "01", and a whole number from 1 to 999.
        // With Math.random() at 0.5, floor(0.5 × 999 + 1) gives 500, so the name ends in "01500".
        String photoOldName = TimeUtils.parseTimeToString(System.currentTimeMillis(), "yyyyMMddHHmmss") + "01"
                + (int) Math.floor(Math.random() * (999 - 1 + 1) + (1));
        return photoOldName;
    }

    public void setImageForView(String filepath) {
        // An empty path leaves photoPath and the image unchanged and only shows a toast. A real
        // path shows the confirm button and hides the overlay.
        if (!StringUtils.isEmpty(filepath)) {
            btnConfirm.setVisibility(View.VISIBLE);
            photoPath = filepath;
            if (needCertificateLayout.getVisibility() == View.VISIBLE) {
                needCertificateLayout.setVisibility(View.GONE);
            }
            Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + filepath)
                    .transform(new RoundedCorners(5))
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(image);
        } else {
            ToastUtils.show(mContext, "照片不可用，请重新选择", 1000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the zoom viewer when it is open and only finishes the screen when the
        // viewer is hidden; other keys are not acted on here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (photoShowLayout.getVisibility() == View.VISIBLE) {
                photoShowLayout.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
        return false;
    }

    @OnClick({R.id.btn_take_photo, R.id.plate, R.id.transportPlate,
            R.id.carColor, R.id.carType, R.id.carEnergyType, R.id.carOcrCC, R.id.drivingValidTimeStart,
            R.id.drivingValidTimeEnd, R.id.drivingRegisterTime, R.id.drivingPublishTime,
            R.id.transportTime, R.id.image, R.id.tv_drivingValidTime,
            R.id.recognitionTipLayout, R.id.recognitionExample, R.id.recognitionCancel,
            R.id.recognitionReUpload, R.id.recognitionUpload, R.id.need_certificate, R.id.certificationEndDate,
            R.id.tv_certificationEndDate, R.id.licenseVerifyDate, R.id.trailerPlateDate, R.id.ocrTonnageExample, R.id.example_pic, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Click handler bound by ButterKnife for all listed ids. Most cases first drop a fast
        // repeat through ButtonUtils or DataReqInterceptUtils, keyed by the view id.
        switch (view.getId()) {
            case R.id.licenseVerifyDate:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.licenseVerifyDate))
                    return;
                // Every date field resets the picker to 30 years either side of the current year
                // and to today before showing it. The index chosen here decides where the date
                // lands.
                timeIndex = 7;
                if (pvTime != null) {
                    //控制时间范围
                    Calendar now = Calendar.getInstance();
                    pvTime.setRange(now.get(Calendar.YEAR) - 30, now.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            case R.id.trailerPlateDate:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.trailerPlateDate))
                    return;
                timeIndex = 8;
                if (pvTime != null) {
                    //控制时间范围
                    Calendar now = Calendar.getInstance();
                    pvTime.setRange(now.get(Calendar.YEAR) - 30, now.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            // Confirm validates the form for the current code. Each failed check shows a toast and
            // returns without a result. A passing code returns result code 200 with the photo path
            // and its own extras, then finishes. Codes with no branch do nothing.
            case R.id.btn_confirm:
                if (requestCodes == 13101) {
                    if (StringUtils.isEmpty(photoPath)) {
                        ToastUtils.show(mContext, "请先上传照片", 1000);
                        return;
                    }
                    if (StringUtils.isEmpty(ocrTonnage.getText().toString())) {
                        ToastUtils.show(mContext, "请输入挂车核定载质量", 1000);
                        return;
                    }
                    // Tonnage is checked only by digit count. For type 重型半挂牵引车 it needs exactly 5
                    // digits, e.g. "33500"; for any other type 4 or 5, e.g. "8000" passes and
                    // "800" is rejected.
                    int tonnageLength = ocrTonnage.getText().toString().length();
                    if ("重型半挂牵引车".equals(ocr_type_name)) {
                        if (tonnageLength != 5) {
                            ToastUtils.show(mContext, "核定载质量与车辆类型不符(请核对位数，多为5位数，例如33500)", 1000);
                            return;
                        }
                    } else {
                        if (tonnageLength != 4 && tonnageLength != 5) {
                            ToastUtils.show(mContext, "核定载质量与车辆类型不符(请核对位数，多为5位数，例如33500)", 1000);
                            return;
                        }
                    }
                    if (StringUtils.isEmpty(trailerOutLineX.getText().toString().trim()) || StringUtils.isEmpty(trailerOutLineY.getText().toString().trim())
                            || StringUtils.isEmpty(trailerOutLineZ.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入外廓尺寸", 1000);
                        return;
                    }
                    // Joins the three boxes with an uppercase X, e.g. 12000, 2550 and 3500 give
                    // "12000X2550X3500", the same shape initValues splits apart.
                    String line_size = trailerOutLineX.getText().toString() + "X" + trailerOutLineY.getText().toString() + "X" + trailerOutLineZ.getText().toString();
                    mIntent = new Intent();
                    mIntent.putExtra("photoPath", photoPath);
                    mIntent.putExtra("ocr_tonnage", "" + ocrTonnage.getText().toString());
                    mIntent.putExtra("trailer_plate", trailerOcrData.getTrailer_plate());
                    mIntent.putExtra("trailer_plate_date", trailerOcrData.getTrailer_plate_date());
                    mIntent.putExtra("trailer_size", line_size);
                    setResult(200, mIntent);
                    finish();
                } else if (requestCodes == 1301 || requestCodes == 1319
                        || requestCodes == 1305 || requestCodes == 1302
                        || requestCodes == 1320 || requestCodes == 1306) {
                    if (StringUtils.isEmpty(photoPath)) {
                        ToastUtils.show(mContext, "请先上传照片", 1000);
                        return;
                    }
                    BLogUtils.e(TAG, "cardOcrData=" + JsonUtil.objectToJson(driverOcrData));
                    mIntent = new Intent();
                    mIntent.putExtra("photoPath", photoPath);
                    mIntent.putExtra("recognitionData", recognitionData);
                    mIntent.putExtra("isCardNeedIntercept", isCardNeedIntercept);
                    setResult(200, mIntent);
                    finish();
                } else if (requestCodes == 1304) {
                    if (StringUtils.isEmpty(photoPath)) {
                        ToastUtils.show(mContext, "请先上传照片", 1000);
                        return;
                    }

                    if (StringUtils.isEmpty(vehicle.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入准驾车型", 1000);
                        return;
                    }
                    // The edited values are written back into driverOcrData step by step. The
                    // licence class is uppercased, e.g. "c1" becomes "C1".
                    driverOcrData.setDriver_type(vehicle.getText().toString().toUpperCase());

                    if (StringUtils.isEmpty(drivingValidTimeStart.getRightString().trim())) {
                        ToastUtils.show(mContext, "请输入驾驶证有效期自", 1000);
                        return;
                    }
                    driverOcrData.setBegin_date(drivingValidTimeStart.getRightString());

                    if (StringUtils.isEmpty(drivingValidTimeEnd.getRightString().trim())) {
                        ToastUtils.show(mContext, "请输入驾驶证有效期", 1000);
                        return;
                    }
                    driverOcrData.setEnd_date(drivingValidTimeEnd.getRightString());
                    driverOcrData.setOffice(office.getText().toString());
                    BLogUtils.e(TAG, "driverOcrData=" + JsonUtil.objectToJson(driverOcrData));
                    mIntent = new Intent();
                    mIntent.putExtra("photoPath", photoPath);
                    mIntent.putExtra("recognitionData", recognitionData);
                    mIntent.putExtra("driverOcrData", driverOcrData);
                    mIntent.putExtra("isCardNeedIntercept", isCardNeedIntercept);
                    setResult(200, mIntent);
                    finish();
                } else if (requestCodes == 1303) {
                    if (StringUtils.isEmpty(photoPath)) {
                        ToastUtils.show(mContext, "请先上传照片", 1000);
                        return;
                    }
                    // The number is saved before the date check, uppercased and trimmed, and may
                    // be empty because its row is hidden.
                    certificationOcrData.setCertification_number(certificationNumber.getText().toString().trim().toUpperCase());
                    if (StringUtils.isEmpty(certificationEndDate.getRightString().trim())) {
                        ToastUtils.show(mContext, "请输入从业资格证有效期", 1000);
                        return;
                    }
                    certificationOcrData.setCertification_end_date(certificationEndDate.getRightString());
                    BLogUtils.e(TAG, "certificationOcrData=" + JsonUtil.objectToJson(certificationOcrData));
                    mIntent = new Intent();
                    mIntent.putExtra("photoPath", photoPath);
                    mIntent.putExtra("recognitionData", recognitionData);
                    mIntent.putExtra("certificationOcrData", certificationOcrData);
                    mIntent.putExtra("isCardNeedIntercept", isCardNeedIntercept);
                    setResult(200, mIntent);
                    finish();
                } else if (requestCodes == 1310) {
                    // Blocks confirm while the form is hidden by showDrivingTip; a new successful
                    // upload clears the flag.
                    if (showDrivingTip) {
                        ToastUtils.show(mContext, "请重新上传证件后才可确认上传", 1000);
                        return;
                    }

                    if (StringUtils.isEmpty(photoPath)) {
                        ToastUtils.show(mContext, "请先上传照片", 1000);
                        return;
                    }

                    if (StringUtils.isEmpty(plate.getRightString().trim())) {
                        ToastUtils.show(mContext, "请输入车牌号", 1000);
                        return;
                    }
                    carOcrData.setPlate(plate.getRightString());

                    if (StringUtils.isEmpty(carColor.getRightString().trim()) || carColor.getRightString().equals("请选择")) {
                        ToastUtils.show(mContext, "请选择车辆颜色", 1000);
                        return;
                    }
                    // Reverse of the code-to-label table used in initValues and refreshData. A
                    // label outside the table saves an empty colour code.
                    if (carColor.getRightString().equals("蓝色")) {
                        carOcrData.setColour("1");
                    } else if (carColor.getRightString().equals("黄色")) {
                        carOcrData.setColour("2");
                    } else if (carColor.getRightString().equals("黑色")) {
                        carOcrData.setColour("3");
                    } else if (carColor.getRightString().equals("白色")) {
                        carOcrData.setColour("4");
                    } else if (carColor.getRightString().equals("绿色")) {
                        carOcrData.setColour("5");
                    } else if (carColor.getRightString().equals("其他")) {
                        carOcrData.setColour("9");
                    } else if (carColor.getRightString().equals("农黄色")) {
                        carOcrData.setColour("91");
                    } else if (carColor.getRightString().equals("农绿色")) {
                        carOcrData.setColour("92");
                    } else if (carColor.getRightString().equals("黄绿色")) {
                        carOcrData.setColour("93");
                    } else if (carColor.getRightString().equals("渐变绿")) {
                        carOcrData.setColour("94");
                    } else {
                        carOcrData.setColour("");
                    }

                    if (StringUtils.isEmpty(carType.getRightString().trim())) {
                        ToastUtils.show(mContext, "请选择车辆类型", 1000);
                        return;
                    }

                    if (StringUtils.isEmpty(carEnergyType.getRightString().trim())) {
                        ToastUtils.show(mContext, "请选择车辆能源类型", 1000);
                        return;
                    }

                    carOcrData.setOcr_recordid(recordNumber.getText().toString().toUpperCase());

                    if (StringUtils.isEmpty(outLineX.getText().toString().trim()) || StringUtils.isEmpty(outLineY.getText().toString().trim())
                            || StringUtils.isEmpty(outLineZ.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入外廓尺寸", 1000);
                        return;
                    }
                    String line_size = outLineX.getText().toString() + "X" + outLineY.getText().toString() + "X" + outLineZ.getText().toString();
                    carOcrData.setOcr_size(line_size);

                    if (StringUtils.isEmpty(owner.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入所有人", 1000);
                        return;
                    }
                    carOcrData.setOcr_owner(owner.getText().toString());

                    if (StringUtils.isEmpty(identificationCode.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入车辆识别代号", 1000);
                        return;
                    }
                    carOcrData.setOcr_vin(identificationCode.getText().toString().toUpperCase());

                    if (StringUtils.isEmpty(drivingRegisterTime.getRightString().trim())) {
                        ToastUtils.show(mContext, "请输入行驶证注册日期", 1000);
                        return;
                    }
                    carOcrData.setOcr_register_date(drivingRegisterTime.getRightString());

                    // Issue date and office are required only when isOverTons is false, though
                    // both are saved either way.
                    if (StringUtils.isEmpty(drivingPublishTime.getRightString().trim()) && !isOverTons) {
                        ToastUtils.show(mContext, "请输入行驶证发证日期", 1000);
                        return;
                    }
                    carOcrData.setOcr_issue_date(drivingPublishTime.getRightString());

                    if (StringUtils.isEmpty(ocrOffice.getText().toString().trim()) && !isOverTons) {
                        ToastUtils.show(mContext, "请输入发证机关", 1000);
                        return;
                    }
                    // The office must be longer than 9 characters after trimming: a 9-character
                    // entry is rejected and a 10-character one passes.
                    if (ocrOffice.getText().toString().trim().length() <= 9 && !isOverTons) {
                        ToastUtils.show(mContext, "请输入正确的发证机关", 1000);
                        return;
                    }
                    carOcrData.setOcr_office(ocrOffice.getText().toString());

                    BLogUtils.e(TAG, "carOcrData=" + JsonUtil.objectToJson(carOcrData));

                    // An eight-character plate needs both colour "93" and energy type "C". If
                    // either differs, for example colour "2", a dialog asks the user. 修改 only
                    // closes it. 确定 forces both values and returns the same extras as the direct
                    // path below.
                    if (plate.getRightString().length() == 8 && (!"93".equals(carOcrData.getColour()) || !"C".equals(carOcrData.getOcr_energy_type()))) {
                        alertView = new AlertView("温馨提示", "您输入的车牌号位数为8位（新能源车辆），请确认是否正确", null, new String[]{"修改", "确定"},
                                null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position == 0) {
                                    alertView.dismissImmediately();
                                } else if (position == 1) {
                                    alertView.dismissImmediately();
                                    carOcrData.setColour("93");
                                    carOcrData.setOcr_energy_type("C");
                                    carOcrData.setOcr_energy_type_name("电");
                                    mIntent = new Intent();
                                    mIntent.putExtra("photoPath", photoPath);
                                    mIntent.putExtra("recognitionData", recognitionData);
                                    mIntent.putExtra("carOcrData", carOcrData);
                                    mIntent.putExtra("isOcr", true);
                                    mIntent.putExtra("isCardNeedIntercept", isCardNeedIntercept);
                                    mIntent.putExtra("ocr_owner_identify", ocr_owner_identify);
                                    setResult(200, mIntent);
                                    finish();
                                }
                            }
                        });
                        alertView.show();
                    } else {
                        mIntent = new Intent();
                        mIntent.putExtra("photoPath", photoPath);
                        mIntent.putExtra("recognitionData", recognitionData);
                        mIntent.putExtra("carOcrData", carOcrData);
                        mIntent.putExtra("isOcr", true);
                        mIntent.putExtra("isCardNeedIntercept", isCardNeedIntercept);
                        mIntent.putExtra("ocr_owner_identify", ocr_owner_identify);
                        setResult(200, mIntent);
                        finish();
                    }
                } else if (requestCodes == 1311) {
                    if (StringUtils.isEmpty(photoPath)) {
                        ToastUtils.show(mContext, "请先上传照片", 1000);
                        return;
                    }

                    if (StringUtils.isEmpty(transportPlate.getRightString().trim())) {
                        ToastUtils.show(mContext, "请输入车牌号", 1000);
                        return;
                    }
                    transportOcrData.setPlate(transportPlate.getRightString().trim());

                    if (StringUtils.isEmpty(transport.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入道路运输证号", 1000);
                        return;
                    }
                    transportOcrData.setTaxi_license_number(transport.getText().toString());

                    // Unlike the other checks, the transport date is not trimmed, so a value of
                    // only spaces passes.
                    if (StringUtils.isEmpty(transportTime.getRightString())) {
                        ToastUtils.show(mContext, "请输入道路运输证发证日期", 1000);
                        return;
                    }
                    transportOcrData.setTaxi_issue_date(transportTime.getRightString());

                    BLogUtils.e(TAG, "transportOcrData=" + JsonUtil.objectToJson(transportOcrData));
                    mIntent = new Intent();
                    mIntent.putExtra("photoPath", photoPath);
                    mIntent.putExtra("recognitionData", recognitionData);
                    mIntent.putExtra("transportOcrData", transportOcrData);
                    mIntent.putExtra("isOcr", true);
                    mIntent.putExtra("isCardNeedIntercept", isCardNeedIntercept);
                    setResult(200, mIntent);
                    finish();
                } else if (requestCodes == 1335) {//主车行驶证(年检页)
                    if (StringUtils.isEmpty(photoPath)) {
                        ToastUtils.show(mContext, "请先上传照片", 1000);
                        return;
                    }

                    if (StringUtils.isEmpty(licenseVerifyDate.getRightString().trim())) {
                        ToastUtils.show(mContext, "请选择有效期", 1000);
                        return;
                    }

                    // Both dates are parsed with the getTime pattern, so today's date passes and
                    // any earlier day is rejected as expired.
                    if (TimeUtils.parseStringToMillis(licenseVerifyDate.getRightString().trim(), "yyyy-MM-dd")
                            < TimeUtils.parseStringToMillis(getTime(new Date()), "yyyy-MM-dd")) {
                        ToastUtils.show(mContext, "有效期已过期", 1000);
                        return;
                    }

                    mIntent = new Intent();
                    mIntent.putExtra("photoPath", photoPath);
                    mIntent.putExtra("license_verify_date", licenseVerifyDate.getRightString().trim());
                    setResult(200, mIntent);
                    finish();
                } else if (requestCodes == 1334) {
                    if (StringUtils.isEmpty(photoPath)) {
                        ToastUtils.show(mContext, "请先上传照片", 1000);
                        return;
                    }

                    if (StringUtils.isEmpty(trailerPlateDate.getRightString().trim())) {
                        ToastUtils.show(mContext, "请选择有效期至", 1000);
                        return;
                    }

                    if (TimeUtils.parseStringToMillis(trailerPlateDate.getRightString().trim(), "yyyy-MM-dd")
                            < TimeUtils.parseStringToMillis(getTime(new Date()), "yyyy-MM-dd")) {
                        ToastUtils.show(mContext, "有效期至已过期", 1000);
                        return;
                    }

                    mIntent = new Intent();
                    mIntent.putExtra("photoPath", photoPath);
                    mIntent.putExtra("trailer_plate_date", trailerPlateDate.getRightString().trim());
                    setResult(200, mIntent);
                    finish();
                }
                break;
            case R.id.example_pic:
            case R.id.recognitionExample:
                // Both example triggers share the example_pic debounce key, so a tap on either one
                // blocks the other for the same window.
                if (ButtonUtils.isFastDoubleClick(R.id.example_pic))
                    return;
                // The viewer shows the tip variant of the example, not the plain one used in the
                // thumbnail.
                Glide.with(this).load(getImageExample(true))
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .error(AppBranchUtil.getDefaultDrawable())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(photoShow);
                // Taps on the photo are set to do nothing; the viewer closes only through the back
                // key.
                photoShow.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float v, float v1) {

                    }
                });
                photoShowLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.image:
                if (ButtonUtils.isFastDoubleClick(R.id.image))
                    return;
                // The viewer shows the uploaded photo when there is one, otherwise the tip example
                // for the current code.
                if (!StringUtils.isEmpty(photoPath)) {
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + photoPath)
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(photoShow);
                } else {
                    Glide.with(this).load(getImageExample(true))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .error(AppBranchUtil.getDefaultDrawable())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(photoShow);
                }
                photoShow.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float v, float v1) {

                    }
                });
                photoShowLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.carColor://车辆颜色
                if (ButtonUtils.isFastDoubleClick(R.id.carColor))
                    return;
                showCarColorDialog();
                break;
            case R.id.carType://车辆类型
                if (ButtonUtils.isFastDoubleClick(R.id.carType))
                    return;
                // The type and energy pickers open the same screen with a different "type" extra;
                // the answer comes back under REQ_CAR_TYPE or REQ_CAR_ENERGY_TYPE with result code
                // 300.
                mIntent = new Intent(mContext, CarEnergyTypeActivity.class);
                mIntent.putExtra("type", "CAR_TYPE");
                startActivityForResult(mIntent, REQ_CAR_TYPE);
                break;
            case R.id.carOcrCC://排放标准
                if (ButtonUtils.isFastDoubleClick(R.id.carOcrCC))
                    return;
                showCarOcrCcDialog();
                break;
            case R.id.carEnergyType://能源类型
                if (ButtonUtils.isFastDoubleClick(R.id.carEnergyType))
                    return;
                mIntent = new Intent(mContext, CarEnergyTypeActivity.class);
                mIntent.putExtra("type", "ENERGY_TYPE");
                startActivityForResult(mIntent, REQ_CAR_ENERGY_TYPE);
                break;
            case R.id.btn_take_photo:
            case R.id.recognitionUpload: //调用百度云的OCR
                // recognitionUpload shares the btn_take_photo debounce key with the main button.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_take_photo))
                    return;
                // For the ID card codes the overlay may be shown instead of opening the camera.
                // Tapping need_certificate then stores the seen flag and continues to the camera.
                if (showCertificateTip()) {
                    needCertificateLayout.setVisibility(View.VISIBLE);
                } else {
                    if (getPermission("是否同意访问您的相机权限，\n用于拍照上传证件等图片信息？")) {
                        ocrRecognition();
                    }
                }
                break;
            case R.id.drivingValidTimeStart:
                if (ButtonUtils.isFastDoubleClick(R.id.drivingValidTimeStart))
                    return;
                timeIndex = 1;
                if (pvTime != null) {
                    //控制时间范围
                    Calendar now = Calendar.getInstance();
                    pvTime.setRange(now.get(Calendar.YEAR) - 30, now.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            case R.id.drivingValidTimeEnd:
                if (ButtonUtils.isFastDoubleClick(R.id.drivingValidTimeEnd))
                    return;
                timeIndex = 2;
                if (pvTime != null) {
                    //控制时间范围
                    Calendar now = Calendar.getInstance();
                    pvTime.setRange(now.get(Calendar.YEAR) - 30, now.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            case R.id.certificationEndDate:
                if (ButtonUtils.isFastDoubleClick(R.id.certificationEndDate))
                    return;
                timeIndex = 6;
                if (pvTime != null) {
                    //控制时间范围
                    Calendar now = Calendar.getInstance();
                    pvTime.setRange(now.get(Calendar.YEAR) - 30, now.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            case R.id.drivingRegisterTime:
                if (ButtonUtils.isFastDoubleClick(R.id.drivingRegisterTime))
                    return;
                timeIndex = 3;
                if (pvTime != null) {
                    //控制时间范围
                    Calendar now = Calendar.getInstance();
                    pvTime.setRange(now.get(Calendar.YEAR) - 30, now.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            case R.id.drivingPublishTime:
                if (ButtonUtils.isFastDoubleClick(R.id.drivingPublishTime))
                    return;
                timeIndex = 4;
                if (pvTime != null) {
                    //控制时间范围
                    Calendar now = Calendar.getInstance();
                    pvTime.setRange(now.get(Calendar.YEAR) - 30, now.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            case R.id.transportTime:
                if (ButtonUtils.isFastDoubleClick(R.id.transportTime))
                    return;
                timeIndex = 5;
                if (pvTime != null) {
                    //控制时间范围
                    Calendar now = Calendar.getInstance();
                    pvTime.setRange(now.get(Calendar.YEAR) - 30, now.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            case R.id.plate:
                if (ButtonUtils.isFastDoubleClick(R.id.plate))
                    return;
                mIntent = new Intent(mContext, CarPlateActivity.class);
                startActivityForResult(mIntent, REQ_PLATE);
                break;
            case R.id.transportPlate:
                if (ButtonUtils.isFastDoubleClick(R.id.transportPlate))
                    return;
                mIntent = new Intent(mContext, CarPlateActivity.class);
                startActivityForResult(mIntent, REQ_PLATE_TRANSPORT);
                break;
            case R.id.need_certificate:
                // Stores a seen flag per card side, front or back, so showCertificateTip will not
                // show the overlay again. For other codes the overlay stays visible, but the
                // camera request still goes ahead.
                if (requestCodes == 1305) {
                    SPUtils.put(mContext, "isCardFrontCertificateShow", true);
                    needCertificateLayout.setVisibility(View.GONE);
                } else if (requestCodes == 1306) {
                    SPUtils.put(mContext, "isCardBackCertificateShow", true);
                    needCertificateLayout.setVisibility(View.GONE);
                } else if (requestCodes == 1319) {
                    SPUtils.put(mContext, "isCardFrontCertificateShow", true);
                    needCertificateLayout.setVisibility(View.GONE);
                } else if (requestCodes == 1320) {
                    SPUtils.put(mContext, "isCardBackCertificateShow", true);
                    needCertificateLayout.setVisibility(View.GONE);
                } else if (requestCodes == 1301) {
                    SPUtils.put(mContext, "isCardFrontCertificateShow", true);
                    needCertificateLayout.setVisibility(View.GONE);
                } else if (requestCodes == 1302) {
                    SPUtils.put(mContext, "isCardBackCertificateShow", true);
                    needCertificateLayout.setVisibility(View.GONE);
                }
                if (getPermission("是否同意访问您的相机权限，\n用于拍照上传证件等图片信息？")) {
                    ocrRecognition();
                }
                break;
            case R.id.tv_certificationEndDate:
                if (ButtonUtils.isFastDoubleClick(R.id.tv_certificationEndDate))
                    return;
                // Replaces the end date with the fixed long-term string resource instead of a
                // picked date.
                certificationEndDate.setRightString(getResources().getString(R.string.tip_long_time1));
                break;
            case R.id.tv_drivingValidTime:
                if (ButtonUtils.isFastDoubleClick(R.id.tv_drivingValidTime))
                    return;
                drivingValidTimeEnd.setRightString(getResources().getString(R.string.tip_long_time1));
                break;
            case R.id.ocrTonnageExample:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.ocrTonnageExample))
                    return;
                // Shows a fixed example image for the tonnage field in the zoom viewer.
                Glide.with(this).load("https://static-assets.example/image/static/finance/example_drivinglicense_trailer_tonnage.png")
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .error(AppBranchUtil.getDefaultDrawable())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(photoShow);
                photoShow.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float v, float v1) {

                    }
                });
                photoShowLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.recognitionCancel:
                recognitionTipLayout.setVisibility(View.GONE);
                break;
            case R.id.recognitionReUpload:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.recognitionReUpload))
                    return;
                if (getPermission("是否同意访问您的相机权限，\n用于拍照上传证件等图片信息？")) {
                    ocrRecognition();
                }
                break;
        }
    }

    private boolean showCertificateTip() {
        // Returns true only for the six ID card codes, when the per-side seen flag is unset and
        // needLoginOrCertification holds. It also sets the overlay image for the current side as a
        // side effect.
        boolean showCertificateTip = false;
        boolean isCardShow = false;

        // True when neither company nor driver data is loaded, or when either one is loaded and
        // the user's sh_state is 4. Model.mUserData must be set whenever either object is.
        boolean needLoginOrCertification = ((Model.mCompanyData == null && Model.mDriverData == null) || (Model.mCompanyData != null && Model.mUserData.getSh_state() == 4)
                || (Model.mDriverData != null && Model.mUserData.getSh_state() == 4));
        if (requestCodes == 1305) {
            isCardShow = (Boolean) SPUtils.get(mContext, "isCardFrontCertificateShow", false);
            needCertificate.setBackgroundResource(R.drawable.need_card_front_tip);
            if (!isCardShow) {
                if (needLoginOrCertification) {
                    showCertificateTip = true;
                }
            }
        } else if (requestCodes == 1306) {
            isCardShow = (Boolean) SPUtils.get(mContext, "isCardBackCertificateShow", false);
            needCertificate.setBackgroundResource(R.drawable.need_card_back_tip);
            if (!isCardShow) {
                if (needLoginOrCertification) {
                    showCertificateTip = true;
                }
            }
        } else if (requestCodes == 1319) {
            isCardShow = (Boolean) SPUtils.get(mContext, "isCardFrontCertificateShow", false);
            needCertificate.setBackgroundResource(R.drawable.need_card_front_tip);
            if (!isCardShow) {
                if (needLoginOrCertification) {
                    showCertificateTip = true;
                }
            }
        } else if (requestCodes == 1320) {
            isCardShow = (Boolean) SPUtils.get(mContext, "isCardBackCertificateShow", false);
            needCertificate.setBackgroundResource(R.drawable.need_card_back_tip);
            if (!isCardShow) {
                if (needLoginOrCertification) {
                    showCertificateTip = true;
                }
            }
        } else if (requestCodes == 1301) {
            isCardShow = (Boolean) SPUtils.get(mContext, "isCardFrontCertificateShow", false);
            needCertificate.setBackgroundResource(R.drawable.need_card_front_tip);
            if (!isCardShow) {
                if (needLoginOrCertification) {
                    showCertificateTip = true;
                }
            }
        } else if (requestCodes == 1302) {
            isCardShow = (Boolean) SPUtils.get(mContext, "isCardBackCertificateShow", false);
            needCertificate.setBackgroundResource(R.drawable.need_card_back_tip);
            if (!isCardShow) {
                if (needLoginOrCertification) {
                    showCertificateTip = true;
                }
            }
        }
        return showCertificateTip;
    }


    private boolean getPermission(String tip) {
        // Returns true right away when the camera permission is already granted. Otherwise it
        // shows an explanation dialog and returns false; that dialog's confirm calls
        // ocrRecognition itself. Callers therefore open the camera only on true, which avoids
        // launching it twice.
        if (XXPermissions.isGrantedPermissions(mContext, "android.permission.CAMERA")) {
            return true;
        }
        alertView = new AlertView("温馨提示", "" + tip, null, new String[]{"取消", "确定"},
                null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    ocrRecognition();
                }
            }
        });

        alertView.show();
        return false;
    }

    private void ocrRecognition() {
        // Requests the camera permission through XXPermissions. On grant it opens the SDK camera
        // with the content type that matches the code, the output path from FileUtil.getSaveFile
        // and the SDK licence. The same path is rebuilt in onActivityResult to find the photo.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A fixed key drops a second grant callback within 1500 ms. The card cases
                        // add a second fixed key per side for the same window.
                        if (DataReqInterceptUtils.isFastDoubleRequest(111111, 1500L))
                            return;
                        switch (requestCodes) {
                            case 1301:
                            case 1305:
                            case 1319:
                                if (DataReqInterceptUtils.isFastDoubleRequest(222222, 1500L))
                                    return;
                                // 身份证正面拍照
                                mIntent = new Intent(mContext, CameraActivity.class);
                                mIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                mIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                                mIntent.putExtra(CameraActivity.KEY_NATIVE_TOKEN,
                                        OCR.getInstance(mContext).getLicense());
                                mIntent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                        true);
                                // requestCodes is passed as the request code so that
                                // onActivityResult can tell the card cases from the general case.
                                startActivityForResult(mIntent, requestCodes);
                                break;
                            case 1302:
                            case 1306:
                            case 1320:
                                if (DataReqInterceptUtils.isFastDoubleRequest(333333, 1500L))
                                    return;
                                // 身份证反面拍照
                                mIntent = new Intent(mContext, CameraActivity.class);
                                mIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                mIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                                mIntent.putExtra(CameraActivity.KEY_NATIVE_TOKEN,
                                        OCR.getInstance(mContext).getLicense());
                                mIntent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                        true);
                                startActivityForResult(mIntent, requestCodes);
                                break;
                            default:
                                mIntent = new Intent(mContext, CameraActivity.class);
                                mIntent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                mIntent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                        CameraActivity.CONTENT_TYPE_GENERAL);
                                mIntent.putExtra(CameraActivity.KEY_NATIVE_TOKEN,
                                        OCR.getInstance(mContext).getLicense());
                                mIntent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                        true);
                                startActivityForResult(mIntent, requestCodes);
                                break;
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the permission was refused for good; then the only
                        // route left is the system settings page, which 确定 opens. A plain refusal
                        // is only logged.
                        if (never) {
                            BLogUtils.e(TAG, "用户永久拒绝拍照权限，去设置页面申请");
                            alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相机拍照】\n权限后才可以使用，是否去设置？", null, new String[]{"取消", "确定"},
                                    null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    if (position == 0) {
                                        alertView.dismissImmediately();
                                    } else if (position == 1) {
                                        alertView.dismissImmediately();
                                        XXPermissions.startPermissionActivity(mContext, "android.permission.CAMERA");
                                    }
                                }
                            });

                            alertView.show();
                        } else {
                            BLogUtils.e(TAG, "获取拍照权限失败");
                        }
                    }
                });
    }

    /**
     * After each change, passes the office text through CommonUtils.isChinese and writes back the
     * result when it differs. The setText call fires the watcher again, but on that pass the text
     * already equals the filtered result, so it stops.
     */
    private TextWatcher officeWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            office.getText().toString();
            String editable = office.getText().toString();
            String str2 = CommonUtils.isChinese(editable.toString());
            if (!editable.equals(str2)) {
                office.setText(str2);
            }
            temp = office.getText().toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same filtering as officeWatcher, applied to the vehicle licence office field.
     */
    private TextWatcher ocrOfficeWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ocrOffice.getText().toString();
            String editable = ocrOffice.getText().toString();
            String str2 = CommonUtils.isChinese(editable.toString());
            if (!editable.equals(str2)) {
                ocrOffice.setText(str2);
            }
            temp = ocrOffice.getText().toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Filters the owner text like the office watchers and keeps the caret within the first 20
     * characters. afterTextChanged removes the newest character once the text exceeds 20. For
     * example, with 21 characters and the caret at 21, delete(20, 21) drops the last one and the
     * caret returns to 21.
     */
    private TextWatcher ownerNameWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            owner.getText().toString();
            String editable = owner.getText().toString();
            String str2 = CommonUtils.isChinese(editable.toString());
            if (!editable.equals(str2)) {
                owner.setText(str2);
                owner.setSelection(str2.length() <= 20 ? str2.length() : 20);
            }
            temp = owner.getText().toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = owner.getSelectionStart();
            editEnd = owner.getSelectionEnd();
            //最多20位，超出时删掉刚输入的字符
            if (temp.length() > 20) {
                ToastUtils.show(mContext, "最多输入20位汉字和字母", 1000);
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                owner.setText(s);
                owner.setSelection(tempSelection);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BLogUtils.e(TAG, "111");

        if (resultCode == RESULT_OK) {
            // Any RESULT_OK hides the tip panel, since a new photo replaces the one the tips
            // described.
            recognitionTipLayout.setVisibility(View.GONE);
            BLogUtils.e(TAG, "222");
            switch (requestCode) {
                case 1301:
                case 1302:
                case 1305:
                case 1306:
                case 1319:
                case 1320:
                    if (data != null) {
                        try {
                            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                            // The photo path comes from FileUtil.getSaveFile again rather than
                            // from the result data, so it must be the same path ocrRecognition
                            // passed as the output file.
                            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                            cameraFile = new File(filePath);
                            BLogUtils.e(TAG, "cameraFile=" + cameraFile.getAbsolutePath());
                            BLogUtils.e(TAG, "filePath=" + filePath);
                            // Upload runs only when the returned content type matches the kind
                            // requested: front or back for the card codes, general for the rest. A
                            // missing content type does nothing.
                            if (!TextUtils.isEmpty(contentType)) {
                                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)
                                        || CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                                    doRequest(1399);//只有打开拍照才会执行上传OCR识别的功能
                                }
                            }
                        } catch (Exception e) {
                            BLogUtils.e(TAG, "cardTakePhoto=" + e.getMessage());
                        }
                    }
                    break;
                default:
                    if (data != null) {
                        try {
                            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                            cameraFile = new File(filePath);
                            BLogUtils.e(TAG, "cameraFile=" + cameraFile.getAbsolutePath());
                            BLogUtils.e(TAG, "filePath=" + filePath);
                            if (!TextUtils.isEmpty(contentType)) {
                                if (CameraActivity.CONTENT_TYPE_GENERAL.equals(contentType)) {
                                    doRequest(1399);//只有打开拍照才会执行上传OCR识别的功能
                                }
                            }
                        } catch (Exception e) {
                            BLogUtils.e(TAG, "defaultTakePhoto=" + e.getMessage());
                        }
                    }
                    break;
            }
        }

        if (resultCode == 300) {
            switch (requestCode) {
                case REQ_PLATE:
                    if (data != null && !StringUtils.isEmpty(data.getStringExtra("plate"))) {
                        plate.setRightString(data.getStringExtra("plate"));
                        // Picking an eight-character plate applies the same electric defaults as
                        // refreshData: energy type "C" shown as 电, colour "93".
                        if (data.getStringExtra("plate").length() == 8) {
                            carOcrData.setOcr_energy_type("C");
                            carOcrData.setOcr_energy_type_name("电");
                            carOcrData.setColour("93");
                            carColor.setRightString("黄绿色");
                            carEnergyType.setRightString("电");
                        }
                    }
                    break;
                case REQ_PLATE_TRANSPORT:
                    if (data != null && !StringUtils.isEmpty(data.getStringExtra("plate"))) {
                        transportPlate.setRightString(data.getStringExtra("plate"));
                    }
                    break;
                case REQ_CAR_ENERGY_TYPE:
                    if (data != null) {
                        // getAaa103 goes to the screen label and the stored name, getAaa102 to the
                        // stored code. The energy and vehicle type pickers fill different
                        // carOcrData fields from the same CarEnergyTypeData extra.
                        CarEnergyTypeData carEnergyTypeData = (CarEnergyTypeData) data.getSerializableExtra("carEnergyType");
                        carEnergyType.setRightString(carEnergyTypeData.getAaa103());
                        carOcrData.setOcr_energy_type(carEnergyTypeData.getAaa102());
                        carOcrData.setOcr_energy_type_name(carEnergyTypeData.getAaa103());
                    }
                    break;
                case REQ_CAR_TYPE:
                    if (data != null) {
                        CarEnergyTypeData carEnergyTypeData = (CarEnergyTypeData) data.getSerializableExtra("carEnergyType");
                        carType.setRightString(carEnergyTypeData.getAaa103());
                        carOcrData.setOcr_type(carEnergyTypeData.getAaa102());
                        carOcrData.setOcr_type_name(carEnergyTypeData.getAaa103());
                    }
                    break;
            }
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Left empty; the click handling for this screen is done by the ButterKnife-bound
     * onViewClicked.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int whichView) {

    }

    /**
     * 显示加载Dialog
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 隐藏加载Dialog
     */
    public void disDialog() {
        // Skips the dismiss once the activity is destroyed, so a late network callback does not
        // touch a dead window.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        // Umeng page and session timing start here and end in onPause, keyed by the class name in
        // TAG.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        super.onPause();
        // Closes any loading dialog when the screen is paused, e.g. while the camera activity is
        // in front.
        disDialog();
    }

    /**
     * colorList and colorListId are index-aligned: position 8 pairs the yellow-green label with
     * code "93". They must stay in the same order as the if-chains that map codes to labels.
     */
    private String[] colorList = {"蓝色", "黄色", "黑色", "白色", "绿色", "其他", "农黄色", "农绿色", "黄绿色", "渐变绿"};
    private String[] colorListId = {"1", "2", "3", "4", "5", "9", "91", "92", "93", "94"};
    private String[] ocrCCList = {"国3", "国4", "国5", "国6"};

    public void showCarColorDialog() {
        // A local AlertView is used here, not the shared field, so this sheet does not replace the
        // dialog other listeners dismiss.
        AlertView alertView = new AlertView("请选择", null, "取消",
                null, colorList, mContext,
                AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                // Any position outside the label array is ignored, so only a real list entry
                // changes both the label and the colour code.
                if (position >= 0 && position < colorList.length) {
                    carColor.setRightString("" + (colorList[position].equals("请选择") ? "" : colorList[position]));
                    carOcrData.setColour(colorListId[position]);
                }
            }
        });
        alertView.show();
    }

    public void showCarOcrCcDialog() {
        AlertView alertView = new AlertView("请选择", null, "取消",
                null, ocrCCList, mContext,
                AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                // Emission choices are stored as the shown label itself, with no separate code
                // table.
                if (position >= 0 && position < ocrCCList.length) {
                    carOcrCC.setRightString("" + ocrCCList[position]);
                    carOcrData.setOcr_cc(ocrCCList[position]);
                }
            }
        });
        alertView.show();
    }


    /**
     * Shared by every request sent from doRequest. onSuccess switches on the request code the
     * request was posted with; onError closes the dialog and hands the failure to UserLoginUtil.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String json) {
            switch (requestCode) {
                // Handles the 1202 response: state 200 saves the login JSON, otherwise the server
                // message is shown, with a fixed timeout text when it contains "TimeOut".
                case 1202://登陆成功后更新数据
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int responseCode = jsonObject.getInt("state");

                        if (responseCode == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            String msg = jsonObject.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }
                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1399://拍照上传
                    disDialog();
                    BLogUtils.e(TAG, "takePhotoSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int responseCode = jsonObject.getInt("state");
                        // A successful upload stores the new path through setImageForView, then
                        // chains the recognition request for the current code: 1310 to 1613, 1304
                        // to 1707, 1311 to 1614, 1303 to 1708, 13101 to 1712, and the card codes
                        // to themselves. For 1335 it only clears the date.
                        if (responseCode == 200) {
                            String filepath = jsonObject.getString("datas");
                            setImageForView(filepath);
                            if (requestCodes == 1310) {
                                // Clears the re-upload block and reshows the vehicle licence form
                                // before recognition fills it.
                                showDrivingTip = false;
                                drivingLayout.setVisibility(View.VISIBLE);
                                doRequest(1613, filepath);
                            } else if (requestCodes == 1304) {
                                doRequest(1707, filepath);
                            } else if (requestCodes == 1311) {
                                doRequest(1614, filepath);
                            } else if (requestCodes == 1303) {
                                doRequest(1708, filepath);
                            } else if (requestCodes == 1301 || requestCodes == 1319 || requestCodes == 1305
                                    || requestCodes == 1302 || requestCodes == 1320 || requestCodes == 1306) {
                                doRequest(requestCodes, filepath);
                            } else if (requestCodes == 13101) {
                                doRequest(1712, filepath);
                            } else if (requestCodes == 1335) {
                                licenseVerifyDate.setRightString("");
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                    }
                    break;
                case 1712://挂车行驶证识别
                    disDialog();
                    BLogUtils.e(TAG, "trailerOcrSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int responseCode = jsonObject.getInt("state");

                        if (responseCode == 200) {
                            // A successful trailer response replaces trailerOcrData as a whole and
                            // parses its size the same way initValues does. Failure clears tonnage
                            // and size and shows the server message.
                            trailerOcrData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), TrailerOcrData.class);
                            ocrTonnage.setText(trailerOcrData.getOcr_tonnage() + "");

                            if (trailerOcrData.getTrailer_size().contains("X")) {
                                String strSize[] = trailerOcrData.getTrailer_size().split("X");
                                if (strSize.length == 3) {
                                    trailerOutLineX.setText("" + strSize[0]);
                                    trailerOutLineY.setText("" + strSize[1]);
                                    trailerOutLineZ.setText("" + strSize[2]);
                                } else {
                                    trailerOutLineX.setText("");
                                    trailerOutLineY.setText("");
                                    trailerOutLineZ.setText("");
                                }
                            } else {
                                trailerOutLineX.setText("");
                                trailerOutLineY.setText("");
                                trailerOutLineZ.setText("");
                            }
                        } else {
                            ocrTonnage.setText("");
                            trailerOutLineX.setText("");
                            trailerOutLineY.setText("");
                            trailerOutLineZ.setText("");
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "trailerOcr exception=" + e.getMessage());
                    }
                    break;
                case 1613://主车行驶证识别
                    disDialog();
                    BLogUtils.e(TAG, "carOcrSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int responseCode = jsonObject.getInt("state");

                        // The "map" object carries the server's review flags. Each flag is read
                        // only when present and non-null, and any missing one stays false.
                        // isAutoAuditTime is reset first so an older response cannot leak into
                        // this one.
                        boolean documentIdentify = false;
                        boolean subpageIdentify = false;

                        isAutoAuditTime = false;
                        if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                            JSONObject object = jsonObject.getJSONObject("map");
                            if (object.has("if_autotime") && !object.isNull("if_autotime"))
                                isAutoAuditTime = object.getInt("if_autotime") == 0;

                            if (object.has("document_recognition") && !object.isNull("document_recognition"))
                                documentIdentify = object.getInt("document_recognition") == 1;

                            if (object.has("s_sheet") && !object.isNull("s_sheet"))
                                subpageIdentify = object.getInt("s_sheet") == 1;
                        }

                        if (responseCode == 200) {
                            // The new object from the server would lose if_ocr, so it is saved
                            // from the old object and copied back after the replacement.
                            int if_ocr = carOcrData.getIf_ocr();
                            carOcrData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), CarOcrData.class);
                            ocr_owner_identify = carOcrData.getOcr_owner();
                            carOcrData.setIf_ocr(if_ocr);

                            boolean idNumberInconsistency = false;
                            if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                jsonObject.getJSONObject("map");
                                // The plate-mismatch flag is raised only when "map" exists, and
                                // only if the recognized plate differs from the caller's
                                // plateTemp. For example, a caller plate of "" against any
                                // recognized plate raises it.
                                idNumberInconsistency = carOcrData == null || !plateTemp.equals(carOcrData.getPlate());
                            }

                            // Tips are shown only when some flag is set. The first flagged
                            // response uses re-upload mode and clears isCardNeedIntercept; later
                            // ones use the normal buttons.
                            if (documentIdentify || subpageIdentify || idNumberInconsistency) {
                                if (isCardNeedIntercept) {
                                    isCardNeedIntercept = false;
                                    showRecognitionTipsView("carOcrData", documentIdentify, subpageIdentify, idNumberInconsistency, false, true);
                                } else {
                                    showRecognitionTipsView("carOcrData", documentIdentify, subpageIdentify, idNumberInconsistency, false, false);
                                }
                            }

                            // The form is refreshed even when tips were shown, so the user sees
                            // what was read next to the warnings.
                            refreshData("carOcrData");
                        } else {
                            // On failure the not-recognized line is always shown. The server
                            // message is shown as a toast only outside re-upload mode.
                            if (isCardNeedIntercept) {
                                isCardNeedIntercept = false;
                                showRecognitionTipsView("carOcrData", true, subpageIdentify, false, false, true);
                            } else {
                                showRecognitionTipsView("carOcrData", true, subpageIdentify, false, false, false);
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carOcr exception=" + e.getMessage());
                    }
                    break;
                case 1708://从业资格证识别
                    disDialog();
                    BLogUtils.e(TAG, "certificationOcrSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int responseCode = jsonObject.getInt("state");

                        boolean validity = false;
                        boolean documentIdentify = false;
                        boolean nameInconsistency = false;//true：不一致、false：一致

                        isAutoAuditTime = false;
                        if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                            JSONObject object = jsonObject.getJSONObject("map");
                            if (object.has("if_autotime") && !object.isNull("if_autotime"))
                                isAutoAuditTime = object.getInt("if_autotime") == 0;

                            if (object.has("document_recognition") && !object.isNull("document_recognition"))
                                documentIdentify = object.getInt("document_recognition") == 1;

                            if (object.has("name_discrepancy") && !object.isNull("name_discrepancy"))
                                nameInconsistency = object.getInt("name_discrepancy") == 1;

                            if (object.has("validity") && !object.isNull("validity"))
                                validity = object.getInt("validity") == 1;
                        }

                        if (responseCode == 200) {
                            certificationOcrData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), CertificationOcrData.class);

                            // The certification form is refreshed with whatever was read, after
                            // any tip for not recognized, name mismatch or expired.
                            if (documentIdentify || nameInconsistency || validity) {
                                if (isCardNeedIntercept) {
                                    isCardNeedIntercept = false;
                                    showRecognitionTipsView("certificationOcrData", documentIdentify, nameInconsistency, validity, false, true);
                                } else {
                                    showRecognitionTipsView("certificationOcrData", documentIdentify, nameInconsistency, validity, false, false);
                                }
                            }

                            refreshData("certificationOcrData");
                        } else {
                            if (isCardNeedIntercept) {
                                isCardNeedIntercept = false;
                                showRecognitionTipsView("certificationOcrData", true, nameInconsistency, validity, false, true);
                            } else {
                                showRecognitionTipsView("certificationOcrData", true, nameInconsistency, validity, false, false);
                            }
                            // Here the server message is shown on failure in both modes, unlike
                            // the driving licence and vehicle branches.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "certificationOcr exception=" + e.getMessage());
                    }
                    break;
                case 1707://驾驶证识别
                    disDialog();
                    BLogUtils.e(TAG, "driverOcrSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int responseCode = jsonObject.getInt("state");

                        boolean validity = false;
                        boolean documentIdentify = false;
                        boolean nameInconsistency = false;//true：不一致、false：一致
                        boolean subpageIdentify = false;

                        isAutoAuditTime = false;
                        if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                            JSONObject object = jsonObject.getJSONObject("map");
                            if (object.has("if_autotime") && !object.isNull("if_autotime"))
                                isAutoAuditTime = object.getInt("if_autotime") == 0;

                            if (object.has("document_recognition") && !object.isNull("document_recognition"))
                                documentIdentify = object.getInt("document_recognition") == 1;

                            if (object.has("name_discrepancy") && !object.isNull("name_discrepancy"))
                                nameInconsistency = object.getInt("name_discrepancy") == 1;

                            if (object.has("validity") && !object.isNull("validity"))
                                if (object.getInt("validity") == 1)
                                    validity = true;

                            if (object.has("s_sheet") && !object.isNull("s_sheet"))
                                subpageIdentify = object.getInt("s_sheet") == 1;
                        }

                        if (responseCode == 200) {
                            driverOcrData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), DriverOcrData.class);

                            // All four flags from the map feed the four tip lines in the order
                            // showRecognitionTipsView expects.
                            if (documentIdentify || nameInconsistency || validity || subpageIdentify) {
                                if (isCardNeedIntercept) {
                                    isCardNeedIntercept = false;
                                    showRecognitionTipsView("driverOcrData", documentIdentify, nameInconsistency, validity, subpageIdentify, true);
                                } else {
                                    showRecognitionTipsView("driverOcrData", documentIdentify, nameInconsistency, validity, subpageIdentify, false);
                                }
                            }

                            refreshData("driverOcrData");
                        } else {
                            if (isCardNeedIntercept) {
                                isCardNeedIntercept = false;
                                showRecognitionTipsView("driverOcrData", true, nameInconsistency, validity, subpageIdentify, true);
                            } else {
                                showRecognitionTipsView("driverOcrData", true, nameInconsistency, validity, subpageIdentify, false);
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "driverOcr exception=" + e.getMessage());
                    }
                    break;
                case 1614://道路运输证识别
                    disDialog();
                    BLogUtils.e(TAG, "transportLicenseOcrInfoSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int responseCode = jsonObject.getInt("state");

                        boolean validity = false;
                        boolean documentIdentify = false;

                        isAutoAuditTime = false;
                        if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                            JSONObject object = jsonObject.getJSONObject("map");
                            if (object.has("if_autotime") && !object.isNull("if_autotime"))
                                isAutoAuditTime = object.getInt("if_autotime") == 0;

                            if (object.has("document_recognition") && !object.isNull("document_recognition"))
                                documentIdentify = object.getInt("document_recognition") == 1;

                            if (object.has("validity") && !object.isNull("validity"))
                                validity = object.getInt("validity") == 1;
                        }

                        if (responseCode == 200) {
                            transportOcrData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), TransportOcrData.class);

                            // Here the plate comparison runs whether or not "map" is present,
                            // unlike the 1613 branch.
                            boolean idNumberInconsistency = transportOcrData == null || !plateTemp.equals(transportOcrData.getPlate());

                            if (documentIdentify || idNumberInconsistency || validity) {
                                if (isCardNeedIntercept) {
                                    isCardNeedIntercept = false;
                                    showRecognitionTipsView("transportOcrData", documentIdentify, idNumberInconsistency, validity, false, true);
                                } else {
                                    showRecognitionTipsView("transportOcrData", documentIdentify, idNumberInconsistency, validity, false, false);
                                }
                            }
                            refreshData("transportOcrData");
                        } else {
                            if (isCardNeedIntercept) {
                                isCardNeedIntercept = false;
                                // On failure only the not-recognized line is shown; the map flags
                                // are ignored.
                                showRecognitionTipsView("transportOcrData", true, false, false, false, true);
                            } else {
                                showRecognitionTipsView("transportOcrData", true, false, false, false, false);
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "transportLicenseOcrInfo exception=" + e.getMessage());
                    }
                    break;
                case 1301:
                case 1302:
                case 1305:
                case 1306:
                case 1319:
                case 1320:
                    disDialog();
                    BLogUtils.e(TAG, "cardOcrSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int responseCode = jsonObject.getInt("state");

                        boolean validity = false;
                        boolean documentIdentify = false;

                        isAutoAuditTime = false;
                        if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                            JSONObject object = jsonObject.getJSONObject("map");
                            if (object.has("if_autotime") && !object.isNull("if_autotime"))
                                isAutoAuditTime = object.getInt("if_autotime") == 0;

                            if (object.has("document_recognition") && !object.isNull("document_recognition"))
                                documentIdentify = object.getInt("document_recognition") == 1;

                            if (object.has("validity") && !object.isNull("validity"))
                                validity = object.getInt("validity") == 1;
                        }

                        if (responseCode == 200) {
                            JSONObject object = jsonObject.getJSONObject("datas");
                            // The card number and name go to the register fields for 1301 and 1319
                            // and to the legal fields for 1305. The validity date goes to the
                            // register field for 1302 and 1320 and to the legal field for 1306.
                            // Only these six codes reach this branch.
                            if (requestCode == 1301 || requestCode == 1319) {
                                recognitionData.setRegister_name(object.getString("real_name"));
                                recognitionData.setRegister_number(object.getString("card"));
                            } else if (requestCode == 1305) {
                                recognitionData.setLegal_name(object.getString("real_name"));
                                recognitionData.setLegal_number(object.getString("card"));
                            } else if (requestCode == 1302 || requestCode == 1320) {
                                recognitionData.setRegister_valid_date(object.getString("card_date"));
                            } else if (requestCode == 1306) {
                                recognitionData.setLegal_valid_date(object.getString("card_date"));
                            }

                            // Tips are shown only for 1301 (front) and 1302 (back). The other card
                            // codes fill recognitionData silently on success.
                            if (requestCode == 1301) {
                                if (documentIdentify) {
                                    if (isCardNeedIntercept) {
                                        isCardNeedIntercept = false;
                                        showRecognitionTipsView("cardFrontOcrData", true, false, false, false, true);
                                    } else {
                                        showRecognitionTipsView("cardFrontOcrData", true, false, false, false, false);
                                    }
                                }
                            } else if (requestCode == 1302) {
                                if (documentIdentify || validity) {
                                    if (isCardNeedIntercept) {
                                        isCardNeedIntercept = false;
                                        showRecognitionTipsView("cardBackOcrData", documentIdentify, validity, false, false, true);
                                    } else {
                                        showRecognitionTipsView("cardBackOcrData", documentIdentify, validity, false, false, false);
                                    }
                                }
                            }
                        } else {
                            // On failure, 1301 and 1302 show the not-recognized tip; the other
                            // card codes only show the server message.
                            if (requestCode == 1301) {
                                if (isCardNeedIntercept) {
                                    isCardNeedIntercept = false;
                                    showRecognitionTipsView("cardFrontOcrData", true, false, false, false, true);
                                } else {
                                    showRecognitionTipsView("cardFrontOcrData", true, false, false, false, false);
                                }
                            } else if (requestCode == 1302) {
                                if (isCardNeedIntercept) {
                                    isCardNeedIntercept = false;
                                    showRecognitionTipsView("cardBackOcrData", true, false, false, false, true);
                                } else {
                                    showRecognitionTipsView("cardBackOcrData", true, false, false, false, false);
                                }
                            } else {
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "cardOcrException=" + e.getMessage());
                    }

                    break;
            }
        }

        @Override
        public void onError(int requestCode, String e, int responseCode) {
            // Closes the loading dialog started for the request, then passes the failure, with
            // this callback, to UserLoginUtil.dealWithError.
            super.onError(requestCode, e, responseCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (e == null ? "" : e.toString())
                    + ",requestCode=" + requestCode + "errorCode," + responseCode
            );
            UserLoginUtil.dealWithError(TakePhotoOcrActivity.this, mContext, requestCode, e, responseCode, httpCallBack);
        }
    };
}
