/*
 * Binds the unload-instruction screen's views to fields of an UnloadInstructionActivity and sends
 * clicks on eight of them to that activity's single onViewClicked handler. The constructor looks
 * up each id under a source view, casts it to the field's type and stores it on the target. For
 * clickable views it also keeps its own reference, so their listeners can be removed later. unbind
 * undoes this exactly once: it clears the activity's fields, detaches the listeners and drops its
 * own references, and any later call throws IllegalStateException.
 */
package com.dorbelia.tma.tjyf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release all its view
 * references through a single unbind call.
 */
public class UnloadInstructionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private UnloadInstructionActivity target;

  /**
   * Each of the eight viewX fields holds a clickable view only so that unbind can remove its click
   * listener; views with no listener are not kept in this object.
   */
  private View viewTabTransport;

  private View viewTabUnload;

  private View viewBtnClose;

  private View viewBtnShowAddress;

  private View viewDockingPhone;

  private View viewContactPhone;

  private View viewAddressClose;

  private View viewBtnConfirm;

  /**
   * Uses the activity's decor view as the search root, so every id looked up below must exist
   * somewhere in the activity's window hierarchy.
   */
  public UnloadInstructionActivity_ViewBinding(UnloadInstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnloadInstructionActivity_ViewBinding(final UnloadInstructionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string becomes
    // part of that exception's message; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tab_transport, "field 'tabTransport' and method 'onViewClicked'");
    target.tabTransport = Utils.castView(view, R.id.tab_transport, "field 'tabTransport'", TextView.class);
    viewTabTransport = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick. Every listener
    // here forwards the same way, so onViewClicked has to tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_unload, "field 'tabUnload' and method 'onViewClicked'");
    target.tabUnload = Utils.castView(view, R.id.tab_unload, "field 'tabUnload'", TextView.class);
    viewTabUnload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // need no listener, so no reference to them is stored here.
    target.requireInfo = Utils.findRequiredViewAsType(source, R.id.require_info, "field 'requireInfo'", TextView.class);
    target.requireRecycle = Utils.findRequiredViewAsType(source, R.id.require_recycle, "field 'requireRecycle'", RecyclerView.class);
    target.requiredLayout = Utils.findRequiredViewAsType(source, R.id.required_layout, "field 'requiredLayout'", LinearLayout.class);
    target.destinationAddressTip = Utils.findRequiredViewAsType(source, R.id.destination_address_tip, "field 'destinationAddressTip'", TextView.class);
    target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destination_address, "field 'destinationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_show_address, "field 'btnShowAddress' and method 'onViewClicked'");
    // This field and addressClose are cast to ImageView, not TextView, so the layout must declare
    // matching types for these ids or the cast throws.
    target.btnShowAddress = Utils.castView(view, R.id.btn_show_address, "field 'btnShowAddress'", ImageView.class);
    viewBtnShowAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.unloadOneLayout = Utils.findRequiredViewAsType(source, R.id.unload_one_layout, "field 'unloadOneLayout'", LinearLayout.class);
    target.dockingName = Utils.findRequiredViewAsType(source, R.id.docking_name, "field 'dockingName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.docking_phone, "field 'dockingPhone' and method 'onViewClicked'");
    target.dockingPhone = Utils.castView(view, R.id.docking_phone, "field 'dockingPhone'", TextView.class);
    viewDockingPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_phone, "field 'contactPhone' and method 'onViewClicked'");
    target.contactPhone = Utils.castView(view, R.id.contact_phone, "field 'contactPhone'", TextView.class);
    viewContactPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.highSpeedPort = Utils.findRequiredViewAsType(source, R.id.high_speed_port, "field 'highSpeedPort'", TextView.class);
    target.unloadingTime = Utils.findRequiredViewAsType(source, R.id.unloading_time, "field 'unloadingTime'", TextView.class);
    target.unloadingChargeInfo = Utils.findRequiredViewAsType(source, R.id.unloading_charge_info, "field 'unloadingChargeInfo'", TextView.class);
    target.unloadingSpeed = Utils.findRequiredViewAsType(source, R.id.unloading_speed, "field 'unloadingSpeed'", TextView.class);
    target.unloadingNumber = Utils.findRequiredViewAsType(source, R.id.unloading_number, "field 'unloadingNumber'", TextView.class);
    target.unloadingRules = Utils.findRequiredViewAsType(source, R.id.unloading_rules, "field 'unloadingRules'", TextView.class);
    target.unloadingAttitude = Utils.findRequiredViewAsType(source, R.id.unloading_attitude, "field 'unloadingAttitude'", TextView.class);
    target.warehouseNumber = Utils.findRequiredViewAsType(source, R.id.warehouse_number, "field 'warehouseNumber'", TextView.class);
    target.warehouseInfo = Utils.findRequiredViewAsType(source, R.id.warehouse_info, "field 'warehouseInfo'", TextView.class);
    target.unloadContentLayout = Utils.findRequiredViewAsType(source, R.id.unload_content_layout, "field 'unloadContentLayout'", LinearLayout.class);
    target.unloadLayout = Utils.findRequiredViewAsType(source, R.id.unload_layout, "field 'unloadLayout'", LinearLayout.class);
    // The close control for the address panel, which is bound and given a listener the same way as
    // the tabs and buttons above.
    view = Utils.findRequiredView(source, R.id.address_close, "field 'addressClose' and method 'onViewClicked'");
    target.addressClose = Utils.castView(view, R.id.address_close, "field 'addressClose'", ImageView.class);
    viewAddressClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectAddressRecycle = Utils.findRequiredViewAsType(source, R.id.select_address_recycle, "field 'selectAddressRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last required lookup; if any id above is missing, the constructor throws before reaching
    // this line and the target is left partly bound.
    target.showAddressLayout = Utils.findRequiredViewAsType(source, R.id.showAddressLayout, "field 'showAddressLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the fields can be cleared through the local after
    // this.target is nulled.
    UnloadInstructionActivity target = this.target;
    // A null target means an earlier unbind already ran; throwing here stops a second pass from
    // calling setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they are not reachable
    // through the activity after unbind.
    target.tabTransport = null;
    target.tabUnload = null;
    target.btnClose = null;
    target.requireInfo = null;
    target.requireRecycle = null;
    target.requiredLayout = null;
    target.destinationAddressTip = null;
    target.destinationAddress = null;
    target.btnShowAddress = null;
    target.unloadOneLayout = null;
    target.dockingName = null;
    target.dockingPhone = null;
    target.contactName = null;
    target.contactPhone = null;
    target.highSpeedPort = null;
    target.unloadingTime = null;
    target.unloadingChargeInfo = null;
    target.unloadingSpeed = null;
    target.unloadingNumber = null;
    target.unloadingRules = null;
    target.unloadingAttitude = null;
    target.warehouseNumber = null;
    target.warehouseInfo = null;
    target.unloadContentLayout = null;
    target.unloadLayout = null;
    target.addressClose = null;
    target.selectAddressRecycle = null;
    target.btnConfirm = null;
    target.showAddressLayout = null;

    // Each anonymous listener captures the target, so the listener is detached before the
    // reference is dropped; otherwise a view that outlives this call would still reach the
    // activity.
    viewTabTransport.setOnClickListener(null);
    viewTabTransport = null;
    viewTabUnload.setOnClickListener(null);
    viewTabUnload = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnShowAddress.setOnClickListener(null);
    viewBtnShowAddress = null;
    viewDockingPhone.setOnClickListener(null);
    viewDockingPhone = null;
    viewContactPhone.setOnClickListener(null);
    viewContactPhone = null;
    viewAddressClose.setOnClickListener(null);
    viewAddressClose = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
