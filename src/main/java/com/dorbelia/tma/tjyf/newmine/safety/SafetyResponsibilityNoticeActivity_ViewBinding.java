/*
 * Connects a SafetyResponsibilityNoticeActivity to its layout. The constructor finds each view
 * under a root by resource id and stores it in the activity's fields. It gives six of those views
 * a debouncing click listener that forwards to the activity's single onClick. unbind then clears
 * those fields and listeners, and may be called only once per binding.
 */
package com.dorbelia.tma.tjyf.newmine.safety;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.dorbelia.tma.tjyf.R;

public class SafetyResponsibilityNoticeActivity_ViewBinding implements Unbinder {
  private SafetyResponsibilityNoticeActivity target;

  /**
   * Raw references to the six clickable views, kept separately so unbind can still detach their
   * listeners after it has nulled the activity's fields.
   */
  private View btnConfirmView;
  private View btnRealCancelView;
  private View btnRealConfirmView;
  private View signCodeCancelView;
  private View signGetCodeView;
  private View signCodeConfirmView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be inflated;
   * otherwise the required lookups below fail.
   */
  public SafetyResponsibilityNoticeActivity_ViewBinding(SafetyResponsibilityNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source or the view has the wrong type,
   * and the message string names the field in that error.
   */
  public SafetyResponsibilityNoticeActivity_ViewBinding(final SafetyResponsibilityNoticeActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    View view;
    // The lookup and the cast are done as two steps so the uncast View can be kept for attaching
    // the listener and for later removal.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so the activity's onClick must branch on the id
        // of v to tell the buttons apart.
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.realTipLayout = Utils.findRequiredViewAsType(source, R.id.realTipLayout, "field 'realTipLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRealCancel, "field 'btnRealCancel' and method 'onClick'");
    target.btnRealCancel = Utils.castView(view, R.id.btnRealCancel, "field 'btnRealCancel'", TextView.class);
    btnRealCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRealConfirm, "field 'btnRealConfirm' and method 'onClick'");
    target.btnRealConfirm = Utils.castView(view, R.id.btnRealConfirm, "field 'btnRealConfirm'", TextView.class);
    btnRealConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signCodeLayout = Utils.findRequiredViewAsType(source, R.id.signCodeLayout, "field 'signCodeLayout'", RelativeLayout.class);
    target.signTitle = Utils.findRequiredViewAsType(source, R.id.signTitle, "field 'signTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signCodeCancel, "field 'signCodeCancel' and method 'onClick'");
    target.signCodeCancel = Utils.castView(view, R.id.signCodeCancel, "field 'signCodeCancel'", ImageView.class);
    signCodeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signCodePhone = Utils.findRequiredViewAsType(source, R.id.signCodePhone, "field 'signCodePhone'", TextView.class);
    target.signCode = Utils.findRequiredViewAsType(source, R.id.signCode, "field 'signCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signGetCode, "field 'signGetCode' and method 'onClick'");
    target.signGetCode = Utils.castView(view, R.id.signGetCode, "field 'signGetCode'", TextView.class);
    signGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound as a field only and gets no click listener, unlike its neighbours.
    target.signCutDown = Utils.findRequiredViewAsType(source, R.id.signCutDown, "field 'signCutDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signCodeConfirm, "field 'signCodeConfirm' and method 'onClick'");
    target.signCodeConfirm = Utils.castView(view, R.id.signCodeConfirm, "field 'signCodeConfirm'", TextView.class);
    signCodeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local and nulled before any cleanup, so a second call hits the
    // null check and throws instead of clearing twice.
    SafetyResponsibilityNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references lets the view tree be collected even if the activity object
    // itself lives on.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.progressWebView = null;
    target.btnConfirm = null;
    target.scrollView = null;
    target.realTipLayout = null;
    target.btnRealCancel = null;
    target.btnRealConfirm = null;
    target.signCodeLayout = null;
    target.signTitle = null;
    target.signCodeCancel = null;
    target.signCodePhone = null;
    target.signCode = null;
    target.signGetCode = null;
    target.signCutDown = null;
    target.signCodeConfirm = null;

    // Each listener captures the target, so it is removed from its view before that view reference
    // is dropped; otherwise a view outliving the binding would still reach the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnRealCancelView.setOnClickListener(null);
    btnRealCancelView = null;
    btnRealConfirmView.setOnClickListener(null);
    btnRealConfirmView = null;
    signCodeCancelView.setOnClickListener(null);
    signCodeCancelView = null;
    signGetCodeView.setOnClickListener(null);
    signGetCodeView = null;
    signCodeConfirmView.setOnClickListener(null);
    signCodeConfirmView = null;
  }
}
