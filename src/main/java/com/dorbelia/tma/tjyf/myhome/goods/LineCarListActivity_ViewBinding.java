/*
 * Connects LineCarListActivity's annotated fields to the views with matching ids under a root view
 * and sends btnSearch clicks to onViewClicked. unbind undoes this once: it clears the fields and
 * detaches the click listener.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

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

public class LineCarListActivity_ViewBinding implements Unbinder {
  private LineCarListActivity target;

  private View btnSearchView;

  public LineCarListActivity_ViewBinding(LineCarListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LineCarListActivity_ViewBinding(final LineCarListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted text names the field in the error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.plateSearchLayout = Utils.findRequiredViewAsType(source, R.id.plateSearchLayout, "field 'plateSearchLayout'", LinearLayout.class);
    target.plateSearch = Utils.findRequiredViewAsType(source, R.id.plateSearch, "field 'plateSearch'", ClearEditText.class);
    // Looked up untyped first because the same view fills the field and gets the listener; it is
    // kept in btnSearchView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    // The debouncing listener drops clicks that come in quick succession before they reach
    // onViewClicked, which also runs its own ButtonUtils check.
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
    LineCarListActivity target = this.target;
    // A second unbind throws; target is cleared before the fields, so only the first call gets
    // past this check.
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

    // Removing the listener drops the click handler's reference to the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
