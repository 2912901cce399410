/*
 * Binds the money assign record activity's views by id, wires four of them to the activity's click
 * handler, and undoes all of it in unbind. The constructor looks up each view under the given root
 * and stores it in the matching activity field. For type, startTimeSearch, endTimeSearch and
 * btnSearch it also keeps the view and sets a debouncing listener that calls target.onClick.
 * unbind is meant to run once after construction: it nulls the activity fields, detaches the four
 * listeners, and throws if called again.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OliMoneyAssignRecordActivity_ViewBinding implements Unbinder {
  private OliMoneyAssignRecordActivity target;

  /**
   * Each of the four click-bound views is also kept here so unbind can detach its listener,
   * because clearing the activity's fields alone would not reach the views.
   */
  private View viewType;

  private View viewStartTimeSearch;

  private View viewEndTimeSearch;

  private View viewBtnSearch;

  /**
   * Looks views up from the window's decor view, so it finds them only once the activity's content
   * view has been set; a missing id makes the lookup throw.
   */
  public OliMoneyAssignRecordActivity_ViewBinding(final OliMoneyAssignRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OliMoneyAssignRecordActivity_ViewBinding(final OliMoneyAssignRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", RelativeLayout.class);
    // The find and the cast are separate steps for clickable views so the same View object is both
    // stored in the field and given a listener; the description string only appears in the error
    // raised when the view is missing or of another type.
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onClick'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    viewType = view;
    // The debouncing listener drops a click that follows another too closely; all four clickable
    // views forward to the single target.onClick, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTimeSearch, "field 'startTimeSearch' and method 'onClick'");
    target.startTimeSearch = Utils.castView(view, R.id.startTimeSearch, "field 'startTimeSearch'", TextView.class);
    viewStartTimeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeSearch, "field 'endTimeSearch' and method 'onClick'");
    target.endTimeSearch = Utils.castView(view, R.id.endTimeSearch, "field 'endTimeSearch'", TextView.class);
    viewEndTimeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.timeSearchLayout = Utils.findRequiredViewAsType(source, R.id.timeSearchLayout, "field 'timeSearchLayout'", LinearLayout.class);
    target.AllAssignMoney = Utils.findRequiredViewAsType(source, R.id.AllAssignMoney, "field 'AllAssignMoney'", TextView.class);
    target.gitImageView = Utils.findRequiredViewAsType(source, R.id.gitImageView, "field 'gitImageView'", GifImageView.class);
    // The recycler field comes from the id recycle and swipeLayout from refreshLayout, so these
    // field names differ from their layout ids.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OliMoneyAssignRecordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.headLayout = null;
    target.type = null;
    target.startTimeSearch = null;
    target.endTimeSearch = null;
    target.btnSearch = null;
    target.timeSearchLayout = null;
    target.AllAssignMoney = null;
    target.gitImageView = null;
    target.recycler = null;
    target.swipeLayout = null;

    // Listeners are removed as well as fields cleared, so the views stop holding the anonymous
    // listeners, which reference the activity.
    viewType.setOnClickListener(null);
    viewType = null;
    viewStartTimeSearch.setOnClickListener(null);
    viewStartTimeSearch = null;
    viewEndTimeSearch.setOnClickListener(null);
    viewEndTimeSearch = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
