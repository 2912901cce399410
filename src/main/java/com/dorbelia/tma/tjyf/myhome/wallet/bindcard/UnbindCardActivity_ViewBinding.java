/*
 * Wires each view field of UnbindCardActivity to the matching view in the layout and clears those
 * fields again on unbind. The constructor fills every field, and unbind releases them, leaving the
 * activity's view fields null.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class UnbindCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private UnbindCardActivity target;

  public UnbindCardActivity_ViewBinding(UnbindCardActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnbindCardActivity_ViewBinding(UnbindCardActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws when a view with the id is missing or has another type,
    // and the quoted field name appears in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.stvMemberNameUnbindAc = Utils.findRequiredViewAsType(source, R.id.stv_memberName_unbindAc, "field 'stvMemberNameUnbindAc'", SuperTextView.class);
    target.stvBankNameUnbindAc = Utils.findRequiredViewAsType(source, R.id.stv_bankName_unbindAc, "field 'stvBankNameUnbindAc'", SuperTextView.class);
    target.stvCardNumberUnbindAc = Utils.findRequiredViewAsType(source, R.id.stv_cardNumber_unbindAc, "field 'stvCardNumberUnbindAc'", SuperTextView.class);
    target.stvMemberTypeUnbindAc = Utils.findRequiredViewAsType(source, R.id.stv_memberType_unbindAc, "field 'stvMemberTypeUnbindAc'", SuperTextView.class);
    target.stvCardUnbindAc = Utils.findRequiredViewAsType(source, R.id.stv_card_unbindAc, "field 'stvCardUnbindAc'", SuperTextView.class);
    target.stvPhoneUnbindAc = Utils.findRequiredViewAsType(source, R.id.stv_phone_unbindAc, "field 'stvPhoneUnbindAc'", SuperTextView.class);
    target.tvCodeUnbindAc = Utils.findRequiredViewAsType(source, R.id.tv_code_unbindAc, "field 'tvCodeUnbindAc'", TextView.class);
    target.cetCodeUnbindAc = Utils.findRequiredViewAsType(source, R.id.cet_code_unbindAc, "field 'cetCodeUnbindAc'", ClearEditText.class);
    target.tvGetCodeUnbindAc = Utils.findRequiredViewAsType(source, R.id.tv_getCode_unbindAc, "field 'tvGetCodeUnbindAc'", TextView.class);
    target.tvCutDownUnbindAc = Utils.findRequiredViewAsType(source, R.id.tv_cutDown_unbindAc, "field 'tvCutDownUnbindAc'", TextView.class);
    target.btnOkUnbindAc = Utils.findRequiredViewAsType(source, R.id.btn_ok_unbindAc, "field 'btnOkUnbindAc'", Button.class);
  }

  @Override
  public void unbind() {
    UnbindCardActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling the fields drops this activity's references to the views; code that runs after this
    // must check them for null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.stvMemberNameUnbindAc = null;
    target.stvBankNameUnbindAc = null;
    target.stvCardNumberUnbindAc = null;
    target.stvMemberTypeUnbindAc = null;
    target.stvCardUnbindAc = null;
    target.stvPhoneUnbindAc = null;
    target.tvCodeUnbindAc = null;
    target.cetCodeUnbindAc = null;
    target.tvGetCodeUnbindAc = null;
    target.tvCutDownUnbindAc = null;
    target.btnOkUnbindAc = null;
  }
}
