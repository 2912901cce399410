/*
 * Connects ContractAuthSignWebViewActivity's view fields to the views in its layout, and sends
 * clicks on four of them to the activity's onClick. The constructor finds each view by id, writes
 * it into the target's fields and keeps its own references to the clickable views. unbind later
 * clears those fields and listeners. The constructor must run before any bound field is used, and
 * unbind may run only once for each instance.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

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
import com.dorbelia.tma.tjyf.R;

public class ContractAuthSignWebViewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null also marks the
   * binding as already cleared.
   */
  private ContractAuthSignWebViewActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners. The target's
   * fields hold typed casts of the same objects.
   */
  private View btnConfirmView;

  private View codeSignCancelView;

  private View codeSignGetCodeView;

  private View codeSignConfirmView;

  /**
   * Searches from the window's decor view, so every id below must already be in the activity's
   * content hierarchy. Call this after setContentView.
   */
  public ContractAuthSignWebViewActivity_ViewBinding(ContractAuthSignWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractAuthSignWebViewActivity_ViewBinding(final ContractAuthSignWebViewActivity target,
      View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException naming the field if the id is missing or
    // the view has another type. A layout that drops one of these ids fails here at bind time, not
    // later with a null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops clicks that arrive before its pending reset runs, then
    // forwards to onClick, which has to tell the four buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.codeSignCancel, "field 'codeSignCancel' and method 'onClick'");
    target.codeSignCancel = Utils.castView(view, R.id.codeSignCancel, "field 'codeSignCancel'", ImageView.class);
    codeSignCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeSignPhone = Utils.findRequiredViewAsType(source, R.id.codeSignPhone, "field 'codeSignPhone'", TextView.class);
    target.codeSignCode = Utils.findRequiredViewAsType(source, R.id.codeSignCode, "field 'codeSignCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.codeSignGetCode, "field 'codeSignGetCode' and method 'onClick'");
    target.codeSignGetCode = Utils.castView(view, R.id.codeSignGetCode, "field 'codeSignGetCode'", TextView.class);
    codeSignGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeSignCutDown = Utils.findRequiredViewAsType(source, R.id.codeSignCutDown, "field 'codeSignCutDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.codeSignConfirm, "field 'codeSignConfirm' and method 'onClick'");
    target.codeSignConfirm = Utils.castView(view, R.id.codeSignConfirm, "field 'codeSignConfirm'", TextView.class);
    codeSignConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeSignLayout = Utils.findRequiredViewAsType(source, R.id.codeSignLayout, "field 'codeSignLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContractAuthSignWebViewActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.progressWebView = null;
    target.btnConfirm = null;
    target.footerLayout = null;
    target.codeSignCancel = null;
    target.codeSignPhone = null;
    target.codeSignCode = null;
    target.codeSignGetCode = null;
    target.codeSignCutDown = null;
    target.codeSignConfirm = null;
    target.codeSignLayout = null;

    // Removing the listeners breaks each view's reference back to the activity through the
    // anonymous listener classes.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    codeSignCancelView.setOnClickListener(null);
    codeSignCancelView = null;
    codeSignGetCodeView.setOnClickListener(null);
    codeSignGetCodeView = null;
    codeSignConfirmView.setOnClickListener(null);
    codeSignConfirmView = null;
  }
}
