/*
 * Connects CarOwnerCertificateActivity to the views of its layout through the Butterknife library.
 * The constructors look up each required view by resource id, cast it to the widget type of the
 * matching activity field, and assign it to that field. Twenty-one of the views also get a
 * DebouncingOnClickListener that forwards the tap to the activity's single onClick method. The raw
 * View of each clickable widget is kept in this binder so that unbind can detach the listeners
 * later. unbind is meant to run once: it nulls all 45 activity view fields and the binder's own
 * references, and a second call throws.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.dorbelia.tma.tjyf.R;

public class CarOwnerCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and that null is the marker
   * that makes a repeated unbind fail instead of silently running again.
   */
  private CarOwnerCertificateActivity target;

  /**
   * Each of the View fields below holds the clickable view for one widget. unbind uses it to
   * remove the click listener, because the activity's own field for that widget has already been
   * nulled by then.
   */
  private View btnCarTeachingView;

  private View ownerStateSingleView;

  private View ownerStateAgentView;

  private View ownerStateCompanyView;

  private View btnTransferCancelView;

  private View btnTransferConfirmView;

  private View agreementSuperView;

  private View agreementView;

  private View buyingCarSuperView;

  private View buyingCarView;

  private View otherCertificatePicView;

  private View transferSignView;

  private View btnModelDownloadView;

  private View confirmationView;

  private View btnConfirmView;

  private View contractCancelView;

  private View btnSignConfirmView;

  private View btnCancelSignView;

  private View signStyleCancelView;

  private View signStyleGetCodeView;

  private View signStyleConfirmView;

  /**
   * Convenience form for an activity. It binds against the window's decor view, so every id below
   * is searched in the whole window hierarchy. It relies on getWindow being available, which in
   * practice means the content view has already been set.
   */
  public CarOwnerCertificateActivity_ViewBinding(CarOwnerCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views in layout-file-independent order, one id at a time. If any id is missing from
   * source, Utils.findRequiredView throws and the rest are left unbound. The string argument is
   * only used in that exception's message to name the field and method.
   */
  public CarOwnerCertificateActivity_ViewBinding(CarOwnerCertificateActivity target, View source) {
    this.target = target;

    View view;
    // Clickable widgets use findRequiredView and then castView as two steps, rather than
    // findRequiredViewAsType, because the uncast View is needed both for the stored reference and
    // for setOnClickListener. A cast to the wrong type fails here with an exception naming the
    // field.
    view = Utils.findRequiredView(source, R.id.btnCarTeaching, "field 'btnCarTeaching' and method 'onClick'");
    target.btnCarTeaching = Utils.castView(view, R.id.btnCarTeaching, "field 'btnCarTeaching'", TextView.class);
    btnCarTeachingView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // which guards flows like confirm or cancel against double submission. All these listeners
    // route to the same target.onClick, so that method has to tell the widgets apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three owner-state choices are bound one after another with the same pattern and share
    // the one onClick handler.
    view = Utils.findRequiredView(source, R.id.ownerStateSingle, "field 'ownerStateSingle' and method 'onClick'");
    target.ownerStateSingle = Utils.castView(view, R.id.ownerStateSingle, "field 'ownerStateSingle'", TextView.class);
    ownerStateSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ownerStateAgent, "field 'ownerStateAgent' and method 'onClick'");
    target.ownerStateAgent = Utils.castView(view, R.id.ownerStateAgent, "field 'ownerStateAgent'", TextView.class);
    ownerStateAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ownerStateCompany, "field 'ownerStateCompany' and method 'onClick'");
    target.ownerStateCompany = Utils.castView(view, R.id.ownerStateCompany, "field 'ownerStateCompany'", TextView.class);
    ownerStateCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are only read or shown, not tapped, are fetched and cast in one call and get no
    // listener or stored View in this binder.
    target.ownerStateLayout = Utils.findRequiredViewAsType(source, R.id.ownerStateLayout, "field 'ownerStateLayout'", LinearLayout.class);
    target.transferSignLayout = Utils.findRequiredViewAsType(source, R.id.transferSignLayout, "field 'transferSignLayout'", LinearLayout.class);
    // transferPhone is bound as an EditText, so the activity can read typed input from it, unlike
    // the TextView fields around it.
    target.transferPhone = Utils.findRequiredViewAsType(source, R.id.transferPhone, "field 'transferPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnTransferCancel, "field 'btnTransferCancel' and method 'onClick'");
    target.btnTransferCancel = Utils.castView(view, R.id.btnTransferCancel, "field 'btnTransferCancel'", TextView.class);
    btnTransferCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTransferConfirm, "field 'btnTransferConfirm' and method 'onClick'");
    target.btnTransferConfirm = Utils.castView(view, R.id.btnTransferConfirm, "field 'btnTransferConfirm'", TextView.class);
    btnTransferConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.transferLayout = Utils.findRequiredViewAsType(source, R.id.transferLayout, "field 'transferLayout'", RelativeLayout.class);
    // The resource id here uses an underscore (toolbar_title) while the Java field is
    // toolbarTitle. The id is what must match the layout; the field name only has to match the
    // activity.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.failReason = Utils.findRequiredViewAsType(source, R.id.fail_reason, "field 'failReason'", TextView.class);
    // ownerName and several other fields are SuperTextView from an external widget library. The
    // layout must declare that exact class, or castView or findRequiredViewAsType will throw.
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", SuperTextView.class);
    target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.agreementLayout, "field 'agreementLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.agreementSuper, "field 'agreementSuper' and method 'onClick'");
    target.agreementSuper = Utils.castView(view, R.id.agreementSuper, "field 'agreementSuper'", SuperTextView.class);
    agreementSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", ImageView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same id-versus-field naming split as the toolbar title: the layout id is buying_carSuper
    // while the field is buyingCarSuper.
    view = Utils.findRequiredView(source, R.id.buying_carSuper, "field 'buyingCarSuper' and method 'onClick'");
    target.buyingCarSuper = Utils.castView(view, R.id.buying_carSuper, "field 'buyingCarSuper'", SuperTextView.class);
    buyingCarSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buying_car, "field 'buyingCar' and method 'onClick'");
    target.buyingCar = Utils.castView(view, R.id.buying_car, "field 'buyingCar'", ImageView.class);
    buyingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherCertificatePic, "field 'otherCertificatePic' and method 'onClick'");
    target.otherCertificatePic = Utils.castView(view, R.id.otherCertificatePic, "field 'otherCertificatePic'", SuperTextView.class);
    otherCertificatePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.transferTip = Utils.findRequiredViewAsType(source, R.id.transferTip, "field 'transferTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transferSign, "field 'transferSign' and method 'onClick'");
    target.transferSign = Utils.castView(view, R.id.transferSign, "field 'transferSign'", SuperTextView.class);
    transferSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.carOwnerCertificateTip = Utils.findRequiredViewAsType(source, R.id.carOwnerCertificateTip, "field 'carOwnerCertificateTip'", TextView.class);
    target.carOwnerCertificateLayout = Utils.findRequiredViewAsType(source, R.id.carOwnerCertificateLayout, "field 'carOwnerCertificateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnModelDownload, "field 'btnModelDownload' and method 'onClick'");
    target.btnModelDownload = Utils.castView(view, R.id.btnModelDownload, "field 'btnModelDownload'", TextView.class);
    btnModelDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmation, "field 'confirmation' and method 'onClick'");
    target.confirmation = Utils.castView(view, R.id.confirmation, "field 'confirmation'", SuperTextView.class);
    confirmationView = view;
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
    // The contract title and its tip text are display-only and need no click handling.
    target.contractTitle = Utils.findRequiredViewAsType(source, R.id.contract_title, "field 'contractTitle'", TextView.class);
    target.contractTitleTip = Utils.findRequiredViewAsType(source, R.id.contract_title_tip, "field 'contractTitleTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contractCancel, "field 'contractCancel' and method 'onClick'");
    target.contractCancel = Utils.castView(view, R.id.contractCancel, "field 'contractCancel'", ImageView.class);
    contractCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // progressWebView and scrollView are custom classes from the app's common view package. They
    // are bound as-is, and any setup they need happens in the activity.
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.btnConfirmTip = Utils.findRequiredViewAsType(source, R.id.btnConfirmTip, "field 'btnConfirmTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSignConfirm, "field 'btnSignConfirm' and method 'onClick'");
    target.btnSignConfirm = Utils.castView(view, R.id.btnSignConfirm, "field 'btnSignConfirm'", TextView.class);
    btnSignConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelSign, "field 'btnCancelSign' and method 'onClick'");
    target.btnCancelSign = Utils.castView(view, R.id.btnCancelSign, "field 'btnCancelSign'", TextView.class);
    btnCancelSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contractLayout, "field 'contractLayout'", RelativeLayout.class);
    target.signTitle = Utils.findRequiredViewAsType(source, R.id.signTitle, "field 'signTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signStyleCancel, "field 'signStyleCancel' and method 'onClick'");
    target.signStyleCancel = Utils.castView(view, R.id.signStyleCancel, "field 'signStyleCancel'", ImageView.class);
    signStyleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signStylePhone = Utils.findRequiredViewAsType(source, R.id.signStylePhone, "field 'signStylePhone'", TextView.class);
    // signStyleCode is an EditText for typed input. Next to it, signStylePhone is only a TextView,
    // so that phone value is displayed, not edited.
    target.signStyleCode = Utils.findRequiredViewAsType(source, R.id.signStyleCode, "field 'signStyleCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signStyleGetCode, "field 'signStyleGetCode' and method 'onClick'");
    target.signStyleGetCode = Utils.castView(view, R.id.signStyleGetCode, "field 'signStyleGetCode'", TextView.class);
    signStyleGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signStyleCutDown = Utils.findRequiredViewAsType(source, R.id.signStyleCutDown, "field 'signStyleCutDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signStyleConfirm, "field 'signStyleConfirm' and method 'onClick'");
    target.signStyleConfirm = Utils.castView(view, R.id.signStyleConfirm, "field 'signStyleConfirm'", TextView.class);
    signStyleConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding. Once the constructor returns, every listed activity field is non-null, because
    // each lookup is required.
    target.signStyleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleLayout, "field 'signStyleLayout'", RelativeLayout.class);
  }

  /**
   * Releases every reference created by the constructor. The guard on target makes a second unbind
   * throw IllegalStateException. target is cleared before the fields are nulled, so even a failure
   * partway through still counts as unbound.
   */
  @Override
  public void unbind() {
    CarOwnerCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity view field so the activity no longer points at the view hierarchy after
    // unbinding. Any code in the activity that touches these fields afterwards will get null.
    target.btnCarTeaching = null;
    target.ownerStateSingle = null;
    target.ownerStateAgent = null;
    target.ownerStateCompany = null;
    target.ownerStateLayout = null;
    target.transferSignLayout = null;
    target.transferPhone = null;
    target.btnTransferCancel = null;
    target.btnTransferConfirm = null;
    target.transferLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.failReason = null;
    target.ownerName = null;
    target.agreementLayout = null;
    target.agreementSuper = null;
    target.agreement = null;
    target.buyingCarSuper = null;
    target.buyingCar = null;
    target.otherCertificatePic = null;
    target.transferTip = null;
    target.transferSign = null;
    target.carOwnerCertificateTip = null;
    target.carOwnerCertificateLayout = null;
    target.btnModelDownload = null;
    target.confirmation = null;
    target.btnConfirm = null;
    target.contractTitle = null;
    target.contractTitleTip = null;
    target.contractCancel = null;
    target.progressWebView = null;
    target.scrollView = null;
    target.btnConfirmTip = null;
    target.btnSignConfirm = null;
    target.btnCancelSign = null;
    target.footerLayout = null;
    target.contractLayout = null;
    target.signTitle = null;
    target.signStyleCancel = null;
    target.signStylePhone = null;
    target.signStyleCode = null;
    target.signStyleGetCode = null;
    target.signStyleCutDown = null;
    target.signStyleConfirm = null;
    target.signStyleLayout = null;

    // Each anonymous listener captured target, so a view that outlives the activity would keep it
    // reachable. Setting the listener to null breaks that link, and nulling the stored View then
    // drops the binder's own reference. This step relies on the constructor having completed,
    // since these fields are only set during binding.
    btnCarTeachingView.setOnClickListener(null);
    btnCarTeachingView = null;
    ownerStateSingleView.setOnClickListener(null);
    ownerStateSingleView = null;
    ownerStateAgentView.setOnClickListener(null);
    ownerStateAgentView = null;
    ownerStateCompanyView.setOnClickListener(null);
    ownerStateCompanyView = null;
    btnTransferCancelView.setOnClickListener(null);
    btnTransferCancelView = null;
    btnTransferConfirmView.setOnClickListener(null);
    btnTransferConfirmView = null;
    agreementSuperView.setOnClickListener(null);
    agreementSuperView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    buyingCarSuperView.setOnClickListener(null);
    buyingCarSuperView = null;
    buyingCarView.setOnClickListener(null);
    buyingCarView = null;
    otherCertificatePicView.setOnClickListener(null);
    otherCertificatePicView = null;
    transferSignView.setOnClickListener(null);
    transferSignView = null;
    btnModelDownloadView.setOnClickListener(null);
    btnModelDownloadView = null;
    confirmationView.setOnClickListener(null);
    confirmationView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    contractCancelView.setOnClickListener(null);
    contractCancelView = null;
    btnSignConfirmView.setOnClickListener(null);
    btnSignConfirmView = null;
    btnCancelSignView.setOnClickListener(null);
    btnCancelSignView = null;
    signStyleCancelView.setOnClickListener(null);
    signStyleCancelView = null;
    signStyleGetCodeView.setOnClickListener(null);
    signStyleGetCodeView = null;
    signStyleConfirmView.setOnClickListener(null);
    // After this, the binder holds no references, and only the null target remains as a record
    // that unbind already ran.
    signStyleConfirmView = null;
  }
}
