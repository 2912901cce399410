/*
 * Binds ModifyCarrierActivity's views to its fields and wires the search button to onViewClicked,
 * then undoes both in unbind. The button's view is kept in viewBtnSearch so that unbind can remove
 * its click listener after the activity's fields are nulled. The activity reference is nulled
 * first, so a second unbind throws IllegalStateException.
 */
package com.dorbelia.tma.tjyf.myhome.order;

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

public class ModifyCarrierActivity_ViewBinding implements Unbinder {
  private ModifyCarrierActivity target;

  /**
   * Kept apart from target.btnSearch because unbind still needs the view after the activity's
   * fields are cleared.
   */
  private View viewBtnSearch;

  public ModifyCarrierActivity_ViewBinding(ModifyCarrierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyCarrierActivity_ViewBinding(final ModifyCarrierActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.typeSearchLayout = Utils.findRequiredViewAsType(source, R.id.typeSearchLayout, "field 'typeSearchLayout'", LinearLayout.class);
    target.typeSearch = Utils.findRequiredViewAsType(source, R.id.typeSearch, "field 'typeSearch'", ClearEditText.class);
    // Finds the view once and then casts it, so the same instance becomes both the field and the
    // click source.
    View view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    viewBtnSearch = view;
    // DebouncingOnClickListener passes clicks to doClick, which forwards them to the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyCarrierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.typeSearchLayout = null;
    target.typeSearch = null;
    target.btnSearch = null;

    // Removing the listener drops the anonymous listener, which holds the captured activity.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
