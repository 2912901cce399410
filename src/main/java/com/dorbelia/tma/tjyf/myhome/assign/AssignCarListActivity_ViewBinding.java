/*
 * Assigns each view field of AssignCarListActivity from the view with the matching id under a root
 * view, and routes btnSearch clicks through a debouncing listener to onViewClicked. The
 * one-argument constructor uses the window's decor view as the root, so the layout must already be
 * set. unbind clears every field and the click listener.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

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

public class AssignCarListActivity_ViewBinding implements Unbinder {
  private AssignCarListActivity target;

  private View btnSearchView;

  public AssignCarListActivity_ViewBinding(AssignCarListActivity target) {
    // Uses the decor view, so setContentView must have run before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public AssignCarListActivity_ViewBinding(final AssignCarListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.plateSearchLayout = Utils.findRequiredViewAsType(source, R.id.plateSearchLayout, "field 'plateSearchLayout'", LinearLayout.class);
    target.plateSearch = Utils.findRequiredViewAsType(source, R.id.plateSearch, "field 'plateSearch'", ClearEditText.class);
    // The button view is looked up once, then used for the typed field and kept in btnSearchView
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recyclerCar = Utils.findRequiredViewAsType(source, R.id.recycler_car, "field 'recyclerCar'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AssignCarListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.plateSearchLayout = null;
    target.plateSearch = null;
    target.btnSearch = null;
    target.gifView = null;
    target.recyclerCar = null;
    target.swipeLayout = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
