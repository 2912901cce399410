/*
 * Connects FactoryLineListActivity's annotated fields to the views found under a root view, and
 * sends toolbar and headLayout clicks to its onClick through debounced listeners. unbind reverses
 * both steps.
 */
package com.dorbelia.tma.tjyf.mydiscover.factoryline;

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

/**
 * Keeps the target and both clicked views so that unbind can detach exactly the listeners attached
 * here.
 */
public class FactoryLineListActivity_ViewBinding implements Unbinder {
  private FactoryLineListActivity target;

  private View toolbarClickView;
  private View headLayoutClickView;

  public FactoryLineListActivity_ViewBinding(FactoryLineListActivity target) {
    // This form searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FactoryLineListActivity_ViewBinding(final FactoryLineListActivity target, View source) {
    this.target = target;

    // The findRequiredView helpers throw if the id is missing from source, and the message names
    // the field or method that needed it.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarClickView = view;
    // DebouncingOnClickListener filters repeated clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.headLayout, "field 'headLayout' and method 'onClick'");
    target.headLayout = Utils.castView(view, R.id.headLayout, "field 'headLayout'", RelativeLayout.class);
    headLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gitImageView = Utils.findRequiredViewAsType(source, R.id.gitImageView, "field 'gitImageView'", GifImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FactoryLineListActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.headLayout = null;
    target.gitImageView = null;
    target.recycle = null;
    target.refreshLayout = null;

    // The listeners are removed so the views no longer hold anonymous listeners that point at the
    // Activity.
    toolbarClickView.setOnClickListener(null);
    toolbarClickView = null;
    headLayoutClickView.setOnClickListener(null);
    headLayoutClickView = null;
  }
}
