/*
 * Binds the views of a NewDetailListActivity layout to the activity's fields and sends clicks on
 * the start-time, end-time and search views to its onViewClicked method. The constructor resolves
 * each id under a root view and keeps the three clicked views privately. unbind, valid once,
 * clears the target, nulls the twelve view fields and then detaches the three listeners.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class NewDetailListActivity_ViewBinding implements Unbinder {
  private NewDetailListActivity target;

  private View startTimeClickable;

  private View endTimeClickable;

  private View searchClickable;

  /**
   * Uses the window decor view as the root, so the activity's content view must be set before this
   * runs.
   */
  public NewDetailListActivity_ViewBinding(NewDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is missing
   * under source or the view has another class.
   */
  public NewDetailListActivity_ViewBinding(final NewDetailListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlHeadDetailAc = Utils.findRequiredViewAsType(source, R.id.rl_head_detailAc, "field 'rlHeadDetailAc'", RelativeLayout.class);
    target.gvDetailAc = Utils.findRequiredViewAsType(source, R.id.gv_detailAc, "field 'gvDetailAc'", GifImageView.class);
    target.rcDetailAc = Utils.findRequiredViewAsType(source, R.id.rc_detailAc, "field 'rcDetailAc'", RecyclerView.class);
    target.tvAllGetMoneyDetailAc = Utils.findRequiredViewAsType(source, R.id.tv_allGetMoney_detailAc, "field 'tvAllGetMoneyDetailAc'", TextView.class);
    target.tvAllPayMoneyDetailAc = Utils.findRequiredViewAsType(source, R.id.tv_allPayMoney_detailAc, "field 'tvAllPayMoneyDetailAc'", TextView.class);
    target.tvAlOrderNumberDetailAc = Utils.findRequiredViewAsType(source, R.id.tv_alOrderNumber_detailAc, "field 'tvAlOrderNumberDetailAc'", TextView.class);
    // Fetched as a plain View, then cast for the field and kept in startTimeClickable, so unbind
    // can still reach it after the field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_startTime_sourceListAc, "field 'tvStartTimeSourceListAc' and method 'onViewClicked'");
    target.tvStartTimeSourceListAc = Utils.castView(view, R.id.tv_startTime_sourceListAc, "field 'tvStartTimeSourceListAc'", TextView.class);
    startTimeClickable = view;
    // Debounced: clicks arriving before the listener re-enables on the next main-thread post are
    // dropped. All three listeners call the same onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime_sourceListAc, "field 'tvEndTimeSourceListAc' and method 'onViewClicked'");
    target.tvEndTimeSourceListAc = Utils.castView(view, R.id.tv_endTime_sourceListAc, "field 'tvEndTimeSourceListAc'", TextView.class);
    endTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_sourceListAc, "field 'ivSearchSourceListAc' and method 'onViewClicked'");
    // Unlike the two time views, the search control is cast to ImageView, so the layout must
    // declare it as one.
    target.ivSearchSourceListAc = Utils.castView(view, R.id.iv_search_sourceListAc, "field 'ivSearchSourceListAc'", ImageView.class);
    searchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSearchSourceListAc = Utils.findRequiredViewAsType(source, R.id.ll_search_sourceListAc, "field 'llSearchSourceListAc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewDetailListActivity target = this.target;
    // target doubles as the bound flag: after one unbind it is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlHeadDetailAc = null;
    target.gvDetailAc = null;
    target.rcDetailAc = null;
    target.tvAllGetMoneyDetailAc = null;
    target.tvAllPayMoneyDetailAc = null;
    target.tvAlOrderNumberDetailAc = null;
    target.tvStartTimeSourceListAc = null;
    target.tvEndTimeSourceListAc = null;
    target.ivSearchSourceListAc = null;
    target.llSearchSourceListAc = null;

    // Removing the listeners matters because each anonymous listener captures the activity and
    // would otherwise keep it reachable from the view.
    startTimeClickable.setOnClickListener(null);
    startTimeClickable = null;
    endTimeClickable.setOnClickListener(null);
    endTimeClickable = null;
    searchClickable.setOnClickListener(null);
    searchClickable = null;
  }
}
