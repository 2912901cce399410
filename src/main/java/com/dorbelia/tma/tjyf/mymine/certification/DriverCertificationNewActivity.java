/*
 * Runs the identity and driver-credential certification screen: it loads the user's stored
 * profile, shows slots for the ID card, the driving licence and the qualification certificate, and
 * submits them for audit, for an upgrade or to create a role. Every network call goes through
 * doRequest, which builds a parameter map keyed by an integer request code and posts it with
 * OkHttpUtils. The shared httpCallBack switches on the same code to update fields and views or to
 * chain the next request. Photo capture and OCR run in other activities started for result, and
 * onActivityResult writes the returned paths and recognition data into the fields that doRequest
 * later sends. The flags isCreatRole, auditState, roleType, isOperable and isUpgrade are set in
 * initParameters and refreshData, and they decide both what refreshViewShow displays and which
 * endpoint a submission targets.
 */
package com.dorbelia.tma.tjyf.mymine.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.baidu.aip.fp.APIService;
import com.baidu.aip.fp.Config;
import com.baidu.aip.fp.OnResultListener;
import com.baidu.aip.fp.exception.FaceException;
import com.baidu.aip.fp.model.AccessToken;
import com.baidu.aip.fp.model.LivenessVsIdcardResult;
import com.baidu.aip.fp.utils.PoliceVerifyError;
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
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.pickerView.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoOcrActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.RecognitionData;
import com.dorbelia.tma.tjyf.login.LoginActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.RegisterCarActivity;
import com.dorbelia.tma.tjyf.mymine.certification.entity.CertificationOcrData;
import com.dorbelia.tma.tjyf.mymine.certification.entity.DriverData;
import com.dorbelia.tma.tjyf.mymine.certification.entity.DriverOcrData;
import com.dorbelia.tma.tjyf.mymine.setting.AuthorizeDeclareActivity;
import com.dorbelia.tma.tjyf.mymine.setting.ChangePhoneByFaceActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealFaceData;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameCheckActivity;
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
 * BaseActivity drives the initParameters, initViews and initValues hooks. They must run in that
 * order, because initValues uses views bound in initViews and mContext set in initParameters.
 */
public class DriverCertificationNewActivity extends BaseActivity {

    /**
     * Used as the log tag and as the page name passed to the analytics calls in onResume and
     * onPause.
     */
    private final static String TAG = DriverCertificationNewActivity.class.getSimpleName();

    /**
     * mContext is this activity itself. It is cast back to Activity for OkHttpUtils and for the
     * isDestroyed check in disDialog.
     */
    private Context      mContext;
    /**
     * A single Intent field is reused for every screen launch and every setResult call.
     */
    private Intent       mIntent;
    /**
     * Returned by ButterKnife.bind in initViews and released in releaseOnDestroy, so the bound
     * views are valid only between those two calls.
     */
    private Unbinder     unbinder;
    /**
     * Built once in initTimePicker. The ID validity-date tap resets its year range before each
     * show.
     */
    private TimePickerView pvTime;
    /**
     * Holds the dialog built most recently. Each dialog's click listener dismisses through this
     * field.
     */
    AlertView alertView;

    /**
     * These four flags start true and are sent to TakePhotoOcrActivity as isCardNeedIntercept, one
     * per slot. onActivityResult replaces each one with the value that screen returns, so the
     * setting carries over between captures of the same slot.
     */
    private boolean isCardNeedInterceptCardOcr             = true;
    private boolean isCardNeedInterceptCardOcrBack         = true;
    private boolean isCardNeedInterceptDrivingOcr          = true;
    private boolean isCardNeedInterceptCertificationOcr          = true;

    /**
     * Licence type, begin and end dates and office. refreshData seeds them from the stored driver
     * record and a 1304 capture result replaces them. Submission needs type, begin date and end
     * date to be non-empty.
     */
    private DriverOcrData      driverOcrData      = new DriverOcrData();
    /**
     * Certificate number and end date. They are seeded in refreshData and replaced by a 1303
     * capture result. The number is upper-cased when sent, so it must not be null at submit time.
     */
    private CertificationOcrData certificationOcrData = new CertificationOcrData();

    /**
     * Role selector with values 1, 2 and 3. Value 2 hides the licence and certificate sections
     * unless an upgrade is under way. The value comes from the creatRoleId extra or from the
     * stored user role id.
     */
    private int     roleType                      = 1;

    /**
     * When true, the name and ID number fields are editable and the photo slots open the capture
     * screen instead of the viewer. refreshData sets it false for audit states 1 and 3.
     */
    private boolean  isOperable                   = false;
    /**
     * True only when auditState is 3. It lets the validity date and the photo slots stay usable
     * while the text fields are locked.
     */
    private boolean  isTempAudit                  = false;
    /**
     * Default 4, kept when the user has neither a driver nor a company record. Branches treat 4 as
     * the first-submission case: checkCard request 1517, the authorize-declare screen, result code
     * 300 and the 204 duplicate handling. States 0 and 2 trigger the bank-card check, and states 1
     * and 3 lock the form.
     */
    private int      auditState                   = 4;

    /**
     * Set by the upgrade button, or by refreshViewShow when upgradeState is 0 or 2. It unlocks the
     * licence and certificate slots. Combined with upgradeState 4, it sends Confirm to request
     * 1506.
     */
    private boolean  isUpgrade                    = false;

    /**
     * Copied from the driver record's state only when the user has both a driver and a company
     * record. Values 0 and 2 show the cancel-upgrade button and the pending or failed tips.
     */
    private int      upgradeState                 = 4;

    /**
     * Set from the 1511 response. When true, the name and number stay locked, and a new front-side
     * photo is accepted only if its OCR matches them.
     */
    private boolean  isBindCard                   = false;

    /**
     * Filled from a 204 duplicate-ID response. It supplies the masked phone and name for the
     * duplicate panel and the extras passed to ChangePhoneByFaceActivity.
     */
    private RealFaceData realFaceData = new RealFaceData();
    /**
     * Views bound by ButterKnife from activity_identity_driver_new_layout. They are null until
     * initViews runs.
     */
    @BindView(R.id.toolbar)
    Toolbar        toolbar;
    @BindView(R.id.toolbar_title)
    TextView       toolbarTitle;
    @BindView(R.id.need_certificate_layout)
    RelativeLayout needCertificateLayout;
    @BindView(R.id.need_certificate)
    ImageView      needCertificate;
    @BindView(R.id.driver_certificationLayout)
    RelativeLayout driverCertificationLayout;
    @BindView(R.id.driver_licenseLayout)
    LinearLayout   driverLicenseLayout;
    @BindView(R.id.driver_cardFrontLayout)
    LinearLayout   driverCardFrontLayout;
    @BindView(R.id.driver_cardBackLayout)
    LinearLayout   driverCardBackLayout;
    @BindView(R.id.driver_cardValidDateLayout)
    RelativeLayout driverCardValidDateLayout;

    @BindView(R.id.cardFrontSuper)
    ImageView cardFrontSuper;
    @BindView(R.id.cardBackSuper)
    ImageView cardBackSuper;
    @BindView(R.id.certificationSuper)
    ImageView certificationSuper;
    @BindView(R.id.licenseSuper)
    ImageView licenseSuper;
    @BindView(R.id.cardValidTip)
    TextView  cardValidTip;
    @BindView(R.id.cardFrontUpload)
    TextView  cardFrontUpload;
    @BindView(R.id.cardBackUpload)
    TextView  cardBackUpload;
    @BindView(R.id.driver_name)
    ClearEditText driverName;
    @BindView(R.id.driver_cardNumber)
    ClearEditText driverCardNumber;
    @BindView(R.id.driver_cardValidDate)
    TextView  driverCardValidDate;
    @BindView(R.id.certificationTip)
    TextView  certificationTip;
    @BindView(R.id.certificationValidTip)
    TextView  certificationValidTip;
    @BindView(R.id.certificationNo)
    TextView  certificationNo;
    @BindView(R.id.licenseTip)
    TextView  licenseTip;
    @BindView(R.id.licenseValidTip)
    TextView  licenseValidTip;
    @BindView(R.id.driver_certificationYesLayout)
    LinearLayout driverCertificationYesLayout;
    @BindView(R.id.driver_certificationNoLayout)
    TextView driver_certificationNoLayout;
    @BindView(R.id.tv_longTime)
    TextView tvLongTime;
    @BindView(R.id.btnConfirm)
    TextView  btnConfirm;

    @BindView(R.id.btnImprove)
    TextView btnImprove;
    @BindView(R.id.btn_upgrade)
    TextView btnUpgrade;
    @BindView(R.id.btn_upgrade_cancel)
    TextView btnUpgradeCancel;
    @BindView(R.id.btn_withOut)
    TextView  btnWithOut;
    @BindView(R.id.cardExitLayout)
    RelativeLayout cardExitLayout;
    @BindView(R.id.content)
    TextView  content;
    @BindView(R.id.btnCardCancel)
    ImageView btnCardCancel;
    @BindView(R.id.btnCardLogin)
    TextView  btnCardLogin;
    @BindView(R.id.btnCardPwd)
    TextView  btnCardPwd;
    @BindView(R.id.btnCardPhone)
    TextView  btnCardPhone;

    @BindView(R.id.changeRoleLayout)
    LinearLayout changeRoleLayout;

    @BindView(R.id.changeRole)
    TextView  changeRole;

    /**
     * When true, the certificate section shows and a certificate photo and end date are required.
     * When false, every submit path sends the three certification fields as empty strings.
     * refreshData sets it from certificate_state, and the two certificate dialogs can switch it.
     */
    private boolean isOverTons                  = true;

    private final boolean mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Copied from the driver record. When it is 1, a successful 1504 or 1506 response copies the
     * entered name and number into Model.mUserData.
     */
    private int     safety_responsibility_state = 1;
    /**
     * Set by the without-card button. Confirm then skips the ID photo checks, and 1504 sends
     * if_card 0 with no photo or date fields. For roleType 3 it routes Confirm to live face
     * detection.
     */
    private boolean isWithOutCard               = false;
    /**
     * Defaults to -1. It is read only when isCreatRole is true, becoming both roleType and the
     * user_role_id parameter.
     */
    private int     creatRoleId                 = -1;
    /**
     * Comes from the isCreatRole extra. It selects initCreatRoleView, the create-role endpoint and
     * result code 600, and it stops the 1202 and 1505 responses from calling refreshData.
     */
    private boolean isCreatRole                 = false;

    /**
     * Attached only at the end of refreshData, after the stored ID number has been written into
     * the field. It caps input at 18 characters and asks the server about the number once it
     * reaches exactly 18.
     */
    private TextWatcher cardNumberWatcher =new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The sequence seen before the edit is kept so afterTextChanged can test its length
            // against the 18-character cap.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: with 18 characters and a 19th typed at the end, the cursor is at 19, so
            // delete(18, 19) removes it and the cursor is put back at 19. The setText call
            // re-enters this watcher.
            editStart = driverCardNumber.getSelectionStart();
            editEnd = driverCardNumber.getSelectionEnd();
            if(temp.length() > 18){
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                driverCardNumber.setText(s);
                driverCardNumber.setSelection(tempSelection);
            }
            // The validity and server checks run only at exactly 18 characters. Shorter input
            // waits for the focus-loss check in initValues.
            if(driverCardNumber.getText().toString().length() == 18){
                if (IdcardValidator.isValidatedAllIdcard(driverCardNumber.getText().toString().trim())) {
                    // Accounts in audit state 1 or 3 skip the age check and go straight to the
                    // server lookup.
                    if (auditState == 1 || auditState == 3) {

                    }else{
                        if (!IdcardValidator.isAdult(driverCardNumber.getText().toString().trim())) {
                            ToastUtils.show(mContext, "抱歉，您未满18周岁，暂不支持该认证", 1000);
                            driverCardNumber.setSelected(true);
                            return;
                        }
                    }
                    // Before first submission, checkCard (1517) is used, and its 204 reply can
                    // open the duplicate-holder panel. Otherwise getCard (1513) runs with no_user
                    // 1.
                    if (auditState == 4) {
                        doRequest(1517, driverCardNumber.getText().toString());
                    } else {
                        doRequest(1513, driverCardNumber.getText().toString());
                    }
                    // The selected state marks the field as invalid. It is cleared here and set
                    // again by the 1517 or 1513 response when the server rejects the number.
                    driverCardNumber.setSelected(false);
                }else{
                    ToastUtils.show(mContext, "请输入有效的注册人身份证号", 1000);
                    driverCardNumber.setSelected(true);
                }
            }
        }
    };
    /**
     * One callback for all requests made from this screen. Each branch tests the request code
     * passed to doRequest and expects a JSON body whose state field is 200 on success, with the
     * text to show in msg.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String data) {
            // Logout responses. 1204 comes from the duplicate panel's log-in button and 1206 from
            // its recover-password button.
            if (requestCode == 1204 || requestCode == 1206) {
                disDialog();
                BLogUtils.e(TAG, "logoutSuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    // On success the code clears notifications, stops push, resets isSetAlign and
                    // wipes the stored login before opening LoginActivity. 1206 also sets
                    // isLoginActivityToPwd, which the login screen can read.
                    if (object.getInt("state") == 200) {
                        JPushInterface.clearAllNotifications(mContext);
                        SPUtils.put(mContext, "isSetAlign", false);
                        JPushInterface.stopPush(getApplicationContext());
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
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {

                }
            } else if (requestCode == 1202) {
                BLogUtils.e(TAG, "LoginSuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("state") == 200) {
                        // getJSONObject throws when datas is missing, so saveLoginInfo runs only
                        // for responses that carry a datas object.
                        object.getJSONObject("datas");
                        UserLoginUtil.saveLoginInfo(mContext, data.toString());
                        if (!isCreatRole) {
                            refreshData();
                        }
                    } else {
                        // A msg containing TimeOut is replaced with a fixed timeout message. Any
                        // other msg is shown as is.
                        if(object.getString("msg").contains("TimeOut")){
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        }else{
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    }
                } catch (JSONException e) {
                    BLogUtils.e(TAG, "login exception=" + e.getMessage());
                }
            } else if (requestCode == 1505) {
                disDialog();
                BLogUtils.e(TAG, "getUserInfoSuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("state") == 200) {
                        object.getJSONObject("datas");
                        UserLoginUtil.saveLoginInfo(mContext, data.toString());
                        if (object.has("map") && !object.isNull("map")) {
                            JSONObject mapData = object.getJSONObject("map");

                            // A non-empty warning is wrapped in brackets, so a value w becomes
                            // "(w)". An empty value clears the tip. A missing key leaves the view
                            // as it was.
                            String user_card_warning = "";
                            if (mapData.has("user_card_warning")) {
                                if (!StringUtils.isEmpty(mapData.getString("user_card_warning"))) {
                                    user_card_warning = "(" + mapData.getString("user_card_warning") + ")";
                                }
                                cardValidTip.setText(user_card_warning);
                            }
                            String user_end_warning = "";
                            if (mapData.has("user_end_warning")) {
                                if (!StringUtils.isEmpty(mapData.getString("user_end_warning"))) {
                                    user_end_warning = "(" + mapData.getString("user_end_warning") + ")";
                                }
                                licenseValidTip.setText(user_end_warning);
                            }
                            String user_certification_warning = "";
                            if (mapData.has("user_certification_warning")) {
                                if (!StringUtils.isEmpty(mapData.getString("user_certification_warning"))) {
                                    user_certification_warning = "(" + mapData.getString("user_certification_warning") + ")";
                                }
                                certificationValidTip.setText(user_certification_warning);
                            }
                        }
                        if (!isCreatRole) {
                            refreshData();
                        }
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "getUserInfo exception=" + e.getMessage());
                }
            } else if (requestCode == 1504) {
                BLogUtils.e(TAG, "driverAuthSuccess=" + data.toString());
                disDialog();
                try {
                    JSONObject object = new JSONObject(data);
                    int state = object.getInt("state");
                    if (state == 200) {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 2000);
                        if (safety_responsibility_state == 1) {
                            toSignSafetyResponseNotify();
                        }
                        // The 1500 ms delay lets the toast show before finishing. The result code
                        // is 600 for role creation, 300 when auditState is 4, and 202 otherwise.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if(isCreatRole) {
                                    mIntent = new Intent();
                                    setResult(600, mIntent);
                                    finish();
                                }else{
                                    if (auditState == 4) {
                                        mIntent = new Intent();
                                        setResult(300, mIntent);
                                        finish();
                                    } else {
                                        mIntent = new Intent();
                                        setResult(202, mIntent);
                                        finish();
                                    }
                                }
                            }
                        }, 1500);
                    } else if (state == 204 && auditState == 4 && !isCreatRole) {
                        JSONObject datas = object.getJSONObject("datas");
                        realFaceData = JsonUtil.jsonToBean(datas.toString(), RealFaceData.class);
                        if (realFaceData.getUser_role_id() == 1 || realFaceData.getUser_role_id() == 2 || realFaceData.getUser_role_id() == 3) {
                                content.setText("您输入的身份证号已被手机号为"+ CommonUtils.changePhone(realFaceData.getReal_phone())+"的用户注册，姓名为"+ CommonUtils.changeName(realFaceData.getReal_name()));
                                cardExitLayout.setVisibility(View.VISIBLE);
                        } else {
                            showVerifyDialog("" + object.getString("msg"));
                        }
                    } else {
                        showVerifyDialog("" + object.getString("msg"));
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "driverAuth exception=" + e.getMessage());
                }
            } else if (requestCode == 1506) {
                BLogUtils.e(TAG, "ownerUpgradeDriverSuccess=" + data.toString());
                disDialog();
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("state") == 200) {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 2000);
                        if (safety_responsibility_state == 1) {
                            toSignSafetyResponseNotify();
                        }
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mIntent = new Intent();
                                setResult(202, mIntent);
                                finish();
                            }
                        }, 1500);
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "ownerUpgradeDriver exception=" + e.getMessage());
                }
            } else if (requestCode == 1507) {
                BLogUtils.e(TAG, "cancelOwnerUpgradeDriverSuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("state") == 200) {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 2000);

                        btnUpgrade.setVisibility(View.VISIBLE);
                        btnUpgradeCancel.setVisibility(View.GONE);
                        driverCertificationLayout.setVisibility(View.GONE);
                        driverLicenseLayout.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.GONE);
                        finish();
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "ownerUpgradeDriverCancel exception=" + e.getMessage());
                }
            } else if (requestCode == 1508 || requestCode == 1509) {
                disDialog();
                BLogUtils.e(TAG, "cardUploadSuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("state") == 200) {
                        doRequest(1505);
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "getUserInfo exception=" + e.getMessage());
                }
            } else if (requestCode == 1510) {
                disDialog();
                BLogUtils.e(TAG, "policeVerifySuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("state") == 200) {
                        ToastUtils.show(mContext, "人脸识别验证成功", 1000);
                        doRequest(1504);
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "getUserInfo exception=" + e.getMessage());
                }
            } else if (requestCode == 1511) {
                disDialog();
                BLogUtils.e(TAG, "exitBankCardSuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("state") == 200) {
                        JSONObject datas = object.getJSONObject("datas");
                        String flag = datas.getString("flag");
                        String type = datas.getString("type");
                        if (flag.equals("1")) {
                            isBindCard = true;
                            if (type.equals("1")) {
                                setEditOperable(driverName, !isBindCard);
                                setEditOperable(driverCardNumber, !isBindCard);
                            }
                        } else {
                            isBindCard = false;
                        }
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "exitBankCardException=" + e.getMessage());
                }
            } else if (requestCode == 1512) {
                disDialog();
                BLogUtils.e(TAG, "getUserInfoSuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("state") == 200) {
                        UserLoginUtil.saveLoginInfo(mContext, data.toString());
                        mIntent = new Intent(mContext, RegisterCarActivity.class);
                        mIntent.putExtra("isModifyCar", false);
                        mIntent.putExtra("needCarCertificationTipShow", true);
                        startActivity(mIntent);
                        finish();
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        finish();
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "getUserInfo exception=" + e.getMessage());
                }
            } else if (requestCode == 1515) {
                disDialog();
                BLogUtils.e(TAG, "updateAuthDriverFailSuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("state") == 200) {
                        doRequest(1505);
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        finish();
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "getUserInfo exception=" + e.getMessage());
                }
            } else if (requestCode == 1517) {
                BLogUtils.e(TAG, "checkCardSuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    int state = object.getInt("state");
                    if(state == 200){
                        driverCardNumber.setSelected(false);
                    }else{
                        driverCardNumber.setSelected(true);
                        if (state == 204 && auditState == 4 && !isCreatRole) {
                            JSONObject datas = object.getJSONObject("datas");
                            realFaceData = JsonUtil.jsonToBean(datas.toString(), RealFaceData.class);
                            if (realFaceData.getUser_role_id() == 1 || realFaceData.getUser_role_id() == 2 || realFaceData.getUser_role_id() == 3) {
                                content.setText("您输入的身份证号已被手机号为"+ CommonUtils.changePhone(realFaceData.getReal_phone())+"的用户注册，姓名为"+ CommonUtils.changeName(realFaceData.getReal_name()));
                                btnCardPhone.setText(CommonUtils.changePhone(realFaceData.getReal_phone()) + "不在使用，更换手机号");
                                btnCardLogin.setText("使用" + CommonUtils.changePhone(realFaceData.getReal_phone()) + "登录");
                                btnCardPwd.setText("找回" + CommonUtils.changePhone(realFaceData.getReal_phone()) + "登录密码");
                                cardExitLayout.setVisibility(View.VISIBLE);
                            } else {
                                showVerifyDialog("" + object.getString("msg"));
                            }
                        } else {
                            showVerifyDialog("" + object.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "checkCard exception=" + e.getMessage());
                }
            } else if (requestCode == 1513) {
                BLogUtils.e(TAG, "getCardExistSuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("state") == 200) {
                        driverCardNumber.setSelected(false);
                    } else {
                        driverCardNumber.setSelected(true);
                        if (auditState == 1 || auditState == 3) {

                        }else{
                            showVerifyDialog("" + object.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "getCardExist exception=" + e.getMessage());
                }
            } else if (requestCode == 1397) {
                BLogUtils.e(TAG, "takePhotoOcrSuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("state") == 200) {
                        if (object.has("datas")) {
                            String fileName = object.getString("datas");
                            doRequest(1510, Model.URL_BASE_IMAGE_PATH + fileName);
                        }
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                }
            } else if (requestCode == 1399) {
                BLogUtils.e(TAG, "takePhotoSuccess=" + data.toString());
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("state") == 200) {
                        if (object.has("datas")) {
                            String fileName = object.getString("datas");
                            setImageForView(fileName);
                        }
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                }
            }
        }

        // After closing the progress dialog, the helper receives this callback so any follow-up
        // request it makes reports back here.
        @Override
        public void onError(int requestCode, String data, int code) {
            super.onError(requestCode, data, code);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + ((data == null) ? "" : data.toString()) + ",requestCode=" + requestCode + "errorCode," + code);
            UserLoginUtil.dealWithError(DriverCertificationNewActivity.this, mContext, requestCode, data, code, httpCallBack);
        }
    };


    /**
     * Runs before the views exist, so it only reads the launch extras. In create-role mode the
     * requested role id replaces the default roleType of 1.
     */
    @Override
    public void initParameters() {
        mContext = this;
        isCreatRole = getIntent().getBooleanExtra("isCreatRole", false);
        if (isCreatRole) {
            creatRoleId = getIntent().getIntExtra("creatRoleId", -1);
            roleType = creatRoleId;
        }
    }

    /**
     * Binds the annotated views. The unbinder kept here is released in releaseOnDestroy.
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_identity_driver_new_layout);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Registers the activity with ActivityCollector so logout can close it. It then loads data and
     * picker, and attaches the name watcher here. The card watcher is attached later in
     * refreshData, so filling in the stored number does not fire a server check.
     */
    @Override
    public void initValues() {
        ActivityCollector.addActivity(DriverCertificationNewActivity.this);
        btnConfirm.setText("提交审核");
        requestData();
        initTimePicker();
        driverName.addTextChangedListener(driverNameWatcher);
        // On focus loss, only lengths 15 and 18 pass without a toast. Confirm and the photo taps
        // separately require at least 18 characters.
        driverCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if ((driverCardNumber.getText().toString().length() != 15)&&(driverCardNumber.getText().toString().length() != 18)) {
                        ToastUtils.show(mContext, "请输入有效的身份证号", 1000);
                        driverCardNumber.setSelected(true);
                    }
                }
            }
        });

        toolbarTitle.setText(mContext.getString(R.string.title_driver_certification));
        toolbar.setNavigationIcon(mContext.getResources().getDrawable(R.mipmap.icon_back));
        // Both the toolbar arrow and the back key (onKeyDown) just finish, with no result set.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Clicks are handled by the ButterKnife-bound onViewClicked; this override is only here to
     * satisfy the base class.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Shows the certification banner when a profile exists and either no company or driver record
     * exists, or one exists with sh_state 4. A shared-preference flag, set when the banner is
     * tapped, keeps it hidden afterwards.
     */
    private void needCertificateTip() {
        boolean isDriverNeedCertificateShow = (boolean) SPUtils.get(mContext, "isDriverNeedCertificateShow", false);
        boolean isDriverNeedCertificate = false;
        if (Model.mUserData != null) {
            if (Model.mCompanyData == null && Model.mDriverData == null) {
                isDriverNeedCertificate = true;
            } else if (Model.mCompanyData != null && Model.mUserData.getSh_state() == 4) {
                isDriverNeedCertificate = true;
            } else if (Model.mDriverData != null && Model.mUserData.getSh_state() == 4) {
                isDriverNeedCertificate = true;
            }
        }
        if (isDriverNeedCertificate && !isDriverNeedCertificateShow) {
            needCertificateLayout.setVisibility(View.VISIBLE);
        } else {
            needCertificateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The year range here runs from 20 years back to 40 years ahead. A selection is written to the
     * validity date only while timeIndex is 1.
     */
    private void initTimePicker(){
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR)-20, calendar.get(Calendar.YEAR) + 40);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (timeIndex == 1) {
                    driverCardValidDate.setText(getTime(date));
                }
            }
        });
    }
    /**
     * Formats as year-month-day with zero padding, so day 5 of month 3 becomes the text with
     * -03-05 at the end. A new formatter is built per call, so no formatter instance is shared.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Create-role mode fills the form from the cached profile without a request. Otherwise the
     * cached state is shown first and refreshed by 1505.
     */
    public void requestData() {
        if (isCreatRole) {
            initCreatRoleView();
        } else {
            refreshViewShow();
            doRequest(1505);
            needCertificateTip();
        }
    }

    /**
     * With lable false, the field can neither focus nor show its clear icon but stays clickable,
     * so the driver_name and driver_cardNumber cases in onViewClicked can show why it is locked.
     * With lable true, focus and the cursor come back.
     */
    private void setEditOperable(ClearEditText schCodeDropDownList, boolean lable) {
        if (lable) {
            schCodeDropDownList.setFocusable(true);
            schCodeDropDownList.setCursorVisible(true);
            schCodeDropDownList.setFocusableInTouchMode(true);
        } else {
            schCodeDropDownList.setFocusable(false);
            schCodeDropDownList.setClearIconVisible(false);
            schCodeDropDownList.setFocusableInTouchMode(false);
            schCodeDropDownList.setClickable(true);
        }
    }

    /**
     * Prefills identity data from Model.mUserData and forces first-submission state (auditState
     * and upgradeState 4). Name and number stay read-only, and the photo slots open the viewer
     * only.
     */
    private void initCreatRoleView() {
        isOperable = true;
        if (Model.mUserData != null) {
            auditState = 4;
            isTempAudit = false;
            upgradeState = 4;
            driverName.setText(stringFormat(Model.mUserData.getReal_name(), ""));
            driverCardNumber.setText(stringFormat(Model.mUserData.getCard(), ""));
            driverCardValidDate.setText(stringFormat(Model.mUserData.getCard_date(), ""));
            if (!StringUtils.isEmpty(Model.mUserData.getCard_front())) {
                cardFrontPath = Model.mUserData.getCard_front();
                toGlide(cardFrontSuper, cardFrontPath, AppBranchUtil.getDefaultDrawable());
            }
            if (!StringUtils.isEmpty(Model.mUserData.getCard_verso())) {
                cardBackPath = Model.mUserData.getCard_verso();
                toGlide(cardBackSuper, cardBackPath, AppBranchUtil.getDefaultDrawable());
            }
        }
        changeRoleLayout.setVisibility(View.GONE);

        tvLongTime.setVisibility(View.GONE);

        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setText("提交审核");
        // The identity fields are copied from the existing profile, so they are locked here while
        // the licence and certificate slots stay usable.
        setEditOperable(driverName, false);
        setEditOperable(driverCardNumber, false);
        driverCertificationLayout.setVisibility(roleType == 2 ? View.GONE : View.VISIBLE);
        driverLicenseLayout.setVisibility(roleType == 2 ? View.GONE : View.VISIBLE);
        btnWithOut.setVisibility(View.GONE);
        cardFrontUpload.setVisibility(View.GONE);
        cardBackUpload.setVisibility(View.GONE);
        btnImprove.setVisibility(View.GONE);
        btnUpgrade.setVisibility(View.GONE);
        btnUpgradeCancel.setVisibility(View.GONE);
    }

    /**
     * Recomputes every button and section visibility from the current flags. It reads
     * Model.mUserData and the three warning tip texts, so callers update those first.
     */
    private void refreshViewShow() {
        if (Model.mCompanyData == null && Model.mDriverData == null) {
            changeRoleLayout.setVisibility(View.VISIBLE);
        } else if (Model.mCompanyData != null && Model.mUserData.getSh_state() == 4) {
            changeRoleLayout.setVisibility(View.VISIBLE);
        } else if (Model.mDriverData != null && Model.mUserData.getSh_state() == 4) {
            changeRoleLayout.setVisibility(View.VISIBLE);
        } else {
            changeRoleLayout.setVisibility(View.GONE);
        }
        driverCertificationYesLayout.setVisibility(isOverTons ? View.VISIBLE : View.GONE);
        driver_certificationNoLayout.setVisibility(isOverTons ? View.GONE : View.VISIBLE);

        tvLongTime.setVisibility(isOperable ? View.VISIBLE : View.GONE);

        // Confirm shows for editable forms and for audit state 3. Its label reads face recognition
        // only for roleType 3 after the without-card option has been picked.
        btnConfirm.setVisibility(isOperable || isTempAudit ? View.VISIBLE : View.GONE);
        btnConfirm.setText(roleType == 3 && isWithOutCard ? "人脸识别" : "提交审核");
        setEditOperable(driverName, isOperable);
        setEditOperable(driverCardNumber, isOperable);
        driverCertificationLayout.setVisibility(roleType == 2 ? View.GONE : View.VISIBLE);
        driverLicenseLayout.setVisibility(roleType == 2 ? View.GONE : View.VISIBLE);
        // The without-card option is offered only to roleType 3 in audit states 0, 2 or 4.
        btnWithOut.setVisibility(roleType == 3 && (auditState == 0 || auditState == 2 || auditState == 4) ? View.VISIBLE : View.GONE);
        // Audited accounts that passed face verification without ID photos must upload them
        boolean isCardFrontNeedShow = (auditState == 1 || auditState == 3) && StringUtils.isEmpty(Model.mUserData.getCard_front()) && Model.mUserData.getVerification() == 1;
        boolean isCardBackNeedShow = (auditState == 1 || auditState == 3) && StringUtils.isEmpty(Model.mUserData.getCard_verso()) && Model.mUserData.getVerification() == 1;
        // The upload buttons appear for audited accounts verified without ID photos, or when the
        // ID warning text contains the expiring-soon phrase. An expiring warning shows both
        // buttons at once.
        boolean isSoonExpiredFront =  cardValidTip.getText().toString().contains("即将过期");
        cardFrontUpload.setVisibility((isCardFrontNeedShow || isSoonExpiredFront) ? View.VISIBLE : View.GONE);
        cardBackUpload.setVisibility((isCardBackNeedShow || isSoonExpiredFront) ? View.VISIBLE : View.GONE);
        // Improve shows only for audited roleType 1 or 3 users whose licence or certificate
        // warning contains the expiring-soon phrase.
        boolean isSoonExpired =  licenseValidTip.getText().toString().contains("即将过期") || certificationValidTip.getText().toString().contains("即将过期");
        btnImprove.setVisibility((auditState == 1 || auditState == 3) && (roleType == 1 || roleType == 3) && isSoonExpired ? View.VISIBLE : View.GONE);
        // roleType 2 with a driver record is upgrading. Pending (0) or failed (2) sets isUpgrade,
        // shows Confirm and marks both tips. Without a driver record, the upgrade button shows
        // only once the account is audited (state 1 or 3).
        if (roleType == 2) {
            if (Model.mUserData != null) {
                if (Model.mUserData.getDriver() != null) {
                    driverCertificationLayout.setVisibility(View.VISIBLE);
                    driverLicenseLayout.setVisibility(View.VISIBLE);
                    btnUpgrade.setVisibility(View.GONE);
                    btnUpgradeCancel.setVisibility(upgradeState == 2 || upgradeState == 0 ? View.VISIBLE : View.GONE);
                    if (upgradeState == 2 || upgradeState == 0) {
                        isUpgrade = true;
                        btnConfirm.setVisibility(View.VISIBLE);
                        btnConfirm.setText("提交审核");
                    }
                    if (upgradeState == 0) {
                        certificationTip.setText("(待审核)");
                        licenseTip.setText("(待审核)");
                    } else if (upgradeState == 2) {
                        certificationTip.setText("(审核失败)");
                        licenseTip.setText("(审核失败)");
                    }
                } else {
                    btnUpgrade.setVisibility((auditState == 1 || auditState == 3) ? View.VISIBLE : View.GONE);
                    btnUpgradeCancel.setVisibility(View.GONE);
                }
            } else {
                btnUpgrade.setVisibility(View.GONE);
                btnUpgradeCancel.setVisibility(View.GONE);
            }
        }else{
            btnUpgrade.setVisibility(View.GONE);
            btnUpgradeCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Central request builder. Each request code picks its parameters and endpoint, and
     * httpCallBack handles the reply under the same code. Most branches send token, deviceId and
     * the three yywl_ fields; the upload branch sends no token.
     */
    @Override
    public void doRequest(int requestCode, Object... objects) {
        // Only the upload branch adds a file; every other request posts an empty file list.
        List<FormFile> files = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        // Logout request for the duplicate panel. The server reply triggers the local cleanup in
        // httpCallBack.
        if (requestCode == 1204 || requestCode == 1206) {
            showDialog();
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            String mPicFileStr = JsonUtil.objectToJson(params);
            BLogUtils.e(TAG, "logoutJson=" + mPicFileStr);
            new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/user/delLogin.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
        } else if (requestCode == 1397 || requestCode == 1399) {
            FormFile imgFile = new FormFile();
            imgFile.setKeyName("picturePath");
            imgFile.setFile(cameraFile);
            files.add(imgFile);
            BLogUtils.e(TAG, "takePhoto");

            params.put("type", 1);
            params.put("businessType", 1);
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            String mPicFileStr = JsonUtil.objectToJson(params);
            BLogUtils.e(TAG, "mPicFileStr=" + mPicFileStr);
            new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/obs/streamUpload.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
        } else if (requestCode == 1505 || requestCode == 1512) {
            showDialog();
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            String json = JsonUtil.objectToJson(params);
            BLogUtils.e(TAG, "getUserInfoJson=" + json);
            new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/user/getUser.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
        } else if (requestCode == 1513) {
            if (ButtonUtils.isFastDoubleClick(requestCode, 1500)) {
                return;
            }
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("card", (String) objects[0]);
            params.put("no_user", 1);
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            String json = JsonUtil.objectToJson(params);
            BLogUtils.e(TAG, "getCardExistJson=" + json);
            new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/entication/getCard.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
        } else if (requestCode == 1504) {
            showDialog();
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            params.put("real_name", driverName.getText().toString().trim());
            // Upper-casing turns a lowercase check character such as x into X before sending.
            params.put("card", driverCardNumber.getText().toString().trim().toUpperCase());
            // With ID photos: front, back, date and if_card 1 are sent. Without photos: only
            // if_card 0 and verification 1.
            if(!isWithOutCard) {
                params.put("card_front", cardFrontPath);
                params.put("card_verso", cardBackPath);
                params.put("card_date", driverCardValidDate.getText().toString().trim());
                params.put("if_card", 1);
                params.put("verification", 0);
            }else{
                params.put("if_card", 0);
                params.put("verification", 1);
            }
            // roleType 1 and 2 always send verification 0, so the without-card value of 1 survives
            // only for roleType 3.
            if (roleType == 1 || roleType == 2) {
                params.put("verification", 0);
            }

            switch (roleType) {
                case 1:
                case 3:
                    // An existing user with a driver record updates in place with user_id.
                    // Otherwise the request is a fresh driver certification, or role creation when
                    // isCreatRole is set.
                    if (!isCreatRole && Model.mUserData != null && !StringUtils.isEmpty(Model.mUserData.getUser_id()) && Model.mUserData.getDriver() != null) {
                        params.put("user_id", Model.mUserData.getUser_id());
                        params.put("driver_license", drivingPath);
                        params.put("begin_date", driverOcrData.getBegin_date());
                        params.put("end_date", driverOcrData.getEnd_date());
                        params.put("driver_type", driverOcrData.getDriver_type());
                        params.put("office", driverOcrData.getOffice());
                        // Without the certificate requirement, the three certification fields are
                        // still sent, as empty strings.
                        if (isOverTons) {
                            params.put("certification", certificationPath);
                            params.put("certification_number", certificationOcrData.getCertification_number().toUpperCase());
                            params.put("certification_end_date", certificationOcrData.getCertification_end_date());
                        } else {
                            params.put("certification", "");
                            params.put("certification_number", "");
                            params.put("certification_end_date", "");
                        }
                        String driverUpdateJson = JsonUtil.objectToJson(params);
                        BLogUtils.e(TAG, (roleType == 1 ? "carOwnerDriverUpdateJson" : "driverUpdateJson") + driverUpdateJson);
                        new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/entication/updateDriver.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
                    } else {
                        params.put("driver_license", drivingPath);
                        params.put("begin_date", driverOcrData.getBegin_date());
                        params.put("end_date", driverOcrData.getEnd_date());
                        params.put("driver_type", driverOcrData.getDriver_type());
                        params.put("office", driverOcrData.getOffice());
                        if (isOverTons) {
                            params.put("certification", certificationPath);
                            params.put("certification_number", certificationOcrData.getCertification_number().toUpperCase());
                            params.put("certification_end_date", certificationOcrData.getCertification_end_date());
                        } else {
                            params.put("certification", "");
                            params.put("certification_number", "");
                            params.put("certification_end_date", "");
                        }
                        String url;
                        if (isCreatRole) {
                            params.put("user_role_id", creatRoleId);
                            url = "https://www.freight.example/api/user/createRole.htm";
                        } else {
                            url = "https://www.freight.example/api/entication/driver.htm";
                        }

                        String carOwnerDriverJson = JsonUtil.objectToJson(params);
                        BLogUtils.e(TAG, (roleType == 1 ? "carOwnerDriverJson" : "driverAuthJson") + carOwnerDriverJson);
                        new OkHttpUtils().postFormContext("" + requestCode, url, params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
                    }
                    break;
                case 2:
                    if (!isCreatRole && Model.mUserData != null && !StringUtils.isEmpty(Model.mUserData.getUser_id()) && Model.mUserData.getVcompany() != null) {
                        // Licence and certificate fields go out only while an upgrade is pending
                        // or failed; a plain owner update sends identity data alone.
                        if (upgradeState == 0 || upgradeState == 2) {
                            params.put("driver_license", drivingPath);
                            params.put("begin_date", driverOcrData.getBegin_date());
                            params.put("end_date", driverOcrData.getEnd_date());
                            params.put("driver_type", driverOcrData.getDriver_type());
                            params.put("office", driverOcrData.getOffice());
                            if (isOverTons) {
                                params.put("certification", certificationPath);
                                params.put("certification_number", certificationOcrData.getCertification_number().toUpperCase());
                                params.put("certification_end_date", certificationOcrData.getCertification_end_date());
                            } else {
                                params.put("certification", "");
                                params.put("certification_number", "");
                                params.put("certification_end_date", "");
                            }
                        }

                        params.put("user_id", Model.mUserData.getUser_id());
                        String carOwnerUpdateJson = JsonUtil.objectToJson(params);
                        BLogUtils.e(TAG, "carOwnerUpdateJson" + carOwnerUpdateJson);
                        new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/entication/updateOwner.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
                    } else {
                        String url;
                        if (isCreatRole) {
                            params.put("user_role_id", creatRoleId);
                            url = "https://www.freight.example/api/user/createRole.htm";
                        } else {
                            url = "https://www.freight.example/api/entication/carowner.htm";
                        }
                        String carOwnerAuthJson = JsonUtil.objectToJson(params);
                        BLogUtils.e(TAG, "carOwnerAuthJson" + carOwnerAuthJson);
                        new OkHttpUtils().postFormContext("" + requestCode, url, params, files, requestCode, httpCallBack,mContext, ((Activity) mContext));
                    }
                    break;
            }
        } else if (requestCode == 1506) {
            showDialog();
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("user_id", (String) SPUtils.get(mContext, "user_id", ""));
            params.put("driver_license", drivingPath);
            params.put("begin_date", driverOcrData.getBegin_date());
            params.put("end_date", driverOcrData.getEnd_date());
            params.put("driver_type", driverOcrData.getDriver_type());
            params.put("office", driverOcrData.getOffice());
            if (isOverTons) {
                params.put("certification", certificationPath);
                params.put("certification_number", certificationOcrData.getCertification_number().toUpperCase());
                params.put("certification_end_date", certificationOcrData.getCertification_end_date());
            } else {
                params.put("certification", "");
                params.put("certification_number", "");
                params.put("certification_end_date", "");
            }
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            String ownerUpgradeDriverJson = JsonUtil.objectToJson(params);
            BLogUtils.e(TAG, "ownerUpgradeDriverJson=" + ownerUpgradeDriverJson);
            new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/spare/updateOwnerDriver.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
        } else if (requestCode == 1507) {
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("user_id", (String) SPUtils.get(mContext, "user_id", ""));
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            String ownerUpgradeDriverCancelJson = JsonUtil.objectToJson(params);
            BLogUtils.e(TAG, "cancelOwnerUpgradeDriverJson=" + ownerUpgradeDriverCancelJson);
            new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/spare/cancel.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
        } else if (requestCode == 1510) {
            showDialog();
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("imgFile", (String) objects[0]);
            params.put("card", driverCardNumber.getText().toString());
            params.put("real_name", driverName.getText().toString());
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            String json = JsonUtil.objectToJson(params);
            BLogUtils.e(TAG, "policeVerifyJson=" + json);
            new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/ocr/ocrIdcard/getIdentity.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
        } else if (requestCode == 1508 || requestCode == 1509) {
            showDialog();
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            if (requestCode == 1508) {
                params.put("card_front", cardFrontPath);
            } else if (requestCode == 1509) {
                params.put("card_verso", cardBackPath);
                params.put("card_date", (String) objects[0]);
            }
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            String json = JsonUtil.objectToJson(params);
            BLogUtils.e(TAG, "cardUploadJson=" + json);
            new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/entication/addUpdateDriver.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
        } else if (requestCode == 1511) {
            showDialog();
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            String json = JsonUtil.objectToJson(params);
            BLogUtils.e(TAG, "exitBankCardJson=" + json);
            new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/select/getExistBankCard.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
        } else if (requestCode == 1517) {
            if (ButtonUtils.isFastDoubleClick(requestCode, 1500)) {
                return;
            }
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("card", (String) objects[0]);
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            String json = JsonUtil.objectToJson(params);
            BLogUtils.e(TAG, "checkCardJson=" + json);
            new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/entication/checkCard.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
        } else if (requestCode == 1515) {
            if (ButtonUtils.isFastDoubleClick(requestCode, 1500)) {
                return;
            }
            showDialog();
            params.put("token", (String) SPUtils.get(mContext, "token", ""));
            params.put("deviceId", CommonUtils.getUUID(mContext));
            params.put("yywl_type", "logistics");
            params.put("yywl_source", "android");
            params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            String json = JsonUtil.objectToJson(params);
            BLogUtils.e(TAG, "updateAuthDriverFailJson=" + json);
            new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/entication/updateAuthDriverFail.htm", params, files, requestCode, httpCallBack, mContext, ((Activity) mContext));
        }
    }

    /**
     * Only writes the entered name and number into the cached Model.mUserData, so later screens
     * see them without another profile load.
     */
    private void toSignSafetyResponseNotify() {
        Model.mUserData.setReal_name(driverName.getText().toString());
        Model.mUserData.setCard(driverCardNumber.getText().toString());
    }

    @Override
    public void onClickable(int id) {
    }

    /**
     * Releases the ButterKnife binding made in initViews. The null check covers teardown before
     * initViews ran.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Returns defaultString for any value StringUtils.isEmpty rejects; otherwise returns the value
     * unchanged.
     */
    private String stringFormat(String string, String defaultString) {
        if (!StringUtils.isEmpty(string)) {
            return string;
        }
        return defaultString;
    }

    /**
     * Loads a server image by prefixing Model.URL_BASE_IMAGE_PATH, with 5-pixel rounded corners.
     * defaultId is used as placeholder, and errors fall back to the branch default drawable.
     */
    private void toGlide(ImageView imageView, String url, int defaultId) {
        Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + url)
                .transform(new RoundedCorners(5))
                .placeholder(defaultId)
                .fitCenter()
                .error(AppBranchUtil.getDefaultDrawable())
                .into(imageView);
    }

    /**
     * Rebuilds the form from Model.mUserData. It derives roleType, the audit flags, upgradeState
     * and isOverTons, fills the fields and photos, then attaches the card watcher.
     */
    public void refreshData() {
        if (Model.mUserData != null) {
            roleType = Model.mUserData.getUser_role_id();
            // Without driver or company records the user is new: the form is editable, auditState
            // keeps its previous value, and the consent dialog is shown.
            if (Model.mUserData.getDriver() == null && Model.mUserData.getVcompany() == null) {
                isOperable = true;
                showAuthorityTipShow();
            } else {
                auditState = Model.mUserData.getSh_state();
                isOperable = !(auditState == 1 || auditState == 3);
            }
            // Computed after auditState may have been updated, so state 3 gives isTempAudit true
            // and every other value gives false.
            isTempAudit = (auditState == 3);
            if (auditState == 2 || auditState == 0) {
                doRequest(1511);
            }
            // An audited record missing its name or ID number prompts the user to re-open it for
            // editing with 1515.
            if ((auditState == 1 || auditState == 3) && (StringUtils.isEmpty(Model.mUserData.getReal_name()) || StringUtils.isEmpty(Model.mUserData.getCard()))) {
                showRevokeTipShow();
            }

            if (Model.mUserData.getDriver() != null && Model.mUserData.getVcompany() != null) {
                upgradeState = Model.mUserData.getDriver().getState();
            }
            if (Model.mUserData.getDriver() != null) {
                int certificate_state = Model.mUserData.getDriver().getCertificate_state();
                // Certificate state 1 or 2 keeps the certificate requirement; any other value
                // drops it. Users without a driver record always start with it required.
                isOverTons = certificate_state == 1 || certificate_state == 2;
            } else {
                isOverTons = true;
            }

            if (StringUtils.isEmpty(Model.mUserData.getReal_name())) {
                driverName.setText("");
            } else {
                // Names longer than 20 characters are cut to the first 20, the same cap the name
                // watcher enforces; 23 characters become 20.
                String real_name = Model.mUserData.getReal_name().length() > 20 ? Model.mUserData.getReal_name().substring(0, 20) : Model.mUserData.getReal_name();
                driverName.setText(real_name);
            }
            driverCardNumber.setText(StringUtils.isEmpty(Model.mUserData.getCard()) ? "" : Model.mUserData.getCard());
            driverCardValidDate.setText(StringUtils.isEmpty(Model.mUserData.getCard_date()) ? "" : Model.mUserData.getCard_date());


            // Visibility is recalculated after the text fields are filled but before the photos
            // load, because it depends only on flags, profile data and warning tips.
            refreshViewShow();

            if (!StringUtils.isEmpty(Model.mUserData.getCard_front())) {
                cardFrontPath = Model.mUserData.getCard_front();
                Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + cardFrontPath)
                        .transform(new RoundedCorners(5))
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .fitCenter()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(cardFrontSuper);
            }
            if (!StringUtils.isEmpty(Model.mUserData.getCard_verso())) {
                cardBackPath = Model.mUserData.getCard_verso();
                Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + cardBackPath)
                        .transform(new RoundedCorners(5))
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .fitCenter()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(cardBackSuper);
            }
            if (Model.mUserData.getDriver() != null) {
                DriverData driver = Model.mUserData.getDriver();
                safety_responsibility_state = driver.getSafety_responsibility_state();
                // Each empty stored value becomes an empty string, so submission checks and
                // toUpperCase see non-null text.
                driverOcrData.setDriver_type(StringUtils.isEmpty(driver.getDriver_type()) ? "" : driver.getDriver_type());
                driverOcrData.setBegin_date(StringUtils.isEmpty(driver.getBegin_date()) ? "" : driver.getBegin_date());
                driverOcrData.setEnd_date(StringUtils.isEmpty(driver.getEnd_date()) ? "" : driver.getEnd_date());
                driverOcrData.setCertification_end_date(StringUtils.isEmpty(driver.getCertification_end_date()) ? "" : driver.getCertification_end_date());
                driverOcrData.setCertification_number(StringUtils.isEmpty(driver.getCertification_number()) ? "" : driver.getCertification_number());
                // A missing office falls back to a fixed default issuing-office text.
                driverOcrData.setOffice(StringUtils.isEmpty(driver.getOffice()) ? "公安局交通警察支队" : driver.getOffice());
                certificationOcrData.setCertification_end_date(StringUtils.isEmpty(driver.getCertification_end_date()) ? "" : driver.getCertification_end_date());
                certificationOcrData.setCertification_number(StringUtils.isEmpty(driver.getCertification_number()) ? "" : driver.getCertification_number());
                if (!StringUtils.isEmpty(Model.mUserData.getDriver().getCertification())) {
                    certificationPath = Model.mUserData.getDriver().getCertification();
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + certificationPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .fitCenter()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(certificationSuper);
                }
                if (!StringUtils.isEmpty(Model.mUserData.getDriver().getDriver_license())) {
                    drivingPath = Model.mUserData.getDriver().getDriver_license();
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + drivingPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .fitCenter()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(licenseSuper);
                }
            }
            // Attached after the stored number is written, so filling the field does not start a
            // checkCard or getCard request.
            driverCardNumber.addTextChangedListener(cardNumberWatcher);
        } else {
            // Without a cached profile the form is simply left editable.
            isOperable = true;
        }
    }

    /**
     * Consent prompt for new users. Cancel closes the screen; confirm only dismisses the dialog.
     */
    private void showAuthorityTipShow() {
        alertView = new AlertView("温馨提示", "个人信息认证时我们将收集您\n的身份证、驾驶证（司机）、\n从业资格证（司机）信息，请\n问是否确认授权？", null, null, new String[]{"取消", "确定"},
                this, AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        finish();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Confirm re-opens the audited record through 1515; the other button leaves the form locked.
     */
    private void showRevokeTipShow() {
        alertView = new AlertView("温馨提示", "是否需要完善个人信息？\n完善后请联系平台进行审核", null, null, new String[]{"暂不完善", "立即完善"},
                this, AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1515);
                        break;
                }
            }
        });
        alertView.show();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skipped once the activity is destroyed, so a late network callback does not dismiss a dialog
     * on a dead window.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismissing here keeps a progress dialog from staying up while another screen, such as a
        // capture activity, is in front.
        disDialog();
    }

    /**
     * Single click handler for every ButterKnife-bound clickable view, dispatched on the view id.
     */
    @OnClick({R.id.changeRole, R.id.driver_certificationNoLayout, R.id.tv_longTime, R.id.btn_upgrade_cancel,
            R.id.driver_name, R.id.driver_cardNumber, R.id.driver_cardValidDate, R.id.btn_withOut,
            R.id.cardFrontUpload, R.id.cardFrontSuper, R.id.cardBackUpload, R.id.cardBackSuper,
            R.id.btnImprove, R.id.btn_upgrade, R.id.btnConfirm, R.id.licenseSuper,
            R.id.certificationSuper, R.id.certificationNo, R.id.btnCardCancel, R.id.btnCardLogin,
            R.id.btnCardPwd, R.id.btnCardPhone, R.id.need_certificate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hides the banner and stores the flag that keeps needCertificateTip from showing it
            // again.
            case R.id.need_certificate:
                needCertificateLayout.setVisibility(View.GONE);
                SPUtils.put(mContext, "isDriverNeedCertificateShow", true);
                break;
            case R.id.btnCardCancel:
                cardExitLayout.setVisibility(View.GONE);
                break;
            // The duplicate panel's buttons log out (1204), log out towards password recovery
            // (1206), or change the phone number using the details held in realFaceData.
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
                mIntent.putExtra("phone",""+realFaceData.getReal_phone());
                mIntent.putExtra("user_id",""+realFaceData.getUser_id());
                mIntent.putExtra("name",""+realFaceData.getReal_name());
                mIntent.putExtra("card",""+realFaceData.getCard());
                startActivity(mIntent);
                break;
            case R.id.changeRole:
                if (ButtonUtils.isFastDoubleClick(R.id.changeRole)) {
                    return;
                }
                mIntent = new Intent(mContext, RoleChangeActivity.class);
                startActivity(mIntent);
                break;
            // Confirm validates in a fixed order and stops at the first failure with a toast.
            case R.id.btnConfirm:
                if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm)) {
                    return;
                }
                // A fresh upgrade started with the upgrade button only needs the licence and
                // certificate, then posts 1506.
                if (isUpgrade && upgradeState == 4) {
                    if (StringUtils.isEmpty(drivingPath)) {
                        ToastUtils.show(mContext, "请上传驾驶证", 1000);
                        return;
                    } else if (StringUtils.isEmpty(certificationPath) && isOverTons) {
                        ToastUtils.show(mContext, "请上传从业资格证", 1000);
                        return;
                    } else if (StringUtils.isEmpty(driverOcrData.getDriver_type()) || StringUtils.isEmpty(driverOcrData.getBegin_date()) || StringUtils.isEmpty(driverOcrData.getEnd_date())) {
                        ToastUtils.show(mContext, "请点击驾驶证，补全驾驶证信息", 1000);
                        return;
                    } else if (StringUtils.isEmpty(certificationOcrData.getCertification_end_date()) && isOverTons) {
                        ToastUtils.show(mContext, "请点击从业资格证，补全从业资格证信息", 1000);
                        return;
                    }
                    doRequest(1506);
                } else {
                    // Otherwise both ID photos are needed unless the without-card option was
                    // chosen. Then name and number must pass, with the number at least 18
                    // characters, valid and of an adult.
                    if (!isWithOutCard) {
                        if (StringUtils.isEmpty(cardFrontPath)) {
                            ToastUtils.show(mContext, "请上传身份证正面", 1000);
                            return;
                        } else if (StringUtils.isEmpty(cardBackPath)) {
                            ToastUtils.show(mContext, "请上传身份证反面", 1000);
                            return;
                        }
                    }
                    if (StringUtils.isEmpty(driverName.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入姓名", 1000);
                        return;
                    } else if (StringUtils.isEmpty(driverCardNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入身份证号", 1000);
                        return;
                    } else if (driverCardNumber.getText().toString().length() < 18) {
                        ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                        return;
                    } else if (!IdcardValidator.isValidatedAllIdcard(driverCardNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                        return;
                    } else if (!IdcardValidator.isAdult(driverCardNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "抱歉，您未满18周岁，暂不支持该认证", 1000);
                        driverCardNumber.setSelected(true);
                        return;
                    }
                    // roleType 1 and 3 always need licence data; roleType 2 needs it only while an
                    // upgrade is pending or failed. The certificate checks apply only while
                    // isOverTons is true.
                    switch (roleType) {
                        case 1:
                        case 3:
                            if (StringUtils.isEmpty(drivingPath)) {
                                ToastUtils.show(mContext, "请上传驾驶证", 1000);
                                return;
                            } else if (StringUtils.isEmpty(certificationPath) && isOverTons) {
                                ToastUtils.show(mContext, "请上传从业资格证", 1000);
                                return;
                            } else if (StringUtils.isEmpty(driverOcrData.getDriver_type()) || StringUtils.isEmpty(driverOcrData.getBegin_date()) || StringUtils.isEmpty(driverOcrData.getEnd_date())) {
                                ToastUtils.show(mContext, "请点击驾驶证，补全驾驶证信息", 1000);
                                return;
                            } else if (StringUtils.isEmpty(certificationOcrData.getCertification_end_date()) && isOverTons) {
                                ToastUtils.show(mContext, "请点击从业资格证，补全从业资格证信息", 1000);
                                return;
                            }
                            break;
                        case 2:
                            if (upgradeState == 0 || upgradeState == 2) {
                                if (StringUtils.isEmpty(drivingPath)) {
                                    ToastUtils.show(mContext, "请上传驾驶证", 1000);
                                    return;
                                } else if (StringUtils.isEmpty(certificationPath) && isOverTons) {
                                    ToastUtils.show(mContext, "请上传从业资格证", 1000);
                                    return;
                                } else if (StringUtils.isEmpty(driverOcrData.getDriver_type()) || StringUtils.isEmpty(driverOcrData.getBegin_date()) || StringUtils.isEmpty(driverOcrData.getEnd_date())) {
                                    ToastUtils.show(mContext, "请点击驾驶证，补全驾驶证信息", 1000);
                                    return;
                                } else if (StringUtils.isEmpty(certificationOcrData.getCertification_end_date()) && isOverTons) {
                                    ToastUtils.show(mContext, "请点击从业资格证，补全从业资格证信息", 1000);
                                    return;
                                }
                            }
                            break;
                    }
                    // Only roleType 3 without ID photos goes to live face detection. Every other
                    // path needs a validity date, except roleType 2 mid-upgrade, and then submits
                    // 1504.
                    if (roleType == 3 && isWithOutCard) {
                        startLiveDetection();
                    } else {
                        if (!(roleType == 2 && (upgradeState == 0 || upgradeState == 2))) {
                            if (StringUtils.isEmpty(driverCardValidDate.getText().toString())) {
                                ToastUtils.show(mContext, "请输入身份证号有效期", 1000);
                                return;
                            }
                        }
                        doRequest(1504);
                    }
                }
                break;
            case R.id.btnImprove:
                if (ButtonUtils.isFastDoubleClick(R.id.btnImprove)) {
                    return;
                }
                // Improve asks for confirmation before sending 1515.
                showAuditTip();
                break;
            // Starts an upgrade locally: it reveals the licence and certificate sections and sets
            // isUpgrade. upgradeState stays as it was, so Confirm takes the 1506 path when it is
            // 4.
            case R.id.btn_upgrade:
                btnUpgrade.setVisibility(View.GONE);
                driverCertificationLayout.setVisibility(View.VISIBLE);
                driverLicenseLayout.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.VISIBLE);
                btnConfirm.setText("提交审核");
                isUpgrade = true;
                break;
            case R.id.btn_upgrade_cancel:
                if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm)) {
                    return;
                }
                cancelUpgradeDriver();
                break;
            // Opening the lighter-vehicle dialog requires the form to be editable through upgrade,
            // normal edit or audit state 3.
            case R.id.certificationNo:
                if (ButtonUtils.isFastDoubleClick(R.id.certificationNo)) {
                    return;
                } else if (!isUpgrade && !isOperable && !isTempAudit) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1500);
                    return;
                }
                showCertificateTip();
                break;
            // Tapping the no-certificate notice turns the certificate requirement back on and
            // swaps the two layouts.
            case R.id.driver_certificationNoLayout:
                if (!isUpgrade && !isOperable && !isTempAudit) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1500);
                    break;
                }
                isOverTons = true;
                driverCertificationYesLayout.setVisibility(View.VISIBLE);
                driver_certificationNoLayout.setVisibility(!isOverTons ? View.VISIBLE : View.GONE);
                break;
            // In locked states the slot only opens the stored image. Otherwise a valid adult
            // identity is required before the capture screen starts with request code 1303 and the
            // current OCR data.
            case R.id.certificationSuper:
                if (!isUpgrade && !isOperable && !isTempAudit) {
                    if (StringUtils.isEmpty(certificationPath)) {
                        ToastUtils.show(mContext, "图片未上传", 1000);
                    } else {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + certificationPath);
                        mIntent.putExtra("title", "从业资格证");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    }
                } else {
                    if (StringUtils.isEmpty(driverName.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入姓名", 1000);
                        return;
                    } else if (StringUtils.isEmpty(driverCardNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入身份证号", 1000);
                        return;
                    } else if (driverCardNumber.getText().toString().length() < 18) {
                        ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                        return;
                    } else if (!IdcardValidator.isValidatedAllIdcard(driverCardNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                        return;
                    } else if (!IdcardValidator.isAdult(driverCardNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "抱歉，您未满18周岁，暂不支持该认证", 1000);
                        driverCardNumber.setSelected(true);
                        return;
                    }
                    mIntent = new Intent(mContext, TakePhotoOcrActivity.class);
                    mIntent.putExtra("photoPath", certificationPath);
                    mIntent.putExtra("requestCode", 1303);
                    mIntent.putExtra("certificationOcrData", certificationOcrData);
                    mIntent.putExtra("isCardNeedIntercept", isCardNeedInterceptCertificationOcr);
                    mIntent.putExtra("driverName", driverName.getText().toString());
                    mIntent.putExtra("driverCard", driverCardNumber.getText().toString());
                    startActivityForResult(mIntent, 1303);
                }
                break;
            // Same flow as the certificate slot, for the licence with request code 1304.
            case R.id.licenseSuper:
                if (!isUpgrade && !isOperable && !isTempAudit) {
                    if (StringUtils.isEmpty(drivingPath)) {
                        ToastUtils.show(mContext, "图片未上传", 1000);
                    } else {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + drivingPath);
                        mIntent.putExtra("title", "驾驶证");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    }
                } else {
                    if (StringUtils.isEmpty(driverName.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入姓名", 1000);
                        return;
                    } else if (StringUtils.isEmpty(driverCardNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入身份证号", 1000);
                        return;
                    } else if (driverCardNumber.getText().toString().length() < 18) {
                        ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                        return;
                    } else if (!IdcardValidator.isValidatedAllIdcard(driverCardNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                        return;
                    } else if (!IdcardValidator.isAdult(driverCardNumber.getText().toString().trim())) {
                        ToastUtils.show(mContext, "抱歉，您未满18周岁，暂不支持该认证", 1000);
                        driverCardNumber.setSelected(true);
                        return;
                    }
                    mIntent = new Intent(mContext, TakePhotoOcrActivity.class);
                    mIntent.putExtra("photoPath", drivingPath);
                    mIntent.putExtra("requestCode", 1304);
                    mIntent.putExtra("driverOcrData", driverOcrData);
                    mIntent.putExtra("isCardNeedIntercept", isCardNeedInterceptDrivingOcr);
                    mIntent.putExtra("driverName", driverName.getText().toString());
                    mIntent.putExtra("driverCard", driverCardNumber.getText().toString());
                    startActivityForResult(mIntent, 1304);
                }
                break;
            // These fields are clickable even when locked (see setEditOperable), so a tap explains
            // the lock: a bound bank card first, then a non-editable audit state.
            case R.id.driver_cardNumber:
                if(isBindCard) {
                    ToastUtils.show(mContext, "已绑定过银行卡不可修改", 1000);
                }else {
                    if (!isOperable) {
                        ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    }
                }
                break;
            case R.id.driver_name:
                if(isBindCard) {
                    ToastUtils.show(mContext, "已绑定过银行卡不可修改", 1000);
                }else {
                    if (!isOperable) {
                        ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    }
                }
                break;
            // Front and back re-uploads use codes 1319 and 1320. Their results are checked against
            // the entered identity and posted with 1508 or 1509.
            case R.id.cardFrontUpload:
                if (ButtonUtils.isFastDoubleClick(R.id.cardFrontUpload)) {
                    return;
                }
                mIntent = new Intent(mContext, TakePhotoOcrActivity.class);
                mIntent.putExtra("photoPath", cardFrontPath);
                mIntent.putExtra("requestCode", 1319);
                startActivityForResult(mIntent, 1319);
                break;
            case R.id.cardBackUpload:
                if (ButtonUtils.isFastDoubleClick(R.id.cardBackUpload)) {
                    return;
                }
                mIntent = new Intent(mContext, TakePhotoOcrActivity.class);
                mIntent.putExtra("photoPath", cardBackPath);
                mIntent.putExtra("requestCode", 1320);
                startActivityForResult(mIntent, 1320);
                break;
            // In create-role mode a date already in the profile cannot be changed. Otherwise the
            // picker needs an editable state or audit state 3.
            case R.id.driver_cardValidDate:
                if(isCreatRole&&(stringFormat(Model.mUserData.getCard_date(), "")).length() != 0){
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }
                if (!isOperable && !isTempAudit) {
                    ToastUtils.show(mContext, "该状态下不可操作", 1000);
                    return;
                }else if (ButtonUtils.isFastDoubleClick(R.id.driver_cardValidDate)) {
                    return;
                }
                timeIndex = 1;
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    // The range is reset before each show to 30 years either side of the current
                    // year, replacing the -20 to +40 set in initTimePicker; with current year Y it
                    // spans Y-30 to Y+30.
                    pvTime.setRange(calendar.get(Calendar.YEAR)-30, calendar.get(Calendar.YEAR) + 30);
                    pvTime.setTime(new Date());
                    pvTime.show();
                }
                break;
            // Locked states only view the stored front photo. In create-role mode the slot is
            // view-only as well.
            case R.id.cardFrontSuper:
                if (!isOperable && !isTempAudit) {
                    if (StringUtils.isEmpty(cardFrontPath)) {
                        ToastUtils.show(mContext, "图片未上传", 1000);
                    } else {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + cardFrontPath);
                        mIntent.putExtra("title", "身份证正面");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    }
                } else {
                    if (isCreatRole) {
                        photoGo(cardFrontPath, 1301, false, "身份证正面");
                    } else {
                        // A new user who has not accepted the declaration is sent to
                        // AuthorizeDeclareActivity under 1301. A result code of 300 from it
                        // re-enters photoGo in onActivityResult.
                        if (!(boolean) SPUtils.get(mContext, "isAuthorityDeclare", true) && auditState == 4) {
                            mIntent = new Intent(mContext, AuthorizeDeclareActivity.class);
                            startActivityForResult(mIntent, 1301);
                        } else {
                            // isOperable || isTempAudit is always true in this branch, so photoGo
                            // opens the capture screen.
                            photoGo(cardFrontPath, 1301, isOperable || isTempAudit, "身份证正面");
                        }
                    }
                }
                break;
            case R.id.cardBackSuper:
                if (!isOperable && !isTempAudit) {
                    if (StringUtils.isEmpty(cardBackPath)) {
                        ToastUtils.show(mContext, "图片未上传", 1000);
                    } else {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + cardBackPath);
                        mIntent.putExtra("title", "身份证反面");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    }
                } else {
                    if (isCreatRole) {
                        photoGo(cardBackPath, 1302, false, "身份证反面");
                    } else {
                        if (!(boolean) SPUtils.get(mContext, "isAuthorityDeclare", true) && auditState == 4) {
                            mIntent = new Intent(mContext, AuthorizeDeclareActivity.class);
                            startActivityForResult(mIntent, 1302);
                        } else {
                            photoGo(cardBackPath, 1302, isOperable || isTempAudit, "身份证反面");
                        }
                    }
                }
                break;
            case R.id.tv_longTime:
                if (ButtonUtils.isFastDoubleClick(R.id.tv_longTime)) {
                    return;
                }
                // Fills the validity date with the R.string.tip_long_time text instead of a picked
                // date.
                driverCardValidDate.setText(getResources().getString(R.string.tip_long_time));
                break;
            // Hides the ID photo and date sections, sets isWithOutCard and relabels Confirm. No
            // control shown here brings them back.
            case R.id.btn_withOut:
                if (ButtonUtils.isFastDoubleClick(R.id.btn_withOut)) {
                    return;
                }
                driverCardFrontLayout.setVisibility(View.GONE);
                driverCardBackLayout.setVisibility(View.GONE);
                driverCardValidDateLayout.setVisibility(View.GONE);
                isWithOutCard = true;
                btnWithOut.setVisibility(View.GONE);
                btnConfirm.setText("人脸识别");
                break;
        }
    }

    /**
     * The isFaceRecognition preference is reset first, so only a pass recorded by
     * RealNameCheckActivity during this run can trigger the 1504 submission on return.
     */
    private void startLiveDetection() {
        SPUtils.put(mContext, "isFaceRecognition", false);
        mIntent = new Intent(mContext, RealNameCheckActivity.class);
        mIntent.putExtra("real_name", driverName.getText().toString().trim());
        mIntent.putExtra("card", driverCardNumber.getText().toString().trim());
        startActivityForResult(mIntent, REQ_REAL_FACE);
    }

    /**
     * Confirming drops the certificate requirement, and doRequest then sends empty certification
     * fields.
     */
    public void showCertificateTip() {
        alertView = new AlertView("温馨提示", "请确认您的车辆为4.5吨以下\n小车，如果承运车辆不符，将\n影响单据结算。", null, null,
                new String[]{"取消","确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        isOverTons = false;
                        driverCertificationYesLayout.setVisibility(isOverTons ? View.VISIBLE : View.GONE);
                        driver_certificationNoLayout.setVisibility(isOverTons ? View.GONE : View.VISIBLE);
                        break;
                }
            }
        });
        alertView.show();
    }

    public void showAuditTip() {
        alertView = new AlertView("温馨提示", "完善后请联系平台进行审核，\n是否进行信息完善？", null, null,
                new String[]{"取消","确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1515);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Confirming sends the cancellation request 1507.
     */
    public void cancelUpgradeDriver() {
        alertView = new AlertView("温馨提示", "取消升级后，使用权车辆会撤销审核，\n是否取消升级司机角色？", null, null,
                new String[]{"取消","确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1507);
                        break;
                }
            }
        });
        alertView.show();
    }


    /**
     * Initializes APIService, then requests an access token with the Config key and secret. On a
     * non-empty token it runs policeVerify on the stored face image; every other outcome shows an
     * error dialog.
     */
    private void initAccessToken() {
        APIService.getInstance().init(getApplicationContext());

        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                if (result != null && !TextUtils.isEmpty(result.getAccessToken())) {
                    waitAccesstoken = false;
                    policeVerify(filePath);
                } else if (result != null) {
                    showVerifyDialog("token获取失败,请退出当前页面重试");
                } else {
                    showVerifyDialog("token获取失败,请退出当前页面重试");
                }
            }

            @Override
            public void onError(FaceException error) {
                showVerifyDialog("oken获取失败,请退出当前页面重试");
            }
        }, Config.apiKey, Config.secretKey);
    }

    /**
     * Back finishes without setting a result, the same as the toolbar arrow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Applies CommonUtils.isChinese to every change and enforces a 20-character cap with a toast.
     */
    private TextWatcher driverNameWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = driverName.getText().toString();
            str = driverName.getText().toString();
            // If the filtered string differs from the input, it replaces the text and the cursor
            // moves to its end, capped at 20. The inner setText re-enters this watcher.
            String ss = CommonUtils.isChinese(str.toString());
            if (!str.equals(ss)) {
                driverName.setText(ss);
                driverName.setSelection(ss.length() > 20 ? 20 : ss.length());
            }
            temp = driverName.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: a 21st character typed at the end leaves the cursor at 21, so delete(20,
            // 21) removes it and the text is back to 20.
            final int Number = 20;
            editStart = driverName.getSelectionStart();
            editEnd = driverName.getSelectionEnd();
            if (temp.length() > Number) {
                ToastUtils.show(mContext, "最多输入" + Number + "位汉字和字母", 1000);
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                driverName.setText(s);
                driverName.setSelection(tempSelection);
            }
        }
    };


    /**
     * cameraFile is the local image sent by upload requests and previewed by setImageForView. The
     * four path fields hold server-relative names that are prefixed with Model.URL_BASE_IMAGE_PATH
     * when shown and sent as-is in requests.
     */
    private File           cameraFile;
    private String cardFrontPath = "";
    private String cardBackPath = "";
    private String certificationPath = "";
    private String drivingPath = "";
    /**
     * takePhotoType picks the slot in setImageForView: 10 front, 20 back, 30 certificate, 40
     * licence. timeIndex must be 1 for a picked date to be written.
     */
    private int    takePhotoType;
    private int    timeIndex                      = 1;

    /**
     * Stores the server file name in the slot chosen by takePhotoType, but previews the local
     * cameraFile. A missing local file aborts before any path changes.
     */
    public void setImageForView(String portraitPath) {
        if (cameraFile == null || !cameraFile.exists()) {
            ToastUtils.show(mContext, "照片不可用，请重新选择", 1000);
            return;
        }
        switch (takePhotoType) {
            case 10:
                cardFrontPath = portraitPath;
                Glide.with(this).load(cameraFile)
                        .transform(new RoundedCorners(5))
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .fitCenter()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(cardFrontSuper);
                break;
            case 20:
                cardBackPath = portraitPath;
                Glide.with(this).load(cameraFile)
                        .transform(new RoundedCorners(5))
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .fitCenter()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(cardBackSuper);
                break;
            case 30:
                certificationPath = portraitPath;
                Glide.with(this).load(cameraFile)
                        .transform(new RoundedCorners(5))
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .fitCenter()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(certificationSuper);
                break;
            case 40:
                drivingPath = portraitPath;
                Glide.with(this).load(cameraFile)
                        .transform(new RoundedCorners(5))
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .fitCenter()
                        .error(AppBranchUtil.getDefaultDrawable())
                        .into(licenseSuper);
                break;
        }
    }

    /**
     * With showPhoto true, opens the capture screen and passes the intercept flag that matches the
     * request code. Otherwise opens the stored image, or toasts when the path is empty.
     */
    public void photoGo(String photoPath, int requestCode, boolean showPhoto, String title) {
        if (showPhoto) {
            mIntent = new Intent(mContext, TakePhotoOcrActivity.class);
            mIntent.putExtra("photoPath", photoPath);
            mIntent.putExtra("requestCode", requestCode);
            if (requestCode == 1301) {
                mIntent.putExtra("isCardNeedIntercept", isCardNeedInterceptCardOcr);
            } else if (requestCode == 1302) {
                mIntent.putExtra("isCardNeedIntercept", isCardNeedInterceptCardOcrBack);
            } else if (requestCode == 1304) {
                mIntent.putExtra("isCardNeedIntercept", isCardNeedInterceptDrivingOcr);
            } else if (requestCode == 1303) {
                mIntent.putExtra("isCardNeedIntercept", isCardNeedInterceptCertificationOcr);
            }
            startActivityForResult(mIntent, requestCode);
        } else {
            if (StringUtils.isEmpty(photoPath)) {
                ToastUtils.show(mContext, "图片未上传", 1000);
            } else {
                mIntent = new Intent(mContext, PhotoShowActivity.class);
                mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + photoPath);
                mIntent.putExtra("title", title);
                mIntent.putExtra("isLocal", false);
                startActivity(mIntent);
            }
        }
    }

    /**
     * OFFLINE_FACE_LIVENESS_REQUEST identifies the liveness capture result and REQ_REAL_FACE the
     * RealNameCheckActivity result. filePath is the best face image, deleted after verification.
     */
    private int      OFFLINE_FACE_LIVENESS_REQUEST  = 100;
    private int      REQ_REAL_FACE                  = 200;
    private       String   filePath                       = "";
    private       boolean  waitAccesstoken                = true;

    /**
     * Request 101 only logs each permission; a denied camera permission also shows a toast. Other
     * codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        BLogUtils.e(TAG, "Permissions --> Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        BLogUtils.e(TAG, "Permissions --> Permission Denied: " + permissions[i]);
                        if ("android.permission.CAMERA".equals(permissions[i])) {
                            ToastUtils.show(mContext, mContext.getResources().getString(R.string.permission_camera), 1000);
                        }
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The checks below are independent ifs, so one result can match several of them. A resultCode
     * of 200 always reaches the photo branch at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of 200 for request codes 1504 or 1506 resubmits the same request.
        if (requestCode == 1504 && resultCode == 200) {
            doRequest(1504);
        }
        if (requestCode == 1506 && resultCode == 200) {
            doRequest(1506);
        }
        if (requestCode == REQ_REAL_FACE && resultCode == 200) {
            if ((boolean) SPUtils.get(mContext, "isFaceRecognition", false)) {
                doRequest(1504);
            }
        }
        // The liveness result must carry bestimage_path. A missing path closes the screen;
        // otherwise a token is fetched and policeVerify follows.
        if (resultCode == Activity.RESULT_OK && requestCode == OFFLINE_FACE_LIVENESS_REQUEST && data != null) {
            filePath = data.getStringExtra("bestimage_path");
            if (TextUtils.isEmpty(filePath)) {
                Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            BitmapFactory.decodeFile(filePath);
            initAccessToken();
        }
        // Result 300 after the declaration screen resumes the ID capture that the front or back
        // slot started.
        if (resultCode == 300) {
            if (requestCode == 1301) {
                photoGo(cardFrontPath, 1301, isOperable || isTempAudit, "身份证正面");
            } else if (requestCode == 1302) {
                photoGo(cardBackPath, 1302, isOperable || isTempAudit, "身份证反面");
            }
        }
        // Photo results carry photoPath. Recognition data is read only for the four ID codes and
        // otherwise stays an empty object.
        if (resultCode == 200) {
            String photoPath = data.getStringExtra("photoPath");
            RecognitionData recognitionData = new RecognitionData();
            if (requestCode == 1301 || requestCode == 1319 ||
                    requestCode == 1302 || requestCode == 1320) {
                if (data.hasExtra("recognitionData")) {
                    recognitionData = (RecognitionData) data.getSerializableExtra("recognitionData");
                    BLogUtils.e(TAG, "recognitionData=" + JsonUtil.objectToJson(recognitionData));
                }
            }
            switch (requestCode) {
                case 1301:
                    isCardNeedInterceptCardOcr = data.getBooleanExtra("isCardNeedIntercept", true);
                    // Outside audit state 3 and without a bound card, OCR fills the number and, if
                    // present, the name, then starts the server check. An under-age number returns
                    // here, so cardFrontPath keeps its previous value.
                    if (!isTempAudit && !isBindCard) {
                        if (recognitionData != null && recognitionData.getRegister_number() != null) {
                            if (!StringUtils.isEmpty(recognitionData.getRegister_number())) {
                                driverCardNumber.setText("" + recognitionData.getRegister_number());
                                if (IdcardValidator.isValidatedAllIdcard(recognitionData.getRegister_number())) {
                                    if (!IdcardValidator.isAdult(driverCardNumber.getText().toString().trim())) {
                                        ToastUtils.show(mContext, "抱歉，您未满18周岁，暂不支持该认证", 1000);
                                        driverCardNumber.setSelected(true);
                                        return;
                                    }
                                    if (auditState == 4) {
                                        doRequest(1517, recognitionData.getRegister_number());
                                    } else {
                                        doRequest(1513, recognitionData.getRegister_number());
                                    }
                                    driverCardNumber.setSelected(false);
                                } else {
                                    ToastUtils.show(mContext, "请输入有效的身份证号", 1000);
                                    driverCardNumber.setSelected(true);
                                }
                            }
                            if (!StringUtils.isEmpty(recognitionData.getRegister_name())) {
                                driverName.setText("" + recognitionData.getRegister_name());
                            }
                        }
                    }
                    // With a bound card, OCR name and number must equal the fields exactly before
                    // the new front photo is accepted; a mismatch or empty OCR keeps the old
                    // photo.
                    if (isBindCard) {
                        if (recognitionData != null && recognitionData.getRegister_number() != null && !StringUtils.isEmpty(recognitionData.getRegister_number()) && recognitionData.getRegister_name() != null && !StringUtils.isEmpty(recognitionData.getRegister_name())) {
                            if (!recognitionData.getRegister_name().equals(driverName.getText().toString())) {
                                showVerifyDialog("上传证件与原信息不匹配，请核实");
                                return;
                            } else if (!recognitionData.getRegister_number().equals(driverCardNumber.getText().toString())) {
                                showVerifyDialog("上传证件与原信息不匹配，请核实");
                                return;
                            }
                            cardFrontPath = photoPath;
                            toGlide(cardFrontSuper, cardFrontPath, AppBranchUtil.getDefaultDrawable());
                        } else {
                            showVerifyDialog("证件信息识别失败，\n请重新拍照识别");
                            return;
                        }
                    } else {
                        cardFrontPath = photoPath;
                        toGlide(cardFrontSuper, cardFrontPath, AppBranchUtil.getDefaultDrawable());
                        BLogUtils.e(TAG, "cardFrontPath=" + cardFrontPath);
                    }
                    break;
                // Re-upload of the front: both OCR values must match the entered identity before
                // 1508 is posted.
                case 1319:
                    if (recognitionData != null && recognitionData.getRegister_number() != null && !StringUtils.isEmpty(recognitionData.getRegister_number()) && recognitionData.getRegister_name() != null && !StringUtils.isEmpty(recognitionData.getRegister_name())) {
                        if (!recognitionData.getRegister_name().equals(driverName.getText().toString())) {
                            showVerifyDialog("注册人姓名\n与识别信息不一致，\n请重新拍照识别");
                            return;
                        } else if (!recognitionData.getRegister_number().equals(driverCardNumber.getText().toString())) {
                            showVerifyDialog("注册人身份证号\n与识别信息不一致，\n请重新拍照识别");
                            return;
                        }
                        cardFrontPath = photoPath;
                        doRequest(1508);
                    } else {
                        showVerifyDialog("身份证照片识别失败，\n请重新拍照识别");
                        return;
                    }
                    break;
                // The back side's validity date is mandatory with a bound card and optional
                // otherwise; when present, it overwrites the date field.
                case 1302:
                    isCardNeedInterceptCardOcrBack = data.getBooleanExtra("isCardNeedIntercept", true);
                    if (isBindCard) {
                        if (recognitionData != null && recognitionData.getRegister_valid_date() != null && !StringUtils.isEmpty(recognitionData.getRegister_valid_date())) {
                            String validDate = recognitionData.getRegister_valid_date();
                            this.driverCardValidDate.setText(validDate + "");
                            cardBackPath = photoPath;
                            toGlide(cardBackSuper, cardBackPath, AppBranchUtil.getDefaultDrawable());
                        } else {
                            showVerifyDialog("证件信息识别失败，\n请重新拍照识别");
                            return;
                        }
                    } else {
                        cardBackPath = photoPath;
                        if (recognitionData != null && recognitionData.getRegister_valid_date() != null && !StringUtils.isEmpty(recognitionData.getRegister_valid_date())) {
                            String validDate = recognitionData.getRegister_valid_date();
                            this.driverCardValidDate.setText(validDate + "");
                        }
                        toGlide(cardBackSuper, cardBackPath, AppBranchUtil.getDefaultDrawable());
                    }
                    break;
                // Re-upload of the back needs an OCR validity date, which 1509 sends with the new
                // path.
                case 1320:
                    if (recognitionData != null && recognitionData.getRegister_valid_date() != null && !StringUtils.isEmpty(recognitionData.getRegister_valid_date())) {
                        String validDate = recognitionData.getRegister_valid_date();
                        cardBackPath = photoPath;
                        doRequest(1509, validDate);
                    } else {
                        showVerifyDialog("身份证照片识别失败，\n请重新拍照识别");
                        return;
                    }
                    break;
                // The certificate and licence captures return their OCR objects, which replace the
                // current ones wholesale, along with the updated intercept flag.
                case 1303:
                    certificationPath = photoPath;
                    certificationOcrData = (CertificationOcrData) data.getSerializableExtra("certificationOcrData");
                    isCardNeedInterceptCertificationOcr = data.getBooleanExtra("isCardNeedIntercept", true);
                    toGlide(certificationSuper, certificationPath, AppBranchUtil.getDefaultDrawable());
                    break;
                case 1304:
                    drivingPath = photoPath;
                    driverOcrData = (DriverOcrData) data.getSerializableExtra("driverOcrData");
                    isCardNeedInterceptDrivingOcr = data.getBooleanExtra("isCardNeedIntercept", true);
                    toGlide(licenseSuper, drivingPath, AppBranchUtil.getDefaultDrawable());
                    break;
            }
        }

    }

    /**
     * Rejects an empty or missing image path before verifying name, number and face image through
     * APIService. A score of 80.0 or more counts as a match, so 79.9 fails and 80.0 passes.
     */
    public void policeVerify(String path) {
        if (TextUtils.isEmpty(path)) {
            BLogUtils.e(TAG, "filePath is empty");
            ToastUtils.show(mContext, "该文件不存在，请重新上传", 1000);
            return;
        }
        cameraFile = new File(path);
        if (!cameraFile.exists()) {
            BLogUtils.e(TAG, "filePath is not exit");
            ToastUtils.show(mContext, "该文件不存在，请重新上传", 1000);
            return;
        }
        showDialog();
        BLogUtils.e(TAG, "goto policeVerify" + driverName.getText().toString() + driverCardNumber.getText().toString() + "file=" + path);
        APIService.getInstance().policeVerify(driverName.getText().toString(), driverCardNumber.getText().toString(), path, new OnResultListener<LivenessVsIdcardResult>() {
            @Override
            public void onResult(LivenessVsIdcardResult result) {
                BLogUtils.e(TAG, "faceliveness=" + result.getFaceliveness());
                if (result != null) {
                    if (result.getScore() >= 80.0) {
                        // On a match the local image is deleted and 1504 is submitted; the
                        // progress dialog stays up until that response.
                        delete();
                        ToastUtils.show(mContext, "人脸识别验证成功", 1000);
                        doRequest(1504);
                    } else {
                        disDialog();
                        BLogUtils.e(TAG, "result=" + result.getScore());
                        showPoliceVerifyDialog("人脸识别验证失败\n与身份证信息不一致");
                    }
                } else {
                    disDialog();
                }
            }

            @Override
            public void onError(FaceException error) {
                delete();
                String s = new PoliceVerifyError().getPoliceVerifyErrorMessage(error.getErrorCode(), error.getMessage());
                BLogUtils.e(TAG, "onError=" + error.getErrorCode() + error.getMessage() + error.getErrorMessage());
                // Error code -1 produces no dialog; every other code shows the message mapped by
                // PoliceVerifyError. The image is deleted in both cases.
                if (error.getErrorCode() != -1) {
                    showPoliceVerifyDialog(s);
                }
                disDialog();
            }
        });
    }

    /**
     * Cancel closes the screen; confirm runs 1512, which reloads the profile and opens vehicle
     * registration.
     */
    private void bindCarTip() {
        alertView = new AlertView("温馨提示", "您还没有绑定车辆，是否完善车辆信息", null, null, new String[]{"取消", "确认"}, this, AlertView.Style.Alert,
                new OnItemClickListener() {
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                alertView.dismissImmediately();
                                finish();
                                break;
                            case 1:
                                alertView.dismissImmediately();
                                doRequest(1512);
                                break;
                        }
                    }
                });
        alertView.show();
    }

    /**
     * Single-button message dialog stored in alertView so its button can dismiss it.
     */
    private void showVerifyDialog(String msg) {
        alertView = new AlertView("温馨提示", msg, null, null, new String[]{"我知道了"}, this,
                AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Same single-button dialog, used for face-verification outcomes.
     */
    private void showPoliceVerifyDialog(String msg) {
        alertView = new AlertView("温馨提示", msg, null, null, new String[]{"我知道了"}, this,
                AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Removes the face image at filePath if it still exists; the delete result is ignored.
     */
    private void delete() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }
}
