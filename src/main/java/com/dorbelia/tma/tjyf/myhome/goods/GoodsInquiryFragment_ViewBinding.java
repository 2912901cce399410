/*
 * Connects a GoodsInquiryFragment to the views of its layout. The constructor looks up three
 * required views by id and assigns them to the fragment's fields, and unbind releases them.
 * Lookups throw when an id is absent or the view's type does not match.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class GoodsInquiryFragment_ViewBinding implements Unbinder {
  private GoodsInquiryFragment target;

  public GoodsInquiryFragment_ViewBinding(GoodsInquiryFragment target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsInquiryFragment target = this.target;
    // A null target means unbind already ran; the check stops a repeated call from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
