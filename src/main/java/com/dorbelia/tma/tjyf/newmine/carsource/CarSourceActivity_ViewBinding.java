/*
 * Finds the views of a CarSourceActivity layout by id, stores them in the activity's fields, and
 * sends clicks on six of them to the activity's single onClick through debouncing listeners. The
 * constructor does all the binding at once, and unbind reverses it by nulling the activity's
 * fields and detaching the listeners. unbind can run only once per binding, because it clears
 * target and throws if target is already null.
 */
package com.dorbelia.tma.tjyf.newmine.carsource;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorbelia.tma.tjyf.R;

public class CarSourceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private CarSourceActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind can still
   * reach them to detach listeners after it has nulled the activity's fields.
   */
  private View vehicleSettingView;
  private View btnCarTypeView;
  private View btnCarStateView;
  private View settingTimeView;
  private View btnSettingCancelView;
  private View btnSettingConfirmView;

  public CarSourceActivity_ViewBinding(CarSourceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public CarSourceActivity_ViewBinding(final CarSourceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A clickable view is found once and then cast, so the same View object is both stored in the
    // activity's field and given the listener.
    view = Utils.findRequiredView(source, R.id.vehicleSetting, "field 'vehicleSetting' and method 'onClick'");
    target.vehicleSetting = Utils.castView(view, R.id.vehicleSetting, "field 'vehicleSetting'", TextView.class);
    vehicleSettingView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick. All six
    // listeners call the same target.onClick, so onClick must tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.carTypeTip = Utils.findRequiredViewAsType(source, R.id.carTypeTip, "field 'carTypeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCarType, "field 'btnCarType' and method 'onClick'");
    target.btnCarType = Utils.castView(view, R.id.btnCarType, "field 'btnCarType'", LinearLayout.class);
    btnCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.carStateTip = Utils.findRequiredViewAsType(source, R.id.carStateTip, "field 'carStateTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCarState, "field 'btnCarState' and method 'onClick'");
    target.btnCarState = Utils.castView(view, R.id.btnCarState, "field 'btnCarState'", LinearLayout.class);
    btnCarStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.settingTime, "field 'settingTime' and method 'onClick'");
    target.settingTime = Utils.castView(view, R.id.settingTime, "field 'settingTime'", TextView.class);
    settingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // settingCount is bound as a field only and gets no click listener, so unbind has no listener
    // to remove for it.
    target.settingCount = Utils.findRequiredViewAsType(source, R.id.settingCount, "field 'settingCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSettingCancel, "field 'btnSettingCancel' and method 'onClick'");
    target.btnSettingCancel = Utils.castView(view, R.id.btnSettingCancel, "field 'btnSettingCancel'", TextView.class);
    btnSettingCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSettingConfirm, "field 'btnSettingConfirm' and method 'onClick'");
    target.btnSettingConfirm = Utils.castView(view, R.id.btnSettingConfirm, "field 'btnSettingConfirm'", TextView.class);
    btnSettingConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.settingLayout, "field 'settingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarSourceActivity target = this.target;
    // A second unbind throws here instead of doing nothing. Nulling this.target before clearing
    // the fields is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.vehicleSetting = null;
    target.tabLayout = null;
    target.carTypeTip = null;
    target.btnCarType = null;
    target.carStateTip = null;
    target.btnCarState = null;
    target.viewPager = null;
    target.settingTime = null;
    target.settingCount = null;
    target.btnSettingCancel = null;
    target.btnSettingConfirm = null;
    target.settingLayout = null;

    // Setting the listeners to null stops the views from holding the anonymous listeners, which
    // capture target.
    vehicleSettingView.setOnClickListener(null);
    vehicleSettingView = null;
    btnCarTypeView.setOnClickListener(null);
    btnCarTypeView = null;
    btnCarStateView.setOnClickListener(null);
    btnCarStateView = null;
    settingTimeView.setOnClickListener(null);
    settingTimeView = null;
    btnSettingCancelView.setOnClickListener(null);
    btnSettingCancelView = null;
    btnSettingConfirmView.setOnClickListener(null);
    btnSettingConfirmView = null;
  }
}
