/*
 * Binds DispatchActivity's four view fields by id when constructed, and clears them when unbind is
 * called.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorbelia.tma.tjyf.R;

public class DispatchActivity_ViewBinding implements Unbinder {
  private DispatchActivity target;

  public DispatchActivity_ViewBinding(DispatchActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public DispatchActivity_ViewBinding(DispatchActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type, naming the field in the
    // message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dispatchTabs = Utils.findRequiredViewAsType(source, R.id.dispatch_tabs, "field 'dispatchTabs'", TabLayout.class);
    target.dispatchVp = Utils.findRequiredViewAsType(source, R.id.dispatch_vp, "field 'dispatchVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DispatchActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.dispatchTabs = null;
    target.dispatchVp = null;
  }
}
