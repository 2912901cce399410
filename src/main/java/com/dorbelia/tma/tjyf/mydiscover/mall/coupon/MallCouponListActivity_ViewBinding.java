/*
 * Looks up the activity's toolbar title, toolbar, tab layout and view pager and stores them in its
 * fields, clearing them again on unbind.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.EnhanceTabLayout;
import com.dorbelia.tma.tjyf.R;

public class MallCouponListActivity_ViewBinding implements Unbinder {
  private MallCouponListActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set first.
   */
  public MallCouponListActivity_ViewBinding(MallCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallCouponListActivity_ViewBinding(MallCouponListActivity target, View source) {
    this.target = target;

    // Each of the four views is required; a missing id or a wrong type throws, naming the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.couponTabs = Utils.findRequiredViewAsType(source, R.id.coupon_tabs, "field 'couponTabs'", EnhanceTabLayout.class);
    target.couponVp = Utils.findRequiredViewAsType(source, R.id.coupon_vp, "field 'couponVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MallCouponListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.couponTabs = null;
    target.couponVp = null;
  }
}
