/*
 * Connects an activity's layout to its fields and click handling, and later undoes that
 * connection. The constructor looks up each required view by resource id, casts it to the field's
 * declared widget type and assigns it onto the activity. Seventeen of those views also get a
 * debounced click listener that forwards to the activity's single onClick, and each of these views
 * is also kept in a private field of this binder. unbind() is the reverse step and works only
 * once: it nulls every activity field, then detaches the listeners through the private copies.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import android.view.View;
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

public class AddAssignContainerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and it is null from then on, so a second
   * unbind() fails fast.
   */
  private AddAssignContainerActivity target;

  /**
   * This field and the sixteen like it below hold the views that got a click listener, so unbind()
   * can still reach them after it has nulled the matching activity fields.
   */
  private View containerIfPaymentView;

  private View endTotalAddressView;

  private View endTotalAddressLayoutView;

  private View carView;

  private View driverView;

  private View latestArriveTimeView;

  private View endTotalAddressSeaView;

  private View endTotalAddressSeaLayoutView;

  private View sailingTimeView;

  private View arriveTimeView;

  private View startTotalAddressDepartView;

  private View startTotalAddressDepartLayoutView;

  private View plateDepartView;

  private View plateDepartLayoutView;

  private View serviceTimeView;

  private View btnAssignContinueView;

  private View btnAssignView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup below fails and throws.
   */
  public AddAssignContainerActivity_ViewBinding(AddAssignContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source. A missing id or a wrong widget type throws right away,
   * which leaves the activity with only the fields bound before that point.
   */
  public AddAssignContainerActivity_ViewBinding(final AddAssignContainerActivity target,
      View source) {
    this.target = target;

    // Shared scratch variable, reused for each clickable view so that one instance can be both
    // cast into the field and given the listener.
    View view;
    // A plain required lookup with a typed cast, for views that need no click handling; the quoted
    // description only feeds the error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.meterType = Utils.findRequiredViewAsType(source, R.id.meter_type, "field 'meterType'", SuperTextView.class);
    target.meterNumber = Utils.findRequiredViewAsType(source, R.id.meter_number, "field 'meterNumber'", ClearEditText.class);
    target.meterNumberLayout = Utils.findRequiredViewAsType(source, R.id.meter_number_layout, "field 'meterNumberLayout'", RelativeLayout.class);
    target.startTotalAddress = Utils.findRequiredViewAsType(source, R.id.start_total_address, "field 'startTotalAddress'", TextView.class);
    target.startTotalAddressLayout = Utils.findRequiredViewAsType(source, R.id.start_total_address_layout, "field 'startTotalAddressLayout'", RelativeLayout.class);
    // Clickable views use a two-step lookup: findRequiredView fetches the untyped View, which is
    // stored and given a listener, and castView then checks the type for the field. The
    // description names both the field and the onClick method, so a missing id points at both
    // uses.
    view = Utils.findRequiredView(source, R.id.containerIfPayment, "field 'containerIfPayment' and method 'onClick'");
    target.containerIfPayment = Utils.castView(view, R.id.containerIfPayment, "field 'containerIfPayment'", SuperTextView.class);
    containerIfPaymentView = view;
    // The debouncing listener drops a repeated click that arrives before it resets, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method, so the activity must tell them apart
        // by v's id; a newly wired view needs a matching branch there.
        target.onClick(v);
      }
    });
    // The address text and its enclosing layout are both clickable, so a tap reaches onClick with
    // whichever view received it, and each id needs handling.
    view = Utils.findRequiredView(source, R.id.end_total_address, "field 'endTotalAddress' and method 'onClick'");
    target.endTotalAddress = Utils.castView(view, R.id.end_total_address, "field 'endTotalAddress'", TextView.class);
    endTotalAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_total_address_layout, "field 'endTotalAddressLayout' and method 'onClick'");
    target.endTotalAddressLayout = Utils.castView(view, R.id.end_total_address_layout, "field 'endTotalAddressLayout'", RelativeLayout.class);
    endTotalAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onClick'");
    target.car = Utils.castView(view, R.id.car, "field 'car'", SuperTextView.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver, "field 'driver' and method 'onClick'");
    target.driver = Utils.castView(view, R.id.driver, "field 'driver'", SuperTextView.class);
    driverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone input and its layout are only looked up, not wired, so they get no private field
    // and unbind() only nulls them.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    // latestArriveTime is wired the same way as the driver and car views above it.
    view = Utils.findRequiredView(source, R.id.latest_arrive_time, "field 'latestArriveTime' and method 'onClick'");
    target.latestArriveTime = Utils.castView(view, R.id.latest_arrive_time, "field 'latestArriveTime'", SuperTextView.class);
    latestArriveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The start address here is an editable field with no listener; only the matching end address
    // and its layout below are clickable.
    target.startTotalAddressSea = Utils.findRequiredViewAsType(source, R.id.start_total_address_sea, "field 'startTotalAddressSea'", ClearEditText.class);
    target.startTotalAddressSeaLayout = Utils.findRequiredViewAsType(source, R.id.start_total_address_sea_layout, "field 'startTotalAddressSeaLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.end_total_address_sea, "field 'endTotalAddressSea' and method 'onClick'");
    target.endTotalAddressSea = Utils.castView(view, R.id.end_total_address_sea, "field 'endTotalAddressSea'", TextView.class);
    endTotalAddressSeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_total_address_sea_layout, "field 'endTotalAddressSeaLayout' and method 'onClick'");
    target.endTotalAddressSeaLayout = Utils.castView(view, R.id.end_total_address_sea_layout, "field 'endTotalAddressSeaLayout'", RelativeLayout.class);
    endTotalAddressSeaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The plate, driver and phone inputs of this group, together with their layouts, are bound
    // without listeners.
    target.plateSea = Utils.findRequiredViewAsType(source, R.id.plate_sea, "field 'plateSea'", ClearEditText.class);
    target.plateSeaLayout = Utils.findRequiredViewAsType(source, R.id.plate_sea_layout, "field 'plateSeaLayout'", RelativeLayout.class);
    target.driverSea = Utils.findRequiredViewAsType(source, R.id.driver_sea, "field 'driverSea'", ClearEditText.class);
    target.driverSeaLayout = Utils.findRequiredViewAsType(source, R.id.driver_sea_layout, "field 'driverSeaLayout'", RelativeLayout.class);
    // phoneSeaTip is bound as a SuperTextView but gets no click listener.
    target.phoneSeaTip = Utils.findRequiredViewAsType(source, R.id.phoneSeaTip, "field 'phoneSeaTip'", SuperTextView.class);
    target.phoneSea = Utils.findRequiredViewAsType(source, R.id.phone_sea, "field 'phoneSea'", ClearEditText.class);
    target.phoneSeaLayout = Utils.findRequiredViewAsType(source, R.id.phone_sea_layout, "field 'phoneSeaLayout'", RelativeLayout.class);
    // sailingTime and arriveTime below are each wired separately, and both go to the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.sailing_time, "field 'sailingTime' and method 'onClick'");
    target.sailingTime = Utils.castView(view, R.id.sailing_time, "field 'sailingTime'", SuperTextView.class);
    sailingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrive_time, "field 'arriveTime' and method 'onClick'");
    target.arriveTime = Utils.castView(view, R.id.arrive_time, "field 'arriveTime'", SuperTextView.class);
    arriveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // In this group the start address and its layout are clickable, while the end address pair
    // below is only looked up.
    view = Utils.findRequiredView(source, R.id.start_total_address_depart, "field 'startTotalAddressDepart' and method 'onClick'");
    target.startTotalAddressDepart = Utils.castView(view, R.id.start_total_address_depart, "field 'startTotalAddressDepart'", TextView.class);
    startTotalAddressDepartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_total_address_depart_layout, "field 'startTotalAddressDepartLayout' and method 'onClick'");
    target.startTotalAddressDepartLayout = Utils.castView(view, R.id.start_total_address_depart_layout, "field 'startTotalAddressDepartLayout'", RelativeLayout.class);
    startTotalAddressDepartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.endTotalAddressDepart = Utils.findRequiredViewAsType(source, R.id.end_total_address_depart, "field 'endTotalAddressDepart'", TextView.class);
    target.endTotalAddressDepartLayout = Utils.findRequiredViewAsType(source, R.id.end_total_address_depart_layout, "field 'endTotalAddressDepartLayout'", RelativeLayout.class);
    // plateDepart is an editable ClearEditText, yet unlike the other input fields it also gets a
    // click listener, as does its layout.
    view = Utils.findRequiredView(source, R.id.plate_depart, "field 'plateDepart' and method 'onClick'");
    target.plateDepart = Utils.castView(view, R.id.plate_depart, "field 'plateDepart'", ClearEditText.class);
    plateDepartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plate_depart_layout, "field 'plateDepartLayout' and method 'onClick'");
    target.plateDepartLayout = Utils.castView(view, R.id.plate_depart_layout, "field 'plateDepartLayout'", RelativeLayout.class);
    plateDepartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The driver and phone inputs of this group, with their layouts, are bound without listeners.
    target.driverDepart = Utils.findRequiredViewAsType(source, R.id.driver_depart, "field 'driverDepart'", ClearEditText.class);
    target.driverDepartLayout = Utils.findRequiredViewAsType(source, R.id.driver_depart_layout, "field 'driverDepartLayout'", RelativeLayout.class);
    target.phoneDepart = Utils.findRequiredViewAsType(source, R.id.phone_depart, "field 'phoneDepart'", ClearEditText.class);
    target.phoneDepartLayout = Utils.findRequiredViewAsType(source, R.id.phone_depart_layout, "field 'phoneDepartLayout'", RelativeLayout.class);
    // serviceTime is the last clickable field before the two buttons.
    view = Utils.findRequiredView(source, R.id.service_time, "field 'serviceTime' and method 'onClick'");
    target.serviceTime = Utils.castView(view, R.id.service_time, "field 'serviceTime'", SuperTextView.class);
    serviceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both buttons also go to the shared onClick, so the activity tells continue from assign only
    // by id.
    view = Utils.findRequiredView(source, R.id.btnAssignContinue, "field 'btnAssignContinue' and method 'onClick'");
    target.btnAssignContinue = Utils.castView(view, R.id.btnAssignContinue, "field 'btnAssignContinue'", TextView.class);
    btnAssignContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAssign, "field 'btnAssign' and method 'onClick'");
    target.btnAssign = Utils.castView(view, R.id.btnAssign, "field 'btnAssign'", TextView.class);
    btnAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // footerLayout is the last required lookup; if it throws, all fields above it are already
    // assigned on the activity.
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAssignContainerActivity target = this.target;
    // A second call finds target already null and throws here, before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any further work, so the null check above catches every later call.
    this.target = null;

    // Nulling these 42 fields drops the activity's references to its views; any later use of one
    // of them in the activity throws a NullPointerException.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.meterType = null;
    target.meterNumber = null;
    target.meterNumberLayout = null;
    target.startTotalAddress = null;
    target.startTotalAddressLayout = null;
    target.containerIfPayment = null;
    target.endTotalAddress = null;
    target.endTotalAddressLayout = null;
    target.car = null;
    target.driver = null;
    target.phone = null;
    target.phoneLayout = null;
    target.latestArriveTime = null;
    target.startTotalAddressSea = null;
    target.startTotalAddressSeaLayout = null;
    target.endTotalAddressSea = null;
    target.endTotalAddressSeaLayout = null;
    target.plateSea = null;
    target.plateSeaLayout = null;
    target.driverSea = null;
    target.driverSeaLayout = null;
    target.phoneSeaTip = null;
    target.phoneSea = null;
    target.phoneSeaLayout = null;
    target.sailingTime = null;
    target.arriveTime = null;
    target.startTotalAddressDepart = null;
    target.startTotalAddressDepartLayout = null;
    target.endTotalAddressDepart = null;
    target.endTotalAddressDepartLayout = null;
    target.plateDepart = null;
    target.plateDepartLayout = null;
    target.driverDepart = null;
    target.driverDepartLayout = null;
    target.phoneDepart = null;
    target.phoneDepartLayout = null;
    target.serviceTime = null;
    target.btnAssignContinue = null;
    target.btnAssign = null;
    target.footerLayout = null;

    // Listeners are removed through the private copies because the activity fields are null by
    // now. Each anonymous listener captured target, so removing it cuts the path from a view back
    // to the activity.
    containerIfPaymentView.setOnClickListener(null);
    containerIfPaymentView = null;
    endTotalAddressView.setOnClickListener(null);
    endTotalAddressView = null;
    endTotalAddressLayoutView.setOnClickListener(null);
    endTotalAddressLayoutView = null;
    carView.setOnClickListener(null);
    carView = null;
    driverView.setOnClickListener(null);
    driverView = null;
    latestArriveTimeView.setOnClickListener(null);
    latestArriveTimeView = null;
    endTotalAddressSeaView.setOnClickListener(null);
    endTotalAddressSeaView = null;
    endTotalAddressSeaLayoutView.setOnClickListener(null);
    endTotalAddressSeaLayoutView = null;
    sailingTimeView.setOnClickListener(null);
    sailingTimeView = null;
    arriveTimeView.setOnClickListener(null);
    arriveTimeView = null;
    startTotalAddressDepartView.setOnClickListener(null);
    startTotalAddressDepartView = null;
    startTotalAddressDepartLayoutView.setOnClickListener(null);
    startTotalAddressDepartLayoutView = null;
    plateDepartView.setOnClickListener(null);
    plateDepartView = null;
    plateDepartLayoutView.setOnClickListener(null);
    plateDepartLayoutView = null;
    serviceTimeView.setOnClickListener(null);
    serviceTimeView = null;
    btnAssignContinueView.setOnClickListener(null);
    btnAssignContinueView = null;
    // The last of the seventeen stored views; each is detached and then nulled in turn, leaving
    // the binder holding no views.
    btnAssignView.setOnClickListener(null);
    btnAssignView = null;
  }
}
