package com.dorbelia.tma.tjyf.myhome.assign;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.newmine.safety.SafetyTipActivity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

/**
 * 调度页面：选择车辆、司机并确认调度
 */
public class AddAssignActivity extends BaseActivity {

    @BindView(R.id.car)
    SuperTextView car;
    @BindView(R.id.couponRadio)
    TextView couponRadio;
    @BindView(R.id.deductibleConditionsTip)
    TextView deductibleConditionsTip;
    @BindView(R.id.driver)
    SuperTextView driver;
    @BindView(R.id.insuranceCheck)
    TextView insuranceCheck;
    @BindView(R.id.insuranceNo)
    TextView insuranceNo;
    @BindView(R.id.insuranceTip)
    TextView insuranceTip;
    @BindView(R.id.insuranceYes)
    TextView insuranceYes;
    @BindView(R.id.oliCardNo)
    TextView oliCardNo;
    @BindView(R.id.oliCardYes)
    TextView oliCardYes;
    @BindView(R.id.payCheck)
    TextView payCheck;
    @BindView(R.id.payCheckLayout)
    RelativeLayout payCheckLayout;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.transportCheck)
    ImageView transportCheck;


    /**
     * TAG is used only as the log tag for the agreement URL.
     */
    private final String TAG;

    private Context mContext;
    private boolean isModify;
    private Intent mIntent;


    private OrderData orderData;
    private AssignCarData assignCarData;
    private AssignDriverData driverData;

    /**
     * When this is true, the car cannot be changed. The driver is also fixed when lockingType is
     * 1.
     */
    private boolean isLocking;//是否锁定
    private int lockingType; //锁定类型，1为司机
    private String if_invoice;
    private String release_type;//发布类型
    private String dispatchId;
    private String orderId;
    private String conveyanceId;
    private String driverUserId;
    private String driverPhone;
    private boolean is_before_dispatch;
    private String technology_contract_url_show;
    private boolean isToSignature;
    private int if_valuable_goods;
    private String goodsHighPhone;
    private boolean isSeeSecurePrompt;
    private String deductibleConditions;

    @OnClick({R.id.btnDriverAbnormalTip, R.id.btnDriverRiskTip, R.id.btnCarAbnormalTip, R.id.btnCarRiskTip,
            R.id.insuranceInstructions, R.id.payCheckInfo, R.id.iv_close_coupon,
            R.id.insuranceInstructionsOne, R.id.btnPayCheckNo, R.id.btnPayCheckYes, R.id.payCheck, R.id.deductibleConditionsTip,
            R.id.oliCardYes, R.id.oliCardNo, R.id.transportAgreement, R.id.insuranceYes, R.id.insuranceNo, R.id.insuranceCheck,
            R.id.transportCheck, R.id.couponLayout, R.id.btn_buy, R.id.driver, R.id.car, R.id.btnBeforeAssign, R.id.btnAssign, R.id.btnAddCarDriver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDriverAbnormalTip://司机异常提示
                DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDriverAbnormalTip);
                break;
            case R.id.btnDriverRiskTip://司机风险提示
                DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDriverRiskTip);
                break;
            case R.id.btnCarAbnormalTip://车辆异常提示
                DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCarAbnormalTip);
                break;
            case R.id.btnCarRiskTip://车辆风险提示
                DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCarRiskTip);
                break;
            case R.id.insuranceInstructions://保险说明
            case R.id.insuranceInstructionsOne:
                goInsuranceInstructions();
                break;
            case R.id.payCheckInfo://代付协议
                // A repeated tap within the guard window returns before the agreement page opens
                // again.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.payCheckInfo)) return;
                toPayCheckInfo();
                break;

            case R.id.iv_close_coupon:
                rlCoupon.setVisibility(View.GONE);
                break;
            case R.id.couponLayout:
                // The coupon radio only toggles its selected state here. btn_buy reads that state.
                if (couponRadio.isSelected()) {
                    couponRadio.setSelected(false);
                } else {
                    couponRadio.setSelected(true);
                }
                break;
            case R.id.btnBeforeAssign://前置调度
                // The double-click guard runs before validation, so a fast second tap is dropped
                // even if the first one failed validation.
                if (ButtonUtils.isFastDoubleClick(R.id.btnBeforeAssign)) return;
                if (checkMsg()) return;//信息校验
                // The flag is set only after validation passes, so a failed check leaves the
                // previous value in place. Later steps read it to tell pre-dispatch from normal
                // dispatch.
                is_before_dispatch = true;
                showBeforeDialog();
                break;

            case R.id.btnAssign://确认调度
                if (ButtonUtils.isFastDoubleClick(R.id.btnAssign)) return;
                if (checkMsg()) return;//信息校验
                // The normal dispatch path resets the flag that a pre-dispatch attempt may have
                // left set.
                is_before_dispatch = false;
                // isSeeSecurePrompt is cleared before every new dispatch attempt, so a prompt seen
                // in an earlier attempt does not carry over.
                isSeeSecurePrompt = false;
                toCheckGoodsHigh();

                break;
            case R.id.btn_buy://确认购买
                // Buying goes through the same high-value and face checks as confirming, but only
                // once the coupon is ticked.
                if (couponRadio.isSelected()) {
                    isSeeSecurePrompt = false;
                    toCheckGoodsHigh();
                } else {
                    ToastUtils.show(mContext, "您未选择调度券，请勾选调度券", 1500);
                }

                break;

            case R.id.btnPayCheckNo://不支持代付
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPayCheckNo)) return;
                // Declining only hides the pay-on-behalf panel and sends no request.
                payCheckLayout.setVisibility(View.GONE);
                break;
            case R.id.btnPayCheckYes://支持代付
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPayCheckYes)) return;
                // Sign states 0 and 3 both need a handwritten signature before agreeing to pay on
                // behalf. isToSignature lets a user who has already drawn one on this page skip
                // the dialog.
                if (Model.mUserData.getSign_state() == 0 || Model.mUserData.getSign_state() == 3) {
                    if (isToSignature) {
                        doRequest(1518);
                    } else {
                        showSignDialog();
                    }

                } else {
                    doRequest(1518);
                }


                break;
            case R.id.payCheck:
                if (payCheck.isSelected()) {
                    payCheck.setSelected(false);
                } else {
                    payCheck.setSelected(true);
                }
                break;
            case R.id.deductibleConditionsTip://免赔条件 展开收起
                // The tip switches between 2 and 20 lines. Any max-lines value other than 2 counts
                // as expanded, so the next tap collapses it.
                if (deductibleConditionsTip.getMaxLines() == 2) {
                    deductibleConditionsTip.setMaxLines(20);
                } else {
                    deductibleConditionsTip.setMaxLines(2);
                }
                break;
            case R.id.oliCardYes:
                // The oil card options act as a pair of radio buttons: exactly one of them is
                // selected after any tap.
                oliCardYes.setSelected(true);
                oliCardNo.setSelected(false);
                break;
            case R.id.oliCardNo:
                oliCardYes.setSelected(false);
                oliCardNo.setSelected(true);
                break;
            case R.id.transportAgreement://运输协议
                // The car and driver are each checked both by id and by the shown text, because
                // both end up in the agreement URL.
                if (StringUtils.isEmpty(conveyanceId) || StringUtils.isEmpty(car.getRightString())) {
                    ToastUtils.show(mContext, "请选择车辆", 1000);
                    return;
                }
                if (StringUtils.isEmpty(driverUserId) || StringUtils.isEmpty(driver.getRightString())) {
                    ToastUtils.show(mContext, "请选择司机", 1000);
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                // if_invoice must be non-null here. Only the exact value "1" picks the invoiced
                // agreement, and any other value gets the non-invoiced page.
                String agreementUrl = if_invoice.equals("1") ? "https://www.freight-portal.example/transport/agreement.htm"
                        : "https://www.freight-portal.example/transport/agreement_n.htm";
                agreementUrl += "?order_id=";
                // When modifying, the order id comes from the orderId field instead of orderData.
                if (!isModify) {
                    agreementUrl += orderData.getId();
                } else {
                    agreementUrl += orderId;
                }
                // Plate, driver name and phone are appended as raw text. For example,
                // "...?order_id=12&plate=<plate>&driver=<name>&driver_phone=<phone>&type=order&user_id=<id>".
                agreementUrl += "&plate=" + car.getRightString();
                agreementUrl += "&driver=" + driver.getRightString();
                agreementUrl += "&driver_phone=" + driverPhone;
                agreementUrl += "&type=order";
                // A user id that was never stored gives an empty parameter, not null.
                agreementUrl += "&user_id=" + (String) SPUtils.get(mContext, "user_id", "");
                BLogUtils.e(TAG, "url=" + agreementUrl);
                mIntent.putExtra("load_url", agreementUrl);
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_transport_agreement));
                startActivity(mIntent);
                break;
            case R.id.insuranceYes:
                insuranceTip.setVisibility(View.VISIBLE);
                // The deductible conditions show only when there is text for them. Choosing no
                // always hides them.
                deductibleConditionsTip.setVisibility(!StringUtils.isEmpty(deductibleConditions) ? View.VISIBLE : View.GONE);
                insuranceYes.setSelected(true);
                insuranceNo.setSelected(false);
                if (insuranceYes.getVisibility() == View.VISIBLE && insuranceNo.getVisibility() == View.VISIBLE) {
                    // The "pay after dispatch" note is added only when both insurance options are
                    // showing and the order is not invoiced.
                    String invoiceDesc = !if_invoice.equals("1") ? "\n(调度后缴纳)" : "";
                    insuranceYes.setText("缴纳保险" + invoiceDesc);
                }
                break;
            case R.id.insuranceNo:
                insuranceTip.setVisibility(View.GONE);
                deductibleConditionsTip.setVisibility(View.GONE);
                insuranceYes.setSelected(false);
                insuranceNo.setSelected(true);
                // Choosing no restores the plain label, undoing the note added by the yes branch.
                if (insuranceYes.getVisibility() == View.VISIBLE && insuranceNo.getVisibility() == View.VISIBLE) {
                    insuranceYes.setText("缴纳保险");
                }

                break;
            case R.id.insuranceCheck:
                if (insuranceCheck.isSelected()) {
                    insuranceCheck.setSelected(false);
                } else {
                    insuranceCheck.setSelected(true);
                }
                break;
            case R.id.transportCheck:
                if (transportCheck.isSelected()) {
                    transportCheck.setSelected(false);
                } else {
                    transportCheck.setSelected(true);
                }
                break;
            case R.id.car://已选中车辆
                if (ButtonUtils.isFastDoubleClick(R.id.car)) return;
                // An order blocks the change if either source reports the type, either the order
                // data or the release_type string. 2 is queued and 6 is reserved. orderData must
                // be non-null even in modify mode.
                if (orderData.getRelease_type() == 2 || "2".equals(release_type)) {
                    ToastUtils.show(mContext, "排队订单不可修改", 1000);
                    return;
                }
                if (orderData.getRelease_type() == 6 || "6".equals(release_type)) {
                    ToastUtils.show(mContext, "预留订单不可修改", 1000);
                    return;
                }
                // Any lock blocks a car change. A driver change is blocked only when lockingType
                // is 1.
                if (isLocking) {
                    ToastUtils.show(mContext, "该车辆在发单时已被锁定，不可更改", 1000);
                    return;
                }
                mIntent = new Intent(mContext, AssignCarListActivity.class);
                mIntent.putExtra("if_invoice", if_invoice);
                mIntent.putExtra("isAssign", true);
                mIntent.putExtra("dispatch_id", "" + dispatchId);
                mIntent.putExtra("order_id", "" + orderId);
                // The ids are forced to strings, so a null id is sent as the text "null".
                startActivityForResult(mIntent, 2000);
                break;

            case R.id.driver://已选中司机

                if (ButtonUtils.isFastDoubleClick(R.id.driver)) return;
                if (isLocking && lockingType == 1) {
                    ToastUtils.show(mContext, "该司机在发单时已被锁定，不可更改", 1000);
                    return;
                }
                // A driver can only be chosen after a car, because the car data is passed to the
                // driver list.
                if (StringUtils.isEmpty(car.getRightString())) {
                    ToastUtils.show(mContext, "请先选择车辆", 1000);
                    return;
                }
                mIntent = new Intent(mContext, AssignDriverListActivity.class);
                // The driver list receives assignCarData, which may still be null if the car text
                // was set some other way.
                mIntent.putExtra("assignCarData", assignCarData);
                mIntent.putExtra("dispatch_id", "" + dispatchId);
                mIntent.putExtra("order_id", "" + orderId);
                startActivityForResult(mIntent, 1000);
                break;
            case R.id.btnAddCarDriver:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAddCarDriver)) return;
                mIntent = new Intent(mContext, AddCarDriverActivity.class);
                mIntent.putExtra("order_id", orderId);
                mIntent.putExtra("dispatch_id", dispatchId);
                // Adding a car and driver returns through code 6000, with the same order and
                // dispatch ids.
                startActivityForResult(mIntent, 6000);
                break;
        }
    }


    /**
     * 调度安全提示
     *
     * @param isCargo         是否为货运安全提示
     * @param isGoToHandBook  是否带上安全责任告知书地址
     * @param isSign          是否签名
     * @param dispatchId      调度单号
     * @param name            司机姓名
     * @param phone           司机手机号
     * @param carNoplate      车牌号
     * @param confirmTimeTemp 确认时间
     */
    private void toSignSafetyTip(boolean isCargo, boolean isGoToHandBook, boolean isSign, String dispatchId,
                                 String name, String phone, String carNoplate, String confirmTimeTemp) {
        String safeTipUrl = "";
        String safeHanDanTipUrl = "";
        String tipName = "安全责任告知书";
        // The cargo variant changes the title and supplies the cargo tips page. Without it, that
        // URL stays empty.
        if (isCargo) {
            tipName = "货运安全提示";
            safeHanDanTipUrl = "https://www.freight-portal.example/cargo/safety/tips.htm";
        }
        // The notice URL is built only on request. Otherwise an empty string is sent, and the
        // parameters are appended unencoded.
        if (isGoToHandBook) {
            safeTipUrl = "https://www.freight-portal.example/safety/responsibilityNotice.htm?dispatch_id=" + dispatchId;
            safeTipUrl += "&driver_name=" + name;
            safeTipUrl += "&driver_phone=" + phone;
            safeTipUrl += "&plate=" + carNoplate;
            safeTipUrl += "&confirm_date=" + confirmTimeTemp;
        }

        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", tipName);
        mIntent.putExtra("safeTipUrl", safeHanDanTipUrl);
        mIntent.putExtra("safeHanDanTipUrl", safeTipUrl);
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isSign", isSign);
        mIntent.putExtra("dispatchId", dispatchId);
        // The result comes back through request code 7000.
        startActivityForResult(mIntent, 7000);
    }


    /**
     * 判断是否是高值货物
     */
    private void toCheckGoodsHigh() {
        // The dialog only appears for high-value goods when the phone field is empty. In that case
        // the selected driver's own phone is offered for confirmation, so driverData must already
        // be set before this point.
        if (if_valuable_goods == 1 && StringUtils.isEmpty(phone.getText().toString())) {
            goodsHighPhone = driverData.getPhone();
            if (!StringUtils.isEmpty(phone.getText().toString())) {
                goodsHighPhone = phone.getText().toString();
            }
            showGoodsHighPhoneDialog();
        } else {
            toJudge();
        }
    }

    /**
     * 信息提示
     */
    private void showGoodsHighPhoneDialog() {
        String message = "";
        message += "因本单运输的为高货值货品，方便平台随时与司机联系，确保货物安全运输。请确认" + goodsHighPhone + "该手机号是否可以联系到司机本人，如为其它联系方式请填写在“司机手机号”中。";
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + message)
                .setOkButton("确认手机号")
                .setCancelButton("去填写")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        // Confirming the phone continues straight on to the face check. "去填写" only
                        // closes the dialog, so the user can fill in the field and press again.
                        toJudge();
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                }).show();
    }


    private void toJudge() {

        String userId = (String) SPUtils.get(mContext, "user_id", "");
        boolean isFaceRecognition = (boolean) SPUtils.get(mContext, "isFaceRecognition", false);
        // Face recognition is only demanded when the selected driver is the logged-in user. With a
        // missing flag, the stored default of false counts as "not done". driverUserId must be
        // non-null here, or equals throws.
        if (if_valuable_goods == 1 && !isFaceRecognition && driverUserId.equals(userId)) {
            showGoodsHighDialog();
        } else {
            // Every path to the dispatch request passes through this check, from both the confirm
            // button and the buy button.
            doRequest(2308);
        }
    }

    private void showGoodsHighDialog() {

        String message = "";
        MessageDialog.build()
                .setTitle("请先完成人脸认证")
                .setMessage("" + message + "因本单运输的为高货值货品，为确保运输安全，需要运输人员完成人脸识别才可完成调度")
                .setOkButton("人脸识别")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        mIntent.putExtra("isGoodsHigh", true);
                        // isGoodsHigh tells the real-name screen that it was opened for the
                        // high-value check. The result comes back with code 9700.
                        startActivityForResult(mIntent, 9700);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                }).show();
    }


    private void showSignDialog() {
        MessageDialog.build()
                .setTitle("您尚未绘制手写签名")
                .setMessage("" + "确认签署合同前，请先去绘制手写签名\n(绘制成功后，后续合同签署则无需再进行绘制)")
                .setOkButton("去绘制")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, SignatureActivity.class);
                        // After the signature screen returns with code 13000, the pay-on-behalf
                        // step can be retried.
                        startActivityForResult(mIntent, 13000);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                }).show();
    }

    /**
     * 前往代付合同
     */
    private void toPayCheckInfo() {
        String sup_name = "";
        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        // These role ids sign in the company's name, and all other roles sign with the real name.
        // getVcompany must be non-null for these roles.
        if (user_role_id == 50
                || user_role_id == 60
                || user_role_id == 5
                || user_role_id == 6
                || user_role_id == 7
                || user_role_id == 8
                || user_role_id == 9
        ) {
            sup_name = Model.mUserData.getVcompany().getCompany_name();
        } else {
            sup_name = Model.mUserData.getReal_name();
        }
        // technology_contract_url_show is a path relative to the portal root. If it is null, the
        // URL ends in "null".
        String url = "https://www.freight-portal.example/" + technology_contract_url_show;
        mIntent = new Intent(mContext, WebViewActivity.class);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_pay_check_info));
        startActivity(mIntent);
    }

    private void toPersonInfo() {
        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        // Roles 1 to 3 use driver certification, and every other role, including the -1 default,
        // uses company certification. Both screens share result code 223344.
        if (user_role_id == 1
                || user_role_id == 2
                || user_role_id == 3
        ) {
            mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
            startActivityForResult(mIntent, 223344);
        } else {
            mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
            mIntent.putExtra("isLogisticsCompany", false);
            startActivityForResult(mIntent, 223344);
        }
    }


}
