/*
 * Wires the order screen's views into OrderActivity fields and sends clicks on nine of them to its
 * single onViewClicked method. The constructor looks up each view by resource id under a root view
 * and casts it to the field's type. For clickable views it also installs a debouncing listener.
 * unbind reverses all of this exactly once. The binding keeps its own references to the clickable
 * views, so their listeners can still be removed after the activity's fields are nulled.
 */
package com.dorbelia.tma.tjyf.myhome.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.common.view.EnhanceTabLayout;
import com.dorbelia.tma.tjyf.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * call is detected.
   */
  private OrderActivity target;

  /**
   * This field and the eight like it each hold a view that got a click listener, so unbind can
   * detach it later. They are separate from the activity's own fields, which unbind clears first.
   */
  private View btnManageView;

  private View searchLayoutView;

  private View orderBtnSwitchView;

  private View btnSearchView;

  private View btnCancelView;

  private View addTimeFromView;

  private View addTimeFromClearView;

  private View addTimeToView;

  private View addTimeToClearView;

  /**
   * Binds against the window's decor view, so it has to run after the activity's content view is
   * set. Before that, the required lookups find nothing and fail.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an id missing under source, or a view of another type, makes the
   * call throw, and the quoted description names the field and method in the message. Views are
   * resolved in the order listed, so a failure partway leaves the earlier target fields already
   * set.
   */
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the target field, kept in
    // this binding's own field, and then given its listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnManage, "field 'btnManage' and method 'onViewClicked'");
    target.btnManage = Utils.castView(view, R.id.btnManage, "field 'btnManage'", TextView.class);
    btnManageView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it. DebouncingOnClickListener drops a click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine listeners call this same method with the clicked view, so onViewClicked must
        // tell the sources apart itself.
        target.onViewClicked(clickedView);
      }
    });
    target.typeOptionSpinner = Utils.findRequiredViewAsType(source, R.id.type_option_spinner, "field 'typeOptionSpinner'", Spinner.class);
    target.orderTabs = Utils.findRequiredViewAsType(source, R.id.order_tabs, "field 'orderTabs'", EnhanceTabLayout.class);
    // A LinearLayout rather than a button is made clickable here, and it reports to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
    target.orderSearchOrigin = Utils.findRequiredViewAsType(source, R.id.order_search_origin, "field 'orderSearchOrigin'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.order_btn_switch, "field 'orderBtnSwitch' and method 'onViewClicked'");
    target.orderBtnSwitch = Utils.castView(view, R.id.order_btn_switch, "field 'orderBtnSwitch'", ImageView.class);
    orderBtnSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.orderSearchDestination = Utils.findRequiredViewAsType(source, R.id.order_search_destination, "field 'orderSearchDestination'", ClearEditText.class);
    target.orderSearchLayout = Utils.findRequiredViewAsType(source, R.id.order_search_layout, "field 'orderSearchLayout'", LinearLayout.class);
    target.timeSearchLayout = Utils.findRequiredViewAsType(source, R.id.timeSearchLayout, "field 'timeSearchLayout'", LinearLayout.class);
    target.searchContentLayout = Utils.findRequiredViewAsType(source, R.id.searchContentLayout, "field 'searchContentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two time fields and their two clear icons each get their own listener, making four of
    // the nine entry points into onViewClicked.
    view = Utils.findRequiredView(source, R.id.addTimeFrom, "field 'addTimeFrom' and method 'onViewClicked'");
    target.addTimeFrom = Utils.castView(view, R.id.addTimeFrom, "field 'addTimeFrom'", TextView.class);
    addTimeFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addTimeFromClear, "field 'addTimeFromClear' and method 'onViewClicked'");
    target.addTimeFromClear = Utils.castView(view, R.id.addTimeFromClear, "field 'addTimeFromClear'", ImageView.class);
    addTimeFromClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addTimeTo, "field 'addTimeTo' and method 'onViewClicked'");
    target.addTimeTo = Utils.castView(view, R.id.addTimeTo, "field 'addTimeTo'", TextView.class);
    addTimeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addTimeToClear, "field 'addTimeToClear' and method 'onViewClicked'");
    target.addTimeToClear = Utils.castView(view, R.id.addTimeToClear, "field 'addTimeToClear'", ImageView.class);
    addTimeToClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so its fields can still be cleared after this.target is reset.
    OrderActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 19 view fields so the activity no longer holds the view tree. The activity must
    // not use these fields after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnManage = null;
    target.typeOptionSpinner = null;
    target.orderTabs = null;
    target.searchLayout = null;
    target.orderVp = null;
    target.orderSearchOrigin = null;
    target.orderBtnSwitch = null;
    target.orderSearchDestination = null;
    target.orderSearchLayout = null;
    target.timeSearchLayout = null;
    target.searchContentLayout = null;
    target.btnSearch = null;
    target.btnCancel = null;
    target.addTimeFrom = null;
    target.addTimeFromClear = null;
    target.addTimeTo = null;
    target.addTimeToClear = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener.
    // The binding's own view fields are then nulled too.
    btnManageView.setOnClickListener(null);
    btnManageView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    orderBtnSwitchView.setOnClickListener(null);
    orderBtnSwitchView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    addTimeFromView.setOnClickListener(null);
    addTimeFromView = null;
    addTimeFromClearView.setOnClickListener(null);
    addTimeFromClearView = null;
    addTimeToView.setOnClickListener(null);
    addTimeToView = null;
    addTimeToClearView.setOnClickListener(null);
    addTimeToClearView = null;
  }
}
