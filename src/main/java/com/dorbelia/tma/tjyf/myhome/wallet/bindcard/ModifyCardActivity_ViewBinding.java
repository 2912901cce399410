/*
 * Connects ModifyCardActivity's annotated view fields to the views in its layout and clears them
 * again; it is the Unbinder stored by the activity. The constructors look up each id under the
 * source view, cast it to the field's type and assign it. unbind nulls all thirteen fields and the
 * target reference, so calling it twice throws.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class ModifyCardActivity_ViewBinding implements Unbinder {
    private ModifyCardActivity target;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public ModifyCardActivity_ViewBinding(ModifyCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyCardActivity_ViewBinding(ModifyCardActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is missing or the view has a
        // different type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.stvMemberNameModifyCardAc = Utils.findRequiredViewAsType(source, R.id.stv_memberName_modifyCardAc, "field 'stvMemberNameModifyCardAc'", SuperTextView.class);
        target.stvBankNameModifyCardAc = Utils.findRequiredViewAsType(source, R.id.stv_bankName_modifyCardAc, "field 'stvBankNameModifyCardAc'", SuperTextView.class);
        target.etCardNumberModifyCardAc = Utils.findRequiredViewAsType(source, R.id.et_cardNumber_modifyCardAc, "field 'etCardNumberModifyCardAc'", EditText.class);
        target.rlBankNumberModifyCardAc = Utils.findRequiredViewAsType(source, R.id.rl_bankNumber_modifyCardAc, "field 'rlBankNumberModifyCardAc'", RelativeLayout.class);
        target.stvMemberTypeModifyCardAc = Utils.findRequiredViewAsType(source, R.id.stv_memberType_modifyCardAc, "field 'stvMemberTypeModifyCardAc'", SuperTextView.class);
        target.stvMemberNumberModifyCardAc = Utils.findRequiredViewAsType(source, R.id.stv_memberNumber_modifyCardAc, "field 'stvMemberNumberModifyCardAc'", SuperTextView.class);
        target.etPhoneModifyCardAc = Utils.findRequiredViewAsType(source, R.id.et_phone_modifyCardAc, "field 'etPhoneModifyCardAc'", EditText.class);
        target.rlPhoneModifyCardAc = Utils.findRequiredViewAsType(source, R.id.rl_phone_modifyCardAc, "field 'rlPhoneModifyCardAc'", RelativeLayout.class);
        target.btnOkModifyCardAc = Utils.findRequiredViewAsType(source, R.id.btn_ok_modifyCardAc, "field 'btnOkModifyCardAc'", Button.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
        target.tvPhoneModifyCardAc = Utils.findRequiredViewAsType(source, R.id.tv_phone_modifyCardAc, "field 'tvPhoneModifyCardAc'", TextView.class);
    }

    @Override
    public void unbind() {
        ModifyCardActivity target = this.target;
        // The target is cleared on the first call, so a second unbind is rejected instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.stvMemberNameModifyCardAc = null;
        target.stvBankNameModifyCardAc = null;
        target.etCardNumberModifyCardAc = null;
        target.rlBankNumberModifyCardAc = null;
        target.stvMemberTypeModifyCardAc = null;
        target.stvMemberNumberModifyCardAc = null;
        target.etPhoneModifyCardAc = null;
        target.rlPhoneModifyCardAc = null;
        target.btnOkModifyCardAc = null;
        target.btnDelete = null;
        target.tvPhoneModifyCardAc = null;
    }
}
