/*
 * Binds NewWithdrawActivity's view fields to views in its layout, and later releases them, using
 * the ButterKnife helpers. The constructor looks up each view by resource id under a source view
 * and assigns it, cast to the declared type, to the matching field on the activity. It does this
 * in one pass, so every listed field is filled before the activity uses it. unbind is meant to be
 * called once: it drops the activity reference and sets each field the constructor filled back to
 * null. A second call throws.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.PasswordInputView;
import com.dorbelia.tma.tjyf.R;

public class NewWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also serves as the marker that bindings were
   * cleared.
   */
  private NewWithdrawActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity;
   * otherwise the required lookups below fail.
   */
  public NewWithdrawActivity_ViewBinding(NewWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException if the id is not found under
   * source or the view has a different type. The quoted field name ends up in that error message,
   * so a missing or renamed view in the layout stops binding at the first failing line.
   */
  public NewWithdrawActivity_ViewBinding(NewWithdrawActivity target, View source) {
    this.target = target;

    // Ids in the toolbar and withdraw area use the R.id names from the layout; renaming a view
    // there needs the matching id changed here and in unbind.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTipWithdrawAc = Utils.findRequiredViewAsType(source, R.id.tv_tip_withdrawAc, "field 'tvTipWithdrawAc'", TextView.class);
    target.ivRmbWithdrawAc = Utils.findRequiredViewAsType(source, R.id.iv_rmb_withdrawAc, "field 'ivRmbWithdrawAc'", ImageView.class);
    target.etWithdrawMoneyWithdrawAc = Utils.findRequiredViewAsType(source, R.id.et_withdrawMoney_withdrawAc, "field 'etWithdrawMoneyWithdrawAc'", EditText.class);
    target.tvBalanceMoneyWithdrawAc = Utils.findRequiredViewAsType(source, R.id.tv_balanceMoney_withdrawAc, "field 'tvBalanceMoneyWithdrawAc'", TextView.class);
    target.tvAllMoneyWithdrawAc = Utils.findRequiredViewAsType(source, R.id.tv_allMoney_withdrawAc, "field 'tvAllMoneyWithdrawAc'", TextView.class);
    // Although named like a button, this is bound as a TextView, and the declared field type in
    // the activity must stay assignable from it.
    target.btnWithdrawWithdrawAc = Utils.findRequiredViewAsType(source, R.id.btn_withdraw_withdrawAc, "field 'btnWithdrawWithdrawAc'", TextView.class);
    target.ivCloseWithdrawAc = Utils.findRequiredViewAsType(source, R.id.iv_close_withdrawAc, "field 'ivCloseWithdrawAc'", ImageView.class);
    target.tvTitleWithdrawAc = Utils.findRequiredViewAsType(source, R.id.tv_title_withdrawAc, "field 'tvTitleWithdrawAc'", TextView.class);
    // Bound as PasswordInputView, so the layout element with this id must be that class or a
    // subclass for the cast check to pass.
    target.pswWithdrawAc = Utils.findRequiredViewAsType(source, R.id.psw_withdrawAc, "field 'pswWithdrawAc'", PasswordInputView.class);
    target.tvForgetPswWithdrawAc = Utils.findRequiredViewAsType(source, R.id.tv_forgetPsw_withdrawAc, "field 'tvForgetPswWithdrawAc'", TextView.class);
    target.rlPswWithdrawAc = Utils.findRequiredViewAsType(source, R.id.rl_psw_withdrawAc, "field 'rlPswWithdrawAc'", RelativeLayout.class);
    // This group binds the first set of Alipay choice and info views, whose ids use camelCase
    // rather than the underscore style above.
    target.alipayChooseLayout = Utils.findRequiredViewAsType(source, R.id.alipayChooseLayout, "field 'alipayChooseLayout'", LinearLayout.class);
    target.alipayChooseInfoLayout = Utils.findRequiredViewAsType(source, R.id.alipayChooseInfoLayout, "field 'alipayChooseInfoLayout'", LinearLayout.class);
    target.aliPayTip = Utils.findRequiredViewAsType(source, R.id.aliPayTip, "field 'aliPayTip'", TextView.class);
    target.aliPayActivity = Utils.findRequiredViewAsType(source, R.id.aliPayActivity, "field 'aliPayActivity'", TextView.class);
    target.aliPayChoose = Utils.findRequiredViewAsType(source, R.id.aliPayChoose, "field 'aliPayChoose'", TextView.class);
    target.alipayInfoLayout = Utils.findRequiredViewAsType(source, R.id.alipayInfoLayout, "field 'alipayInfoLayout'", LinearLayout.class);
    target.alipayAvatar = Utils.findRequiredViewAsType(source, R.id.alipayAvatar, "field 'alipayAvatar'", ImageView.class);
    target.alipayPhone = Utils.findRequiredViewAsType(source, R.id.alipayPhone, "field 'alipayPhone'", TextView.class);
    target.alipayNickName = Utils.findRequiredViewAsType(source, R.id.alipayNickName, "field 'alipayNickName'", TextView.class);
    target.btnAlipayModify = Utils.findRequiredViewAsType(source, R.id.btnAlipayModify, "field 'btnAlipayModify'", TextView.class);
    // This second Alipay group mirrors the one above, each id carrying a One suffix; both groups
    // must exist in the layout because every lookup here is required.
    target.alipayChooseOneLayout = Utils.findRequiredViewAsType(source, R.id.alipayChooseOneLayout, "field 'alipayChooseOneLayout'", LinearLayout.class);
    target.alipayChooseOneInfoLayout = Utils.findRequiredViewAsType(source, R.id.alipayChooseOneInfoLayout, "field 'alipayChooseOneInfoLayout'", LinearLayout.class);
    target.aliPayTipOne = Utils.findRequiredViewAsType(source, R.id.aliPayTipOne, "field 'aliPayTipOne'", TextView.class);
    target.aliPayActivityOne = Utils.findRequiredViewAsType(source, R.id.aliPayActivityOne, "field 'aliPayActivityOne'", TextView.class);
    target.aliPayChooseOne = Utils.findRequiredViewAsType(source, R.id.aliPayChooseOne, "field 'aliPayChooseOne'", TextView.class);
    target.alipayInfoOneLayout = Utils.findRequiredViewAsType(source, R.id.alipayInfoOneLayout, "field 'alipayInfoOneLayout'", LinearLayout.class);
    target.alipayAvatarOne = Utils.findRequiredViewAsType(source, R.id.alipayAvatarOne, "field 'alipayAvatarOne'", ImageView.class);
    target.alipayPhoneOne = Utils.findRequiredViewAsType(source, R.id.alipayPhoneOne, "field 'alipayPhoneOne'", TextView.class);
    target.alipayNickNameOne = Utils.findRequiredViewAsType(source, R.id.alipayNickNameOne, "field 'alipayNickNameOne'", TextView.class);
    target.btnAlipayModifyOne = Utils.findRequiredViewAsType(source, R.id.btnAlipayModifyOne, "field 'btnAlipayModifyOne'", TextView.class);
    // Bank card selection views follow; the head, icon, name and number views keep the underscore
    // id style of the first block.
    target.bankCardChooseLayout = Utils.findRequiredViewAsType(source, R.id.bankCardChooseLayout, "field 'bankCardChooseLayout'", LinearLayout.class);
    target.rlHeadWithdrawAc = Utils.findRequiredViewAsType(source, R.id.rl_head_withdrawAc, "field 'rlHeadWithdrawAc'", RelativeLayout.class);
    target.ivBankWithdrawAc = Utils.findRequiredViewAsType(source, R.id.iv_bank_withdrawAc, "field 'ivBankWithdrawAc'", ImageView.class);
    target.tvBankNameWithdrawAc = Utils.findRequiredViewAsType(source, R.id.tv_bankName_withdrawAc, "field 'tvBankNameWithdrawAc'", TextView.class);
    target.tvBankNumberWithdrawAc = Utils.findRequiredViewAsType(source, R.id.tv_bankNumber_withdrawAc, "field 'tvBankNumberWithdrawAc'", TextView.class);
    target.bankCardChoose = Utils.findRequiredViewAsType(source, R.id.bankCardChoose, "field 'bankCardChoose'", TextView.class);
    target.bankCardTip = Utils.findRequiredViewAsType(source, R.id.bankCardTip, "field 'bankCardTip'", TextView.class);
    // Views of the Alipay send layout, including its close, agree and decline controls, are the
    // last ones bound.
    target.aliPaySendLayout = Utils.findRequiredViewAsType(source, R.id.aliPaySendLayout, "field 'aliPaySendLayout'", RelativeLayout.class);
    target.btnAliPaySendClose = Utils.findRequiredViewAsType(source, R.id.btnAliPaySendClose, "field 'btnAliPaySendClose'", ImageView.class);
    target.aliPaySendTip = Utils.findRequiredViewAsType(source, R.id.aliPaySendTip, "field 'aliPaySendTip'", TextView.class);
    target.btnAlipayAgree = Utils.findRequiredViewAsType(source, R.id.btnAlipayAgree, "field 'btnAlipayAgree'", TextView.class);
    target.btnAlipayUnAgree = Utils.findRequiredViewAsType(source, R.id.btnAlipayUnAgree, "field 'btnAlipayUnAgree'", TextView.class);
  }

  /**
   * Releases the view references so the activity no longer holds them after its views are gone.
   */
  @Override
  public void unbind() {
    NewWithdrawActivity target = this.target;
    // A repeated call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later call hit the check above, even if
    // one of the assignments below were to fail.
    this.target = null;

    // Each of the 45 fields assigned in the constructor is reset to null here; a field added to
    // one list must be added to the other.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTipWithdrawAc = null;
    target.ivRmbWithdrawAc = null;
    target.etWithdrawMoneyWithdrawAc = null;
    target.tvBalanceMoneyWithdrawAc = null;
    target.tvAllMoneyWithdrawAc = null;
    target.btnWithdrawWithdrawAc = null;
    target.ivCloseWithdrawAc = null;
    target.tvTitleWithdrawAc = null;
    target.pswWithdrawAc = null;
    target.tvForgetPswWithdrawAc = null;
    target.rlPswWithdrawAc = null;
    target.alipayChooseLayout = null;
    target.alipayChooseInfoLayout = null;
    target.aliPayTip = null;
    target.aliPayActivity = null;
    target.aliPayChoose = null;
    target.alipayInfoLayout = null;
    target.alipayAvatar = null;
    target.alipayPhone = null;
    target.alipayNickName = null;
    target.btnAlipayModify = null;
    target.alipayChooseOneLayout = null;
    target.alipayChooseOneInfoLayout = null;
    target.aliPayTipOne = null;
    target.aliPayActivityOne = null;
    target.aliPayChooseOne = null;
    target.alipayInfoOneLayout = null;
    target.alipayAvatarOne = null;
    target.alipayPhoneOne = null;
    target.alipayNickNameOne = null;
    target.btnAlipayModifyOne = null;
    target.bankCardChooseLayout = null;
    target.rlHeadWithdrawAc = null;
    target.ivBankWithdrawAc = null;
    target.tvBankNameWithdrawAc = null;
    target.tvBankNumberWithdrawAc = null;
    target.bankCardChoose = null;
    target.bankCardTip = null;
    target.aliPaySendLayout = null;
    target.btnAliPaySendClose = null;
    target.aliPaySendTip = null;
    target.btnAlipayAgree = null;
    target.btnAlipayUnAgree = null;
  }
}
