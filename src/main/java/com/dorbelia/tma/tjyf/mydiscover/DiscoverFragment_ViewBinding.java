/*
 * Wires the views of a DiscoverFragment layout into the fragment's fields, and routes taps on nine
 * RelativeLayout buttons to the fragment's onClick. The constructor looks up each view by id under
 * the given source view and stores it on the target. For each button it also keeps its own
 * reference and installs a debouncing click listener. unbind reverses this by clearing the
 * target's fields and then detaching each listener through the kept references, and it may run
 * only once per instance.
 */
package com.dorbelia.tma.tjyf.mydiscover;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private DiscoverFragment target;

  /**
   * The button views are held here as well as on the fragment, so unbind can still reach them to
   * remove listeners after the fragment's fields are nulled.
   */
  private View viewBtnNews;

  private View viewBtnMall;

  private View viewBtnRepair;

  private View viewBtnGas;

  private View viewBtnNumber;

  private View viewBtnCalculate;

  private View viewBtnInquiry;

  private View viewBtnCallFee;

  private View viewBtnEtc;

  /**
   * Takes the search root explicitly, unlike the activity bindings that default to the window's
   * decor view. Any id not found under source makes Utils throw an IllegalStateException whose
   * message names the field from the description string.
   */
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.newsDot = Utils.findRequiredViewAsType(source, R.id.newsDot, "field 'newsDot'", TextView.class);
    // One lookup serves both the field and the listener; castView then throws if the view is not a
    // RelativeLayout, so the layout's view type must match the field type.
    view = Utils.findRequiredView(source, R.id.btnNews, "field 'btnNews' and method 'onClick'");
    target.btnNews = Utils.castView(view, R.id.btnNews, "field 'btnNews'", RelativeLayout.class);
    viewBtnNews = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap reaches onClick once. All nine buttons share the fragment's single onClick,
    // which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMall, "field 'btnMall' and method 'onClick'");
    target.btnMall = Utils.castView(view, R.id.btnMall, "field 'btnMall'", RelativeLayout.class);
    viewBtnMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRepair, "field 'btnRepair' and method 'onClick'");
    target.btnRepair = Utils.castView(view, R.id.btnRepair, "field 'btnRepair'", RelativeLayout.class);
    viewBtnRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGas, "field 'btnGas' and method 'onClick'");
    target.btnGas = Utils.castView(view, R.id.btnGas, "field 'btnGas'", RelativeLayout.class);
    viewBtnGas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNumber, "field 'btnNumber' and method 'onClick'");
    target.btnNumber = Utils.castView(view, R.id.btnNumber, "field 'btnNumber'", RelativeLayout.class);
    viewBtnNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCalculate, "field 'btnCalculate' and method 'onClick'");
    target.btnCalculate = Utils.castView(view, R.id.btnCalculate, "field 'btnCalculate'", RelativeLayout.class);
    viewBtnCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInquiry, "field 'btnInquiry' and method 'onClick'");
    target.btnInquiry = Utils.castView(view, R.id.btnInquiry, "field 'btnInquiry'", RelativeLayout.class);
    viewBtnInquiry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCallFee, "field 'btnCallFee' and method 'onClick'");
    target.btnCallFee = Utils.castView(view, R.id.btnCallFee, "field 'btnCallFee'", RelativeLayout.class);
    viewBtnCallFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEtc, "field 'btnEtc' and method 'onClick'");
    target.btnEtc = Utils.castView(view, R.id.btnEtc, "field 'btnEtc'", RelativeLayout.class);
    viewBtnEtc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the fields can still be cleared after this.target is nulled; a
    // second call finds null and throws.
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.newsDot = null;
    target.btnNews = null;
    target.btnMall = null;
    target.btnRepair = null;
    target.btnGas = null;
    target.btnNumber = null;
    target.btnCalculate = null;
    target.btnInquiry = null;
    target.btnCallFee = null;
    target.btnEtc = null;

    // Removing each listener drops the anonymous class that captures the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    viewBtnNews.setOnClickListener(null);
    viewBtnNews = null;
    viewBtnMall.setOnClickListener(null);
    viewBtnMall = null;
    viewBtnRepair.setOnClickListener(null);
    viewBtnRepair = null;
    viewBtnGas.setOnClickListener(null);
    viewBtnGas = null;
    viewBtnNumber.setOnClickListener(null);
    viewBtnNumber = null;
    viewBtnCalculate.setOnClickListener(null);
    viewBtnCalculate = null;
    viewBtnInquiry.setOnClickListener(null);
    viewBtnInquiry = null;
    viewBtnCallFee.setOnClickListener(null);
    viewBtnCallFee = null;
    viewBtnEtc.setOnClickListener(null);
    viewBtnEtc = null;
  }
}
