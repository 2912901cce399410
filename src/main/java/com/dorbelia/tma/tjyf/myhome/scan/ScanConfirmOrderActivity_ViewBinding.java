/*
 * Connects ScanConfirmOrderActivity to its layout. The constructor finds twenty-three views by id
 * under a root view and stores them in the activity's fields. For twelve of them it also installs
 * a debounced click listener that passes the clicked view to the activity's single onViewClicked
 * method. Each clickable view is also kept in a field of its own here, so that unbind can detach
 * exactly those listeners. unbind must follow a successful construction and may run only once; it
 * clears the activity's fields first, then the listeners.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class ScanConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; it is null afterwards, which makes a
   * second unbind throw.
   */
  private ScanConfirmOrderActivity target;

  /**
   * This field and the eleven after it hold the raw clickable views, needed only so unbind can
   * call setOnClickListener(null) on them.
   */
  private View upLoadPhotoView;

  private View tvSubmitView;

  private View insuranceCheckView;

  private View insuranceInstructionsOneView;

  private View insuranceInstructionsTwoView;

  private View insuranceInstructionsView;

  private View insuranceYesView;

  private View insuranceNoView;

  private View payCheckView;

  private View payCheckInfoView;

  private View btnPayCheckNoView;

  private View btnPayCheckYesView;

  public ScanConfirmOrderActivity_ViewBinding(ScanConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScanConfirmOrderActivity_ViewBinding(final ScanConfirmOrderActivity target, View source) {
    this.target = target;

    // Each view is found and cast in one call; a missing id or a view of another type ends
    // construction with an exception, so the layout and these types must stay in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string names both the field and the method, and it appears in the error if
    // the id is missing.
    View view = Utils.findRequiredView(source, R.id.upLoadPhoto, "field 'upLoadPhoto' and method 'onViewClicked'");
    target.upLoadPhoto = Utils.castView(view, R.id.upLoadPhoto, "field 'upLoadPhoto'", TextView.class);
    upLoadPhotoView = view;
    // Every clickable view gets its own DebouncingOnClickListener, and all of them call the same
    // onViewClicked, so the activity must tell the clicks apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHeadDetailAc = Utils.findRequiredViewAsType(source, R.id.rl_head_detailAc, "field 'rlHeadDetailAc'", RelativeLayout.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.rcChooseOrder = Utils.findRequiredViewAsType(source, R.id.rc_chooseOrder, "field 'rcChooseOrder'", RecyclerView.class);
    // The local view is reassigned for each clickable widget, so its raw reference is copied into
    // the matching field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // tvSubmit is cast to LinearLayout, not TextView, so the submit control in the layout must be
    // a LinearLayout or subclass for this cast to succeed.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", LinearLayout.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; no listener is attached to this container here.
    target.insuranceTempLayout = Utils.findRequiredViewAsType(source, R.id.insuranceTempLayout, "field 'insuranceTempLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.insuranceCheck, "field 'insuranceCheck' and method 'onViewClicked'");
    target.insuranceCheck = Utils.castView(view, R.id.insuranceCheck, "field 'insuranceCheck'", TextView.class);
    insuranceCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two numbered instruction views and the plain insuranceInstructions below each get their
    // own listener and field, even though they share one handler.
    view = Utils.findRequiredView(source, R.id.insuranceInstructionsOne, "field 'insuranceInstructionsOne' and method 'onViewClicked'");
    target.insuranceInstructionsOne = Utils.castView(view, R.id.insuranceInstructionsOne, "field 'insuranceInstructionsOne'", TextView.class);
    insuranceInstructionsOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.insuranceInstructionsTwo, "field 'insuranceInstructionsTwo' and method 'onViewClicked'");
    target.insuranceInstructionsTwo = Utils.castView(view, R.id.insuranceInstructionsTwo, "field 'insuranceInstructionsTwo'", TextView.class);
    insuranceInstructionsTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // insuranceLayout and insuranceAgreement sit between clickable views; the order of lookups
    // does not change the result, since each id is resolved on its own.
    target.insuranceLayout = Utils.findRequiredViewAsType(source, R.id.insuranceLayout, "field 'insuranceLayout'", LinearLayout.class);
    target.insuranceAgreement = Utils.findRequiredViewAsType(source, R.id.insuranceAgreement, "field 'insuranceAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.insuranceInstructions, "field 'insuranceInstructions' and method 'onViewClicked'");
    target.insuranceInstructions = Utils.castView(view, R.id.insuranceInstructions, "field 'insuranceInstructions'", TextView.class);
    insuranceInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // insuranceYes and insuranceNo are separate clickable views; each reports to onViewClicked
    // with itself as the argument.
    view = Utils.findRequiredView(source, R.id.insuranceYes, "field 'insuranceYes' and method 'onViewClicked'");
    target.insuranceYes = Utils.castView(view, R.id.insuranceYes, "field 'insuranceYes'", TextView.class);
    insuranceYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.insuranceNo, "field 'insuranceNo' and method 'onViewClicked'");
    target.insuranceNo = Utils.castView(view, R.id.insuranceNo, "field 'insuranceNo'", TextView.class);
    insuranceNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.insuranceTip = Utils.findRequiredViewAsType(source, R.id.insuranceTip, "field 'insuranceTip'", TextView.class);
    // payCheckLayout is a RelativeLayout, unlike the LinearLayout insurance containers, and the
    // declared type must match the layout's view.
    target.payCheckLayout = Utils.findRequiredViewAsType(source, R.id.payCheckLayout, "field 'payCheckLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.payCheck, "field 'payCheck' and method 'onViewClicked'");
    target.payCheck = Utils.castView(view, R.id.payCheck, "field 'payCheck'", TextView.class);
    payCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payCheckInfo, "field 'payCheckInfo' and method 'onViewClicked'");
    target.payCheckInfo = Utils.castView(view, R.id.payCheckInfo, "field 'payCheckInfo'", TextView.class);
    payCheckInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnPayCheckNo and btnPayCheckYes follow the same pattern. Adding another clickable view
    // means adding a field here, a lookup with a listener, and both clearing steps in unbind.
    view = Utils.findRequiredView(source, R.id.btnPayCheckNo, "field 'btnPayCheckNo' and method 'onViewClicked'");
    target.btnPayCheckNo = Utils.castView(view, R.id.btnPayCheckNo, "field 'btnPayCheckNo'", TextView.class);
    btnPayCheckNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayCheckYes, "field 'btnPayCheckYes' and method 'onViewClicked'");
    target.btnPayCheckYes = Utils.castView(view, R.id.btnPayCheckYes, "field 'btnPayCheckYes'", TextView.class);
    btnPayCheckYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanConfirmOrderActivity target = this.target;
    // The target is read first and then nulled, so only the first call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three activity fields are nulled, so the activity no longer holds views of its
    // old layout.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.upLoadPhoto = null;
    target.rlHeadDetailAc = null;
    target.tvPlate = null;
    target.tvDriver = null;
    target.rcChooseOrder = null;
    target.tvSubmit = null;
    target.insuranceTempLayout = null;
    target.insuranceCheck = null;
    target.insuranceInstructionsOne = null;
    target.insuranceInstructionsTwo = null;
    target.insuranceLayout = null;
    target.insuranceAgreement = null;
    target.insuranceInstructions = null;
    target.insuranceYes = null;
    target.insuranceNo = null;
    target.insuranceTip = null;
    target.payCheckLayout = null;
    target.payCheck = null;
    target.payCheckInfo = null;
    target.btnPayCheckNo = null;
    target.btnPayCheckYes = null;

    // Removing each listener takes the anonymous listener objects, which capture the activity, off
    // the views; each view field is then nulled as well.
    upLoadPhotoView.setOnClickListener(null);
    upLoadPhotoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    insuranceCheckView.setOnClickListener(null);
    insuranceCheckView = null;
    insuranceInstructionsOneView.setOnClickListener(null);
    insuranceInstructionsOneView = null;
    insuranceInstructionsTwoView.setOnClickListener(null);
    insuranceInstructionsTwoView = null;
    insuranceInstructionsView.setOnClickListener(null);
    insuranceInstructionsView = null;
    insuranceYesView.setOnClickListener(null);
    insuranceYesView = null;
    insuranceNoView.setOnClickListener(null);
    insuranceNoView = null;
    payCheckView.setOnClickListener(null);
    payCheckView = null;
    payCheckInfoView.setOnClickListener(null);
    payCheckInfoView = null;
    btnPayCheckNoView.setOnClickListener(null);
    btnPayCheckNoView = null;
    btnPayCheckYesView.setOnClickListener(null);
    btnPayCheckYesView = null;
  }
}
