/*
 * Wires the views of one ScanLoadingActivity layout to that activity's fields, and undoes the
 * wiring later, in the ButterKnife Unbinder style. The constructor looks up each view by resource
 * id under a root view. It stores each view in a field of the activity and gives fifteen clickable
 * views a debounced listener that forwards every click to target.onViewClicked. unbind() later
 * clears those activity fields and removes the listeners; it can run only once per binding.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

/**
 * One instance serves one activity for the span from binding to unbind(); it is not reused after
 * unbind() has cleared its target.
 */
public class ScanLoadingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind() sets it to null, which marks the binding as spent.
   */
  private ScanLoadingActivity target;

  /**
   * Each of the fifteen ...ViewRef fields keeps the view that got a click listener, so unbind()
   * can remove that listener without another lookup; after construction none is null, since
   * findRequiredView returns a view or throws.
   */
  private View upLoadPhotoViewRef;

  private View tvPlateViewRef;

  private View tvDriverViewRef;

  private View tvSubmitViewRef;

  private View ibRememberViewRef;

  private View insuranceCheckViewRef;

  private View insuranceInstructionsOneViewRef;

  private View insuranceInstructionsViewRef;

  private View insuranceYesViewRef;

  private View insuranceNoViewRef;

  private View deductibleConditionsTipViewRef;

  private View payCheckViewRef;

  private View payCheckInfoViewRef;

  private View btnPayCheckNoViewRef;

  private View btnPayCheckYesViewRef;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set;
   * otherwise the first required lookup fails and the constructor throws.
   */
  public ScanLoadingActivity_ViewBinding(ScanLoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every view up front; if any id is absent under source or its view has a different class,
   * Utils throws IllegalStateException and the activity is left partly bound.
   */
  public ScanLoadingActivity_ViewBinding(final ScanLoadingActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a typed field and a click listener.
    View view;
    // The quoted description only feeds the error message Utils builds when the view is missing or
    // of the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views take two steps, an untyped lookup and then castView, because the untyped
    // View is also what gets the listener and is kept for unbind().
    view = Utils.findRequiredView(source, R.id.upLoadPhoto, "field 'upLoadPhoto' and method 'onViewClicked'");
    target.upLoadPhoto = Utils.castView(view, R.id.upLoadPhoto, "field 'upLoadPhoto'", TextView.class);
    // Kept here because unbind() must detach this exact listener.
    upLoadPhotoViewRef = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the re-enable step it posts
    // has run, so a fast double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen listeners call the same method with the clicked view, so the activity must
        // tell the sources apart, presumably by the view's id; adding a clickable view here needs
        // a matching branch there.
        target.onViewClicked(v);
      }
    });
    // Views with no listener are found and cast in one call and are never stored on this binding.
    target.rlHeadDetailAc = Utils.findRequiredViewAsType(source, R.id.rl_head_detailAc, "field 'rlHeadDetailAc'", RelativeLayout.class);
    target.billType = Utils.findRequiredViewAsType(source, R.id.billType, "field 'billType'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tv_weight_tip = Utils.findRequiredViewAsType(source, R.id.tv_weight_tip, "field 'tv_weight_tip'", TextView.class);
    // The plate and driver entries follow the same pattern as upLoadPhoto: typed field on the
    // activity, kept reference, and click forwarding.
    view = Utils.findRequiredView(source, R.id.tv_plate, "field 'tvPlate' and method 'onViewClicked'");
    target.tvPlate = Utils.castView(view, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    tvPlateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onViewClicked'");
    target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    tvDriverViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ClearEditText comes from the app's common view package, so the layout's et_weight element
    // must be that class or castView fails.
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", ClearEditText.class);
    target.et_weight_layout = Utils.findRequiredViewAsType(source, R.id.et_weight_layout, "field 'et_weight_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // tvSubmit is typed LinearLayout despite its name, so the layout must declare tv_submit as a
    // LinearLayout (or subclass) for this cast to pass.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", LinearLayout.class);
    tvSubmitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartFullAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_full_address, "field 'tvStartFullAddress'", TextView.class);
    target.tvEndFullAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_full_address, "field 'tvEndFullAddress'", TextView.class);
    target.llRememberPsw = Utils.findRequiredViewAsType(source, R.id.ll_rememberPsw, "field 'llRememberPsw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_remember, "field 'ibRemember' and method 'onViewClicked'");
    // ibRemember is cast to ImageButton; llRememberPsw above is bound only as a plain layout with
    // no listener, so clicks on it reach onViewClicked only through this button.
    target.ibRemember = Utils.castView(view, R.id.ib_remember, "field 'ibRemember'", ImageButton.class);
    ibRememberViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBindTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_tip, "field 'tvBindTip'", TextView.class);
    target.ivPlate = Utils.findRequiredViewAsType(source, R.id.iv_plate, "field 'ivPlate'", ImageView.class);
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.insuranceTempLayout = Utils.findRequiredViewAsType(source, R.id.insuranceTempLayout, "field 'insuranceTempLayout'", LinearLayout.class);
    // From here on the insurance views bind; insuranceCheck, both instruction links, Yes, No and
    // deductibleConditionsTip forward clicks, while insuranceTempLayout, insuranceLayout,
    // insuranceAgreement and insuranceTip are display-only.
    view = Utils.findRequiredView(source, R.id.insuranceCheck, "field 'insuranceCheck' and method 'onViewClicked'");
    target.insuranceCheck = Utils.castView(view, R.id.insuranceCheck, "field 'insuranceCheck'", TextView.class);
    insuranceCheckViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.insuranceInstructionsOne, "field 'insuranceInstructionsOne' and method 'onViewClicked'");
    target.insuranceInstructionsOne = Utils.castView(view, R.id.insuranceInstructionsOne, "field 'insuranceInstructionsOne'", TextView.class);
    insuranceInstructionsOneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.insuranceLayout = Utils.findRequiredViewAsType(source, R.id.insuranceLayout, "field 'insuranceLayout'", LinearLayout.class);
    target.insuranceAgreement = Utils.findRequiredViewAsType(source, R.id.insuranceAgreement, "field 'insuranceAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.insuranceInstructions, "field 'insuranceInstructions' and method 'onViewClicked'");
    target.insuranceInstructions = Utils.castView(view, R.id.insuranceInstructions, "field 'insuranceInstructions'", TextView.class);
    insuranceInstructionsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.insuranceYes, "field 'insuranceYes' and method 'onViewClicked'");
    target.insuranceYes = Utils.castView(view, R.id.insuranceYes, "field 'insuranceYes'", TextView.class);
    insuranceYesViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.insuranceNo, "field 'insuranceNo' and method 'onViewClicked'");
    target.insuranceNo = Utils.castView(view, R.id.insuranceNo, "field 'insuranceNo'", TextView.class);
    insuranceNoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.insuranceTip = Utils.findRequiredViewAsType(source, R.id.insuranceTip, "field 'insuranceTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deductibleConditionsTip, "field 'deductibleConditionsTip' and method 'onViewClicked'");
    target.deductibleConditionsTip = Utils.castView(view, R.id.deductibleConditionsTip, "field 'deductibleConditionsTip'", TextView.class);
    deductibleConditionsTipViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // payCheckLayout is a RelativeLayout holding no listener, while payCheck, payCheckInfo and the
    // No/Yes buttons each forward clicks.
    target.payCheckLayout = Utils.findRequiredViewAsType(source, R.id.payCheckLayout, "field 'payCheckLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.payCheck, "field 'payCheck' and method 'onViewClicked'");
    target.payCheck = Utils.castView(view, R.id.payCheck, "field 'payCheck'", TextView.class);
    payCheckViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payCheckInfo, "field 'payCheckInfo' and method 'onViewClicked'");
    target.payCheckInfo = Utils.castView(view, R.id.payCheckInfo, "field 'payCheckInfo'", TextView.class);
    payCheckInfoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayCheckNo, "field 'btnPayCheckNo' and method 'onViewClicked'");
    target.btnPayCheckNo = Utils.castView(view, R.id.btnPayCheckNo, "field 'btnPayCheckNo'", TextView.class);
    btnPayCheckNoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayCheckYes, "field 'btnPayCheckYes' and method 'onViewClicked'");
    target.btnPayCheckYes = Utils.castView(view, R.id.btnPayCheckYes, "field 'btnPayCheckYes'", TextView.class);
    btnPayCheckYesViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the views, so after this call the activity must not touch any bound field; they all
   * read null.
   */
  @Override
  public void unbind() {
    // A local copy lets the field be cleared first while the fields are still reachable through
    // the local.
    ScanLoadingActivity target = this.target;
    // A second unbind() call lands here, since the first one has nulled target; this makes repeat
    // calls fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the nulling below, so even if a later step threw, the binding would still
    // count as spent.
    this.target = null;

    // Thirty-seven activity fields are nulled, one for each assignment in the constructor; a field
    // added to the constructor needs a matching line here.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.upLoadPhoto = null;
    target.rlHeadDetailAc = null;
    target.billType = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvGoodsType = null;
    target.tvWeight = null;
    target.tv_weight_tip = null;
    target.tvPlate = null;
    target.tvDriver = null;
    target.etWeight = null;
    target.et_weight_layout = null;
    target.tvSubmit = null;
    target.tvStartFullAddress = null;
    target.tvEndFullAddress = null;
    target.llRememberPsw = null;
    target.ibRemember = null;
    target.tvBindTip = null;
    target.ivPlate = null;
    target.ivDriver = null;
    target.insuranceTempLayout = null;
    target.insuranceCheck = null;
    target.insuranceInstructionsOne = null;
    target.insuranceLayout = null;
    target.insuranceAgreement = null;
    target.insuranceInstructions = null;
    target.insuranceYes = null;
    target.insuranceNo = null;
    target.insuranceTip = null;
    target.deductibleConditionsTip = null;
    target.payCheckLayout = null;
    target.payCheck = null;
    target.payCheckInfo = null;
    target.btnPayCheckNo = null;
    target.btnPayCheckYes = null;

    // Each listener is an inner class holding the activity, so removing it stops the view from
    // keeping the activity alive; the kept reference is then dropped as well.
    upLoadPhotoViewRef.setOnClickListener(null);
    upLoadPhotoViewRef = null;
    tvPlateViewRef.setOnClickListener(null);
    tvPlateViewRef = null;
    tvDriverViewRef.setOnClickListener(null);
    tvDriverViewRef = null;
    tvSubmitViewRef.setOnClickListener(null);
    tvSubmitViewRef = null;
    ibRememberViewRef.setOnClickListener(null);
    ibRememberViewRef = null;
    insuranceCheckViewRef.setOnClickListener(null);
    insuranceCheckViewRef = null;
    insuranceInstructionsOneViewRef.setOnClickListener(null);
    insuranceInstructionsOneViewRef = null;
    insuranceInstructionsViewRef.setOnClickListener(null);
    insuranceInstructionsViewRef = null;
    insuranceYesViewRef.setOnClickListener(null);
    insuranceYesViewRef = null;
    insuranceNoViewRef.setOnClickListener(null);
    insuranceNoViewRef = null;
    deductibleConditionsTipViewRef.setOnClickListener(null);
    deductibleConditionsTipViewRef = null;
    payCheckViewRef.setOnClickListener(null);
    payCheckViewRef = null;
    payCheckInfoViewRef.setOnClickListener(null);
    payCheckInfoViewRef = null;
    btnPayCheckNoViewRef.setOnClickListener(null);
    btnPayCheckNoViewRef = null;
    // The last of the fifteen kept views; each has its listener removed here in the same order the
    // constructor attached them.
    btnPayCheckYesViewRef.setOnClickListener(null);
    btnPayCheckYesViewRef = null;
  }
}
