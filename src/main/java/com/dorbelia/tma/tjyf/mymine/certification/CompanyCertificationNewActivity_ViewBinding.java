/*
 * Finds the certification screen's views by id in a given view tree, stores each one in a field of
 * the activity, and sends taps on many of them to the activity's single onViewClicked handler. The
 * constructor does all of the binding in one pass. Each view that gets a listener is also kept in
 * a private field here, and unbind uses those fields to undo the work: it nulls every activity
 * field, then detaches and drops each stored listener view. unbind must run on a fully constructed
 * instance and only once, because a second call throws.
 */
package com.dorbelia.tma.tjyf.mymine.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

/**
 * Implements the library's Unbinder, so the activity can keep this object and release every
 * binding with one unbind call.
 */
public class CompanyCertificationNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is null only after unbind has run, and unbind uses
   * that to reject a repeat call.
   */
  private CompanyCertificationNewActivity target;

  /**
   * Each ...ClickTarget field holds the exact view that received a listener in the constructor.
   * unbind can then remove the listener without looking the id up again, and it can do so even
   * though the activity's own field for that view has already been nulled.
   */
  private View businessToggleClickTarget;

  private View businessToggleSuperClickTarget;

  private View businessClickTarget;

  private View businessSuperClickTarget;

  private View registerCardFrontClickTarget;

  private View registerCardFrontSuperClickTarget;

  private View registerCardBackClickTarget;

  private View registerCardBackSuperClickTarget;

  private View transportLicenseClickTarget;

  private View transportLicenseSuperClickTarget;

  private View depositClickTarget;

  private View depositSuperClickTarget;

  private View proxyCompanySuperClickTarget;

  private View proxyCompanyClickTarget;

  private View businessNumberClickTarget;

  private View companyNameClickTarget;

  private View registerNameClickTarget;

  private View registerCardNumberClickTarget;

  private View registerCardValidDateClickTarget;

  private View businessLicenseDateClickTarget;

  private View transportLicenseDateClickTarget;

  private View isLegalRegisterToggleClickTarget;

  private View legalCardFrontClickTarget;

  private View legalCardFrontSuperClickTarget;

  private View legalCardBackClickTarget;

  private View legalCardBackSuperClickTarget;

  private View legalNameClickTarget;

  private View legalCardNumberClickTarget;

  private View legalCardValidDateClickTarget;

  private View proxyClickTarget;

  private View proxySuperClickTarget;

  private View btnConfirmClickTarget;

  private View changeRoleClickTarget;

  private View tvLongTimeRegisterClickTarget;

  private View tvLongTimeLegalClickTarget;

  private View frameworkContractSuperClickTarget;

  private View frameworkContractClickTarget;

  private View otherImageNamesSuperClickTarget;

  private View btnCardLoginClickTarget;

  private View btnCardPwdClickTarget;

  private View btnCardPhoneClickTarget;

  /**
   * This is the last click-target field. A view that is bound with a listener needs a matching
   * field here and a matching pair of lines in unbind, or its listener keeps a reference to the
   * activity after unbind.
   */
  private View btnCardCancelClickTarget;

  /**
   * This convenience constructor binds against the whole window of the activity. setContentView
   * must already have run, or the required lookups below find nothing and throw.
   */
  public CompanyCertificationNewActivity_ViewBinding(CompanyCertificationNewActivity target) {
    // The decor view is the root of the window, so the search covers the toolbar as well as the
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field on target from source. If any id is missing, or resolves to a view of the
   * wrong class, the library's required-lookup helpers throw. The exception message contains the
   * description string passed for that binding. In that case the caller never receives this
   * object, and any activity fields assigned before the failure stay set.
   */
  public CompanyCertificationNewActivity_ViewBinding(final CompanyCertificationNewActivity target,
      View source) {
    // This is set first so that unbind can later reach the activity. The listeners below do not
    // read this field; they use the final parameter.
    this.target = target;

    // A scratch variable that is reused for each clickable binding. Reassigning it later does not
    // affect listeners already attached, because each listener is set on the object that view
    // referred to at that moment.
    View view;
    // Views that get no listener use the combined find-and-cast helper. No reference to them is
    // kept here, since unbind only has to null the activity field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are found first as a plain View and cast in a separate step. The uncast
    // reference is then stored as the click target and given the listener. The description names
    // both the field and the method, so a failure message shows which binding broke.
    view = Utils.findRequiredView(source, R.id.business_toggle, "field 'businessToggle' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a ToggleButton. Changing the widget
    // class in the layout therefore requires changing the field type to match.
    target.businessToggle = Utils.castView(view, R.id.business_toggle, "field 'businessToggle'", ToggleButton.class);
    // The view is stored here so that unbind can call setOnClickListener(null) on it.
    businessToggleClickTarget = view;
    // The library's DebouncingOnClickListener ignores a click that arrives before its re-enable
    // step has run on the main thread. Its enabled flag is shared by all instances, so a tap on
    // one bound view briefly blocks taps on every other bound view. Setting any click listener
    // also marks the view as clickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler and passes the tapped view. That handler is the
        // only place that can tell the sources apart, for example by v.getId(). The call goes
        // through the captured final parameter, so it still reaches the activity after this.target
        // is nulled, for as long as the listener stays attached.
        target.onViewClicked(v);
      }
    });
    // Container layouts are bound without listeners. The activity can change their visibility, and
    // a view set to GONE is still found by id, so these lookups succeed whether or not the section
    // is shown.
    target.businessToggleLayout = Utils.findRequiredViewAsType(source, R.id.businessToggleLayout, "field 'businessToggleLayout'", RelativeLayout.class);
    // Each image upload area is bound as two clickable views, an ImageView and a SuperTextView.
    // Both route to the same handler, so a tap on either one reaches onViewClicked with a
    // different v.
    view = Utils.findRequiredView(source, R.id.businessToggleSuper, "field 'businessToggleSuper' and method 'onViewClicked'");
    target.businessToggleSuper = Utils.castView(view, R.id.businessToggleSuper, "field 'businessToggleSuper'", SuperTextView.class);
    businessToggleSuperClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A tap on this image goes through the same debounced path. A quick second tap on it, or on
    // any other bound view, within the same frame can be dropped.
    view = Utils.findRequiredView(source, R.id.business, "field 'business' and method 'onViewClicked'");
    target.business = Utils.castView(view, R.id.business, "field 'business'", ImageView.class);
    businessClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessSuper, "field 'businessSuper' and method 'onViewClicked'");
    target.businessSuper = Utils.castView(view, R.id.businessSuper, "field 'businessSuper'", SuperTextView.class);
    businessSuperClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The businessLayout wrapper is bound only as a field. Taps on its empty area reach no handler
    // unless the activity adds one itself.
    target.businessLayout = Utils.findRequiredViewAsType(source, R.id.businessLayout, "field 'businessLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.registerCardFront, "field 'registerCardFront' and method 'onViewClicked'");
    target.registerCardFront = Utils.castView(view, R.id.registerCardFront, "field 'registerCardFront'", ImageView.class);
    registerCardFrontClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerCardFrontSuper, "field 'registerCardFrontSuper' and method 'onViewClicked'");
    target.registerCardFrontSuper = Utils.castView(view, R.id.registerCardFrontSuper, "field 'registerCardFrontSuper'", SuperTextView.class);
    registerCardFrontSuperClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The front and back card sections below follow the same pattern: image, SuperTextView, then
    // container. Each image and each SuperTextView gets its own click target field.
    target.registerCardFrontLayout = Utils.findRequiredViewAsType(source, R.id.registerCardFrontLayout, "field 'registerCardFrontLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.registerCardBack, "field 'registerCardBack' and method 'onViewClicked'");
    target.registerCardBack = Utils.castView(view, R.id.registerCardBack, "field 'registerCardBack'", ImageView.class);
    registerCardBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerCardBackSuper, "field 'registerCardBackSuper' and method 'onViewClicked'");
    target.registerCardBackSuper = Utils.castView(view, R.id.registerCardBackSuper, "field 'registerCardBackSuper'", SuperTextView.class);
    registerCardBackSuperClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registerCardBackLayout = Utils.findRequiredViewAsType(source, R.id.registerCardBackLayout, "field 'registerCardBackLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.transportLicense, "field 'transportLicense' and method 'onViewClicked'");
    target.transportLicense = Utils.castView(view, R.id.transportLicense, "field 'transportLicense'", ImageView.class);
    transportLicenseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transportLicenseSuper, "field 'transportLicenseSuper' and method 'onViewClicked'");
    target.transportLicenseSuper = Utils.castView(view, R.id.transportLicenseSuper, "field 'transportLicenseSuper'", SuperTextView.class);
    transportLicenseSuperClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.transportLicenseLayout = Utils.findRequiredViewAsType(source, R.id.transportLicenseLayout, "field 'transportLicenseLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.deposit, "field 'deposit' and method 'onViewClicked'");
    target.deposit = Utils.castView(view, R.id.deposit, "field 'deposit'", ImageView.class);
    depositClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.depositSuper, "field 'depositSuper' and method 'onViewClicked'");
    target.depositSuper = Utils.castView(view, R.id.depositSuper, "field 'depositSuper'", SuperTextView.class);
    depositSuperClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The deposit section is complete at this point. The proxyCompany pair that follows is bound
    // with the SuperTextView first and the image second. Binding order has no effect on behaviour.
    target.depositLayout = Utils.findRequiredViewAsType(source, R.id.depositLayout, "field 'depositLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.proxyCompanySuper, "field 'proxyCompanySuper' and method 'onViewClicked'");
    target.proxyCompanySuper = Utils.castView(view, R.id.proxyCompanySuper, "field 'proxyCompanySuper'", SuperTextView.class);
    proxyCompanySuperClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.proxyCompany, "field 'proxyCompany' and method 'onViewClicked'");
    target.proxyCompany = Utils.castView(view, R.id.proxyCompany, "field 'proxyCompany'", ImageView.class);
    proxyCompanyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tip TextView is bound without a listener, so only the image and its SuperTextView
    // respond to taps in this section.
    target.proxyCompanyTip = Utils.findRequiredViewAsType(source, R.id.proxyCompanyTip, "field 'proxyCompanyTip'", TextView.class);
    target.proxyCompanyLayout = Utils.findRequiredViewAsType(source, R.id.proxyCompanyLayout, "field 'proxyCompanyLayout'", RelativeLayout.class);
    // A ClearEditText receives a click listener here. An editable field takes focus on its first
    // touch. Android does not deliver onClick for a touch that only took focus, so onViewClicked
    // runs for this view only on taps made while the field already has focus.
    view = Utils.findRequiredView(source, R.id.businessNumber, "field 'businessNumber' and method 'onViewClicked'");
    target.businessNumber = Utils.castView(view, R.id.businessNumber, "field 'businessNumber'", ClearEditText.class);
    businessNumberClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.businessNumberLayout = Utils.findRequiredViewAsType(source, R.id.businessNumberLayout, "field 'businessNumberLayout'", RelativeLayout.class);
    // This id uses underscores while the field is camel case. The R.id constant and the
    // description string must both change if the layout id is renamed.
    view = Utils.findRequiredView(source, R.id.company_name, "field 'companyName' and method 'onViewClicked'");
    target.companyName = Utils.castView(view, R.id.company_name, "field 'companyName'", ClearEditText.class);
    companyNameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // communicateAddress is a plain EditText with no listener, unlike the ClearEditText inputs
    // around it. Its text is read only through the activity field.
    target.communicateAddressLayout = Utils.findRequiredViewAsType(source, R.id.communicateAddressLayout, "field 'communicateAddressLayout'", RelativeLayout.class);
    target.communicateAddress = Utils.findRequiredViewAsType(source, R.id.communicateAddress, "field 'communicateAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_name, "field 'registerName' and method 'onViewClicked'");
    target.registerName = Utils.castView(view, R.id.register_name, "field 'registerName'", ClearEditText.class);
    registerNameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This SuperTextView is bound without a listener, unlike the upload SuperTextViews. Taps on it
    // are not routed to onViewClicked.
    target.registerCardNumberTip = Utils.findRequiredViewAsType(source, R.id.registerCardNumberTip, "field 'registerCardNumberTip'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.registerCardNumber, "field 'registerCardNumber' and method 'onViewClicked'");
    target.registerCardNumber = Utils.castView(view, R.id.registerCardNumber, "field 'registerCardNumber'", ClearEditText.class);
    registerCardNumberClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name registerCarNumberLayout is kept exactly as declared on the activity. A lookup
    // by field name must use this spelling.
    target.registerCarNumberLayout = Utils.findRequiredViewAsType(source, R.id.registerCarNumberLayout, "field 'registerCarNumberLayout'", RelativeLayout.class);
    // Date fields are TextViews with listeners, so a tap reaches onViewClicked. Unlike the edit
    // fields above, they do not need to take focus before the tap counts.
    view = Utils.findRequiredView(source, R.id.register_card_valid_date, "field 'registerCardValidDate' and method 'onViewClicked'");
    target.registerCardValidDate = Utils.castView(view, R.id.register_card_valid_date, "field 'registerCardValidDate'", TextView.class);
    registerCardValidDateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each date TextView is followed by its own container layout, bound without a listener.
    target.registerCardValidDateLayout = Utils.findRequiredViewAsType(source, R.id.register_card_valid_date_layout, "field 'registerCardValidDateLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.business_license_date, "field 'businessLicenseDate' and method 'onViewClicked'");
    target.businessLicenseDate = Utils.castView(view, R.id.business_license_date, "field 'businessLicenseDate'", TextView.class);
    businessLicenseDateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.businessLicenseDateLayout = Utils.findRequiredViewAsType(source, R.id.business_license_date_layout, "field 'businessLicenseDateLayout'", RelativeLayout.class);
    // The transport licence number is a plain EditText inside its own layout. Both are bound
    // without listeners.
    target.transportLicenseNumLayout = Utils.findRequiredViewAsType(source, R.id.transportLicenseNumLayout, "field 'transportLicenseNumLayout'", RelativeLayout.class);
    target.transportLicenseNum = Utils.findRequiredViewAsType(source, R.id.transportLicenseNum, "field 'transportLicenseNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.transport_license_date, "field 'transportLicenseDate' and method 'onViewClicked'");
    target.transportLicenseDate = Utils.castView(view, R.id.transport_license_date, "field 'transportLicenseDate'", TextView.class);
    transportLicenseDateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.transportLicenseDateLayout = Utils.findRequiredViewAsType(source, R.id.transport_license_date_layout, "field 'transportLicenseDateLayout'", RelativeLayout.class);
    // For a ToggleButton, Android flips the checked state before calling the click listener. The
    // handler therefore sees the new state, for example isChecked() returns true after a tap on an
    // unchecked toggle. A tap the debouncer drops still flips the state.
    view = Utils.findRequiredView(source, R.id.is_legal_register_toggle, "field 'isLegalRegisterToggle' and method 'onViewClicked'");
    target.isLegalRegisterToggle = Utils.castView(view, R.id.is_legal_register_toggle, "field 'isLegalRegisterToggle'", ToggleButton.class);
    isLegalRegisterToggleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toggle's container is bound separately and without a listener.
    target.isLegalRegisterToggleLayout = Utils.findRequiredViewAsType(source, R.id.is_legal_register_toggle_layout, "field 'isLegalRegisterToggleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.legalCardFront, "field 'legalCardFront' and method 'onViewClicked'");
    target.legalCardFront = Utils.castView(view, R.id.legalCardFront, "field 'legalCardFront'", ImageView.class);
    legalCardFrontClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.legalCardFrontSuper, "field 'legalCardFrontSuper' and method 'onViewClicked'");
    target.legalCardFrontSuper = Utils.castView(view, R.id.legalCardFrontSuper, "field 'legalCardFrontSuper'", SuperTextView.class);
    legalCardFrontSuperClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The legal-person card images and their SuperTextViews repeat the register-card pattern. They
    // get separate click target fields and are detached separately in unbind.
    target.legalCardFrontLayout = Utils.findRequiredViewAsType(source, R.id.legalCardFrontLayout, "field 'legalCardFrontLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.legalCardBack, "field 'legalCardBack' and method 'onViewClicked'");
    target.legalCardBack = Utils.castView(view, R.id.legalCardBack, "field 'legalCardBack'", ImageView.class);
    legalCardBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.legalCardBackSuper, "field 'legalCardBackSuper' and method 'onViewClicked'");
    target.legalCardBackSuper = Utils.castView(view, R.id.legalCardBackSuper, "field 'legalCardBackSuper'", SuperTextView.class);
    legalCardBackSuperClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.legalCardBackLayout = Utils.findRequiredViewAsType(source, R.id.legalCardBackLayout, "field 'legalCardBackLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.legal_name, "field 'legalName' and method 'onViewClicked'");
    target.legalName = Utils.castView(view, R.id.legal_name, "field 'legalName'", ClearEditText.class);
    legalNameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // As with the register tip, this SuperTextView has no listener.
    target.legalCardNumberTip = Utils.findRequiredViewAsType(source, R.id.legalCardNumberTip, "field 'legalCardNumberTip'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.legalCardNumber, "field 'legalCardNumber' and method 'onViewClicked'");
    target.legalCardNumber = Utils.castView(view, R.id.legalCardNumber, "field 'legalCardNumber'", ClearEditText.class);
    legalCardNumberClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The spelling legalCarNumberLayout is kept exactly as declared on the activity.
    target.legalCarNumberLayout = Utils.findRequiredViewAsType(source, R.id.legalCarNumberLayout, "field 'legalCarNumberLayout'", RelativeLayout.class);
    // legalCardValidDate is bound with a listener. Unlike the register date, no separate container
    // layout is bound for it here.
    view = Utils.findRequiredView(source, R.id.legalCardValidDate, "field 'legalCardValidDate' and method 'onViewClicked'");
    target.legalCardValidDate = Utils.castView(view, R.id.legalCardValidDate, "field 'legalCardValidDate'", TextView.class);
    legalCardValidDateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The proxy image and its SuperTextView form another upload pair, followed by a tip and a
    // container that have no listeners.
    view = Utils.findRequiredView(source, R.id.proxy, "field 'proxy' and method 'onViewClicked'");
    target.proxy = Utils.castView(view, R.id.proxy, "field 'proxy'", ImageView.class);
    proxyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.proxySuper, "field 'proxySuper' and method 'onViewClicked'");
    target.proxySuper = Utils.castView(view, R.id.proxySuper, "field 'proxySuper'", SuperTextView.class);
    proxySuperClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.proxyTip = Utils.findRequiredViewAsType(source, R.id.proxyTip, "field 'proxyTip'", TextView.class);
    target.proxyLayout = Utils.findRequiredViewAsType(source, R.id.proxyLayout, "field 'proxyLayout'", RelativeLayout.class);
    // isLegalLayout is a LinearLayout and is bound only as a field.
    target.isLegalLayout = Utils.findRequiredViewAsType(source, R.id.isLegalLayout, "field 'isLegalLayout'", LinearLayout.class);
    // The confirm button is a TextView. It becomes clickable because a listener is set on it, and
    // it shares the debounced path and the single handler with the form views.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bottomLayout and changeRoleLayout are bound as plain fields. Only the changeRole text inside
    // them gets a listener.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.changeRoleLayout = Utils.findRequiredViewAsType(source, R.id.changeRoleLayout, "field 'changeRoleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.changeRole, "field 'changeRole' and method 'onViewClicked'");
    target.changeRole = Utils.castView(view, R.id.changeRole, "field 'changeRole'", TextView.class);
    changeRoleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two long-term TextViews, one for the register card and one for the legal card, are
    // separate click targets. The handler tells them apart through the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_longTime_register, "field 'tvLongTimeRegister' and method 'onViewClicked'");
    target.tvLongTimeRegister = Utils.castView(view, R.id.tv_longTime_register, "field 'tvLongTimeRegister'", TextView.class);
    tvLongTimeRegisterClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_longTime_legal, "field 'tvLongTimeLegal' and method 'onViewClicked'");
    target.tvLongTimeLegal = Utils.castView(view, R.id.tv_longTime_legal, "field 'tvLongTimeLegal'", TextView.class);
    tvLongTimeLegalClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For the framework contract, the SuperTextView is bound before the image, followed by a tip
    // and a layout that have no listeners.
    view = Utils.findRequiredView(source, R.id.frameworkContractSuper, "field 'frameworkContractSuper' and method 'onViewClicked'");
    target.frameworkContractSuper = Utils.castView(view, R.id.frameworkContractSuper, "field 'frameworkContractSuper'", SuperTextView.class);
    frameworkContractSuperClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameworkContract, "field 'frameworkContract' and method 'onViewClicked'");
    target.frameworkContract = Utils.castView(view, R.id.frameworkContract, "field 'frameworkContract'", ImageView.class);
    frameworkContractClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frameworkContractTip = Utils.findRequiredViewAsType(source, R.id.frameworkContractTip, "field 'frameworkContractTip'", TextView.class);
    target.frameworkContractLayout = Utils.findRequiredViewAsType(source, R.id.frameworkContractLayout, "field 'frameworkContractLayout'", RelativeLayout.class);
    // Only the SuperTextView is clickable in the other-images section. No image view is bound for
    // it here.
    view = Utils.findRequiredView(source, R.id.otherImageNamesSuper, "field 'otherImageNamesSuper' and method 'onViewClicked'");
    target.otherImageNamesSuper = Utils.castView(view, R.id.otherImageNamesSuper, "field 'otherImageNamesSuper'", SuperTextView.class);
    otherImageNamesSuperClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.otherImageNamesTip = Utils.findRequiredViewAsType(source, R.id.otherImageNamesTip, "field 'otherImageNamesTip'", TextView.class);
    target.otherImageNamesLayout = Utils.findRequiredViewAsType(source, R.id.otherImageNamesLayout, "field 'otherImageNamesLayout'", RelativeLayout.class);
    // cardExitLayout, content and the btnCard... views all sit in the same source tree. Because
    // every lookup is required, these ids must exist in the layout even if this panel is shown
    // only at times.
    target.cardExitLayout = Utils.findRequiredViewAsType(source, R.id.cardExitLayout, "field 'cardExitLayout'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // btnCardLogin, btnCardPwd and btnCardPhone are TextViews. btnCardCancel is an ImageView. All
    // four feed the same handler.
    view = Utils.findRequiredView(source, R.id.btnCardLogin, "field 'btnCardLogin' and method 'onViewClicked'");
    target.btnCardLogin = Utils.castView(view, R.id.btnCardLogin, "field 'btnCardLogin'", TextView.class);
    btnCardLoginClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCardPwd, "field 'btnCardPwd' and method 'onViewClicked'");
    target.btnCardPwd = Utils.castView(view, R.id.btnCardPwd, "field 'btnCardPwd'", TextView.class);
    btnCardPwdClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCardPhone, "field 'btnCardPhone' and method 'onViewClicked'");
    target.btnCardPhone = Utils.castView(view, R.id.btnCardPhone, "field 'btnCardPhone'", TextView.class);
    btnCardPhoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the final clickable binding. Its click target field is the last one detached in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnCardCancel, "field 'btnCardCancel' and method 'onViewClicked'");
    target.btnCardCancel = Utils.castView(view, R.id.btnCardCancel, "field 'btnCardCancel'", ImageView.class);
    btnCardCancelClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor bound. Until it runs, each listener holds the activity
   * through its captured parameter, and each view holds its listener.
   */
  @Override
  public void unbind() {
    // The field is copied to a local so it can be nulled before the remaining steps. That way a
    // second call fails right away instead of clearing fields again.
    CompanyCertificationNewActivity target = this.target;
    // The state check fails on the second call, and the exception stops it from touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that runs later and reads these fields gets null,
    // including delayed callbacks.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.businessToggle = null;
    target.businessToggleLayout = null;
    target.businessToggleSuper = null;
    target.business = null;
    target.businessSuper = null;
    target.businessLayout = null;
    target.registerCardFront = null;
    target.registerCardFrontSuper = null;
    target.registerCardFrontLayout = null;
    target.registerCardBack = null;
    target.registerCardBackSuper = null;
    target.registerCardBackLayout = null;
    target.transportLicense = null;
    target.transportLicenseSuper = null;
    target.transportLicenseLayout = null;
    target.deposit = null;
    target.depositSuper = null;
    target.depositLayout = null;
    target.proxyCompanySuper = null;
    target.proxyCompany = null;
    target.proxyCompanyTip = null;
    target.proxyCompanyLayout = null;
    target.businessNumber = null;
    target.businessNumberLayout = null;
    target.companyName = null;
    target.communicateAddressLayout = null;
    target.communicateAddress = null;
    target.registerName = null;
    target.registerCardNumberTip = null;
    target.registerCardNumber = null;
    target.registerCarNumberLayout = null;
    target.registerCardValidDate = null;
    target.registerCardValidDateLayout = null;
    target.businessLicenseDate = null;
    target.businessLicenseDateLayout = null;
    target.transportLicenseNumLayout = null;
    target.transportLicenseNum = null;
    target.transportLicenseDate = null;
    target.transportLicenseDateLayout = null;
    target.isLegalRegisterToggle = null;
    target.isLegalRegisterToggleLayout = null;
    target.legalCardFront = null;
    target.legalCardFrontSuper = null;
    target.legalCardFrontLayout = null;
    target.legalCardBack = null;
    target.legalCardBackSuper = null;
    target.legalCardBackLayout = null;
    target.legalName = null;
    target.legalCardNumberTip = null;
    target.legalCardNumber = null;
    target.legalCarNumberLayout = null;
    target.legalCardValidDate = null;
    target.proxy = null;
    target.proxySuper = null;
    target.proxyTip = null;
    target.proxyLayout = null;
    target.isLegalLayout = null;
    target.btnConfirm = null;
    target.bottomLayout = null;
    target.changeRoleLayout = null;
    target.changeRole = null;
    target.tvLongTimeRegister = null;
    target.tvLongTimeLegal = null;
    target.frameworkContractSuper = null;
    target.frameworkContract = null;
    target.frameworkContractTip = null;
    target.frameworkContractLayout = null;
    target.otherImageNamesSuper = null;
    target.otherImageNamesTip = null;
    target.otherImageNamesLayout = null;
    // These panel views are nulled as well, even though they may not be visible at the time unbind
    // runs.
    target.cardExitLayout = null;
    target.content = null;
    target.btnCardLogin = null;
    target.btnCardPwd = null;
    target.btnCardPhone = null;
    target.btnCardCancel = null;

    // Each listener is detached before its reference is dropped. Without this, the view would keep
    // the anonymous listener, and with it the activity, reachable. Passing null removes the
    // listener but leaves the view clickable.
    businessToggleClickTarget.setOnClickListener(null);
    businessToggleClickTarget = null;
    businessToggleSuperClickTarget.setOnClickListener(null);
    businessToggleSuperClickTarget = null;
    businessClickTarget.setOnClickListener(null);
    businessClickTarget = null;
    businessSuperClickTarget.setOnClickListener(null);
    businessSuperClickTarget = null;
    registerCardFrontClickTarget.setOnClickListener(null);
    registerCardFrontClickTarget = null;
    registerCardFrontSuperClickTarget.setOnClickListener(null);
    registerCardFrontSuperClickTarget = null;
    registerCardBackClickTarget.setOnClickListener(null);
    registerCardBackClickTarget = null;
    registerCardBackSuperClickTarget.setOnClickListener(null);
    registerCardBackSuperClickTarget = null;
    transportLicenseClickTarget.setOnClickListener(null);
    transportLicenseClickTarget = null;
    transportLicenseSuperClickTarget.setOnClickListener(null);
    transportLicenseSuperClickTarget = null;
    depositClickTarget.setOnClickListener(null);
    depositClickTarget = null;
    depositSuperClickTarget.setOnClickListener(null);
    depositSuperClickTarget = null;
    proxyCompanySuperClickTarget.setOnClickListener(null);
    proxyCompanySuperClickTarget = null;
    proxyCompanyClickTarget.setOnClickListener(null);
    proxyCompanyClickTarget = null;
    businessNumberClickTarget.setOnClickListener(null);
    businessNumberClickTarget = null;
    companyNameClickTarget.setOnClickListener(null);
    companyNameClickTarget = null;
    registerNameClickTarget.setOnClickListener(null);
    registerNameClickTarget = null;
    registerCardNumberClickTarget.setOnClickListener(null);
    registerCardNumberClickTarget = null;
    registerCardValidDateClickTarget.setOnClickListener(null);
    registerCardValidDateClickTarget = null;
    businessLicenseDateClickTarget.setOnClickListener(null);
    businessLicenseDateClickTarget = null;
    transportLicenseDateClickTarget.setOnClickListener(null);
    transportLicenseDateClickTarget = null;
    isLegalRegisterToggleClickTarget.setOnClickListener(null);
    isLegalRegisterToggleClickTarget = null;
    legalCardFrontClickTarget.setOnClickListener(null);
    legalCardFrontClickTarget = null;
    legalCardFrontSuperClickTarget.setOnClickListener(null);
    legalCardFrontSuperClickTarget = null;
    legalCardBackClickTarget.setOnClickListener(null);
    legalCardBackClickTarget = null;
    legalCardBackSuperClickTarget.setOnClickListener(null);
    legalCardBackSuperClickTarget = null;
    legalNameClickTarget.setOnClickListener(null);
    legalNameClickTarget = null;
    legalCardNumberClickTarget.setOnClickListener(null);
    legalCardNumberClickTarget = null;
    legalCardValidDateClickTarget.setOnClickListener(null);
    legalCardValidDateClickTarget = null;
    proxyClickTarget.setOnClickListener(null);
    proxyClickTarget = null;
    proxySuperClickTarget.setOnClickListener(null);
    proxySuperClickTarget = null;
    btnConfirmClickTarget.setOnClickListener(null);
    btnConfirmClickTarget = null;
    changeRoleClickTarget.setOnClickListener(null);
    changeRoleClickTarget = null;
    tvLongTimeRegisterClickTarget.setOnClickListener(null);
    tvLongTimeRegisterClickTarget = null;
    tvLongTimeLegalClickTarget.setOnClickListener(null);
    tvLongTimeLegalClickTarget = null;
    frameworkContractSuperClickTarget.setOnClickListener(null);
    frameworkContractSuperClickTarget = null;
    frameworkContractClickTarget.setOnClickListener(null);
    frameworkContractClickTarget = null;
    otherImageNamesSuperClickTarget.setOnClickListener(null);
    otherImageNamesSuperClickTarget = null;
    btnCardLoginClickTarget.setOnClickListener(null);
    btnCardLoginClickTarget = null;
    btnCardPwdClickTarget.setOnClickListener(null);
    btnCardPwdClickTarget = null;
    btnCardPhoneClickTarget.setOnClickListener(null);
    btnCardPhoneClickTarget = null;
    // Once the last click target is cleared, this object holds no views and no activity.
    btnCardCancelClickTarget.setOnClickListener(null);
    btnCardCancelClickTarget = null;
  }
}
