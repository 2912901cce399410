/*
 * Connects ChangeWithdrawPswActivity's view fields to views and clears them again. The
 * constructors find each field's view by id in a source view, which defaults to the window's decor
 * view, and assign it directly into the activity. unbind drops the target reference and sets those
 * same fields to null. The fields set in the constructor and cleared in unbind must match the
 * @BindView fields in the activity.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.withdrawpsw;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.PasswordInputView;
import com.dorbelia.tma.tjyf.R;

public class ChangeWithdrawPswActivity_ViewBinding implements Unbinder {
  private ChangeWithdrawPswActivity target;

  public ChangeWithdrawPswActivity_ViewBinding(ChangeWithdrawPswActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeWithdrawPswActivity_ViewBinding(ChangeWithdrawPswActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the quoted
    // field name in the error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlHeadChangePswAc = Utils.findRequiredViewAsType(source, R.id.rl_head_changePswAc, "field 'rlHeadChangePswAc'", RelativeLayout.class);
    target.tvPhoneChangePswAc = Utils.findRequiredViewAsType(source, R.id.tv_phone_changePswAc, "field 'tvPhoneChangePswAc'", TextView.class);
    target.psw1ChangePswAc = Utils.findRequiredViewAsType(source, R.id.psw1_changePswAc, "field 'psw1ChangePswAc'", PasswordInputView.class);
    target.psw2ChangePswAc = Utils.findRequiredViewAsType(source, R.id.psw2_changePswAc, "field 'psw2ChangePswAc'", PasswordInputView.class);
    target.tvSubmitChangePswAc = Utils.findRequiredViewAsType(source, R.id.tv_submit_changePswAc, "field 'tvSubmitChangePswAc'", TextView.class);
    target.pswOldChangePswAc = Utils.findRequiredViewAsType(source, R.id.psw_old_changePswAc, "field 'pswOldChangePswAc'", PasswordInputView.class);
    target.tvForgetPswChangePswAc = Utils.findRequiredViewAsType(source, R.id.tv_forgetPsw_changePswAc, "field 'tvForgetPswChangePswAc'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeWithdrawPswActivity target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlHeadChangePswAc = null;
    target.tvPhoneChangePswAc = null;
    target.psw1ChangePswAc = null;
    target.psw2ChangePswAc = null;
    target.tvSubmitChangePswAc = null;
    target.pswOldChangePswAc = null;
    target.tvForgetPswChangePswAc = null;
  }
}
