/*
 * Wires InquiryListActivity's view fields to views found under a root view and routes clicks on
 * six of them to the activity's single onClick method. The constructor looks up every id and
 * stores typed references into the activity. For clickable views it also keeps the raw View so
 * that unbind can detach the listener later. unbind reverses this by clearing the activity's
 * fields and the six listeners; it succeeds only once per instance, because a second call finds
 * target null and throws.
 */
package com.dorbelia.tma.tjyf.mydiscover.inquirylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class InquiryListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on a null here to detect a repeated
   * call.
   */
  private InquiryListActivity target;

  /**
   * These six references exist only so unbind can remove the click listeners; they are not handed
   * to the activity.
   */
  private View btnStateOnClick;
  private View goodsBtnSwitchOnClick;
  private View goodsBtnSearchOnClick;
  private View btnSearchOnClick;
  private View btnCancelOnClick;
  private View btnConfirmOnClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public InquiryListActivity_ViewBinding(InquiryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source, and the quoted description
   * names the field or method in that error.
   */
  public InquiryListActivity_ViewBinding(final InquiryListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is fetched untyped first because it is needed both as the cast TextView field and
    // as the plain View that receives the listener.
    view = Utils.findRequiredView(source, R.id.btnState, "field 'btnState' and method 'onClick'");
    target.btnState = Utils.castView(view, R.id.btnState, "field 'btnState'", TextView.class);
    btnStateOnClick = view;
    // All six listeners call the same target.onClick, so the activity must branch on the clicked
    // view's id; the debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.goodsSearchOrigin = Utils.findRequiredViewAsType(source, R.id.goodsSearchOrigin, "field 'goodsSearchOrigin'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.goodsBtnSwitch, "field 'goodsBtnSwitch' and method 'onClick'");
    target.goodsBtnSwitch = Utils.castView(view, R.id.goodsBtnSwitch, "field 'goodsBtnSwitch'", ImageView.class);
    goodsBtnSwitchOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.goodsSearchDestination = Utils.findRequiredViewAsType(source, R.id.goodsSearchDestination, "field 'goodsSearchDestination'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.goodsBtnSearch, "field 'goodsBtnSearch' and method 'onClick'");
    target.goodsBtnSearch = Utils.castView(view, R.id.goodsBtnSearch, "field 'goodsBtnSearch'", TextView.class);
    goodsBtnSearchOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.goodsSearchLayout = Utils.findRequiredViewAsType(source, R.id.goodsSearchLayout, "field 'goodsSearchLayout'", LinearLayout.class);
    target.numberSearch = Utils.findRequiredViewAsType(source, R.id.numberSearch, "field 'numberSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.numberSearchLayout = Utils.findRequiredViewAsType(source, R.id.numberSearchLayout, "field 'numberSearchLayout'", LinearLayout.class);
    // The lookups from here to remarks bind fields only; these views get no listener, so taps on
    // them are not routed to onClick.
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", SuperTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", SuperTextView.class);
    target.priceTip = Utils.findRequiredViewAsType(source, R.id.priceTip, "field 'priceTip'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", ClearEditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bidLayout = Utils.findRequiredViewAsType(source, R.id.bidLayout, "field 'bidLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InquiryListActivity target = this.target;
    // Guards against a second unbind. target is copied to a local first so the activity's fields
    // can still be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are no longer
    // reachable through those fields after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnState = null;
    target.goodsSearchOrigin = null;
    target.goodsBtnSwitch = null;
    target.goodsSearchDestination = null;
    target.goodsBtnSearch = null;
    target.goodsSearchLayout = null;
    target.numberSearch = null;
    target.btnSearch = null;
    target.numberSearchLayout = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.name = null;
    target.phone = null;
    target.priceTip = null;
    target.price = null;
    target.remarks = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.bidLayout = null;

    // Each listener is removed before its reference is dropped; the listeners capture target, so
    // leaving them attached would keep the activity reachable from these views.
    btnStateOnClick.setOnClickListener(null);
    btnStateOnClick = null;
    goodsBtnSwitchOnClick.setOnClickListener(null);
    goodsBtnSwitchOnClick = null;
    goodsBtnSearchOnClick.setOnClickListener(null);
    goodsBtnSearchOnClick = null;
    btnSearchOnClick.setOnClickListener(null);
    btnSearchOnClick = null;
    btnCancelOnClick.setOnClickListener(null);
    btnCancelOnClick = null;
    btnConfirmOnClick.setOnClickListener(null);
    btnConfirmOnClick = null;
  }
}
