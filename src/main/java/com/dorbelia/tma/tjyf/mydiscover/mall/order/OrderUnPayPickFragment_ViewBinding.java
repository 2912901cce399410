/*
 * Finds the views of an order fragment's layout under a root view and stores each one in the
 * fragment's matching field. Taps on the check-all and pay-all buttons are routed to the
 * fragment's single onClick method, which receives the clicked view. unbind undoes this by nulling
 * the fields and removing both listeners, and it may run only once for each binding object.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OrderUnPayPickFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings were already
   * released.
   */
  private OrderUnPayPickFragment target;

  /**
   * Kept only so unbind can detach this button's listener after the fragment's own field has been
   * nulled.
   */
  private View btnCheckAllView;

  private View btnPayAllView;

  public OrderUnPayPickFragment_ViewBinding(final OrderUnPayPickFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different class, and
    // the quoted text names the field in that error.
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.btnBottomLayout = Utils.findRequiredViewAsType(source, R.id.btnBottomLayout, "field 'btnBottomLayout'", LinearLayout.class);
    View view;
    // The view is fetched untyped first because the same reference is both cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btnCheckAll, "field 'btnCheckAll' and method 'onClick'");
    target.btnCheckAll = Utils.castView(view, R.id.btnCheckAll, "field 'btnCheckAll'", TextView.class);
    btnCheckAllView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayAll, "field 'btnPayAll' and method 'onClick'");
    target.btnPayAll = Utils.castView(view, R.id.btnPayAll, "field 'btnPayAll'", TextView.class);
    btnPayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderUnPayPickFragment target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.btnBottomLayout = null;
    target.btnCheckAll = null;
    target.btnPayAll = null;
    target.ivQrCode = null;
    target.tvTip = null;
    target.tvAddress = null;
    target.rlPop = null;

    // Each listener captures target, so leaving it set would keep the fragment reachable from its
    // views.
    btnCheckAllView.setOnClickListener(null);
    btnCheckAllView = null;
    btnPayAllView.setOnClickListener(null);
    btnPayAllView = null;
  }
}
