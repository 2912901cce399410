/*
 * Binds the views of an AdvanceFreightActivity layout to the activity's fields and sends taps on
 * eleven of them to the activity's single onClick(View); unbind later undoes all of it. The
 * constructor looks up each id under a source view, and the Utils lookup and cast calls throw when
 * an id is missing or the widget has another type, so the layout must hold every id listed here.
 * Each clickable view is also kept in a private field of this object so unbind can detach its
 * listener. unbind may run only once, and the activity's fields read null afterwards.
 */
package com.dorbelia.tma.tjyf.myhome.advancefreight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AdvanceFreightActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private AdvanceFreightActivity target;

  /**
   * This field and the ten below it each hold one clickable view, and they exist only so unbind
   * can clear that view's listener after the activity's own field is gone.
   */
  private View noviceHelpView;

  private View applyAllView;

  private View carHeadPhotoView;

  private View loadEvidencePhotoView;

  private View loadGoodsPhotoView;

  private View isCheckView;

  private View checkAgreementView;

  private View applyAdvanceView;

  private View confirmCloseView;

  private View confirmBtnView;

  private View successBtnView;

  public AdvanceFreightActivity_ViewBinding(AdvanceFreightActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceFreightActivity_ViewBinding(final AdvanceFreightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text names the field in the
    // exception raised when the id is absent or the widget class does not match.
    target.nodeOneImage = Utils.findRequiredViewAsType(source, R.id.nodeOneImage, "field 'nodeOneImage'", ImageView.class);
    target.nodeOneLine = Utils.findRequiredViewAsType(source, R.id.nodeOneLine, "field 'nodeOneLine'", ImageView.class);
    target.nodeOneTitle = Utils.findRequiredViewAsType(source, R.id.nodeOneTitle, "field 'nodeOneTitle'", TextView.class);
    target.nodeOneTime = Utils.findRequiredViewAsType(source, R.id.nodeOneTime, "field 'nodeOneTime'", TextView.class);
    target.nodeTwoImage = Utils.findRequiredViewAsType(source, R.id.nodeTwoImage, "field 'nodeTwoImage'", ImageView.class);
    target.nodeTwoLine = Utils.findRequiredViewAsType(source, R.id.nodeTwoLine, "field 'nodeTwoLine'", ImageView.class);
    target.nodeTwoTitle = Utils.findRequiredViewAsType(source, R.id.nodeTwoTitle, "field 'nodeTwoTitle'", TextView.class);
    target.nodeTwoTime = Utils.findRequiredViewAsType(source, R.id.nodeTwoTime, "field 'nodeTwoTime'", TextView.class);
    target.nodeThreeImage = Utils.findRequiredViewAsType(source, R.id.nodeThreeImage, "field 'nodeThreeImage'", ImageView.class);
    target.nodeThreeLine = Utils.findRequiredViewAsType(source, R.id.nodeThreeLine, "field 'nodeThreeLine'", ImageView.class);
    target.nodeThreeTitle = Utils.findRequiredViewAsType(source, R.id.nodeThreeTitle, "field 'nodeThreeTitle'", TextView.class);
    target.nodeThreeTime = Utils.findRequiredViewAsType(source, R.id.nodeThreeTime, "field 'nodeThreeTime'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For a view that is both a field and a click target, the lookup and the cast are split so the
    // raw view can be saved in noviceHelpView for unbind; the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.btnNoviceHelp, "field 'btnNoviceHelp' and method 'onClick'");
    target.btnNoviceHelp = Utils.castView(view, R.id.btnNoviceHelp, "field 'btnNoviceHelp'", TextView.class);
    noviceHelpView = view;
    // DebouncingOnClickListener drops any further click, on this or any other such listener, until
    // the main thread has run the re-enable task it posts, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same target.onClick(v), so the activity has to tell the
        // buttons apart by the clicked view's id.
        target.onClick(v);
      }
    });
    target.advanceMoneyTotal = Utils.findRequiredViewAsType(source, R.id.advanceMoneyTotal, "field 'advanceMoneyTotal'", TextView.class);
    // The amount field is a ClearEditText, so the layout must use that class or a subclass, or the
    // cast throws.
    target.advanceMoney = Utils.findRequiredViewAsType(source, R.id.advanceMoney, "field 'advanceMoney'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnApplyAll, "field 'btnApplyAll' and method 'onClick'");
    target.btnApplyAll = Utils.castView(view, R.id.btnApplyAll, "field 'btnApplyAll'", TextView.class);
    applyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a TagFlowLayout; the cast fails at bind time if the layout puts another widget
    // under this id.
    target.recycleMoney = Utils.findRequiredViewAsType(source, R.id.recycleMoney, "field 'recycleMoney'", TagFlowLayout.class);
    target.tipOne = Utils.findRequiredViewAsType(source, R.id.tip_one, "field 'tipOne'", TextView.class);
    target.tipTwo = Utils.findRequiredViewAsType(source, R.id.tip_two, "field 'tipTwo'", TextView.class);
    target.tipThree = Utils.findRequiredViewAsType(source, R.id.tip_three, "field 'tipThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carHeadPhoto, "field 'carHeadPhoto' and method 'onClick'");
    target.carHeadPhoto = Utils.castView(view, R.id.carHeadPhoto, "field 'carHeadPhoto'", ImageView.class);
    carHeadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadEvidencePhoto, "field 'loadEvidencePhoto' and method 'onClick'");
    target.loadEvidencePhoto = Utils.castView(view, R.id.loadEvidencePhoto, "field 'loadEvidencePhoto'", ImageView.class);
    loadEvidencePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadGoodsPhoto, "field 'loadGoodsPhoto' and method 'onClick'");
    target.loadGoodsPhoto = Utils.castView(view, R.id.loadGoodsPhoto, "field 'loadGoodsPhoto'", ImageView.class);
    loadGoodsPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.benefitName = Utils.findRequiredViewAsType(source, R.id.benefitName, "field 'benefitName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.isCheck, "field 'isCheck' and method 'onClick'");
    target.isCheck = Utils.castView(view, R.id.isCheck, "field 'isCheck'", TextView.class);
    isCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkAgreement, "field 'checkAgreement' and method 'onClick'");
    target.checkAgreement = Utils.castView(view, R.id.checkAgreement, "field 'checkAgreement'", TextView.class);
    checkAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplyAdvance, "field 'btnApplyAdvance' and method 'onClick'");
    target.btnApplyAdvance = Utils.castView(view, R.id.btnApplyAdvance, "field 'btnApplyAdvance'", TextView.class);
    applyAdvanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmClose, "field 'confirmClose' and method 'onClick'");
    target.confirmClose = Utils.castView(view, R.id.confirmClose, "field 'confirmClose'", ImageView.class);
    confirmCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmMoney = Utils.findRequiredViewAsType(source, R.id.confirmMoney, "field 'confirmMoney'", TextView.class);
    // SuperTextView comes from the com.allen.library widget set; the three tip fields here and the
    // three in the success block all need that class in the layout.
    target.confirmMoneyTip = Utils.findRequiredViewAsType(source, R.id.confirmMoneyTip, "field 'confirmMoneyTip'", SuperTextView.class);
    target.confirmBenefitTip = Utils.findRequiredViewAsType(source, R.id.confirmBenefitTip, "field 'confirmBenefitTip'", SuperTextView.class);
    target.confirmFee = Utils.findRequiredViewAsType(source, R.id.confirmFee, "field 'confirmFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both layouts bound here, this one and advanceSuccessLayout, are RelativeLayout, while
    // advanceSuccessOne is a LinearLayout; a change of container type in the XML needs the
    // matching change in these casts.
    target.advanceConfirmLayout = Utils.findRequiredViewAsType(source, R.id.advanceConfirmLayout, "field 'advanceConfirmLayout'", RelativeLayout.class);
    target.successMoneyTip = Utils.findRequiredViewAsType(source, R.id.successMoneyTip, "field 'successMoneyTip'", SuperTextView.class);
    target.successFreightAdjustTip = Utils.findRequiredViewAsType(source, R.id.successFreightAdjustTip, "field 'successFreightAdjustTip'", SuperTextView.class);
    target.successBenefitTip = Utils.findRequiredViewAsType(source, R.id.successBenefitTip, "field 'successBenefitTip'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.successBtn, "field 'successBtn' and method 'onClick'");
    target.successBtn = Utils.castView(view, R.id.successBtn, "field 'successBtn'", TextView.class);
    successBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.advanceSuccessOne = Utils.findRequiredViewAsType(source, R.id.advanceSuccessOne, "field 'advanceSuccessOne'", LinearLayout.class);
    target.advanceSuccessLayout = Utils.findRequiredViewAsType(source, R.id.advanceSuccessLayout, "field 'advanceSuccessLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdvanceFreightActivity target = this.target;
    // The first call clears target, so a second call throws here and does not touch the view
    // references again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the view tree; any code in the activity that
    // reads these fields after unbind gets null.
    target.nodeOneImage = null;
    target.nodeOneLine = null;
    target.nodeOneTitle = null;
    target.nodeOneTime = null;
    target.nodeTwoImage = null;
    target.nodeTwoLine = null;
    target.nodeTwoTitle = null;
    target.nodeTwoTime = null;
    target.nodeThreeImage = null;
    target.nodeThreeLine = null;
    target.nodeThreeTitle = null;
    target.nodeThreeTime = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnNoviceHelp = null;
    target.advanceMoneyTotal = null;
    target.advanceMoney = null;
    target.btnApplyAll = null;
    target.recycleMoney = null;
    target.tipOne = null;
    target.tipTwo = null;
    target.tipThree = null;
    target.carHeadPhoto = null;
    target.loadEvidencePhoto = null;
    target.loadGoodsPhoto = null;
    target.benefitName = null;
    target.isCheck = null;
    target.checkAgreement = null;
    target.btnApplyAdvance = null;
    target.confirmClose = null;
    target.confirmMoney = null;
    target.confirmMoneyTip = null;
    target.confirmBenefitTip = null;
    target.confirmFee = null;
    target.confirmBtn = null;
    target.advanceConfirmLayout = null;
    target.successMoneyTip = null;
    target.successFreightAdjustTip = null;
    target.successBenefitTip = null;
    target.successBtn = null;
    target.advanceSuccessOne = null;
    target.advanceSuccessLayout = null;

    // Clearing the listener removes the view's reference to the anonymous listener, which itself
    // holds the activity, so a view that outlives the activity cannot keep it in memory.
    noviceHelpView.setOnClickListener(null);
    noviceHelpView = null;
    applyAllView.setOnClickListener(null);
    applyAllView = null;
    carHeadPhotoView.setOnClickListener(null);
    carHeadPhotoView = null;
    loadEvidencePhotoView.setOnClickListener(null);
    loadEvidencePhotoView = null;
    loadGoodsPhotoView.setOnClickListener(null);
    loadGoodsPhotoView = null;
    isCheckView.setOnClickListener(null);
    isCheckView = null;
    checkAgreementView.setOnClickListener(null);
    checkAgreementView = null;
    applyAdvanceView.setOnClickListener(null);
    applyAdvanceView = null;
    confirmCloseView.setOnClickListener(null);
    confirmCloseView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    successBtnView.setOnClickListener(null);
    successBtnView = null;
  }
}
