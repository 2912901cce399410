/*
 * Wires the card-detail activity's views to its fields and sends clicks on eight of them to the
 * activity's single onClick method. The constructor looks up each view by resource id under a root
 * view, checks it against the field's declared type and assigns it straight into the activity's
 * fields. It also keeps its own references to the clickable views, because unbind nulls the
 * activity's fields first and removes the listeners afterwards. Calling unbind releases everything
 * once; a second call throws.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class OliCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private OliCardInfoActivity target;

  /**
   * References to the clickable views are held here as well, because unbind clears the activity's
   * own fields before it removes the listeners.
   */
  private View subsidyBalanceClickView;

  private View btnRecordClickView;

  private View stationNameClickView;

  private View dispatchNumberClickView;

  private View predictFreightClickView;

  private View predictFinalFreightClickView;

  private View btnChooseStationClickView;

  private View btnUseClickView;

  /**
   * Binds against the window's decor view, so the views are only found after the activity's
   * content view has been set; otherwise the first required lookup throws.
   */
  public OliCardInfoActivity_ViewBinding(OliCardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is absent from source, or a view's type differs from the field's, the lookup or cast
   * throws IllegalStateException with the quoted field description in the message. Binding stops
   * at that field, and the fields before it stay assigned.
   */
  public OliCardInfoActivity_ViewBinding(final OliCardInfoActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view through its lookup, cast and listener setup.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.oliBalance = Utils.findRequiredViewAsType(source, R.id.oliBalance, "field 'oliBalance'", SuperTextView.class);
    // The untyped lookup keeps the plain view so that, after castView checks it is a
    // SuperTextView, the same object can receive the listener.
    view = Utils.findRequiredView(source, R.id.subsidyBalance, "field 'subsidyBalance' and method 'onClick'");
    target.subsidyBalance = Utils.castView(view, R.id.subsidyBalance, "field 'subsidyBalance'", SuperTextView.class);
    subsidyBalanceClickView = view;
    // Debounced listener: once one click is dispatched, further clicks on any debounced view are
    // ignored until the re-enable posted to the main thread runs, so a quick double tap calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight handlers call the same onClick, so the activity must tell them apart by the id
        // of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecord, "field 'btnRecord' and method 'onClick'");
    target.btnRecord = Utils.castView(view, R.id.btnRecord, "field 'btnRecord'", SuperTextView.class);
    btnRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only rows need just the typed lookup and get no listener.
    target.addTime = Utils.findRequiredViewAsType(source, R.id.addTime, "field 'addTime'", SuperTextView.class);
    target.validTime = Utils.findRequiredViewAsType(source, R.id.validTime, "field 'validTime'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stationName, "field 'stationName' and method 'onClick'");
    target.stationName = Utils.castView(view, R.id.stationName, "field 'stationName'", SuperTextView.class);
    stationNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardRule = Utils.findRequiredViewAsType(source, R.id.cardRule, "field 'cardRule'", SuperTextView.class);
    target.cardUsePersonal = Utils.findRequiredViewAsType(source, R.id.cardUsePersonal, "field 'cardUsePersonal'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.dispatchNumber, "field 'dispatchNumber' and method 'onClick'");
    target.dispatchNumber = Utils.castView(view, R.id.dispatchNumber, "field 'dispatchNumber'", SuperTextView.class);
    dispatchNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.predictFreight, "field 'predictFreight' and method 'onClick'");
    target.predictFreight = Utils.castView(view, R.id.predictFreight, "field 'predictFreight'", SuperTextView.class);
    predictFreightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardRatio = Utils.findRequiredViewAsType(source, R.id.cardRatio, "field 'cardRatio'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.predictFinalFreight, "field 'predictFinalFreight' and method 'onClick'");
    target.predictFinalFreight = Utils.castView(view, R.id.predictFinalFreight, "field 'predictFinalFreight'", SuperTextView.class);
    predictFinalFreightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.btnChooseStation, "field 'btnChooseStation' and method 'onClick'");
    // Unlike the SuperTextView rows, the two action buttons are cast to plain TextView.
    target.btnChooseStation = Utils.castView(view, R.id.btnChooseStation, "field 'btnChooseStation'", TextView.class);
    btnChooseStationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUse, "field 'btnUse' and method 'onClick'");
    target.btnUse = Utils.castView(view, R.id.btnUse, "field 'btnUse'", TextView.class);
    btnUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local so the field can be cleared first; any later call then
    // fails at the null check.
    OliCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's view hierarchy be collected even if this
    // binder outlives it.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.balance = null;
    target.oliBalance = null;
    target.subsidyBalance = null;
    target.btnRecord = null;
    target.addTime = null;
    target.validTime = null;
    target.stationName = null;
    target.cardRule = null;
    target.cardUsePersonal = null;
    target.dispatchNumber = null;
    target.plate = null;
    target.predictFreight = null;
    target.cardRatio = null;
    target.predictFinalFreight = null;
    target.cardNumber = null;
    target.btnChooseStation = null;
    target.btnUse = null;

    // Removing each listener breaks the path from the view back to the activity, which the
    // anonymous listener captured. The stored view reference is then cleared as well.
    subsidyBalanceClickView.setOnClickListener(null);
    subsidyBalanceClickView = null;
    btnRecordClickView.setOnClickListener(null);
    btnRecordClickView = null;
    stationNameClickView.setOnClickListener(null);
    stationNameClickView = null;
    dispatchNumberClickView.setOnClickListener(null);
    dispatchNumberClickView = null;
    predictFreightClickView.setOnClickListener(null);
    predictFreightClickView = null;
    predictFinalFreightClickView.setOnClickListener(null);
    predictFinalFreightClickView = null;
    btnChooseStationClickView.setOnClickListener(null);
    btnChooseStationClickView = null;
    btnUseClickView.setOnClickListener(null);
    btnUseClickView = null;
  }
}
