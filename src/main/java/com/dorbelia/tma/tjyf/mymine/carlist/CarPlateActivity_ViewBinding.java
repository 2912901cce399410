/*
 * Binds CarPlateActivity's annotated fields to views found under a source view and sends clicks on
 * plate_head, plate_body and plate_commit to onViewClicked. Every lookup goes through the
 * required-view helpers, so a missing id or a wrong view type fails during binding rather than
 * later. unbind clears the fields and the three click listeners, and it can run only once.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.CarKeyboardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class CarPlateActivity_ViewBinding implements Unbinder {
  private CarPlateActivity target;

  private View plateHeadView;
  private View plateBodyView;
  private View plateCommitView;

  /**
   * Binds against the window's decor view, so it has to run after setContentView has put the
   * layout in place.
   */
  public CarPlateActivity_ViewBinding(CarPlateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The three clickable views are also kept in fields so that unbind can detach their listeners.
   */
  public CarPlateActivity_ViewBinding(final CarPlateActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.plate_head, "field 'plateHead' and method 'onViewClicked'");
    target.plateHead = Utils.castView(view, R.id.plate_head, "field 'plateHead'", TextView.class);
    plateHeadView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls onViewClicked on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.plate_body, "field 'plateBody' and method 'onViewClicked'");
    target.plateBody = Utils.castView(view, R.id.plate_body, "field 'plateBody'", EditText.class);
    plateBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.plate_commit, "field 'plateCommit' and method 'onViewClicked'");
    target.plateCommit = Utils.castView(view, R.id.plate_commit, "field 'plateCommit'", TextView.class);
    plateCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.plateBodyLayout = Utils.findRequiredViewAsType(source, R.id.plate_bodyLayout, "field 'plateBodyLayout'", RelativeLayout.class);
    target.gifview = Utils.findRequiredViewAsType(source, R.id.gifview, "field 'gifview'", GifImageView.class);
    target.plateRecycler = Utils.findRequiredViewAsType(source, R.id.plate_recycler, "field 'plateRecycler'", RecyclerView.class);
    target.plateSwipeLayout = Utils.findRequiredViewAsType(source, R.id.plate_swipeLayout, "field 'plateSwipeLayout'", SmartRefreshLayout.class);
    target.kyKeyboard = Utils.findRequiredViewAsType(source, R.id.ky_keyboard, "field 'kyKeyboard'", CarKeyboardView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CarPlateActivity target = this.target;
    // A second unbind throws here. The target reference is cleared first, so the same check
    // catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.plateHead = null;
    target.plateBody = null;
    target.plateCommit = null;
    target.plateBodyLayout = null;
    target.gifview = null;
    target.plateRecycler = null;
    target.plateSwipeLayout = null;
    target.kyKeyboard = null;
    target.rlAll = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through the bound handlers.
    plateHeadView.setOnClickListener(null);
    plateHeadView = null;
    plateBodyView.setOnClickListener(null);
    plateBodyView = null;
    plateCommitView.setOnClickListener(null);
    plateCommitView = null;
  }
}
