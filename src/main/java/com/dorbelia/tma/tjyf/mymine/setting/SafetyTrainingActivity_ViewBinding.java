/*
 * Connects SafetyTrainingActivity's annotated fields and its search click handler to views in the
 * activity's layout, and clears them again. Each view is looked up with ButterKnife's
 * required-view utilities, which throw, naming the field, if the id is missing or has the wrong
 * type. The search button gets a debouncing listener that forwards to target.onClick. unbind nulls
 * every bound field, removes that listener and may run only once.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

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

public class SafetyTrainingActivity_ViewBinding implements Unbinder {
  private SafetyTrainingActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View btnSearchView;

  public SafetyTrainingActivity_ViewBinding(SafetyTrainingActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyTrainingActivity_ViewBinding(final SafetyTrainingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.safetyTabs = Utils.findRequiredViewAsType(source, R.id.safety_tabs, "field 'safetyTabs'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.titleSearch, "field 'titleSearch'", ClearEditText.class);
    // The message names both the field and the onClick method, since this view serves both.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    // Repeated rapid clicks are filtered before target.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleSearchLayout = Utils.findRequiredViewAsType(source, R.id.titleSearchLayout, "field 'titleSearchLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SafetyTrainingActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call throws.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.safetyTabs = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.titleSearch = null;
    target.btnSearch = null;
    target.titleSearchLayout = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
