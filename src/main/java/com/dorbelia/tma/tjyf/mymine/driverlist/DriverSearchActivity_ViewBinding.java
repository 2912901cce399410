/*
 * Connects a DriverSearchActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also routes clicks on eight of those
 * views to the activity's single onViewClicked method. The clickable views are kept here as well,
 * so that unbind can detach their listeners. unbind may succeed only once after binding, and it
 * clears both the activity's fields and this object's own view references.
 */
package com.dorbelia.tma.tjyf.mymine.driverlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class DriverSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound, captured by every click listener; unbind sets it to null, and that null
   * is how a second unbind is detected.
   */
  private DriverSearchActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose for their clickable views.
   */
  private View btnNewDriverView;

  private View btnSearchView;

  private View electronicsAgreementShowView;

  private View electronicsCheckView;

  private View electronicsAgreementView;

  private View noticeCheckView;

  private View agreementNoticeView;

  private View btnConfirmView;

  /**
   * Searches the window's decor view, so ids are resolved across the whole window; the activity's
   * content view must already be set, or every required lookup fails.
   */
  public DriverSearchActivity_ViewBinding(DriverSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an id absent from source, or a view that is not of the named class,
   * throws IllegalStateException with the quoted description in its message. The layout must
   * therefore contain all twenty ids, and the activity's fields must accept these exact view
   * types.
   */
  public DriverSearchActivity_ViewBinding(final DriverSearchActivity target, View source) {
    this.target = target;

    // Reused temporary for each clickable view, holding the untyped View so the same instance can
    // be cast into the activity field and also stored here for unbind.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneSearchLayout = Utils.findRequiredViewAsType(source, R.id.phoneSearchLayout, "field 'phoneSearchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNewDriver, "field 'btnNewDriver' and method 'onViewClicked'");
    target.btnNewDriver = Utils.castView(view, R.id.btnNewDriver, "field 'btnNewDriver'", TextView.class);
    btnNewDriverView = view;
    // The debouncing listener drops rapid repeat taps. All eight listeners call the same
    // onViewClicked, which has to tell the buttons apart by the id of the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneSearch = Utils.findRequiredViewAsType(source, R.id.phoneSearch, "field 'phoneSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ClearEditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", RelativeLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", RelativeLayout.class);
    target.cardNumberTip = Utils.findRequiredViewAsType(source, R.id.cardNumberTip, "field 'cardNumberTip'", SuperTextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.electronicsAgreementShow, "field 'electronicsAgreementShow' and method 'onViewClicked'");
    target.electronicsAgreementShow = Utils.castView(view, R.id.electronicsAgreementShow, "field 'electronicsAgreementShow'", ImageView.class);
    electronicsAgreementShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.electronicsCheck, "field 'electronicsCheck' and method 'onViewClicked'");
    target.electronicsCheck = Utils.castView(view, R.id.electronicsCheck, "field 'electronicsCheck'", ImageView.class);
    electronicsCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.electronicsAgreement, "field 'electronicsAgreement' and method 'onViewClicked'");
    target.electronicsAgreement = Utils.castView(view, R.id.electronicsAgreement, "field 'electronicsAgreement'", TextView.class);
    electronicsAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeCheck, "field 'noticeCheck' and method 'onViewClicked'");
    target.noticeCheck = Utils.castView(view, R.id.noticeCheck, "field 'noticeCheck'", ImageView.class);
    noticeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementNotice, "field 'agreementNotice' and method 'onViewClicked'");
    target.agreementNotice = Utils.castView(view, R.id.agreementNotice, "field 'agreementNotice'", TextView.class);
    agreementNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field binding with no listener; only views whose description mentions onViewClicked
    // get one.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DriverSearchActivity target = this.target;
    // A repeated call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the check above catches any later call, even if a
    // reset below were to fail.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy once bindings
    // are released.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.phoneSearchLayout = null;
    target.btnNewDriver = null;
    target.phoneSearch = null;
    target.btnSearch = null;
    target.name = null;
    target.nameLayout = null;
    target.phone = null;
    target.phoneLayout = null;
    target.cardNumberTip = null;
    target.cardNumber = null;
    target.electronicsAgreementShow = null;
    target.electronicsCheck = null;
    target.electronicsAgreement = null;
    target.noticeCheck = null;
    target.agreementNotice = null;
    target.contentLayout = null;
    target.btnConfirm = null;
    target.footerLayout = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable; the stored View is then dropped too.
    btnNewDriverView.setOnClickListener(null);
    btnNewDriverView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    electronicsAgreementShowView.setOnClickListener(null);
    electronicsAgreementShowView = null;
    electronicsCheckView.setOnClickListener(null);
    electronicsCheckView = null;
    electronicsAgreementView.setOnClickListener(null);
    electronicsAgreementView = null;
    noticeCheckView.setOnClickListener(null);
    noticeCheckView = null;
    agreementNoticeView.setOnClickListener(null);
    agreementNoticeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
