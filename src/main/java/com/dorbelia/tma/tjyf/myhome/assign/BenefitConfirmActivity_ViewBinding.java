/*
 * Binds a BenefitConfirmActivity's view fields to views looked up by resource id, and sends clicks
 * on five of those views to the activity's onViewClicked method. The constructor fills every field
 * from a source view, which is the window's decor view by default. The five clickable views are
 * also kept in private fields, so that unbind can later detach their listeners. unbind may run
 * only once after construction: the cleared target field marks it as done, and a second call
 * throws.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class BenefitConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether the bindings have already been cleared.
   */
  private BenefitConfirmActivity target;

  /**
   * The five clickable views are held here because unbind nulls the activity's fields first, and
   * these fields are then the only way left to reach the views and remove their listeners.
   */
  private View viewCheckSystem;

  private View viewCheckPersonal;

  private View viewBtnConfirm;

  private View viewIvProfit;

  private View viewCheckUnconfirmed;

  /**
   * Searches the activity's whole window, so views from the layout and the toolbar are both found.
   */
  public BenefitConfirmActivity_ViewBinding(BenefitConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BenefitConfirmActivity_ViewBinding(final BenefitConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type, and the quoted text names the field in that message; a layout change can
    // therefore fail here, at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is fetched untyped first so the same object can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.checkSystem, "field 'checkSystem' and method 'onViewClicked'");
    target.checkSystem = Utils.castView(view, R.id.checkSystem, "field 'checkSystem'", TextView.class);
    viewCheckSystem = view;
    // Each of the five listeners calls the same onViewClicked with the clicked view, so that
    // method must branch on the view to tell them apart; the debouncing base class drops clicks
    // that arrive too soon after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", SuperTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.checkPersonal, "field 'checkPersonal' and method 'onViewClicked'");
    target.checkPersonal = Utils.castView(view, R.id.checkPersonal, "field 'checkPersonal'", TextView.class);
    viewCheckPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ownerNameTip = Utils.findRequiredViewAsType(source, R.id.ownerNameTip, "field 'ownerNameTip'", SuperTextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.ownerName, "field 'ownerName'", ClearEditText.class);
    target.ownerNameayout = Utils.findRequiredViewAsType(source, R.id.ownerNameayout, "field 'ownerNameayout'", RelativeLayout.class);
    target.ownerPhoneTip = Utils.findRequiredViewAsType(source, R.id.ownerPhoneTip, "field 'ownerPhoneTip'", SuperTextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.ownerPhone, "field 'ownerPhone'", ClearEditText.class);
    target.ownerPhoneLayout = Utils.findRequiredViewAsType(source, R.id.ownerPhoneLayout, "field 'ownerPhoneLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
    target.llNewProfit = Utils.findRequiredViewAsType(source, R.id.ll_new_profit, "field 'llNewProfit'", LinearLayout.class);
    // This image is clickable, unlike ivProfitNo below, which is bound with no listener.
    view = Utils.findRequiredView(source, R.id.iv_profit, "field 'ivProfit' and method 'onViewClicked'");
    target.ivProfit = Utils.castView(view, R.id.iv_profit, "field 'ivProfit'", ImageView.class);
    viewIvProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRememberProfit = Utils.findRequiredViewAsType(source, R.id.ll_remember_profit, "field 'llRememberProfit'", LinearLayout.class);
    target.tvTipProfit = Utils.findRequiredViewAsType(source, R.id.tv_tip_profit, "field 'tvTipProfit'", TextView.class);
    target.tvTipBottom = Utils.findRequiredViewAsType(source, R.id.tv_tip_bottom, "field 'tvTipBottom'", TextView.class);
    target.ivProfitNo = Utils.findRequiredViewAsType(source, R.id.iv_profit_no, "field 'ivProfitNo'", ImageView.class);
    // Fifth and last click target; its view is stored for unbind in the same way as the other
    // four.
    view = Utils.findRequiredView(source, R.id.checkUnconfirmed, "field 'checkUnconfirmed' and method 'onViewClicked'");
    target.checkUnconfirmed = Utils.castView(view, R.id.checkUnconfirmed, "field 'checkUnconfirmed'", TextView.class);
    viewCheckUnconfirmed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUnconfirmedProfit = Utils.findRequiredViewAsType(source, R.id.ll_unconfirmed_profit, "field 'llUnconfirmedProfit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so that this.target can be cleared before the activity's fields are
    // reset.
    BenefitConfirmActivity target = this.target;
    // A second unbind call fails fast here instead of reaching the listener fields below, which
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer refers to views that belong to a layout that
    // has been torn down.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.checkSystem = null;
    target.name = null;
    target.phone = null;
    target.checkPersonal = null;
    target.ownerNameTip = null;
    target.ownerName = null;
    target.ownerNameayout = null;
    target.ownerPhoneTip = null;
    target.ownerPhone = null;
    target.ownerPhoneLayout = null;
    target.btnConfirm = null;
    target.tvTip = null;
    target.footerLayout = null;
    target.llNewProfit = null;
    target.ivProfit = null;
    target.llRememberProfit = null;
    target.tvTipProfit = null;
    target.tvTipBottom = null;
    target.ivProfitNo = null;
    target.checkUnconfirmed = null;
    target.llUnconfirmedProfit = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // activity reachable from that view.
    viewCheckSystem.setOnClickListener(null);
    viewCheckSystem = null;
    viewCheckPersonal.setOnClickListener(null);
    viewCheckPersonal = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewIvProfit.setOnClickListener(null);
    viewIvProfit = null;
    viewCheckUnconfirmed.setOnClickListener(null);
    viewCheckUnconfirmed = null;
  }
}
