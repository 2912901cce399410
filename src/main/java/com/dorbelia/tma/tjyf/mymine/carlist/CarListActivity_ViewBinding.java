/*
 * Binds a CarListActivity's views by id into its fields and wires four of them (add, manage,
 * search, batch unbind) to the activity's single onViewClicked handler. The constructor records
 * each clickable view in its own field, and unbind uses those fields to detach the listeners after
 * it nulls the activity's fields. Any missing or mistyped view makes binding throw at once. A
 * second unbind throws because the target is already null.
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

public class CarListActivity_ViewBinding implements Unbinder {
  private CarListActivity target;

  /**
   * This and the next three View fields keep the clickable views so unbind can remove their
   * listeners even after the activity's own fields are nulled.
   */
  private View carAddView;

  private View btnManageView;

  private View btnSearchView;

  private View btnBatchUnBindCarView;

  public CarListActivity_ViewBinding(CarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The raw View is fetched first and only then cast, so the same reference can be both stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.car_add, "field 'carAdd' and method 'onViewClicked'");
    target.carAdd = Utils.castView(view, R.id.car_add, "field 'carAdd'", TextView.class);
    carAddView = view;
    // A debouncing listener drops a repeat click that arrives in quick succession, so a double tap
    // does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons share this one handler, so onViewClicked must tell them apart, for
        // example by the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnManage, "field 'btnManage' and method 'onViewClicked'");
    target.btnManage = Utils.castView(view, R.id.btnManage, "field 'btnManage'", TextView.class);
    btnManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search layout, its text field and the views after the search and batch buttons only get
    // fields, with no listeners attached.
    target.plateSearchLayout = Utils.findRequiredViewAsType(source, R.id.plateSearchLayout, "field 'plateSearchLayout'", LinearLayout.class);
    target.plateSearch = Utils.findRequiredViewAsType(source, R.id.plateSearch, "field 'plateSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBatchUnBindCar, "field 'btnBatchUnBindCar' and method 'onViewClicked'");
    target.btnBatchUnBindCar = Utils.castView(view, R.id.btnBatchUnBindCar, "field 'btnBatchUnBindCar'", TextView.class);
    btnBatchUnBindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carCount = Utils.findRequiredViewAsType(source, R.id.car_count, "field 'carCount'", TextView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recyclerCar = Utils.findRequiredViewAsType(source, R.id.recycler_car, "field 'recyclerCar'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind fail with the exception above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.carAdd = null;
    target.btnManage = null;
    target.plateSearchLayout = null;
    target.plateSearch = null;
    target.btnSearch = null;
    target.btnBatchUnBindCar = null;
    target.carCount = null;
    target.gifView = null;
    target.recyclerCar = null;
    target.swipeLayout = null;

    // These resets go through the saved View fields because the target's matching fields were
    // already set to null above; removing the listener stops a click from reaching an activity
    // that is being released.
    carAddView.setOnClickListener(null);
    carAddView = null;
    btnManageView.setOnClickListener(null);
    btnManageView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnBatchUnBindCarView.setOnClickListener(null);
    btnBatchUnBindCarView = null;
  }
}
