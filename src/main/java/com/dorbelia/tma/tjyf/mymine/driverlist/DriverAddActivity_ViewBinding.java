/*
 * Binds the views of DriverAddActivity's form into the activity's fields and routes taps to its
 * click handlers. The constructor looks up each view under a root by resource id, checks its type
 * and assigns it to the activity. Each clickable view also gets a saved reference and a debouncing
 * listener that calls onViewClicked(View); the confirm button additionally calls a no-argument
 * onViewClicked() first. For the card, certification and license sections, both the image view and
 * its SuperTextView label are clickable, so one handler receives two ids per section. unbind()
 * clears the activity fields and detaches every listener, and may run only once.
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

public class DriverAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() nulls it, and a repeated call detects that null and fails.
   */
  private DriverAddActivity target;

  /**
   * Each clickable view is kept here independently of the activity field, so unbind() can detach
   * its listener after the activity's references are gone; only views given listeners in the
   * constructor have such a field.
   */
  private View cardValidDateClickView;

  private View certificationClickView;

  private View certificationSuperClickView;

  private View licenseClickView;

  private View licenseSuperClickView;

  private View electronicsAgreementShowClickView;

  private View electronicsCheckClickView;

  private View electronicsAgreementClickView;

  private View noticeCheckClickView;

  private View agreementNoticeClickView;

  private View btnConfirmClickView;

  private View getCodeClickView;

  private View cutDownClickView;

  private View cardFrontClickView;

  private View cardFrontSuperClickView;

  private View cardBackClickView;

  private View cardBackSuperClickView;

  private View tvLongTimeClickView;

  /**
   * For an activity whose content view is already set: it uses the window's decor view as the
   * search root, so all ids below must be present in the activity's window at this point.
   */
  public DriverAddActivity_ViewBinding(DriverAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and stop at the first missing or mistyped view with an exception
   * quoting that field's description, which leaves the activity's later fields unset.
   */
  public DriverAddActivity_ViewBinding(final DriverAddActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Input and layout fields such as these are only assigned and get no listener.
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", ClearEditText.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.accountLayout, "field 'accountLayout'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ClearEditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", RelativeLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", RelativeLayout.class);
    target.cardNumberTip = Utils.findRequiredViewAsType(source, R.id.cardNumberTip, "field 'cardNumberTip'", SuperTextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", ClearEditText.class);
    // Unlike the change-information screen, the valid-date row here is a SuperTextView, so the
    // activity's field type must match or castView throws.
    view = Utils.findRequiredView(source, R.id.cardValidDate, "field 'cardValidDate' and method 'onViewClicked'");
    target.cardValidDate = Utils.castView(view, R.id.cardValidDate, "field 'cardValidDate'", SuperTextView.class);
    cardValidDateClickView = view;
    // Every single-call listener forwards the tapped view to the same onViewClicked(View), so that
    // method must dispatch on v.getId(); the debouncing base class suppresses a rapid repeat
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification, "field 'certification' and method 'onViewClicked'");
    target.certification = Utils.castView(view, R.id.certification, "field 'certification'", ImageView.class);
    certificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The label next to the certification image is clickable too and reaches the same handler, so
    // both R.id.certification and R.id.certificationSuper need a branch there; the same pairing
    // repeats for license, card front and card back.
    view = Utils.findRequiredView(source, R.id.certificationSuper, "field 'certificationSuper' and method 'onViewClicked'");
    target.certificationSuper = Utils.castView(view, R.id.certificationSuper, "field 'certificationSuper'", SuperTextView.class);
    certificationSuperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.certificationTip = Utils.findRequiredViewAsType(source, R.id.certificationTip, "field 'certificationTip'", TextView.class);
    target.driverCertificationLayout = Utils.findRequiredViewAsType(source, R.id.driver_certificationLayout, "field 'driverCertificationLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.license, "field 'license' and method 'onViewClicked'");
    target.license = Utils.castView(view, R.id.license, "field 'license'", ImageView.class);
    licenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.licenseSuper, "field 'licenseSuper' and method 'onViewClicked'");
    target.licenseSuper = Utils.castView(view, R.id.licenseSuper, "field 'licenseSuper'", SuperTextView.class);
    licenseSuperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.licenseTip = Utils.findRequiredViewAsType(source, R.id.licenseTip, "field 'licenseTip'", TextView.class);
    target.driverLicenseLayout = Utils.findRequiredViewAsType(source, R.id.driver_licenseLayout, "field 'driverLicenseLayout'", RelativeLayout.class);
    // textView is bound but given no listener, whereas each agreement and notice view after it
    // gets one.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.electronicsAgreementShow, "field 'electronicsAgreementShow' and method 'onViewClicked'");
    target.electronicsAgreementShow = Utils.castView(view, R.id.electronicsAgreementShow, "field 'electronicsAgreementShow'", ImageView.class);
    electronicsAgreementShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.electronicsCheck, "field 'electronicsCheck' and method 'onViewClicked'");
    target.electronicsCheck = Utils.castView(view, R.id.electronicsCheck, "field 'electronicsCheck'", ImageView.class);
    electronicsCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.electronicsAgreement, "field 'electronicsAgreement' and method 'onViewClicked'");
    target.electronicsAgreement = Utils.castView(view, R.id.electronicsAgreement, "field 'electronicsAgreement'", TextView.class);
    electronicsAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeCheck, "field 'noticeCheck' and method 'onViewClicked'");
    target.noticeCheck = Utils.castView(view, R.id.noticeCheck, "field 'noticeCheck'", ImageView.class);
    noticeCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementNotice, "field 'agreementNotice' and method 'onViewClicked'");
    target.agreementNotice = Utils.castView(view, R.id.agreementNotice, "field 'agreementNotice'", TextView.class);
    agreementNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names two methods because the confirm button is wired to both handler
    // overloads.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm', method 'onViewClicked', and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument overload runs first and the view-taking overload second, inside one
        // debounced click; if the first throws, the second never runs.
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    // The code input is only assigned; the getCode and cutDown views after it are both clickable
    // and share the common handler.
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cutDown, "field 'cutDown' and method 'onViewClicked'");
    target.cutDown = Utils.castView(view, R.id.cutDown, "field 'cutDown'", TextView.class);
    cutDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFront, "field 'cardFront' and method 'onViewClicked'");
    target.cardFront = Utils.castView(view, R.id.cardFront, "field 'cardFront'", ImageView.class);
    cardFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFrontSuper, "field 'cardFrontSuper' and method 'onViewClicked'");
    target.cardFrontSuper = Utils.castView(view, R.id.cardFrontSuper, "field 'cardFrontSuper'", SuperTextView.class);
    cardFrontSuperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardFrontLayout = Utils.findRequiredViewAsType(source, R.id.cardFrontLayout, "field 'cardFrontLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cardBack, "field 'cardBack' and method 'onViewClicked'");
    target.cardBack = Utils.castView(view, R.id.cardBack, "field 'cardBack'", ImageView.class);
    cardBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardBackSuper, "field 'cardBackSuper' and method 'onViewClicked'");
    target.cardBackSuper = Utils.castView(view, R.id.cardBackSuper, "field 'cardBackSuper'", SuperTextView.class);
    cardBackSuperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardBackLayout = Utils.findRequiredViewAsType(source, R.id.cardBackLayout, "field 'cardBackLayout'", RelativeLayout.class);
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
    // Copies the target before nulling the field; a second call sees null and throws
    // IllegalStateException.
    DriverAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound activity field releases the views; activity code that reads these
    // fields after unbind() gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.account = null;
    target.accountLayout = null;
    target.name = null;
    target.nameLayout = null;
    target.phone = null;
    target.phoneLayout = null;
    target.cardNumberTip = null;
    target.cardNumber = null;
    target.cardValidDate = null;
    target.certification = null;
    target.certificationSuper = null;
    target.certificationTip = null;
    target.driverCertificationLayout = null;
    target.license = null;
    target.licenseSuper = null;
    target.licenseTip = null;
    target.driverLicenseLayout = null;
    target.textView = null;
    target.electronicsAgreementShow = null;
    target.electronicsCheck = null;
    target.electronicsAgreement = null;
    target.noticeCheck = null;
    target.agreementNotice = null;
    target.btnConfirm = null;
    target.code = null;
    target.getCode = null;
    target.cutDown = null;
    target.cardFront = null;
    target.cardFrontSuper = null;
    target.cardFrontLayout = null;
    target.cardBack = null;
    target.cardBackSuper = null;
    target.cardBackLayout = null;
    target.tvLongTime = null;

    // Listeners are detached through the saved references because the activity fields are already
    // null; each anonymous listener captures the activity, so leaving one attached would keep the
    // activity reachable from its view.
    cardValidDateClickView.setOnClickListener(null);
    cardValidDateClickView = null;
    certificationClickView.setOnClickListener(null);
    certificationClickView = null;
    certificationSuperClickView.setOnClickListener(null);
    certificationSuperClickView = null;
    licenseClickView.setOnClickListener(null);
    licenseClickView = null;
    licenseSuperClickView.setOnClickListener(null);
    licenseSuperClickView = null;
    electronicsAgreementShowClickView.setOnClickListener(null);
    electronicsAgreementShowClickView = null;
    electronicsCheckClickView.setOnClickListener(null);
    electronicsCheckClickView = null;
    electronicsAgreementClickView.setOnClickListener(null);
    electronicsAgreementClickView = null;
    noticeCheckClickView.setOnClickListener(null);
    noticeCheckClickView = null;
    agreementNoticeClickView.setOnClickListener(null);
    agreementNoticeClickView = null;
    // The confirm button has a single listener that makes both handler calls, so one removal
    // detaches both.
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    cutDownClickView.setOnClickListener(null);
    cutDownClickView = null;
    cardFrontClickView.setOnClickListener(null);
    cardFrontClickView = null;
    cardFrontSuperClickView.setOnClickListener(null);
    cardFrontSuperClickView = null;
    cardBackClickView.setOnClickListener(null);
    cardBackClickView = null;
    cardBackSuperClickView.setOnClickListener(null);
    cardBackSuperClickView = null;
    tvLongTimeClickView.setOnClickListener(null);
    tvLongTimeClickView = null;
  }
}
