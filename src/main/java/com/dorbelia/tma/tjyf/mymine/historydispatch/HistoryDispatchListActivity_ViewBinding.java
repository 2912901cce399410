/*
 * Binds the list activity's views and click handlers from a root view into that activity's fields,
 * and clears them again in unbind. The constructor looks up each view by id, casts it to its field
 * type and stores it on the target. The date and search buttons are also kept in this object's own
 * fields, and each gets a debouncing click listener that forwards to the target's onViewClicked.
 * Create it once the content view is set, and call unbind only once.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class HistoryDispatchListActivity_ViewBinding implements Unbinder {
  private HistoryDispatchListActivity target;

  /**
   * Kept here, apart from target.btnDate, so that unbind can still detach the click listener after
   * it has nulled the activity's fields.
   */
  private View btnDateView;

  private View btnSearchView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public HistoryDispatchListActivity_ViewBinding(HistoryDispatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryDispatchListActivity_ViewBinding(final HistoryDispatchListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if R.id.btnDate is absent, and the description string is used in
    // that error message. The same View is then cast for the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", TextView.class);
    btnDateView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated taps, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    // The search button shares onViewClicked with the date button, so that method must use the
    // clicked view's id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryDispatchListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnDate = null;
    target.btnSearch = null;
    target.searchLayout = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;

    // The listeners are removed through the views stored here, because the target's button fields
    // were nulled just above.
    btnDateView.setOnClickListener(null);
    btnDateView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
