/*
 * Registers a new driver from one form and sends it to the server. The user types a name, phone,
 * account and ID number; text watchers limit their length, and a full 18-character ID is checked
 * on the device and then against the server (request 1513). An SMS code is requested only after a
 * WebView captcha returns a ticket (request 1205), and a 5-minute countdown then locks the button.
 * Photo buttons open the OCR capture screen with codes 1301–1304. onActivityResult stores the
 * returned image paths and OCR data in fields that the confirm flow checks and finally posts as
 * request 1704. Every server reply comes back through httpCallBack.onSuccess, routed by request
 * code.
 */
package com.dorbelia.tma.tjyf.mymine.driverlist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.IdcardValidator;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.pickerView.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.TakePhotoOcrActivity;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.captcha.JsBridge;
import com.dorbelia.tma.tjyf.captcha.TCaptChaData;
import com.dorbelia.tma.tjyf.captcha.TCaptchaCallBack;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.RecognitionData;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.certification.entity.CertificationOcrData;
import com.dorbelia.tma.tjyf.mymine.certification.entity.DriverOcrData;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound in initViews, so initValues and every handler that touches a bound view rely on
 * running after it. The form state lives in the fields below and is read again at submit time.
 */
public class DriverAddActivity extends BaseActivity {


    /**
     * Injected by ButterKnife once bind runs; these fields are null before that and after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.name)
    ClearEditText name;
    @BindView(R.id.nameLayout)
    RelativeLayout nameLayout;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.phoneLayout)
    RelativeLayout phoneLayout;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.cutDown)
    TextView cutDown;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.driver_certificationLayout)
    RelativeLayout driverCertificationLayout;
    @BindView(R.id.driver_licenseLayout)
    RelativeLayout driverLicenseLayout;
    @BindView(R.id.electronicsAgreement)
    TextView electronicsAgreement;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_longTime)
    TextView tvLongTime;
    @BindView(R.id.cardFrontSuper)
    SuperTextView cardFrontSuper;
    @BindView(R.id.cardFront)
    ImageView cardFront;
    @BindView(R.id.cardFrontLayout)
    RelativeLayout cardFrontLayout;
    @BindView(R.id.cardBackLayout)
    RelativeLayout cardBackLayout;
    @BindView(R.id.cardBackSuper)
    SuperTextView cardBackSuper;
    @BindView(R.id.cardBack)
    ImageView cardBack;
    @BindView(R.id.certificationSuper)
    SuperTextView certificationSuper;
    @BindView(R.id.accountLayout)
    RelativeLayout accountLayout;
    @BindView(R.id.account)
    ClearEditText account;
    @BindView(R.id.certification)
    ImageView certification;
    @BindView(R.id.certificationTip)
    TextView certificationTip;
    @BindView(R.id.licenseSuper)
    SuperTextView licenseSuper;
    @BindView(R.id.license)
    ImageView license;
    @BindView(R.id.licenseTip)
    TextView licenseTip;
    @BindView(R.id.electronicsAgreementShow)
    ImageView electronicsAgreementShow;
    @BindView(R.id.electronicsCheck)
    ImageView electronicsCheck;
    @BindView(R.id.agreementNotice)
    TextView agreementNotice;
    @BindView(R.id.noticeCheck)
    ImageView noticeCheck;
    @BindView(R.id.cardNumberTip)
    SuperTextView cardNumberTip;
    @BindView(R.id.cardNumber)
    ClearEditText cardNumber;
    @BindView(R.id.cardValidDate)
    SuperTextView cardValidDate;
    /**
     * Set to the activity itself in initParameters; several calls cast it back to Activity, which
     * only works because of that assignment.
     */
    private Context mContext;
    /**
     * Built once in initTimePicker and reused each time the validity-date row is tapped.
     */
    private TimePickerView pvTime;
    /**
     * Reused for every intent this screen starts, and for the empty result intent sent back after
     * a successful registration.
     */
    private Intent mIntent;
    private final String TAG = DriverAddActivity.class.getSimpleName();
    /**
     * The four image paths are server-relative paths returned by the capture screen. An empty
     * string means the photo has not been taken yet, and the confirm checks test for exactly that.
     * For display, each path is prefixed with Model.URL_BASE_IMAGE_PATH.
     */
    private String cardFrontPath = "";//身份证正面照
    private String cardBackPath = "";//身份证反面照
    private String certificationPath = "";//从业资格证正面照
    private String drivingPath = "";//驾驶证正面照
    /**
     * Created anew each time a code is sent successfully; stopped in releaseOnDestroy so its
     * listener stops writing to views.
     */
    private CountDownUtils mCountDownUtils;
    private Unbinder unbinder;
    /**
     * Starts as an empty object so photoGoOcr has something to pass and the confirm checks have
     * something to read before the license screen returns. It is replaced by the object the
     * capture screen sends back for request 1304.
     */
    private DriverOcrData driverOcrData = new DriverOcrData();
    /**
     * Same idea as driverOcrData, for the qualification certificate (request 1303). Confirm
     * requires its end date to be non-empty.
     */
    private CertificationOcrData certificationOcrData = new CertificationOcrData();
    /**
     * Picks which field the date picker writes to. The picker callback acts only when this is 1,
     * and the validity-date click sets it to 1 before showing the picker.
     */
    private int timeIndex = 1;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_driver_add_layout);
        // Must follow setContentView: ButterKnife looks the ids up in the layout that is already
        // inflated.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_driver_add));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Built here so the picker exists before any validity-date click tries to show it.
        initTimePicker();
        // The notice box starts ticked; the electronic-contract box starts unticked, so the user
        // must tick it before confirm passes.
        noticeCheck.setSelected(true);
        phone.addTextChangedListener(phoneNumberWatcher);
        cardNumber.addTextChangedListener(cardNumberWatcher);
        // When the ID field loses focus, any length other than 15 or 18 shows a toast and marks
        // the field selected, which this screen uses as its error highlight. For example, leaving
        // the field with 17 characters triggers it.
        cardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {

                    if (cardNumber.getText().toString().length() != 15 && cardNumber.getText().toString().length() != 18) {
                        ToastUtils.show(mContext, "请输入有效的身份证号", 1000);
                        cardNumber.setSelected(true);
                    }
                }
            }
        });
        account.addTextChangedListener(accountWatcher);
        name.addTextChangedListener(driverNameWatcher);
    }

    /**
     * 司机真实姓名输入框监听器
     */
    private TextWatcher driverNameWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        // If the helper returns a different string, the field is rewritten with it. That setText
        // fires this watcher again, but the text then already equals the filtered result, so the
        // second pass changes nothing and there is no loop.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String con = name.getText().toString();
            String driverName = name.getText().toString();

            String username = CommonUtils.isChinese(driverName.toString());
            if (!driverName.equals(username)) {
                name.setText(username);
                // Puts the cursor at min(length, 20). A filtered result of 7 characters puts it at
                // 7; one of 25 puts it at 20.
                int number = 20;
                if (username.length() <= number) {
                    number = username.length();
                }
                name.setSelection(number);
            }
            // Stores the post-filter text for afterTextChanged to measure.
            temp = name.getText().toString();
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = name.getSelectionStart();
            editEnd = name.getSelectionEnd();

            // Over 20 characters, the character just before the cursor is deleted and the text is
            // set back. With 21 characters and the cursor at 21, range [20,21) is removed, leaving
            // 20. Setting the text re-enters the watcher, which then finds 20 and stops.
            if (temp.length() > 20) {
                ToastUtils.show(mContext, "最多输入20位汉字和字母", 1000);
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                name.setText(s);
                name.setSelection(tempSelection);
            }
        }
    };
    /**
     * 身份证号输入框监听器
     */
    private TextWatcher cardNumberWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the CharSequence passed in; afterTextChanged reads its length to decide
            // whether to trim.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = cardNumber.getSelectionStart();
            editEnd = cardNumber.getSelectionEnd();

            // Same trim as the name field with a limit of 18. Typing a 19th character at the end
            // removes it, and the 18-character check below then runs.
            if (temp.length() > 18) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                cardNumber.setText(s);
                cardNumber.setSelection(tempSelection);
            }
            // At exactly 18 characters: a number that fails IdcardValidator gets a toast and
            // highlight; a valid number for someone under 18 is rejected before any request; only
            // a valid adult number goes to the server.
            if (cardNumber.getText().toString().length() == 18) {
                if (IdcardValidator.isValidatedAllIdcard(cardNumber.getText().toString().trim())) {
                    if (!IdcardValidator.isAdult(cardNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "抱歉，您未满18周岁，暂不支持注册", 1000);
                        cardNumber.setSelected(true);
                        return;
                    }

                    // The number travels as args[0]. The 1513 branch of doRequest drops calls that
                    // ButtonUtils reports as repeats within 1500 ms.
                    doRequest(1513, cardNumber.getText().toString());
                    cardNumber.setSelected(false);
                } else {
                    ToastUtils.show(mContext, "请输入有效的身份证号", 1000);
                    cardNumber.setSelected(true);
                }
            }
        }
    };
    /**
     * 账号输入框监听器
     */
    private TextWatcher accountWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = account.getSelectionStart();
            editEnd = account.getSelectionEnd();

            if (temp.length() > 20) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                account.setText(s);
                account.setSelection(tempSelection);
                ToastUtils.show(mContext, "" + mContext.getString(R.string.login_account_length_tip), 1000);
            }
        }
    };
    /**
     * 手机号输入监听器
     */
    private TextWatcher phoneNumberWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = phone.getSelectionStart();
            editEnd = phone.getSelectionEnd();

            if (temp.length() > 11) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;

                phone.setText(s);
                phone.setSelection(tempSelection);
            }
            // At 11 characters the button is marked selected and clickable. Below 11, only the
            // selection is cleared, so the get-code handler checks the number again with
            // isPhoneNum before going on.
            if (phone.getText().toString().trim().length() == 11) {
                getCode.setSelected(true);
                getCode.setClickable(true);
            } else {
                getCode.setSelected(false);
            }
        }
    };

    /**
     * 身份证有效期时间选择器
     */
    private void initTimePicker() {

        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        pvTime.setRange(currentYear - 20, currentYear + 40);// 初始化年月日时间
        //设置系统时间
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Writes the chosen date as yyyy-MM-dd into the right-hand text of the validity
                // row, which request 1704 sends as card_date.
                if (timeIndex == 1) {
                    cardValidDate.setRightString("" + getTime(date));
                }
            }
        });
    }

    /**
     * 时间选择器取值获取时间
     *
     * @param date
     * @return
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds a form map for the given request code and posts it through OkHttpUtils, using the
     * code both as the tag and as the routing key that httpCallBack.onSuccess switches on. Each
     * branch adds the yywl_type, yywl_source and yywl_version fields. The file list stays empty,
     * and a code with no matching case sends nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... args) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        HashMap<String, File> fileMap = new HashMap<>();
        ArrayList files = new ArrayList<>();
        switch (requestCode) {

            // Asks the server to read the front of the ID from the stored image URL (base path
            // plus cardFrontPath). On success, onSuccess copies datas.num into the ID field.
            case 1398:
                paramsMap.put("side", "face");
                paramsMap.put("appcode", Model.appcode);
                paramsMap.put("imgFile", Model.URL_BASE_IMAGE_PATH + cardFrontPath);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String ocrIdCardJson = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "ocrIdCardJson=" + ocrIdCardJson);
                //OCR身份证识别
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/ocr/ocrIdcard/getOcrIdcardInfo.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);

                break;
            case 1513:

                if (ButtonUtils.isFastDoubleClick(1513, 1500L)) {
                    return;
                }
                // The token comes from SharedPreferences; an empty string is sent when none is
                // stored.
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("card", (String)args[0]);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                //日志中不输出token
                HashMap<String, Object> getCardExistLogMap = new HashMap<>(paramsMap);
                getCardExistLogMap.put("token", "***");
                String getCardExistJson = JsonUtil.objectToJson(getCardExistLogMap);
                BLogUtils.e(TAG, "getCardExistJson=" + getCardExistJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/entication/getCard.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);

                break;

            // Sends the phone with the ticket and randstr that the captcha callback stored. It is
            // called from that callback, so both values are filled by the time this runs.
            case 1205:

                paramsMap.put("phone", phone.getText().toString());
                paramsMap.put("type", "1");
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("ticket", tCaptcha_ticket);
                paramsMap.put("randstr", randstr);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String getCodeJson = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "getCodeJson=" + getCodeJson);
                //普通获取验证码
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/user/notLoginMessage.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);


                break;
            case 1704:
                // Returns early when DataReqInterceptUtils reports a repeat of 1704. Otherwise a
                // loading dialog is shown, which the 1704 success branch, onError or onPause
                // dismisses.
                if (DataReqInterceptUtils.isFastDoubleRequest(1704)) {
                return;
               }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("phone", phone.getText().toString());
                paramsMap.put("real_name", name.getText().toString());
                // Upper-casing turns a trailing lowercase x check character into X before sending.
                paramsMap.put("card", cardNumber.getText().toString().toUpperCase());
                // Holds a date picked as yyyy-MM-dd, the long-term text from tip_long_time, or the
                // validity text read from the back of the ID, whichever was set last.
                paramsMap.put("card_date", cardValidDate.getRightString());
                paramsMap.put("card_front", cardFrontPath);
                paramsMap.put("card_verso", cardBackPath);
                paramsMap.put("driver_license", drivingPath);
                paramsMap.put("certification", certificationPath);
                paramsMap.put("code", code.getText().toString());
                paramsMap.put("confirm", 1);

                // License dates and type come from driverOcrData, and certificate number and end
                // date from certificationOcrData, as the OCR screens returned them. Confirm checks
                // that the required ones are non-empty.
                paramsMap.put("begin_date", driverOcrData.getBegin_date());
                paramsMap.put("end_date", driverOcrData.getEnd_date());
                paramsMap.put("certification_number", certificationOcrData.getCertification_number());
                paramsMap.put("certification_end_date", certificationOcrData.getCertification_end_date());

                paramsMap.put("driver_type", driverOcrData.getDriver_type());
                paramsMap.put("office", driverOcrData.getOffice());
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                //日志中不输出token
                HashMap<String, Object> driverRegisterLogMap = new HashMap<>(paramsMap);
                driverRegisterLogMap.put("token", "***");
                String driverRegisterJson = JsonUtil.objectToJson(driverRegisterLogMap);
                BLogUtils.e(TAG, "driverRegisterJson=" + driverRegisterJson);
                //司机注册
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/mydriver/addDriver.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);

                break;
            // Checks the account name together with the phone. A 200 reply makes onSuccess call
            // doRequest(1102).
            case 1101://已经注册的用户信息查询

                paramsMap.put("user_name", account.getText().toString());
                paramsMap.put("phone", phone.getText().toString());
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String phoneIsRegisterJson = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "phoneIsRegisterJson=" + phoneIsRegisterJson);
                //用户名查询
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/user/ifUserName.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;


        }
    }

    @Override
    public void onClickable(int position) {

    }

    /**
     * Unbinding makes ButterKnife null the view fields; stopping the countdown halts further
     * listener callbacks, whose null checks cover a tick that arrives after unbind.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
    }

    /**
     * 加载动画开启
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 加载动画关闭
     */
    public void disDialog() {
        // A network callback can arrive after the activity is destroyed, so dismissing is skipped
        // in that case.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session analytics, paired with the matching calls in onPause.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses any loading dialog when the screen leaves the foreground.
        disDialog();
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        doRequest(1703);
    }

    /**
     * One handler dispatches on view id. An image and its label share a branch, so tapping either
     * one does the same thing.
     */
    @OnClick({R.id.btnConfirm, R.id.cardFrontSuper, R.id.cardFront, R.id.cardValidDate, R.id.cardBackSuper,
            R.id.cardBack, R.id.certification, R.id.certificationSuper, R.id.electronicsCheck,
            R.id.noticeCheck, R.id.getCode, R.id.tv_longTime, R.id.license, R.id.licenseSuper, R.id.electronicsAgreement, R.id.electronicsAgreementShow, R.id.agreementNotice,
            2131297506})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // Validates in a fixed order and stops at the first failure with a toast: name,
                // phone format, code, ID (18 characters, valid, adult), validity date, four
                // photos, OCR completions, then both checkboxes. Only then is the confirmation
                // alert shown.
                if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm)) {
                    return;
                }
                if (StringUtils.isEmpty(name.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入姓名", 1000);
                    return;
                }
                if (StringUtils.isEmpty(phone.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入手机号", 1000);
                    return;
                }
                if (!CommonUtils.isPhoneNum(phone.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入正确格式的手机号", 1000);
                    return;
                }
                if (StringUtils.isEmpty(code.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入验证码", 1000);
                    return;
                }

                if (StringUtils.isEmpty(cardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入身份证号", 1000);
                    return;
                }
                // Only 18-character numbers pass here, although the focus check also lets 15
                // through.
                if (cardNumber.getText().toString().length() < 18) {
                    ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                    return;
                }
                if (!IdcardValidator.isValidatedAllIdcard(cardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                    return;
                }
                if (!IdcardValidator.isAdult(cardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "抱歉，您未满18周岁，暂不支持注册", 1000);
                    cardNumber.setSelected(true);
                    return;
                }
                if (StringUtils.isEmpty(cardValidDate.getRightString())) {
                    ToastUtils.show(mContext, "请输入身份证有效期", 1000);
                    return;
                }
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
                }
                if (StringUtils.isEmpty(drivingPath)) {
                    ToastUtils.show(mContext, "请上传驾驶证", 1000);
                    return;
                }
                // These values exist only after the user fills them in on the OCR capture screens,
                // so taking the photo alone does not satisfy the check.
                if (StringUtils.isEmpty(certificationOcrData.getCertification_end_date())) {
                    ToastUtils.show(mContext, "请点击从业资格证，补全从业资格证信息", 1000);
                    return;
                }
                if (StringUtils.isEmpty(driverOcrData.getDriver_type()) || StringUtils.isEmpty(driverOcrData.getBegin_date()) || StringUtils.isEmpty(driverOcrData.getEnd_date())) {
                    ToastUtils.show(mContext, "请点击驾驶证，补全驾驶证信息", 1000);
                    return;
                }
                if (!electronicsCheck.isSelected()) {
                    ToastUtils.show(mContext, "请查看并勾选电子合同", 1000);
                    return;
                }
                if (!noticeCheck.isSelected()) {
                    ToastUtils.show(mContext, "请查看并勾选合同须知", 1000);
                    return;
                }
                // The registration request itself is sent only when the user taps the confirm
                // button in this alert.
                driverAddAlert(mContext);//是否添加当前司机
                break;
            case R.id.cardFront:
            case R.id.cardFrontSuper:
                //身份证正面
                photoGoOcr(cardFrontPath, 1301);

                break;
            case R.id.cardBack:
            case R.id.cardBackSuper:
                //身份证反面
                photoGoOcr(cardBackPath, 1302);

                break;
            case R.id.cardValidDate:
                if (ButtonUtils.isFastDoubleClick(R.id.cardValidDate)) {
                    return;
                }
                // Each time, the range is reset to the current year ±30 and the picker reopens on
                // today, replacing the ±20/+40 range set in initTimePicker.
                timeIndex = 1;
                //时间选择器
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);

                    pvTime.setRange(currentYear - 30, currentYear + 30);// 初始化年月日时间
                    //设置系统时间
                    pvTime.setTime(new Date());

                    pvTime.show();
                }
                break;
            case R.id.certification:
            case R.id.certificationSuper:
                //姓名必填校验
                if (StringUtils.isEmpty(name.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入姓名", 1000);
                    return;
                }

                //身份证必填校验
                if (StringUtils.isEmpty(cardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入身份证号", 1000);
                    return;
                }
                if (cardNumber.getText().toString().length() < 18) {
                    ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                    return;
                }
                if (!IdcardValidator.isValidatedAllIdcard(cardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                    return;
                }
                //从业资格证
                photoGoOcr(certificationPath, 1303);

                break;
            case R.id.license:
            case R.id.licenseSuper:
                //姓名必填校验
                if (StringUtils.isEmpty(name.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入姓名", 1000);
                    return;
                }
                //身份证必填校验
                if (StringUtils.isEmpty(cardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入身份证号", 1000);
                    return;
                }
                if (cardNumber.getText().toString().length() < 18) {
                    ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                    return;
                }
                if (!IdcardValidator.isValidatedAllIdcard(cardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                    return;
                }
                //驾驶证
                photoGoOcr(drivingPath, 1304);
                break;
            case R.id.agreementNotice:
                //合同须知
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight-app.example/employment/requirement.htm");
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_agreement_notice));
                startActivity(mIntent);
                break;
            case R.id.electronicsAgreement:
            case R.id.electronicsAgreementShow:
                //姓名必填校验
                if (StringUtils.isEmpty(name.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入姓名", 1000);
                    return;
                }

                //身份证必填校验
                if (StringUtils.isEmpty(cardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入身份证号", 1000);
                    return;
                }
                if (cardNumber.getText().toString().length() < 18) {
                    ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                    return;
                }
                if (!IdcardValidator.isValidatedAllIdcard(cardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                    return;
                }
                //雇主角色，为5时取企业法人信息
                int role = Model.mUserData.getUser_role_id();
                //姓名 雇主姓名
                String employName = (role == 5 ? Model.mCompanyData.getLegal_person_name() : Model.mUserData.getReal_name());
                //身份证 雇主身份证
                String employCard = (role == 5 ? Model.mCompanyData.getLegal_card() : Model.mUserData.getCard());

                String driverName = name.getText().toString();
                String driverCard = cardNumber.getText().toString();
                //雇佣合同
                mIntent = new Intent(mContext, WebViewActivity.class);

                // Builds the contract page URL with employName, employCard, driverName and
                // driverCard as query parameters, for the WebView screen to load.
                String url = "https://www.freight-app.example/employment/agreement.htm" + "?employName=" + employName + "&employCard=" + employCard + "&driverName=" + driverName + "&driverCard=" + driverCard;
                BLogUtils.e(TAG, "url=" + url);
                mIntent.putExtra("load_url", url);
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronics_agreement));
                startActivity(mIntent);
                break;
            case R.id.electronicsCheck:
                // Toggles the selected state that confirm reads as "contract accepted".
                if (electronicsCheck.isSelected()) {
                    electronicsCheck.setSelected(false);
                } else {
                    electronicsCheck.setSelected(true);
                }
                break;
            case R.id.noticeCheck:
                if (noticeCheck.isSelected()) {
                    noticeCheck.setSelected(false);
                } else {
                    noticeCheck.setSelected(true);
                }
                break;
            case R.id.getCode:
                if (ButtonUtils.isFastDoubleClick(R.id.getCode)) {
                    return;
                }
                // Checks again because the phone watcher can leave the button clickable after the
                // number is shortened.
                if (!CommonUtils.isPhoneNum(phone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确手机号", 1000);
                    phone.requestFocus();
                    return;
                }
                /**
                 * 验证码初始化
                 */
                initTCaptchaView();
                break;

            case R.id.tv_longTime:
                if (ButtonUtils.isFastDoubleClick(R.id.tv_longTime)) {
                    return;
                }
                // Marks the ID as long-term by putting the resource text in the validity row; that
                // text is sent as card_date.
                cardValidDate.setRightString(getResources().getString(R.string.tip_long_time));
                break;

        }
    }

    /**
     * 添加当前司机提醒
     *
     * @param mContext
     */
    public void driverAddAlert(final Context mContext) {
        AlertView.Builder builder = new AlertView.Builder();
        builder.setTitle("温馨提示");
        builder.setMessage("是否确定注册并添加当前司机？");
        builder.setCancelText(null);
        builder.setOthers(new String[]{"取消", "确定"});
        builder.setStyle(AlertView.Style.Alert);
        builder.setContext(mContext);
        builder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, int position) {
                switch (position) {
                    case 0:

                        break;
                    case 1://确定
                        doRequest(1704);
                        break;

                }
            }
        });
        AlertView mAlertView = new AlertView(builder);
        mAlertView.setCancelable(false);
        mAlertView.show();
    }

    /**
     * 警察核实弹窗
     *
     * @param message
     */
    private void showPoliceVerifyDialog(String message) {
        AlertView alertView = new AlertView("温馨提示", message, null, null,
                new String[]{"我知道了"},
                DriverAddActivity.this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

            }
        });
        alertView.show();
    }

    /**
     * 身份证校验不通过
     *
     * @param message
     */
    private void showVerifyDialog(String message) {
        AlertView alertView = new AlertView("温馨提示", message, null, null,
                new String[]{"我知道了"},
                DriverAddActivity.this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

            }
        });
        alertView.show();
    }


    /**
     * Empty until the captcha succeeds; then sent with the SMS-code request.
     */
    private String tCaptcha_ticket = "";
    private String randstr = "";
    private WebView dialogWebView;
    private WebSettings webSettings;

    /**
     * 初始化图形验证码
     */
    private void initTCaptchaView() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_webview);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen;
            // ColorDrawable(0) makes its background transparent.
            dialogWindow.setLayout(-1, -1);
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        }
        WebView dialogWebView = (WebView) dialog.findViewById(R.id.dialogWebView);
        dialogWebView.setBackgroundColor(0);
        webSettings = dialogWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes the WebView fetch the page and its resources fresh each time instead
        // of from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        dialogWebView.addJavascriptInterface(new JsBridge(dialog, new TCaptchaCallBack() {
            /**
             * tCaptcha_ticket 验证码ticket
             * @param json
             */
            @Override
            public void getTicket(String json) {
                // The JSON carries ticket and randstr, which are copied into the fields that
                // request 1205 reads.
                TCaptChaData tCaptChaData = JsonUtil.jsonToBean(json, TCaptChaData.class);
                tCaptcha_ticket = tCaptChaData.getTicket();
                randstr = tCaptChaData.getRandstr();
                BLogUtils.e(TAG, "tCaptcha_ticket=" + tCaptChaData.getTicket());
                ToastUtils.show(mContext, "验证成功", 1000);
                doRequest(1205);
            }
        }), "jsBridge");
        dialogWebView.loadUrl("file:///android_asset/captcha.html");
        dialog.show();
    }

    /**
     * 照相机跳转
     *
     * @param photoPath
     * @param index
     */
    public void photoGo(String photoPath, int index) {
        mIntent = new Intent(mContext, TakePhotoActivity.class);
        mIntent.putExtra("photoPath", photoPath);
        mIntent.putExtra("requestCode", index);
        startActivityForResult(mIntent, index);
    }

    /**
     * 照相机跳转
     *
     * @param photoPath
     * @param index
     */
    public void photoGoOcr(String photoPath, int index) {
        mIntent = new Intent(mContext, TakePhotoOcrActivity.class);
        mIntent.putExtra("photoPath", photoPath);
        mIntent.putExtra("requestCode", index);

        switch (index) {
            case 1304:
                mIntent.putExtra("driverOcrData", driverOcrData);

                break;
            case 1303:
                mIntent.putExtra("certificationOcrData", certificationOcrData);


                break;

            default:
                break;

        }
        mIntent.putExtra("driverName", name.getText().toString());
        mIntent.putExtra("driverCard", cardNumber.getText().toString());
        startActivityForResult(mIntent, index);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200, a value this app uses rather than RESULT_OK, is handled. Any other
        // result, such as backing out, leaves the stored paths and OCR data unchanged.
        if (resultCode == 200) {
            //接收返回的图片地址
            String resultstr = data.getStringExtra("photoPath");
            RecognitionData recognitionData = new RecognitionData();
            // Recognition data is read only for the two ID sides. For other codes it stays an
            // empty object and is not used.
            if (requestCode == 1301 || requestCode == 1302) {
                if (data.hasExtra("recognitionData")) {
                    recognitionData = (RecognitionData) data.getSerializableExtra("recognitionData");
                    BLogUtils.e(TAG,"recognitionData="+JsonUtil.objectToJson(recognitionData));
                }
            }
            switch (requestCode) {
                case 1301://身份证正面
                    cardFrontPath = resultstr;
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + cardFrontPath)
                            .transform(new RoundedCorners(5))
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(cardFront);
                    // setText fires cardNumberWatcher, which for an 18-character number runs its
                    // own checks and may call doRequest(1513) before this branch does.
                    if (!StringUtils.isEmpty(recognitionData.getRegister_number())) {
                        cardNumber.setText("" + recognitionData.getRegister_number());


                        if (IdcardValidator.isValidatedAllIdcard(recognitionData.getRegister_number())) {

                            doRequest(1513, recognitionData.getRegister_number());
                            cardNumber.setSelected(false);
                        } else {
                            ToastUtils.show(mContext, "请输入有效的身份证号", 1000);
                            cardNumber.setSelected(true);
                        }
                    }
                    if (!StringUtils.isEmpty(recognitionData.getRegister_name())) {
                        name.setText("" + recognitionData.getRegister_name());
                    }

                    break;
                case 1302://身份证反面
                    cardBackPath = resultstr;
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + cardBackPath)
                            .transform(new RoundedCorners(5))
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(cardBack);
                    // Fills the validity row from the back of the ID when a date was recognised;
                    // otherwise the row keeps its earlier value.
                    if (!StringUtils.isEmpty(recognitionData.getRegister_valid_date())) {
                        cardValidDate.setRightString("" + recognitionData.getRegister_valid_date());
                    }

                    break;
                case 1303://从业资格证
                    certificationPath = resultstr;
                    // Replaces the certificate data with what the capture screen returns, so edits
                    // made there reach request 1704.
                    certificationOcrData = (CertificationOcrData) data.getSerializableExtra("certificationOcrData");
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + certificationPath)
                            .transform(new RoundedCorners(5))
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(certification);

                    break;
                case 1304://驾驶证
                    drivingPath = resultstr;
                    // Same for the license: type, dates and office come back from the capture
                    // screen and are sent with the registration.
                    driverOcrData = (DriverOcrData) data.getSerializableExtra("driverOcrData");
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + drivingPath)
                        .transform(new RoundedCorners(5))
                        .centerCrop()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(license);
                    break;


            }

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    //获取验证码后的倒计时
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils cdUtils, String message, String allTime, String showMins) {
            if (cutDown != null) {
                cutDown.setText(allTime + ":" + showMins);
            }
        }

        @Override
        public void onInit(CountDownUtils cdUtils, String message, String allTime, String showMins) {
            if (cutDown != null) {
                cutDown.setText(allTime + ":" + showMins);
            }
        }

        @Override
        public void onFinished(CountDownUtils cdUtils) {
            if (cutDown != null) {
                cutDown.setVisibility(View.GONE);
            }
            if (getCode != null) {
                getCode.setClickable(true);
            }
        }
    };
    //网络请求回调
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onError(int requestCode, String error, int errorCode) {
            super.onError(requestCode, error, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode+"errorCode,"+errorCode);
            UserLoginUtil.dealWithError(DriverAddActivity.this, mContext, requestCode, error, errorCode, httpCallBack);
        }


        @Override
        public void onSuccess(int requestCode, String resultInfo) {
            // Every branch parses the reply as JSON and treats state 200 as success; otherwise it
            // shows the server's msg. Parse failures are only logged.
            switch (requestCode) {
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + resultInfo.toString());
                    JSONObject login_obj;
                    try {
                        login_obj = new JSONObject(resultInfo);
                        if (login_obj.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext,resultInfo.toString());
                        }else if(login_obj.getString("msg").contains("TimeOut")){
                            ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                        } else {
                            ToastUtils.show(mContext, "" + login_obj.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1101://司机手机注册信息查询
                    BLogUtils.e(TAG, "phoneIsRegisterSuccess=" + resultInfo.toString());
                    JSONObject obj;
                    try {
                        obj = new JSONObject(resultInfo);
                        if (obj.getInt("state") == 200) {
                            doRequest(1102);
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "phoneIsRegister exception=" + e.getMessage());
                    }
                    break;
                case 1205://验证码

                    BLogUtils.e(TAG, "getCodeSuccess=" + resultInfo.toString());
                    JSONObject getCode_jsonObject;
                    try {
                        getCode_jsonObject = new JSONObject(resultInfo);
                        if (getCode_jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + getCode_jsonObject.getString("msg"), 1000);
                            // 5*60*1000 = 300,000 ms, a five-minute countdown; get-code stays
                            // unclickable until onFinished.
                            mCountDownUtils = new CountDownUtils(5*60*1000, countDownListener);
                            mCountDownUtils.start();
                            cutDown.setVisibility(View.VISIBLE);
                            getCode.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + getCode_jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCode exception=" + e.getMessage());
                    }
                    break;

                case 1513:
                    //身份证是否存在
                    BLogUtils.e(TAG, "getCardExistSuccess=" + resultInfo.toString());
                    JSONObject getCard_jsonObject = null;
                    try {
                        getCard_jsonObject = new JSONObject(resultInfo);
                        // State 200 means the number can be used and clears the error highlight;
                        // any other state highlights the field and shows the message in a dialog.
                        if (getCard_jsonObject.getInt("state") == 200) {
                            cardNumber.setSelected(false);
                        } else {
                            cardNumber.setSelected(true);//身份证存在
                            //身份证存在，弹窗提示
                            showVerifyDialog("" + getCard_jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCardExist exception=" + e.getMessage());
                    }
                    break;
                case 1398:
                    BLogUtils.e(TAG, "ocrIdCardSuccess=" + resultInfo.toString());
                    JSONObject ocrIdCard_jsonObject = null;
                    try {
                        ocrIdCard_jsonObject = new JSONObject(resultInfo);
                        if (ocrIdCard_jsonObject.getInt("state") == 200) {
                            // datas arrives as a string and is parsed into a second JSONObject.
                            // Writing num into the field fires cardNumberWatcher, which checks it
                            // like typed input.
                            JSONObject ocrIdCardData = new JSONObject(ocrIdCard_jsonObject.getString("datas"));
                            BLogUtils.e(TAG, "num=" + ocrIdCardData.getString("num"));
                            cardNumber.setText(ocrIdCardData.getString("num"));
                        } else {
                            ToastUtils.show(mContext, "" + ocrIdCard_jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "ocrIdCard exception=" + e.getMessage());
                    }
                    break;

                case 1704:
                    // Dismisses the loading dialog first. On success it returns result code 200 to
                    // the calling screen and closes this one; on failure the form stays as it was.
                    disDialog();
                    BLogUtils.e(TAG, "driverRegisterSuccess=" + resultInfo.toString());
                    JSONObject driverRegister_jsonObject = null;
                    try {
                        driverRegister_jsonObject = new JSONObject(resultInfo);
                        if (driverRegister_jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + driverRegister_jsonObject.getString("msg"), 1000);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + driverRegister_jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "driverRegister exception=" + e.getMessage());
                    }
                    break;
            }
        }
    };
}
