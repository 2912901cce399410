/*
 * Binds the timeline activity's toolbar title, toolbar, GIF view, list and refresh layout from a
 * root view into its fields, and unbind nulls them again. No click listeners are set here, so
 * unbind only clears fields.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class HistoryOperateRecordActivity_ViewBinding implements Unbinder {
  private HistoryOperateRecordActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must be set first; the activity
   * itself binds through ButterKnife.bind(this) in initViews.
   */
  public HistoryOperateRecordActivity_ViewBinding(HistoryOperateRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryOperateRecordActivity_ViewBinding(HistoryOperateRecordActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Each lookup throws if its id is missing from the layout, so the layout must contain all five
    // views.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryOperateRecordActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
