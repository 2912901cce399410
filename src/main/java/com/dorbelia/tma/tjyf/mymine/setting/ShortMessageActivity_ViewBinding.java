/*
 * Binds the short-message settings screen's views to fields of a ShortMessageActivity and routes
 * clicks on eight toggle buttons to the activity's single onViewClicked method. The constructor
 * finds every view by resource ID under one root view and stores it in the activity's fields. It
 * also keeps its own reference to each clickable toggle so the click listener can be removed
 * later. unbind may run only once after construction: it nulls the activity's view fields,
 * detaches every listener and drops the held views, and a second call throws
 * IllegalStateException.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

/**
 * The target field is non-null only between construction and unbind, so a null target marks the
 * binding as already cleared.
 */
public class ShortMessageActivity_ViewBinding implements Unbinder {
  private ShortMessageActivity target;

  /**
   * Holds the messageControl toggle so unbind can remove its listener without a new lookup; each
   * of the other seven ClickView fields does the same for its own toggle.
   */
  private View messageControlClickView;

  private View messageConfirmPayClickView;

  private View messageLineClickView;

  private View messageDispatchSuccessClickView;

  private View messageDeleteOrderClickView;

  private View messageDeleteDispatchClickView;

  private View messageHandUpDispatchClickView;

  private View messageAgreementClickView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs, or the required lookups below fail.
   */
  public ShortMessageActivity_ViewBinding(ShortMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the ID is missing from source, and castView throws if the view
   * found is not of the requested type. A layout edit that removes or changes the type of any of
   * these views therefore fails here, at bind time, and not at first use.
   */
  public ShortMessageActivity_ViewBinding(final ShortMessageActivity target, View source) {
    this.target = target;

    // Reused for each clickable toggle: the view is found once, cast into the activity's field,
    // kept in a ClickView field and given a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.messageControl, "field 'messageControl' and method 'onViewClicked'");
    target.messageControl = Utils.castView(view, R.id.messageControl, "field 'messageControl'", ToggleButton.class);
    messageControlClickView = view;
    // Every one of the eight listeners passes the clicked view to the same onViewClicked method.
    // That method must tell the toggles apart by the view or its ID, so a new toggle bound this
    // way needs a matching branch there. The debouncing base class drops a click that arrives
    // while another debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messageControlLayout = Utils.findRequiredViewAsType(source, R.id.messageControlLayout, "field 'messageControlLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.messageConfirmPay, "field 'messageConfirmPay' and method 'onViewClicked'");
    target.messageConfirmPay = Utils.castView(view, R.id.messageConfirmPay, "field 'messageConfirmPay'", ToggleButton.class);
    messageConfirmPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messageConfirmPayLayout = Utils.findRequiredViewAsType(source, R.id.messageConfirmPayLayout, "field 'messageConfirmPayLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.messageLine, "field 'messageLine' and method 'onViewClicked'");
    target.messageLine = Utils.castView(view, R.id.messageLine, "field 'messageLine'", ToggleButton.class);
    messageLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messageLineLayout = Utils.findRequiredViewAsType(source, R.id.messageLineLayout, "field 'messageLineLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.messageDispatchSuccess, "field 'messageDispatchSuccess' and method 'onViewClicked'");
    target.messageDispatchSuccess = Utils.castView(view, R.id.messageDispatchSuccess, "field 'messageDispatchSuccess'", ToggleButton.class);
    messageDispatchSuccessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messageDispatchSuccessLayout = Utils.findRequiredViewAsType(source, R.id.messageDispatchSuccessLayout, "field 'messageDispatchSuccessLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.messageDeleteOrder, "field 'messageDeleteOrder' and method 'onViewClicked'");
    target.messageDeleteOrder = Utils.castView(view, R.id.messageDeleteOrder, "field 'messageDeleteOrder'", ToggleButton.class);
    messageDeleteOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messageDeleteOrderLayout = Utils.findRequiredViewAsType(source, R.id.messageDeleteOrderLayout, "field 'messageDeleteOrderLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.messageDeleteDispatch, "field 'messageDeleteDispatch' and method 'onViewClicked'");
    target.messageDeleteDispatch = Utils.castView(view, R.id.messageDeleteDispatch, "field 'messageDeleteDispatch'", ToggleButton.class);
    messageDeleteDispatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messageDeleteDispatchLayout = Utils.findRequiredViewAsType(source, R.id.messageDeleteDispatchLayout, "field 'messageDeleteDispatchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.messageHandUpDispatch, "field 'messageHandUpDispatch' and method 'onViewClicked'");
    target.messageHandUpDispatch = Utils.castView(view, R.id.messageHandUpDispatch, "field 'messageHandUpDispatch'", ToggleButton.class);
    messageHandUpDispatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookup order does not matter here, because each call searches the same source on its own.
    // Finding messageHandUpDispatchLayout after this toggle works the same as finding it earlier.
    view = Utils.findRequiredView(source, R.id.messageAgreement, "field 'messageAgreement' and method 'onViewClicked'");
    target.messageAgreement = Utils.castView(view, R.id.messageAgreement, "field 'messageAgreement'", ToggleButton.class);
    messageAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messageHandUpDispatchLayout = Utils.findRequiredViewAsType(source, R.id.messageHandUpDispatchLayout, "field 'messageHandUpDispatchLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShortMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated call hits the null check above and
    // throws, instead of trying to clear listeners on views that are already null.
    this.target = null;

    // After this, activity code that reads any of these fields gets null, so it must not touch
    // them once unbind has run.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.messageControl = null;
    target.messageControlLayout = null;
    target.messageConfirmPay = null;
    target.messageConfirmPayLayout = null;
    target.messageLine = null;
    target.messageLineLayout = null;
    target.messageDispatchSuccess = null;
    target.messageDispatchSuccessLayout = null;
    target.messageDeleteOrder = null;
    target.messageDeleteOrderLayout = null;
    target.messageDeleteDispatch = null;
    target.messageDeleteDispatchLayout = null;
    target.messageHandUpDispatch = null;
    target.messageAgreement = null;
    target.messageHandUpDispatchLayout = null;

    // The anonymous listeners capture the activity, so they are detached before the view
    // references are dropped. If they stayed attached, any view that outlives this binding would
    // keep the activity reachable.
    messageControlClickView.setOnClickListener(null);
    messageControlClickView = null;
    messageConfirmPayClickView.setOnClickListener(null);
    messageConfirmPayClickView = null;
    messageLineClickView.setOnClickListener(null);
    messageLineClickView = null;
    messageDispatchSuccessClickView.setOnClickListener(null);
    messageDispatchSuccessClickView = null;
    messageDeleteOrderClickView.setOnClickListener(null);
    messageDeleteOrderClickView = null;
    messageDeleteDispatchClickView.setOnClickListener(null);
    messageDeleteDispatchClickView = null;
    messageHandUpDispatchClickView.setOnClickListener(null);
    messageHandUpDispatchClickView = null;
    messageAgreementClickView.setOnClickListener(null);
    messageAgreementClickView = null;
  }
}
