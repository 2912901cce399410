/*
 * Connects OliCardAddDetailActivity's @BindView fields to its inflated layout: the constructor
 * looks up each id in the source view and assigns it, and unbind clears the fields again.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has a different type, so a
 * layout change fails at bind time rather than as a later null.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OliCardAddDetailActivity_ViewBinding implements Unbinder {
  private OliCardAddDetailActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public OliCardAddDetailActivity_ViewBinding(OliCardAddDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OliCardAddDetailActivity_ViewBinding(OliCardAddDetailActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OliCardAddDetailActivity target = this.target;
    // The binding is single-use: a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
