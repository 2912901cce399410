/*
 * Binds OrderUnDispatchCheckFragment's GIF view, RecyclerView, SmartRefreshLayout, operate bar and
 * three buttons. Clicks on all three buttons go to the fragment's single onViewClicked method. The
 * constructor finds, casts and stores each view and installs debouncing listeners on the buttons.
 * unbind clears every field once and detaches the three listeners, using button references this
 * binding kept for that purpose.
 */
package com.dorbelia.tma.tjyf.myhome.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OrderUnDispatchCheckFragment_ViewBinding implements Unbinder {
  private OrderUnDispatchCheckFragment target;

  /**
   * These three fields are kept apart from the fragment's button fields, so the listeners can
   * still be removed after those fields are nulled.
   */
  private View btnCheckAllView;

  private View btnUnCheckAllView;

  private View btnAllAssignView;

  /**
   * Unlike the activity binding, there is no one-argument form, so the caller supplies the root
   * view. Every listed id must exist under source with the listed type, or the call throws.
   */
  public OrderUnDispatchCheckFragment_ViewBinding(final OrderUnDispatchCheckFragment target,
      View source) {
    this.target = target;

    View view;
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", RelativeLayout.class);
    // Each button is found untyped, cast to TextView and stored in both places. A missing id fails
    // here, after the four plain fields are already set.
    view = Utils.findRequiredView(source, R.id.btnCheckAll, "field 'btnCheckAll' and method 'onViewClicked'");
    target.btnCheckAll = Utils.castView(view, R.id.btnCheckAll, "field 'btnCheckAll'", TextView.class);
    btnCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // btnCheckAll, btnUnCheckAll and btnAllAssign share this one handler, which receives the
        // clicked view so it can tell them apart.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnCheckAll, "field 'btnUnCheckAll' and method 'onViewClicked'");
    target.btnUnCheckAll = Utils.castView(view, R.id.btnUnCheckAll, "field 'btnUnCheckAll'", TextView.class);
    btnUnCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllAssign, "field 'btnAllAssign' and method 'onViewClicked'");
    target.btnAllAssign = Utils.castView(view, R.id.btnAllAssign, "field 'btnAllAssign'", TextView.class);
    btnAllAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderUnDispatchCheckFragment target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.operateLayout = null;
    target.btnCheckAll = null;
    target.btnUnCheckAll = null;
    target.btnAllAssign = null;

    // Removing the listeners drops the fragment reference captured by each anonymous listener, so
    // the buttons no longer keep the fragment reachable.
    btnCheckAllView.setOnClickListener(null);
    btnCheckAllView = null;
    btnUnCheckAllView.setOnClickListener(null);
    btnUnCheckAllView = null;
    btnAllAssignView.setOnClickListener(null);
    btnAllAssignView = null;
  }
}
