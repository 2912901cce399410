/*
 * Binds the activity's annotated view fields: the constructor looks up each of the five views by
 * id under a root view and assigns it to the target, and unbind sets the same fields back to null.
 * The target reference also records state, since once cleared, a second unbind fails.
 */
package com.dorbelia.tma.tjyf.myhome.order.assignorder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class AssignOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private AssignOrderDetailActivity target;

  public AssignOrderDetailActivity_ViewBinding(AssignOrderDetailActivity target) {
    // Without an explicit root, views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AssignOrderDetailActivity_ViewBinding(AssignOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AssignOrderDetailActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
