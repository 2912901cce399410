package com.dorbelia.tma.tjyf.myhome.assign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.utils.colorphrase.ColorPhrase;
import com.common.view.ClearEditText;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
import com.dorbelia.tma.tjyf.newmine.esign.ESignH5Activity;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

public class AddAssignActivity extends BaseActivity {

    private final String TAG;

    private Context mContext;
    private Intent mIntent;
    private OrderData orderData;

    private boolean isModify, isNeedSignAdvanceContract, isSeeSecurePrompt, isToSignature;
    private String if_invoice, service_charge, ownerName, advanceContractSignCode, ownerPhone, dispatch_owner_state;
    private String conveyanceId;
    private String driverUserId;
    private String driverPhone;
    private int is_panhua_introduction, carrierMode;
    private AssignCarData assignCarData;
    private AssignDriverData driverData;
    boolean isProfit;
    int colorBlack;
    int colorRed;

    @BindView(R.id.tonnage)
    EditText tonnage;
    @BindView(R.id.car)
    SuperTextView car;
    @BindView(R.id.car_early_warning)
    TextView carEarlyWarning;
    @BindView(R.id.driver)
    SuperTextView driver;
    @BindView(R.id.driver_early_warning)
    TextView driverEarlyWarning;
    @BindView(R.id.oliCardLayout)
    LinearLayout oliCardLayout;
    @BindView(R.id.oliCardYes)
    TextView oliCardYes;
    @BindView(R.id.oliCardNo)
    TextView oliCardNo;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.insuranceYes)
    TextView insuranceYes;
    @BindView(R.id.insuranceNo)
    TextView insuranceNo;
    @BindView(R.id.payCheckLayout)
    RelativeLayout payCheckLayout;
    @BindView(R.id.payCheck)
    TextView payCheck;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;

    private void showESignInfo(String eSignInfoUrl, String real_name, String card_num, int sign_state, int signRealData) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.activity_e_sign_info_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_title, tv_tip, tv_name, tv_card, tv_describe, btn_cancel, btn_modify, btn_confirm;
                tv_title = (TextView) v.findViewById(R.id.title);
                tv_tip = (TextView) v.findViewById(R.id.tip);
                tv_name = (TextView) v.findViewById(R.id.name);
                tv_card = (TextView) v.findViewById(R.id.card);
                tv_describe = (TextView) v.findViewById(R.id.describe);
                btn_cancel = (TextView) v.findViewById(R.id.btnCancel);
                btn_modify = (TextView) v.findViewById(R.id.btnModify);
                btn_confirm = (TextView) v.findViewById(R.id.btnConfirm);

                // Sign states 1 and 3 hide the edit button, and the describe text below tells the
                // user to contact the platform instead; the two checks must stay in step.
                btn_modify.setVisibility((sign_state == 1 || sign_state == 3) ? View.GONE : View.VISIBLE);
                // The confirm button, which opens the signing page, only appears when signRealData
                // is 202.
                btn_confirm.setVisibility(signRealData == 202 ? View.VISIBLE : View.GONE);

                // The red span in the next lines uses fixed character offsets 31 to 48 into this
                // exact string, so any edit to the wording shifts or breaks the highlighted range.
                String text = "本次电子合同签署将由第三方e签宝提供签章服务，根据e签宝规则，签署人必须完成实名认证后方可签章。平台将调取您的账号信息同步至e签宝，需账号本人完成实名核验，本次核验信息如下：";
                SpannableString ss = new SpannableString(text);
                int redColor = ContextCompat.getColor(mContext, R.color.word_red_FD1501);
                ss.setSpan(new ForegroundColorSpan(redColor), 31, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_tip.setText(ss);
                tv_name.setText("签署方姓名：" + real_name);
                tv_card.setText("身份证号：" + card_num);

                String describe;
                describe = (sign_state == 1 || sign_state == 3) ? "若身份信息有误，会导致认证失败。请联系平台更正。" : "若身份信息有误，会导致认证失败。您可点击下方【修改信息】跳转编辑资料，修改完成后重新发起签署认证。";
                describe = describe + "\n平台客服热线：" + Model.serviceNumber;
                tv_describe.setText(describe + "");

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each button guards against rapid repeat taps by its own view id, so a
                        // double tap cannot dismiss twice or start the next screen twice.
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancel)) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });

                btn_modify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModify)) {
                            return;
                        }
                        dialog.dismiss();
                        toPersonInfo();
                    }
                });

                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                            return;
                        }
                        dialog.dismiss();
                        toESign(eSignInfoUrl);
                    }
                });

            }
        }).setRootPadding(0)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setMaskColor(Color.parseColor("#80000000"))
                .setCancelable(false);

    }

    /**
     * The result comes back under request code 112233, which onActivityResult answers by calling
     * doRequest(1519) whatever the result code.
     */
    private void toESign(String eSignInfoUrl) {
        mIntent = new Intent(mContext, ESignH5Activity.class);
        mIntent.putExtra("load_url", eSignInfoUrl);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_e_sign));
        startActivityForResult(mIntent, 112233);
    }

    private void toReSign(String requestUrl) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("e签宝认证失败，是否继续验证")
                .setOkButton("确定")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        toESign(requestUrl);
                        return true;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        // Returning false lets the dialog library apply its default handling after
                        // the manual dismiss.
                        return false;
                    }
                }).show();

    }

    /**
     * Warnings are added only for a car or driver whose usable state is 1, and then the fixed
     * confirmation sentence is appended. Both assignCarData and driverData must be set before this
     * is called.
     */
    private void showBeforeDialog() {
        String dialogMessage = "";
        if (assignCarData.getUsable_state() == 1)
            dialogMessage += assignCarData.getMsg();
        if (driverData.getUsable_state() == 1)
            dialogMessage += driverData.getMsg();
        dialogMessage += "请确认是否需要继续调度，若选择调度将生成预调度的调度单";
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage(dialogMessage + "")
                .setOkButton("调度")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        // The secure prompt is marked unseen so the dispatch flow shows it again
                        // after the goods check.
                        isSeeSecurePrompt = false;
                        toCheckGoodsHigh();
                        return true;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog dialog, View v) {
                dialog.dismiss();
                return false;
            }
        }).show();
    }

    /**
     * The result is inverted: true means a check failed and a toast was shown, and false means
     * every field passed. Checks run in screen order and stop at the first failure.
     */
    private boolean checkMsg() {
        // The weight limit applies only when creating an assignment in carrier mode 1. Edits skip
        // it.
        if (!isModify) {
            if (carrierMode == 1) {
                if (StringUtils.isEmpty(tonnage.getText())) {
                    ToastUtils.show(mContext, "请输入调度重量", 1000);
                    return true;
                }
                // The available weight is total minus dispatched minus void. For example, 30 - 25
                // - 8 gives -3, which is clamped to 0 so that any positive entry is rejected.
                float availableAmount = orderData.getTotal_amount() - orderData.getDispatch_amount() - orderData.getVoid_amount();
                if (availableAmount < 0) {
                    availableAmount = 0;
                }
                // Text that is not a number makes parseFloat throw NumberFormatException. Only an
                // empty field is caught above.
                if (Float.parseFloat(tonnage.getText().toString()) > availableAmount) {
                    ToastUtils.show(mContext, "调度重量不能大于可调度重量", 1000);
                    tonnage.requestFocus();
                    return true;
                }
            }
        }
        // Both the stored id and the shown label must be set. Picking a new car clears the driver
        // label, which forces a new driver choice.
        if (StringUtils.isEmpty(conveyanceId) || StringUtils.isEmpty(car.getRightString())) {
            ToastUtils.show(mContext, "请选择车辆", 1000);
            return true;
        }
        if (StringUtils.isEmpty(driverUserId) || StringUtils.isEmpty(driver.getRightString())) {
            ToastUtils.show(mContext, "请选择司机", 1000);
            return true;
        }
        // The phone number is optional. Only a non-empty value is checked for format.
        if (!StringUtils.isEmpty(phone.getText().toString()) &&
                !CommonUtils.isPhoneNum(phone.getText().toString())) {
            ToastUtils.show(mContext, "请输入正确格式手机号", 1000);
            return true;
        }
        if (!isModify && oliCardLayout.getVisibility() == View.VISIBLE) {
            if (!oliCardYes.isSelected() && !oliCardNo.isSelected()) {
                ToastUtils.show(mContext, "请选择是否使用平台分配的油卡", 1000);
                return true;
            }
        }
        // The insurance choice is required only when service_charge is "2".
        if ("2".equals(service_charge)) {
            if (!insuranceYes.isSelected() && !insuranceNo.isSelected()) {
                ToastUtils.show(mContext, "请选择是否为本单缴纳保险", 1000);
                return true;
            }
        }

        // The contract checkbox is required only while its layout is visible.
        if (payCheckLayout.getVisibility() == View.VISIBLE) {
            if (!payCheck.isSelected()) {
                ToastUtils.show(mContext, "请阅读并勾选技术服务合同", 1500);
                return true;
            }
        }
        return false;
    }

    public void goInsuranceInstructions() {
        mIntent = new Intent(mContext, WebViewActivity.class);
        String itemUrl = CommonUtils.getAssetPdfUrl(true, "https://source.example/Common/InsuranceInstructions.pdf");
        BLogUtils.e(TAG, "url=" + itemUrl);
        mIntent.putExtra("load_url", itemUrl);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_about_insurance));
        startActivity(mIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the e-sign page always triggers a reload, even if the user backed out, so
        // the signing state is checked again.
        if (requestCode == 112233) {
            doRequest(1519);
        }
        // Code 6000 returns the car and the driver together. Each one's warning is hidden first
        // and shown again only when the new data carries a warning.
        if (requestCode == 6000 && resultCode == 200) {
            carEarlyWarning.setVisibility(View.GONE);
            AssignCarData assignCarData1 = (AssignCarData) data.getSerializableExtra("carData");
            if (assignCarData1 != null) {
                assignCarData = assignCarData1;
                if (!StringUtils.isEmpty(assignCarData1.getCertificate_early_warning())) {
                    carEarlyWarning.setVisibility(View.VISIBLE);
                    String warning_message = assignCarData1.getCertificate_early_warning().replace(",", "、");
                    carEarlyWarning.setText(colorPharse("该车辆的{" + warning_message + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                }
                car.setRightString(assignCarData1.getPlate());
                getIsServiceChargeNew();
                conveyanceId = assignCarData1.getId() + "";
                // For invoiced orders, changing the car clears the chosen owner and fetches the
                // owner again for the new car.
                if (if_invoice.equals("1")) {
                    ownerName = "";
                    ownerPhone = "";
                    doRequest(2309);
                }
            }
            driverEarlyWarning.setVisibility(View.GONE);
            AssignDriverData driverData1 = (AssignDriverData) data.getSerializableExtra("driverData");
            // The field is assigned before the null check, so a missing driver extra clears the
            // stored driver while the old label and ids stay in place.
            this.driverData = driverData1;
            if (driverData1 != null) {
                driver.setRightString(driverData1.getReal_name());
                driverUserId = driverData.getUser_id();
                driverPhone = driverData.getPhone();
                if (!StringUtils.isEmpty(driverData1.getCertificate_early_warning())) {
                    driverEarlyWarning.setVisibility(View.VISIBLE);
                    String warning_message = driverData1.getCertificate_early_warning().replace(",", "、");
                    driverEarlyWarning.setText(colorPharse("该司机的{" + warning_message + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                }
            }
        }
        // Code 9700 re-runs the judgement whatever the result code.
        if (requestCode == 9700) {
            toJudge();
        }
        if (requestCode == 5000 && resultCode == 200) {
            isRiskGoOnDis();
        }
        if (requestCode == 8000 && resultCode == 200) {
            toSecurePrompt();
        }
        if (requestCode == 7000 && resultCode == 200) {
            isSeeSecurePrompt = true;
            toDispatch();
        }
        if (requestCode == 13000 && resultCode == 200) {
            isToSignature = true;
            doRequest(1518);
        }

        // A successful contract signing keeps the returned code and submits. Result 210 on an
        // invoiced order instead resets the owner and fetches the owner again.
        if (requestCode == 2100 && resultCode == 200) {
            advanceContractSignCode = data.getStringExtra("code");
            doRequest(2301);
        } else if (requestCode == 2100 && resultCode == 210 && if_invoice.equals("1")) {
            ownerName = "";
            ownerPhone = "";
            doRequest(2309);
        }
        // Cases 1000, 2000 and 3000 run in addition to the checks above, and only when the result
        // is 200.
        if (resultCode == 200) {
            switch (requestCode) {
                case 1000:
                    driverEarlyWarning.setVisibility(View.GONE);
                    AssignDriverData driverData = (AssignDriverData) data.getSerializableExtra("driverData");
                    this.driverData = driverData;
                    if (driverData != null) {

                        driver.setRightString(driverData.getReal_name());
                        driverUserId = driverData.getUser_id();
                        driverPhone = driverData.getPhone();
                        if (!StringUtils.isEmpty(driverData.getCertificate_early_warning())) {
                            driverEarlyWarning.setVisibility(View.VISIBLE);
                            String warning_message = driverData.getCertificate_early_warning().replace(",", "、");
                            driverEarlyWarning.setText(colorPharse("该司机的{" + warning_message + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                        }
                    }
                    break;
                // Choosing a new car clears the driver, because the earlier driver may not belong
                // to it. Drivers are fetched again only when is_panhua_introduction is not 1.
                case 2000:
                    carEarlyWarning.setVisibility(View.GONE);
                    AssignCarData assignCarData = (AssignCarData) data.getSerializableExtra("carData");
                    if (assignCarData != null) {
                        this.assignCarData = assignCarData;
                        if (!StringUtils.isEmpty(assignCarData.getCertificate_early_warning())) {
                            carEarlyWarning.setVisibility(View.VISIBLE);
                            String warning_message = assignCarData.getCertificate_early_warning().replace(",", "、");
                            carEarlyWarning.setText(colorPharse("该车辆的{" + warning_message + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                        }
                        car.setRightString(assignCarData.getPlate());
                        getIsServiceChargeNew();
                        conveyanceId = assignCarData.getId() + "";
                        driver.setRightString("");
                        driverUserId = "";
                        driverPhone = "";
                        if (is_panhua_introduction != 1)
                            doRequest(1701);
                        if (if_invoice.equals("1")) {
                            ownerName = "";
                            ownerPhone = "";
                            doRequest(2309);
                        }
                    }
                    break;
                // Once an owner is chosen, edits go straight to 2304. New assignments first pass
                // through advance-contract signing when it is required, and otherwise submit with
                // 2301.
                case 3000:
                    ownerName = data.getStringExtra("ownerName");
                    ownerPhone = data.getStringExtra("ownerPhone");
                    dispatch_owner_state = data.getStringExtra("dispatch_owner_state");
                    isProfit = data.getBooleanExtra("isProfit", false);

                    if (isModify)
                        doRequest(2304);
                    else {
                        if (isNeedSignAdvanceContract) {
                            toSignAdvanceContract();
                        } else {
                            doRequest(2301);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The text inside braces is drawn in innerColor and the rest in outerColor. An empty "{}"
     * means there is no warning text, and it is replaced with a placeholder before formatting.
     */
    public CharSequence colorPharse(String text, int innerColor, int outerColor) {
        if (text.contains("{}")) {
            // This drops the last two characters and then appends the placeholder in braces.
            text = text.substring(0, text.length() - 2) + "{暂无}";
            return ColorPhrase.from(text)
                    .withSeparator("{}")
                    .innerColor(innerColor)
                    .outerColor(outerColor)
                    .format();
        }
        return ColorPhrase.from(text)
                .withSeparator("{}")
                .innerColor(innerColor)
                .outerColor(outerColor)
                .format();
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
        // Any open dialog is dismissed when the page pauses.
        disDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the coupon panel if it is showing, and only otherwise finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rlCoupon.getVisibility() == View.VISIBLE) {
                rlCoupon.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
        return false;
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int viewId) {

    }
}
