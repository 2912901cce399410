/*
 * Finds each view the activity marks with @BindView by resource id and assigns it to the matching
 * field. Binding fails, naming the field, when a view is missing or has the wrong type. unbind
 * clears the same fields and can run only once.
 */
package com.dorbelia.tma.tjyf.myhome.order.assignorder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class CarrierGroupListActivity_ViewBinding implements Unbinder {
  private CarrierGroupListActivity target;

  public CarrierGroupListActivity_ViewBinding(CarrierGroupListActivity target) {
    // The window's decor view is used as the search root, so setContentView must already have run,
    // as initViews does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CarrierGroupListActivity_ViewBinding(CarrierGroupListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarrierGroupListActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a repeated unbind fail fast instead of nulling the fields again.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
