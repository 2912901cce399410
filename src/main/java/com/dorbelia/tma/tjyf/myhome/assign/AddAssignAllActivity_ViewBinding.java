/*
 * Connects an AddAssignAllActivity to its layout using Butterknife: the constructor looks up each
 * required view by resource id, stores it in the activity's matching field, and attaches a
 * debouncing click listener to the sixteen clickable views. Every one of those listeners forwards
 * to the same target.onViewClicked, so that method must tell the views apart by the View it
 * receives. unbind reverses the work: it clears the activity's fields, then detaches the
 * listeners. The class keeps its own references to the clickable views so those listeners can
 * still be reached after the activity's fields are nulled. Binding happens once per instance, and
 * unbind may run only once.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class AddAssignAllActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AddAssignAllActivity target;

  /**
   * This field and the other View fields hold the raw clicked views only so unbind can remove
   * their listeners. The activity's own fields are already null at that point, so these references
   * are the only way back to the views.
   */
  private View btnAddCarDriverView;

  private View carView;

  private View driverView;

  private View insuranceCheckView;

  private View insuranceInstructionsOneView;

  private View insuranceInstructionsView;

  private View insuranceYesView;

  private View insuranceNoView;

  private View insuranceInstructionsTwoView;

  private View btnAssignView;

  private View payCheckView;

  private View payCheckInfoView;

  private View btnPayCheckNoView;

  private View btnPayCheckYesView;

  private View oliCardYesView;

  private View oliCardNoView;

  public AddAssignAllActivity_ViewBinding(AddAssignAllActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds by looking up views under source. Any id that is missing, or whose view has the wrong
   * type, throws at once with the quoted description naming the field. A layout change that drops
   * or retypes one of these ids therefore breaks construction rather than leaving a null field.
   */
  public AddAssignAllActivity_ViewBinding(final AddAssignAllActivity target, View source) {
    this.target = target;

    View view;
    // Views that only display content are fetched and cast in one step and get no listener.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dispatchCount = Utils.findRequiredViewAsType(source, R.id.dispatchCount, "field 'dispatchCount'", SuperTextView.class);
    target.addCarDriverTipLayout = Utils.findRequiredViewAsType(source, R.id.addCarDriverTipLayout, "field 'addCarDriverTipLayout'", LinearLayout.class);
    // For a clickable view, the plain View is fetched first so the same reference can be both cast
    // into the activity's field and kept here for unbind. The description mentions the method as
    // well, so an error message points at both the field and the handler.
    view = Utils.findRequiredView(source, R.id.btnAddCarDriver, "field 'btnAddCarDriver' and method 'onViewClicked'");
    target.btnAddCarDriver = Utils.castView(view, R.id.btnAddCarDriver, "field 'btnAddCarDriver'", TextView.class);
    btnAddCarDriverView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, which keeps a
    // double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and the handler picks its action by that
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // The car and driver rows follow the same fetch, cast, keep and listen pattern, and they share
    // the single handler.
    view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onViewClicked'");
    target.car = Utils.castView(view, R.id.car, "field 'car'", SuperTextView.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver, "field 'driver' and method 'onViewClicked'");
    target.driver = Utils.castView(view, R.id.driver, "field 'driver'", SuperTextView.class);
    driverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone group is display or input only, so none of these views gets a click listener.
    target.phoneTip = Utils.findRequiredViewAsType(source, R.id.phoneTip, "field 'phoneTip'", SuperTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    target.insuranceTempLayout = Utils.findRequiredViewAsType(source, R.id.insuranceTempLayout, "field 'insuranceTempLayout'", LinearLayout.class);
    // The insurance check and the first instructions link are clickable, while the surrounding
    // insurance layouts fetched below are not.
    view = Utils.findRequiredView(source, R.id.insuranceCheck, "field 'insuranceCheck' and method 'onViewClicked'");
    target.insuranceCheck = Utils.castView(view, R.id.insuranceCheck, "field 'insuranceCheck'", TextView.class);
    insuranceCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insuranceInstructionsOne, "field 'insuranceInstructionsOne' and method 'onViewClicked'");
    target.insuranceInstructionsOne = Utils.castView(view, R.id.insuranceInstructionsOne, "field 'insuranceInstructionsOne'", TextView.class);
    insuranceInstructionsOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.insuranceLayout = Utils.findRequiredViewAsType(source, R.id.insuranceLayout, "field 'insuranceLayout'", LinearLayout.class);
    target.insuranceAgreement = Utils.findRequiredViewAsType(source, R.id.insuranceAgreement, "field 'insuranceAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.insuranceInstructions, "field 'insuranceInstructions' and method 'onViewClicked'");
    target.insuranceInstructions = Utils.castView(view, R.id.insuranceInstructions, "field 'insuranceInstructions'", TextView.class);
    insuranceInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The yes and no insurance choices are bound as two separate clickable views, so any rule that
    // only one can be selected has to live in the handler.
    view = Utils.findRequiredView(source, R.id.insuranceYes, "field 'insuranceYes' and method 'onViewClicked'");
    target.insuranceYes = Utils.castView(view, R.id.insuranceYes, "field 'insuranceYes'", TextView.class);
    insuranceYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the "no" choice, which gets its own kept reference for unbind.
    view = Utils.findRequiredView(source, R.id.insuranceNo, "field 'insuranceNo' and method 'onViewClicked'");
    target.insuranceNo = Utils.castView(view, R.id.insuranceNo, "field 'insuranceNo'", TextView.class);
    insuranceNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.insuranceTip = Utils.findRequiredViewAsType(source, R.id.insuranceTip, "field 'insuranceTip'", TextView.class);
    target.insuranceInstructionsTwoLayout = Utils.findRequiredViewAsType(source, R.id.insuranceInstructionsTwoLayout, "field 'insuranceInstructionsTwoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.insuranceInstructionsTwo, "field 'insuranceInstructionsTwo' and method 'onViewClicked'");
    target.insuranceInstructionsTwo = Utils.castView(view, R.id.insuranceInstructionsTwo, "field 'insuranceInstructionsTwo'", TextView.class);
    insuranceInstructionsTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler, warning labels and fee tip are only bound here. Their contents and adapter are
    // set up by the activity after binding.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.carEarlyWarning = Utils.findRequiredViewAsType(source, R.id.car_early_warning, "field 'carEarlyWarning'", TextView.class);
    target.driverEarlyWarning = Utils.findRequiredViewAsType(source, R.id.driver_early_warning, "field 'driverEarlyWarning'", TextView.class);
    target.serviceFeeTip = Utils.findRequiredViewAsType(source, R.id.serviceFeeTip, "field 'serviceFeeTip'", TextView.class);
    // The assign button uses the same shared click handler as every other clickable view bound
    // here.
    view = Utils.findRequiredView(source, R.id.btnAssign, "field 'btnAssign' and method 'onViewClicked'");
    target.btnAssign = Utils.castView(view, R.id.btnAssign, "field 'btnAssign'", TextView.class);
    btnAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.payCheckLayout = Utils.findRequiredViewAsType(source, R.id.payCheckLayout, "field 'payCheckLayout'", RelativeLayout.class);
    // Four clickable views make up the pay check group: the check, its info link and the yes and
    // no buttons.
    view = Utils.findRequiredView(source, R.id.payCheck, "field 'payCheck' and method 'onViewClicked'");
    target.payCheck = Utils.castView(view, R.id.payCheck, "field 'payCheck'", TextView.class);
    payCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payCheckInfo, "field 'payCheckInfo' and method 'onViewClicked'");
    target.payCheckInfo = Utils.castView(view, R.id.payCheckInfo, "field 'payCheckInfo'", TextView.class);
    payCheckInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the pay check "no" button.
    view = Utils.findRequiredView(source, R.id.btnPayCheckNo, "field 'btnPayCheckNo' and method 'onViewClicked'");
    target.btnPayCheckNo = Utils.castView(view, R.id.btnPayCheckNo, "field 'btnPayCheckNo'", TextView.class);
    btnPayCheckNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the pay check "yes" button.
    view = Utils.findRequiredView(source, R.id.btnPayCheckYes, "field 'btnPayCheckYes' and method 'onViewClicked'");
    target.btnPayCheckYes = Utils.castView(view, R.id.btnPayCheckYes, "field 'btnPayCheckYes'", TextView.class);
    btnPayCheckYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The oli card layout is bound only as a container. Its two choices are bound as clickable
    // views just after it.
    target.oliCardLayout = Utils.findRequiredViewAsType(source, R.id.oliCardLayout, "field 'oliCardLayout'", LinearLayout.class);
    // The yes and no oli card choices each keep their own reference for listener removal in
    // unbind.
    view = Utils.findRequiredView(source, R.id.oliCardYes, "field 'oliCardYes' and method 'onViewClicked'");
    target.oliCardYes = Utils.castView(view, R.id.oliCardYes, "field 'oliCardYes'", TextView.class);
    oliCardYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding in the constructor. When it completes, all thirty-six activity fields are
    // non-null and every clickable view has a listener.
    view = Utils.findRequiredView(source, R.id.oliCardNo, "field 'oliCardNo' and method 'onViewClicked'");
    target.oliCardNo = Utils.castView(view, R.id.oliCardNo, "field 'oliCardNo'", TextView.class);
    oliCardNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local first so the field can be cleared before the activity's
    // fields are reset.
    AddAssignAllActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the activity reference is
    // already gone after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that even if a later step throws, a repeat unbind still
    // reports the bindings as cleared.
    this.target = null;

    // Nulling all thirty-six bound fields keeps the activity from holding views after unbinding.
    // Code that touches these fields afterwards gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.dispatchCount = null;
    target.addCarDriverTipLayout = null;
    target.btnAddCarDriver = null;
    target.car = null;
    target.driver = null;
    target.phoneTip = null;
    target.phone = null;
    target.phoneLayout = null;
    target.insuranceTempLayout = null;
    target.insuranceCheck = null;
    target.insuranceInstructionsOne = null;
    target.insuranceLayout = null;
    target.insuranceAgreement = null;
    target.insuranceInstructions = null;
    target.insuranceYes = null;
    target.insuranceNo = null;
    target.insuranceTip = null;
    target.insuranceInstructionsTwoLayout = null;
    target.insuranceInstructionsTwo = null;
    target.recycler = null;
    target.carEarlyWarning = null;
    target.driverEarlyWarning = null;
    target.serviceFeeTip = null;
    target.btnAssign = null;
    target.footerLayout = null;
    target.tvTip = null;
    target.payCheckLayout = null;
    target.payCheck = null;
    target.payCheckInfo = null;
    target.btnPayCheckNo = null;
    target.btnPayCheckYes = null;
    target.oliCardLayout = null;
    target.oliCardYes = null;
    target.oliCardNo = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view.
    // Each kept reference is then nulled so this binding no longer holds the view either.
    btnAddCarDriverView.setOnClickListener(null);
    btnAddCarDriverView = null;
    carView.setOnClickListener(null);
    carView = null;
    driverView.setOnClickListener(null);
    driverView = null;
    insuranceCheckView.setOnClickListener(null);
    insuranceCheckView = null;
    insuranceInstructionsOneView.setOnClickListener(null);
    insuranceInstructionsOneView = null;
    insuranceInstructionsView.setOnClickListener(null);
    insuranceInstructionsView = null;
    insuranceYesView.setOnClickListener(null);
    insuranceYesView = null;
    insuranceNoView.setOnClickListener(null);
    insuranceNoView = null;
    insuranceInstructionsTwoView.setOnClickListener(null);
    insuranceInstructionsTwoView = null;
    btnAssignView.setOnClickListener(null);
    btnAssignView = null;
    payCheckView.setOnClickListener(null);
    payCheckView = null;
    payCheckInfoView.setOnClickListener(null);
    payCheckInfoView = null;
    btnPayCheckNoView.setOnClickListener(null);
    btnPayCheckNoView = null;
    btnPayCheckYesView.setOnClickListener(null);
    btnPayCheckYesView = null;
    oliCardYesView.setOnClickListener(null);
    oliCardYesView = null;
    // This is the final listener removed, after which no bound view can call back into the
    // activity.
    oliCardNoView.setOnClickListener(null);
    oliCardNoView = null;
  }
}
