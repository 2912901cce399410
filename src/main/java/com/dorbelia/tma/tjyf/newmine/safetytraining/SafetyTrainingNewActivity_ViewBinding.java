/*
 * Binds each @BindView field of SafetyTrainingNewActivity to its view by ID and routes btnSearch
 * clicks to the activity's onClick. The constructor looks up every view, and a lookup fails if the
 * view is missing or has the wrong type. unbind later clears the fields and the click listener,
 * and it can run only once per binding.
 */
package com.dorbelia.tma.tjyf.newmine.safetytraining;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class SafetyTrainingNewActivity_ViewBinding implements Unbinder {
  private SafetyTrainingNewActivity target;

  private View btnSearchView;

  @UiThread
  public SafetyTrainingNewActivity_ViewBinding(SafetyTrainingNewActivity target) {
    // Binding from the activity alone looks up the views in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyTrainingNewActivity_ViewBinding(final SafetyTrainingNewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.safetyTabs = Utils.findRequiredViewAsType(source, R.id.safety_tabs, "field 'safetyTabs'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.titleSearch, "field 'titleSearch'", ClearEditText.class);
    // The search button is kept in btnSearchView so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleSearchLayout = Utils.findRequiredViewAsType(source, R.id.titleSearchLayout, "field 'titleSearchLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyTrainingNewActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds those views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.safetyTabs = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.titleSearch = null;
    target.btnSearch = null;
    target.titleSearchLayout = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
