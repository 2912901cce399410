/*
 * Connects the list activity's five annotated view fields to the views found by id, and clears
 * them again on unbind. ButterKnife.bind in the activity creates it.
 */
package com.dorbelia.tma.tjyf.newmine.mealcoupon;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.EnhanceTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

public class MealCouponListActivity_ViewBinding implements Unbinder {
  private MealCouponListActivity target;

  public MealCouponListActivity_ViewBinding(MealCouponListActivity target) {
    // With no explicit root, the lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public MealCouponListActivity_ViewBinding(MealCouponListActivity target, View source) {
    this.target = target;
    // Each lookup fails at once if the id is missing or the view has another type, so a layout
    // change shows up at bind time.
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", EnhanceTabLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MealCouponListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitle = null;
    target.toolbar = null;
    target.tabs = null;
    target.swipeLayout = null;
    target.recycle = null;
  }
}
