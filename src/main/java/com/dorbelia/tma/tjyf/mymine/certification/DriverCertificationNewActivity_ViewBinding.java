/*
 * Binds the views of the driver certification screen to fields of DriverCertificationNewActivity
 * and routes their taps to it, in the ButterKnife pattern. The constructor looks up each view by
 * id under a source view, casts it to the field's type and assigns it to the target. Views that
 * react to taps also get a debouncing listener that calls target.onViewClicked, and they are kept
 * in private fields. unbind undoes both steps and can run only once per binding; after it the
 * activity's bound fields are null and must not be used.
 */
package com.dorbelia.tma.tjyf.mymine.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

/**
 * Implements Unbinder so the caller holds one handle whose unbind releases the bindings made in
 * the constructor.
 */
public class DriverCertificationNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DriverCertificationNewActivity target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener; views without click
   * handling are not stored here.
   */
  private View btnWithOutView;
  private View btnUpgradeView;
  private View btnUpgradeCancelView;
  private View cardFrontSuperView;
  private View cardFrontUploadView;
  private View cardBackSuperView;
  private View cardBackUploadView;
  private View certificationSuperView;
  private View certificationNoView;
  private View driver_certificationNoLayoutView;
  private View licenseSuperView;
  private View driver_nameView;
  private View driver_cardNumberView;
  private View driver_cardValidDateView;
  private View btnConfirmView;
  private View btnImproveView;
  private View need_certificateView;
  private View changeRoleView;
  private View tv_longTimeView;
  private View btnCardLoginView;
  private View btnCardPwdView;
  private View btnCardPhoneView;
  private View btnCardCancelView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups below fail.
   */
  public DriverCertificationNewActivity_ViewBinding(DriverCertificationNewActivity target) {
    // Delegates to the two-argument constructor; getDecorView creates the window's decor view if
    // it does not exist yet.
    this(target, target.getWindow().getDecorView());
  }

  public DriverCertificationNewActivity_ViewBinding(final DriverCertificationNewActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found first as a plain View, then cast, stored and given a
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Steps for a clickable view: findRequiredView fails if the id is absent and castView fails on
    // a wrong type, and only after both succeed is the view saved and wired.
    view = Utils.findRequiredView(source, R.id.btn_withOut, "field 'btnWithOut' and method 'onViewClicked'");
    target.btnWithOut = Utils.castView(view, R.id.btn_withOut, "field 'btnWithOut'", TextView.class);
    btnWithOutView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it; the debouncing base class ignores rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view funnels into this one method, which receives the tapped view so it
        // can branch on it; adding a clickable view here means handling it there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onViewClicked'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", TextView.class);
    btnUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upgrade_cancel, "field 'btnUpgradeCancel' and method 'onViewClicked'");
    target.btnUpgradeCancel = Utils.castView(view, R.id.btn_upgrade_cancel, "field 'btnUpgradeCancel'", TextView.class);
    btnUpgradeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The card front is reachable through two views, an ImageView and a TextView, and taps on
    // either go to the same handler.
    view = Utils.findRequiredView(source, R.id.cardFrontSuper, "field 'cardFrontSuper' and method 'onViewClicked'");
    target.cardFrontSuper = Utils.castView(view, R.id.cardFrontSuper, "field 'cardFrontSuper'", ImageView.class);
    cardFrontSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFrontUpload, "field 'cardFrontUpload' and method 'onViewClicked'");
    target.cardFrontUpload = Utils.castView(view, R.id.cardFrontUpload, "field 'cardFrontUpload'", TextView.class);
    cardFrontUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Containers and tips like this one get no listener; they are only found and assigned.
    target.driverCardFrontLayout = Utils.findRequiredViewAsType(source, R.id.driver_cardFrontLayout, "field 'driverCardFrontLayout'", LinearLayout.class);
    // The card back repeats the front's pattern, with its own two clickable views and a container
    // bound after them without a listener.
    view = Utils.findRequiredView(source, R.id.cardBackSuper, "field 'cardBackSuper' and method 'onViewClicked'");
    target.cardBackSuper = Utils.castView(view, R.id.cardBackSuper, "field 'cardBackSuper'", ImageView.class);
    cardBackSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardBackUpload, "field 'cardBackUpload' and method 'onViewClicked'");
    target.cardBackUpload = Utils.castView(view, R.id.cardBackUpload, "field 'cardBackUpload'", TextView.class);
    cardBackUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.driverCardBackLayout = Utils.findRequiredViewAsType(source, R.id.driver_cardBackLayout, "field 'driverCardBackLayout'", LinearLayout.class);
    // Only the image here is clickable; the two tip texts and two layouts bound next are found and
    // assigned and nothing more.
    view = Utils.findRequiredView(source, R.id.certificationSuper, "field 'certificationSuper' and method 'onViewClicked'");
    target.certificationSuper = Utils.castView(view, R.id.certificationSuper, "field 'certificationSuper'", ImageView.class);
    certificationSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.certificationTip = Utils.findRequiredViewAsType(source, R.id.certificationTip, "field 'certificationTip'", TextView.class);
    target.certificationValidTip = Utils.findRequiredViewAsType(source, R.id.certificationValidTip, "field 'certificationValidTip'", TextView.class);
    target.driverCertificationLayout = Utils.findRequiredViewAsType(source, R.id.driver_certificationLayout, "field 'driverCertificationLayout'", RelativeLayout.class);
    target.driverCertificationYesLayout = Utils.findRequiredViewAsType(source, R.id.driver_certificationYesLayout, "field 'driverCertificationYesLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.certificationNo, "field 'certificationNo' and method 'onViewClicked'");
    target.certificationNo = Utils.castView(view, R.id.certificationNo, "field 'certificationNo'", TextView.class);
    certificationNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a TextView and clickable like the buttons, so the layout must give this id a
    // TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.driver_certificationNoLayout, "field 'driver_certificationNoLayout' and method 'onViewClicked'");
    target.driver_certificationNoLayout = Utils.castView(view, R.id.driver_certificationNoLayout, "field 'driver_certificationNoLayout'", TextView.class);
    driver_certificationNoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same shape as the certification block: a clickable image, then plain bindings for its tips
    // and layout.
    view = Utils.findRequiredView(source, R.id.licenseSuper, "field 'licenseSuper' and method 'onViewClicked'");
    target.licenseSuper = Utils.castView(view, R.id.licenseSuper, "field 'licenseSuper'", ImageView.class);
    licenseSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.licenseTip = Utils.findRequiredViewAsType(source, R.id.licenseTip, "field 'licenseTip'", TextView.class);
    target.licenseValidTip = Utils.findRequiredViewAsType(source, R.id.licenseValidTip, "field 'licenseValidTip'", TextView.class);
    target.driverLicenseLayout = Utils.findRequiredViewAsType(source, R.id.driver_licenseLayout, "field 'driverLicenseLayout'", LinearLayout.class);
    // The name and card number inputs are ClearEditText views that also send their taps to
    // onViewClicked, so tapping the field itself reaches the activity.
    view = Utils.findRequiredView(source, R.id.driver_name, "field 'driverName' and method 'onViewClicked'");
    target.driverName = Utils.castView(view, R.id.driver_name, "field 'driverName'", ClearEditText.class);
    driver_nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_cardNumber, "field 'driverCardNumber' and method 'onViewClicked'");
    target.driverCardNumber = Utils.castView(view, R.id.driver_cardNumber, "field 'driverCardNumber'", ClearEditText.class);
    driver_cardNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A TextView, not an edit field, that also sends its taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.driver_cardValidDate, "field 'driverCardValidDate' and method 'onViewClicked'");
    target.driverCardValidDate = Utils.castView(view, R.id.driver_cardValidDate, "field 'driverCardValidDate'", TextView.class);
    driver_cardValidDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.driverCardValidDateLayout = Utils.findRequiredViewAsType(source, R.id.driver_cardValidDateLayout, "field 'driverCardValidDateLayout'", RelativeLayout.class);
    target.cardValidTip = Utils.findRequiredViewAsType(source, R.id.cardValidTip, "field 'cardValidTip'", TextView.class);
    // The confirm and improve buttons use the same routing as the other clickable views; nothing
    // in this binding tells them apart.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnImprove, "field 'btnImprove' and method 'onViewClicked'");
    target.btnImprove = Utils.castView(view, R.id.btnImprove, "field 'btnImprove'", TextView.class);
    btnImproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // An ImageView that forwards taps, followed by two layouts that are only assigned.
    view = Utils.findRequiredView(source, R.id.need_certificate, "field 'needCertificate' and method 'onViewClicked'");
    target.needCertificate = Utils.castView(view, R.id.need_certificate, "field 'needCertificate'", ImageView.class);
    need_certificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No lookup depends on another, so bindings can be reordered or removed, as long as unbind is
    // kept in step.
    target.needCertificateLayout = Utils.findRequiredViewAsType(source, R.id.need_certificate_layout, "field 'needCertificateLayout'", RelativeLayout.class);
    target.changeRoleLayout = Utils.findRequiredViewAsType(source, R.id.changeRoleLayout, "field 'changeRoleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.changeRole, "field 'changeRole' and method 'onViewClicked'");
    target.changeRole = Utils.castView(view, R.id.changeRole, "field 'changeRole'", TextView.class);
    changeRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView checks against TextView, so a different widget type under this id in the layout
    // makes construction throw.
    view = Utils.findRequiredView(source, R.id.tv_longTime, "field 'tvLongTime' and method 'onViewClicked'");
    target.tvLongTime = Utils.castView(view, R.id.tv_longTime, "field 'tvLongTime'", TextView.class);
    tv_longTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, unlike the four views that follow.
    target.cardExitLayout = Utils.findRequiredViewAsType(source, R.id.cardExitLayout, "field 'cardExitLayout'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The four views from here on are clickable; three are TextViews and the last is an ImageView.
    view = Utils.findRequiredView(source, R.id.btnCardLogin, "field 'btnCardLogin' and method 'onViewClicked'");
    target.btnCardLogin = Utils.castView(view, R.id.btnCardLogin, "field 'btnCardLogin'", TextView.class);
    btnCardLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCardPwd, "field 'btnCardPwd' and method 'onViewClicked'");
    target.btnCardPwd = Utils.castView(view, R.id.btnCardPwd, "field 'btnCardPwd'", TextView.class);
    btnCardPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCardPhone, "field 'btnCardPhone' and method 'onViewClicked'");
    target.btnCardPhone = Utils.castView(view, R.id.btnCardPhone, "field 'btnCardPhone'", TextView.class);
    btnCardPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last clickable view is an ImageView, so castView checks against ImageView rather than
    // TextView.
    view = Utils.findRequiredView(source, R.id.btnCardCancel, "field 'btnCardCancel' and method 'onViewClicked'");
    target.btnCardCancel = Utils.castView(view, R.id.btnCardCancel, "field 'btnCardCancel'", ImageView.class);
    btnCardCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the binding so the activity's views and listeners can be collected; a second call
   * throws because target is already null.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    DriverCertificationNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later line throws, a repeat unbind is still
    // rejected rather than running twice.
    this.target = null;

    // Every field the constructor assigns on the activity is set back to null here; a field added
    // there must be added here too.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnWithOut = null;
    target.btnUpgrade = null;
    target.btnUpgradeCancel = null;
    target.cardFrontSuper = null;
    target.cardFrontUpload = null;
    target.driverCardFrontLayout = null;
    target.cardBackSuper = null;
    target.cardBackUpload = null;
    target.driverCardBackLayout = null;
    target.certificationSuper = null;
    target.certificationTip = null;
    target.certificationValidTip = null;
    target.driverCertificationLayout = null;
    target.driverCertificationYesLayout = null;
    target.certificationNo = null;
    target.driver_certificationNoLayout = null;
    target.licenseSuper = null;
    target.licenseTip = null;
    target.licenseValidTip = null;
    target.driverLicenseLayout = null;
    target.driverName = null;
    target.driverCardNumber = null;
    target.driverCardValidDate = null;
    target.driverCardValidDateLayout = null;
    target.cardValidTip = null;
    target.btnConfirm = null;
    target.btnImprove = null;
    target.needCertificate = null;
    target.needCertificateLayout = null;
    target.changeRoleLayout = null;
    target.changeRole = null;
    target.tvLongTime = null;
    target.cardExitLayout = null;
    target.content = null;
    target.btnCardLogin = null;
    target.btnCardPwd = null;
    target.btnCardPhone = null;
    // Clearing these fields does not detach the views from the window; it only drops the
    // activity's references to them.
    target.btnCardCancel = null;

    // Each saved view has its listener removed, which drops the listener's hold on the activity,
    // before the saved field itself is cleared.
    btnWithOutView.setOnClickListener(null);
    btnWithOutView = null;
    btnUpgradeView.setOnClickListener(null);
    btnUpgradeView = null;
    btnUpgradeCancelView.setOnClickListener(null);
    btnUpgradeCancelView = null;
    cardFrontSuperView.setOnClickListener(null);
    cardFrontSuperView = null;
    cardFrontUploadView.setOnClickListener(null);
    cardFrontUploadView = null;
    cardBackSuperView.setOnClickListener(null);
    cardBackSuperView = null;
    cardBackUploadView.setOnClickListener(null);
    cardBackUploadView = null;
    certificationSuperView.setOnClickListener(null);
    certificationSuperView = null;
    certificationNoView.setOnClickListener(null);
    certificationNoView = null;
    driver_certificationNoLayoutView.setOnClickListener(null);
    driver_certificationNoLayoutView = null;
    licenseSuperView.setOnClickListener(null);
    licenseSuperView = null;
    driver_nameView.setOnClickListener(null);
    driver_nameView = null;
    driver_cardNumberView.setOnClickListener(null);
    driver_cardNumberView = null;
    driver_cardValidDateView.setOnClickListener(null);
    driver_cardValidDateView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnImproveView.setOnClickListener(null);
    btnImproveView = null;
    need_certificateView.setOnClickListener(null);
    need_certificateView = null;
    changeRoleView.setOnClickListener(null);
    changeRoleView = null;
    tv_longTimeView.setOnClickListener(null);
    tv_longTimeView = null;
    btnCardLoginView.setOnClickListener(null);
    btnCardLoginView = null;
    btnCardPwdView.setOnClickListener(null);
    btnCardPwdView = null;
    btnCardPhoneView.setOnClickListener(null);
    btnCardPhoneView = null;
    // Every view stored during construction is handled here, so a stored view skipped here would
    // keep calling onViewClicked on an unbound activity whose fields are null.
    btnCardCancelView.setOnClickListener(null);
    btnCardCancelView = null;
  }
}
