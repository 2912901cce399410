/*
 * Wires the views of the transport-contract confirmation screen into fields of
 * TransportContractConfirmActivity using ButterKnife, and later detaches them. The constructor
 * looks up each view under the given root, casts it to the field's declared widget type, and
 * stores it on the activity. Twelve of those views also get a debounced click listener that
 * forwards to the activity's single onClick(View) method. unbind reverses this: it clears the
 * activity's fields, removes every listener, and can run only once per binding.
 */
package com.dorbelia.tma.tjyf;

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

/**
 * Keeps its own references to the clickable views, separate from the activity's fields, so unbind
 * can still reach them after those fields have been set to null.
 */
public class TransportContractConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private TransportContractConfirmActivity target;

  /**
   * This field and the eleven below it hold only views that got a click listener, so unbind can
   * detach exactly those listeners.
   */
  private View contractCancelView;

  private View contractCheckView;

  private View contractRegisterTipView;

  private View contractNumberTipView;

  private View contractPrivacyTipView;

  private View contractBenefitCheckView;

  private View btnContractBenefitView;

  private View btnConfirmView;

  private View signStyleCancelView;

  private View signStyleGetCodeView;

  private View signStyleToggleView;

  private View signStyleConfirmView;

  /**
   * Binds against the activity's whole window by using its decor view as the search root, so the
   * activity's content view must already be set or the required lookups fail.
   */
  public TransportContractConfirmActivity_ViewBinding(TransportContractConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: ButterKnife's Utils throws IllegalStateException when an id is
   * absent under source or has an incompatible widget type, naming the field from the description
   * string in the message.
   */
  public TransportContractConfirmActivity_ViewBinding(final TransportContractConfirmActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so its raw View survives long enough to be stored in the
    // matching field and given a listener.
    View view;
    // Views that are only read or changed by the activity are found and cast in one call, with no
    // listener attached.
    target.contractTitle = Utils.findRequiredViewAsType(source, R.id.contract_title, "field 'contractTitle'", TextView.class);
    // Clickable views take two steps: a raw lookup whose View is kept for the listener, then a
    // typed cast for the activity field.
    view = Utils.findRequiredView(source, R.id.contractCancel, "field 'contractCancel' and method 'onClick'");
    target.contractCancel = Utils.castView(view, R.id.contractCancel, "field 'contractCancel'", ImageView.class);
    contractCancelView = view;
    // Each listener calls the same target.onClick(v), so the activity has to tell the sources
    // apart from the View passed in. The debouncing base class drops extra clicks until it
    // re-enables itself after the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Typed to the app's own ProgressWebView and ObservableScrollView classes, so the layout must
    // declare these exact classes or the cast fails.
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.contractSignTip = Utils.findRequiredViewAsType(source, R.id.contract_sign_tip, "field 'contractSignTip'", TextView.class);
    target.contractCheckLayout = Utils.findRequiredViewAsType(source, R.id.contractCheckLayout, "field 'contractCheckLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contractCheck, "field 'contractCheck' and method 'onClick'");
    target.contractCheck = Utils.castView(view, R.id.contractCheck, "field 'contractCheck'", TextView.class);
    contractCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contractRegisterTip, "field 'contractRegisterTip' and method 'onClick'");
    target.contractRegisterTip = Utils.castView(view, R.id.contractRegisterTip, "field 'contractRegisterTip'", TextView.class);
    contractRegisterTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contractNumberTip, "field 'contractNumberTip' and method 'onClick'");
    target.contractNumberTip = Utils.castView(view, R.id.contractNumberTip, "field 'contractNumberTip'", TextView.class);
    contractNumberTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contractPrivacyTip, "field 'contractPrivacyTip' and method 'onClick'");
    target.contractPrivacyTip = Utils.castView(view, R.id.contractPrivacyTip, "field 'contractPrivacyTip'", TextView.class);
    contractPrivacyTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Not clickable, unlike the three tip views before it, so it is bound as a plain field.
    target.contractFreightTip = Utils.findRequiredViewAsType(source, R.id.contract_freight_tip, "field 'contractFreightTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contractBenefitCheck, "field 'contractBenefitCheck' and method 'onClick'");
    target.contractBenefitCheck = Utils.castView(view, R.id.contractBenefitCheck, "field 'contractBenefitCheck'", TextView.class);
    contractBenefitCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContractBenefit, "field 'btnContractBenefit' and method 'onClick'");
    target.btnContractBenefit = Utils.castView(view, R.id.btnContractBenefit, "field 'btnContractBenefit'", TextView.class);
    btnContractBenefitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The benefit check and button above have listeners, but this layout that contains them only
    // gets a field reference.
    target.contractBenefitLayout = Utils.findRequiredViewAsType(source, R.id.contractBenefitLayout, "field 'contractBenefitLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From signTitle onwards, the bindings cover a second group of sign-style views under
    // signStyleLayout, separate from the contract group that ends at contractLayout.
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contractLayout, "field 'contractLayout'", RelativeLayout.class);
    target.signTitle = Utils.findRequiredViewAsType(source, R.id.signTitle, "field 'signTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signStyleCancel, "field 'signStyleCancel' and method 'onClick'");
    target.signStyleCancel = Utils.castView(view, R.id.signStyleCancel, "field 'signStyleCancel'", ImageView.class);
    signStyleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signStylePhone = Utils.findRequiredViewAsType(source, R.id.signStylePhone, "field 'signStylePhone'", TextView.class);
    // An EditText, unlike the other text fields, which are TextViews; it is the only input field
    // in this binding.
    target.signStyleCode = Utils.findRequiredViewAsType(source, R.id.signStyleCode, "field 'signStyleCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signStyleGetCode, "field 'signStyleGetCode' and method 'onClick'");
    target.signStyleGetCode = Utils.castView(view, R.id.signStyleGetCode, "field 'signStyleGetCode'", TextView.class);
    signStyleGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener, so the activity changes this view only from code.
    target.signStyleCutDown = Utils.findRequiredViewAsType(source, R.id.signStyleCutDown, "field 'signStyleCutDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signStyleToggle, "field 'signStyleToggle' and method 'onClick'");
    // A ToggleButton changes its checked state during its own click handling before the listener
    // runs, so onClick sees the new state. When the debouncer drops a click, the toggle still
    // flips but onClick is not called.
    target.signStyleToggle = Utils.castView(view, R.id.signStyleToggle, "field 'signStyleToggle'", ToggleButton.class);
    signStyleToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signStyleToggleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleToggleLayout, "field 'signStyleToggleLayout'", LinearLayout.class);
    target.signStyleConfirmTip = Utils.findRequiredViewAsType(source, R.id.signStyleConfirmTip, "field 'signStyleConfirmTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signStyleConfirm, "field 'signStyleConfirm' and method 'onClick'");
    target.signStyleConfirm = Utils.castView(view, R.id.signStyleConfirm, "field 'signStyleConfirm'", TextView.class);
    signStyleConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signStyleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleLayout, "field 'signStyleLayout'", RelativeLayout.class);
    // The last lookup. If any earlier required lookup failed, this constructor stopped at that
    // point with the activity's fields only partly assigned.
    target.loadTip = Utils.findRequiredViewAsType(source, R.id.loadTip, "field 'loadTip'", TextView.class);
  }

  /**
   * Call at most once, after the views are no longer needed; a second call throws instead of
   * silently doing nothing.
   */
  @Override
  public void unbind() {
    TransportContractConfirmActivity target = this.target;
    // Uses the null target as the marker that this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even if a later line throws, another call
    // here still fails fast.
    this.target = null;

    // Nulls all 29 fields assigned in the constructor, so the activity no longer reaches these
    // views through them; the listeners are removed separately below.
    target.contractTitle = null;
    target.contractCancel = null;
    target.progressWebView = null;
    target.scrollView = null;
    target.contractSignTip = null;
    target.contractCheckLayout = null;
    target.contractCheck = null;
    target.contractRegisterTip = null;
    target.contractNumberTip = null;
    target.contractPrivacyTip = null;
    target.contractFreightTip = null;
    target.contractBenefitCheck = null;
    target.btnContractBenefit = null;
    target.contractBenefitLayout = null;
    target.btnConfirm = null;
    target.footerLayout = null;
    target.contractLayout = null;
    target.signTitle = null;
    target.signStyleCancel = null;
    target.signStylePhone = null;
    target.signStyleCode = null;
    target.signStyleGetCode = null;
    target.signStyleCutDown = null;
    target.signStyleToggle = null;
    target.signStyleToggleLayout = null;
    target.signStyleConfirmTip = null;
    target.signStyleConfirm = null;
    target.signStyleLayout = null;
    target.loadTip = null;

    // Listeners are removed through this binding's stored views, because the activity fields above
    // are already null. Each stored view is then dropped so the binding holds no views.
    contractCancelView.setOnClickListener(null);
    contractCancelView = null;
    contractCheckView.setOnClickListener(null);
    contractCheckView = null;
    contractRegisterTipView.setOnClickListener(null);
    contractRegisterTipView = null;
    contractNumberTipView.setOnClickListener(null);
    contractNumberTipView = null;
    contractPrivacyTipView.setOnClickListener(null);
    contractPrivacyTipView = null;
    contractBenefitCheckView.setOnClickListener(null);
    contractBenefitCheckView = null;
    btnContractBenefitView.setOnClickListener(null);
    btnContractBenefitView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    signStyleCancelView.setOnClickListener(null);
    signStyleCancelView = null;
    signStyleGetCodeView.setOnClickListener(null);
    signStyleGetCodeView = null;
    signStyleToggleView.setOnClickListener(null);
    signStyleToggleView = null;
    signStyleConfirmView.setOnClickListener(null);
    signStyleConfirmView = null;
  }
}
