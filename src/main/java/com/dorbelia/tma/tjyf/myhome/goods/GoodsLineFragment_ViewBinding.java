/*
 * Binds a GoodsLineFragment to its layout and wires its record button. The constructor resolves
 * the GIF, list, refresh-layout and button views into the fragment's fields and routes button
 * clicks to onViewClicked through a debouncing listener. unbind clears those fields and removes
 * the listener; it works once per binder, since a second call throws.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class GoodsLineFragment_ViewBinding implements Unbinder {
  private GoodsLineFragment target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View btnLineRecordView;

  public GoodsLineFragment_ViewBinding(final GoodsLineFragment target, View source) {
    this.target = target;

    View view;
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    // The view is looked up once and then used both as the typed field and as the click target.
    view = Utils.findRequiredView(source, R.id.btnLineRecord, "field 'btnLineRecord' and method 'onViewClicked'");
    target.btnLineRecord = Utils.castView(view, R.id.btnLineRecord, "field 'btnLineRecord'", TextView.class);
    btnLineRecordView = view;
    // DebouncingOnClickListener filters out a click that follows another too closely before
    // onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.btnLineRecord = null;

    // Removing the listener drops its reference to the fragment, so the button no longer holds the
    // fragment after unbinding.
    btnLineRecordView.setOnClickListener(null);
    btnLineRecordView = null;
  }
}
