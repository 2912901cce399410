/*
 * Connects an OliConfirmActivity's view fields to views found by id under a root view, and sends
 * clicks on twelve of those views to the activity's single onClick method. The constructor looks
 * up each required view, casts it to the field's declared type and writes it into the activity.
 * For each clickable view it also keeps its own reference and installs a debouncing listener.
 * unbind reverses this: it clears every field it set on the activity, detaches each stored
 * listener and drops the target, so each binding can be unbound once.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OliConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private OliConfirmActivity target;

  /**
   * This and the other View fields hold each clickable view as it was found, apart from the
   * activity's typed fields. unbind uses them to remove listeners after it has already nulled the
   * activity's fields.
   */
  private View plateView;

  private View btnChooseStationView;

  private View btnConfirmView;

  private View oliAllAmountTipView;

  private View oliAllCountTipView;

  private View btnOliAmountCancelView;

  private View btnOliAmountConfirmView;

  private View allAmountLayoutView;

  private View oliStationLayoutView;

  private View allCountLayoutView;

  private View btnOliCountCancelView;

  private View btnOliCountConfirmView;

  /**
   * Uses the window's decor view as the root, so the search covers the whole window. The
   * activity's content view must already be in place, or the first required lookup throws.
   */
  public OliConfirmActivity_ViewBinding(OliConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent under source or the view is not of the
   * requested class. The quoted description strings are used only to build that error message, and
   * they name the field or method that lacked its view.
   */
  public OliConfirmActivity_ViewBinding(final OliConfirmActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a typed field and a click listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oliBalance = Utils.findRequiredViewAsType(source, R.id.oliBalance, "field 'oliBalance'", TextView.class);
    // Clickable views are fetched as a plain View first and then cast for the field. The uncast
    // reference is what gets stored and given the listener.
    view = Utils.findRequiredView(source, R.id.plate, "field 'plate' and method 'onClick'");
    target.plate = Utils.castView(view, R.id.plate, "field 'plate'", TextView.class);
    plateView = view;
    // ButterKnife's debouncing listener drops a click that comes before an earlier accepted click
    // has been processed on the main thread. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same target.onClick, so the activity has to tell
        // them apart from the clicked view passed as p0.
        target.onClick(p0);
      }
    });
    target.oliStationName = Utils.findRequiredViewAsType(source, R.id.oliStationName, "field 'oliStationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnChooseStation, "field 'btnChooseStation' and method 'onClick'");
    target.btnChooseStation = Utils.castView(view, R.id.btnChooseStation, "field 'btnChooseStation'", TextView.class);
    btnChooseStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oliGoodsName = Utils.findRequiredViewAsType(source, R.id.oliGoodsName, "field 'oliGoodsName'", TextView.class);
    target.oliGoodsPrice = Utils.findRequiredViewAsType(source, R.id.oliGoodsPrice, "field 'oliGoodsPrice'", TextView.class);
    // Bound as an EditText rather than a TextView, so the activity can read typed input from it.
    // It has no listener here.
    target.oliAllAmount = Utils.findRequiredViewAsType(source, R.id.oliAllAmount, "field 'oliAllAmount'", EditText.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    // Same find, cast, store and listen sequence as plate. Forgetting the store step would leave
    // unbind calling setOnClickListener on a null field.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oliAllAmountTip, "field 'oliAllAmountTip' and method 'onClick'");
    target.oliAllAmountTip = Utils.castView(view, R.id.oliAllAmountTip, "field 'oliAllAmountTip'", TextView.class);
    oliAllAmountTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oliAllCountTip, "field 'oliAllCountTip' and method 'onClick'");
    target.oliAllCountTip = Utils.castView(view, R.id.oliAllCountTip, "field 'oliAllCountTip'", TextView.class);
    oliAllCountTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOliAmountCancel, "field 'btnOliAmountCancel' and method 'onClick'");
    target.btnOliAmountCancel = Utils.castView(view, R.id.btnOliAmountCancel, "field 'btnOliAmountCancel'", TextView.class);
    btnOliAmountCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOliAmountConfirm, "field 'btnOliAmountConfirm' and method 'onClick'");
    target.btnOliAmountConfirm = Utils.castView(view, R.id.btnOliAmountConfirm, "field 'btnOliAmountConfirm'", TextView.class);
    btnOliAmountConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A LinearLayout container takes clicks here, not just a text button. Its field type is
    // LinearLayout, so castView fails if the layout uses another view class for this id.
    view = Utils.findRequiredView(source, R.id.allAmountLayout, "field 'allAmountLayout' and method 'onClick'");
    target.allAmountLayout = Utils.castView(view, R.id.allAmountLayout, "field 'allAmountLayout'", LinearLayout.class);
    allAmountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oliStationLayout, "field 'oliStationLayout' and method 'onClick'");
    target.oliStationLayout = Utils.castView(view, R.id.oliStationLayout, "field 'oliStationLayout'", LinearLayout.class);
    oliStationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound only as fields. They have no listener and no stored copy, so unbind
    // just nulls them.
    target.recyclerStation = Utils.findRequiredViewAsType(source, R.id.recyclerStation, "field 'recyclerStation'", RecyclerView.class);
    target.dealDescribeTip = Utils.findRequiredViewAsType(source, R.id.deal_describe_tip, "field 'dealDescribeTip'", TextView.class);
    target.dealUnitTip = Utils.findRequiredViewAsType(source, R.id.deal_unit_tip, "field 'dealUnitTip'", TextView.class);
    target.dealMoneyTip = Utils.findRequiredViewAsType(source, R.id.deal_money_tip, "field 'dealMoneyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allCountLayout, "field 'allCountLayout' and method 'onClick'");
    target.allCountLayout = Utils.castView(view, R.id.allCountLayout, "field 'allCountLayout'", LinearLayout.class);
    allCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second editable input, also bound without a click listener. The clickable allCountLayout
    // above is a separate view.
    target.oliAllCount = Utils.findRequiredViewAsType(source, R.id.oliAllCount, "field 'oliAllCount'", EditText.class);
    target.oliAllMoneyTip = Utils.findRequiredViewAsType(source, R.id.oliAllMoneyTip, "field 'oliAllMoneyTip'", TextView.class);
    target.availableLitersTip = Utils.findRequiredViewAsType(source, R.id.availableLitersTip, "field 'availableLitersTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOliCountCancel, "field 'btnOliCountCancel' and method 'onClick'");
    target.btnOliCountCancel = Utils.castView(view, R.id.btnOliCountCancel, "field 'btnOliCountCancel'", TextView.class);
    btnOliCountCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last clickable binding. Every one of the twelve stored views is non-null once the
    // constructor returns, which unbind depends on.
    view = Utils.findRequiredView(source, R.id.btnOliCountConfirm, "field 'btnOliCountConfirm' and method 'onClick'");
    target.btnOliCountConfirm = Utils.castView(view, R.id.btnOliCountConfirm, "field 'btnOliCountConfirm'", TextView.class);
    btnOliCountConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy, so the activity's fields can still be cleared after this.target is nulled.
    OliConfirmActivity target = this.target;
    // A repeated call throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field written in the constructor is reset, so the activity no longer holds the view
    // tree through these fields after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.oliBalance = null;
    target.plate = null;
    target.oliStationName = null;
    target.btnChooseStation = null;
    target.oliGoodsName = null;
    target.oliGoodsPrice = null;
    target.oliAllAmount = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.btnConfirm = null;
    target.oliAllAmountTip = null;
    target.oliAllCountTip = null;
    target.btnOliAmountCancel = null;
    target.btnOliAmountConfirm = null;
    target.allAmountLayout = null;
    target.oliStationLayout = null;
    target.recyclerStation = null;
    target.dealDescribeTip = null;
    target.dealUnitTip = null;
    target.dealMoneyTip = null;
    target.allCountLayout = null;
    target.oliAllCount = null;
    target.oliAllMoneyTip = null;
    target.availableLitersTip = null;
    target.btnOliCountCancel = null;
    target.btnOliCountConfirm = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so a listener left on a view would keep the activity reachable from that view. All
    // twelve fields were set in the constructor, so none is null on the first call.
    plateView.setOnClickListener(null);
    plateView = null;
    btnChooseStationView.setOnClickListener(null);
    btnChooseStationView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    oliAllAmountTipView.setOnClickListener(null);
    oliAllAmountTipView = null;
    oliAllCountTipView.setOnClickListener(null);
    oliAllCountTipView = null;
    btnOliAmountCancelView.setOnClickListener(null);
    btnOliAmountCancelView = null;
    btnOliAmountConfirmView.setOnClickListener(null);
    btnOliAmountConfirmView = null;
    allAmountLayoutView.setOnClickListener(null);
    allAmountLayoutView = null;
    oliStationLayoutView.setOnClickListener(null);
    oliStationLayoutView = null;
    allCountLayoutView.setOnClickListener(null);
    allCountLayoutView = null;
    btnOliCountCancelView.setOnClickListener(null);
    btnOliCountCancelView = null;
    btnOliCountConfirmView.setOnClickListener(null);
    btnOliCountConfirmView = null;
  }
}
