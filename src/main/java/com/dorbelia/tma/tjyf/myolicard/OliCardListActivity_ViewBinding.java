/*
 * Wires the card-list activity's toolbar, tab bar, plate search box, loading animation, list and
 * refresh layout to its fields, and sends clicks on the auth type label and the search button to
 * the activity's onClick. Views are found by resource id under a root view and checked against
 * each field's type; a missing or mismatched view throws IllegalStateException. unbind clears the
 * fields, removes both listeners and may be called only once.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.common.view.EnhanceTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OliCardListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private OliCardListActivity target;

  /**
   * Kept here so unbind can still detach the listeners after the activity's fields have been
   * nulled.
   */
  private View authTypeClickView;

  private View btnSearchClickView;

  public OliCardListActivity_ViewBinding(OliCardListActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OliCardListActivity_ViewBinding(final OliCardListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.authType, "field 'authType' and method 'onClick'");
    target.authType = Utils.castView(view, R.id.authType, "field 'authType'", TextView.class);
    authTypeClickView = view;
    // The debounced listener ignores a second click that arrives before the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler is shared, so the activity tells authType from btnSearch by the id of v.
        target.onClick(v);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", EnhanceTabLayout.class);
    target.plateSearch = Utils.findRequiredViewAsType(source, R.id.plateSearch, "field 'plateSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.plateSearchLayout = Utils.findRequiredViewAsType(source, R.id.plateSearchLayout, "field 'plateSearchLayout'", LinearLayout.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OliCardListActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.authType = null;
    target.tabs = null;
    target.plateSearch = null;
    target.btnSearch = null;
    target.plateSearchLayout = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;

    // Detaching the listeners drops the activity reference they captured.
    authTypeClickView.setOnClickListener(null);
    authTypeClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
  }
}
