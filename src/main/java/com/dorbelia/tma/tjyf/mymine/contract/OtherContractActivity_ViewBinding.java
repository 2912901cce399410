/*
 * Connects the views of a contract screen to fields of an OtherContractActivity, sends clicks from
 * seven of those views to the activity's single onClick(View) method, and undoes all of it on
 * request. The constructor finds each view by resource id under a root view, casts it to the
 * field's widget type and assigns it straight onto the activity, so those fields must be reachable
 * from this package. Each view that gets a click listener is also stored in a private field, so
 * unbind() can detach that listener later. Construction must come after the activity's content
 * view exists, and unbind() works only once.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.dorbelia.tma.tjyf.R;

public class OtherContractActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(). unbind() clears it first and then uses it as its
   * "already cleared" flag.
   */
  private OtherContractActivity target;

  /**
   * Each ...ClickTarget field holds the exact View that received a listener. unbind() can then
   * clear that listener even though it nulls the activity's own field for the view beforehand.
   */
  private View contractCancelClickTarget;

  private View btnContractSeeClickTarget;

  private View btnContractConfirmClickTarget;

  private View signCodeCancelClickTarget;

  private View signCodeGetCodeClickTarget;

  private View signCodeToggleClickTarget;

  private View signCodeConfirmClickTarget;

  /**
   * Searches from the window's decor view, so the views are found only after setContentView has
   * inflated the layout. If this runs earlier, the first required lookup throws.
   */
  public OtherContractActivity_ViewBinding(OtherContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are searched under source, so a caller can pass any root that contains the layout. Each
   * required lookup throws IllegalStateException, naming the quoted field, if the id is missing or
   * the view has a different type. A layout that lacks any of these 21 ids therefore fails here,
   * not later with a null field.
   */
  public OtherContractActivity_ViewBinding(final OtherContractActivity target, View source) {
    this.target = target;

    View view;
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contractLayout, "field 'contractLayout'", RelativeLayout.class);
    target.contractTitle = Utils.findRequiredViewAsType(source, R.id.contractTitle, "field 'contractTitle'", TextView.class);
    target.contractTipOne = Utils.findRequiredViewAsType(source, R.id.contractTipOne, "field 'contractTipOne'", TextView.class);
    // Each clickable view is fetched once as a plain View and then cast for the field. That same
    // instance gets the listener and is stored in its click-target field.
    view = Utils.findRequiredView(source, R.id.contractCancel, "field 'contractCancel' and method 'onClick'");
    target.contractCancel = Utils.castView(view, R.id.contractCancel, "field 'contractCancel'", ImageView.class);
    contractCancelClickTarget = view;
    // All seven listeners call the same target.onClick(v), so the activity must tell the buttons
    // apart by the view it receives, for example by v.getId(). DebouncingOnClickListener ignores
    // clicks that arrive before it re-enables itself on the main thread, so a fast double tap
    // results in a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, not this.target, so clicks keep reaching the
        // activity until unbind() removes this listener, even though unbind() nulls this.target
        // first.
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.contractWebView = Utils.findRequiredViewAsType(source, R.id.contractWebView, "field 'contractWebView'", ProgressWebView.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
    target.contactTipTwo = Utils.findRequiredViewAsType(source, R.id.contactTipTwo, "field 'contactTipTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnContractSee, "field 'btnContractSee' and method 'onClick'");
    target.btnContractSee = Utils.castView(view, R.id.btnContractSee, "field 'btnContractSee'", TextView.class);
    btnContractSeeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContractConfirm, "field 'btnContractConfirm' and method 'onClick'");
    target.btnContractConfirm = Utils.castView(view, R.id.btnContractConfirm, "field 'btnContractConfirm'", TextView.class);
    btnContractConfirmClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signCodeLayout = Utils.findRequiredViewAsType(source, R.id.signCodeLayout, "field 'signCodeLayout'", RelativeLayout.class);
    target.signCodeTitle = Utils.findRequiredViewAsType(source, R.id.signCodeTitle, "field 'signCodeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signCodeCancel, "field 'signCodeCancel' and method 'onClick'");
    target.signCodeCancel = Utils.castView(view, R.id.signCodeCancel, "field 'signCodeCancel'", ImageView.class);
    signCodeCancelClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signCodePhone = Utils.findRequiredViewAsType(source, R.id.signCodePhone, "field 'signCodePhone'", TextView.class);
    target.signCodeCode = Utils.findRequiredViewAsType(source, R.id.signCodeCode, "field 'signCodeCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signCodeGetCode, "field 'signCodeGetCode' and method 'onClick'");
    target.signCodeGetCode = Utils.castView(view, R.id.signCodeGetCode, "field 'signCodeGetCode'", TextView.class);
    signCodeGetCodeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signCodeCutDown = Utils.findRequiredViewAsType(source, R.id.signCodeCutDown, "field 'signCodeCutDown'", TextView.class);
    target.signCodeToggleLayout = Utils.findRequiredViewAsType(source, R.id.signCodeToggleLayout, "field 'signCodeToggleLayout'", LinearLayout.class);
    // The toggle also gets a click listener, so each tap changes its checked state and also
    // reaches onClick.
    view = Utils.findRequiredView(source, R.id.signCodeToggle, "field 'signCodeToggle' and method 'onClick'");
    target.signCodeToggle = Utils.castView(view, R.id.signCodeToggle, "field 'signCodeToggle'", ToggleButton.class);
    signCodeToggleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signCodeConfirmTip = Utils.findRequiredViewAsType(source, R.id.signCodeConfirmTip, "field 'signCodeConfirmTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signCodeConfirm, "field 'signCodeConfirm' and method 'onClick'");
    target.signCodeConfirm = Utils.castView(view, R.id.signCodeConfirm, "field 'signCodeConfirm'", TextView.class);
    signCodeConfirmClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtherContractActivity target = this.target;
    // A second call throws here instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above rejects every later call.
    this.target = null;

    // Nulls all 21 bound fields on the activity. Code that touches these views after unbind() then
    // fails with a NullPointerException instead of working on views that are no longer bound.
    target.contractLayout = null;
    target.contractTitle = null;
    target.contractTipOne = null;
    target.contractCancel = null;
    target.scrollView = null;
    target.contractWebView = null;
    target.footerLayout = null;
    target.contactTipTwo = null;
    target.btnContractSee = null;
    target.btnContractConfirm = null;
    target.signCodeLayout = null;
    target.signCodeTitle = null;
    target.signCodeCancel = null;
    target.signCodePhone = null;
    target.signCodeCode = null;
    target.signCodeGetCode = null;
    target.signCodeCutDown = null;
    target.signCodeToggleLayout = null;
    target.signCodeToggle = null;
    target.signCodeConfirmTip = null;
    target.signCodeConfirm = null;

    // Removing each listener frees the anonymous class that holds the activity, so the views stop
    // referring back to it. Each click-target field is then nulled to release the view itself.
    contractCancelClickTarget.setOnClickListener(null);
    contractCancelClickTarget = null;
    btnContractSeeClickTarget.setOnClickListener(null);
    btnContractSeeClickTarget = null;
    btnContractConfirmClickTarget.setOnClickListener(null);
    btnContractConfirmClickTarget = null;
    signCodeCancelClickTarget.setOnClickListener(null);
    signCodeCancelClickTarget = null;
    signCodeGetCodeClickTarget.setOnClickListener(null);
    signCodeGetCodeClickTarget = null;
    signCodeToggleClickTarget.setOnClickListener(null);
    signCodeToggleClickTarget = null;
    signCodeConfirmClickTarget.setOnClickListener(null);
    signCodeConfirmClickTarget = null;
  }
}
