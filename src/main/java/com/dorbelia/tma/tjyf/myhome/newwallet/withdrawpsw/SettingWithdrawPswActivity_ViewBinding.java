/*
 * Binds sixteen views of SettingWithdrawPswActivity's layout onto its fields and later clears
 * them. One constructor takes the window's decor view as the search root, and the other takes any
 * given root. Both must run after the layout is set, because each Utils.findRequiredViewAsType
 * lookup expects its id to be present and of the named type. unbind nulls the activity reference
 * before clearing the fields, so a second call finds it null and throws IllegalStateException
 * instead of clearing twice.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.withdrawpsw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.common.view.PasswordInputView;
import com.dorbelia.tma.tjyf.R;

public class SettingWithdrawPswActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. The constructor sets it and unbind nulls it, using null as
   * the "already unbound" marker.
   */
  private SettingWithdrawPswActivity target;

  public SettingWithdrawPswActivity_ViewBinding(SettingWithdrawPswActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingWithdrawPswActivity_ViewBinding(SettingWithdrawPswActivity target, View source) {
    this.target = target;

    // Each lookup passes a description string that Utils.findRequiredViewAsType uses in its error
    // text when the id is missing or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlHeadSetPswAc = Utils.findRequiredViewAsType(source, R.id.rl_head_setPswAc, "field 'rlHeadSetPswAc'", RelativeLayout.class);
    target.tvPhoneSetPswAc = Utils.findRequiredViewAsType(source, R.id.tv_phone_setPswAc, "field 'tvPhoneSetPswAc'", TextView.class);
    target.psw1SetPswAc = Utils.findRequiredViewAsType(source, R.id.psw1_setPswAc, "field 'psw1SetPswAc'", PasswordInputView.class);
    target.psw2SetPswAc = Utils.findRequiredViewAsType(source, R.id.psw2_setPswAc, "field 'psw2SetPswAc'", PasswordInputView.class);
    target.tvSubmitSetPswAc = Utils.findRequiredViewAsType(source, R.id.tv_submit_setPswAc, "field 'tvSubmitSetPswAc'", TextView.class);
    target.rlSetSetPswAc = Utils.findRequiredViewAsType(source, R.id.rl_set_setPswAc, "field 'rlSetSetPswAc'", RelativeLayout.class);
    target.tvGetMsgPhoneSetPswAc = Utils.findRequiredViewAsType(source, R.id.tv_getMsgPhone_setPswAc, "field 'tvGetMsgPhoneSetPswAc'", TextView.class);
    target.tvCodeSetPswAc = Utils.findRequiredViewAsType(source, R.id.tv_code_setPswAc, "field 'tvCodeSetPswAc'", TextView.class);
    target.etCodeSetPswAc = Utils.findRequiredViewAsType(source, R.id.et_code_setPswAc, "field 'etCodeSetPswAc'", ClearEditText.class);
    target.tvTimeSetPswAc = Utils.findRequiredViewAsType(source, R.id.tv_time_setPswAc, "field 'tvTimeSetPswAc'", TextView.class);
    target.tvSendMsgSetPswAc = Utils.findRequiredViewAsType(source, R.id.tv_sendMsg_setPswAc, "field 'tvSendMsgSetPswAc'", TextView.class);
    target.tvNextSetPswAc = Utils.findRequiredViewAsType(source, R.id.tv_next_setPswAc, "field 'tvNextSetPswAc'", TextView.class);
    target.rlCodeSetPswAc = Utils.findRequiredViewAsType(source, R.id.rl_code_setPswAc, "field 'rlCodeSetPswAc'", RelativeLayout.class);
    target.llTimeTipSetPswAc = Utils.findRequiredViewAsType(source, R.id.ll_timeTip_setPswAc, "field 'llTimeTipSetPswAc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the field can be nulled before the activity's view fields are
    // cleared.
    SettingWithdrawPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its references to the view tree once
    // unbinding is done.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlHeadSetPswAc = null;
    target.tvPhoneSetPswAc = null;
    target.psw1SetPswAc = null;
    target.psw2SetPswAc = null;
    target.tvSubmitSetPswAc = null;
    target.rlSetSetPswAc = null;
    target.tvGetMsgPhoneSetPswAc = null;
    target.tvCodeSetPswAc = null;
    target.etCodeSetPswAc = null;
    target.tvTimeSetPswAc = null;
    target.tvSendMsgSetPswAc = null;
    target.tvNextSetPswAc = null;
    target.rlCodeSetPswAc = null;
    target.llTimeTipSetPswAc = null;
  }
}
