/*
 * Looks up each view of the card-binding screen by resource id, stores it in the matching field of
 * a BindCardActivity, and nulls those fields again on unbind. The constructor must run after the
 * activity's content view is set, because every lookup searches the given root view. unbind may be
 * called only once, since a second call throws.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  /**
   * Uses the window's decor view as the search root, so each id can be found anywhere in the
   * activity's whole layout.
   */
  public BindCardActivity_ViewBinding(BindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is missing from source or the view is not of
   * the requested class. Binding stops at the first such view, and the fields after it stay unset.
   */
  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEmployeeBindCardAc = Utils.findRequiredViewAsType(source, R.id.tv_employee_bindCardAc, "field 'tvEmployeeBindCardAc'", TextView.class);
    target.tvCompanyBindCardAc = Utils.findRequiredViewAsType(source, R.id.tv_company_bindCardAc, "field 'tvCompanyBindCardAc'", TextView.class);
    target.llRoleBindCardAc = Utils.findRequiredViewAsType(source, R.id.ll_role_bindCardAc, "field 'llRoleBindCardAc'", LinearLayout.class);
    target.stvPaperTypeBindCardAc = Utils.findRequiredViewAsType(source, R.id.stv_paperType_bindCardAc, "field 'stvPaperTypeBindCardAc'", SuperTextView.class);
    target.tvPhoneNumberBindCardAc = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber_bindCardAc, "field 'tvPhoneNumberBindCardAc'", TextView.class);
    target.etPhoneNumberBindCardAc = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber_bindCardAc, "field 'etPhoneNumberBindCardAc'", EditText.class);
    target.rlPhoneNumberBindCardAc = Utils.findRequiredViewAsType(source, R.id.rl_phoneNumber_bindCardAc, "field 'rlPhoneNumberBindCardAc'", RelativeLayout.class);
    target.tvCardNumberBindCardAc = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber_bindCardAc, "field 'tvCardNumberBindCardAc'", TextView.class);
    target.etCardNumberBindCardAc = Utils.findRequiredViewAsType(source, R.id.et_cardNumber_bindCardAc, "field 'etCardNumberBindCardAc'", EditText.class);
    target.rlCardNumberBindCardAc = Utils.findRequiredViewAsType(source, R.id.rl_cardNumber_bindCardAc, "field 'rlCardNumberBindCardAc'", RelativeLayout.class);
    target.stvBankNameBindCardAc = Utils.findRequiredViewAsType(source, R.id.stv_bankName_bindCardAc, "field 'stvBankNameBindCardAc'", SuperTextView.class);
    // The confirm button is bound as a TextView, so the layout may use any TextView subclass for
    // it.
    target.btnOkBindCardAc = Utils.findRequiredViewAsType(source, R.id.btn_ok_bindCardAc, "field 'btnOkBindCardAc'", TextView.class);
    target.stvMenberNameBindCardAc = Utils.findRequiredViewAsType(source, R.id.stv_menberName_bindCardAc, "field 'stvMenberNameBindCardAc'", SuperTextView.class);
    target.stvPaperNumberBindCardAc = Utils.findRequiredViewAsType(source, R.id.stv_paperNumber_bindCardAc, "field 'stvPaperNumberBindCardAc'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first makes the instance single-use. The
    // null check turns a repeated unbind into an IllegalStateException instead of a silent no-op.
    BindCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected after the screen is destroyed,
    // even if the activity object is still referenced elsewhere.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvEmployeeBindCardAc = null;
    target.tvCompanyBindCardAc = null;
    target.llRoleBindCardAc = null;
    target.stvPaperTypeBindCardAc = null;
    target.tvPhoneNumberBindCardAc = null;
    target.etPhoneNumberBindCardAc = null;
    target.rlPhoneNumberBindCardAc = null;
    target.tvCardNumberBindCardAc = null;
    target.etCardNumberBindCardAc = null;
    target.rlCardNumberBindCardAc = null;
    target.stvBankNameBindCardAc = null;
    target.btnOkBindCardAc = null;
    target.stvMenberNameBindCardAc = null;
    target.stvPaperNumberBindCardAc = null;
  }
}
