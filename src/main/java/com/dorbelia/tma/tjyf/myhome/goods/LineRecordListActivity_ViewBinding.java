/*
 * Connects LineRecordListActivity to the views of its layout. The constructor finds each view by
 * ID under a root view and stores it in the activity's matching field. It also wires the plate
 * title, the swap button and the search button to the activity's single onViewClicked method. The
 * activity must have its content set before binding, and unbind reverses all of this once,
 * clearing the fields and detaching the three listeners.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public class LineRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it first so that a second call is
   * detected.
   */
  private LineRecordListActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View titlePlateClickView;
  private View btnSwitchClickView;
  private View btnSearchClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public LineRecordListActivity_ViewBinding(LineRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LineRecordListActivity_ViewBinding(final LineRecordListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // For a clickable view the lookup and the cast are split, so the same view can be stored in
    // the field, remembered for unbind and given a listener; the description names both uses for
    // the error raised when the ID is missing.
    view = Utils.findRequiredView(source, R.id.title_plate, "field 'titlePlate' and method 'onViewClicked'");
    target.titlePlate = Utils.castView(view, R.id.title_plate, "field 'titlePlate'", TextView.class);
    titlePlateClickView = view;
    // Each of the three listeners forwards the clicked view to the same onViewClicked, so that
    // method must tell them apart by ID; the debouncing base ignores clicks until a re-enable step
    // it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.lineStateOptionSpinner = Utils.findRequiredViewAsType(source, R.id.line_state_option_spinner, "field 'lineStateOptionSpinner'", Spinner.class);
    target.searchOrigin = Utils.findRequiredViewAsType(source, R.id.search_origin, "field 'searchOrigin'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
    btnSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchDestination = Utils.findRequiredViewAsType(source, R.id.search_destination, "field 'searchDestination'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LineRecordListActivity target = this.target;
    // Reading the target into a local and nulling the field before clearing makes a second unbind
    // throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.titlePlate = null;
    target.titleLayout = null;
    target.lineStateOptionSpinner = null;
    target.searchOrigin = null;
    target.btnSwitch = null;
    target.searchDestination = null;
    target.btnSearch = null;
    target.searchLayout = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;

    // The constructor assigned all three click views, so none is null here; removing each listener
    // also drops its captured reference to the activity.
    titlePlateClickView.setOnClickListener(null);
    titlePlateClickView = null;
    btnSwitchClickView.setOnClickListener(null);
    btnSwitchClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
  }
}
