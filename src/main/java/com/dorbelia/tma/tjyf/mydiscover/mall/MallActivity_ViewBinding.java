/*
 * Binds MallActivity's view fields to the views of its layout by id. Five of those views (the
 * order and coupon entries, the get-coupon image, the contract close image and the confirm button)
 * forward their clicks to one onViewClicked method. Lookups run in a fixed order in the
 * constructor, and a missing or wrongly typed view stops binding with an exception. unbind nulls
 * every bound field and then strips the listeners from the five clickable views through references
 * kept for that purpose.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.BadgeView;
import com.common.view.EnhanceTabLayout;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.youth.banner.Banner;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  /**
   * Each clickable view is held here apart from the activity's fields, so its listener can be
   * removed in unbind after those fields are nulled.
   */
  private View orderLayoutClick;
  private View couponLayoutClick;
  private View ivGetCouponClick;
  private View contractCancelClick;
  private View btnConfirmClick;

  /**
   * Roots the lookup at the window's decor view, which holds the content set by setContentView, so
   * binding must come after the layout is inflated.
   */
  public MallActivity_ViewBinding(MallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType and castView throw when an id is absent from the layout or its view has
   * another class, so binding stops at the first such id.
   */
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerDefault = Utils.findRequiredViewAsType(source, R.id.bannerDefault, "field 'bannerDefault'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // For a clickable view, the plain View is fetched once, cast into the typed field, kept in the
    // matching click field and given a listener. The error text names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.orderLayout, "field 'orderLayout' and method 'onViewClicked'");
    target.orderLayout = Utils.castView(view, R.id.orderLayout, "field 'orderLayout'", RelativeLayout.class);
    orderLayoutClick = view;
    // Clicks reach onViewClicked only after debouncing, which drops a repeat fired in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.couponLayout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.couponLayout, "field 'couponLayout'", RelativeLayout.class);
    couponLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.couponCountTip = Utils.findRequiredViewAsType(source, R.id.coupon_count_tip, "field 'couponCountTip'", BadgeView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", EnhanceTabLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_get_coupon, "field 'ivGetCoupon' and method 'onViewClicked'");
    target.ivGetCoupon = Utils.castView(view, R.id.iv_get_coupon, "field 'ivGetCoupon'", ImageView.class);
    ivGetCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contractLayout, "field 'contractLayout'", RelativeLayout.class);
    target.contract_title = Utils.findRequiredViewAsType(source, R.id.contract_title, "field 'contract_title'", TextView.class);
    // The contract close image follows the same pattern, while its panel and title just above are
    // plain lookups without listeners.
    view = Utils.findRequiredView(source, R.id.contractCancel, "field 'contractCancel' and method 'onViewClicked'");
    target.contractCancel = Utils.castView(view, R.id.contractCancel, "field 'contractCancel'", ImageView.class);
    contractCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
    // The confirm button is the last of the five views that share onViewClicked, each passing the
    // clicked View as the argument.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MallActivity target = this.target;
    // A second unbind throws, because the first call clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.bannerDefault = null;
    target.banner = null;
    target.orderLayout = null;
    target.couponLayout = null;
    target.couponCountTip = null;
    target.swipeLayout = null;
    target.tabs = null;
    target.recycle = null;
    target.ivGetCoupon = null;
    target.contractLayout = null;
    target.contract_title = null;
    target.contractCancel = null;
    target.scrollView = null;
    target.progressWebView = null;
    target.footerLayout = null;
    target.btnConfirm = null;

    // Listeners are detached after the fields are nulled; each anonymous listener captures the
    // activity, so while set it keeps the activity reachable from its view.
    orderLayoutClick.setOnClickListener(null);
    orderLayoutClick = null;
    couponLayoutClick.setOnClickListener(null);
    couponLayoutClick = null;
    ivGetCouponClick.setOnClickListener(null);
    ivGetCouponClick = null;
    contractCancelClick.setOnClickListener(null);
    contractCancelClick = null;
    btnConfirmClick.setOnClickListener(null);
    btnConfirmClick = null;
  }
}
