/*
 * Looks up the withdraw list screen's views by resource id and stores them in fields of a
 * WithdrawListActivity, then clears those fields again through the ButterKnife Unbinder contract.
 * Binding happens once, in a constructor: either against the activity's window decor view or
 * against a caller-supplied root view. The target is kept so that unbind() can null the same 21
 * fields it assigned, and unbind() may run only once per binding.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

/**
* 提现清单
*/
public class WithdrawListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; null after unbind(), which is how a second
   * unbind() is detected.
   */
  private WithdrawListActivity target;

  /**
  * @param target 目标
  * */
  public WithdrawListActivity_ViewBinding(WithdrawListActivity target) {
    // Binds against the whole window, so every id below must exist somewhere in the activity's
    // decor view hierarchy; the window must therefore already hold the layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * @param target 目标
   * @param source 源
   * */
  public WithdrawListActivity_ViewBinding(WithdrawListActivity target, View source) {
    // Stored before the lookups so unbind() can later reach the same instance.
    this.target = target;

    // Each lookup requires the view: ButterKnife's findRequiredViewAsType throws if the id is
    // absent or the view is not the stated class, and the quoted field name is used in that error
    // message. So a layout missing any of these ids fails here, not later at first use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivSearchWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.iv_search_withdrawListAc, "field 'ivSearchWithdrawListAc'", ImageView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.rcWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.rc_withdrawListAc, "field 'rcWithdrawListAc'", RecyclerView.class);
    target.srlWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.srl_withdrawListAc, "field 'srlWithdrawListAc'", SmartRefreshLayout.class);
    target.tvStartTimeWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.tv_startTime_withdrawListAc, "field 'tvStartTimeWithdrawListAc'", TextView.class);
    target.tvEndTimeWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.tv_endTime_withdrawListAc, "field 'tvEndTimeWithdrawListAc'", TextView.class);
    target.etDispatchWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.et_dispatch_withdrawListAc, "field 'etDispatchWithdrawListAc'", ClearEditText.class);
    target.etNameWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.et_name_withdrawListAc, "field 'etNameWithdrawListAc'", ClearEditText.class);
    target.btnResetWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.btn_reset_withdrawListAc, "field 'btnResetWithdrawListAc'", Button.class);
    target.btnSubmitWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.btn_submit_withdrawListAc, "field 'btnSubmitWithdrawListAc'", Button.class);
    target.rlSearchWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.rl_search_withdrawListAc, "field 'rlSearchWithdrawListAc'", RelativeLayout.class);
    target.etPlateWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.et_plate_withdrawListAc, "field 'etPlateWithdrawListAc'", ClearEditText.class);
    // The stated class must match the real view in the layout, whatever the field's name suggests;
    // here the layout must hold a LinearLayout under this id.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvAllSizeWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.tv_all_size_withdrawListAc, "field 'tvAllSizeWithdrawListAc'", TextView.class);
    target.tvAllMoneyWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.tv_all_money_withdrawListAc, "field 'tvAllMoneyWithdrawListAc'", TextView.class);
    target.tvAllCheckWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.tv_all_check_withdrawListAc, "field 'tvAllCheckWithdrawListAc'", TextView.class);
    target.btnWithdrawWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.btn_withdraw_withdrawListAc, "field 'btnWithdrawWithdrawListAc'", Button.class);
    target.rlEmptySearchWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.rl_empty_search_withdrawListAc, "field 'rlEmptySearchWithdrawListAc'", RelativeLayout.class);
    // After this line all 21 fields are non-null, which the activity can rely on until unbind().
    target.rlContentSearchWithdrawListAc = Utils.findRequiredViewAsType(source, R.id.rl_content_search_withdrawListAc, "field 'rlContentSearchWithdrawListAc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first and the fields still reached through the
    // local.
    WithdrawListActivity target = this.target;
    // A second call, or a call after the target was cleared, fails loudly rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the binding no longer keeps the activity reachable.
    this.target = null;

    // Nulls exactly the fields set in the constructor, in the same order, so the activity stops
    // holding these views; anything that uses them after unbind() sees null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivSearchWithdrawListAc = null;
    target.gifView = null;
    target.rcWithdrawListAc = null;
    target.srlWithdrawListAc = null;
    target.tvStartTimeWithdrawListAc = null;
    target.tvEndTimeWithdrawListAc = null;
    target.etDispatchWithdrawListAc = null;
    target.etNameWithdrawListAc = null;
    target.btnResetWithdrawListAc = null;
    target.btnSubmitWithdrawListAc = null;
    target.rlSearchWithdrawListAc = null;
    target.etPlateWithdrawListAc = null;
    target.rlEmpty = null;
    target.tvAllSizeWithdrawListAc = null;
    target.tvAllMoneyWithdrawListAc = null;
    target.tvAllCheckWithdrawListAc = null;
    target.btnWithdrawWithdrawListAc = null;
    target.rlEmptySearchWithdrawListAc = null;
    target.rlContentSearchWithdrawListAc = null;
  }
}
