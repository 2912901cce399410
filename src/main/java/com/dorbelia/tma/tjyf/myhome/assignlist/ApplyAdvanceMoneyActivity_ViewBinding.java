/*
 * Binds the views of an ApplyAdvanceMoneyActivity layout to the activity's fields and sends taps
 * on sixteen of them to the activity's single Clicked(View) method. The constructor looks up each
 * view by resource id under a root view and casts it to the type its field expects. For each
 * clickable view it also installs a debouncing listener and keeps the raw view in a private field.
 * unbind undoes this: it nulls every activity field, detaches each stored listener and clears the
 * stored views. It may run only once for each binding, and the views must already be inflated when
 * the binding is built.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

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
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.dorbelia.tma.tjyf.R;

public class ApplyAdvanceMoneyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, which sets it to null both
   * to release the activity and to detect a second unbind call.
   */
  private ApplyAdvanceMoneyActivity target;

  /**
   * Each clicked...View field keeps its own reference to a view that got a listener. unbind nulls
   * the activity's fields first and then needs these to remove the listeners.
   */
  private View clickedBtnApplyView;

  private View clickedBtnCancelView;

  private View clickedLogisticsFeeTypeView;

  private View clickedRatioView;

  private View clickedLogisticsFeeTitleView;

  private View clickedBtnGetLogisticsFeeView;

  private View clickedLogisticsFeeUpperTipView;

  private View clickedContractCancel1View;

  private View clickedAdvancePicView;

  private View clickedAdvancePicSeeView;

  private View clickedBtnConfirmView;

  private View clickedSignStyleCancelView;

  private View clickedSignStyleGetCodeView;

  private View clickedSignStyleToggleView;

  private View clickedSignStyleConfirmView;

  private View clickedBtnSignSkipView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's hierarchy
   * are found, including the toolbar. Call this only after the activity has set its content view,
   * or the required lookups below will not find the ids.
   */
  public ApplyAdvanceMoneyActivity_ViewBinding(ApplyAdvanceMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each required lookup throws if the id is absent, and
   * each cast throws if the view has a different class. A layout change that drops or retypes any
   * id listed here fails at bind time rather than later as a null field.
   */
  public ApplyAdvanceMoneyActivity_ViewBinding(final ApplyAdvanceMoneyActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The listeners capture the final target, not
    // this variable, so reassigning it between blocks does not change which activity a listener
    // calls.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted description only names the
    // field in the error raised when the id is missing or the cast fails.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.advanceAccountBalance = Utils.findRequiredViewAsType(source, R.id.advance_account_balance, "field 'advanceAccountBalance'", TextView.class);
    // Clickable views are looked up as plain View first so the same object can be cast into the
    // field, stored for unbind and given a listener. The description names both the field and the
    // method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'Clicked'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", TextView.class);
    clickedBtnApplyView = view;
    // Butter Knife's DebouncingOnClickListener ignores a tap that arrives before it re-enables
    // itself on the main thread, so a quick double tap on Apply yields one Clicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every one of the sixteen listeners calls the same method with the tapped view, so
        // Clicked has to tell the buttons apart by the view it receives, such as by its id.
        target.Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'Clicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    clickedBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", LinearLayout.class);
    target.tonnageTip = Utils.findRequiredViewAsType(source, R.id.tonnage_tip, "field 'tonnageTip'", TextView.class);
    target.tonnage = Utils.findRequiredViewAsType(source, R.id.tonnage, "field 'tonnage'", TextView.class);
    target.tonnageLayout = Utils.findRequiredViewAsType(source, R.id.tonnage_layout, "field 'tonnageLayout'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", SuperTextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.logistics_fee_type, "field 'logisticsFeeType' and method 'Clicked'");
    target.logisticsFeeType = Utils.castView(view, R.id.logistics_fee_type, "field 'logisticsFeeType'", TextView.class);
    clickedLogisticsFeeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    target.ratioTip = Utils.findRequiredViewAsType(source, R.id.ratio_tip, "field 'ratioTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ratio, "field 'ratio' and method 'Clicked'");
    // ratio is bound as an EditText, so the layout view must be an EditText or a subclass. It
    // takes typed input and also reports taps to Clicked.
    target.ratio = Utils.castView(view, R.id.ratio, "field 'ratio'", EditText.class);
    clickedRatioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    target.ratioUnitTip = Utils.findRequiredViewAsType(source, R.id.ratio_unit_tip, "field 'ratioUnitTip'", TextView.class);
    target.ratioLayout = Utils.findRequiredViewAsType(source, R.id.ratio_layout, "field 'ratioLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logistics_fee_title, "field 'logisticsFeeTitle' and method 'Clicked'");
    target.logisticsFeeTitle = Utils.castView(view, R.id.logistics_fee_title, "field 'logisticsFeeTitle'", TextView.class);
    clickedLogisticsFeeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    target.logisticsFeeTip = Utils.findRequiredViewAsType(source, R.id.logistics_fee_tip, "field 'logisticsFeeTip'", TextView.class);
    target.logisticsFee = Utils.findRequiredViewAsType(source, R.id.logistics_fee, "field 'logisticsFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_logistics_fee, "field 'btnGetLogisticsFee' and method 'Clicked'");
    target.btnGetLogisticsFee = Utils.castView(view, R.id.btn_get_logistics_fee, "field 'btnGetLogisticsFee'", TextView.class);
    clickedBtnGetLogisticsFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    target.logisticsFeeLayout = Utils.findRequiredViewAsType(source, R.id.logistics_fee_layout, "field 'logisticsFeeLayout'", LinearLayout.class);
    target.alreadyLogisticsFee = Utils.findRequiredViewAsType(source, R.id.already_logistics_fee, "field 'alreadyLogisticsFee'", SuperTextView.class);
    target.frozenFee = Utils.findRequiredViewAsType(source, R.id.frozen_fee, "field 'frozenFee'", SuperTextView.class);
    target.advanceTotalFee = Utils.findRequiredViewAsType(source, R.id.advance_total_fee, "field 'advanceTotalFee'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.logistics_fee_upper_tip, "field 'logisticsFeeUpperTip' and method 'Clicked'");
    target.logisticsFeeUpperTip = Utils.castView(view, R.id.logistics_fee_upper_tip, "field 'logisticsFeeUpperTip'", TextView.class);
    clickedLogisticsFeeUpperTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    target.logisticsFeeUpper = Utils.findRequiredViewAsType(source, R.id.logistics_fee_upper, "field 'logisticsFeeUpper'", TextView.class);
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contractLayout, "field 'contractLayout'", RelativeLayout.class);
    target.contractTitle = Utils.findRequiredViewAsType(source, R.id.contract_title, "field 'contractTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contractCancel1, "field 'contractCancel1' and method 'Clicked'");
    // contractCancel1 is an ImageView; changing it to another widget class in the layout breaks
    // this cast at bind time.
    target.contractCancel1 = Utils.castView(view, R.id.contractCancel1, "field 'contractCancel1'", ImageView.class);
    clickedContractCancel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    // The field type is ObservableScrollView, so the layout must use that class for this id; a
    // plain ScrollView would fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.contract_sign_tip = Utils.findRequiredViewAsType(source, R.id.contract_sign_tip, "field 'contract_sign_tip'", TextView.class);
    target.contractFreightTip = Utils.findRequiredViewAsType(source, R.id.contract_freight_tip, "field 'contractFreightTip'", TextView.class);
    target.advancePicLayout = Utils.findRequiredViewAsType(source, R.id.advance_pic_Layout, "field 'advancePicLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.advance_pic, "field 'advancePic' and method 'Clicked'");
    // advancePic is a SuperTextView that is also clickable; its tap goes to Clicked like the other
    // buttons.
    target.advancePic = Utils.castView(view, R.id.advance_pic, "field 'advancePic'", SuperTextView.class);
    clickedAdvancePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.advance_pic_see, "field 'advancePicSee' and method 'Clicked'");
    target.advancePicSee = Utils.castView(view, R.id.advance_pic_see, "field 'advancePicSee'", ImageView.class);
    clickedAdvancePicSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    target.advanceTip = Utils.findRequiredViewAsType(source, R.id.advanceTip, "field 'advanceTip'", TextView.class);
    target.contractFooterLayout = Utils.findRequiredViewAsType(source, R.id.contractFooterLayout, "field 'contractFooterLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'Clicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    clickedBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    target.signStyleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleLayout, "field 'signStyleLayout'", RelativeLayout.class);
    target.signTitle = Utils.findRequiredViewAsType(source, R.id.signTitle, "field 'signTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signStyleCancel, "field 'signStyleCancel' and method 'Clicked'");
    target.signStyleCancel = Utils.castView(view, R.id.signStyleCancel, "field 'signStyleCancel'", ImageView.class);
    clickedSignStyleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    target.signStylePhone = Utils.findRequiredViewAsType(source, R.id.signStylePhone, "field 'signStylePhone'", TextView.class);
    target.signStyleCode = Utils.findRequiredViewAsType(source, R.id.signStyleCode, "field 'signStyleCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signStyleGetCode, "field 'signStyleGetCode' and method 'Clicked'");
    target.signStyleGetCode = Utils.castView(view, R.id.signStyleGetCode, "field 'signStyleGetCode'", TextView.class);
    clickedSignStyleGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    target.signStyleCutDown = Utils.findRequiredViewAsType(source, R.id.signStyleCutDown, "field 'signStyleCutDown'", TextView.class);
    target.signStyleToggleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleToggleLayout, "field 'signStyleToggleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.signStyleToggle, "field 'signStyleToggle' and method 'Clicked'");
    // For a ToggleButton, Android flips the checked state before it calls the click listener, so
    // Clicked sees the new checked value of signStyleToggle.
    target.signStyleToggle = Utils.castView(view, R.id.signStyleToggle, "field 'signStyleToggle'", ToggleButton.class);
    clickedSignStyleToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    target.signStyleConfirmTip = Utils.findRequiredViewAsType(source, R.id.signStyleConfirmTip, "field 'signStyleConfirmTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signStyleConfirm, "field 'signStyleConfirm' and method 'Clicked'");
    target.signStyleConfirm = Utils.castView(view, R.id.signStyleConfirm, "field 'signStyleConfirm'", TextView.class);
    clickedSignStyleConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignSkip, "field 'btnSignSkip' and method 'Clicked'");
    target.btnSignSkip = Utils.castView(view, R.id.btnSignSkip, "field 'btnSignSkip'", TextView.class);
    clickedBtnSignSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
    // After this last lookup every bound field on the activity is non-null, because each lookup
    // above either succeeded or threw.
    target.signSkipTip = Utils.findRequiredViewAsType(source, R.id.signSkipTip, "field 'signSkipTip'", TextView.class);
  }

  /**
   * Undoes the constructor's work; calling it a second time on the same binding throws
   * IllegalStateException rather than silently doing nothing.
   */
  @Override
  public void unbind() {
    // Kept in a local so the activity's fields can still be reached after this.target is cleared
    // below.
    ApplyAdvanceMoneyActivity target = this.target;
    // A null target means unbind has already run; the check stops the listener removal below from
    // running on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that, from here on, the binding holds no reference to the
    // activity even if a later step throws.
    this.target = null;

    // Drops the activity's references to its views. Activity code that reads these fields after
    // unbind will see null, so it should not use them once unbinding has happened.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.advanceAccountBalance = null;
    target.btnApply = null;
    target.btnCancel = null;
    target.footerLayout = null;
    target.tonnageTip = null;
    target.tonnage = null;
    target.tonnageLayout = null;
    target.price = null;
    target.totalPrice = null;
    target.logisticsFeeType = null;
    target.ratioTip = null;
    target.ratio = null;
    target.ratioUnitTip = null;
    target.ratioLayout = null;
    target.logisticsFeeTitle = null;
    target.logisticsFeeTip = null;
    target.logisticsFee = null;
    target.btnGetLogisticsFee = null;
    target.logisticsFeeLayout = null;
    target.alreadyLogisticsFee = null;
    target.frozenFee = null;
    target.advanceTotalFee = null;
    target.logisticsFeeUpperTip = null;
    target.logisticsFeeUpper = null;
    target.contractLayout = null;
    target.contractTitle = null;
    target.contractCancel1 = null;
    target.scrollView = null;
    target.progressWebView = null;
    target.contract_sign_tip = null;
    target.contractFreightTip = null;
    target.advancePicLayout = null;
    target.advancePic = null;
    target.advancePicSee = null;
    target.advanceTip = null;
    target.contractFooterLayout = null;
    target.btnConfirm = null;
    target.signStyleLayout = null;
    target.signTitle = null;
    target.signStyleCancel = null;
    target.signStylePhone = null;
    target.signStyleCode = null;
    target.signStyleGetCode = null;
    target.signStyleCutDown = null;
    target.signStyleToggleLayout = null;
    target.signStyleToggle = null;
    target.signStyleConfirmTip = null;
    target.signStyleConfirm = null;
    target.btnSignSkip = null;
    target.signSkipTip = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // above. Removing them releases the anonymous listeners, each of which holds the activity, so
    // views that outlive the binding no longer keep the activity reachable.
    clickedBtnApplyView.setOnClickListener(null);
    clickedBtnApplyView = null;
    clickedBtnCancelView.setOnClickListener(null);
    clickedBtnCancelView = null;
    clickedLogisticsFeeTypeView.setOnClickListener(null);
    clickedLogisticsFeeTypeView = null;
    clickedRatioView.setOnClickListener(null);
    clickedRatioView = null;
    clickedLogisticsFeeTitleView.setOnClickListener(null);
    clickedLogisticsFeeTitleView = null;
    clickedBtnGetLogisticsFeeView.setOnClickListener(null);
    clickedBtnGetLogisticsFeeView = null;
    clickedLogisticsFeeUpperTipView.setOnClickListener(null);
    clickedLogisticsFeeUpperTipView = null;
    clickedContractCancel1View.setOnClickListener(null);
    clickedContractCancel1View = null;
    clickedAdvancePicView.setOnClickListener(null);
    clickedAdvancePicView = null;
    clickedAdvancePicSeeView.setOnClickListener(null);
    clickedAdvancePicSeeView = null;
    clickedBtnConfirmView.setOnClickListener(null);
    clickedBtnConfirmView = null;
    clickedSignStyleCancelView.setOnClickListener(null);
    clickedSignStyleCancelView = null;
    clickedSignStyleGetCodeView.setOnClickListener(null);
    clickedSignStyleGetCodeView = null;
    clickedSignStyleToggleView.setOnClickListener(null);
    clickedSignStyleToggleView = null;
    clickedSignStyleConfirmView.setOnClickListener(null);
    clickedSignStyleConfirmView = null;
    // Last of the sixteen; once it runs the binding keeps no view or listener references and
    // cannot be reused.
    clickedBtnSignSkipView.setOnClickListener(null);
    clickedBtnSignSkipView = null;
  }
}
