/*
 * Binds ScanChooseOrderActivity's view fields to the views of its window and sends clicks on
 * tv_next to the activity's onViewClicked. The constructor looks up each id under a root view and
 * fills the activity's fields. unbind later nulls those fields and detaches the listener, and
 * after that this object refuses a second unbind.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class ScanChooseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private ScanChooseOrderActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View tvNextView;

  public ScanChooseOrderActivity_ViewBinding(ScanChooseOrderActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ScanChooseOrderActivity_ViewBinding(final ScanChooseOrderActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.rcChooseOrder = Utils.findRequiredViewAsType(source, R.id.rc_chooseOrder, "field 'rcChooseOrder'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    // Looked up once as a plain View: the cast copy fills the field, and the raw one receives the
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanChooseOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.rcChooseOrder = null;
    target.swipeLayout = null;
    target.tvNext = null;

    // Clearing the listener drops the anonymous listener, which holds the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
