/*
 * Wires the views of a NewDealListActivity layout into the activity's fields and routes clicks on
 * three of them to its onClick method, and unbind undoes all of it. The constructor looks up each
 * view by resource id under a root view and assigns it to the matching target field. For the
 * start-time, end-time and search views it also keeps the view in a private field, so the listener
 * can still be removed after the activity's own field is nulled. unbind is valid once after
 * construction: it clears the target reference first, nulls every field the constructor set, then
 * detaches the three listeners.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail;

import android.view.View;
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

public class NewDealListActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards, which is how unbind detects a
   * second call.
   */
  private NewDealListActivity target;

  /**
   * Same view object as target.startTimeSearch, kept here because unbind nulls the activity field
   * before it removes this view's listener.
   */
  private View startTimeSearchClickable;

  private View endTimeSearchClickable;

  private View btnSearchClickable;

  /**
   * Binds against the activity's window decor view, so the content view must already be set,
   * otherwise the required lookups below fail.
   */
  public NewDealListActivity_ViewBinding(NewDealListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each findRequired call throws IllegalStateException
   * naming the field when the id is absent under source, and castView does the same when the view
   * has another class. A layout change that drops or retypes a view therefore fails here, not
   * later with a NullPointerException.
   */
  public NewDealListActivity_ViewBinding(final NewDealListActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the three views that need both a typed field and a click
    // listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", RelativeLayout.class);
    target.stateOptionSpinner = Utils.findRequiredViewAsType(source, R.id.stateOptionSpinner, "field 'stateOptionSpinner'", Spinner.class);
    target.shipperCompanySearch = Utils.findRequiredViewAsType(source, R.id.shipperCompanySearch, "field 'shipperCompanySearch'", ClearEditText.class);
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.optionLayout, "field 'optionLayout'", LinearLayout.class);
    // Looked up as a plain View so the same object can be cast for the field and also held untyped
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.startTimeSearch, "field 'startTimeSearch' and method 'onClick'");
    target.startTimeSearch = Utils.castView(view, R.id.startTimeSearch, "field 'startTimeSearch'", TextView.class);
    startTimeSearchClickable = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the next
    // main-thread post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views share onClick, which must tell them apart by the view passed
        // in; here it receives the start-time view.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeSearch, "field 'endTimeSearch' and method 'onClick'");
    target.endTimeSearch = Utils.castView(view, R.id.endTimeSearch, "field 'endTimeSearch'", TextView.class);
    endTimeSearchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.timeSearchLayout = Utils.findRequiredViewAsType(source, R.id.timeSearchLayout, "field 'timeSearchLayout'", LinearLayout.class);
    target.advanceOutAmount = Utils.findRequiredViewAsType(source, R.id.advanceOutAmount, "field 'advanceOutAmount'", TextView.class);
    target.advanceOutAmountLayout = Utils.findRequiredViewAsType(source, R.id.advanceOutAmountLayout, "field 'advanceOutAmountLayout'", LinearLayout.class);
    target.advanceInAmount = Utils.findRequiredViewAsType(source, R.id.advanceInAmount, "field 'advanceInAmount'", TextView.class);
    target.advanceInAmountLayout = Utils.findRequiredViewAsType(source, R.id.advanceInAmountLayout, "field 'advanceInAmountLayout'", LinearLayout.class);
    target.frozenAmount = Utils.findRequiredViewAsType(source, R.id.frozenAmount, "field 'frozenAmount'", TextView.class);
    target.frozenAmountLayout = Utils.findRequiredViewAsType(source, R.id.frozenAmountLayout, "field 'frozenAmountLayout'", LinearLayout.class);
    target.advanceApplyAmount = Utils.findRequiredViewAsType(source, R.id.advanceApplyAmount, "field 'advanceApplyAmount'", TextView.class);
    target.advanceApplyAmountLayout = Utils.findRequiredViewAsType(source, R.id.advanceApplyAmountLayout, "field 'advanceApplyAmountLayout'", LinearLayout.class);
    target.totalRechargeAmount = Utils.findRequiredViewAsType(source, R.id.totalRechargeAmount, "field 'totalRechargeAmount'", TextView.class);
    target.totalRechargeAmountLayout = Utils.findRequiredViewAsType(source, R.id.totalRechargeAmountLayout, "field 'totalRechargeAmountLayout'", LinearLayout.class);
    target.totalWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.totalWithdrawAmount, "field 'totalWithdrawAmount'", TextView.class);
    target.totalWithdrawAmountLayout = Utils.findRequiredViewAsType(source, R.id.totalWithdrawAmountLayout, "field 'totalWithdrawAmountLayout'", LinearLayout.class);
    target.showStaticsOneLayout = Utils.findRequiredViewAsType(source, R.id.showStaticsOneLayout, "field 'showStaticsOneLayout'", LinearLayout.class);
    target.freightInAmount = Utils.findRequiredViewAsType(source, R.id.freightInAmount, "field 'freightInAmount'", TextView.class);
    target.freightInAmountLayout = Utils.findRequiredViewAsType(source, R.id.freightInAmountLayout, "field 'freightInAmountLayout'", LinearLayout.class);
    target.freightOutAmount = Utils.findRequiredViewAsType(source, R.id.freightOutAmount, "field 'freightOutAmount'", TextView.class);
    target.freightOutAmountLayout = Utils.findRequiredViewAsType(source, R.id.freightOutAmountLayout, "field 'freightOutAmountLayout'", LinearLayout.class);
    target.inNum = Utils.findRequiredViewAsType(source, R.id.inNum, "field 'inNum'", TextView.class);
    target.inNumLayout = Utils.findRequiredViewAsType(source, R.id.inNumLayout, "field 'inNumLayout'", LinearLayout.class);
    target.showStaticsTwoLayout = Utils.findRequiredViewAsType(source, R.id.showStaticsTwoLayout, "field 'showStaticsTwoLayout'", LinearLayout.class);
    target.gitImageView = Utils.findRequiredViewAsType(source, R.id.gitImageView, "field 'gitImageView'", GifImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // reached below.
    NewDealListActivity target = this.target;
    // A second call fails here because the next line already cleared target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they can be released with the layout;
    // activity code that reads these fields after unbind sees null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.headLayout = null;
    target.stateOptionSpinner = null;
    target.shipperCompanySearch = null;
    target.optionLayout = null;
    target.startTimeSearch = null;
    target.endTimeSearch = null;
    target.btnSearch = null;
    target.timeSearchLayout = null;
    target.advanceOutAmount = null;
    target.advanceOutAmountLayout = null;
    target.advanceInAmount = null;
    target.advanceInAmountLayout = null;
    target.frozenAmount = null;
    target.frozenAmountLayout = null;
    target.advanceApplyAmount = null;
    target.advanceApplyAmountLayout = null;
    target.totalRechargeAmount = null;
    target.totalRechargeAmountLayout = null;
    target.totalWithdrawAmount = null;
    target.totalWithdrawAmountLayout = null;
    target.showStaticsOneLayout = null;
    target.freightInAmount = null;
    target.freightInAmountLayout = null;
    target.freightOutAmount = null;
    target.freightOutAmountLayout = null;
    target.inNum = null;
    target.inNumLayout = null;
    target.showStaticsTwoLayout = null;
    target.gitImageView = null;
    target.recycle = null;
    target.refreshLayout = null;

    // Detached through the private copies because the activity fields were nulled above; each
    // anonymous listener holds the activity, so leaving it on the view would keep the activity
    // reachable from that view.
    startTimeSearchClickable.setOnClickListener(null);
    startTimeSearchClickable = null;
    endTimeSearchClickable.setOnClickListener(null);
    endTimeSearchClickable = null;
    btnSearchClickable.setOnClickListener(null);
    btnSearchClickable = null;
  }
}
