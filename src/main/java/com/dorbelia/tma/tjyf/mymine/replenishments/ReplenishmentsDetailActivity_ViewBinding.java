/*
 * Connects ReplenishmentsDetailActivity to its layout. Seventeen views are found by id and stored
 * in the activity's fields. Three of them, stv_driver, btnConfirm and tv_add, get listeners that
 * send the clicked view to onViewClicked. unbind reverses this by clearing the fields and removing
 * the three listeners, and it may run only once.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.SuperTextView;

import com.dorbelia.tma.tjyf.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ReplenishmentsDetailActivity's views by id into its fields and routes its clickable views to onViewClicked.
 */
public class ReplenishmentsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, which uses that null to reject a second
   * call.
   */
  private ReplenishmentsDetailActivity target;

  /**
   * Each view that has a listener is held here so unbind can detach the listener after the
   * activity's field for that view is gone.
   */
  private View viewtv_add;

  private View viewstv_driver;

  private View viewbtnConfirm;

  /**
   * With the decor view as root, lookups succeed only once the activity's content view is set.
   */
  public ReplenishmentsDetailActivity_ViewBinding(ReplenishmentsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplenishmentsDetailActivity_ViewBinding(final ReplenishmentsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Ids use underscores while fields use camel case. The quoted text is the field name shown in
    // the IllegalStateException thrown when a view is missing or of another class.
    target.rc1ReplenishmentDetailAc = Utils.findRequiredViewAsType(source, R.id.rc1_replenishmentDetailAc, "field 'rc1ReplenishmentDetailAc'", RecyclerView.class);
    target.tvDriverTip = Utils.findRequiredViewAsType(source, R.id.tv_driver_tip, "field 'tvDriverTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_driver, "field 'stvDriver' and method 'onViewClicked'");
    target.stvDriver = Utils.castView(view, R.id.stv_driver, "field 'stvDriver'", SuperTextView.class);
    viewstv_driver = view;
    // Debouncing ignores a click that arrives before the last click's reset has run on the main
    // thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, so it must branch on the id of the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.llOneLine = Utils.findRequiredViewAsType(source, R.id.ll_one_line, "field 'llOneLine'", LinearLayout.class);
    target.ivSelectWithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.iv_select_withdrawRcItem, "field 'ivSelectWithdrawRcItem'", ImageView.class);
    target.tvStartSite = Utils.findRequiredViewAsType(source, R.id.tv_startSite, "field 'tvStartSite'", TextView.class);
    target.tvEndSite = Utils.findRequiredViewAsType(source, R.id.tv_endSite, "field 'tvEndSite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    viewbtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.scrollNo = Utils.findRequiredViewAsType(source, R.id.scroll_no, "field 'scrollNo'", NestedScrollView.class);
    target.llNoLine = Utils.findRequiredViewAsType(source, R.id.ll_no_line, "field 'llNoLine'", LinearLayout.class);
    target.rc2ReplenishmentDetailAc = Utils.findRequiredViewAsType(source, R.id.rc2_replenishmentDetailAc, "field 'rc2ReplenishmentDetailAc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewtv_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llManyLine = Utils.findRequiredViewAsType(source, R.id.ll_many_line, "field 'llManyLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplenishmentsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rc1ReplenishmentDetailAc = null;
    target.tvDriverTip = null;
    target.stvDriver = null;
    target.llDriver = null;
    target.llOneLine = null;
    target.ivSelectWithdrawRcItem = null;
    target.tvStartSite = null;
    target.tvEndSite = null;
    target.btnConfirm = null;
    target.llLine = null;
    target.scrollNo = null;
    target.llNoLine = null;
    target.rc2ReplenishmentDetailAc = null;
    target.tvAdd = null;
    target.llManyLine = null;

    // Listeners are removed after the fields are nulled. Each one holds the activity through its
    // captured target, so leaving them set would keep the activity reachable from the views.
    viewtv_add.setOnClickListener(null);
    viewtv_add = null;
    viewstv_driver.setOnClickListener(null);
    viewstv_driver = null;
    viewbtnConfirm.setOnClickListener(null);
    viewbtnConfirm = null;
  }
}
