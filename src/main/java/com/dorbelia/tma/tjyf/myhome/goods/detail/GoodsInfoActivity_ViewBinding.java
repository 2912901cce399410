/*
 * Binds the goods-info activity's toolbar, GIF view, list, refresh layout and labels into its
 * fields, and wires two buttons to its `onClick` method through debouncing listeners. `unbind` may
 * run only once; it clears the fields and then detaches both listeners through privately kept view
 * references.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  private GoodsInfoActivity target;

  private View btnConfirmGoodsClickView;

  private View btnAddClickView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs.
   */
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or of another class, leaving the fields
   * assigned before the failing one set and the rest untouched.
   */
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.total_tip = Utils.findRequiredViewAsType(source, R.id.total_tip, "field 'total_tip'", TextView.class);
    target.multi_address_tip = Utils.findRequiredViewAsType(source, R.id.multi_address_tip, "field 'multi_address_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirmGoods, "field 'btnConfirmGoods' and method 'onClick'");
    target.btnConfirmGoods = Utils.castView(view, R.id.btnConfirmGoods, "field 'btnConfirmGoods'", TextView.class);
    btnConfirmGoodsClickView = view;
    // Both buttons share `onClick`, which gets the clicked view to tell them apart. A tap on
    // either one blocks taps on every debounced view until the listener's posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null `target` means this binder was already unbound, so a repeat call throws instead of
    // silently doing nothing.
    GoodsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.total_tip = null;
    target.multi_address_tip = null;
    target.btnConfirmGoods = null;
    target.btnAdd = null;

    // The private click-view fields are still set after the activity's fields are nulled, which is
    // what lets these lines remove the listeners that capture the activity.
    btnConfirmGoodsClickView.setOnClickListener(null);
    btnConfirmGoodsClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
