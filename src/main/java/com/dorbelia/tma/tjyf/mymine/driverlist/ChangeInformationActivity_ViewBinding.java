/*
 * Wires the views of ChangeInformationActivity's layout into the activity's fields and routes taps
 * on selected views to its onViewClicked(View) handler. The constructor looks up each view by
 * resource id under a root view, checks it against the field's declared type and assigns it. For
 * clickable views it also keeps its own reference and installs a debouncing listener. unbind()
 * reverses all of this exactly once: it clears the activity's view fields, detaches each listener
 * and drops its own references, so the fields are usable only between construction and unbind().
 */
package com.dorbelia.tma.tjyf.mymine.driverlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class ChangeInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, and that null is how a repeated
   * unbind() is detected.
   */
  private ChangeInformationActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind() can still detach their
   * listeners after it has cleared the activity fields.
   */
  private View cardFrontClickView;

  private View cardBackClickView;

  private View certificationClickView;

  private View licenseClickView;

  private View driverCardValidDateClickView;

  private View btnConfirmClickView;

  private View tvLongTimeClickView;

  /**
   * Convenience form for an activity whose content view is already set: it searches from the
   * window's decor view, so every id below must already exist somewhere in the activity's window.
   */
  public ChangeInformationActivity_ViewBinding(ChangeInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception carrying the quoted field description when the id is missing
   * or the view has another type, so a layout change that drops or retypes one of these views
   * fails here at bind time rather than later.
   */
  public ChangeInformationActivity_ViewBinding(final ChangeInformationActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same instance is both cast into the
    // activity field and given a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardFrontSuper = Utils.findRequiredViewAsType(source, R.id.cardFrontSuper, "field 'cardFrontSuper'", SuperTextView.class);
    target.cardFrontUpload = Utils.findRequiredViewAsType(source, R.id.cardFrontUpload, "field 'cardFrontUpload'", TextView.class);
    // The untyped lookup comes first because the listener goes on the raw View; castView then
    // checks the type only for the field assignment.
    view = Utils.findRequiredView(source, R.id.cardFront, "field 'cardFront' and method 'onViewClicked'");
    target.cardFront = Utils.castView(view, R.id.cardFront, "field 'cardFront'", ImageView.class);
    cardFrontClickView = view;
    // The debouncing listener suppresses a rapid repeat click, so a fast double tap reaches
    // onViewClicked once; every clickable view in this file calls the same handler, which must
    // tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.driverCardFrontLayout = Utils.findRequiredViewAsType(source, R.id.driver_cardFrontLayout, "field 'driverCardFrontLayout'", RelativeLayout.class);
    target.cardBackSuper = Utils.findRequiredViewAsType(source, R.id.cardBackSuper, "field 'cardBackSuper'", SuperTextView.class);
    target.cardBackUpload = Utils.findRequiredViewAsType(source, R.id.cardBackUpload, "field 'cardBackUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardBack, "field 'cardBack' and method 'onViewClicked'");
    target.cardBack = Utils.castView(view, R.id.cardBack, "field 'cardBack'", ImageView.class);
    cardBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.driverCardBackLayout = Utils.findRequiredViewAsType(source, R.id.driver_cardBackLayout, "field 'driverCardBackLayout'", RelativeLayout.class);
    target.certificationSuper = Utils.findRequiredViewAsType(source, R.id.certificationSuper, "field 'certificationSuper'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.certification, "field 'certification' and method 'onViewClicked'");
    target.certification = Utils.castView(view, R.id.certification, "field 'certification'", ImageView.class);
    certificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.certificationTip = Utils.findRequiredViewAsType(source, R.id.certificationTip, "field 'certificationTip'", TextView.class);
    target.certificationValidTip = Utils.findRequiredViewAsType(source, R.id.certificationValidTip, "field 'certificationValidTip'", TextView.class);
    target.driverCertificationLayout = Utils.findRequiredViewAsType(source, R.id.driver_certificationLayout, "field 'driverCertificationLayout'", RelativeLayout.class);
    target.licenseSuper = Utils.findRequiredViewAsType(source, R.id.licenseSuper, "field 'licenseSuper'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.license, "field 'license' and method 'onViewClicked'");
    target.license = Utils.castView(view, R.id.license, "field 'license'", ImageView.class);
    licenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.licenseTip = Utils.findRequiredViewAsType(source, R.id.licenseTip, "field 'licenseTip'", TextView.class);
    target.licenseValidTip = Utils.findRequiredViewAsType(source, R.id.licenseValidTip, "field 'licenseValidTip'", TextView.class);
    target.driverLicenseLayout = Utils.findRequiredViewAsType(source, R.id.driver_licenseLayout, "field 'driverLicenseLayout'", RelativeLayout.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", ClearEditText.class);
    target.driverCardNumber = Utils.findRequiredViewAsType(source, R.id.driver_cardNumber, "field 'driverCardNumber'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.driver_cardValidDate, "field 'driverCardValidDate' and method 'onViewClicked'");
    target.driverCardValidDate = Utils.castView(view, R.id.driver_cardValidDate, "field 'driverCardValidDate'", TextView.class);
    driverCardValidDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardValidTip = Utils.findRequiredViewAsType(source, R.id.cardValidTip, "field 'cardValidTip'", TextView.class);
    target.driverCardValidDateLayout = Utils.findRequiredViewAsType(source, R.id.driver_cardValidDateLayout, "field 'driverCardValidDateLayout'", RelativeLayout.class);
    // The confirm button shares the handler with the image and date views, so the activity's
    // onViewClicked must branch on R.id.btnConfirm as well.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.needCertificate = Utils.findRequiredViewAsType(source, R.id.need_certificate, "field 'needCertificate'", ImageView.class);
    target.needCertificateLayout = Utils.findRequiredViewAsType(source, R.id.need_certificate_layout, "field 'needCertificateLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_longTime, "field 'tvLongTime' and method 'onViewClicked'");
    target.tvLongTime = Utils.castView(view, R.id.tv_longTime, "field 'tvLongTime'", TextView.class);
    tvLongTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field so the rest of the method can still
    // use it; a second call finds null and throws IllegalStateException instead of doing nothing.
    ChangeInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout; activity code that reads these fields after unbind() gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.cardFrontSuper = null;
    target.cardFrontUpload = null;
    target.cardFront = null;
    target.driverCardFrontLayout = null;
    target.cardBackSuper = null;
    target.cardBackUpload = null;
    target.cardBack = null;
    target.driverCardBackLayout = null;
    target.certificationSuper = null;
    target.certification = null;
    target.certificationTip = null;
    target.certificationValidTip = null;
    target.driverCertificationLayout = null;
    target.licenseSuper = null;
    target.license = null;
    target.licenseTip = null;
    target.licenseValidTip = null;
    target.driverLicenseLayout = null;
    target.driverName = null;
    target.driverCardNumber = null;
    target.driverCardValidDate = null;
    target.cardValidTip = null;
    target.driverCardValidDateLayout = null;
    target.btnConfirm = null;
    target.needCertificate = null;
    target.needCertificateLayout = null;
    target.tvLongTime = null;

    // Listeners are removed through the saved references because the activity fields were just
    // cleared; each anonymous listener captures the activity, so leaving one attached would keep
    // the activity reachable from its view.
    cardFrontClickView.setOnClickListener(null);
    cardFrontClickView = null;
    cardBackClickView.setOnClickListener(null);
    cardBackClickView = null;
    certificationClickView.setOnClickListener(null);
    certificationClickView = null;
    licenseClickView.setOnClickListener(null);
    licenseClickView = null;
    driverCardValidDateClickView.setOnClickListener(null);
    driverCardValidDateClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
    tvLongTimeClickView.setOnClickListener(null);
    tvLongTimeClickView = null;
  }
}
