/*
 * Looks up the un-loading fragment's animation view, list and pull-to-refresh container under the
 * passed root view and assigns them to its fields. unbind clears the fields and fails if called
 * again.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class AssignUnLoadingFragment_ViewBinding implements Unbinder {
  private AssignUnLoadingFragment target;

  public AssignUnLoadingFragment_ViewBinding(AssignUnLoadingFragment target, View source) {
    this.target = target;

    // All three views are mandatory in the layout; any absent or mistyped one raises an exception
    // during construction.
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AssignUnLoadingFragment target = this.target;
    // Throws once the target has already been released by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
