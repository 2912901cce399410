/*
 * Binds the activity's annotated fields to views looked up by id under a root view, and routes
 * clicks on btnSearch and numberSearchLayout to the activity's onClick through debouncing
 * listeners. Every lookup is required, so a missing view or a wrong view type makes the
 * constructor fail. unbind reverses the binding: it nulls each bound field, removes both click
 * listeners, and throws if called a second time.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class ChooseDispatchListActivity_ViewBinding implements Unbinder {
  private ChooseDispatchListActivity target;

  private View btnSearchView;
  private View numberSearchLayoutView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ChooseDispatchListActivity_ViewBinding(ChooseDispatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDispatchListActivity_ViewBinding(final ChooseDispatchListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.numberSearch = Utils.findRequiredViewAsType(source, R.id.numberSearch, "field 'numberSearch'", ClearEditText.class);
    // The raw views are kept in fields so that unbind can later remove their click listeners.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.numberSearchLayout, "field 'numberSearchLayout' and method 'onClick'");
    target.numberSearchLayout = Utils.castView(view, R.id.numberSearchLayout, "field 'numberSearchLayout'", LinearLayout.class);
    numberSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseDispatchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call finds null and throws.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.numberSearch = null;
    target.btnSearch = null;
    target.numberSearchLayout = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    numberSearchLayoutView.setOnClickListener(null);
    numberSearchLayoutView = null;
  }
}
