package com.dorbelia.tma.tjyf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;
import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.dorbelia.tma.tjyf.entity.CommonContractData;
import com.dorbelia.tma.tjyf.entity.CommonNotifyData;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.mydiscover.mall.MallActivity;
import com.dorbelia.tma.tjyf.mymine.contract.ContractData;
import com.dorbelia.tma.tjyf.mymine.contract.ElectronicContractActivity;
import com.dorbelia.tma.tjyf.mymine.setting.ContractAuthSignWebViewActivity;
import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingDetailListActivity;
import com.dorbelia.tma.tjyf.newmine.safetytraining.SafetyTrainingNewData;
import com.dorbelia.tma.tjyf.newmine.safetytraining.SafetyVideoPlayerActivity;
import com.dorbelia.tma.tjyf.newmine.surveyquestion.SurveyQuestionActivity;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import java.util.ArrayList;

public class MainPageActivity extends BaseFragmentActivity {
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    @BindView(R.id.guide_one_layout)
    LinearLayout guideOneLayout;
    @BindView(R.id.guide_two_layout)
    LinearLayout guideTwoLayout;

    @BindView(R.id.partyCheckOne)
    TextView partyCheckOne;
    @BindView(R.id.partyCheckTwo)
    TextView partyCheckTwo;
    @BindView(R.id.partyMemberLayout)
    RelativeLayout partyMemberLayout;

    @BindView(R.id.btnSurveyCheck)
    TextView btnSurveyCheck;
    @BindView(R.id.surveyQuestionLayout)
    RelativeLayout surveyQuestionLayout;

    @BindView(R.id.contract_title)
    TextView contractTitle;
    @BindView(R.id.contractCheck)
    TextView contractCheck;
    @BindView(R.id.contractBenefitCheck)
    TextView contractBenefitCheck;
    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;

    @BindView(R.id.safety_trainingCheck)
    ImageView safetyTrainingCheck;
    @BindView(R.id.safetyTrainingLayout)
    RelativeLayout safetyTrainingLayout;

    @BindView(R.id.signTitle)
    TextView signTitle;
    @BindView(R.id.signStyleToggle)
    ToggleButton signStyleToggle;
    @BindView(R.id.signStylePhone)
    TextView signStylePhone;
    @BindView(R.id.signStyleCode)
    EditText signStyleCode;
    @BindView(R.id.signStyleGetCode)
    TextView signStyleGetCode;
    @BindView(R.id.signStyleCutDown)
    TextView signStyleCutDown;
    @BindView(R.id.signStyleLayout)
    RelativeLayout signStyleLayout;

    @BindView(R.id.signStyleToggleLayout)
    LinearLayout signStyleToggleLayout;
    @BindView(R.id.signStyleConfirmTip)
    TextView signStyleConfirmTip;

    @BindView(R.id.agreementLayout)
    RelativeLayout agreementLayout;

    @BindView(R.id.contractOffLineLayout)
    RelativeLayout contractOffLineLayout;

    @BindView(R.id.oliChangeTipLayout)
    RelativeLayout oliChangeTipLayout;

    @BindView(R.id.couponLayout)
    RelativeLayout couponLayout;

    private Context mContext;
    private Intent mIntent;
    private int questionnaire_id;
    private String mCurrentUrl, questionnaire_id_skip;
    private ArrayList<ContractData> mContractList;

    private String contractType, contractSkipIds;
    private boolean isBottom, isSurveyFreight, isToSignature;
    private CountDownUtils mCountDownUtils;
    private int unSignAgreementNum;
    private int cancel_notice_state;
    private CommonContractData commonContractData;
    private CommonNotifyData commonNotifyData;
    private SafetyTrainingNewData currentSafetyTrainingNewData;
    private final String TAG;

    @OnClick({R.id.contractRegisterTip, R.id.contractPrivacyTip,
            R.id.contractNumberTip, R.id.agreementConfirm,
            R.id.agreementCancel, R.id.couponLayout,
            R.id.contractOffLineDown, R.id.contractOffLineClose,
            R.id.btnContractBenefit, R.id.contractBenefitCheck,
            R.id.btnContractSee, R.id.btnConfirm,
            R.id.contractCheck, R.id.contractCancel,
            R.id.btn_guide_confirm, R.id.btn_guide_next,
            R.id.safety_training_close, R.id.safety_trainingCheck,
            R.id.btn_safety_training_close, R.id.partyCheckOne,
            R.id.partyCheckTwo, R.id.btnPartyYes,
            R.id.btnPartyNo, R.id.btnSurveyCheck,
            R.id.btnSurveyConfirm, R.id.btnSurveySkip,
            R.id.btn_goToBuy, 2131299409,
            R.id.signStyleToggle, R.id.signStyleGetCode,
            R.id.signStyleCancel, R.id.signStyleConfirm, R.id.oliChangeConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The guide has two pages; "next" swaps the first page for the second.
            case R.id.btn_guide_next:
                guideOneLayout.setVisibility(View.GONE);
                guideTwoLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_guide_confirm:
                // Saving this flag means the guide shows only on first use.
                SPUtils.put(mContext, "isGuideUser", true);
                guideLayout.setVisibility(View.GONE);
                break;

            case R.id.partyCheckOne:
                if (partyCheckOne.isSelected()) {
                    partyCheckOne.setSelected(false);
                } else {
                    partyCheckOne.setSelected(true);
                }
                break;
            case R.id.partyCheckTwo:
                if (partyCheckTwo.isSelected()) {
                    partyCheckTwo.setSelected(false);
                } else {
                    partyCheckTwo.setSelected(true);
                }
                break;
            case R.id.btnPartyYes:
                // Fast repeat taps on request buttons are dropped, so one tap sends at most one
                // request.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPartyYes)) {
                    return;
                }
                // At least one identity box must be ticked; otherwise nothing is sent and the
                // dialog stays open.
                if (!partyCheckOne.isSelected() && !partyCheckTwo.isSelected()) {
                    ToastUtils.show(mContext, "请选择身份", 1000);
                    return;
                }
                String identity = "";
                // When both boxes are ticked the identity sent is "4", one box alone sends "1" or
                // "3", and the No button sends "2", so each combination maps to exactly one code.
                if (partyCheckOne.isSelected() && partyCheckTwo.isSelected()) {
                    identity = "4";
                } else if (partyCheckOne.isSelected()) {
                    identity = "1";
                } else if (partyCheckTwo.isSelected()) {
                    identity = "3";
                }
                // The dialog is hidden and the preference cleared right after the request is
                // queued, so it does not come back even if the request later fails.
                doRequest(1409, identity);
                SPUtils.put(mContext, "need_see_statistics_partymember", false);
                partyMemberLayout.setVisibility(View.GONE);
                break;
            case R.id.btnPartyNo:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPartyNo)) {
                    return;
                }
                doRequest(1409, "2");
                SPUtils.put(mContext, "need_see_statistics_partymember", false);
                partyMemberLayout.setVisibility(View.GONE);
                break;
            case R.id.btnSurveyCheck:
                btnSurveyCheck.setSelected(!btnSurveyCheck.isSelected());
                break;
            case R.id.btnSurveyConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSurveyConfirm)) {
                    return;
                }
                surveyQuestionLayout.setVisibility(View.GONE);
                mIntent = new Intent(mContext, SurveyQuestionActivity.class);
                mIntent.putExtra("isSurveyFreight", isSurveyFreight);
                mIntent.putExtra("if_id", questionnaire_id_skip);
                startActivity(mIntent);
                break;
            case R.id.btnSurveySkip:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSurveySkip)) {
                    return;
                }
                // A ticked box means the user gives up all questionnaires. Otherwise only this one
                // is skipped: its id is added to a comma-separated list, e.g. "12" then "12,15",
                // and that list is what the confirm button sends as "if_id".
                if (btnSurveyCheck.isSelected()) {//全部放弃
                    // Giving up all questionnaires does not hide the layout here.
                    doRequest(2752);
                } else {//单次跳过
                    // The comma goes in only when the list already holds ids, so the first id gets
                    // no leading separator.
                    if (!StringUtils.isEmpty(questionnaire_id_skip)) {
                        questionnaire_id_skip += ",";
                    }
                    questionnaire_id_skip += questionnaire_id;
                    doRequest(2751);
                    surveyQuestionLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_goToBuy://去购买
                mIntent = new Intent(mContext, MallActivity.class);
                startActivity(mIntent);
                break;
            case R.id.btn_safety_training_close://看看安全培训
                safetyTrainingLayout.setVisibility(View.GONE);
                // Both close paths set this flag, so the training tip is shown only once whatever
                // the user chooses.
                SPUtils.put(mContext, "isSafetyTrainingTipShow", true);
                // With no child category, the video plays directly. Otherwise the list screen
                // opens with the child category, so a training item needs either a video or child
                // entries.
                if (StringUtils.isEmpty(currentSafetyTrainingNewData.getCategorize_child())) {//无子标签
                    mIntent = new Intent(mContext, SafetyVideoPlayerActivity.class);
                    mIntent.putExtra("safetyTrainingData", currentSafetyTrainingNewData);
                    startActivity(mIntent);
                } else {//有子标签
                    mIntent = new Intent(mContext, SafetyTrainingDetailListActivity.class);
                    mIntent.putExtra("title", currentSafetyTrainingNewData.getTitle_name());
                    mIntent.putExtra("categorize", currentSafetyTrainingNewData.getCategorize_child());
                    startActivity(mIntent);
                }
                break;
            case R.id.safety_training_close:
                safetyTrainingLayout.setVisibility(View.GONE);
                SPUtils.put(mContext, "isSafetyTrainingTipShow", true);
                break;

            case R.id.contractOffLineDown:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractOffLineDown)) {
                    return;
                }
                contractOffLineLayout.setVisibility(View.GONE);
                mIntent = new Intent(mContext, ElectronicContractActivity.class);
                startActivity(mIntent);
                break;
            case R.id.contractOffLineClose:
                // Closing the offline prompt also sends a request, while "download" opens the
                // electronic contract screen instead.
                contractOffLineLayout.setVisibility(View.GONE);
                doRequest(2801);
                break;
            case R.id.contractCheck:
                contractCheck.setSelected(!contractCheck.isSelected());
                break;
            case R.id.contractBenefitCheck:
                if (contractBenefitCheck.isSelected()) {
                    contractBenefitCheck.setSelected(false);
                } else {
                    contractBenefitCheck.setSelected(true);
                }
                break;
            case R.id.safety_trainingCheck:
                if (safetyTrainingCheck.isSelected()) {
                    safetyTrainingCheck.setSelected(false);
                } else {
                    safetyTrainingCheck.setSelected(true);
                }
                break;
            case R.id.signStyleToggle:
                // The toggle is never left checked from a tap. Turning auto-sign off just clears
                // the model flag. Turning it on opens the authorization letter for result code
                // 14000, and the checked state comes from that result rather than from this tap.
                if (Model.isAutoSignContract) {
                    signStyleToggle.setChecked(false);
                    Model.isAutoSignContract = false;
                } else {
                    signStyleToggle.setChecked(false);
                    mIntent = new Intent(mContext, ContractAuthSignWebViewActivity.class);
                    // The letter URL carries the user's real name and ID card number as query
                    // parameters, so Model.mUserData must be loaded before this toggle can be
                    // tapped.
                    String mUrl = "https://www.freight-carrier.example/carrier/autoSignContractAuthorizationLetter.htm?name=" + Model.mUserData.getReal_name();
                    mUrl = mUrl + "&card=";
                    mUrl = mUrl + Model.mUserData.getCard();
                    mIntent.putExtra("load_url", "" + mUrl);
                    mIntent.putExtra("title", "授权委托书");
                    startActivityForResult(mIntent, 14000);
                }
                break;
            case R.id.signStyleGetCode:
                // A repeated fast tap is ignored so that a new code is not requested while the
                // previous request is still pending.
                if (ButtonUtils.isFastDoubleClick(R.id.signStyleGetCode)) {
                    return;
                }
                doRequest(1404);
                break;
            case R.id.signStyleCancel:
                // Stopping the countdown on cancel keeps a timer from running against a hidden
                // dialog.
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                signStyleLayout.setVisibility(View.GONE);
                break;
            case R.id.signStyleConfirm:
                if (ButtonUtils.isFastDoubleClick(R.id.signStyleConfirm)) {
                    return;
                }
                // An empty verification code is rejected before any request, and focus moves back
                // to the input.
                if (StringUtils.isEmpty(signStyleCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1000);
                    signStyleCode.requestFocus();
                    return;
                }
                // The contract type decides which signing request a confirmed code goes to. Any
                // type not listed falls through to the sign-style request, whose argument tells
                // whether the user is still choosing a style or only confirming a code.
                if ("new_common_contract".equals(contractType)) {
                    doRequest(2807);
                } else if ("common_contract".equals(contractType)) {
                    doRequest(1412);
                } else if ("transfer_contract".equals(contractType)) {
                    doRequest(1410);
                } else if ("driver_contract".equals(contractType)) {
                    doRequest(1407);
                } else {
                    String signType;
                    // If no sign style has been confirmed yet, this submission sets the style;
                    // after that it only verifies the code.
                    if (!Model.isConfirmSignStyle) {
                        signType = "signStyle";
                    } else {
                        signType = "codeSign";
                    }
                    doRequest(1406, signType);
                }
                break;
            case R.id.couponLayout:
                couponLayout.setVisibility(View.GONE);
                break;
            case R.id.oliChangeConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.oliChangeConfirm)) {
                    return;
                }
                oliChangeTipLayout.setVisibility(View.GONE);
                doRequest(1416);
                break;
            case R.id.contractRegisterTip:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractRegisterTip)) {
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight-carrier.example/register/agreement.htm");
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_register_agreement));
                startActivity(mIntent);
                break;
            case R.id.contractPrivacyTip:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractPrivacyTip)) {
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight-carrier.example/privacy/policy.htm");
                mIntent.putExtra("title", "隐私政策");
                startActivity(mIntent);
                break;
            case R.id.contractNumberTip:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractNumberTip)) {
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                String url = "https://trial-cdn.esign.cn/upload/e485972c-7780-54d5-98b5-ca9546001614!!7-8.pdf";
                // The remote PDF address is passed through the asset helper before loading, so the
                // web view receives whatever URL that helper returns.
                url = CommonUtils.getAssetPdfUrl(false, url);
                BLogUtils.e(TAG, "url=" + url);
                mIntent.putExtra("load_url", url);
                mIntent.putExtra("title", "数字证书服务协议");
                startActivity(mIntent);
                break;
            case R.id.agreementCancel:
                agreementLayout.setVisibility(View.GONE);
                break;
            case R.id.agreementConfirm:
                agreementLayout.setVisibility(View.GONE);
                break;
            case R.id.btnContractSee:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnContractSee)) {
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", mCurrentUrl);
                mIntent.putExtra("title", "" + contractTitle.getText().toString());
                startActivity(mIntent);
                break;
            case R.id.btnConfirm:
                // Confirm does nothing until the contract has been scrolled to the bottom;
                // isBottom gates every signing path below.
                if (isBottom) {
                    int sign_state = Model.mUserData.getSign_state();
                    if ("new_common_notify".equals(contractType)) {
                        // A sign_state of 0 or 3 with no signature captured in this session means
                        // a handwritten signature must be collected first, before the notice can
                        // be signed.
                        if ((sign_state == 0 || sign_state == 3) && !isToSignature) {
                            showSignDialog();
                        } else {
                            doRequest(2810); //签署通知
                        }
                    } else if ("driver_contract".equals(contractType) || "transfer_contract".equals(contractType) || "common_contract".equals(contractType)) {
                        // Any running countdown is stopped before the code dialog is reset, so an
                        // old timer cannot update the fresh dialog.
                        if (mCountDownUtils != null) {
                            mCountDownUtils.stop();
                        }
                        signTitle.setText("验证码验证");
                        signStyleToggle.setChecked(true);
                        signStylePhone.setText("" + SPUtils.get(mContext, "phone", ""));
                        signStyleGetCode.setClickable(true);
                        signStyleCode.setText("");
                        // These three contract types always use code verification: the style
                        // toggle and its tip are hidden, so the user cannot switch to auto-sign.
                        signStyleToggleLayout.setVisibility(View.GONE);
                        signStyleConfirmTip.setVisibility(View.GONE);
                        signStyleCutDown.setVisibility(View.GONE);
                        signStyleLayout.setVisibility(View.VISIBLE);
                    } else if ("new_common_contract".equals(contractType) || "new_common_contract_bulk".equals(contractType)) {
                        // A cancel_notice_state of 1 shows a tip first instead of going straight
                        // to signing.
                        if (cancel_notice_state == 1) {
                            showCommonContractTip(contractType);
                        } else {
                            toSignCommonContract(contractType);
                        }
                    } else {
                        String tip = mContext.getResources().getString(R.string.contract_esign_tip);
                        // Other contract types require the e-sign consent box to be ticked before
                        // anything else happens.
                        if (!contractCheck.isSelected()) {
                            ToastUtils.show(mContext, "" + tip, 1500);
                            return;
                        } else {
                            // Only transport contracts also need a captured signature when
                            // sign_state is 0 or 3.
                            if ("transport_contract".equals(contractType)) {
                                if ((sign_state == 0 || sign_state == 3) && !isToSignature) {
                                    showSignDialog();
                                    return;
                                }
                            }
                            // With no confirmed sign style, the dialog opens in "choose style"
                            // mode with the toggle showing the current auto-sign choice. Once a
                            // style is confirmed, auto-sign goes straight to the request and the
                            // other style asks for a code.
                            if (!Model.isConfirmSignStyle) {
                                if (mCountDownUtils != null) {
                                    mCountDownUtils.stop();
                                }
                                signTitle.setText("确认签署方式");
                                signStyleToggle.setChecked(Model.isAutoSignContract);
                                signStylePhone.setText("" + SPUtils.get(mContext, "phone", ""));
                                signStyleGetCode.setClickable(true);
                                signStyleCode.setText("");
                                signStyleCutDown.setVisibility(View.GONE);
                                signStyleLayout.setVisibility(View.VISIBLE);
                            } else {
                                if (!Model.isAutoSignContract) {
                                    if (mCountDownUtils != null) {
                                        mCountDownUtils.stop();
                                    }
                                    signTitle.setText("验证码验证");
                                    signStyleToggle.setChecked(Model.isAutoSignContract);
                                    signStylePhone.setText("" + SPUtils.get(mContext, "phone", ""));
                                    signStyleGetCode.setClickable(true);
                                    signStyleCode.setText("");
                                    signStyleCutDown.setVisibility(View.GONE);
                                    signStyleLayout.setVisibility(View.VISIBLE);
                                } else {
                                    doRequest(1518);
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.show(mContext, "请向下滑动查看合同", 2000);
                }
                break;
            case R.id.contractCancel:
                contractLayout.setVisibility(View.GONE);
                if (("new_common_contract".equals(contractType) || "new_common_contract_bulk".equals(contractType))
                        && commonContractData != null) {
                    // If the shared contract is required, cancelling leads to the offline-contract
                    // prompt while unsigned agreements remain. Otherwise it sends the cancel
                    // request.
                    if (commonContractData.getIf_required() == 1) {
                        if (unSignAgreementNum > 0) {
                            tocontractOffLineVisible();
                        } else {
                            doRequest(2801);
                        }
                    } else {
                        // An optional contract that is cancelled is added to the comma-separated
                        // skip list once, which is then sent with request 2806.
                        String new_common_contract_id = "" + commonContractData.getId();
                        // The separator goes in only when the list already has entries, mirroring
                        // the questionnaire skip list.
                        if (!StringUtils.isEmpty(contractSkipIds)) {
                            if (!contractSkipIds.contains(new_common_contract_id)) {
                                contractSkipIds += ",";
                                contractSkipIds += new_common_contract_id;
                            }
                        } else {
                            contractSkipIds += new_common_contract_id;
                        }
                        doRequest(2806);
                    }
                } else if (mContractList != null && mContractList.size() > 0 && "transport_contract".equals(contractType)) {
                    showTransDialog();
                } else {
                    // A notice is reported as skipped only when notice data is present; otherwise
                    // cancelling just hides the layout.
                    if ("new_common_notify".equals(contractType) && commonNotifyData != null) {
                        doRequest(2806);
                    }
                }
                break;
            case R.id.btnContractBenefit:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnContractBenefit)) {
                    return;
                }
                break;
        }
    }


}
