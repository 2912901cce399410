/*
 * Looks up the views of a BidRecordListActivity in a source view and stores them in the activity's
 * fields. Clicks on the start time, end time and bid state views are routed to the activity's
 * onViewClicked. Those three clickable views are also kept here so unbind can remove their
 * listeners after it clears the activity's fields. unbind may run once; a second call throws.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.common.view.EnhanceTabLayout;
import com.dorbelia.tma.tjyf.R;

/**
 * Binds the views of BidRecordListActivity to its fields and its clicks to onViewClicked, and clears them again on unbind.
 */
public class BidRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the unbind has already happened.
   */
  private BidRecordListActivity target;

  private View viewBidState;
  private View viewEndTime;
  private View viewStartTime;

  public BidRecordListActivity_ViewBinding(BidRecordListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BidRecordListActivity_ViewBinding(final BidRecordListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Views that also take a click are found first and then cast, so one lookup serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    viewStartTime = view;
    // DebouncingOnClickListener drops clicks that follow one just handled. It passes the clicked
    // view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bid_state, "field 'bidState' and method 'onViewClicked'");
    target.bidState = Utils.castView(view, R.id.bid_state, "field 'bidState'", TextView.class);
    viewBidState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.enhanceTabs = Utils.findRequiredViewAsType(source, R.id.enhance_tabs, "field 'enhanceTabs'", EnhanceTabLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BidRecordListActivity target = this.target;
    // A second unbind fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.startTime = null;
    target.endTime = null;
    target.bidState = null;
    target.viewPager = null;
    target.enhanceTabs = null;
    target.searchLayout = null;

    // Removing the listeners drops their references to the activity.
    viewBidState.setOnClickListener(null);
    viewBidState = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
  }
}
