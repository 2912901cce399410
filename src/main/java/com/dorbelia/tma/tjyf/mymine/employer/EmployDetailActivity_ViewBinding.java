/*
 * Connects EmployDetailActivity's annotated fields to views in its layout and forwards taps on the
 * clickable ones to its onViewClicked. The constructor looks up each id under the source view and
 * casts it to the field's type. For the seven clickable views it also installs a listener and
 * keeps the view in a field of its own. unbind reverses this by clearing the target's fields and
 * detaching each stored listener, and it may run only once.
 */
package com.dorbelia.tma.tjyf.mymine.employer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class EmployDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what makes a second unbind call throw.
   */
  private EmployDetailActivity target;

  /**
   * Keeps the reject button so unbind can detach its listener. Each view field below does the same
   * for one other clickable view.
   */
  private View view7f0902be;

  private View view7f090244;

  private View view7f0905b0;

  private View view7f0905b1;

  private View view7f0905af;

  private View view7f09093a;

  private View view7f0900c8;

  /**
   * Uses the activity's window decor view as the root, so the layout must already be set.
   * initViews calls setContentView before ButterKnife.bind for this reason.
   */
  public EmployDetailActivity_ViewBinding(EmployDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployDetailActivity_ViewBinding(final EmployDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type fails with a description that names the
    // field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", TextView.class);
    view7f0902be = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, then
    // forwards the tap to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get neither a listener nor a stored view field.
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", SuperTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", SuperTextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", SuperTextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.electronicsAgreementShow, "field 'electronicsAgreementShow' and method 'onViewClicked'");
    target.electronicsAgreementShow = Utils.castView(view, R.id.electronicsAgreementShow, "field 'electronicsAgreementShow'", ImageView.class);
    view7f0905b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.electronicsCheck, "field 'electronicsCheck' and method 'onViewClicked'");
    target.electronicsCheck = Utils.castView(view, R.id.electronicsCheck, "field 'electronicsCheck'", ImageView.class);
    view7f0905b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.electronicsAgreement, "field 'electronicsAgreement' and method 'onViewClicked'");
    target.electronicsAgreement = Utils.castView(view, R.id.electronicsAgreement, "field 'electronicsAgreement'", TextView.class);
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeCheck, "field 'noticeCheck' and method 'onViewClicked'");
    target.noticeCheck = Utils.castView(view, R.id.noticeCheck, "field 'noticeCheck'", ImageView.class);
    view7f09093a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementNotice, "field 'agreementNotice' and method 'onViewClicked'");
    target.agreementNotice = Utils.castView(view, R.id.agreementNotice, "field 'agreementNotice'", TextView.class);
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EmployDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnReject = null;
    target.btnConfirm = null;
    target.footerLayout = null;
    target.name = null;
    target.phone = null;
    target.state = null;
    target.companyName = null;
    target.electronicsAgreementShow = null;
    target.electronicsCheck = null;
    target.electronicsAgreement = null;
    target.noticeCheck = null;
    target.agreementNotice = null;

    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f0905b0.setOnClickListener(null);
    view7f0905b0 = null;
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
    view7f09093a.setOnClickListener(null);
    view7f09093a = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
  }
}
