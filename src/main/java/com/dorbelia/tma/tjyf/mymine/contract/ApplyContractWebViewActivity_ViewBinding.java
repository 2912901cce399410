/*
 * Connects ApplyContractWebViewActivity's layout views to the activity's fields and sends clicks
 * on five of them to its single onClick method, then reverses this on unbind. Construction finds
 * each view by id under the source root and casts it to the field's type. For each clickable view
 * it also stores the view and installs a debouncing listener. unbind may run only once: it clears
 * the fields and detaches each stored listener.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.dorbelia.tma.tjyf.R;

/**
 * target is both the bound activity and the flag that unbind checks; the five ...ClickedView
 * fields keep the views whose listeners unbind must later remove.
 */
public class ApplyContractWebViewActivity_ViewBinding implements Unbinder {
  private ApplyContractWebViewActivity target;

  private View btnSignSkipClickedView;

  private View btnConfirmClickedView;

  private View codeSignCancelClickedView;

  private View codeSignGetCodeClickedView;

  private View codeSignConfirmClickedView;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public ApplyContractWebViewActivity_ViewBinding(ApplyContractWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, throws IllegalStateException naming the field and
   * stops binding part way, with the earlier fields already set.
   */
  public ApplyContractWebViewActivity_ViewBinding(final ApplyContractWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The cast requires the layout element with this id to be a ProgressWebView or a subclass of
    // it.
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.signSkipTip = Utils.findRequiredViewAsType(source, R.id.signSkipTip, "field 'signSkipTip'", TextView.class);
    // Clickable views are found untyped and then cast, so one View object serves the field, the
    // stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.btnSignSkip, "field 'btnSignSkip' and method 'onClick'");
    target.btnSignSkip = Utils.castView(view, R.id.btnSignSkip, "field 'btnSignSkip'", TextView.class);
    btnSignSkipClickedView = view;
    // The debouncing listener drops clicks that come in quick succession and hands the clicked
    // view to onClick, which serves all five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.footerTip = Utils.findRequiredViewAsType(source, R.id.footerTip, "field 'footerTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.codeSignCancel, "field 'codeSignCancel' and method 'onClick'");
    target.codeSignCancel = Utils.castView(view, R.id.codeSignCancel, "field 'codeSignCancel'", ImageView.class);
    codeSignCancelClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.codeSignPhone = Utils.findRequiredViewAsType(source, R.id.codeSignPhone, "field 'codeSignPhone'", TextView.class);
    // codeSignCode is the only EditText here, and it gets no listener.
    target.codeSignCode = Utils.findRequiredViewAsType(source, R.id.codeSignCode, "field 'codeSignCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.codeSignGetCode, "field 'codeSignGetCode' and method 'onClick'");
    target.codeSignGetCode = Utils.castView(view, R.id.codeSignGetCode, "field 'codeSignGetCode'", TextView.class);
    codeSignGetCodeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.codeSignCutDown = Utils.findRequiredViewAsType(source, R.id.codeSignCutDown, "field 'codeSignCutDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.codeSignConfirm, "field 'codeSignConfirm' and method 'onClick'");
    target.codeSignConfirm = Utils.castView(view, R.id.codeSignConfirm, "field 'codeSignConfirm'", TextView.class);
    codeSignConfirmClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.codeSignLayout = Utils.findRequiredViewAsType(source, R.id.codeSignLayout, "field 'codeSignLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ApplyContractWebViewActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds the views; any use of them after unbind
    // hits null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.progressWebView = null;
    target.signSkipTip = null;
    target.btnSignSkip = null;
    target.footerTip = null;
    target.btnConfirm = null;
    target.footerLayout = null;
    target.codeSignCancel = null;
    target.codeSignPhone = null;
    target.codeSignCode = null;
    target.codeSignGetCode = null;
    target.codeSignCutDown = null;
    target.codeSignConfirm = null;
    target.codeSignLayout = null;

    // The listeners are detached through the stored views because each one captures the activity;
    // otherwise a view that outlives the activity would keep it reachable.
    btnSignSkipClickedView.setOnClickListener(null);
    btnSignSkipClickedView = null;
    btnConfirmClickedView.setOnClickListener(null);
    btnConfirmClickedView = null;
    codeSignCancelClickedView.setOnClickListener(null);
    codeSignCancelClickedView = null;
    codeSignGetCodeClickedView.setOnClickListener(null);
    codeSignGetCodeClickedView = null;
    codeSignConfirmClickedView.setOnClickListener(null);
    codeSignConfirmClickedView = null;
  }
}
