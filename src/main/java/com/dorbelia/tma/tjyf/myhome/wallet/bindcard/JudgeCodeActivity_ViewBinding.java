/*
 * ButterKnife.bind(this) in JudgeCodeActivity.initParameters uses this class to set every
 * @BindView field of that activity from its layout by id. unbind later clears those fields again.
 * Each lookup casts the view to the declared field type, and the quoted field name is used in the
 * message if the lookup fails.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class JudgeCodeActivity_ViewBinding implements Unbinder {
  private JudgeCodeActivity target;

  /**
   * The window's decor view is used as the root to search, so the activity's content view must
   * already be set.
   */
  public JudgeCodeActivity_ViewBinding(JudgeCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if a view with the id is missing or has a different type, so the
   * layout has to contain all of these views.
   */
  public JudgeCodeActivity_ViewBinding(JudgeCodeActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHalfPennySuccessJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.tv_half_penny_success_JudgeCodeAc, "field 'tvHalfPennySuccessJudgeCodeAc'", TextView.class);
    target.llHalfPennySuccessJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.ll_half_penny_success_JudgeCodeAc, "field 'llHalfPennySuccessJudgeCodeAc'", LinearLayout.class);
    target.stvPhoneJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.stv_phone_judgeCodeAc, "field 'stvPhoneJudgeCodeAc'", SuperTextView.class);
    target.tvCodeJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.tv_code_judgeCodeAc, "field 'tvCodeJudgeCodeAc'", TextView.class);
    target.tvGetCodeJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.tv_getCode_judgeCodeAc, "field 'tvGetCodeJudgeCodeAc'", TextView.class);
    target.tvCutDownJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.tv_cutDown_judgeCodeAc, "field 'tvCutDownJudgeCodeAc'", TextView.class);
    target.cetCodeJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.cet_code_judgeCodeAc, "field 'cetCodeJudgeCodeAc'", ClearEditText.class);
    target.tvJudgeCodeJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.tv_judge_code_judgeCodeAc, "field 'tvJudgeCodeJudgeCodeAc'", TextView.class);
    target.llJudgeCodeJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.ll_judge_code_judgeCodeAc, "field 'llJudgeCodeJudgeCodeAc'", LinearLayout.class);
    target.cetMoneyJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.cet_money_judgeCodeAc, "field 'cetMoneyJudgeCodeAc'", ClearEditText.class);
    target.tvJudgeMoneyJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.tv_judge_money_judgeCodeAc, "field 'tvJudgeMoneyJudgeCodeAc'", TextView.class);
    target.llJudgeMoneyJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.ll_judge_money_judgeCodeAc, "field 'llJudgeMoneyJudgeCodeAc'", LinearLayout.class);
    target.bindBankComplete = Utils.findRequiredViewAsType(source, R.id.bindBank_complete, "field 'bindBankComplete'", TextView.class);
    target.llFinishJudgeCodeAc = Utils.findRequiredViewAsType(source, R.id.ll_finish_judgeCodeAc, "field 'llFinishJudgeCodeAc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JudgeCodeActivity target = this.target;
    // A second call throws, because the first call cleared target; releaseOnDestroy calls this
    // only through its null-checked unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any callback that runs later must
    // check them before use.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvHalfPennySuccessJudgeCodeAc = null;
    target.llHalfPennySuccessJudgeCodeAc = null;
    target.stvPhoneJudgeCodeAc = null;
    target.tvCodeJudgeCodeAc = null;
    target.tvGetCodeJudgeCodeAc = null;
    target.tvCutDownJudgeCodeAc = null;
    target.cetCodeJudgeCodeAc = null;
    target.tvJudgeCodeJudgeCodeAc = null;
    target.llJudgeCodeJudgeCodeAc = null;
    target.cetMoneyJudgeCodeAc = null;
    target.tvJudgeMoneyJudgeCodeAc = null;
    target.llJudgeMoneyJudgeCodeAc = null;
    target.bindBankComplete = null;
    target.llFinishJudgeCodeAc = null;
  }
}
