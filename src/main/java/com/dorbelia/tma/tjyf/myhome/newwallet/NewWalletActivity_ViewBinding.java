/*
 * Looks up every view the wallet screen uses by id and assigns each one to the matching field of
 * the activity. The required-view check throws if an id is missing or the view has a different
 * class. Nothing here sets listeners or text, so the views carry no click handling from this
 * class. The constructor has to run once the layout is set, and unbind may run only once; it nulls
 * each field so the activity stops referring to its views.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.doublewave.DoubleWaveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class NewWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null to reject a repeated call.
   */
  private NewWalletActivity target;

  public NewWalletActivity_ViewBinding(NewWalletActivity target) {
    // Looks inside the window's decor view, so this one-argument form only works after the
    // activity's layout is attached.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets the views be found under any root, not just the activity's window,
   * as long as that root holds every id below.
   */
  public NewWalletActivity_ViewBinding(NewWalletActivity target, View source) {
    this.target = target;

    // Each call passes a description string that is used only in the exception message when the
    // lookup fails. A broken layout therefore reports which field could not be bound.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Header views: an animated GIF, a double wave view, and the monthly freight text with its
    // tip.
    target.gifWalletAc = Utils.findRequiredViewAsType(source, R.id.gif_walletAc, "field 'gifWalletAc'", GifImageView.class);
    target.wvWalletAc = Utils.findRequiredViewAsType(source, R.id.wv_walletAc, "field 'wvWalletAc'", DoubleWaveView.class);
    target.monthFreight = Utils.findRequiredViewAsType(source, R.id.monthFreight, "field 'monthFreight'", TextView.class);
    target.monthFreightTip = Utils.findRequiredViewAsType(source, R.id.monthFreightTip, "field 'monthFreightTip'", TextView.class);
    target.rlHeadWalletAc = Utils.findRequiredViewAsType(source, R.id.rl_head_walletAc, "field 'rlHeadWalletAc'", RelativeLayout.class);
    // The SuperTextView rows that follow are all typed alike and differ only by id. Two swapped
    // ids in the layout would bind without error here.
    target.stvPasswordWalletFrag = Utils.findRequiredViewAsType(source, R.id.stv_password_walletFrag, "field 'stvPasswordWalletFrag'", SuperTextView.class);
    target.stvPropertyWalletFrag = Utils.findRequiredViewAsType(source, R.id.stv_property_walletFrag, "field 'stvPropertyWalletFrag'", SuperTextView.class);
    target.stvAccountWalletFrag = Utils.findRequiredViewAsType(source, R.id.stv_account_walletFrag, "field 'stvAccountWalletFrag'", SuperTextView.class);
    target.stvDetailWalletFrag = Utils.findRequiredViewAsType(source, R.id.stv_detail_walletFrag, "field 'stvDetailWalletFrag'", SuperTextView.class);
    target.stvDetailSolutions = Utils.findRequiredViewAsType(source, R.id.stv_detail_solutions, "field 'stvDetailSolutions'", SuperTextView.class);
    target.stvTransformWalletFrag = Utils.findRequiredViewAsType(source, R.id.stv_transform_walletFrag, "field 'stvTransformWalletFrag'", SuperTextView.class);
    target.stvOilCardWalletFrag = Utils.findRequiredViewAsType(source, R.id.stv_oilCard_walletFrag, "field 'stvOilCardWalletFrag'", SuperTextView.class);
    // The refresh layout srlWalletAc is bound only as a view; no refresh listener is attached in
    // this class.
    target.llAllWalletAc = Utils.findRequiredViewAsType(source, R.id.ll_all_walletAc, "field 'llAllWalletAc'", LinearLayout.class);
    target.walletWithdraw = Utils.findRequiredViewAsType(source, R.id.wallet_withdraw, "field 'walletWithdraw'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.srlWalletAc = Utils.findRequiredViewAsType(source, R.id.srl_walletAc, "field 'srlWalletAc'", SmartRefreshLayout.class);
    target.ivCloseWalletAc = Utils.findRequiredViewAsType(source, R.id.iv_close_walletAc, "field 'ivCloseWalletAc'", ImageView.class);
    target.tvTitleTip2WalletAc = Utils.findRequiredViewAsType(source, R.id.tv_title_tip2_walletAc, "field 'tvTitleTip2WalletAc'", TextView.class);
    target.tvContent1Tip2WalletAc = Utils.findRequiredViewAsType(source, R.id.tv_content1_tip2_walletAc, "field 'tvContent1Tip2WalletAc'", TextView.class);
    target.tvContent2Tip2WalletAc = Utils.findRequiredViewAsType(source, R.id.tv_content2_tip2_walletAc, "field 'tvContent2Tip2WalletAc'", TextView.class);
    target.tvContent4Tip2WalletAc = Utils.findRequiredViewAsType(source, R.id.tv_content4_tip2_walletAc, "field 'tvContent4Tip2WalletAc'", TextView.class);
    target.btnWithdrawWalletAc = Utils.findRequiredViewAsType(source, R.id.btn_withdraw_walletAc, "field 'btnWithdrawWalletAc'", Button.class);
    target.rlTipWithdrawWalletAc = Utils.findRequiredViewAsType(source, R.id.rl_tip_withdraw_walletAc, "field 'rlTipWithdrawWalletAc'", RelativeLayout.class);
    // The monthly withdrawal figure, the source company section with its change text, the
    // available amount, and the jzbMoney section are plain TextView and LinearLayout lookups.
    target.monthWithDraw = Utils.findRequiredViewAsType(source, R.id.monthWithDraw, "field 'monthWithDraw'", TextView.class);
    target.sourceCompanyLayout = Utils.findRequiredViewAsType(source, R.id.source_company_layout, "field 'sourceCompanyLayout'", LinearLayout.class);
    target.sourceCompany = Utils.findRequiredViewAsType(source, R.id.source_company, "field 'sourceCompany'", TextView.class);
    target.sourceCompanyChange = Utils.findRequiredViewAsType(source, R.id.source_company_change, "field 'sourceCompanyChange'", TextView.class);
    target.availableAmountTip = Utils.findRequiredViewAsType(source, R.id.availableAmountTip, "field 'availableAmountTip'", TextView.class);
    target.availableAmount = Utils.findRequiredViewAsType(source, R.id.availableAmount, "field 'availableAmount'", TextView.class);
    target.jzbMoneyLayout = Utils.findRequiredViewAsType(source, R.id.jzb_money_layout, "field 'jzbMoneyLayout'", LinearLayout.class);
    target.jzbMoney = Utils.findRequiredViewAsType(source, R.id.jzb_money, "field 'jzbMoney'", TextView.class);
    target.jzbMoneyWithdraw = Utils.findRequiredViewAsType(source, R.id.jzb_money_withdraw, "field 'jzbMoneyWithdraw'", TextView.class);
    // Recharge panel: company, account holder, bank and account number text, a Button under
    // recharge_account_number_copy, and a cancel text view.
    target.walletRecharge = Utils.findRequiredViewAsType(source, R.id.wallet_recharge, "field 'walletRecharge'", TextView.class);
    target.rechargeLayout = Utils.findRequiredViewAsType(source, R.id.recharge_layout, "field 'rechargeLayout'", RelativeLayout.class);
    target.rechargeCompanyName = Utils.findRequiredViewAsType(source, R.id.recharge_company_name, "field 'rechargeCompanyName'", TextView.class);
    target.rechargeAccountName = Utils.findRequiredViewAsType(source, R.id.recharge_account_name, "field 'rechargeAccountName'", TextView.class);
    target.rechargeBankName = Utils.findRequiredViewAsType(source, R.id.recharge_bank_name, "field 'rechargeBankName'", TextView.class);
    target.rechargeAccountNumber = Utils.findRequiredViewAsType(source, R.id.recharge_account_number, "field 'rechargeAccountNumber'", TextView.class);
    target.rechargeAccountNumberCopy = Utils.findRequiredViewAsType(source, R.id.recharge_account_number_copy, "field 'rechargeAccountNumberCopy'", Button.class);
    target.rechargeBtnCancel = Utils.findRequiredViewAsType(source, R.id.recharge_btn_cancel, "field 'rechargeBtnCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is set
    // to null. A null here means unbind already ran, and it raises IllegalStateException.
    NewWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view hierarchy from the activity. This class set no
    // listeners, so nothing else needs detaching. After this point, activity code that reads these
    // fields gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifWalletAc = null;
    target.wvWalletAc = null;
    target.monthFreight = null;
    target.monthFreightTip = null;
    target.rlHeadWalletAc = null;
    target.stvPasswordWalletFrag = null;
    target.stvPropertyWalletFrag = null;
    target.stvAccountWalletFrag = null;
    target.stvDetailWalletFrag = null;
    target.stvDetailSolutions = null;
    target.stvTransformWalletFrag = null;
    target.stvOilCardWalletFrag = null;
    target.llAllWalletAc = null;
    target.walletWithdraw = null;
    target.bottomLayout = null;
    target.srlWalletAc = null;
    target.ivCloseWalletAc = null;
    target.tvTitleTip2WalletAc = null;
    target.tvContent1Tip2WalletAc = null;
    target.tvContent2Tip2WalletAc = null;
    target.tvContent4Tip2WalletAc = null;
    target.btnWithdrawWalletAc = null;
    target.rlTipWithdrawWalletAc = null;
    target.monthWithDraw = null;
    target.sourceCompanyLayout = null;
    target.sourceCompany = null;
    target.sourceCompanyChange = null;
    target.availableAmountTip = null;
    target.availableAmount = null;
    target.jzbMoneyLayout = null;
    target.jzbMoney = null;
    target.jzbMoneyWithdraw = null;
    target.walletRecharge = null;
    target.rechargeLayout = null;
    target.rechargeCompanyName = null;
    target.rechargeAccountName = null;
    target.rechargeBankName = null;
    target.rechargeAccountNumber = null;
    target.rechargeAccountNumberCopy = null;
    target.rechargeBtnCancel = null;
  }
}
