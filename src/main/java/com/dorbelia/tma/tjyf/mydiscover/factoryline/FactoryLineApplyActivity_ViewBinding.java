/*
 * Binds the factory-line apply activity's view fields to views found by id under a source view,
 * and sends clicks on five of those views to the activity's single onClick through debouncing
 * listeners. The constructor does all lookups and listener wiring at once, so the target's fields
 * are usable as soon as it returns. The binding keeps the target and the five clickable views so
 * that unbind, called once, can null every field and detach every listener.
 */
package com.dorbelia.tma.tjyf.mydiscover.factoryline;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class FactoryLineApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private FactoryLineApplyActivity target;

  /**
   * These five are kept only so unbind can remove their click listeners after the target's own
   * fields have been cleared.
   */
  private View lineTipView;
  private View btnConfirmView;
  private View phoneModifyView;
  private View modifyPhoneCancelView;
  private View modifyPhoneConfirmView;

  public FactoryLineApplyActivity_ViewBinding(FactoryLineApplyActivity target) {
    // Uses the window's decor view as the search root, so every lookup below succeeds only once
    // the activity's layout is attached to that window.
    this(target, target.getWindow().getDecorView());
  }

  public FactoryLineApplyActivity_ViewBinding(final FactoryLineApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.factoryName, "field 'factoryName'", TextView.class);
    target.lineName = Utils.findRequiredViewAsType(source, R.id.lineName, "field 'lineName'", TextView.class);
    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
    target.lineState = Utils.findRequiredViewAsType(source, R.id.lineState, "field 'lineState'", TextView.class);
    target.lineApplyTime = Utils.findRequiredViewAsType(source, R.id.lineApplyTime, "field 'lineApplyTime'", TextView.class);
    // Clickable views are found untyped first so the same View object can be cast into the field,
    // remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.lineTip, "field 'lineTip' and method 'onClick'");
    target.lineTip = Utils.castView(view, R.id.lineTip, "field 'lineTip'", TextView.class);
    lineTipView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all five listeners call the same
    // target.onClick, which must tell the views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneModifyTip = Utils.findRequiredViewAsType(source, R.id.phoneModifyTip, "field 'phoneModifyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneModify, "field 'phoneModify' and method 'onClick'");
    target.phoneModify = Utils.castView(view, R.id.phoneModify, "field 'phoneModify'", TextView.class);
    phoneModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // modifyPhone is the one EditText here; the other bound text fields are plain TextViews.
    target.modifyPhone = Utils.findRequiredViewAsType(source, R.id.modifyPhone, "field 'modifyPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modifyPhoneCancel, "field 'modifyPhoneCancel' and method 'onClick'");
    target.modifyPhoneCancel = Utils.castView(view, R.id.modifyPhoneCancel, "field 'modifyPhoneCancel'", TextView.class);
    modifyPhoneCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPhoneConfirm, "field 'modifyPhoneConfirm' and method 'onClick'");
    target.modifyPhoneConfirm = Utils.castView(view, R.id.modifyPhoneConfirm, "field 'modifyPhoneConfirm'", TextView.class);
    modifyPhoneConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.modifyPhoneLayout = Utils.findRequiredViewAsType(source, R.id.modifyPhoneLayout, "field 'modifyPhoneLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactoryLineApplyActivity target = this.target;
    // A second unbind, or one after the target is gone, fails fast instead of touching
    // already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.contact = null;
    target.phone = null;
    target.factoryName = null;
    target.lineName = null;
    target.plate = null;
    target.lineState = null;
    target.lineApplyTime = null;
    target.lineTip = null;
    target.btnConfirm = null;
    target.phoneModifyTip = null;
    target.phoneModify = null;
    target.modifyPhone = null;
    target.modifyPhoneCancel = null;
    target.modifyPhoneConfirm = null;
    target.modifyPhoneLayout = null;

    // Each anonymous listener captures the target, so removing it stops the views from keeping the
    // activity reachable after unbind.
    lineTipView.setOnClickListener(null);
    lineTipView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    phoneModifyView.setOnClickListener(null);
    phoneModifyView = null;
    modifyPhoneCancelView.setOnClickListener(null);
    modifyPhoneCancelView = null;
    modifyPhoneConfirmView.setOnClickListener(null);
    modifyPhoneConfirmView = null;
  }
}
