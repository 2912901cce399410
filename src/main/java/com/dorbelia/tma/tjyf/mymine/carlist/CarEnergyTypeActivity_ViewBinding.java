/*
 * Connects CarEnergyTypeActivity's annotated fields to views looked up under a source view, and
 * routes clicks on the search field and the search button to onViewClicked through debouncing
 * listeners. ButterKnife.bind in the activity returns this object as the Unbinder that
 * releaseOnDestroy calls. unbind nulls every bound field and removes both listeners, and it can
 * succeed only once.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class CarEnergyTypeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are already cleared.
   */
  private CarEnergyTypeActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these two views.
   */
  private View typeSearchView;
  private View btnSearchView;

  public CarEnergyTypeActivity_ViewBinding(CarEnergyTypeActivity target) {
    // Uses the window decor view as the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public CarEnergyTypeActivity_ViewBinding(final CarEnergyTypeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message names the field if the id is missing or the view has
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.typeSearch, "field 'typeSearch' and method 'onViewClicked'");
    target.typeSearch = Utils.castView(view, R.id.typeSearch, "field 'typeSearch'", ClearEditText.class);
    typeSearchView = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.typeSearchLayout = Utils.findRequiredViewAsType(source, R.id.typeSearchLayout, "field 'typeSearchLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarEnergyTypeActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, which marks the binding as
    // used.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.typeSearch = null;
    target.btnSearch = null;
    target.typeSearchLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture target.
    typeSearchView.setOnClickListener(null);
    typeSearchView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
