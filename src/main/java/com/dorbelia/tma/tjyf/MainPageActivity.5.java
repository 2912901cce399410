package com.dorbelia.tma.tjyf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.bigkoo.alertview.AlertView;
import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.NewCardListActivity;
import com.dorbelia.tma.tjyf.myhome.order.detail.OrderDetailNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.newmine.esign.ESignH5Activity;
import com.dorbelia.tma.tjyf.newmine.safety.SafetyResponsibilityNoticeActivity;
import com.dorbelia.tma.tjyf.newmine.studycheck.StudyCheckActivity;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import java.util.Date;

public class MainPageActivity extends BaseFragmentActivity {
    private final String TAG;

    private Context mContext;
    private Intent mIntent;
    AlertView alertView = null;
    MessageDialog oAlertView;
    MessageDialog versionDialog = null;
    @BindView(R.id.partyMemberLayout)
    RelativeLayout partyMemberLayout;

    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    private boolean isShowUnAssignOrder = false;
    private boolean isShowUnAuditCarPerson = false;
    private boolean isShowWithdrawTip = false;


    private void toPersonInfo() {
        // Role ids 1, 2 and 3 open driver certification; every other value, including the -1
        // default when no role is stored, opens company certification.
        int roleId = (int) SPUtils.get(mContext, "user_role_id", -1);
        if (roleId == 1 || roleId == 2 || roleId == 3) {
            mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
            // Both branches use the same request code 223344, so the result handler cannot tell
            // which certification page returned.
            startActivityForResult(mIntent, 223344);
        } else {
            mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
            mIntent.putExtra("isLogisticsCompany", false);
            startActivityForResult(mIntent, 223344);
        }
    }

    private void showESignInfo(String url, String real_name, String cardNum, int sh_state, int state) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.activity_e_sign_info_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView title = v.findViewById(R.id.title);
                TextView tip = v.findViewById(R.id.tip);
                TextView name = v.findViewById(R.id.name);
                TextView card = v.findViewById(R.id.card);
                TextView describe = v.findViewById(R.id.describe);

                TextView btnCancel = v.findViewById(R.id.btnCancel);
                TextView btnModify = v.findViewById(R.id.btnModify);
                TextView btnConfirm = v.findViewById(R.id.btnConfirm);

                // With an audit state of 1 or 3 the identity data can no longer be edited from
                // here, so the modify button is hidden and the description below tells the user to
                // contact the platform instead.
                btnModify.setVisibility(sh_state == 1 || sh_state == 3 ? View.GONE : View.VISIBLE);
                // The confirm button, which opens the signing page, appears only when state is
                // 202; with any other state the user can only cancel or modify.
                btnConfirm.setVisibility(state == 202 ? View.VISIBLE : View.GONE);

                SpannableString info = new SpannableString("本次电子合同签署将由第三方e签宝提供签章服务，根据e签宝规则，签署人必须完成实名认证后方可签章。平台将调取您的账号信息同步至e签宝，需账号本人完成实名核验，本次核验信息如下：");
                // Characters 31 to 47 of the tip text are coloured red; the end index 48 is
                // exclusive, so editing the sentence shifts the highlighted range unless both
                // indices are updated with it.
                info.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.word_red_FD1501)), 31, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tip.setText(info);

                name.setText("签署方姓名：" + real_name);
                card.setText("身份证号：" + cardNum);

                // This text must agree with the button visibility above: it mentions the 【修改信息】
                // button only in the branch where that button is shown.
                String info1 = sh_state == 1 || sh_state == 3 ? "若身份信息有误，会导致认证失败。请联系平台更正。" : "若身份信息有误，会导致认证失败。您可点击下方【修改信息】跳转编辑资料，修改完成后重新发起签署认证。";
                String info2 = info1 + "\n平台客服热线：" + Model.serviceNumber;
                describe.setText(info2 + "");

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each button has its own id key for the double-tap guard, so a fast
                        // second tap on the same button is dropped while taps on different buttons
                        // are judged separately.
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancel))
                            return;
                        dialog.dismiss();
                    }
                });

                btnModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModify))
                            return;
                        dialog.dismiss();
                        toPersonInfo();
                    }
                });

                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm))
                            return;
                        dialog.dismiss();
                        toESign(url);
                    }
                });
            }
        }).setRootPadding(0)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setMaskColor(Color.parseColor("#80000000"))
                .setCancelable(false);
    }


    private void toSignUrl() {
        doRequest(2802);
    }


    private void toESign(String url) {
        mIntent = new Intent(mContext, ESignH5Activity.class);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_e_sign));
        // Request code 112233 tags the result coming back from the e-sign page.
        startActivityForResult(mIntent, 112233);
    }


    private void toReSign(String url) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("e签宝认证失败，是否继续验证")
                .setOkButton("确定")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        toESign(url);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        // Both buttons return without keeping the dialog, so confirm and cancel
                        // each close it; confirm also reopens the e-sign page with the same url.
                        return false;
                    }
                })
                .show();
    }


    //安全责任告知书
    private void toSignSafetyResponseNotify() {
        // Prefixing with an empty string turns a null field into the text "null" rather than
        // throwing, so it can end up in the url as that literal.
        String driver_name = "" + Model.mUserData.getReal_name();
        String driver_card = "" + Model.mUserData.getCard();
        String confirm_date = "" + TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日");
        String user_id = "" + SPUtils.get(mContext, "user_id", "");
        // The parameter values are appended without URL encoding, so names or dates holding
        // reserved characters go through unescaped.
        String load_url = "https://www.logistics-portal.example/newSafety/responsibilityNotice.htm?";
        load_url = load_url + "driver_name=" + driver_name;
        load_url = load_url + "&driver_card=" + driver_card;
        load_url = load_url + "&confirm_date=" + confirm_date;
        load_url = load_url + "&user_id=" + user_id;
        BLogUtils.e(TAG, "load_url=" + load_url);
        mIntent = new Intent(mContext, SafetyResponsibilityNoticeActivity.class);
        mIntent.putExtra("title", "安全责任告知书");
        mIntent.putExtra("load_url", load_url);
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isNeedSignConfirm", true);
        // The notice page is opened as a plain activity with no result code, so signing completion
        // is not reported back here.
        mIntent.putExtra("isMustSign", true);
        startActivity(mIntent);
    }


    //司机没有绑定银行卡
    private void showBindBankCardTip() {
        String info = "" +
                "该账号当前未绑定银行卡，后续将影响运费结算请及时绑定提现银行卡。";

        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage(info + "")
                .setOkButton("去绑卡")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, NewCardListActivity.class);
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

    private void showStudyCheckTip() {
        // The study tip is not shown on top of an open version dialog or alert view, and is
        // skipped rather than queued.
        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }
        if (alertView != null && alertView.isShowing()) {
            return;
        }

        String info = "" +
                "您暂未完成考试，限制不可以进行接单等操作";

        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage(info + "")
                .setOkButton("去考试")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, StudyCheckActivity.class);
                        mIntent.putExtra("exam_id", Model.exam_id);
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


    public void goToOrderDetail(String orderId) {
        // The Handler is created on the calling thread's looper, so this must be called from a
        // thread with a looper, normally the main thread. The page opens one second later; the
        // delayed task is never removed, so it still fires if this activity finishes in that
        // second.
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            public void run() {
                mIntent = new Intent(mContext, OrderDetailNewActivity.class);
                mIntent.putExtra("isFromMainPageLine", true);
                mIntent.putExtra("orderId", orderId);
                mContext.startActivity(mIntent);
            }
        }, 1000);
    }

    /**
     * true  拦截  前往资料认证页面  false 不拦截  加载展示数据
     */
    public boolean interceptSeeInformation() {
        if (Model.mUserData != null) {
            if (Model.mCompanyData == null && Model.mDriverData == null) {
                return false;
            } else if (Model.mCompanyData != null && Model.mUserData.getSh_state() == 4) {
                //企业审核状态
                return false;
            } else if (Model.mDriverData != null && Model.mUserData.getSh_state() == 4) {
                //司机审核状态
                return false;
            }
            // When this check is reached, at least one of company or driver data is non-null
            // because the first branch already returned, so it always passes.
            if (Model.mCompanyData != null || Model.mDriverData != null) {

                return Model.mUserData.getSh_state() == 1 || Model.mUserData.getSh_state() == 3;
            }
        }
        return false;
    }


    private void showNoticeDialog(String title, String info1, String ok, String type) {
        // While the version dialog is open the notice is dropped and none of the shown flags are
        // set, so the caller can see that it has not been displayed.
        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }
        // Each type sets its own flag once shown; an unknown or null type shows the dialog without
        // marking anything.
        if ("type_business".equals(type)) {
            isShowUnAssignOrder = true;
        }
        if ("type_audit".equals(type)) {
            isShowUnAuditCarPerson = true;
        }
        if ("type_withdraw_tip".equals(type)) {
            isShowWithdrawTip = true;
        }
        title = StringUtils.isEmpty(title) ? "温馨提示" : title;
        ok = StringUtils.isEmpty(ok) ? "确定" : ok;
        oAlertView = MessageDialog.build()
                .setTitle("" + title)
                .setMessage("" + info1)
                .setOkButton("" + ok)
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // oAlertView is the dialog that owns this listener, so dismissing it and
                        // baseDialog acts on the same dialog.
                        oAlertView.dismiss();
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        oAlertView.dismiss();
                        return false;
                    }
                })
                .show();
    }

    private void showPartyMemberDialog() {
        // The party member layout stays hidden while a version dialog is showing.
        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }
        partyMemberLayout.setVisibility(View.VISIBLE);
    }

}
