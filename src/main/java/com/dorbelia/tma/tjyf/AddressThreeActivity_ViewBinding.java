/*
 * Connects the five @BindView fields of AddressThreeActivity to views found by id, and clears them
 * again on unbind. ButterKnife.bind(this) in the activity creates it with the window's decor view
 * as the search root. findRequiredViewAsType fails at once when a view with that id is missing or
 * has another type.
 */
package com.dorbelia.tma.tjyf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class AddressThreeActivity_ViewBinding implements Unbinder {
  private AddressThreeActivity target;

  public AddressThreeActivity_ViewBinding(AddressThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressThreeActivity_ViewBinding(AddressThreeActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddressThreeActivity target = this.target;
    // unbind works only once. target is set to null before the fields are cleared, so a second
    // call throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
