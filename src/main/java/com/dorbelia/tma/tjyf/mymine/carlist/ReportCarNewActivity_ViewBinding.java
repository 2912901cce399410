/*
 * Connects the views of a ReportCarNewActivity layout to the activity's fields and sends clicks on
 * eight of those views to the activity's single onClick method, using the Butter Knife library's
 * helpers. The constructor looks up each id under one root view and assigns the activity field
 * straight away. Every clickable view is also kept in a field here, so that unbind can remove its
 * listener later. unbind undoes the work once: it clears the activity's fields and the listeners,
 * and a second call throws.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class ReportCarNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private ReportCarNewActivity target;

  /**
   * Clickable views are kept here because each listener captures the activity, and unbind needs
   * these references to detach the listeners.
   */
  private View businessView;
  private View businessModelView;
  private View ownerCompanyView;
  private View ownerSingleView;
  private View agreementView;
  private View buyingCarView;
  private View otherPromiseView;
  private View btnConfirmView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * layout must already be set, or the required lookups fail.
   */
  public ReportCarNewActivity_ViewBinding(ReportCarNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportCarNewActivity_ViewBinding(final ReportCarNewActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A single local variable is reused for each clickable view: it is fetched, cast into the
    // activity field, stored here, and then given its listener.
    View view;
    // The lookup and the cast are separate steps because the uncast view is also kept for unbind;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // stated type.
    view = Utils.findRequiredView(source, R.id.business, "field 'business' and method 'onClick'");
    target.business = Utils.castView(view, R.id.business, "field 'business'", SuperTextView.class);
    businessView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every handler here calls the same
    // target.onClick, so the activity must tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessModel, "field 'businessModel' and method 'onClick'");
    target.businessModel = Utils.castView(view, R.id.businessModel, "field 'businessModel'", TextView.class);
    businessModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are fetched and cast in one call and are not kept in this class,
    // since unbind only has to null the activity's field.
    target.ownerNameTip = Utils.findRequiredViewAsType(source, R.id.ownerNameTip, "field 'ownerNameTip'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ownerCompany, "field 'ownerCompany' and method 'onClick'");
    target.ownerCompany = Utils.castView(view, R.id.ownerCompany, "field 'ownerCompany'", TextView.class);
    ownerCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ownerSingle, "field 'ownerSingle' and method 'onClick'");
    target.ownerSingle = Utils.castView(view, R.id.ownerSingle, "field 'ownerSingle'", TextView.class);
    ownerSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ownerStateLayout = Utils.findRequiredViewAsType(source, R.id.ownerStateLayout, "field 'ownerStateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", SuperTextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buying_car, "field 'buyingCar' and method 'onClick'");
    target.buyingCar = Utils.castView(view, R.id.buying_car, "field 'buyingCar'", SuperTextView.class);
    buyingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.buyingCarTip = Utils.findRequiredViewAsType(source, R.id.buying_car_tip, "field 'buyingCarTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_promise, "field 'otherPromise' and method 'onClick'");
    target.otherPromise = Utils.castView(view, R.id.other_promise, "field 'otherPromise'", SuperTextView.class);
    otherPromiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local variable and this.target is cleared before the fields are
    // touched, so a repeated or later call hits the exception below.
    ReportCarNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.business = null;
    target.businessModel = null;
    target.ownerNameTip = null;
    target.ownerName = null;
    target.ownerCompany = null;
    target.ownerSingle = null;
    target.ownerStateLayout = null;
    target.agreement = null;
    target.buyingCar = null;
    target.buyingCarTip = null;
    target.otherPromise = null;
    target.btnConfirm = null;

    // Setting each listener to null drops the listener's reference to the activity; the view field
    // is then cleared as well.
    businessView.setOnClickListener(null);
    businessView = null;
    businessModelView.setOnClickListener(null);
    businessModelView = null;
    ownerCompanyView.setOnClickListener(null);
    ownerCompanyView = null;
    ownerSingleView.setOnClickListener(null);
    ownerSingleView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    buyingCarView.setOnClickListener(null);
    buyingCarView = null;
    otherPromiseView.setOnClickListener(null);
    otherPromiseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
