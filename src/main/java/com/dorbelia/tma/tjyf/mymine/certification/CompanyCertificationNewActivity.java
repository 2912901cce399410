/*
 * Runs a company certification form that either shows or edits a general company or a logistics
 * company profile and submits it to the server. The mode comes from intent extras read in
 * initParameters. initValues then either pre-fills a role-creation form from Model.mUserData, or
 * sends request 1505, whose success saves the reply and calls refreshData; that fills fields from
 * Model.mUserData and Model.mCompanyData and ends in refreshView, which sets visibility and
 * editability. Photos round-trip through TakePhotoActivity via photoGo and onActivityResult, which
 * store server paths in the *Path fields. Submission is onViewClicked validation, then request
 * 1502, whose success chains request 1503. The flags isOperable, auditState, isBindCard and
 * bindType gate every edit and photo action.
 */
package com.dorbelia.tma.tjyf.mymine.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.base.BaseActivity;
import com.common.constant.FormFile;
import com.common.utils.ActivityCollector;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.IdcardValidator;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.pickerView.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.RecognitionData;
import com.dorbelia.tma.tjyf.login.LoginActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.RegisterCarActivity;
import com.dorbelia.tma.tjyf.mymine.setting.AuthorizeDeclareActivity;
import com.dorbelia.tma.tjyf.mymine.setting.ChangePhoneByFaceActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealFaceData;
import com.dorbelia.tma.tjyf.newmine.certification.UpLoadOtherPicActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lifecycle hooks depend on each other's order: initParameters must have set isCreatRole and
 * creatRoleId before initValues calls requestData, and initViews must have inflated the layout and
 * bound views before initValues touches any of them.
 */
public class CompanyCertificationNewActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the page name passed to MobclickAgent in onResume and
     * onPause, so renaming it changes the analytics page name too.
     */
    private static final String TAG = "CompanyCertificationNewActivity";

    private Unbinder unbinder;

    /**
     * Always this activity; doRequest and disDialog cast it to Activity, and that cast holds only
     * because this field is never reassigned.
     */
    private Context mContext = this;
    /**
     * Reused for every navigation in the class; each handler overwrites it before starting the
     * next screen or setting a result, so it carries no state between actions.
     */
    private Intent mIntent;
    /**
     * Read by request 1399 as the multipart upload and by setImageForView as the local image to
     * display; setImageForView shows a retry toast instead when this is null or the file no longer
     * exists.
     */
    private File cameraFile;

    /**
     * Shared by every dialog in the class; each show method replaces it, and each listener
     * dismisses through this field, so the dialog dismissed is whichever one was built last.
     */
    AlertView alertView;

    /**
     * 修改
     */
    @BindView(R.id.business_toggle)
    ToggleButton businessToggle;
    /**
     * The business toggle decides the submission shape: checked sends syncretic_type 0 with the
     * license fields, unchecked sends 2 without them. This layout is hidden for logistics
     * companies, which always submit with the toggle checked.
     */
    @BindView(R.id.businessToggleLayout)
    RelativeLayout businessToggleLayout;
    @BindView(R.id.businessToggleSuper)
    SuperTextView businessToggleSuper;
    @BindView(R.id.business)
    ImageView business;                 //营业执照
    @BindView(R.id.businessLayout)
    RelativeLayout businessLayout;
    @BindView(R.id.businessSuper)
    SuperTextView businessSuper;
    /**
     * Upper-cased only in the logistics submission; for logistics accounts whose bound bank card
     * has type "68" the 1511 reply makes it non-editable.
     */
    @BindView(R.id.businessNumber)
    ClearEditText businessNumber;
    @BindView(R.id.businessNumberLayout)
    RelativeLayout businessNumberLayout;
    @BindView(R.id.business_license_date)
    TextView businessLicenseDate;
    @BindView(R.id.business_license_date_layout)
    RelativeLayout businessLicenseDateLayout;
    /**
     * Filtered by companyNameWatcher, capped at 50 characters, and sent by request 1502 as the
     * name to check before the 1503 submission.
     */
    @BindView(R.id.company_name)
    ClearEditText companyName;
    @BindView(R.id.communicateAddress)
    EditText communicateAddress;
    @BindView(R.id.communicateAddressLayout)
    RelativeLayout communicateAddressLayout;
    /**
     * Tapping opens TakePhotoActivity with request 1301 when editable, or a preview otherwise; in
     * role-creation mode it only ever previews.
     */
    @BindView(R.id.registerCardFront)
    ImageView registerCardFront;        //注册人身份证正面
    @BindView(R.id.registerCardFrontLayout)
    RelativeLayout registerCardFrontLayout;
    @BindView(R.id.registerCardFrontSuper)
    SuperTextView registerCardFrontSuper;
    @BindView(R.id.registerCardBack)
    ImageView registerCardBack;         //注册人身份证反面
    @BindView(R.id.registerCardBackLayout)
    RelativeLayout registerCardBackLayout;
    @BindView(R.id.registerCardBackSuper)
    SuperTextView registerCardBackSuper;
    @BindView(R.id.transportLicense)
    ImageView transportLicense;        //道路运输经营许可证
    @BindView(R.id.transportLicenseLayout)
    RelativeLayout transportLicenseLayout;
    @BindView(R.id.transportLicenseSuper)
    SuperTextView transportLicenseSuper;
    @BindView(R.id.transportLicenseNum)
    EditText transportLicenseNum;
    @BindView(R.id.transportLicenseNumLayout)
    RelativeLayout transportLicenseNumLayout;
    @BindView(R.id.transport_license_date)
    TextView transportLicenseDate;
    @BindView(R.id.transport_license_date_layout)
    RelativeLayout transportLicenseDateLayout;
    /**
     * The deposit path is submitted in both branches of request 1503, but btnConfirm never
     * requires it.
     */
    @BindView(R.id.deposit)
    ImageView deposit;                 //准入保证金
    @BindView(R.id.depositLayout)
    RelativeLayout depositLayout;
    @BindView(R.id.depositSuper)
    SuperTextView depositSuper;
    @BindView(R.id.legalCardFront)
    ImageView legalCardFront;       //法人身份证正面
    @BindView(R.id.legalCardFrontLayout)
    RelativeLayout legalCardFrontLayout;
    @BindView(R.id.legalCardFrontSuper)
    SuperTextView legalCardFrontSuper;
    @BindView(R.id.legalCardBack)
    ImageView legalCardBack;        //法人身份证反面
    @BindView(R.id.legalCardBackLayout)
    RelativeLayout legalCardBackLayout;
    @BindView(R.id.legalCardBackSuper)
    SuperTextView legalCardBackSuper;
    /**
     * proxy and proxyCompany both display proxyPath and are filled together by refreshData and by
     * request 1318, while setImageForView type 80 updates only proxy.
     */
    @BindView(R.id.proxy)
    ImageView proxy;                    //物流公司委托书
    @BindView(R.id.proxyLayout)
    RelativeLayout proxyLayout;
    @BindView(R.id.proxySuper)
    SuperTextView proxySuper;
    @BindView(R.id.proxyTip)
    TextView proxyTip;
    @BindView(R.id.proxyCompany)
    ImageView proxyCompany;                    //物流公司委托书
    @BindView(R.id.proxyCompanyLayout)
    RelativeLayout proxyCompanyLayout;
    @BindView(R.id.proxyCompanySuper)
    SuperTextView proxyCompanySuper;
    @BindView(R.id.proxyCompanyTip)
    TextView proxyCompanyTip;
    /**
     * Shows a fixed PDF thumbnail rather than the contract itself; tapping it opens the contract
     * in WebViewActivity via goSeeFrameworkContract.
     */
    @BindView(R.id.frameworkContract)
    ImageView frameworkContract;
    @BindView(R.id.frameworkContractLayout)
    RelativeLayout frameworkContractLayout;
    @BindView(R.id.frameworkContractSuper)
    SuperTextView frameworkContractSuper;
    @BindView(R.id.frameworkContractTip)
    TextView frameworkContractTip;
    /**
     * Only visible for logistics companies; its right text shows the count computed by
     * toLoadOtherImage.
     */
    @BindView(R.id.otherImageNamesLayout)
    RelativeLayout otherImageNamesLayout;
    @BindView(R.id.otherImageNamesSuper)
    SuperTextView otherImageNamesSuper;
    @BindView(R.id.otherImageNamesTip)
    TextView otherImageNamesTip;
    @BindView(R.id.register_name)
    ClearEditText registerName;
    /**
     * Checked in two places: the focus listener accepts lengths 15 or 18 on focus loss, and
     * registerCardNumberWatcher validates the number once it reaches 18 characters.
     */
    @BindView(R.id.registerCardNumber)
    ClearEditText registerCardNumber;
    @BindView(R.id.registerCardNumberTip)
    SuperTextView registerCardNumberTip;
    @BindView(R.id.registerCarNumberLayout)
    RelativeLayout registerCarNumberLayout;
    @BindView(R.id.register_card_valid_date)
    TextView registerCardValidDate;
    @BindView(R.id.register_card_valid_date_layout)
    RelativeLayout registerCardValidDateLayout;
    /**
     * Checked sends legal_register 0 and hides the legal-person section; unchecked sends 1 and
     * requires the legal person's name, with the legal card fields submitted.
     */
    @BindView(R.id.is_legal_register_toggle)
    ToggleButton isLegalRegisterToggle;
    @BindView(R.id.is_legal_register_toggle_layout)
    RelativeLayout isLegalRegisterToggleLayout;
    @BindView(R.id.isLegalLayout)
    LinearLayout isLegalLayout;
    @BindView(R.id.legal_name)
    ClearEditText legalName;
    @BindView(R.id.legalCardNumber)
    ClearEditText legalCardNumber;
    @BindView(R.id.legalCardNumberTip)
    SuperTextView legalCardNumberTip;
    @BindView(R.id.legalCarNumberLayout)
    RelativeLayout legalCarNumberLayout;
    @BindView(R.id.legalCardValidDate)
    TextView legalCardValidDate;
    /**
     * Both long-term buttons write R.string.tip_long_time into the matching validity TextView in
     * place of a picked date.
     */
    @BindView(R.id.tv_longTime_register)
    TextView tvLongTimeRegister;
    @BindView(R.id.tv_longTime_legal)
    TextView tvLongTimeLegal;
    @BindView(R.id.content)
    TextView content;

    /**
     * Hidden by btnCardCancel; its buttons start logout requests 1204 and 1206 or open the phone
     * change screen.
     */
    @BindView(R.id.cardExitLayout)
    RelativeLayout cardExitLayout;
    @BindView(R.id.btnCardCancel)
    ImageView btnCardCancel;
    @BindView(R.id.btnCardLogin)
    TextView btnCardLogin;
    @BindView(R.id.btnCardPhone)
    TextView btnCardPhone;
    @BindView(R.id.btnCardPwd)
    TextView btnCardPwd;


    /**
     * A fresh, empty instance here; btnCardPhone appends each getter result to "" so the extras it
     * sends are always strings.
     */
    private RealFaceData realFaceData = new RealFaceData();

    private final int REQ_BUSINESS = 10001;                 //营业执照
    private final int REQ_REGISTER_CARD_FRONT = 10002;      //身份证正面
    private final int REQ_REGISTER_CARD_BACK = 10003;       //身份证反面
    private final int REQ_TRANSPORT = 10004;                //道路运输许可证
    private final int REQ_DEPOSIT = 10005;                  //准入保证金
    private final int REQ_LEGAL_CARD_FRONT = 10006;         //法人身份证正面
    private final int REQ_LEGAL_CARD_BACK = 10007;          //法人身份证反面
    private final int REQ_PROXY = 10008;
    /**
     * Request code for the UpLoadOtherPicActivity round trip; the other photo screens use literal
     * codes 1301 to 1318 instead.
     */
    private final int REQ_OTHER_PIC = 10009;
    /**
     * Each *Path field holds a server-relative path, empty until uploaded; display prepends
     * Model.URL_BASE_IMAGE_PATH, and btnConfirm treats an empty value after trim as not uploaded.
     */
    private String businessPath = "";                   //营业执照
    private String registerCardFrontPath = "";          //注册人身份证正面
    private String registerCardBackPath = "";           //注册人身份证反面
    private String transportPath = "";                  //道路运输许可证
    private String depositPath = "";                    //准入保证金
    private String legalCardFrontPath = "";             //法人身份证正面
    private String legalCardBackPath = "";              //法人身份证反面
    private String proxyPath = "";                 //委托书
    /**
     * Server-relative contract path; when empty, goSeeFrameworkContract refuses to open the
     * viewer.
     */
    private String framework_contract = "";
    /**
     * Comma-separated lists exchanged with UpLoadOtherPicActivity and sent unchanged in the
     * logistics submission; the URL list alone drives the uploaded count.
     */
    private String other_image_names = "";
    private String other_image_urls = "";

    /**
     * 认证信息
     */
    @BindView(R.id.changeRole)
    TextView changeRole;
    @BindView(R.id.changeRoleLayout)
    LinearLayout changeRoleLayout;



    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;


    /**
     * Set from the intent in initParameters, from creatRoleId == 5 in initCreatRoleView, and from
     * user role 5 or 50 in refreshData; the last writer wins.
     */
    private boolean isLogisticsCompany = false;//true:物流公司 false:公司
    /**
     * True allows editing, photo capture, date picking and submission; false turns taps into
     * toasts or previews.
     */
    private boolean isOperable = false;//认证信息是否可操作，false:不可操作
    /**
     * Starts at 4. States 1 and 3 make the form read-only and skip age and duplicate-card prompts,
     * states 0 and 2 trigger the bank-card query 1511, and 4 is forced in role-creation mode and
     * checked by the authorization and result-code logic.
     */
    private int auditState = 4;        //审核状态

    /**
     * Read only by setImageForView to decide which path field and ImageView receive an uploaded
     * image.
     */
    private int takePhotoType = 0; //10:营业执照 20:注册人正面身份证 30:注册人反面身份证 40:道路运输经营许可证
    //50:准入保证金 60:法人正面身份证 70:法人反面身份证 80:委托书
    private boolean isBindCard = false;
    /**
     * Set from the 1511 reply. For logistics accounts with a bound card, "1" locks the registrant
     * name and number and demands matching ID photos, while "68" does the same for the license
     * number and company name.
     */
    private String bindType = "";    //绑卡类型


    /**
     * Tells the single shared picker which TextView its callback should write to; onViewClicked
     * sets it just before showing the picker.
     */
    private int timeIndex = 1; // 1:注册持卡人有效期 2：法人持卡人有效期，  3：营业执照有效日期 4：道路运输经营许可证有效日期
    private TimePickerView pvTime;
    /**
     * Role-creation mode skips the user-info request, forces an editable form, and submits with
     * user_role_id set to creatRoleId.
     */
    private boolean isCreatRole = false;
    private int creatRoleId = -1;




    /**
     * Reads the launch extras. In role-creation mode the role id alone decides the company type (5
     * means logistics); otherwise the caller passes isLogisticsCompany directly, and refreshData
     * may still override it after request 1505.
     */
    @Override
    public void initParameters() {

        isCreatRole = getIntent().getBooleanExtra("isCreatRole", false);
        if (isCreatRole) {
            creatRoleId = getIntent().getIntExtra("creatRoleId", -1);
            isLogisticsCompany = creatRoleId == 5;
        }else {
            isLogisticsCompany = getIntent().getBooleanExtra("isLogisticsCompany", false);
        }
    }

    @Override
    public void initViews() {

        setContentView(R.layout.activity_identity_carrier_new_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Runs before the watchers are attached. In role-creation mode the prefilled setText calls
        // in initCreatRoleView therefore don't trigger the watchers, while in normal mode the 1505
        // reply arrives later and its setText calls do fire them.
        requestData();
        initTimePicker();
        registerName.addTextChangedListener(registerNameWatcher);
        registerCardNumber.addTextChangedListener(registerCardNumberWatcher);
        registerCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only on focus loss. For example, 17 characters fail both the 15 and the 18
                // test, so a toast appears and the field is marked selected as an error state.
                if (!hasFocus) {
                    if (registerCardNumber.getText().toString().length() != 15 && registerCardNumber.getText().toString().length() != 18) {
                        ToastUtils.show(mContext, "请输入有效的注册人身份证号", 1000);
                        registerCardNumber.setSelected(true);
                    }
                }
            }
        });

        companyName.addTextChangedListener(companyNameWatcher);
        legalName.addTextChangedListener(legalNameWatcher);
        legalCardNumber.addTextChangedListener(cardNumberWatcher);

        // Back navigation from the toolbar just finishes, the same as the hardware back key in
        // onKeyDown.
        toolbarTitle.setText(mContext.getString(R.string.title_driver_certification));
        toolbar.setNavigationIcon(mContext.getResources().getDrawable(R.mipmap.icon_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Description: 初始化日期选择控件
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar mCalendar = Calendar.getInstance();
        // Initial range is 20 years back and 40 ahead of the current year; every date click resets
        // it to 30 either side before showing the picker.
        pvTime.setRange(mCalendar.get(Calendar.YEAR) - 20, mCalendar.get(Calendar.YEAR) + 40);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The callback writes only to the TextView chosen by timeIndex; values other than
                // 1 to 4 leave every field unchanged.
                if (timeIndex == 1) {
                    registerCardValidDate.setText("" + getTime(date));
                } else if (timeIndex == 2) {
                    legalCardValidDate.setText("" + getTime(date));
                }else if (timeIndex == 3) {
                    businessLicenseDate.setText("" + getTime(date));
                }else if (timeIndex == 4) {
                    transportLicenseDate.setText("" + getTime(date));
                }
            }
        });
    }

    /**
     * Builds a fresh formatter on each call and returns a four-digit year, two-digit month and
     * two-digit day joined by hyphens, in the default locale.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Normal mode calls refreshView right away with whatever Model data is already loaded, then
     * sends request 1505; its reply runs refreshData, which calls refreshView again with fresh
     * data.
     */
    public void requestData() {

        if (isCreatRole) {//连续创建角色
            initCreatRoleView();
        }else {
            refreshView();
            doRequest(1505);
        }
    }


    private void initCreatRoleView() {

        // Role-creation mode ignores any server state: the audit state is forced to 4 and the form
        // made editable, while the registrant's name, card number and photos come from the
        // logged-in user.
        isLogisticsCompany = creatRoleId == 5;
        auditState = 4;
        isOperable = true;

        // region 初始化用户信息
        if (Model.mUserData != null) {
            registerName.setText(stringFormat(Model.mUserData.getReal_name(), ""));
            registerCardNumber.setText(stringFormat(Model.mUserData.getCard(), ""));
            registerCardValidDate.setText(stringFormat(Model.mUserData.getCard_date(), ""));
            if (!StringUtils.isEmpty(Model.mUserData.getCard_front())) {
                registerCardFrontPath = Model.mUserData.getCard_front();
                toGlide(registerCardFront, registerCardFrontPath, AppBranchUtil.getDefaultDrawable());
            }
            if (!StringUtils.isEmpty(Model.mUserData.getCard_verso())) {
                registerCardBackPath = Model.mUserData.getCard_verso();
                toGlide(registerCardBack, registerCardBackPath, AppBranchUtil.getDefaultDrawable());
            }
        }
        // endregion

        changeRoleLayout.setVisibility(View.GONE);
        // The same six visibility rules as in refreshView, keyed on isLogisticsCompany.
        businessToggleLayout.setVisibility(isLogisticsCompany ? View.GONE : View.VISIBLE);
        transportLicenseLayout.setVisibility(isLogisticsCompany ? View.VISIBLE : View.GONE);
        transportLicenseDateLayout.setVisibility(isLogisticsCompany ? View.VISIBLE : View.GONE);
        otherImageNamesLayout.setVisibility(isLogisticsCompany ? View.VISIBLE : View.GONE);
        communicateAddressLayout.setVisibility(isLogisticsCompany ? View.VISIBLE : View.GONE);
        transportLicenseNumLayout.setVisibility(isLogisticsCompany ? View.VISIBLE : View.GONE);
        // Both toggles start checked, so toggleChange shows the license section and hides the
        // legal-person section until the user unchecks the legal toggle.
        businessToggle.setChecked(true);
        isLegalRegisterToggle.setChecked(true);
        toggleChange();
        businessToggle.setEnabled(true);
        isLegalRegisterToggle.setEnabled(true);

        btnConfirm.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        tvLongTimeLegal.setVisibility(View.VISIBLE);
        // The long-term button is shown only when the user has no stored card date; for example,
        // an empty date formats to "" of length 0, giving VISIBLE.
        int validDateVisible = stringFormat(Model.mUserData.getCard_date(), "").length() == 0 ? View.VISIBLE : View.GONE;
        tvLongTimeRegister.setVisibility(validDateVisible);
        // The registrant name and card number stay read-only even though the rest of the form is
        // editable, because they belong to the existing account.
        setEditOperable(registerName, false);
        setEditOperable(registerCardNumber, false);
    }

    /**
     * Description： 为空时，返回默认值toVal
     */
    private String stringFormat(String text, String toVal) {
        // Falls back to toVal whenever StringUtils.isEmpty reports text as empty, so callers can
        // call length() on the result without a separate check.
        if (!StringUtils.isEmpty(text)) {
            return text;
        }
        return toVal;
    }

    private void toGlide(ImageView image, String path, int defaultImage) {
        // The URL is the base image path concatenated with the relative path, so path must not
        // start with the base itself; the error image is always the default drawable, whatever
        // placeholder is passed.
        Glide.with(this)
                .load(Model.URL_BASE_IMAGE_PATH + path)
                .transform(new RoundedCorners(5))
                .placeholder(defaultImage)
                .centerCrop()
                .error(AppBranchUtil.getDefaultDrawable())
                .into(image);
    }

    /**
     * Description: 刷新View
     */
    public void refreshView() {

        // Any exception, for example from a missing Model.mUserData, is logged, and the remaining
        // visibility updates in this block are skipped.
        try {

            //region 认证信息
            if ((Model.mCompanyData == null && Model.mDriverData == null) ||
                    (Model.mCompanyData != null && Model.mUserData.getSh_state() == 4) ||
                    (Model.mDriverData != null && Model.mUserData.getSh_state() == 4)) {
                changeRoleLayout.setVisibility(View.VISIBLE);
            } else {
                changeRoleLayout.setVisibility(View.GONE);
            }

            businessToggleLayout.setVisibility(isLogisticsCompany ? View.GONE : View.VISIBLE);
            transportLicenseLayout.setVisibility(isLogisticsCompany ? View.VISIBLE : View.GONE);
            transportLicenseDateLayout.setVisibility(isLogisticsCompany ? View.VISIBLE : View.GONE);
            otherImageNamesLayout.setVisibility(isLogisticsCompany ? View.VISIBLE : View.GONE);
            communicateAddressLayout.setVisibility(isLogisticsCompany ? View.VISIBLE : View.GONE);
            transportLicenseNumLayout.setVisibility(isLogisticsCompany ? View.VISIBLE : View.GONE);

            // Logistics companies always use the license layout, so the business toggle is forced
            // on; legal_register 0 from the server maps back to a checked legal toggle.
            if (isLogisticsCompany) {
                businessToggle.setChecked(true);
                if (Model.mCompanyData != null) {
                    isLegalRegisterToggle.setChecked(Model.mCompanyData.getLegal_register() == 0);
                }
            } else {
                if (Model.mCompanyData != null) {
                    // syncretic_type 2 means the company was certified without a license, so the
                    // business toggle is unchecked; any other value checks it.
                    businessToggle.setChecked(!(Model.mCompanyData.getSyncretic_type() == 2));
                    isLegalRegisterToggle.setChecked(Model.mCompanyData.getLegal_register() == 0);
                }
            }

            // Must come after the toggle states are set, or the section visibility would reflect
            // the previous toggle values.
            toggleChange();
            businessToggle.setEnabled(isOperable);
            isLegalRegisterToggle.setEnabled(isOperable);

            btnConfirm.setVisibility(isOperable ? View.VISIBLE : View.GONE);
            bottomLayout.setVisibility(isOperable ? View.VISIBLE : View.GONE);
            tvLongTimeLegal.setVisibility(isOperable ? View.VISIBLE : View.GONE);
            tvLongTimeRegister.setVisibility(isOperable ? View.VISIBLE : View.GONE);

            // Applies isOperable to every text field. refreshData sends request 1511 before it
            // reaches this call, but the 1511 reply arrives later, so its bank-card locks override
            // this and stay in force.
            setEditTextEnable();

            // For role ids 50 and 60 almost every section and the confirm button are hidden,
            // leaving a view-only screen.
            if (Model.mUserData.getUser_role_id() == 50 || Model.mUserData.getUser_role_id() == 60) {
                businessToggleLayout.setVisibility(View.GONE);
                businessLayout.setVisibility(View.GONE);
                registerCardFrontLayout.setVisibility(View.GONE);
                registerCardBackLayout.setVisibility(View.GONE);
                transportLicenseLayout.setVisibility(View.GONE);
                depositLayout.setVisibility(View.GONE);
                businessNumberLayout.setVisibility(View.GONE);
                businessLicenseDateLayout.setVisibility(View.GONE);
                registerCardValidDateLayout.setVisibility(View.GONE);
                isLegalRegisterToggleLayout.setVisibility(View.GONE);
                isLegalLayout.setVisibility(View.GONE);

                btnConfirm.setVisibility(View.GONE);
            }
            //endregion

        } catch (Exception e) {
            BLogUtils.e(TAG, "companyCertification exception=" + e.getMessage());
        }
    }


    private void toggleChange() {
        // Visibility truth table: with the business toggle unchecked, all five rows are hidden;
        // when it is checked, the license rows show and the legal-person section shows only if the
        // legal toggle is unchecked.
        businessLayout.setVisibility(businessToggle.isChecked() ? View.VISIBLE : View.GONE);
        businessNumberLayout.setVisibility(businessToggle.isChecked() ? View.VISIBLE : View.GONE);
        isLegalRegisterToggleLayout.setVisibility(businessToggle.isChecked() ? View.VISIBLE : View.GONE);
        isLegalLayout.setVisibility(businessToggle.isChecked() && !isLegalRegisterToggle.isChecked() ? View.VISIBLE : View.GONE);
        businessLicenseDateLayout.setVisibility(businessToggle.isChecked() ? View.VISIBLE : View.GONE);
    }

    public void setEditTextEnable() {
        // communicateAddress and transportLicenseNum are plain EditTexts without a clear icon, so
        // they go through setEditOneOperable.
        setEditOperable(businessNumber, isOperable);
        setEditOperable(companyName, isOperable);
        setEditOneOperable(communicateAddress, isOperable);
        setEditOneOperable(transportLicenseNum, isOperable);

        setEditOperable(registerName, isOperable);
        setEditOperable(registerCardNumber, isOperable);

        setEditOperable(legalName, isOperable);
        setEditOperable(legalCardNumber, isOperable);
    }

    private void setEditOperable(ClearEditText editText, boolean isOperable) {
        // Enabling restores focusability and the cursor but doesn't reset clickable or the clear
        // icon. Disabling keeps the view clickable so onViewClicked still receives taps and can
        // explain why the field is locked.
        if (isOperable) {
            editText.setFocusable(true);
            editText.setCursorVisible(true);
            editText.setFocusableInTouchMode(true);
        } else {
            editText.setFocusable(false);
            editText.setClearIconVisible(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(true);
        }
    }

    private void setEditOneOperable(EditText editText, boolean isOperable) {
        // Same contract as setEditOperable, for plain EditText fields that have no clear icon to
        // hide.
        if (isOperable) {
            editText.setFocusable(true);
            editText.setCursorVisible(true);
            editText.setFocusableInTouchMode(true);
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(true);
        }
    }


    public void refreshData() {
        // Order matters: the flags are derived first, the bank-card query is fired, fields and
        // images are filled, and refreshView runs last so visibility and editability use the new
        // flags.
        if (Model.mUserData != null) {
            // Role ids 5 and 50 both count as logistics companies, which overrides the value taken
            // from the intent.
            isLogisticsCompany = (Model.mUserData.getUser_role_id() == 5) || (Model.mUserData.getUser_role_id() == 50);
            auditState = Model.mUserData.getSh_state();

            //IsOperable的依据
            if (Model.mCompanyData != null) {
                if (auditState == 1 || auditState == 3) {
                    isOperable = false;
                } else {
                    isOperable = true;
                }
            } else {
                isOperable = true;
                showAuthorityTipShow();
            }

            // A bank-card lock only matters in these two states; the 1511 reply may then disable
            // fields that refreshView has just enabled.
            if (auditState == 2 || auditState == 0) {
                doRequest(1511);
            }

            // These setText calls fire the attached watchers, so a valid 18-character registrant
            // number here can send request 1513 immediately.
            registerName.setText(StringUtils.isEmpty(Model.mUserData.getReal_name()) ? "" : Model.mUserData.getReal_name());
            registerCardNumber.setText(StringUtils.isEmpty(Model.mUserData.getCard()) ? "" : Model.mUserData.getCard());
            registerCardValidDate.setText(StringUtils.isEmpty(Model.mUserData.getCard_date()) ? "" : Model.mUserData.getCard_date());

            if (!StringUtils.isEmpty(Model.mUserData.getCard_front())) {
                registerCardFrontPath = Model.mUserData.getCard_front();
                Glide.with(this)
                        .load(Model.URL_BASE_IMAGE_PATH + registerCardFrontPath)
                        .transform(new RoundedCorners(5))
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .centerCrop()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(registerCardFront);
            }
            if (!StringUtils.isEmpty(Model.mUserData.getCard_verso())) {
                registerCardBackPath = Model.mUserData.getCard_verso();
                Glide.with(this)
                        .load(Model.URL_BASE_IMAGE_PATH + registerCardBackPath)
                        .transform(new RoundedCorners(5))
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .centerCrop()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(registerCardBack);
            }


            if (Model.mCompanyData != null) {

                businessNumber.setText(StringUtils.isEmpty(Model.mCompanyData.getBusiness_license()) ? "" : Model.mCompanyData.getBusiness_license());
                companyName.setText(StringUtils.isEmpty(Model.mCompanyData.getCompany_name()) ? "" : Model.mCompanyData.getCompany_name());

                if (isLogisticsCompany) {
                    // Address and transport license number are filled only for logistics
                    // companies, matching the only mode in which their rows are visible.
                    communicateAddress.setText(StringUtils.isEmpty(Model.mCompanyData.getMail_addr()) ? "" : Model.mCompanyData.getMail_addr());
                    transportLicenseNum.setText(StringUtils.isEmpty(Model.mCompanyData.getTransport_license()) ? "" : Model.mCompanyData.getTransport_license());
                }
                legalName.setText(StringUtils.isEmpty(Model.mCompanyData.getLegal_person_name()) ? "" : Model.mCompanyData.getLegal_person_name());
                legalCardNumber.setText(StringUtils.isEmpty(Model.mCompanyData.getLegal_card()) ? "" : Model.mCompanyData.getLegal_card());
                legalCardValidDate.setText(StringUtils.isEmpty(Model.mCompanyData.getLegal_card_date()) ? "" : Model.mCompanyData.getLegal_card_date());

                businessLicenseDate.setText(StringUtils.isEmpty(Model.mCompanyData.getBusiness_license_date()) ? "" : Model.mCompanyData.getBusiness_license_date());
                transportLicenseDate.setText(StringUtils.isEmpty(Model.mCompanyData.getTransport_license_date()) ? "" : Model.mCompanyData.getTransport_license_date());
                if (!StringUtils.isEmpty(Model.mCompanyData.getFramework_contract())) {
                    framework_contract = Model.mCompanyData.getFramework_contract();
                    // The contract itself isn't an image, so a fixed PDF icon stands in; the real
                    // path is kept in framework_contract for goSeeFrameworkContract.
                    Glide.with(this)
                            .load("https://freight-app-source.example/image/static/finance/default_pdf.png")
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(frameworkContract);
                }
                if (isLogisticsCompany) {
                    // Only logistics accounts carry extra images; the counter text is refreshed
                    // right after the lists are copied.
                    other_image_names = Model.mCompanyData.getOther_image_names();
                    other_image_urls = Model.mCompanyData.getOther_image_urls();
                    toLoadOtherImage();
                }
                if (!StringUtils.isEmpty(Model.mCompanyData.getBusiness_license_path())) {

                    businessPath = Model.mCompanyData.getBusiness_license_path();
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + businessPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(business);
                }
                if (!StringUtils.isEmpty(Model.mCompanyData.getTransport_license_path())) {
                    transportPath = Model.mCompanyData.getTransport_license_path();
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + transportPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(transportLicense);
                }
                if (!StringUtils.isEmpty(Model.mCompanyData.getDeposit_path())) {

                    depositPath = Model.mCompanyData.getDeposit_path();
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + depositPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(deposit);
                }

                if (!StringUtils.isEmpty(Model.mCompanyData.getLegal_card_front())) {

                    legalCardFrontPath = Model.mCompanyData.getLegal_card_front();
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + legalCardFrontPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(legalCardFront);
                }
                if (!StringUtils.isEmpty(Model.mCompanyData.getLegal_card_verso())) {
                    legalCardBackPath = Model.mCompanyData.getLegal_card_verso();
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + legalCardBackPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(legalCardBack);
                }

                if (!StringUtils.isEmpty(Model.mCompanyData.getAuthorized())) {
                    proxyPath = Model.mCompanyData.getAuthorized();
                    // The authorization letter is loaded into two ImageViews from the same path,
                    // so whichever of the two rows is on screen shows it.
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + proxyPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(proxy);
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + proxyPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(proxyCompany);
                }

                // Both branches end in refreshView so the visibility and editability always match
                // the flags set above.
                refreshView();
            } else {

                refreshView();
            }
        }

    }

    private void showAuthorityTipShow() {

        // Cancelling finishes the activity, so an uncertified user who declines authorization
        // leaves the screen; confirming only dismisses the dialog.
        alertView = new AlertView("温馨提示", "个人信息认证时我们将收集您\n的营业执照、身份证、道路运\n输证（物流公司角色）等信息，\n请问是否确认授权？", null, null,
                new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0://取消

                        alertView.dismissImmediately();
                        finish();
                        break;

                    case 1://确定

                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();

    }

    private void toLoadOtherImage() {
        try {
            // Counts entries in other_image_urls: "a,b,c" gives 3, a value without a comma gives
            // 1, and empty gives 0. Because String.split drops trailing empty strings, "a,b," also
            // gives 2.
            int size = 0;
            if (!StringUtils.isEmpty(other_image_urls)) {
                if (other_image_urls.contains(",")) {
                    String[] otherImageNamesArr = other_image_urls.split(",");
                    size = otherImageNamesArr.length;
                } else {
                    size = 1;
                }
            }
            otherImageNamesSuper.setRightString("已传" + size + "张");
        } catch (Exception e) {
            BLogUtils.e(TAG, "toLoadOtherImageException=" + e.getMessage());
        }
    }

    // region 按键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back always finishes the activity, and false is returned for every key, including the
        // back key it has just handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
    //endregion

    // region 网络请求
    @Override
    public void doRequest(int requestCode, Object... par) {

        // Every request except 1399 posts form fields with an empty file list; the token, deviceId
        // and yywl_* values are repeated in each branch, and 1399 sends only the photo file with a
        // null parameter map.
        List<FormFile> files = new ArrayList<>();
        Map<String, Object> paramsMap = new HashMap<>();

        switch (requestCode) {

            // 1505 and 1512 hit the same user-info endpoint; they differ only in how the callback
            // handles the reply.
            case 1505://获取用户信息
            case 1512:

                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String getUserInfoJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "getUserInfoJson=" + getUserInfoJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/user/getUser.htm",
                        paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            case 1511://查询是否已绑定银行卡

                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String exitBankCardJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "exitBankCardJson=" + exitBankCardJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/select/getExistBankCard.htm",
                        paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;


            // Both logout codes share one endpoint; the callback sets an extra preference only for
            // 1206.
            case 1204://用户退出登录
            case 1206:

                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String logoutJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "logoutJson=" + logoutJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/user/delLogin.htm",
                        paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;


            // Unlike the other branches, this check shows no progress dialog; the dialog appears
            // only once its success handler chains into request 1503.
            case 1502://判断公司名称是否存在

                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("company_name", companyName.getText().toString());
                if (isCreatRole) {
                    paramsMap.put("user_role_id", creatRoleId);
                }
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String ifCompanyNameJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "ifCompanyNameJson=" + ifCompanyNameJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/entication/ifCompanyName.htm",
                        paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;


            // The endpoint is chosen in this order: role creation if isCreatRole, then the
            // sub-account endpoint when the organization id, user id and company admin are all
            // non-empty, otherwise the normal certification endpoint. Logistics and general
            // companies have separate endpoints for the last two.
            case 1503: //提交公司认证

                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                paramsMap.put("framework_contract", framework_contract);
                if (isLogisticsCompany) {
                    paramsMap.put("other_image_names", other_image_names);
                    paramsMap.put("other_image_urls", other_image_urls);
                    paramsMap.put("syncretic_type", 0);
                    // The legal toggle maps to 0 when checked and 1 when unchecked; the
                    // legal-person fields below are sent only in the unchecked case.
                    paramsMap.put("legal_register", isLegalRegisterToggle.isChecked() ? 0 : 1);
                    paramsMap.put("real_name", registerName.getText().toString());
                    paramsMap.put("card", registerCardNumber.getText().toString().toUpperCase());
                    paramsMap.put("card_front", registerCardFrontPath);
                    paramsMap.put("card_verso", registerCardBackPath);
                    paramsMap.put("card_date", registerCardValidDate.getText().toString());
                    paramsMap.put("company_name", companyName.getText().toString());
                    paramsMap.put("mail_addr", communicateAddress.getText().toString());
                    paramsMap.put("business_license", businessNumber.getText().toString().toUpperCase());
                    paramsMap.put("business_license_path", businessPath);
                    paramsMap.put("transport_license_path", transportPath);
                    paramsMap.put("transport_license", transportLicenseNum.getText().toString());
                    paramsMap.put("deposit_path", depositPath);
                    paramsMap.put("business_license_date", businessLicenseDate.getText().toString());
                    paramsMap.put("transport_license_date", transportLicenseDate.getText().toString());
                    if (!isLegalRegisterToggle.isChecked()) {
                        paramsMap.put("legal_person_name", legalName.getText().toString());
                        paramsMap.put("legal_card", legalCardNumber.getText().toString().toUpperCase());
                        paramsMap.put("legal_card_front", legalCardFrontPath);
                        paramsMap.put("legal_card_verso", legalCardBackPath);
                        paramsMap.put("legal_card_date", legalCardValidDate.getText().toString());
                    }
                    // The authorization letter path is sent for logistics companies; it is
                    // required by btnConfirm before this point.
                    paramsMap.put("authorized", proxyPath);

                    if (isCreatRole) {
                        paramsMap.put("user_role_id", creatRoleId);
                        String logisticsCompanyAuthJson = toLogJson(paramsMap);
                        BLogUtils.e(TAG, "businessCompanyAuthJson=" + logisticsCompanyAuthJson);
                        new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/user/createRole.htm",
                                paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                    } else if (Model.mUserData != null && !StringUtils.isEmpty(Model.mUserData.getOrganization_id())
                            && Model.mCompanyData != null && !StringUtils.isEmpty(Model.mUserData.getUser_id())
                            && !StringUtils.isEmpty(Model.mCompanyData.getAdmin())) {//子账号认证
                        paramsMap.put("user_id", Model.mUserData.getUser_id());
                        paramsMap.put("organization_id", Model.mUserData.getOrganization_id());
                        paramsMap.put("admin", Model.mCompanyData.getAdmin());
                        String logisticsCompanyAuthJson = toLogJson(paramsMap);
                        BLogUtils.e(TAG, "subLogisticsCompanyAuthJson=" + logisticsCompanyAuthJson);
                        new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/entication/addSonLogistics.htm",
                                paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                    } else {
                        String businessCompanyAuthJson = toLogJson(paramsMap);
                        BLogUtils.e(TAG, "logisticsCompanyAuthJson=" + businessCompanyAuthJson);
                        new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/entication/logistics.htm",
                                paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                    }
                } else {
                    paramsMap.put("real_name", registerName.getText().toString());
                    // The business toggle maps to syncretic_type 0 when checked and 2 when
                    // unchecked, the same mapping refreshView reads back.
                    paramsMap.put("syncretic_type", businessToggle.isChecked() ? 0 : 2);
                    paramsMap.put("company_name", companyName.getText().toString());
                    paramsMap.put("deposit_path", depositPath);
                    paramsMap.put("authorized", proxyPath);
                    if (businessToggle.isChecked()) { // 营业执照
                        paramsMap.put("business_license_date", businessLicenseDate.getText().toString());
                        paramsMap.put("business_license", businessNumber.getText().toString());
                        paramsMap.put("business_license_path", businessPath);
                        paramsMap.put("card", registerCardNumber.getText().toString().toUpperCase());//注册人身份证
                        paramsMap.put("card_front", registerCardFrontPath);
                        paramsMap.put("card_verso", registerCardBackPath);
                        paramsMap.put("card_date", registerCardValidDate.getText().toString());
                        paramsMap.put("legal_register", isLegalRegisterToggle.isChecked() ? 0 : 1);
                        if (!isLegalRegisterToggle.isChecked()) {
                            paramsMap.put("legal_person_name", legalName.getText().toString());
                            paramsMap.put("legal_card", legalCardNumber.getText().toString().toUpperCase());
                            paramsMap.put("legal_card_date", legalCardValidDate.getText().toString());
                            paramsMap.put("legal_card_front", legalCardFrontPath);
                            paramsMap.put("legal_card_verso", legalCardBackPath);
                        }
                    } else {//非营业执照
                        // Without a license, legal_register is always 1 and no license or
                        // legal-person fields are sent, only the registrant's card data.
                        paramsMap.put("legal_register", 1);
                        paramsMap.put("card", registerCardNumber.getText().toString().toUpperCase());//注册人身份证
                        paramsMap.put("card_front", registerCardFrontPath);
                        paramsMap.put("card_verso", registerCardBackPath);
                        paramsMap.put("card_date", registerCardValidDate.getText().toString());
                    }
                    if (isCreatRole) {
                        paramsMap.put("user_role_id", creatRoleId);
                        String businessCompanyAuthJson = toLogJson(paramsMap);
                        BLogUtils.e(TAG, "businessCompanyAuthJson=" + businessCompanyAuthJson);
                        new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/user/createRole.htm",
                                paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                    } else if (Model.mUserData != null && !StringUtils.isEmpty(Model.mUserData.getOrganization_id())
                            && Model.mCompanyData != null && !StringUtils.isEmpty(Model.mUserData.getUser_id())
                            && !StringUtils.isEmpty(Model.mCompanyData.getAdmin())) {//子账号认证
                        paramsMap.put("user_id", Model.mUserData.getUser_id());
                        paramsMap.put("organization_id", Model.mUserData.getOrganization_id());
                        paramsMap.put("admin", Model.mCompanyData.getAdmin());
                        String subBusinessCompanyAuthJson = toLogJson(paramsMap);
                        BLogUtils.e(TAG, "subBusinessCompanyAuthJson=" + subBusinessCompanyAuthJson);
                        new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/entication/addSonCarrier.htm",
                                paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                    } else {
                        String businessCompanyAuthJson = toLogJson(paramsMap);
                        BLogUtils.e(TAG, "businessCompanyAuthJson=" + businessCompanyAuthJson);
                        new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/entication/carrier.htm",
                                paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                    }
                }
                break;


            case 1513://查询注册人身份证是否存在
            case 1514://查询法人身份证是否存在

                // Both card-check codes share the repeat-guard key 1513. The caller must pass the
                // card number as a String in par[0], or the cast or array access throws.
                if (ButtonUtils.isFastDoubleClick(1513, 1500)) {
                    return;
                }
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("card", (String) par[0]);
                // Sent as the no_user value 1 together with the card number on every card check.
                paramsMap.put("no_user", 1);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String getCardExistJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "getCardExistJson=" + getCardExistJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/entication/getCard.htm",
                        paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;


            case 1399://拍照上传识别

                // Uploads cameraFile as a multipart part named picturePath; the callback stores
                // the returned path through setImageForView using takePhotoType.
                FormFile file = new FormFile();
                file.setKeyName("picturePath");
                file.setFile(cameraFile);
                files.add(file);
                BLogUtils.e(TAG, "takePhoto");
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/ocr/ocrIdcard/getOcrIdcardInfo.htm",
                        null, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    // 日志中不输出token
    private String toLogJson(Map<String, Object> paramsMap) {
        // Copies the map so removing the token affects only the logged JSON, not the parameters
        // actually posted.
        Map<String, Object> logMap = new HashMap<>(paramsMap);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    //region 回调内容
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        // All replies share one shape: an integer "state" where 200 means success, a "msg" string
        // shown on failure, and an optional "datas" payload.
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {

                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            // The result is discarded, but getJSONObject throws when "datas" is
                            // missing or not an object, which jumps to the catch and skips saving
                            // the login.
                            jsonObject.getJSONObject("datas");
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                            // In role-creation mode the form must keep its forced state, so a
                            // re-login doesn't reload fields from the server.
                            if (!isCreatRole) {
                                refreshData();
                            }
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 1505://获取用户信息
                    BLogUtils.e(TAG, "getUserInfoSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            // Acts as a presence check on "datas", as in the login branch; a reply
                            // without it is logged and not saved.
                            jsonObject.getJSONObject("datas");
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                            refreshData();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getUserInfo exception=" + e.getMessage());
                    }
                    break;

                case 1511://银行卡是否存在
                    disDialog();
                    BLogUtils.e(TAG, "exitBankCardSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                            String flag = jsonObject1.getString("flag");//1：已绑定银行卡
                            String type = jsonObject1.getString("type");
                            bindType = type;
                            // flag "1" means a bank card is bound: the business toggle is disabled
                            // for every company type, and for logistics accounts the fields
                            // matching the card type become read-only.
                            if (flag.equals("1")) {
                                isBindCard = true;
                                businessToggle.setEnabled(false);
                                if (isLogisticsCompany) {//如果是物流公司

                                    if (type.equals("1")) {
                                        setEditOperable(registerName, !isBindCard);
                                        setEditOperable(registerCardNumber, isBindCard ? false : true);
                                    } else if (type.equals("68")) {
                                        setEditOperable(businessNumber, !isBindCard);
                                        setEditOperable(companyName, isBindCard ? false : true);
                                    }
                                }

                            } else {
                                isBindCard = false;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "exitBankCardException=" + e.getMessage());
                    }
                    break;

                // Saves the reply and opens RegisterCarActivity for a new car; a non-200 reply
                // finishes the activity too, so either way the user leaves this screen.
                case 1512://绑定车辆信息


                    BLogUtils.e(TAG, "getUserInfoSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {

                            UserLoginUtil.saveLoginInfo(mContext, response.toString());

                            mIntent = new Intent(mContext, RegisterCarActivity.class);
                            mIntent.putExtra("needCarCertificationTipShow", true);
                            mIntent.putExtra("isModifyCar", false);
                            startActivity(mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            finish();
                        }
                    } catch (Exception e) {
                         BLogUtils.e(TAG, "getUserInfo exception=" + e.getMessage());
                    }
                    break;



                case 1204://用户退出
                case 1206:
                    disDialog();
                    BLogUtils.e(TAG, "logoutSuccess=" + response.toString());
                    try {
                        JSONObject logoutJsonObject = new JSONObject(response);
                        if (logoutJsonObject.getInt("state") == 200) {
                            // Logout clears notifications, stops push, clears the stored login,
                            // then starts LoginActivity and finishes every collected activity, so
                            // nothing from the old session remains on the back stack.
                            JPushInterface.clearAllNotifications(mContext);
                            SPUtils.put(mContext, "isSetAlign", false);
                            JPushInterface.stopPush(getApplicationContext()); //停止极光推送
                            BLogUtils.e(TAG, "isPushStopped=" + JPushInterface.isPushStopped(getApplicationContext()));
                            BLogUtils.e(TAG, "getRegistrationID=" + JPushInterface.getRegistrationID(getApplicationContext()));
                            UserLoginUtil.cleanLoginInfo(mContext);
                            if (requestCode == 1206) {
                                SPUtils.put(mContext, "isLoginActivityToPwd", true);
                            }
                            mIntent = new Intent(mContext, LoginActivity.class);
                            startActivity(mIntent);
                            ActivityCollector.finishAll();
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + logoutJsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                    }
                    break;


                case 1502: //判断公司名称是否存在
                    BLogUtils.e(TAG, "ifCompanyNameSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            // The name check only gates the submission: on state 200 it chains
                            // straight into request 1503, otherwise it shows the server message
                            // and sends nothing.
                            doRequest(1503);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "ifCompanyName exception=" + e.getMessage());
                    }
                    break;


                case 1503: //公司认证提交

                    BLogUtils.e(TAG, "companyAuthSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 2000);
                            // The 1500 ms delay lets the success toast show before the screen
                            // closes. Result codes: role creation gives 600; a logistics company
                            // with audit state 4 gives 300; a general company without a license
                            // gives 202; any other case finishes without setting a result.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (isCreatRole) {//连续创建角色提交成功后
                                        mIntent = new Intent();
                                        setResult(600, mIntent);
                                        finish();
                                    } else {

                                        if (isLogisticsCompany && auditState == 4) {

                                            mIntent = new Intent();
                                            setResult(300, mIntent);
                                            finish();
                                        } else {
                                            if (!isLogisticsCompany && !businessToggle.isChecked()) {//非物流公司且未勾选营业执照
                                                mIntent = new Intent();
                                                setResult(202, mIntent);
                                            }
                                            finish();
                                        }
                                    }
                                }
                            }, 1500);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "companyAuth exception=" + e.getMessage());
                    }
                    break;


                case 1513: //查询注册人身份证是否存在
                case 1514://查询法人身份证是否存在

                    BLogUtils.e(TAG, "getCardExistSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            // On state 200 the card field's error mark is cleared. Any other state
                            // marks it, and a dialog explains why unless the form is read-only
                            // (states 1 or 3).
                            if (requestCode == 1514) {
                                legalCardNumber.setSelected(false);
                            } else {
                                registerCardNumber.setSelected(false);
                            }
                        } else {
                            if (requestCode == 1514) {
                                legalCardNumber.setSelected(true);
                            } else {
                                registerCardNumber.setSelected(true);
                            }
                            if (!(auditState == 1 || auditState == 3)) {
                                showVerifyDialog("" + jsonObject.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCardExist exception=" + e.getMessage());
                    }
                    break;


                case 1399: //拍照上传识别
                    BLogUtils.e(TAG, "takePhotoSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            if (jsonObject.has("datas")) {
                                // "datas" is taken as the stored image path; where it is recorded
                                // depends on takePhotoType, set by the click that started the
                                // capture.
                                String imagePath = jsonObject.getString("datas");
                                setImageForView(imagePath);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                    }
                    break;
            }
        }


        @Override
        public void onError(int requestCode, String errorHint, int errorCode) {
            // Dismisses the progress dialog and hands the failure to UserLoginUtil.dealWithError
            // with this same callback, so any request it sends back reports to these handlers.
            super.onError(requestCode, errorHint, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorHint == null ? "" : errorHint.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(CompanyCertificationNewActivity.this, mContext, requestCode, errorHint, errorCode, httpCallBack);
        }
    };
    //endregion
    //endregion

    // region Watcher
    private TextWatcher companyNameWatcher = new TextWatcher() {
        // Shared between onTextChanged, which stores the filtered text, and afterTextChanged,
        // which checks its length.
        private CharSequence temp;// 当前文本
        private int editStart;// 光标开始位置
        private int editEnd;// 光标结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            try {
                String editable = companyName.getText().toString();
                // CommonUtils.isCompanyName returns a filtered copy; when it differs, setText
                // replaces the text, which re-enters this watcher once, and that second pass finds
                // the text unchanged and stops.
                String str = CommonUtils.isCompanyName(editable.toString());
                if (!editable.equals(str)) {
                    companyName.setText(str);
                    companyName.setSelection(str.length() <= 50 ? str.length() : 50);
                }
                temp = companyName.getText().toString();
            } catch (Exception e) {
                BLogUtils.e(TAG, "companyNameWatcher onTextChanged=" + e.getMessage());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                editStart = companyName.getSelectionStart();
                editEnd = companyName.getSelectionEnd();
                // When the text exceeds 50 characters, the character before the cursor is removed;
                // for example 51 characters with the cursor at 51 deletes range 50 to 51, leaving
                // 50 and the cursor at 51 clamped by setSelection.
                if (temp.length() > 50) {
                    ToastUtils.show(mContext, "最多输入50位汉字字母数字", 1000);
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    companyName.setText(s);
                    companyName.setSelection(tempSelection);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "companyNameWatcher afterTextChanged=" + e.getMessage());
            }
        }
    };

    private TextWatcher registerNameWatcher = new TextWatcher() {
        private CharSequence temp;// 当前文本
        private int editStart;// 光标开始位置
        private int editEnd;// 光标结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            try {
                String editable = registerName.getText().toString();
                // Same filter-then-cap scheme as the company name, but with CommonUtils.isChinese
                // and a 20-character cap.
                String str = CommonUtils.isChinese(editable.toString());
                if (!editable.equals(str)) {
                    registerName.setText(str);
                    registerName.setSelection(str.length() <= 20 ? str.length() : 20);

                }
                temp = registerName.getText().toString();
            } catch (Exception e) {
                BLogUtils.e(TAG, "registerNameWatcher onTextChanged=" + e.getMessage());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                editStart = registerName.getSelectionStart();
                editEnd = registerName.getSelectionEnd();
                // Over 20 characters, the character just before the cursor is removed; a cursor at
                // 0 would give a start of -1, which the catch below logs.
                if (temp.length() > 20) {
                    ToastUtils.show(mContext, "最多输入20位汉字和字母", 1000);
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    registerName.setText(s);
                    registerName.setSelection(tempSelection);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "registerNameWatcher afterTextChanged=" + e.getMessage());
            }
        }
    };


    private TextWatcher legalNameWatcher = new TextWatcher() {
        private CharSequence temp;// 当前文本
        private int editStart;// 光标开始位置
        private int editEnd;// 光标结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            try {
                String editable = legalName.getText().toString();
                // Mirrors registerNameWatcher for the legal person's name, with the same filter
                // and the same 20-character cap.
                String str = CommonUtils.isChinese(editable.toString());
                if (!editable.equals(str)) {
                    legalName.setText(str);
                    legalName.setSelection(str.length() <= 20 ? str.length() : 20);

                }
                temp = legalName.getText().toString();
            } catch (Exception e) {
                BLogUtils.e(TAG, "legalNameWatcher onTextChanged=" + e.getMessage());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                editStart = legalName.getSelectionStart();
                editEnd = legalName.getSelectionEnd();
                if (temp.length() > 20) {
                    ToastUtils.show(mContext, "最多输入20位汉字和字母", 1000);
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    legalName.setText(s);
                    legalName.setSelection(tempSelection);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "legalNameWatcher afterTextChanged=" + e.getMessage());
            }
        }
    };



    private TextWatcher cardNumberWatcher = new TextWatcher() {

        private CharSequence temp; //监听前的文本
        private int editStart; //光标开始位置
        private int editEnd; //光标结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            // Stores the sequence passed before the change; afterTextChanged trims one character
            // at the cursor when its length exceeds 18.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            editStart = legalCardNumber.getSelectionStart();
            editEnd = legalCardNumber.getSelectionEnd();
            if (temp.length() > 18) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                legalCardNumber.setText(s);
                legalCardNumber.setSelection(tempSelection);
            }

            // Validation runs only at exactly 18 characters. A valid number is checked for
            // adulthood unless the form is read-only (states 1 or 3); unlike the registrant
            // watcher, no server duplicate check is sent for the legal card.
            if (legalCardNumber.getText().toString().length() == 18) {

                if (IdcardValidator.isValidatedAllIdcard(legalCardNumber.getText().toString().trim())) {
                    if (auditState != 1 && auditState != 3) {
                        // An underage number keeps the error mark and returns before the mark is
                        // cleared below.
                        if (!IdcardValidator.isAdult(legalCardNumber.getText().toString().trim())) {//不是18岁以上
                            ToastUtils.show(mContext, "抱歉，您未满18周岁，暂不支持该认证", 1000);
                            legalCardNumber.setSelected(true);
                            return;
                        }
                    }
                    legalCardNumber.setSelected(false);
                } else {
                    ToastUtils.show(mContext, "请输入有效的法人身份证号", 1000);
                    legalCardNumber.setSelected(true);
                    return;
                }

            }

        }
    };


    private TextWatcher registerCardNumberWatcher = new TextWatcher() {

        private CharSequence temp; //监听前的文本
        private int editStart; //光标开始位置
        private int editEnd; //光标结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            editStart = registerCardNumber.getSelectionStart();
            editEnd = registerCardNumber.getSelectionEnd();
            if (temp.length() > 18) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                registerCardNumber.setText(s);
                registerCardNumber.setSelection(tempSelection);
            }

            // At exactly 18 characters a valid, adult number triggers the server duplicate check
            // 1513 and clears the error mark; an invalid number is marked with a toast. Shorter
            // input is left to the focus listener.
            if (registerCardNumber.getText().toString().length() == 18) {

                if (IdcardValidator.isValidatedAllIdcard(registerCardNumber.getText().toString().trim())) {

                    if (auditState != 1 && auditState != 3) {

                        if (!IdcardValidator.isAdult(registerCardNumber.getText().toString().trim())) {//不是18岁以上
                            ToastUtils.show(mContext, "抱歉，您未满18周岁，暂不支持该认证", 1000);
                            registerCardNumber.setSelected(true);
                            return;
                        }
                    }

                    doRequest(1513, registerCardNumber.getText().toString());
                    registerCardNumber.setSelected(false);

                } else {
                    ToastUtils.show(mContext, "请输入有效的注册人身份证号", 1000);
                    registerCardNumber.setSelected(true);
                }
            }
        }
    };
    //endregion

    public void goSeeFrameworkContract() {
        // Stops before building the viewer intent; otherwise the base path plus the contract path
        // is wrapped by CommonUtils.getAssetPdfUrl into a URL that WebViewActivity loads.
        if (StringUtils.isEmpty(framework_contract)) {
            ToastUtils.show(mContext, "框架合同未上传，不可查看", 1500);
            return;
        }
        mIntent = new Intent(mContext, WebViewActivity.class);
        String url = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + framework_contract);
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title","框架合同");
        startActivity(mIntent);

    }

    /**
     * Several cases deliberately fall through: each *Super label case checks isOperable, then
     * continues into the matching image case. Tapping the image itself skips that check, and
     * photoGo then chooses capture or preview from isOperable.
     */
    @OnClick({R.id.btnCardCancel, R.id.btnCardLogin, R.id.btnCardPhone, R.id.btnCardPwd, R.id.btnConfirm,
            R.id.business, R.id.businessNumber, R.id.businessSuper, R.id.businessToggleSuper,
            R.id.business_license_date, R.id.business_toggle, R.id.changeRole, R.id.company_name,
            R.id.deposit, R.id.depositSuper, R.id.frameworkContract, R.id.frameworkContractSuper,
            R.id.is_legal_register_toggle, R.id.legalCardBack, R.id.legalCardBackSuper, R.id.legalCardFront,
            R.id.legalCardFrontSuper, R.id.legalCardNumber, R.id.legalCardValidDate, R.id.legal_name,
            R.id.otherImageNamesSuper, R.id.proxy, R.id.proxyCompany, R.id.proxyCompanySuper, R.id.proxySuper,
            R.id.registerCardBack, R.id.registerCardBackSuper, R.id.registerCardFront, R.id.registerCardFrontSuper,
            R.id.registerCardNumber, R.id.register_card_valid_date, R.id.register_name,
            R.id.transportLicense, R.id.transportLicenseSuper, R.id.transport_license_date,
            R.id.tv_longTime_legal, R.id.tv_longTime_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.businessToggleSuper:
                // This label only explains the lock; the toggle itself was disabled by the 1511
                // reply.
                if ((!isLogisticsCompany && isBindCard)) {
                    ToastUtils.show(mContext, "已绑定过银行卡不可修改", 1000);
                }
                break;
            case R.id.changeRole:


                if (ButtonUtils.isFastDoubleClick(R.id.changeRole)) {
                    return;
                }
                mIntent = new Intent(mContext, RoleChangeActivity.class);
                startActivity(mIntent);
                break;

            case R.id.btnCardCancel:
                cardExitLayout.setVisibility(View.GONE);
                break;

            case R.id.btnCardLogin:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCardLogin)) {
                    return;
                }
                doRequest(1204);
                break;
            case R.id.btnCardPwd:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCardPwd)) {
                    return;
                }
                doRequest(1206);
                break;
            case R.id.btnCardPhone:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCardPhone)) {
                    return;
                }
                mIntent = new Intent(mContext, ChangePhoneByFaceActivity.class);
                // The four extras come from the empty RealFaceData created with the activity.
                mIntent.putExtra("phone", realFaceData.getReal_phone() + "");
                mIntent.putExtra("user_id", realFaceData.getUser_id() + "");
                mIntent.putExtra("name", realFaceData.getReal_name() + "");
                mIntent.putExtra("card",realFaceData.getCard() + "");
                startActivity(mIntent);
                break;

            case R.id.tv_longTime_register:

                if (ButtonUtils.isFastDoubleClick(R.id.tv_longTime_register)) {
                    return;
                }

                // In role-creation mode the long-term value can be set only when the user has no
                // stored card date; otherwise it always overwrites the field.
                if (isCreatRole) {
                    if (stringFormat(Model.mUserData.getCard_date(), "").length() == 0) {
                        registerCardValidDate.setText(getResources().getString(R.string.tip_long_time));
                    } else {
                        ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    }
                } else {
                    registerCardValidDate.setText(getResources().getString(R.string.tip_long_time));
                }
                break;
            case R.id.tv_longTime_legal:

                if (ButtonUtils.isFastDoubleClick(R.id.tv_longTime_legal)) {
                    return;
                }
                legalCardValidDate.setText(getResources().getString(R.string.tip_long_time));
                break;
            case R.id.register_card_valid_date:// 注册人持卡人有效期
                // The role-creation lock is checked first, then isOperable, then the repeat guard;
                // each date row resets the picker's range and start date before showing it.
                if (isCreatRole && stringFormat(Model.mUserData.getCard_date(), "").length() != 0) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
                if (ButtonUtils.isFastDoubleClick(R.id.register_card_valid_date)) {
                    return;
                }
                timeIndex = 1;
                if (pvTime != null) {
                    Calendar mCalendar = Calendar.getInstance();
                    // Resetting here each time means the picker always opens at today with a range
                    // of 30 years either side, whatever the user picked before.
                    pvTime.setRange(mCalendar.get(Calendar.YEAR) - 30, mCalendar.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            case R.id.legalCardValidDate:// 法人持卡人有效期

                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
                if (ButtonUtils.isFastDoubleClick(R.id.legalCardValidDate)) {
                    return;
                }
                timeIndex = 2;
                if (pvTime != null) {
                    Calendar mCalendar = Calendar.getInstance();
                    pvTime.setRange(mCalendar.get(Calendar.YEAR) - 30, mCalendar.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            case R.id.business_license_date:// 营业执照有效期

                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
                if (ButtonUtils.isFastDoubleClick(R.id.business_license_date)) {
                    return;
                }
                timeIndex = 3;
                if (pvTime != null) {
                    Calendar mCalendar = Calendar.getInstance();
                    pvTime.setRange(mCalendar.get(Calendar.YEAR) - 30, mCalendar.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            case R.id.transport_license_date:// 运营证有效期

                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
                if (ButtonUtils.isFastDoubleClick(R.id.transport_license_date)) {
                    return;
                }
                timeIndex = 4;
                if (pvTime != null) {
                    Calendar mCalendar = Calendar.getInstance();
                    pvTime.setRange(mCalendar.get(Calendar.YEAR) - 30, mCalendar.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            case R.id.otherImageNamesSuper:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.otherImageNamesSuper)) {
                    return;
                }
                // Passes the current lists so UpLoadOtherPicActivity starts from them; the updated
                // lists come back under REQ_OTHER_PIC with result 200.
                mIntent = new Intent(mContext, UpLoadOtherPicActivity.class);
                mIntent.putExtra("other_image_names", other_image_names);
                mIntent.putExtra("other_image_urls", other_image_urls);
                startActivityForResult(mIntent, REQ_OTHER_PIC);
                break;
            case R.id.proxySuper:
            case R.id.proxyCompanySuper:
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
            case R.id.proxy:
            case R.id.proxyCompany:
                //非操作状态下查看图片
                takePhotoType = 80;
                photoGo(proxyPath, 1318, isOperable, "委托书");
                break;
            case R.id.company_name://公司名称
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
                // Tapping the field only explains the lock; the edit itself was already disabled
                // when the 1511 reply made the field non-focusable.
                if ((((bindType.equals("68") && isBindCard)) && isLogisticsCompany)) {
                    ToastUtils.show(mContext, "已绑定过银行卡不可修改", 1000);
                    return;
                }
                break;
            case R.id.transportLicenseSuper:
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
            case R.id.transportLicense:
                //非操作状态下查看图片
                takePhotoType = 40;
                photoGo(transportPath, 1308, isOperable, "道路运输经营许可证");
                break;
            case R.id.depositSuper:
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
            case R.id.deposit:
                //非操作状态下查看图片
                takePhotoType = 50;
                photoGo(depositPath, 1309, isOperable, "准入保证金");
                break;
            case R.id.legalCardFrontSuper:
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
            case R.id.legalCardFront:
                //非操作状态下查看图片
                takePhotoType = 60;
                photoGo(legalCardFrontPath, 1305, isOperable, "身份证正面");
                break;
            case R.id.legalCardBackSuper:
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
            case R.id.legalCardBack:
                //非操作状态下查看图片
                takePhotoType = 70;
                photoGo(legalCardBackPath, 1306, isOperable, "身份证反面");
                break;
            case R.id.frameworkContract:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.frameworkContract)) {
                    return;
                }
                goSeeFrameworkContract();
                break;
            case R.id.frameworkContractSuper:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.frameworkContractSuper)) {
                    return;
                }
                // The label only shows a notice dialog; the contract can't be uploaded from this
                // screen.
                showPoliceVerifyDialog("请注册后，在“PC端-个人信息”处进行补传");
                break;
            case R.id.businessNumber:// 营业执照编号
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
                if ((((bindType.equals("68") && isBindCard)) && isLogisticsCompany)) {
                    ToastUtils.show(mContext, "已绑定过银行卡不可修改", 1000);
                    return;
                }
                break;
            case R.id.legal_name://法人姓名
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
                break;
            case R.id.legalCardNumber:// 法人身份证号
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
                break;
            case R.id.register_name://注册人姓名
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
                if (((bindType.equals("1") && isBindCard)) && isLogisticsCompany) {
                    ToastUtils.show(mContext, "已绑定过银行卡不可修改", 1000);
                    return;
                }
                break;
            case R.id.registerCardNumber:// 注册人身份证号
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
                if (((bindType.equals("1")) && isBindCard && isLogisticsCompany)) {
                    ToastUtils.show(mContext, "已绑定过银行卡不可修改", 1000);
                    return;
                }
                break;
            case R.id.businessSuper:
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
            case R.id.business://营业执照
                //非操作状态下查看图片
                takePhotoType = 10;
                photoGo(businessPath, 1307, isOperable, "营业执照");
                break;
            case R.id.registerCardFrontSuper:
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
            case R.id.registerCardFront://注册人身份证正面
                //非操作状态下查看图片
                if (isCreatRole) {
                    photoGo(registerCardFrontPath, 1301, false, "身份证正面");
                    return;
                }
                takePhotoType = 20;
                // The stored preference defaults to true, so the declaration screen appears only
                // when it was stored as false and the audit state is 4; its result 300 brings the
                // user back to photoGo in onActivityResult.
                if (!(Boolean) SPUtils.get(mContext, "isAuthorityDeclare", true) && auditState == 4) {
                    mIntent = new Intent(mContext, AuthorizeDeclareActivity.class);
                    startActivityForResult(mIntent, 1301);
                } else {
                    photoGo(registerCardFrontPath, 1301, isOperable, "身份证正面");
                }
                break;
            case R.id.registerCardBackSuper:
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
            case R.id.registerCardBack: //注册人身份证反面
                //非操作状态下查看图片
                if (isCreatRole) {
                    photoGo(registerCardBackPath, 1302, false, "身份证反面");
                    return;
                }
                takePhotoType = 30;
                if (!(Boolean) SPUtils.get(mContext, "isAuthorityDeclare", true) && auditState == 4) {
                    mIntent = new Intent(mContext, AuthorizeDeclareActivity.class);
                    startActivityForResult(mIntent, 1302);
                } else {
                    photoGo(registerCardBackPath, 1302, isOperable, "身份证反面");
                }
                break;
            case R.id.is_legal_register_toggle:

                // The toast is shown but the layout still follows the toggle's current state;
                // refreshView disables both toggles when the form isn't operable.
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                }
                toggleChange();

                break;

            case R.id.business_toggle:

                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                }
                toggleChange();
                break;

            case R.id.btnConfirm:

                // Checks are ordered and stop at the first failure, each with a toast and usually
                // focus on the field; passing every check sends request 1502, which chains into
                // submission.
                if (!isOperable) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }

                if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm)) {
                    return;
                }

                if (!isLogisticsCompany) {//非物流公司

                    // With a license, uploads and the authorization letter are checked before the
                    // text fields; without a license the same text checks run, and the letter is
                    // checked last.
                    if (businessToggle.isChecked()) {//营业执照

                        if (StringUtils.isEmpty(registerCardFrontPath.trim())) {
                            ToastUtils.show(mContext, "请上传注册人身份证正面", 1000);
                            return;
                        }
                        if (StringUtils.isEmpty(registerCardBackPath.trim())) {
                            ToastUtils.show(mContext, "请上传注册人身份证反面", 1000);
                            return;
                        }

                        if (StringUtils.isEmpty(proxyPath.trim())) {
                            ToastUtils.show(mContext, "请上传授权委托书", 1000);
                            return;
                        }


                        if (StringUtils.isEmpty(companyName.getText().toString().trim())) {
                            ToastUtils.show(mContext, "请输入公司名称", 1000);
                            companyName.requestFocus();
                            return;
                        }

                        if (StringUtils.isEmpty(registerName.getText().toString().trim())) {
                            ToastUtils.show(mContext, "请输入注册人姓名", 1000);
                            registerName.requestFocus();
                            return;
                        }

                        if (StringUtils.isEmpty(registerCardNumber.getText().toString().trim())) {
                            ToastUtils.show(mContext, "请输入注册人身份证号", 1000);
                            registerCardNumber.requestFocus();
                            return;
                        }

                        // Only 18 or more characters pass here, so a 15-character number that
                        // satisfied the focus check is still rejected at this step.
                        if (registerCardNumber.getText().toString().length() < 18) {
                            ToastUtils.show(mContext, "请输入有效注册人身份证号", 1000);
                            registerCardNumber.requestFocus();
                            return;
                        }

                        if (!IdcardValidator.isValidatedAllIdcard(registerCardNumber.getText().toString().trim())) {
                            ToastUtils.show(mContext, "请输入有效注册人身份证号", 1000);
                            registerCardNumber.requestFocus();
                            return;
                        }
                        if (StringUtils.isEmpty(registerCardValidDate.getText().toString().trim())) {
                            ToastUtils.show(mContext, "请输入注册人身份证有效期", 1000);
                            registerCardValidDate.requestFocus();
                            return;
                        }

                        if (!isLegalRegisterToggle.isChecked()) {


                            if (StringUtils.isEmpty(legalName.getText().toString().trim())) {
                                ToastUtils.show(mContext, "请输入法人姓名", 1000);
                                legalName.requestFocus();
                                return;
                            }

                            // The legal card number is optional: empty passes, while a non-empty
                            // number must have at least 18 characters and pass IdcardValidator.
                            if (!StringUtils.isEmpty(legalCardNumber.getText().toString().trim())) {
                                if (legalCardNumber.getText().toString().length() < 18) {
                                    ToastUtils.show(mContext, "请输入有效法人身份证号", 1000);
                                    legalCardNumber.requestFocus();
                                    return;
                                }
                            }

                            if (!StringUtils.isEmpty(legalCardNumber.getText().toString().trim())) {
                                if (!IdcardValidator.isValidatedAllIdcard(legalCardNumber.getText().toString().trim())) {
                                    ToastUtils.show(mContext, "请输入有效法人身份证号", 1000);
                                    legalCardNumber.requestFocus();
                                    return;
                                }
                            }

                        }

                    } else {//非营业执照

                        if (StringUtils.isEmpty(registerCardFrontPath.trim())) {
                            ToastUtils.show(mContext, "请上传注册人身份证正面", 1000);
                            return;
                        }
                        if (StringUtils.isEmpty(registerCardBackPath.trim())) {
                            ToastUtils.show(mContext, "请上传注册人身份证反面", 1000);
                            return;
                        }

                        if (StringUtils.isEmpty(companyName.getText().toString().trim())) {
                            ToastUtils.show(mContext, "请输入公司名称", 1000);
                            companyName.requestFocus();
                            return;
                        }

                        if (StringUtils.isEmpty(registerName.getText().toString().trim())) {
                            ToastUtils.show(mContext, "请输入注册人姓名", 1000);
                            registerName.requestFocus();
                            return;
                        }

                        if (StringUtils.isEmpty(registerCardNumber.getText().toString().trim())) {
                            ToastUtils.show(mContext, "请输入注册人身份证号", 1000);
                            registerCardNumber.requestFocus();
                            return;
                        }

                        if (registerCardNumber.getText().toString().length() < 18) {
                            ToastUtils.show(mContext, "请输入有效注册人身份证号", 1000);
                            registerCardNumber.requestFocus();
                            return;
                        }

                        if (!IdcardValidator.isValidatedAllIdcard(registerCardNumber.getText().toString().trim())) {
                            ToastUtils.show(mContext, "请输入有效注册人身份证号", 1000);
                            registerCardNumber.requestFocus();
                            return;
                        }
                        if (StringUtils.isEmpty(registerCardValidDate.getText().toString().trim())) {
                            ToastUtils.show(mContext, "请输入注册人身份证有效期", 1000);
                            registerCardValidDate.requestFocus();
                            return;
                        }

                        if (StringUtils.isEmpty(proxyPath.trim())) {
                            ToastUtils.show(mContext, "请上传授权委托书", 1000);
                            return;
                        }
                    }

                } else {//物流公司

                    // Logistics companies must also upload the license and the transport permit
                    // and fill in its number, date and the mailing address; the deposit photo is
                    // still optional.
                    if (StringUtils.isEmpty(businessPath.trim())) {
                        ToastUtils.show(mContext, "请上传营业执照", 1000);
                        return;
                    }
                    if (StringUtils.isEmpty(registerCardFrontPath.trim())) {
                        ToastUtils.show(mContext, "请上传注册人身份证正面", 1000);
                        return;
                    }
                    if (StringUtils.isEmpty(registerCardBackPath.trim())) {
                        ToastUtils.show(mContext, "请上传注册人身份证反面", 1000);
                        return;
                    }

                    if (StringUtils.isEmpty(transportPath.trim())) {
                        ToastUtils.show(mContext, "请上传道路运输经营许可证", 1000);
                        return;
                    }

                    if (StringUtils.isEmpty(proxyPath.trim())) {
                        ToastUtils.show(mContext, "请上传授权委托书", 1000);
                        return;
                    }

                    if (StringUtils.isEmpty(businessNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入营业执照号", 1000);
                        businessNumber.requestFocus();
                        return;
                    }
                    if (StringUtils.isEmpty(transportLicenseNum.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入道路运输经营许可证号", 1000);
                        transportLicenseNum.requestFocus();
                        return;
                    }

                    if (StringUtils.isEmpty(transportLicenseDate.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请选择道路运输经营许可证有效期", 1000);
                        return;
                    }

                    if (StringUtils.isEmpty(companyName.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入公司名称", 1000);
                        companyName.requestFocus();
                        return;
                    }

                    if (StringUtils.isEmpty(communicateAddress.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入通讯地址", 1000);
                        communicateAddress.requestFocus();
                        return;
                    }

                    if (StringUtils.isEmpty(registerName.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入注册人姓名", 1000);
                        registerName.requestFocus();
                        return;
                    }
                    if (StringUtils.isEmpty(registerCardNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入注册人身份证号", 1000);
                        registerCardNumber.requestFocus();
                        return;
                    }
                    if (registerCardNumber.getText().toString().length() < 18) {
                        ToastUtils.show(mContext, "请输入有效注册人身份证号", 1000);
                        registerCardNumber.requestFocus();
                        return;
                    }
                    if (!IdcardValidator.isValidatedAllIdcard(registerCardNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入有效注册人身份证号", 1000);
                        registerCardNumber.requestFocus();
                        return;
                    }

                    if (StringUtils.isEmpty(registerCardValidDate.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入注册人身份证有效期", 1000);
                        registerCardValidDate.requestFocus();
                        return;
                    }
                    if (!isLegalRegisterToggle.isChecked()) {
                        if (StringUtils.isEmpty(legalName.getText().toString().trim())) {
                            ToastUtils.show(mContext, "请输入法人姓名", 1000);
                            legalName.requestFocus();
                            return;
                        }

                        if (!StringUtils.isEmpty(legalCardNumber.getText().toString().trim())) {
                            if (legalCardNumber.getText().toString().length() < 18) {
                                ToastUtils.show(mContext, "请输入有效法人身份证号", 1000);
                                legalCardNumber.requestFocus();
                                return;
                            }
                        }

                        if (!StringUtils.isEmpty(legalCardNumber.getText().toString().trim())) {
                            if (!IdcardValidator.isValidatedAllIdcard(legalCardNumber.getText().toString().trim())) {
                                ToastUtils.show(mContext, "请输入有效法人身份证号", 1000);
                                legalCardNumber.requestFocus();
                                return;
                            }
                        }
                    }
                }
                doRequest(1502);
                break;
        }
    }


    public void photoGo(String path, int reqCode, boolean isOperable, String title) {
        // Editable mode opens TakePhotoActivity with the current path and expects the new path
        // back under reqCode with result 200; read-only mode previews the remote image, or shows a
        // toast when nothing has been uploaded.
        if (isOperable) {
            mIntent = new Intent(mContext, TakePhotoActivity.class);
            mIntent.putExtra("photoPath", path);
            mIntent.putExtra("requestCode", reqCode);
            startActivityForResult(mIntent, reqCode);
        } else {
            if (StringUtils.isEmpty(path)) {
                ToastUtils.show(mContext, "图片未上传", 1000);
            } else {
                mIntent = new Intent(mContext, PhotoShowActivity.class);
                mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + path);
                mIntent.putExtra("title", title);
                mIntent.putExtra("isLocal", false);
                startActivity(mIntent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 300 returns from AuthorizeDeclareActivity, so the capture the user originally
        // tapped is started now for the matching side of the card.
        if (resultCode == 300) {
            if (requestCode == 1301) {
                takePhotoType = 20;
                photoGo(registerCardFrontPath, 1301, isOperable, "身份证正面");
            } else if (requestCode == 1302) {
                takePhotoType = 30;
                photoGo(registerCardBackPath, 1302, isOperable, "身份证反面");
            }
        }

        if (resultCode == 200) {
            // Result 200 carries the uploaded path under photoPath. Recognition data is read only
            // for the license and ID card codes and defaults to an empty RecognitionData when
            // absent.
            String photoPath = data.getStringExtra("photoPath");
            RecognitionData recognitionData = new RecognitionData();
            if (requestCode == 1305 || requestCode == 1306 || requestCode == 1307
                    || requestCode == 1301 || requestCode == 1302) {
                if (data.hasExtra("recognitionData")) {
                    recognitionData = (RecognitionData) data.getSerializableExtra("recognitionData");
                    BLogUtils.e(TAG, "recognitionData=" + JsonUtil.objectToJson(recognitionData));
                }
            }
            switch (requestCode) {
                // Other images also require result 200; this case ignores photoPath and replaces
                // both lists wholesale before recounting.
                case REQ_OTHER_PIC:
                    other_image_names = data.getStringExtra("other_image_names");
                    other_image_urls = data.getStringExtra("other_image_urls");
                    toLoadOtherImage();
                    break;
                case 1318:    //委托书

                    proxyPath = photoPath;
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + proxyPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(proxy);
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + proxyPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(proxyCompany);
                    break;
                case 1307:    //营业执照

                    // When a type "68" card is bound to a logistics account, the new license must
                    // match the saved number and company name; a mismatch or a failed recognition
                    // keeps the old image and path.
                    if (isBindCard && bindType.equals("68") && isLogisticsCompany) {
                        BLogUtils.e(TAG, "recognitionData1111=" + JsonUtil.objectToJson(recognitionData));
                        if (recognitionData != null && !StringUtils.isEmpty(recognitionData.getCompany_name()) && !StringUtils.isEmpty(recognitionData.getBusiness_number())) {
                            if (!recognitionData.getBusiness_number().equals(businessNumber.getText().toString())) {
                                showVerifyDialog("上传证件与原信息不匹配，请核实");
                                return;
                            }
                            if (!recognitionData.getCompany_name().equals(companyName.getText().toString())) {
                                showVerifyDialog("上传证件与原信息不匹配，请核实");
                                return;
                            }
                            businessPath = photoPath;
                            Glide.with(this)
                                    .load(Model.URL_BASE_IMAGE_PATH + businessPath)
                                    .transform(new RoundedCorners(5))
                                    .placeholder(AppBranchUtil.getDefaultDrawable())
                                    .centerCrop()
                                    .error(AppBranchUtil.getDefaultDrawable())
                                    .into(business);

                        } else {
                            showVerifyDialog("证件信息识别失败，\n请重新拍照识别");
                        }

                    } else {

                        // Otherwise the recognized values fill the fields, with "无" treated as
                        // blank; the photo is accepted even when recognition returned nothing.
                        if (recognitionData != null && recognitionData.getBusiness_number() != null) {
                            if (!StringUtils.isEmpty(recognitionData.getBusiness_number())) {
                                businessNumber.setText("" + (recognitionData.getBusiness_number().equals("无") ? "" : recognitionData.getBusiness_number()));
                            }
                            if (!StringUtils.isEmpty(recognitionData.getCompany_name())) {
                                companyName.setText("" + (recognitionData.getCompany_name().equals("无") ? "" : recognitionData.getCompany_name()));
                            }
                            if (!StringUtils.isEmpty(recognitionData.getMail_addr())) {
                                communicateAddress.setText("" + (recognitionData.getMail_addr().equals("无") ? "" : recognitionData.getMail_addr()));
                            }
                        }
                        businessPath = photoPath;
                        Glide.with(this)
                                .load(Model.URL_BASE_IMAGE_PATH + businessPath)
                                .transform(new RoundedCorners(5))
                                .placeholder(AppBranchUtil.getDefaultDrawable())
                                .centerCrop()
                                .error(AppBranchUtil.getDefaultDrawable())
                                .into(business);

                    }

                    break;
                case 1308://道路运输经营许可证
                    transportPath = photoPath;
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + transportPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(transportLicense);
                    break;
                case 1309://准入保证金

                    depositPath = photoPath;
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + depositPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(deposit);
                    break;
                case 1301://注册人身份证正面

                    // When a type "1" card is bound, the new front photo must match the stored
                    // name and card number exactly, or it is rejected with a dialog and the old
                    // path is kept.
                    if (isBindCard && bindType.equals("1") && isLogisticsCompany) {
                        if (recognitionData != null && recognitionData.getRegister_number() != null &&
                                !StringUtils.isEmpty(recognitionData.getRegister_number()) &&
                                recognitionData.getRegister_name() != null && !StringUtils.isEmpty(recognitionData.getRegister_name())) {
                            if (!recognitionData.getRegister_name().equals(registerName.getText().toString())) {
                                showVerifyDialog("上传证件与原信息不匹配，请核实");
                                return;
                            }
                            if (!recognitionData.getRegister_number().equals(registerCardNumber.getText().toString())) {
                                showVerifyDialog("上传证件与原信息不匹配，请核实");
                                return;
                            }
                            registerCardFrontPath = photoPath;
                            Glide.with(this)
                                    .load(Model.URL_BASE_IMAGE_PATH + registerCardFrontPath)
                                    .transform(new RoundedCorners(5))
                                    .placeholder(AppBranchUtil.getDefaultDrawable())
                                    .centerCrop()
                                    .error(AppBranchUtil.getDefaultDrawable())
                                    .into(registerCardFront);

                        } else {
                            showVerifyDialog("证件信息识别失败，\n请重新拍照识别");
                        }
                    } else {
                        registerCardFrontPath = photoPath;
                        // A recognized number is written to the field, which fires the watcher,
                        // and is also checked and sent as request 1513 directly.
                        if (recognitionData != null && recognitionData.getRegister_number() != null) {
                            if (!StringUtils.isEmpty(recognitionData.getRegister_number())) {
                                registerCardNumber.setText("" + recognitionData.getRegister_number());
                                if (IdcardValidator.isValidatedAllIdcard(recognitionData.getRegister_number())) {
                                    doRequest(1513, recognitionData.getRegister_number());
                                    registerCardNumber.setSelected(false);
                                } else {
                                    ToastUtils.show(mContext, "请输入有效的注册人身份证号", 1000);
                                    registerCardNumber.setSelected(true);
                                }
                            }
                            if (!StringUtils.isEmpty(recognitionData.getRegister_name())) {
                                registerName.setText("" + recognitionData.getRegister_name());
                            }
                        }
                        Glide.with(this)
                                .load(Model.URL_BASE_IMAGE_PATH + registerCardFrontPath)
                                .transform(new RoundedCorners(5))
                                .placeholder(AppBranchUtil.getDefaultDrawable())
                                .centerCrop()
                                .error(AppBranchUtil.getDefaultDrawable())
                                .into(registerCardFront);
                    }
                    break;
                case 1302://注册人身份证反面

                    // In the bound case the back photo is accepted only when a validity date was
                    // recognized, and that date replaces the field.
                    if (isBindCard && bindType.equals("1") && isLogisticsCompany) {

                        if (recognitionData != null && recognitionData.getRegister_valid_date() != null && !StringUtils.isEmpty(recognitionData.getRegister_valid_date())) {
                            String register_valid_date = recognitionData.getRegister_valid_date();
                            registerCardValidDate.setText("" + register_valid_date);
                            registerCardBackPath = photoPath;
                            Glide.with(this)
                                    .load(Model.URL_BASE_IMAGE_PATH + registerCardBackPath)
                                    .transform(new RoundedCorners(5))
                                    .placeholder(AppBranchUtil.getDefaultDrawable())
                                    .centerCrop()
                                    .error(AppBranchUtil.getDefaultDrawable())
                                    .into(registerCardBack);
                        } else {
                            showVerifyDialog("证件信息识别失败，\n请重新拍照识别");
                        }

                    } else {
                        registerCardBackPath = photoPath;
                        if (recognitionData != null && recognitionData.getRegister_valid_date() != null && !StringUtils.isEmpty(recognitionData.getRegister_valid_date())) {
                            registerCardValidDate.setText("" + recognitionData.getRegister_valid_date());
                        }
                        Glide.with(this)
                                .load(Model.URL_BASE_IMAGE_PATH + registerCardBackPath)
                                .transform(new RoundedCorners(5))
                                .placeholder(AppBranchUtil.getDefaultDrawable())
                                .centerCrop()
                                .error(AppBranchUtil.getDefaultDrawable())
                                .into(registerCardBack);
                    }
                    break;
                case 1305:// 拍摄法人身份证正面

                    // The legal person's photos are never checked against existing data;
                    // recognized values simply overwrite the fields, and the photo path is stored
                    // either way.
                    if (recognitionData != null && recognitionData.getLegal_number() != null) {
                        if (!StringUtils.isEmpty(recognitionData.getLegal_number())) {
                            legalCardNumber.setText("" + recognitionData.getLegal_number());
                            if (IdcardValidator.isValidatedAllIdcard(recognitionData.getLegal_number())) {
                                legalCardNumber.setSelected(false);
                            } else {
                                ToastUtils.show(mContext, "请输入有效的法人身份证号", 1000);
                                legalCardNumber.setSelected(true);
                            }
                        }
                        if (!StringUtils.isEmpty(recognitionData.getLegal_name())) {
                            legalName.setText("" + recognitionData.getLegal_name());
                        }
                    }

                    legalCardFrontPath = photoPath;
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + legalCardFrontPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(legalCardFront);
                    break;
                case 1306:// 拍摄法人身份证反面

                    if (recognitionData != null && recognitionData.getLegal_valid_date() != null && !StringUtils.isEmpty(recognitionData.getLegal_valid_date())) {
                        legalCardValidDate.setText("" + recognitionData.getLegal_valid_date());
                    }
                    legalCardBackPath = photoPath;
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + legalCardBackPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(legalCardBack);
                    break;
            }
        }
    }


    /**
     * Cancelling finishes the activity; confirming sends request 1512, whose reply opens
     * RegisterCarActivity.
     */
    private void bindCarTip() {


        alertView = new AlertView("温馨提示", "您还没有绑定车辆，是否完善车辆信息", null, null,
                new String[]{"取消", "确认"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0://取消

                        alertView.dismissImmediately();
                        finish();
                        break;

                    case 1://确认

                        alertView.dismissImmediately();
                        doRequest(1512);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * A single-button notice; the button only dismisses, and the caller decides what else happens.
     */
    private void showVerifyDialog(String text) {

        alertView = new AlertView("温馨提示", text, null, null,
                new String[]{"我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0://我知道了
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }


    /**
     * Same single-button dialog as showVerifyDialog.
     */
    private void showPoliceVerifyDialog( String text) {

        alertView = new AlertView("温馨提示", text, null, null,
                new String[]{"我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0://我知道了
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    public void setImageForView(String imagePath) {
        // Stores the server path in the field chosen by takePhotoType but shows the local
        // cameraFile, so the preview doesn't wait for a download; an unknown type changes nothing.
        if (cameraFile != null && cameraFile.exists()) {
            switch (takePhotoType) {
                case 10://营业执照
                    businessPath = imagePath;
                    Glide.with(this)
                            .load(cameraFile)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(business);
                    break;
                case 20://注册人正面
                    registerCardFrontPath = imagePath;
                    Glide.with(this)
                            .load(cameraFile)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(registerCardFront);
                    break;
                case 30://注册人反面
                    registerCardBackPath = imagePath;
                    Glide.with(this)
                            .load(cameraFile)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(registerCardBack);
                    break;
                case 40://道路运输经营许可证
                    transportPath = imagePath;
                    Glide.with(this)
                            .load(cameraFile)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(transportLicense);
                    break;
                case 50://准入保证金
                    depositPath = imagePath;
                    Glide.with(this)
                            .load(cameraFile)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(deposit);
                    break;
                case 60://法人正面
                    legalCardFrontPath = imagePath;
                    Glide.with(this)
                            .load(cameraFile)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(legalCardFront);
                    break;
                case 70://法人反面
                    legalCardBackPath = imagePath;
                    Glide.with(this)
                            .load(cameraFile)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(legalCardBack);
                    break;
                case 80://委托书（物流公司角色）
                    proxyPath = imagePath;
                    Glide.with(this)
                            .load(cameraFile)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(proxy);
                    break;
            }
        } else {
            ToastUtils.show(mContext, "照片不可用，请重新选择", 1000);
        }
    }

    public String getFileName() {
        // Builds a name from a fourteen-digit timestamp, then "01", then a number from 1 to 999;
        // for example Math.random() of 0.5 gives floor(499.5 + 1) = 500.
        String str = TimeUtils.parseTimeToString(Long.valueOf(System.currentTimeMillis()), "yyyyMMddHHmmss");
        str = str + "01";
        int rom = (int) Math.floor(Math.random() * (999) + 1);
        str += rom;
        return str;
    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, since a late network callback can still
        // call this after the screen is gone.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings; the null check covers a teardown that happens before
        // initViews has run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int which) {

    }

    /**
     * Starts the Umeng page and session timing; onPause ends them with the same TAG.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计开始
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计结束
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses any progress dialog when the screen leaves the foreground, so a pending
        // request doesn't leave it showing.
        disDialog();
    }
}
