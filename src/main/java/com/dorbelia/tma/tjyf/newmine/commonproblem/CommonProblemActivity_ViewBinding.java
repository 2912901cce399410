/*
 * Connects CommonProblemActivity's nine view fields to views in its layout, sends search-button
 * clicks to onClick, and undoes both in unbind. Each lookup throws when its id is missing or has
 * another type, so the content view must be set before the constructor runs. After unbind every
 * field is null, which is why the activity null-checks swipeLayout in late callbacks.
 */
package com.dorbelia.tma.tjyf.newmine.commonproblem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  private View viewBtnSearch;

  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommonProblemActivity_ViewBinding(final CommonProblemActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.titleSearch, "field 'titleSearch'", ClearEditText.class);
    // Looked up once, cast to TextView for the field, and kept in viewBtnSearch so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    viewBtnSearch = view;
    // The debouncing listener filters rapid repeat clicks before onClick. The activity adds its
    // own check through DataReqInterceptUtils on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup stands alone, so the order of these bindings does not matter.
    target.titleSearchLayout = Utils.findRequiredViewAsType(source, R.id.titleSearchLayout, "field 'titleSearchLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonProblemActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.tabs = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.titleSearch = null;
    target.btnSearch = null;
    target.titleSearchLayout = null;

    // Removing the listener drops the anonymous class that holds the activity, so the button no
    // longer references it.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
