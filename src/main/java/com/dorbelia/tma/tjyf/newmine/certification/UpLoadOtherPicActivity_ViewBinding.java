/*
 * Connects UpLoadOtherPicActivity's view fields to the views in its layout, sends confirm-button
 * clicks to its onClick, and undoes both in unbind. The constructor needs the content view to be
 * set already, because each required lookup throws when its id is missing or has another type.
 */
package com.dorbelia.tma.tjyf.newmine.certification;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class UpLoadOtherPicActivity_ViewBinding implements Unbinder {
  private UpLoadOtherPicActivity target;

  private View viewBtnConfirm;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   */
  public UpLoadOtherPicActivity_ViewBinding(UpLoadOtherPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadOtherPicActivity_ViewBinding(final UpLoadOtherPicActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // The debouncing listener filters rapid repeat clicks and passes the clicked view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpLoadOtherPicActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tip = null;
    target.recycle = null;
    target.btnConfirm = null;

    // Removing the listener drops the anonymous class that holds the activity, so the button no
    // longer references it.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
