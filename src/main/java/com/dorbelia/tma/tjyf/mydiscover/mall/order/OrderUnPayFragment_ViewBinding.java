/*
 * Binds OrderUnPayFragment's views: the seven shared by the other order pages plus a bottom bar
 * holding btnCheckAll and btnPayAll. Clicks on those two buttons are sent to the fragment's
 * onClick through debouncing listeners. unbind nulls every field, then detaches both listeners, so
 * the views and the fragment stop referencing each other. Each lookup is required, so a layout
 * lacking any id fails when the binding is built.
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

public class OrderUnPayFragment_ViewBinding implements Unbinder {
  private OrderUnPayFragment target;

  /**
   * Kept only so unbind can remove the listeners from these two buttons.
   */
  private View btnCheckAllClickView;
  private View btnPayAllClickView;

  /**
   * target is final so the anonymous listeners below can call its onClick.
   */
  public OrderUnPayFragment_ViewBinding(final OrderUnPayFragment target, View source) {
    this.target = target;

    View view;
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.btnBottomLayout = Utils.findRequiredViewAsType(source, R.id.btnBottomLayout, "field 'btnBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCheckAll, "field 'btnCheckAll' and method 'onClick'");
    target.btnCheckAll = Utils.castView(view, R.id.btnCheckAll, "field 'btnCheckAll'", TextView.class);
    btnCheckAllClickView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayAll, "field 'btnPayAll' and method 'onClick'");
    target.btnPayAll = Utils.castView(view, R.id.btnPayAll, "field 'btnPayAll'", TextView.class);
    btnPayAllClickView = view;
    // Same routing as btnCheckAll; the fragment's onClick tells the two buttons apart by view id.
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
    OrderUnPayFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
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

    // Listeners are detached after the fields are cleared, using the views kept above, since the
    // fragment no longer points at them.
    btnCheckAllClickView.setOnClickListener(null);
    btnCheckAllClickView = null;
    btnPayAllClickView.setOnClickListener(null);
    btnPayAllClickView = null;
  }
}
