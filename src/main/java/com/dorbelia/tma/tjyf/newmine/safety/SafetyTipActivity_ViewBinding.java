/*
 * Connects SafetyTipActivity's annotated view fields to views found by id, and sends
 * confirm-button clicks through a debouncing listener to target.onClick. The one-argument
 * constructor searches the window's decor view. unbind clears those fields and the listener, and
 * works only once.
 */
package com.dorbelia.tma.tjyf.newmine.safety;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.dorbelia.tma.tjyf.R;

public class SafetyTipActivity_ViewBinding implements Unbinder {
  private SafetyTipActivity target;

  private View btnConfirmView;

  public SafetyTipActivity_ViewBinding(SafetyTipActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyTipActivity_ViewBinding(final SafetyTipActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    // Kept so that unbind can detach the click listener after the target's field is cleared.
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    SafetyTipActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.progressWebView = null;
    target.btnConfirm = null;
    target.scrollView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
