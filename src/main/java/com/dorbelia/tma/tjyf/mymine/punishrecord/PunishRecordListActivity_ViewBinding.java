/*
 * Connects the list activity to its layout: it looks up each view by id in a root view, stores it
 * in the matching activity field, and routes clicks on the list and the refresh layout to
 * onViewClicked. unbind later clears those fields and listeners, and a second unbind throws.
 */
package com.dorbelia.tma.tjyf.mymine.punishrecord;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class PunishRecordListActivity_ViewBinding implements Unbinder {
  private PunishRecordListActivity target;

  private View recyclerClickView;

  private View swipeLayoutClickView;

  public PunishRecordListActivity_ViewBinding(PunishRecordListActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PunishRecordListActivity_ViewBinding(final PunishRecordListActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes these lookups throw, naming the field in the
    // message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recycler, "field 'recycler' and method 'onViewClicked'");
    target.recycler = Utils.castView(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The clicked views are kept so unbind can remove their listeners.
    recyclerClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout' and method 'onViewClicked'");
    target.swipeLayout = Utils.castView(view, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    swipeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PunishRecordListActivity target = this.target;
    // target doubles as the already-unbound flag, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;

    // Removing the listeners drops their references to the activity.
    recyclerClickView.setOnClickListener(null);
    recyclerClickView = null;
    swipeLayoutClickView.setOnClickListener(null);
    swipeLayoutClickView = null;
  }
}
