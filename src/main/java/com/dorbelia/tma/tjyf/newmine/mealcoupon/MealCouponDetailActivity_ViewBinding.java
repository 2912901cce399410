/*
 * Binds the coupon detail screen's views to the activity's fields and sends clicks on the status
 * text to the activity's onClick. The constructor resolves each required id in turn and throws on
 * the first one missing, so fields bound earlier stay set if a later lookup fails. unbind nulls
 * every field and detaches the single listener, and may be called only once.
 */
package com.dorbelia.tma.tjyf.newmine.mealcoupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class MealCouponDetailActivity_ViewBinding implements Unbinder {
  private MealCouponDetailActivity target;

  /**
   * Holds the status text's raw view only so unbind can remove its listener after
   * target.couponState has been cleared.
   */
  private View couponStateView;

  public MealCouponDetailActivity_ViewBinding(MealCouponDetailActivity target) {
    // Searches the window's decor view, so the activity must already have set its content view;
    // its initViews calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MealCouponDetailActivity_ViewBinding(final MealCouponDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The status text is the only clickable view here, so it is fetched untyped, cast to TextView
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.couponState, "field 'couponState' and method 'onClick'");
    target.couponState = Utils.castView(view, R.id.couponState, "field 'couponState'", TextView.class);
    couponStateView = view;
    // The debouncing listener drops rapid repeated clicks before calling target.onClick, which the
    // activity also guards with its own fast-repeat check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are display-only and need no listener, only a typed lookup.
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.couponTitle, "field 'couponTitle'", TextView.class);
    target.couponContent = Utils.findRequiredViewAsType(source, R.id.couponContent, "field 'couponContent'", TextView.class);
    target.getTimeLayout = Utils.findRequiredViewAsType(source, R.id.getTimeLayout, "field 'getTimeLayout'", LinearLayout.class);
    target.getTime = Utils.findRequiredViewAsType(source, R.id.getTime, "field 'getTime'", TextView.class);
    target.useTimeLayout = Utils.findRequiredViewAsType(source, R.id.useTimeLayout, "field 'useTimeLayout'", LinearLayout.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.useTime, "field 'useTime'", TextView.class);
    target.useLocationLayout = Utils.findRequiredViewAsType(source, R.id.useLocationLayout, "field 'useLocationLayout'", LinearLayout.class);
    target.useLocation = Utils.findRequiredViewAsType(source, R.id.useLocation, "field 'useLocation'", TextView.class);
    target.voidRemarkLayout = Utils.findRequiredViewAsType(source, R.id.voidRemarkLayout, "field 'voidRemarkLayout'", LinearLayout.class);
    target.voidRemark = Utils.findRequiredViewAsType(source, R.id.voidRemark, "field 'voidRemark'", TextView.class);
    target.couponNumber = Utils.findRequiredViewAsType(source, R.id.couponNumber, "field 'couponNumber'", TextView.class);
    target.couponCode = Utils.findRequiredViewAsType(source, R.id.couponCode, "field 'couponCode'", ImageView.class);
    target.couponCodeError = Utils.findRequiredViewAsType(source, R.id.couponCodeError, "field 'couponCodeError'", ImageView.class);
    target.couponValidDate = Utils.findRequiredViewAsType(source, R.id.couponValidDate, "field 'couponValidDate'", TextView.class);
    target.useRule = Utils.findRequiredViewAsType(source, R.id.useRule, "field 'useRule'", TextView.class);
  }

  @Override
  public void unbind() {
    MealCouponDetailActivity target = this.target;
    // Because this.target is cleared next, a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitle = null;
    target.toolbar = null;
    target.couponState = null;
    target.couponTitle = null;
    target.couponContent = null;
    target.getTimeLayout = null;
    target.getTime = null;
    target.useTimeLayout = null;
    target.useTime = null;
    target.useLocationLayout = null;
    target.useLocation = null;
    target.voidRemarkLayout = null;
    target.voidRemark = null;
    target.couponNumber = null;
    target.couponCode = null;
    target.couponCodeError = null;
    target.couponValidDate = null;
    target.useRule = null;

    // Runs after the fields are nulled and depends on the separately retained view, since
    // target.couponState is already gone.
    couponStateView.setOnClickListener(null);
    couponStateView = null;
  }
}
