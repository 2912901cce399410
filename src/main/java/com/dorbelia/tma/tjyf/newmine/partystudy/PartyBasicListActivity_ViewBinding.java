/*
 * Fills the activity's annotated view fields by looking up each id under a root view and casting
 * the result, and sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view as the root. findRequiredViewAsType throws when a view is missing or has the wrong
 * type, and names the field in its message.
 */
package com.dorbelia.tma.tjyf.newmine.partystudy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class PartyBasicListActivity_ViewBinding implements Unbinder {
  private PartyBasicListActivity target;

  public PartyBasicListActivity_ViewBinding(PartyBasicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyBasicListActivity_ViewBinding(PartyBasicListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PartyBasicListActivity target = this.target;
    // Unbinding works only once; the target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
