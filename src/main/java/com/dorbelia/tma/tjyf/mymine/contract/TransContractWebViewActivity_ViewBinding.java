/*
 * Connects the views of a screen with a web view to fields of a TransContractWebViewActivity and
 * sends clicks from 13 of them to its onViewClicked(View) method. The constructor finds 30 views
 * under a root by resource id, casts each to its field's widget type, and keeps every view that
 * gets a click listener in its own private field. unbind() reverses this: it nulls the activity's
 * fields, then removes each stored listener. Besides a toolbar, a web view and a footer, there are
 * two similar groups prefixed signStyle and codeSign. Each group has a cancel image, a phone text,
 * a code EditText, a get-code button, a countdown text and a confirm button.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.dorbelia.tma.tjyf.R;

/**
 * Views are looked up only once. If the activity later replaces its content view, this binding
 * still points at the old views.
 */
public class TransContractWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(). unbind() clears it first and then treats null as meaning
   * the bindings are already cleared.
   */
  private TransContractWebViewActivity target;

  /**
   * Each ...ClickTarget field keeps the view that received a listener, because unbind() nulls the
   * activity's fields before it removes the listeners.
   */
  private View contractCheckClickTarget;

  private View contractRegisterTipClickTarget;

  private View contractNumberTipClickTarget;

  private View contractPrivacyTipClickTarget;

  private View contractBenefitCheckClickTarget;

  private View btnContractBenefitClickTarget;

  private View btnConfirmClickTarget;

  private View signStyleCancelClickTarget;

  private View signStyleGetCodeClickTarget;

  private View signStyleConfirmClickTarget;

  private View codeSignCancelClickTarget;

  private View codeSignGetCodeClickTarget;

  private View codeSignConfirmClickTarget;

  /**
   * The decor view is the search root, so this works only after setContentView. Called earlier,
   * the first required lookup throws.
   */
  public TransContractWebViewActivity_ViewBinding(TransContractWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searching under source lets a caller pass any root that holds the layout. Each required lookup
   * throws IllegalStateException, naming the quoted field, if the id is missing or the view has
   * another type. A layout without any one of the 30 ids therefore fails here.
   */
  public TransContractWebViewActivity_ViewBinding(final TransContractWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    // Some ids use underscores (toolbar_title, contract_sign_tip, contract_freight_tip) while
    // their fields are camelCase. Lookup goes only by R.id, so the layout must declare these exact
    // ids.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.contractSignTip = Utils.findRequiredViewAsType(source, R.id.contract_sign_tip, "field 'contractSignTip'", TextView.class);
    target.contractCheckLayout = Utils.findRequiredViewAsType(source, R.id.contractCheckLayout, "field 'contractCheckLayout'", LinearLayout.class);
    // contractCheck and contractBenefitCheck are plain TextViews, not checkable widgets. A click
    // on them carries no checked state, and onViewClicked receives only the view.
    view = Utils.findRequiredView(source, R.id.contractCheck, "field 'contractCheck' and method 'onViewClicked'");
    target.contractCheck = Utils.castView(view, R.id.contractCheck, "field 'contractCheck'", TextView.class);
    contractCheckClickTarget = view;
    // All 13 listeners call the same target.onViewClicked(v), so the activity must branch on the
    // view, for example by v.getId(). The debouncing listener ignores clicks that arrive before it
    // re-enables itself on the main thread, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, not this.target, so the click still reaches the
        // activity after unbind() has nulled this.target, until this listener itself is removed.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contractRegisterTip, "field 'contractRegisterTip' and method 'onViewClicked'");
    target.contractRegisterTip = Utils.castView(view, R.id.contractRegisterTip, "field 'contractRegisterTip'", TextView.class);
    contractRegisterTipClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contractNumberTip, "field 'contractNumberTip' and method 'onViewClicked'");
    target.contractNumberTip = Utils.castView(view, R.id.contractNumberTip, "field 'contractNumberTip'", TextView.class);
    contractNumberTipClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contractPrivacyTip, "field 'contractPrivacyTip' and method 'onViewClicked'");
    target.contractPrivacyTip = Utils.castView(view, R.id.contractPrivacyTip, "field 'contractPrivacyTip'", TextView.class);
    contractPrivacyTipClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Gets no listener. Only views fetched with findRequiredView in this constructor are connected
    // to onViewClicked.
    target.contractFreightTip = Utils.findRequiredViewAsType(source, R.id.contract_freight_tip, "field 'contractFreightTip'", TextView.class);
    target.contractBenefitLayout = Utils.findRequiredViewAsType(source, R.id.contractBenefitLayout, "field 'contractBenefitLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contractBenefitCheck, "field 'contractBenefitCheck' and method 'onViewClicked'");
    target.contractBenefitCheck = Utils.castView(view, R.id.contractBenefitCheck, "field 'contractBenefitCheck'", TextView.class);
    contractBenefitCheckClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContractBenefit, "field 'btnContractBenefit' and method 'onViewClicked'");
    target.btnContractBenefit = Utils.castView(view, R.id.btnContractBenefit, "field 'btnContractBenefit'", TextView.class);
    btnContractBenefitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; taps on the footer area itself do not call onViewClicked.
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.signStyleCancel, "field 'signStyleCancel' and method 'onViewClicked'");
    target.signStyleCancel = Utils.castView(view, R.id.signStyleCancel, "field 'signStyleCancel'", ImageView.class);
    signStyleCancelClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signStylePhone = Utils.findRequiredViewAsType(source, R.id.signStylePhone, "field 'signStylePhone'", TextView.class);
    target.signStyleCode = Utils.findRequiredViewAsType(source, R.id.signStyleCode, "field 'signStyleCode'", EditText.class);
    // The get-code views of both groups call the same handler, so the activity must tell
    // signStyleGetCode and codeSignGetCode apart by their different ids.
    view = Utils.findRequiredView(source, R.id.signStyleGetCode, "field 'signStyleGetCode' and method 'onViewClicked'");
    target.signStyleGetCode = Utils.castView(view, R.id.signStyleGetCode, "field 'signStyleGetCode'", TextView.class);
    signStyleGetCodeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signStyleCutDown = Utils.findRequiredViewAsType(source, R.id.signStyleCutDown, "field 'signStyleCutDown'", TextView.class);
    // Unlike the views around it, signStyleToggle gets no listener here. Tapping it changes its
    // checked state without calling onViewClicked, so code that needs the value must read the
    // field directly.
    target.signStyleToggle = Utils.findRequiredViewAsType(source, R.id.signStyleToggle, "field 'signStyleToggle'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.signStyleConfirm, "field 'signStyleConfirm' and method 'onViewClicked'");
    target.signStyleConfirm = Utils.castView(view, R.id.signStyleConfirm, "field 'signStyleConfirm'", TextView.class);
    signStyleConfirmClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The signStyle and codeSign groups have matching cancel, get-code and confirm views. All six
    // go to the same onViewClicked, so each group needs distinct ids for the handler to tell them
    // apart.
    target.signStyleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleLayout, "field 'signStyleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.codeSignCancel, "field 'codeSignCancel' and method 'onViewClicked'");
    target.codeSignCancel = Utils.castView(view, R.id.codeSignCancel, "field 'codeSignCancel'", ImageView.class);
    codeSignCancelClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.codeSignPhone = Utils.findRequiredViewAsType(source, R.id.codeSignPhone, "field 'codeSignPhone'", TextView.class);
    target.codeSignCode = Utils.findRequiredViewAsType(source, R.id.codeSignCode, "field 'codeSignCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.codeSignGetCode, "field 'codeSignGetCode' and method 'onViewClicked'");
    target.codeSignGetCode = Utils.castView(view, R.id.codeSignGetCode, "field 'codeSignGetCode'", TextView.class);
    codeSignGetCodeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.codeSignCutDown = Utils.findRequiredViewAsType(source, R.id.codeSignCutDown, "field 'codeSignCutDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.codeSignConfirm, "field 'codeSignConfirm' and method 'onViewClicked'");
    target.codeSignConfirm = Utils.castView(view, R.id.codeSignConfirm, "field 'codeSignConfirm'", TextView.class);
    codeSignConfirmClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last required lookup. Every listener above is already attached by the time this runs.
    target.codeSignLayout = Utils.findRequiredViewAsType(source, R.id.codeSignLayout, "field 'codeSignLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransContractWebViewActivity target = this.target;
    // A second call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects every later call.
    this.target = null;

    // Nulls all 30 bound fields on the activity. Code that uses these views after unbind() then
    // fails with a NullPointerException instead of acting on views that are no longer bound.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.progressWebView = null;
    target.contractSignTip = null;
    target.contractCheckLayout = null;
    target.contractCheck = null;
    target.contractRegisterTip = null;
    target.contractNumberTip = null;
    target.contractPrivacyTip = null;
    target.contractFreightTip = null;
    target.contractBenefitLayout = null;
    target.contractBenefitCheck = null;
    target.btnContractBenefit = null;
    target.btnConfirm = null;
    target.footerLayout = null;
    target.signStyleCancel = null;
    target.signStylePhone = null;
    target.signStyleCode = null;
    target.signStyleGetCode = null;
    target.signStyleCutDown = null;
    target.signStyleToggle = null;
    target.signStyleConfirm = null;
    target.signStyleLayout = null;
    target.codeSignCancel = null;
    target.codeSignPhone = null;
    target.codeSignCode = null;
    target.codeSignGetCode = null;
    target.codeSignCutDown = null;
    target.codeSignConfirm = null;
    target.codeSignLayout = null;

    // Removing each of the 13 listeners frees the anonymous class that holds the activity, so the
    // views no longer keep it reachable. Each click-target field is then nulled to release its
    // view as well.
    contractCheckClickTarget.setOnClickListener(null);
    contractCheckClickTarget = null;
    contractRegisterTipClickTarget.setOnClickListener(null);
    contractRegisterTipClickTarget = null;
    contractNumberTipClickTarget.setOnClickListener(null);
    contractNumberTipClickTarget = null;
    contractPrivacyTipClickTarget.setOnClickListener(null);
    contractPrivacyTipClickTarget = null;
    contractBenefitCheckClickTarget.setOnClickListener(null);
    contractBenefitCheckClickTarget = null;
    btnContractBenefitClickTarget.setOnClickListener(null);
    btnContractBenefitClickTarget = null;
    btnConfirmClickTarget.setOnClickListener(null);
    btnConfirmClickTarget = null;
    signStyleCancelClickTarget.setOnClickListener(null);
    signStyleCancelClickTarget = null;
    signStyleGetCodeClickTarget.setOnClickListener(null);
    signStyleGetCodeClickTarget = null;
    signStyleConfirmClickTarget.setOnClickListener(null);
    signStyleConfirmClickTarget = null;
    codeSignCancelClickTarget.setOnClickListener(null);
    codeSignCancelClickTarget = null;
    codeSignGetCodeClickTarget.setOnClickListener(null);
    codeSignGetCodeClickTarget = null;
    codeSignConfirmClickTarget.setOnClickListener(null);
    codeSignConfirmClickTarget = null;
  }
}
