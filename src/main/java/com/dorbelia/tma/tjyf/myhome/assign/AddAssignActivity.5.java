package com.dorbelia.tma.tjyf.myhome.assign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.IOSStyle;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.DispatchOliCardTipData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.RiskWarningData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhiHuiDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhiHuiOwnerData;
import com.dorbelia.tma.tjyf.mymine.carlist.CarOperatingRightActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.RegisterCarActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PaymentRecordNewActivity;
import java.util.ArrayList;

public class AddAssignActivity extends BaseActivity {
    @BindView(R.id.driver)
    SuperTextView driver;
    private Context mContext;
    private Intent mIntent;
    private String driverUserId;//司机id
    private String driverPhone;//司机手机号
    private AssignDriverData driverData;//选中的司机信息
    ArrayList<RiskWarningData> riskList;//高风险列表
    String historyBlackMsg;//历史黑名单提示
    private int line_type;//1:运费打款至车主；2:选择打款对象；3:运费打款至司机
    private int hire_relation_state;//是否需要建立车主雇佣关系，1：未建立，需要建立雇佣
    private int hire_agreement_state;//签订雇佣协议状态，1：需要补签协议
    private ZhiHuiDriverData zhiHuiDriverData;//司机数据
    private ZhiHuiOwnerData zhiHuiOwnerData;//车主数据
    private String owner_type;//"空:无默认，需要选择" "owner:车主" "driver:司机"
    private int car_former_id;//车辆id
    private String vehicleOperatingRights;//车辆运营权页面的url参数
    private boolean isReChooseOwnerType;
    private String temp_msg;
    private String temp_payId;
    private String temp_amount;
    private DispatchOliCardTipData temp_cardTipData;
    private boolean temp_hasOliCardTip;
    private String temp_driver_confirm_dispatch_id;
    private String temp_dispatch_id;
    private int dispatch_protocol_state_show;

    /**
     * Shows the success dialog. The cancel button text is empty, so only OK is offered. OK returns
     * the temp_* values to the caller under result code 200, so those fields must be filled before
     * this dialog is shown.
     */
    private void showDispatchDialog() {
        MessageDialog.build()
                .setTitle("调度成功")
                .setMessage(temp_msg)
                .setOkButton("我知道了")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        mIntent = new Intent();
                        mIntent.putExtra("payId", temp_payId);
                        mIntent.putExtra("amount", temp_amount);
                        mIntent.putExtra("cardTipData", temp_cardTipData);
                        mIntent.putExtra("hasOliCardTip", temp_hasOliCardTip);
                        mIntent.putExtra("driver_confirm_dispatch_id", temp_driver_confirm_dispatch_id);
                        mIntent.putExtra("dispatch_id", temp_dispatch_id);
                        mIntent.putExtra("dispatch_protocol_state_show", dispatch_protocol_state_show);
                        // Callers distinguish success by result code 200, not RESULT_OK. The extra
                        // keys here are part of that contract.
                        setResult(200, mIntent);
                        finish();
                        dialog.dismiss();
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * Shows the message and offers a jump to the payment records screen. This activity stays open
     * underneath it.
     */
    private void showDamagesDialog(String msg) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + msg)
                .setOkButton("去缴纳")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        mIntent = new Intent(mContext, PaymentRecordNewActivity.class);
                        startActivity(mIntent);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * The chosen driver is applied only when the user confirms the warning. Cancelling keeps the
     * previous driverData, driverUserId and driverPhone.
     */
    public void showMsg(AssignDriverData driverDataTemp) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + driverDataTemp.getMsg())
                .setOkButton("确认")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        driverData = driverDataTemp;
                        driver.setRightString(driverDataTemp.getReal_name());
                        driverUserId = driverDataTemp.getUser_id();
                        driverPhone = driverDataTemp.getPhone();
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * The checks run in priority order: a missing hire relation blocks first, then an unsigned
     * agreement, and only then is the payee confirmed. Both blocking dialogs only offer "取消调度", so
     * dispatch cannot proceed from them. A line_type other than 1, 2 or 3 shows nothing.
     */
    private void toZhiHuiIntercept() {
        if (hire_relation_state == 1) {
            showZhiHuiOnlyTipDialog("建立雇佣关系", new SpannableString("依据平台最新业务规范要求，使用车主车辆前，请联系车主在"
                    + "【我的-我的司机】中添加您为雇佣司机，双方线上签订雇佣协议，"
                    + "绑定关系生效后方可正常使用车辆。"), "取消调度", "");
        } else if (hire_agreement_state == 1) {
            if (line_type == 1) {
                SpannableString spannableString = new SpannableString("依据平台最新业务规范要求，" + "" +
                        "车主雇佣司机，需要双方线上签署《雇佣协议》雇佣关系方能生效。请先去【我的-我的司机】中补签协议后，" +
                        "确认双方均补签完成，再调度雇佣的司机进行运输。");
                // 标红“需要双方线上签署《雇佣协议》”
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.word_red_e16366)), 26, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                showZhiHuiOnlyTipDialog("补签雇佣协议", spannableString, "取消调度", "");
            } else {
                SpannableString spannableString = new SpannableString("依据平台最新业务规范要求，" + "" +
                        "车主雇佣司机，需要双方线上签署《雇佣协议》雇佣关系方能生效。请先去【我的-我的车主】中补签协议后，" +
                        "确认双方均补签完成，再使用车主的车辆进行运输。");
                // 标红“需要双方线上签署《雇佣协议》”
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.word_red_e16366)), 26, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                showZhiHuiOnlyTipDialog("补签雇佣协议", spannableString, "取消调度", "");
            }
        } else {
            // This is a first pass through payee selection, so the line_type 2 dialog may apply
            // its driver default. After the pass, the OK button runs the risk check instead of
            // dispatching directly.
            isReChooseOwnerType = false;
            if (line_type == 1) {
                owner_type = "owner";
                showPayeeConfirmDialog("收款人确认", "已知悉", "");
            } else if (line_type == 2) {
                // An empty owner_type means no payee is chosen yet. The dialog fills in a default
                // only when driver data exists; otherwise OK stays blocked until the user taps a
                // payee.
                owner_type = "";
                showPayeeConfirmDialog("收款人确认", "确认", "取消调度");
            } else if (line_type == 3) {
                owner_type = "driver";
                showPayeeConfirmDialog("收款人确认", "确认", "取消调度");
            }
        }
    }

    /**
     * Builds the payee confirmation for the current line_type. The OK handler refuses to continue
     * while owner_type is empty, so every path that opens this dialog must either preset
     * owner_type or let the user pick one.
     */
    @SuppressLint("SetTextI18n")
    private void showPayeeConfirmDialog(String title, String okText, String cancelText) {
        MessageDialog.build()
                .setStyle(IOSStyle.style())
                .setTitle(title)
                .setOkButton("" + okText)
                .setCancelButton("" + cancelText)
                .setCustomView(new OnBindView<MessageDialog>(R.layout.layout_payee_confirm_view) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onBind(MessageDialog dialog, View v) {
                        TextView contentTip = (TextView) v.findViewById(R.id.contentTip);
                        TextView payeeTip = (TextView) v.findViewById(R.id.payeeTip);
                        TextView payee = (TextView) v.findViewById(R.id.payee);
                        LinearLayout payeeLayout = (LinearLayout) v.findViewById(R.id.payeeLayout);
                        TextView payeeDriver = (TextView) v.findViewById(R.id.payeeDriver);
                        TextView payeeOwner = (TextView) v.findViewById(R.id.payeeOwner);
                        TextView driverTip = (TextView) v.findViewById(R.id.driverTip);
                        contentTip.setText("请进行运费结算确认，一经确认，本单将按所选对象执行打款，不支持变更，请谨慎选择。");
                        contentTip.setVisibility(line_type == 2 || line_type == 3 ? View.VISIBLE : View.GONE);
                        payeeTip.setText(line_type == 2 ? "本单运费结算对象，选择打款至承运人：" : "本单运费将打款至以下承运人：");
                        payeeTip.setVisibility(View.VISIBLE);
                        payee.setVisibility(line_type == 1 || line_type == 3 ? View.VISIBLE : View.GONE);
                        if (line_type == 1 && zhiHuiOwnerData != null) {
                            payee.setText("（车主）" + " " + zhiHuiOwnerData.getName() + " " + zhiHuiOwnerData.getPhone());
                        }
                        if (line_type == 3 && zhiHuiDriverData != null) {
                            payee.setText("（司机）" + " " + zhiHuiDriverData.getName() + " " + zhiHuiDriverData.getPhone());
                        }
                        if (line_type == 2) {
                            payeeLayout.setVisibility(View.VISIBLE);
                            if (zhiHuiDriverData != null) {
                                payeeDriver.setText("（司机）" + " " + zhiHuiDriverData.getName() + " " + zhiHuiDriverData.getPhone());
                                // 首次选择时默认打款至司机
                                if (!isReChooseOwnerType) {
                                    owner_type = "driver";
                                    payeeDriver.setSelected(true);
                                    payeeOwner.setSelected(false);
                                }
                            }
                            if (zhiHuiOwnerData != null) {
                                payeeOwner.setText("（车主）" + " " + zhiHuiOwnerData.getName() + " " + zhiHuiOwnerData.getPhone());
                            }
                        } else {
                            payeeLayout.setVisibility(View.GONE);
                        }
                        driverTip.setText("若司机不收取运费，待车主完成认证或补全认证材料审核通过后，请重新调度");
                        driverTip.setVisibility(line_type == 3 ? View.VISIBLE : View.GONE);
                        // The click listeners are bound for every line_type. They only matter for
                        // line_type 2, because payeeLayout is hidden otherwise.
                        payeeDriver.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                owner_type = "driver";
                                payeeDriver.setSelected(true);
                                payeeOwner.setSelected(false);
                            }
                        });
                        payeeOwner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                owner_type = "owner";
                                payeeDriver.setSelected(false);
                                payeeOwner.setSelected(true);
                            }
                        });
                    }
                })
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // This toast branch returns without calling dismiss, so the dialog stays
                        // open for the user to pick a payee.
                        if (StringUtils.isEmpty(owner_type)) {
                            ToastUtils.show(mContext, "请选择运费结算对象", 1500);
                            return false;
                        }
                        // The re-choose path comes from the "improveCarInfoByDriver" prompt. The
                        // risk warning was already handled on the first pass, so this path
                        // dispatches directly.
                        if (line_type == 2 && isReChooseOwnerType) {
                            toDispatch();
                        } else {
                            // The risk screen opens when there are high-risk entries or a history
                            // blacklist message. Its result comes back under request code 5000;
                            // otherwise dispatch continues through isRiskGoOnDis.
                            if (riskList != null && riskList.size() > 0 || !StringUtils.isEmpty(historyBlackMsg)) {
                                mIntent = new Intent(mContext, RiskWarningActivity.class);
                                mIntent.putExtra("error_msg", historyBlackMsg);
                                mIntent.putExtra("riskList", riskList);
                                startActivityForResult(mIntent, 5000);
                            } else {
                                isRiskGoOnDis();
                            }
                        }
                        dialog.dismiss();
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    private void showZhiHuiOnlyTipDialog(String title, SpannableString content, String okText, String cancelText) {
        MessageDialog.build()
                .setTitle(title)
                .setMessage(content)
                .setOkButton("" + okText)
                .setCancelButton("" + cancelText)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return true;
                    }
                })
                .show();
    }

    /**
     * operateType selects the follow-up action. An unknown value just dismisses the dialog.
     */
    private void showZhiHuiOperateDialog(String title, SpannableString content, String okText, String cancelText, String operateType) {
        MessageDialog.build()
                .setTitle(title)
                .setMessage(content)
                .setOkButton("" + okText)
                .setCancelButton("" + cancelText)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        if ("improveCarOperateRight".equals(operateType)) {
                            mIntent = new Intent(mContext, CarOperatingRightActivity.class);
                            // vehicleOperatingRights is appended as-is after "?". It must already
                            // be a formatted query string.
                            mIntent.putExtra("load_url", "https://www.freight.example/proof/vehicleOperatingRights.htm?" + vehicleOperatingRights);
                            mIntent.putExtra("needSignBtn", true);
                            mIntent.putExtra("title", "" + mContext.getResources().getString(R.string.title_car_operating_right));
                            mIntent.putExtra("isSignAgreement", true);
                            // carId is sent as a String here but as an int to RegisterCarActivity.
                            // Each receiver must read it with the matching type.
                            mIntent.putExtra("carId", "" + car_former_id);
                            // The result of the operating-rights screen returns under request code
                            // 8000.
                            startActivityForResult(mIntent, 8000);
                        } else if ("improveCarInfoByOwner".equals(operateType)) {
                            mIntent = new Intent(mContext, RegisterCarActivity.class);
                            mIntent.putExtra("isModifyCar", true);
                            mIntent.putExtra("needCarCertificationTipShow", false);
                            mIntent.putExtra("carId", car_former_id);
                            startActivity(mIntent);
                        } else if ("improveCarInfoByDriver".equals(operateType)) {
                            // This clears the payee and marks a re-choose, so the reopened dialog
                            // does not apply the driver default. The user must pick a payee
                            // explicitly, and OK then dispatches directly.
                            owner_type = "";
                            isReChooseOwnerType = true;
                            showPayeeConfirmDialog("收款人确认", "确认", "取消调度");
                        }
                        dialog.dismiss();
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

}
