package com.dorbelia.tma.tjyf.myhome.assign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.mymine.contract.ApplyContractWebViewActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import java.util.Date;

/**
 * 运单调度
 */
public class AddAssignActivity extends BaseActivity {
    private final String TAG;
    private boolean isModify; //是否运单修改
    private Intent mIntent;
    private Unbinder unbinder;
    private Context mContext;
    private String ownerName, ownerPhone, changePriceTip;
    private String deductibleConditions;
    /**
     * 2：可选择“本单缴纳保险/本单不缴纳保险”；1：本单缴纳保险；0：本单不缴纳保险
     */
    private String service_charge;
    private String if_invoice;
    private String confirm_owner;
    private boolean isNeedSignAdvanceContract;
    private String advanceContractId, advanceContractSignPhone;
    private boolean isSeeSecurePrompt;

    private void toRefreshCargoInsurance() {
        deductibleConditionsTip.setText("免赔条件：" + deductibleConditions);
        // The layout is hidden first. Any service_charge other than "2", "1" or "0" leaves the
        // insurance section invisible.
        insuranceLayout.setVisibility(View.GONE);
        BLogUtils.e(TAG, "service_charge=" + service_charge);
        // With "2" the user must choose, so both options are shown and neither is preselected.
        if ("2".equals(service_charge)) {
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceAgreement.setText("是否为本单缴纳保险？");
            insuranceTip.setVisibility(View.GONE);
            deductibleConditionsTip.setVisibility(View.GONE);
            insuranceYes.setVisibility(View.VISIBLE);
            insuranceNo.setVisibility(View.VISIBLE);
            insuranceYes.setSelected(false);
            insuranceNo.setSelected(false);
        } else if ("1".equals(service_charge) || "0".equals(service_charge)) {
            String tip = "";
            // Without invoicing, the insurance is paid after dispatch, so the yes-option text gets
            // a suffix.
            if (!if_invoice.equals("1")) {
                tip = "(调度后缴纳)";
            }
            insuranceYes.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            insuranceNo.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            insuranceYes.setText("本单将缴纳保险" + tip);
            insuranceNo.setText("本单不缴纳保险");
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceAgreement.setText("本单投保说明");
            insuranceTip.setVisibility("1".equals(service_charge) ? View.VISIBLE : View.GONE);
            // The deductible line is shown only for "1" and only when deductibleConditions is not
            // empty. This keeps the label from appearing with no content after it.
            deductibleConditionsTip.setVisibility("1".equals(service_charge) && !StringUtils.isEmpty(deductibleConditions) ? View.VISIBLE : View.GONE);
            insuranceYes.setVisibility("1".equals(service_charge) ? View.VISIBLE : View.GONE);
            insuranceNo.setVisibility("0".equals(service_charge) ? View.VISIBLE : View.GONE);
            insuranceYes.setSelected("1".equals(service_charge));
            insuranceNo.setSelected("0".equals(service_charge));
        }

    }

    private void showServiceFeeTipDialog(String note) {
        // Both ASCII and full-width semicolons become line breaks. For example, "a;b；c" is shown
        // as three lines under the heading.
        String tip = "本单含有自定义服务费，\n请注意核对:\n" + note.replaceAll(";", "\n").replaceAll("；", "\n");
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage(tip + "")
                .setOkButton("我知道了")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    private void showRealDialog() {
        String tip = "未完成实名的用户\n" +
                "x 不可承运单据\n" +
                "x 不可收取运费\n" +
                "x 不可线上签署合同";
        MessageDialog.build()
                .setTitle("请先完成实名认证")
                .setMessage("" + tip)
                .setOkButton("去实名认证")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        startActivity(mIntent);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    private void toSignAdvanceContract() {
        // The contract page is opened with the company admin as user, not the current login.
        String user_id = Model.mUserData.getVcompany().getAdmin();
        String loadUrl = "https://www.freight-service.example/advance/agreement.htm?id=" + advanceContractId + "&user_id=" + user_id + "&action=advance_order";
        mIntent = new Intent(mContext, ApplyContractWebViewActivity.class);
        mIntent.putExtra("load_url", loadUrl);
        mIntent.putExtra("title", "合同确认");
        mIntent.putExtra("ids", advanceContractId);
        mIntent.putExtra("signPhone", advanceContractSignPhone);
        mIntent.putExtra("isSkipSignShow", false);
        mIntent.putExtra("isFromAddAssign", true);
        // The result arrives with request code 2100. The contract ids and sign phone are passed so
        // the page can sign without asking again.
        startActivityForResult(mIntent, 2100);
    }

    private void showMsgOnlyTip(String msg, boolean isBack) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + msg)
                .setOkButton("我知道了")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        // With isBack, closing the tip also ends this screen with result code 200
                        // and an empty intent.
                        if (isBack) {
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        }
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }


    private String trajectory_tips;
    /**
     * 值为 1 时先显示 payCheckLayout
     */
    private int technology_contract_state_show;
    private int handan_safety_responsibility_state;

    /**
     * 危险提示：判断---》技术合同---》安责单
     */
    private void isRiskGoOnDis() {
        // The checks run in a fixed order. Trajectory tips come first, then the technology
        // contract layout, then the safety prompt. A non-empty trajectory_tips must be confirmed
        // before the later steps run.
        if (StringUtils.isEmpty(trajectory_tips)) {
            // A value of 1 stops the chain at payCheckLayout. toSecurePrompt is not reached from
            // this path.
            if (technology_contract_state_show == 1) {
                payCheckLayout.setVisibility(View.VISIBLE);
            } else {
                toSecurePrompt();
            }
        } else {
            isGoOnDispatch(trajectory_tips);
        }
    }

    private void isGoOnDispatch(String tip) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + tip)
                .setOkButton("继续调度")
                .setCancelButton("取消调度")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        // This repeats the branch in isRiskGoOnDis so that confirming the tip
                        // continues the same chain.
                        if (technology_contract_state_show == 1) {
                            payCheckLayout.setVisibility(View.VISIBLE);
                        } else {
                            toSecurePrompt();
                        }
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * 0：无需显示安全提示
     */
    private int freight_safety_notice_show_type;

    private void toSecurePrompt() {
        // The safety prompt is skipped when the notice type is 0 or the user has already seen it
        // in this screen. Otherwise the signing tip is shown and dispatch waits on it.
        if (freight_safety_notice_show_type == 0 || isSeeSecurePrompt) {
            toDispatch();
        } else {
            // The phone comes from stored preferences, and "" is used if none is stored.
            String driver_tel = "" + SPUtils.get(mContext, "phone", "");
            // The date is today's date in the yyyy年MM月dd日 pattern.
            String now_time = "" + TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日");
            // The fourth flag is true only when handan_safety_responsibility_state is 1. Driver
            // name and plate come from the bound views, so they must be filled before this runs.
            toSignSafetyTip(true, handan_safety_responsibility_state == 1, false, "",
                    driver.getRightString(), driver_tel, car.getRightString(), now_time);
        }
    }

    /**
     * 调度
     */
    private void toDispatch() {
        // The only difference between invoicing and not invoicing is the confirm_owner check. With
        // if_invoice "1" and confirm_owner "2", BenefitConfirmActivity is opened (request 3000)
        // before any dispatch request is sent.
        if ("1".equals(if_invoice)) { //是否开票：1-需要开
            if ("2".equals(confirm_owner)) {
                mIntent = new Intent(mContext, BenefitConfirmActivity.class);
                mIntent.putExtra("ownerName", ownerName);
                mIntent.putExtra("ownerPhone", ownerPhone);
                mIntent.putExtra("from", "assign");
                mIntent.putExtra("changePriceTip", "" + changePriceTip);
                startActivityForResult(mIntent, 3000);
            } else {
                // A modification always sends request 2304 and never asks for the advance
                // contract. A new dispatch sends 2301, unless the contract must be signed first
                // (request 2100).
                if (isModify) {
                    doRequest(2304);
                } else {
                    if (isNeedSignAdvanceContract) { //先签署合同
                        toSignAdvanceContract();
                    } else {
                        doRequest(2301);
                    }
                }
            }
        } else {
            if (isModify) {
                doRequest(2304);
            } else {
                if (isNeedSignAdvanceContract) { //先签署合同
                    toSignAdvanceContract();
                } else {
                    doRequest(2301);
                }
            }
        }
    }

    @Override
    public void releaseOnDestroy() {
        // The unbinder is null if binding never happened, and unbinding twice is avoided by this
        // check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissing after the activity is destroyed is avoided. The cast requires mContext to be
        // an Activity.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    private void setCoupon(String coupon_price) {
        // The amount is shown with a 元 suffix, for example "5" becomes "5元", and the coupon is
        // marked selected.
        couponMoney.setText(coupon_price + "元");
        couponRadio.setSelected(true);
    }

    @BindView(R.id.car)
    SuperTextView car;
    @BindView(R.id.driver)
    SuperTextView driver;
    @BindView(R.id.payCheckLayout)
    RelativeLayout payCheckLayout;
    @BindView(R.id.couponMoney)
    TextView couponMoney;
    @BindView(R.id.couponRadio)
    TextView couponRadio;
    @BindView(R.id.insuranceLayout)
    LinearLayout insuranceLayout;
    @BindView(R.id.insuranceAgreement)
    TextView insuranceAgreement;
    @BindView(R.id.insuranceTip)
    TextView insuranceTip;
    @BindView(R.id.insuranceYes)
    TextView insuranceYes;
    @BindView(R.id.insuranceNo)
    TextView insuranceNo;
    @BindView(R.id.deductibleConditionsTip)
    TextView deductibleConditionsTip;
}
