/*
 * Connects an activity's layout to its fields. The constructor looks up each required view id
 * under a root view, casts it to the field's declared type and stores it on the activity. For 33
 * clickable views it also installs a debouncing click listener that passes the clicked view to the
 * activity's single onViewClicked method, and keeps each of those views in a field of this
 * binding. The activity reference held here links the two phases: the constructor sets it, and
 * unbind, which must run at most once, clears every view field on the activity, detaches all 33
 * listeners and drops the references.
 */
package com.dorbelia.tma.tjyf;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.daimajia.numberprogressbar.NumberProgressBar;

/**
 * Implements ButterKnife's Unbinder, so the owner can release everything bound here with one
 * unbind call; an instance supports exactly one bind and one unbind.
 */
public class MainPageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats a null value as the sign that bindings
   * are already cleared, so a second call throws instead of running again.
   */
  private MainPageActivity target;

  /**
   * Each view field below holds a clickable view found by id. It is kept apart from the activity's
   * own field so unbind can still reach the view to remove its listener after the activity's
   * fields have been nulled.
   */
  private View viewBtnContractSee;

  private View viewBtnConfirm;

  private View viewContractCancel;

  private View viewContractCheck;

  private View viewContractRegisterTip;

  private View viewContractNumberTip;

  private View viewContractPrivacyTip;

  private View viewContractBenefitCheck;

  private View viewBtnContractBenefit;

  private View viewSignStyleCancel;

  private View viewSignStyleGetCode;

  private View viewSignStyleToggle;

  private View viewSignStyleConfirm;

  private View viewBtnGuideNext;

  private View viewBtnGuideConfirm;

  private View viewPartyCheckOne;

  private View viewPartyCheckTwo;

  private View viewBtnPartyNo;

  private View viewBtnPartyYes;

  private View viewBtnSurveyCheck;

  private View viewBtnSurveyConfirm;

  private View viewBtnSurveySkip;

  private View viewSafetyImage;

  private View viewSafetyTrainingClose;

  private View viewBtnSafetyTrainingClose;

  private View viewSafetyTrainingCheck;

  private View viewCouponLayout;

  private View viewAgreementCancel;

  private View viewAgreementConfirm;

  private View viewContractOffLineClose;

  private View viewContractOffLineDown;

  private View viewOliChangeConfirm;

  /**
   * Only handle to the btn_goToBuy view. The activity declares no field for it, so it is looked up
   * solely to attach the click forwarder.
   */
  private View viewBtnGoToBuy;

  /**
   * Covers the common case of searching the whole activity window. Call it only after the
   * activity's content view is set: every lookup here is required, and any id not yet in the
   * window hierarchy makes the lookup throw.
   */
  public MainPageActivity_ViewBinding(MainPageActivity target) {
    // The decor view is the top of the window's hierarchy, so every view attached under it,
    // including the content layout, can be found by id from here.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source root must contain every id bound below, each with a compatible type. Lookups run in
   * listing order, and the first failure throws an IllegalStateException whose message names the
   * field from the description string. Fields assigned before that point stay set on the target,
   * and no binding object is returned, so there is no unbind to clear them.
   */
  public MainPageActivity_ViewBinding(final MainPageActivity target, View source) {
    // Stored before any lookup so unbind has its reference. The listeners below capture the final
    // parameter instead of this field, which is why unbind must detach them rather than rely on
    // clearing this field.
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast together. A missing id throws naming
    // 'progressDownload', and a view that is not a NumberProgressBar fails the cast with the same
    // field name in the message instead of a bare ClassCastException.
    target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progressDownload'", NumberProgressBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlProgressLoginac = Utils.findRequiredViewAsType(source, R.id.rl_progress_loginac, "field 'rlProgressLoginac'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    // Clickable views are found in two steps. findRequiredView runs first, with a description
    // naming both the field and the handler, so a missing id reports both; castView then fills the
    // typed field. The untyped View is kept in the binding's own field for the listener.
    viewBtnContractSee = Utils.findRequiredView(source, R.id.btnContractSee, "field 'btnContractSee' and method 'onViewClicked'");
    // The binding field and the activity field point to the same view object; only the activity's
    // copy carries the TextView type.
    target.btnContractSee = Utils.castView(viewBtnContractSee, R.id.btnContractSee, "field 'btnContractSee'", TextView.class);
    // DebouncingOnClickListener calls doClick only while a flag shared by every such listener is
    // set. The first click clears the flag and it is re-enabled from the main thread afterwards,
    // so a second tap on this or any other bound view that arrives before then is dropped and does
    // not reach the activity twice.
    viewBtnContractSee.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler receives the clicked view, not a fixed id, so the activity's onViewClicked
        // is the one place that tells these 33 sources apart, which it can do from the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // contractTip11 and contractTip12 are plain TextViews with no listener. Only views whose
    // description mentions onViewClicked get a click forwarder.
    target.contractTip11 = Utils.findRequiredViewAsType(source, R.id.contractTip11, "field 'contractTip11'", TextView.class);
    target.contractTip12 = Utils.findRequiredViewAsType(source, R.id.contractTip12, "field 'contractTip12'", TextView.class);
    viewBtnConfirm = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(viewBtnConfirm, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Containers such as footerLayout and contractLayout are bound as RelativeLayout. If the
    // layout XML changes a container to another type, the cast in this lookup fails as soon as the
    // binding runs, so the field type and the XML element must change together.
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contractLayout, "field 'contractLayout'", RelativeLayout.class);
    viewContractCancel = Utils.findRequiredView(source, R.id.contractCancel, "field 'contractCancel' and method 'onViewClicked'");
    // Images can be click sources too: contractCancel is cast to ImageView but shares the same
    // onViewClicked entry point as the TextView buttons.
    target.contractCancel = Utils.castView(viewContractCancel, R.id.contractCancel, "field 'contractCancel'", ImageView.class);
    viewContractCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id is contract_sign_tip while the field is contractSignTip. The description string names
    // the field, so an error message points at the Java field, not the XML id.
    target.contractSignTip = Utils.findRequiredViewAsType(source, R.id.contract_sign_tip, "field 'contractSignTip'", TextView.class);
    target.contractCheckLayout = Utils.findRequiredViewAsType(source, R.id.contractCheckLayout, "field 'contractCheckLayout'", LinearLayout.class);
    viewContractCheck = Utils.findRequiredView(source, R.id.contractCheck, "field 'contractCheck' and method 'onViewClicked'");
    target.contractCheck = Utils.castView(viewContractCheck, R.id.contractCheck, "field 'contractCheck'", TextView.class);
    viewContractCheck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // contractRegisterTip, contractNumberTip and contractPrivacyTip are each bound and wired
    // separately. Adding another such view needs a binding field, a lookup with castView, a
    // listener, and two matching lines in unbind.
    viewContractRegisterTip = Utils.findRequiredView(source, R.id.contractRegisterTip, "field 'contractRegisterTip' and method 'onViewClicked'");
    target.contractRegisterTip = Utils.castView(viewContractRegisterTip, R.id.contractRegisterTip, "field 'contractRegisterTip'", TextView.class);
    viewContractRegisterTip.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewContractNumberTip = Utils.findRequiredView(source, R.id.contractNumberTip, "field 'contractNumberTip' and method 'onViewClicked'");
    target.contractNumberTip = Utils.castView(viewContractNumberTip, R.id.contractNumberTip, "field 'contractNumberTip'", TextView.class);
    viewContractNumberTip.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewContractPrivacyTip = Utils.findRequiredView(source, R.id.contractPrivacyTip, "field 'contractPrivacyTip' and method 'onViewClicked'");
    target.contractPrivacyTip = Utils.castView(viewContractPrivacyTip, R.id.contractPrivacyTip, "field 'contractPrivacyTip'", TextView.class);
    viewContractPrivacyTip.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.contractFreightTip = Utils.findRequiredViewAsType(source, R.id.contract_freight_tip, "field 'contractFreightTip'", TextView.class);
    viewContractBenefitCheck = Utils.findRequiredView(source, R.id.contractBenefitCheck, "field 'contractBenefitCheck' and method 'onViewClicked'");
    target.contractBenefitCheck = Utils.castView(viewContractBenefitCheck, R.id.contractBenefitCheck, "field 'contractBenefitCheck'", TextView.class);
    viewContractBenefitCheck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewBtnContractBenefit = Utils.findRequiredView(source, R.id.btnContractBenefit, "field 'btnContractBenefit' and method 'onViewClicked'");
    target.btnContractBenefit = Utils.castView(viewBtnContractBenefit, R.id.btnContractBenefit, "field 'btnContractBenefit'", TextView.class);
    viewBtnContractBenefit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.contractTitle = Utils.findRequiredViewAsType(source, R.id.contract_title, "field 'contractTitle'", TextView.class);
    viewSignStyleCancel = Utils.findRequiredView(source, R.id.signStyleCancel, "field 'signStyleCancel' and method 'onViewClicked'");
    target.signStyleCancel = Utils.castView(viewSignStyleCancel, R.id.signStyleCancel, "field 'signStyleCancel'", ImageView.class);
    viewSignStyleCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.signTitle = Utils.findRequiredViewAsType(source, R.id.signTitle, "field 'signTitle'", TextView.class);
    target.signStylePhone = Utils.findRequiredViewAsType(source, R.id.signStylePhone, "field 'signStylePhone'", TextView.class);
    // signStyleCode is the only EditText bound here. It gets no listener, so nothing in this
    // binding reacts to its text.
    target.signStyleCode = Utils.findRequiredViewAsType(source, R.id.signStyleCode, "field 'signStyleCode'", EditText.class);
    viewSignStyleGetCode = Utils.findRequiredView(source, R.id.signStyleGetCode, "field 'signStyleGetCode' and method 'onViewClicked'");
    target.signStyleGetCode = Utils.castView(viewSignStyleGetCode, R.id.signStyleGetCode, "field 'signStyleGetCode'", TextView.class);
    viewSignStyleGetCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.signStyleCutDown = Utils.findRequiredViewAsType(source, R.id.signStyleCutDown, "field 'signStyleCutDown'", TextView.class);
    target.signStyleToggleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleToggleLayout, "field 'signStyleToggleLayout'", LinearLayout.class);
    viewSignStyleToggle = Utils.findRequiredView(source, R.id.signStyleToggle, "field 'signStyleToggle' and method 'onViewClicked'");
    // signStyleToggle is a ToggleButton. CompoundButton flips its checked state inside its own
    // click handling before calling the listener, so onViewClicked sees the state after the flip.
    target.signStyleToggle = Utils.castView(viewSignStyleToggle, R.id.signStyleToggle, "field 'signStyleToggle'", ToggleButton.class);
    viewSignStyleToggle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.signStyleConfirmTip = Utils.findRequiredViewAsType(source, R.id.signStyleConfirmTip, "field 'signStyleConfirmTip'", TextView.class);
    viewSignStyleConfirm = Utils.findRequiredView(source, R.id.signStyleConfirm, "field 'signStyleConfirm' and method 'onViewClicked'");
    target.signStyleConfirm = Utils.castView(viewSignStyleConfirm, R.id.signStyleConfirm, "field 'signStyleConfirm'", TextView.class);
    viewSignStyleConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.signStyleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleLayout, "field 'signStyleLayout'", RelativeLayout.class);
    // guide_layout, guide_one_layout and guide_two_layout map to camelCase fields. That mapping
    // exists only in these lookups, so renaming either side means editing the matching line here.
    target.guideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
    target.guideOneLayout = Utils.findRequiredViewAsType(source, R.id.guide_one_layout, "field 'guideOneLayout'", LinearLayout.class);
    viewBtnGuideNext = Utils.findRequiredView(source, R.id.btn_guide_next, "field 'btnGuideNext' and method 'onViewClicked'");
    target.btnGuideNext = Utils.castView(viewBtnGuideNext, R.id.btn_guide_next, "field 'btnGuideNext'", TextView.class);
    viewBtnGuideNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.guideTwoLayout = Utils.findRequiredViewAsType(source, R.id.guide_two_layout, "field 'guideTwoLayout'", LinearLayout.class);
    viewBtnGuideConfirm = Utils.findRequiredView(source, R.id.btn_guide_confirm, "field 'btnGuideConfirm' and method 'onViewClicked'");
    target.btnGuideConfirm = Utils.castView(viewBtnGuideConfirm, R.id.btn_guide_confirm, "field 'btnGuideConfirm'", TextView.class);
    viewBtnGuideConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.partyMemberLayout = Utils.findRequiredViewAsType(source, R.id.partyMemberLayout, "field 'partyMemberLayout'", RelativeLayout.class);
    // partyCheckOne and partyCheckTwo are TextViews with no checked state of their own here; each
    // tap only forwards the view to onViewClicked.
    viewPartyCheckOne = Utils.findRequiredView(source, R.id.partyCheckOne, "field 'partyCheckOne' and method 'onViewClicked'");
    target.partyCheckOne = Utils.castView(viewPartyCheckOne, R.id.partyCheckOne, "field 'partyCheckOne'", TextView.class);
    viewPartyCheckOne.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewPartyCheckTwo = Utils.findRequiredView(source, R.id.partyCheckTwo, "field 'partyCheckTwo' and method 'onViewClicked'");
    target.partyCheckTwo = Utils.castView(viewPartyCheckTwo, R.id.partyCheckTwo, "field 'partyCheckTwo'", TextView.class);
    viewPartyCheckTwo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewBtnPartyNo = Utils.findRequiredView(source, R.id.btnPartyNo, "field 'btnPartyNo' and method 'onViewClicked'");
    target.btnPartyNo = Utils.castView(viewBtnPartyNo, R.id.btnPartyNo, "field 'btnPartyNo'", TextView.class);
    viewBtnPartyNo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewBtnPartyYes = Utils.findRequiredView(source, R.id.btnPartyYes, "field 'btnPartyYes' and method 'onViewClicked'");
    target.btnPartyYes = Utils.castView(viewBtnPartyYes, R.id.btnPartyYes, "field 'btnPartyYes'", TextView.class);
    viewBtnPartyYes.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.surveyQuestionLayout = Utils.findRequiredViewAsType(source, R.id.surveyQuestionLayout, "field 'surveyQuestionLayout'", RelativeLayout.class);
    target.surveyName = Utils.findRequiredViewAsType(source, R.id.surveyName, "field 'surveyName'", TextView.class);
    // btnSurveyCheck, btnSurveyConfirm and btnSurveySkip share one handler and can be told apart
    // in onViewClicked only by the clicked view.
    viewBtnSurveyCheck = Utils.findRequiredView(source, R.id.btnSurveyCheck, "field 'btnSurveyCheck' and method 'onViewClicked'");
    target.btnSurveyCheck = Utils.castView(viewBtnSurveyCheck, R.id.btnSurveyCheck, "field 'btnSurveyCheck'", TextView.class);
    viewBtnSurveyCheck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewBtnSurveyConfirm = Utils.findRequiredView(source, R.id.btnSurveyConfirm, "field 'btnSurveyConfirm' and method 'onViewClicked'");
    target.btnSurveyConfirm = Utils.castView(viewBtnSurveyConfirm, R.id.btnSurveyConfirm, "field 'btnSurveyConfirm'", TextView.class);
    viewBtnSurveyConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewBtnSurveySkip = Utils.findRequiredView(source, R.id.btnSurveySkip, "field 'btnSurveySkip' and method 'onViewClicked'");
    target.btnSurveySkip = Utils.castView(viewBtnSurveySkip, R.id.btnSurveySkip, "field 'btnSurveySkip'", TextView.class);
    viewBtnSurveySkip.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // safetyImage is an ImageView click source, while its neighbours safetyImageContent,
    // safetyImageLayout and safetyImageTip are bound without listeners.
    viewSafetyImage = Utils.findRequiredView(source, R.id.safetyImage, "field 'safetyImage' and method 'onViewClicked'");
    target.safetyImage = Utils.castView(viewSafetyImage, R.id.safetyImage, "field 'safetyImage'", ImageView.class);
    viewSafetyImage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.safetyImageContent = Utils.findRequiredViewAsType(source, R.id.safetyImageContent, "field 'safetyImageContent'", TextView.class);
    target.safetyImageLayout = Utils.findRequiredViewAsType(source, R.id.safetyImageLayout, "field 'safetyImageLayout'", LinearLayout.class);
    target.safetyImageTip = Utils.findRequiredViewAsType(source, R.id.safetyImageTip, "field 'safetyImageTip'", TextView.class);
    target.safetyTrainingTop = Utils.findRequiredViewAsType(source, R.id.safetyTrainingTop, "field 'safetyTrainingTop'", RelativeLayout.class);
    // safety_training_close and btn_safety_training_close are two different views, an ImageView
    // and a TextView, bound to distinct fields. Both reach onViewClicked as separate sources.
    viewSafetyTrainingClose = Utils.findRequiredView(source, R.id.safety_training_close, "field 'safetyTrainingClose' and method 'onViewClicked'");
    target.safetyTrainingClose = Utils.castView(viewSafetyTrainingClose, R.id.safety_training_close, "field 'safetyTrainingClose'", ImageView.class);
    viewSafetyTrainingClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // safetyTrainingRecycle is bound as a bare RecyclerView. This binding sets neither an adapter
    // nor a layout manager, and a RecyclerView shows no items until both are set elsewhere.
    target.safetyTrainingRecycle = Utils.findRequiredViewAsType(source, R.id.safety_training_recycle, "field 'safetyTrainingRecycle'", RecyclerView.class);
    viewBtnSafetyTrainingClose = Utils.findRequiredView(source, R.id.btn_safety_training_close, "field 'btnSafetyTrainingClose' and method 'onViewClicked'");
    target.btnSafetyTrainingClose = Utils.castView(viewBtnSafetyTrainingClose, R.id.btn_safety_training_close, "field 'btnSafetyTrainingClose'", TextView.class);
    viewBtnSafetyTrainingClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewSafetyTrainingCheck = Utils.findRequiredView(source, R.id.safety_trainingCheck, "field 'safetyTrainingCheck' and method 'onViewClicked'");
    target.safetyTrainingCheck = Utils.castView(viewSafetyTrainingCheck, R.id.safety_trainingCheck, "field 'safetyTrainingCheck'", ImageView.class);
    viewSafetyTrainingCheck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.safetyTrainingLayout = Utils.findRequiredViewAsType(source, R.id.safetyTrainingLayout, "field 'safetyTrainingLayout'", RelativeLayout.class);
    // container and actBottom are only handed to the activity; this binding wires none of their
    // events.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.actBottom = Utils.findRequiredViewAsType(source, R.id.act_bottom, "field 'actBottom'", BottomNavigationBar.class);
    target.couponMessage = Utils.findRequiredViewAsType(source, R.id.couponMessage, "field 'couponMessage'", TextView.class);
    target.couponBottomLayout = Utils.findRequiredViewAsType(source, R.id.couponBottomLayout, "field 'couponBottomLayout'", LinearLayout.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.couponName, "field 'couponName'", TextView.class);
    target.couponTopLayout = Utils.findRequiredViewAsType(source, R.id.couponTopLayout, "field 'couponTopLayout'", RelativeLayout.class);
    // couponLayout makes a whole RelativeLayout clickable. Taps on a child that does not handle
    // clicks itself reach onViewClicked with the layout, not the child, as the clicked view.
    viewCouponLayout = Utils.findRequiredView(source, R.id.couponLayout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(viewCouponLayout, R.id.couponLayout, "field 'couponLayout'", RelativeLayout.class);
    viewCouponLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.agreementTitle = Utils.findRequiredViewAsType(source, R.id.agreement_title, "field 'agreementTitle'", TextView.class);
    viewAgreementCancel = Utils.findRequiredView(source, R.id.agreementCancel, "field 'agreementCancel' and method 'onViewClicked'");
    target.agreementCancel = Utils.castView(viewAgreementCancel, R.id.agreementCancel, "field 'agreementCancel'", ImageView.class);
    viewAgreementCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // agreementWebView and agreementScrollView use the same ProgressWebView and
    // ObservableScrollView types as progressWebView and scrollView, but each is a separate view
    // found by its own id.
    target.agreementWebView = Utils.findRequiredViewAsType(source, R.id.agreementWebView, "field 'agreementWebView'", ProgressWebView.class);
    target.agreementScrollView = Utils.findRequiredViewAsType(source, R.id.agreementScrollView, "field 'agreementScrollView'", ObservableScrollView.class);
    viewAgreementConfirm = Utils.findRequiredView(source, R.id.agreementConfirm, "field 'agreementConfirm' and method 'onViewClicked'");
    target.agreementConfirm = Utils.castView(viewAgreementConfirm, R.id.agreementConfirm, "field 'agreementConfirm'", TextView.class);
    viewAgreementConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.agreementFooterLayout = Utils.findRequiredViewAsType(source, R.id.agreementFooterLayout, "field 'agreementFooterLayout'", RelativeLayout.class);
    target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.agreementLayout, "field 'agreementLayout'", RelativeLayout.class);
    target.contractOffLineLayout = Utils.findRequiredViewAsType(source, R.id.contractOffLineLayout, "field 'contractOffLineLayout'", RelativeLayout.class);
    viewContractOffLineClose = Utils.findRequiredView(source, R.id.contractOffLineClose, "field 'contractOffLineClose' and method 'onViewClicked'");
    target.contractOffLineClose = Utils.castView(viewContractOffLineClose, R.id.contractOffLineClose, "field 'contractOffLineClose'", TextView.class);
    viewContractOffLineClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.contractOffLineTipOne = Utils.findRequiredViewAsType(source, R.id.contractOffLineTipOne, "field 'contractOffLineTipOne'", TextView.class);
    target.contractOffLineTipTwo = Utils.findRequiredViewAsType(source, R.id.contractOffLineTipTwo, "field 'contractOffLineTipTwo'", TextView.class);
    viewContractOffLineDown = Utils.findRequiredView(source, R.id.contractOffLineDown, "field 'contractOffLineDown' and method 'onViewClicked'");
    target.contractOffLineDown = Utils.castView(viewContractOffLineDown, R.id.contractOffLineDown, "field 'contractOffLineDown'", TextView.class);
    viewContractOffLineDown.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The oliChange group repeats the scroll view plus web view pairing, with oliChangeConfirm as
    // its only click source.
    target.oliChangeTipLayout = Utils.findRequiredViewAsType(source, R.id.oliChangeTipLayout, "field 'oliChangeTipLayout'", RelativeLayout.class);
    target.oliChangeScrollView = Utils.findRequiredViewAsType(source, R.id.oliChangeScrollView, "field 'oliChangeScrollView'", ObservableScrollView.class);
    target.oliChangeWebView = Utils.findRequiredViewAsType(source, R.id.oliChangeWebView, "field 'oliChangeWebView'", ProgressWebView.class);
    viewOliChangeConfirm = Utils.findRequiredView(source, R.id.oliChangeConfirm, "field 'oliChangeConfirm' and method 'onViewClicked'");
    target.oliChangeConfirm = Utils.castView(viewOliChangeConfirm, R.id.oliChangeConfirm, "field 'oliChangeConfirm'", TextView.class);
    viewOliChangeConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // btn_goToBuy is looked up without castView because there is no activity field to fill. Its
    // description names only the method, so a missing id reports the handler alone.
    viewBtnGoToBuy = Utils.findRequiredView(source, R.id.btn_goToBuy, "method 'onViewClicked'");
    viewBtnGoToBuy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor. Once it returns, the activity holds no bound views and no bound view
   * calls back into it.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can keep using the
    // activity after this.target becomes null.
    MainPageActivity target = this.target;
    // A null here means unbind already ran. Throwing stops a second unbind from calling
    // setOnClickListener on view fields that were nulled the first time, which would otherwise
    // surface as a NullPointerException far from the cause.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other step, so even if a later step throws, a repeated call hits the
    // already-cleared check instead of repeating partial work.
    this.target = null;

    // Every activity field assigned in the constructor is reset here, including the clickable
    // ones, listed in constructor order. Any field added to the constructor needs a matching line
    // here, or the activity keeps a view reference after unbind.
    target.progressDownload = null;
    target.tvTip = null;
    target.rlProgressLoginac = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.scrollView = null;
    target.progressWebView = null;
    target.btnContractSee = null;
    target.contractTip11 = null;
    target.contractTip12 = null;
    target.btnConfirm = null;
    target.footerLayout = null;
    target.contractLayout = null;
    target.contractCancel = null;
    target.contractSignTip = null;
    target.contractCheckLayout = null;
    target.contractCheck = null;
    target.contractRegisterTip = null;
    target.contractNumberTip = null;
    target.contractPrivacyTip = null;
    target.contractFreightTip = null;
    target.contractBenefitCheck = null;
    target.btnContractBenefit = null;
    target.contractTitle = null;
    target.signStyleCancel = null;
    target.signTitle = null;
    target.signStylePhone = null;
    target.signStyleCode = null;
    target.signStyleGetCode = null;
    target.signStyleCutDown = null;
    target.signStyleToggleLayout = null;
    target.signStyleToggle = null;
    target.signStyleConfirmTip = null;
    target.signStyleConfirm = null;
    target.signStyleLayout = null;
    target.guideLayout = null;
    target.guideOneLayout = null;
    target.btnGuideNext = null;
    target.guideTwoLayout = null;
    target.btnGuideConfirm = null;
    target.partyMemberLayout = null;
    target.partyCheckOne = null;
    target.partyCheckTwo = null;
    target.btnPartyNo = null;
    target.btnPartyYes = null;
    target.surveyQuestionLayout = null;
    target.surveyName = null;
    target.btnSurveyCheck = null;
    target.btnSurveyConfirm = null;
    target.btnSurveySkip = null;
    target.safetyImage = null;
    target.safetyImageContent = null;
    target.safetyImageLayout = null;
    target.safetyImageTip = null;
    target.safetyTrainingTop = null;
    target.safetyTrainingClose = null;
    target.safetyTrainingRecycle = null;
    target.btnSafetyTrainingClose = null;
    target.safetyTrainingCheck = null;
    target.safetyTrainingLayout = null;
    target.container = null;
    target.actBottom = null;
    target.couponMessage = null;
    target.couponBottomLayout = null;
    target.couponName = null;
    target.couponTopLayout = null;
    target.couponLayout = null;
    target.agreementTitle = null;
    target.agreementCancel = null;
    target.agreementWebView = null;
    target.agreementScrollView = null;
    target.agreementConfirm = null;
    target.agreementFooterLayout = null;
    target.agreementLayout = null;
    target.contractOffLineLayout = null;
    target.contractOffLineClose = null;
    target.contractOffLineTipOne = null;
    target.contractOffLineTipTwo = null;
    target.contractOffLineDown = null;
    target.oliChangeTipLayout = null;
    target.oliChangeScrollView = null;
    target.oliChangeWebView = null;
    target.oliChangeConfirm = null;

    // Listeners are removed through the binding's own fields because the activity's fields were
    // cleared above, and the removal comes before each field is nulled. Each listener held the
    // activity through the captured constructor parameter, so skipping this would leave the
    // activity reachable from any view that outlives it.
    viewBtnContractSee.setOnClickListener(null);
    viewBtnContractSee = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewContractCancel.setOnClickListener(null);
    viewContractCancel = null;
    viewContractCheck.setOnClickListener(null);
    viewContractCheck = null;
    viewContractRegisterTip.setOnClickListener(null);
    viewContractRegisterTip = null;
    viewContractNumberTip.setOnClickListener(null);
    viewContractNumberTip = null;
    viewContractPrivacyTip.setOnClickListener(null);
    viewContractPrivacyTip = null;
    viewContractBenefitCheck.setOnClickListener(null);
    viewContractBenefitCheck = null;
    viewBtnContractBenefit.setOnClickListener(null);
    viewBtnContractBenefit = null;
    viewSignStyleCancel.setOnClickListener(null);
    viewSignStyleCancel = null;
    viewSignStyleGetCode.setOnClickListener(null);
    viewSignStyleGetCode = null;
    viewSignStyleToggle.setOnClickListener(null);
    viewSignStyleToggle = null;
    viewSignStyleConfirm.setOnClickListener(null);
    viewSignStyleConfirm = null;
    viewBtnGuideNext.setOnClickListener(null);
    viewBtnGuideNext = null;
    viewBtnGuideConfirm.setOnClickListener(null);
    viewBtnGuideConfirm = null;
    viewPartyCheckOne.setOnClickListener(null);
    viewPartyCheckOne = null;
    viewPartyCheckTwo.setOnClickListener(null);
    viewPartyCheckTwo = null;
    viewBtnPartyNo.setOnClickListener(null);
    viewBtnPartyNo = null;
    viewBtnPartyYes.setOnClickListener(null);
    viewBtnPartyYes = null;
    viewBtnSurveyCheck.setOnClickListener(null);
    viewBtnSurveyCheck = null;
    viewBtnSurveyConfirm.setOnClickListener(null);
    viewBtnSurveyConfirm = null;
    viewBtnSurveySkip.setOnClickListener(null);
    viewBtnSurveySkip = null;
    viewSafetyImage.setOnClickListener(null);
    viewSafetyImage = null;
    viewSafetyTrainingClose.setOnClickListener(null);
    viewSafetyTrainingClose = null;
    viewBtnSafetyTrainingClose.setOnClickListener(null);
    viewBtnSafetyTrainingClose = null;
    viewSafetyTrainingCheck.setOnClickListener(null);
    viewSafetyTrainingCheck = null;
    viewCouponLayout.setOnClickListener(null);
    viewCouponLayout = null;
    viewAgreementCancel.setOnClickListener(null);
    viewAgreementCancel = null;
    viewAgreementConfirm.setOnClickListener(null);
    viewAgreementConfirm = null;
    viewContractOffLineClose.setOnClickListener(null);
    viewContractOffLineClose = null;
    viewContractOffLineDown.setOnClickListener(null);
    viewContractOffLineDown = null;
    viewOliChangeConfirm.setOnClickListener(null);
    viewOliChangeConfirm = null;
    // btn_goToBuy is detached like the others even though the activity never had a field for it;
    // this binding's field is its only reference.
    viewBtnGoToBuy.setOnClickListener(null);
    viewBtnGoToBuy = null;
  }
}
