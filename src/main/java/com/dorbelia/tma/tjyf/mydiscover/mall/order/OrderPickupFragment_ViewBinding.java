/*
 * Stores OrderPickupFragment's seven views, looked up by id under the given root, into the
 * fragment's fields, and nulls them again on unbind. The ids and types are the same as in the
 * other order-page bindings, and no listeners are attached. The fragment's layout has to provide
 * each of these views.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OrderPickupFragment_ViewBinding implements Unbinder {
  private OrderPickupFragment target;

  /**
   * Source is the fragment's root view. A missing or wrongly typed view makes the lookup fail
   * here, not at first use.
   */
  public OrderPickupFragment_ViewBinding(OrderPickupFragment target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderPickupFragment target = this.target;
    // Once target is cleared, calling unbind again throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.ivQrCode = null;
    target.tvTip = null;
    target.tvAddress = null;
    target.rlPop = null;
  }
}
