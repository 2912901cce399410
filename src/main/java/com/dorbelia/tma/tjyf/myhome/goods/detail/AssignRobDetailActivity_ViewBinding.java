/*
 * Connects AssignRobDetailActivity to its inflated layout: the constructor looks up every view by
 * resource id, stores it in the activity's fields, and wires fourteen clickable views to the
 * activity's single onClick method. unbind reverses this by clearing the activity's fields and
 * detaching each click listener. The binding holds the activity in target until unbind runs, and
 * the private click-view fields exist only so unbind can still reach those views after it has
 * nulled the activity's copies. The layout must already be set on the activity before
 * construction, and unbind may run only once per instance.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Each instance binds one activity to one view tree, and that pairing cannot be reused after
 * unbind.
 */
public class AssignRobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind uses it as a one-shot guard: the first
   * call nulls it, and any later call fails.
   */
  private AssignRobDetailActivity target;

  /**
   * This field and the thirteen like it below hold the same view objects as the activity's button
   * fields. They are kept separately because unbind nulls the activity fields first and still
   * needs these references to remove the listeners.
   */
  private View numberCopyClickView;

  private View btnRobClickView;

  private View btnRobCarListClickView;

  private View imageCodeClickView;

  private View imageCodeReGetClickView;

  private View imageCodeCancelClickView;

  private View imageCodeConfirmClickView;

  private View robCarClickView;

  private View robDriverClickView;

  private View btnRobCancelClickView;

  private View btnRobConfirmClickView;

  private View callCloseClickView;

  private View btnCallConfirmClickView;

  private View btnCallCancelClickView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   * Otherwise the required lookups find nothing and throw.
   */
  public AssignRobDetailActivity_ViewBinding(AssignRobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id, or a view that is not of the requested class,
   * throws and names the field in the error text. Because of that, the layout passed as source
   * must contain all of these ids. If a lookup throws partway, the fields and listeners set before
   * it remain, and no binding object is returned that could unbind them.
   */
  public AssignRobDetailActivity_ViewBinding(AssignRobDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same object can be both cast into the activity's
    // field and given a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.addressRecycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'addressRecycle'", RecyclerView.class);
    target.numberTip = Utils.findRequiredViewAsType(source, R.id.number_tip, "field 'numberTip'", TextView.class);
    target.numberId = Utils.findRequiredViewAsType(source, R.id.numberId, "field 'numberId'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches a plain View for the listener, then
    // castView checks its type for the field. The description string mentions the onClick method
    // so a failure shows both uses.
    view = Utils.findRequiredView(source, R.id.numberCopy, "field 'numberCopy' and method 'onClick'");
    target.numberCopy = Utils.castView(view, R.id.numberCopy, "field 'numberCopy'", TextView.class);
    numberCopyClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once. The callback passes the clicked view, and onClick
    // must tell the buttons apart by that view or its id, because all fourteen share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls through the captured constructor parameter, not this.target, so the listener keeps
        // the activity reachable until unbind detaches it.
        target.onClick(clicked);
      }
    });
    target.assignmentSerialNumber = Utils.findRequiredViewAsType(source, R.id.assignment_serial_number, "field 'assignmentSerialNumber'", TextView.class);
    target.shipperNameTip = Utils.findRequiredViewAsType(source, R.id.shipper_name_tip, "field 'shipperNameTip'", TextView.class);
    target.shipperName = Utils.findRequiredViewAsType(source, R.id.shipper_name, "field 'shipperName'", TextView.class);
    target.publishNameTip = Utils.findRequiredViewAsType(source, R.id.publish_name_tip, "field 'publishNameTip'", TextView.class);
    target.publishName = Utils.findRequiredViewAsType(source, R.id.publish_name, "field 'publishName'", TextView.class);
    target.publisherTip = Utils.findRequiredViewAsType(source, R.id.publisher_tip, "field 'publisherTip'", TextView.class);
    target.publisher = Utils.findRequiredViewAsType(source, R.id.publisher, "field 'publisher'", TextView.class);
    target.transportationModeTip = Utils.findRequiredViewAsType(source, R.id.transportation_mode_tip, "field 'transportationModeTip'", TextView.class);
    target.transportationMode = Utils.findRequiredViewAsType(source, R.id.transportation_mode, "field 'transportationMode'", TextView.class);
    target.mainCompanyNameTip = Utils.findRequiredViewAsType(source, R.id.main_company_nameTip, "field 'mainCompanyNameTip'", TextView.class);
    target.mainCompanyName = Utils.findRequiredViewAsType(source, R.id.main_company_name, "field 'mainCompanyName'", TextView.class);
    target.tonnageTip = Utils.findRequiredViewAsType(source, R.id.tonnage_tip, "field 'tonnageTip'", TextView.class);
    target.tonnage = Utils.findRequiredViewAsType(source, R.id.tonnage, "field 'tonnage'", TextView.class);
    target.tonnageLayout = Utils.findRequiredViewAsType(source, R.id.tonnage_layout, "field 'tonnageLayout'", LinearLayout.class);
    target.priceTip = Utils.findRequiredViewAsType(source, R.id.price_tip, "field 'priceTip'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.amountTip = Utils.findRequiredViewAsType(source, R.id.amount_tip, "field 'amountTip'", TextView.class);
    target.allAmount = Utils.findRequiredViewAsType(source, R.id.all_amount, "field 'allAmount'", TextView.class);
    target.restAmount = Utils.findRequiredViewAsType(source, R.id.rest_amount, "field 'restAmount'", TextView.class);
    target.vehicleTypeTip = Utils.findRequiredViewAsType(source, R.id.vehicle_type_tip, "field 'vehicleTypeTip'", TextView.class);
    target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
    target.vehicleTypeLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_type_layout, "field 'vehicleTypeLayout'", LinearLayout.class);
    target.remarkTip = Utils.findRequiredViewAsType(source, R.id.remark_tip, "field 'remarkTip'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.specialRemarkTip = Utils.findRequiredViewAsType(source, R.id.special_remark_tip, "field 'specialRemarkTip'", TextView.class);
    target.specialRemark = Utils.findRequiredViewAsType(source, R.id.special_remark, "field 'specialRemark'", TextView.class);
    target.specialRemarkLayout = Utils.findRequiredViewAsType(source, R.id.special_remark_layout, "field 'specialRemarkLayout'", LinearLayout.class);
    target.addTimeTip = Utils.findRequiredViewAsType(source, R.id.add_time_tip, "field 'addTimeTip'", TextView.class);
    target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", TextView.class);
    target.remarkPicTip = Utils.findRequiredViewAsType(source, R.id.remark_pic_tip, "field 'remarkPicTip'", TextView.class);
    target.rcRemarkPic = Utils.findRequiredViewAsType(source, R.id.rc_remark_pic, "field 'rcRemarkPic'", RecyclerView.class);
    target.remarkPicLayout = Utils.findRequiredViewAsType(source, R.id.remark_pic_layout, "field 'remarkPicLayout'", LinearLayout.class);
    target.timeTip = Utils.findRequiredViewAsType(source, R.id.time_tip, "field 'timeTip'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    // Same pattern as numberCopy. The field is typed TextView, so the layout's btnRob must be a
    // TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.btnRob, "field 'btnRob' and method 'onClick'");
    target.btnRob = Utils.castView(view, R.id.btnRob, "field 'btnRob'", TextView.class);
    btnRobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Another button that routes to the same onClick, so onClick separates it from btnRob by the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.btnRobCarList, "field 'btnRobCarList' and method 'onClick'");
    target.btnRobCarList = Utils.castView(view, R.id.btnRobCarList, "field 'btnRobCarList'", TextView.class);
    btnRobCarListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", LinearLayout.class);
    // An ImageView made clickable. Its clicks reach the same onClick as the text buttons beside
    // it.
    view = Utils.findRequiredView(source, R.id.imageCode, "field 'imageCode' and method 'onClick'");
    target.imageCode = Utils.castView(view, R.id.imageCode, "field 'imageCode'", ImageView.class);
    imageCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain field with no listener, so changes to the typed text are not forwarded by this
    // binding.
    target.imageCodeInput = Utils.findRequiredViewAsType(source, R.id.imageCodeInput, "field 'imageCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageCodeReGet, "field 'imageCodeReGet' and method 'onClick'");
    target.imageCodeReGet = Utils.castView(view, R.id.imageCodeReGet, "field 'imageCodeReGet'", TextView.class);
    imageCodeReGetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageCodeCancel, "field 'imageCodeCancel' and method 'onClick'");
    target.imageCodeCancel = Utils.castView(view, R.id.imageCodeCancel, "field 'imageCodeCancel'", TextView.class);
    imageCodeCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageCodeConfirm, "field 'imageCodeConfirm' and method 'onClick'");
    target.imageCodeConfirm = Utils.castView(view, R.id.imageCodeConfirm, "field 'imageCodeConfirm'", TextView.class);
    imageCodeConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imageCodeLayout = Utils.findRequiredViewAsType(source, R.id.imageCodeLayout, "field 'imageCodeLayout'", RelativeLayout.class);
    target.robCountTip = Utils.findRequiredViewAsType(source, R.id.robCountTip, "field 'robCountTip'", TextView.class);
    target.robPriceTip = Utils.findRequiredViewAsType(source, R.id.robPriceTip, "field 'robPriceTip'", TextView.class);
    // Cast to SuperTextView from the third-party library, so the layout must use that widget here.
    // A plain TextView would fail the type check.
    view = Utils.findRequiredView(source, R.id.robCar, "field 'robCar' and method 'onClick'");
    target.robCar = Utils.castView(view, R.id.robCar, "field 'robCar'", SuperTextView.class);
    robCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same as robCar: it must be a SuperTextView in the layout, and its clicks go to the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.robDriver, "field 'robDriver' and method 'onClick'");
    target.robDriver = Utils.castView(view, R.id.robDriver, "field 'robDriver'", SuperTextView.class);
    robDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound only as a field, with no listener, even though it is a SuperTextView like robCar and
    // robDriver.
    target.robPhoneTip = Utils.findRequiredViewAsType(source, R.id.robPhoneTip, "field 'robPhoneTip'", SuperTextView.class);
    // Requires the project's ClearEditText class at this id, not a plain EditText, because the
    // cast checks the exact type given.
    target.robPhone = Utils.findRequiredViewAsType(source, R.id.robPhone, "field 'robPhone'", ClearEditText.class);
    target.robPhoneLayout = Utils.findRequiredViewAsType(source, R.id.robPhoneLayout, "field 'robPhoneLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRobCancel, "field 'btnRobCancel' and method 'onClick'");
    target.btnRobCancel = Utils.castView(view, R.id.btnRobCancel, "field 'btnRobCancel'", TextView.class);
    btnRobCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRobConfirm, "field 'btnRobConfirm' and method 'onClick'");
    target.btnRobConfirm = Utils.castView(view, R.id.btnRobConfirm, "field 'btnRobConfirm'", TextView.class);
    btnRobConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.robLayout = Utils.findRequiredViewAsType(source, R.id.robLayout, "field 'robLayout'", RelativeLayout.class);
    // The resource id call_close uses underscores, while the field is callClose, so renaming
    // either side means updating both the id and the description strings.
    view = Utils.findRequiredView(source, R.id.call_close, "field 'callClose' and method 'onClick'");
    target.callClose = Utils.castView(view, R.id.call_close, "field 'callClose'", ImageView.class);
    callCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.callNameTip = Utils.findRequiredViewAsType(source, R.id.callNameTip, "field 'callNameTip'", TextView.class);
    target.callName = Utils.findRequiredViewAsType(source, R.id.callName, "field 'callName'", TextView.class);
    target.callPhoneTip = Utils.findRequiredViewAsType(source, R.id.callPhoneTip, "field 'callPhoneTip'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCallConfirm, "field 'btnCallConfirm' and method 'onClick'");
    target.btnCallConfirm = Utils.castView(view, R.id.btnCallConfirm, "field 'btnCallConfirm'", TextView.class);
    btnCallConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCallCancel, "field 'btnCallCancel' and method 'onClick'");
    target.btnCallCancel = Utils.castView(view, R.id.btnCallCancel, "field 'btnCallCancel'", TextView.class);
    btnCallCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last required lookup. It runs only if every earlier lookup succeeded, so it is set only when
    // binding completes.
    target.showCallLayout = Utils.findRequiredViewAsType(source, R.id.showCallLayout, "field 'showCallLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the activity's fields are
    // nulled.
    AssignRobDetailActivity target = this.target;
    // A second call, or a call after a failed clear, reaches this point with target already null
    // and fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call is rejected even if a later step here
    // throws.
    this.target = null;

    // Nulling each view field releases the activity's references to the view tree, and these
    // fields match the constructor's assignments one for one. Any code that reads these fields
    // after unbind gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.headerLayout = null;
    target.state = null;
    target.addressRecycle = null;
    target.numberTip = null;
    target.numberId = null;
    target.numberCopy = null;
    target.assignmentSerialNumber = null;
    target.shipperNameTip = null;
    target.shipperName = null;
    target.publishNameTip = null;
    target.publishName = null;
    target.publisherTip = null;
    target.publisher = null;
    target.transportationModeTip = null;
    target.transportationMode = null;
    target.mainCompanyNameTip = null;
    target.mainCompanyName = null;
    target.tonnageTip = null;
    target.tonnage = null;
    target.tonnageLayout = null;
    target.priceTip = null;
    target.price = null;
    target.priceLayout = null;
    target.amountTip = null;
    target.allAmount = null;
    target.restAmount = null;
    target.vehicleTypeTip = null;
    target.vehicleType = null;
    target.vehicleTypeLayout = null;
    target.remarkTip = null;
    target.remark = null;
    target.specialRemarkTip = null;
    target.specialRemark = null;
    target.specialRemarkLayout = null;
    target.addTimeTip = null;
    target.addTime = null;
    target.remarkPicTip = null;
    target.rcRemarkPic = null;
    target.remarkPicLayout = null;
    target.timeTip = null;
    target.time = null;
    target.timeLayout = null;
    target.btnRob = null;
    target.btnRobCarList = null;
    target.footerLayout = null;
    target.imageCode = null;
    target.imageCodeInput = null;
    target.imageCodeReGet = null;
    target.imageCodeCancel = null;
    target.imageCodeConfirm = null;
    target.imageCodeLayout = null;
    target.robCountTip = null;
    target.robPriceTip = null;
    target.robCar = null;
    target.robDriver = null;
    target.robPhoneTip = null;
    target.robPhone = null;
    target.robPhoneLayout = null;
    target.btnRobCancel = null;
    target.btnRobConfirm = null;
    target.robLayout = null;
    target.callClose = null;
    target.callNameTip = null;
    target.callName = null;
    target.callPhoneTip = null;
    target.callPhone = null;
    target.btnCallConfirm = null;
    target.btnCallCancel = null;
    target.showCallLayout = null;

    // Listeners are removed through the binding's own references, because the activity's fields
    // were nulled above. Each listener holds the activity, so detaching it drops the activity
    // reference from the views. Each field is then nulled so the binding no longer keeps the view
    // alive.
    numberCopyClickView.setOnClickListener(null);
    numberCopyClickView = null;
    btnRobClickView.setOnClickListener(null);
    btnRobClickView = null;
    btnRobCarListClickView.setOnClickListener(null);
    btnRobCarListClickView = null;
    imageCodeClickView.setOnClickListener(null);
    imageCodeClickView = null;
    imageCodeReGetClickView.setOnClickListener(null);
    imageCodeReGetClickView = null;
    imageCodeCancelClickView.setOnClickListener(null);
    imageCodeCancelClickView = null;
    imageCodeConfirmClickView.setOnClickListener(null);
    imageCodeConfirmClickView = null;
    robCarClickView.setOnClickListener(null);
    robCarClickView = null;
    robDriverClickView.setOnClickListener(null);
    robDriverClickView = null;
    btnRobCancelClickView.setOnClickListener(null);
    btnRobCancelClickView = null;
    btnRobConfirmClickView.setOnClickListener(null);
    btnRobConfirmClickView = null;
    callCloseClickView.setOnClickListener(null);
    callCloseClickView = null;
    btnCallConfirmClickView.setOnClickListener(null);
    btnCallConfirmClickView = null;
    btnCallCancelClickView.setOnClickListener(null);
    btnCallCancelClickView = null;
  }
}
