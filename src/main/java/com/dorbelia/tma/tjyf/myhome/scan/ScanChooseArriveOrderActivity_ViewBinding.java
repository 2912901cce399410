/*
 * Binds the five annotated view fields of ScanChooseArriveOrderActivity to views in its layout,
 * and clears them on unbind. The one-argument constructor searches the activity window's decor
 * view; the other searches the root it is given. Every lookup throws if an id is missing or the
 * view has the wrong type. unbind nulls the stored target first, so a second call throws
 * IllegalStateException, and then nulls each field.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class ScanChooseArriveOrderActivity_ViewBinding implements Unbinder {
  private ScanChooseArriveOrderActivity target;

  public ScanChooseArriveOrderActivity_ViewBinding(ScanChooseArriveOrderActivity target) {
    // The decor view is used as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScanChooseArriveOrderActivity_ViewBinding(ScanChooseArriveOrderActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.rcChooseOrder = Utils.findRequiredViewAsType(source, R.id.rc_chooseOrder, "field 'rcChooseOrder'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ScanChooseArriveOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.rcChooseOrder = null;
    target.swipeLayout = null;
  }
}
