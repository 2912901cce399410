/*
 * Wires the views of a ScanChooseCarActivity layout into the activity's fields and routes clicks
 * on four of them to its onViewClicked method. The constructor looks up each view under a root
 * view, casts it, stores it on the activity, and keeps a private reference to every clickable one.
 * unbind undoes this exactly once, clearing the activity's fields and detaching the listeners.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class ScanChooseCarActivity_ViewBinding implements Unbinder {
  /**
   * Set while bindings are live; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ScanChooseCarActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewTvPlate;

  private View viewTvDriver;

  private View viewIbRemember;

  private View viewTvNext;

  public ScanChooseCarActivity_ViewBinding(ScanChooseCarActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ScanChooseCarActivity_ViewBinding(final ScanChooseCarActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing or has the
    // wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_plate, "field 'tvPlate' and method 'onViewClicked'");
    target.tvPlate = Utils.castView(view, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    viewTvPlate = view;
    // The same handler serves all four views, so onViewClicked must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onViewClicked'");
    target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    viewTvDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_remember, "field 'ibRemember' and method 'onViewClicked'");
    target.ibRemember = Utils.castView(view, R.id.ib_remember, "field 'ibRemember'", ImageButton.class);
    viewIbRemember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; no click listener is attached.
    target.llRememberPsw = Utils.findRequiredViewAsType(source, R.id.ll_rememberPsw, "field 'llRememberPsw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanChooseCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the guard above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvPlate = null;
    target.tvDriver = null;
    target.ibRemember = null;
    target.llRememberPsw = null;
    target.tvNext = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    viewTvPlate.setOnClickListener(null);
    viewTvPlate = null;
    viewTvDriver.setOnClickListener(null);
    viewTvDriver = null;
    viewIbRemember.setOnClickListener(null);
    viewIbRemember = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
