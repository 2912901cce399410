/*
 * Wires the meal-coupon screen's views into the activity's fields and routes clicks on three
 * buttons to the activity's single onClick handler. The constructor resolves every view from the
 * source tree and throws on the first required id that is absent. unbind reverses this by nulling
 * all fields and detaching the three listeners. The three buttons' raw views are kept here apart
 * from the typed fields so their listeners can still be removed after the activity's references
 * are cleared. Construction must come before unbind, and unbind may run only once.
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

public class MealCouponActivity_ViewBinding implements Unbinder {
  private MealCouponActivity target;

  /**
   * Raw view for the apply button, kept only so unbind can detach its click listener.
   */
  private View btnApplyCouponView;

  private View btnApplyRecordView;

  private View btnBackApplyPageView;

  /**
   * Convenience form that binds against the activity's whole window; setContentView must already
   * have run so the ids can be found.
   */
  public MealCouponActivity_ViewBinding(MealCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MealCouponActivity_ViewBinding(final MealCouponActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up once, cast to the field
    // type, remembered for unbind and given a listener.
    View view;
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.couponTitle, "field 'couponTitle'", TextView.class);
    target.applyForRequireLayout = Utils.findRequiredViewAsType(source, R.id.applyForRequireLayout, "field 'applyForRequireLayout'", LinearLayout.class);
    target.applyForRequire = Utils.findRequiredViewAsType(source, R.id.applyForRequire, "field 'applyForRequire'", TextView.class);
    target.useRuleLayout = Utils.findRequiredViewAsType(source, R.id.useRuleLayout, "field 'useRuleLayout'", LinearLayout.class);
    target.useRule = Utils.findRequiredViewAsType(source, R.id.useRule, "field 'useRule'", TextView.class);
    target.btnApplyCouponLayout = Utils.findRequiredViewAsType(source, R.id.btnApplyCouponLayout, "field 'btnApplyCouponLayout'", LinearLayout.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // untyped view is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.btnApplyCoupon, "field 'btnApplyCoupon' and method 'onClick'");
    target.btnApplyCoupon = Utils.castView(view, R.id.btnApplyCoupon, "field 'btnApplyCoupon'", TextView.class);
    btnApplyCouponView = view;
    // The debouncing listener drops rapid repeated clicks and forwards the rest to target.onClick,
    // which has to tell the three buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnApplyCouponTip = Utils.findRequiredViewAsType(source, R.id.btnApplyCouponTip, "field 'btnApplyCouponTip'", TextView.class);
    target.couponNothingLayout = Utils.findRequiredViewAsType(source, R.id.couponNothingLayout, "field 'couponNothingLayout'", LinearLayout.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'couponLayout'", LinearLayout.class);
    target.couponState = Utils.findRequiredViewAsType(source, R.id.couponState, "field 'couponState'", TextView.class);
    target.couponUnUseLayout = Utils.findRequiredViewAsType(source, R.id.couponUnUseLayout, "field 'couponUnUseLayout'", LinearLayout.class);
    target.couponNumber = Utils.findRequiredViewAsType(source, R.id.couponNumber, "field 'couponNumber'", TextView.class);
    target.couponCode = Utils.findRequiredViewAsType(source, R.id.couponCode, "field 'couponCode'", ImageView.class);
    target.couponCodeError = Utils.findRequiredViewAsType(source, R.id.couponCodeError, "field 'couponCodeError'", ImageView.class);
    target.couponValidDate = Utils.findRequiredViewAsType(source, R.id.couponValidDate, "field 'couponValidDate'", TextView.class);
    target.voidRemarkLayout = Utils.findRequiredViewAsType(source, R.id.voidRemarkLayout, "field 'voidRemarkLayout'", LinearLayout.class);
    target.voidRemark = Utils.findRequiredViewAsType(source, R.id.voidRemark, "field 'voidRemark'", TextView.class);
    target.couponUsedLayout = Utils.findRequiredViewAsType(source, R.id.couponUsedLayout, "field 'couponUsedLayout'", LinearLayout.class);
    target.couponNumber1 = Utils.findRequiredViewAsType(source, R.id.couponNumber1, "field 'couponNumber1'", TextView.class);
    target.couponGetTime = Utils.findRequiredViewAsType(source, R.id.couponGetTime, "field 'couponGetTime'", TextView.class);
    target.couponUseTime = Utils.findRequiredViewAsType(source, R.id.couponUseTime, "field 'couponUseTime'", TextView.class);
    target.couponUseAddress = Utils.findRequiredViewAsType(source, R.id.couponUseAddress, "field 'couponUseAddress'", TextView.class);
    // Same pattern as the apply button: the record button shares the one onClick handler.
    view = Utils.findRequiredView(source, R.id.btnApplyRecord, "field 'btnApplyRecord' and method 'onClick'");
    target.btnApplyRecord = Utils.castView(view, R.id.btnApplyRecord, "field 'btnApplyRecord'", TextView.class);
    btnApplyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Third and last clickable view wired here; the back-to-apply button also forwards to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.btnBackApplyPage, "field 'btnBackApplyPage' and method 'onClick'");
    target.btnBackApplyPage = Utils.castView(view, R.id.btnBackApplyPage, "field 'btnBackApplyPage'", TextView.class);
    btnBackApplyPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MealCouponActivity target = this.target;
    // Clearing this.target before the fields makes a repeated unbind fail fast with the exception
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitle = null;
    target.toolbar = null;
    target.couponTitle = null;
    target.applyForRequireLayout = null;
    target.applyForRequire = null;
    target.useRuleLayout = null;
    target.useRule = null;
    target.btnApplyCouponLayout = null;
    target.btnApplyCoupon = null;
    target.btnApplyCouponTip = null;
    target.couponNothingLayout = null;
    target.couponLayout = null;
    target.couponState = null;
    target.couponUnUseLayout = null;
    target.couponNumber = null;
    target.couponCode = null;
    target.couponCodeError = null;
    target.couponValidDate = null;
    target.voidRemarkLayout = null;
    target.voidRemark = null;
    target.couponUsedLayout = null;
    target.couponNumber1 = null;
    target.couponGetTime = null;
    target.couponUseTime = null;
    target.couponUseAddress = null;
    target.btnApplyRecord = null;
    target.btnBackApplyPage = null;

    // Listeners are removed through the retained views because the activity's matching fields were
    // nulled just above; the retained references are then dropped too.
    btnApplyCouponView.setOnClickListener(null);
    btnApplyCouponView = null;
    btnApplyRecordView.setOnClickListener(null);
    btnApplyRecordView = null;
    btnBackApplyPageView.setOnClickListener(null);
    btnBackApplyPageView = null;
  }
}
