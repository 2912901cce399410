/*
 * Binds a GoodsBidFragment to its inflated layout. The constructor resolves the GIF, list and
 * refresh-layout views by id into the fragment's fields, and unbind sets them back to null. A
 * missing or wrongly typed view makes the lookup throw.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class GoodsBidFragment_ViewBinding implements Unbinder {
  private GoodsBidFragment target;

  public GoodsBidFragment_ViewBinding(GoodsBidFragment target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsBidFragment target = this.target;
    // The binder can clear its target only once; the target reference is dropped first, so any
    // later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
