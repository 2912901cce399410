/*
 * Binds the activity's view fields from a root view by resource id, and fails if a required view
 * is missing or has the wrong type. It also sends clicks on two views to the activity's
 * onViewClicked through debouncing listeners. The constructor fills every field and keeps its own
 * references to the two clickable views. unbind must then be called once to null those fields and
 * detach both listeners; a second call throws.
 */
package com.dorbelia.tma.tjyf.mymine.driverlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class DriverListActivity_ViewBinding implements Unbinder {
  private DriverListActivity target;

  /**
   * Held apart from target.driverAdd so unbind can still remove this view's listener after the
   * target's fields have been nulled.
   */
  private View driverAddView;

  private View btnSearchView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public DriverListActivity_ViewBinding(DriverListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverListActivity_ViewBinding(final DriverListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is found once and then cast, so the field and the click listener share one
    // instance; the description string only appears in the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.driver_add, "field 'driverAdd' and method 'onViewClicked'");
    target.driverAdd = Utils.castView(view, R.id.driver_add, "field 'driverAdd'", ImageView.class);
    driverAddView = view;
    // Both clickable views forward to the same onViewClicked, which receives the clicked view and
    // must tell them apart, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recyclerDriver = Utils.findRequiredViewAsType(source, R.id.recycler_driver, "field 'recyclerDriver'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerAddSelect = Utils.findRequiredViewAsType(source, R.id.recycler_add_select, "field 'recyclerAddSelect'", RecyclerView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", RelativeLayout.class);
    target.contentSearch = Utils.findRequiredViewAsType(source, R.id.contentSearch, "field 'contentSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the target's views are nulled.
    DriverListActivity target = this.target;
    // Clearing the field on the first call makes any later call fail here instead of dereferencing
    // a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.driverAdd = null;
    target.gifView = null;
    target.recyclerDriver = null;
    target.swipeLayout = null;
    target.recyclerAddSelect = null;
    target.selectLayout = null;
    target.contentSearch = null;
    target.btnSearch = null;
    target.tabs = null;

    // Removing the listeners drops each view's reference to the activity, which the anonymous
    // listeners capture as target.
    driverAddView.setOnClickListener(null);
    driverAddView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
