/*
 * Attaches fourteen views of TransferActivity to its fields and detaches them. Construction finds
 * each view by id under the given root, or under the activity's decor view when only the activity
 * is passed. Each view is cast to its field's type, which includes a GifImageView, a
 * SmartRefreshLayout and a RecyclerView. unbind drops the reference to the activity first and then
 * nulls every field, so a second unbind throws instead of quietly doing nothing.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  public TransferActivity_ViewBinding(TransferActivity target) {
    // With the decor view as root, the binding has to run after the activity's content view is
    // set; otherwise the lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(TransferActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class stops construction with an
    // exception naming the field, and any fields assigned before that point stay set.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifWalletAc = Utils.findRequiredViewAsType(source, R.id.gif_walletAc, "field 'gifWalletAc'", GifImageView.class);
    target.etPhoneTransferAc = Utils.findRequiredViewAsType(source, R.id.et_phone_transferAc, "field 'etPhoneTransferAc'", EditText.class);
    target.ivSearchTransferAc = Utils.findRequiredViewAsType(source, R.id.iv_search_transferAc, "field 'ivSearchTransferAc'", ImageView.class);
    target.tvResultTransferAc = Utils.findRequiredViewAsType(source, R.id.tv_result_transferAc, "field 'tvResultTransferAc'", TextView.class);
    target.ivHeadTransferAc = Utils.findRequiredViewAsType(source, R.id.iv_head_transferAc, "field 'ivHeadTransferAc'", ImageView.class);
    target.tvNameTransferAc = Utils.findRequiredViewAsType(source, R.id.tv_name_transferAc, "field 'tvNameTransferAc'", TextView.class);
    target.tvPhoneTransferAc = Utils.findRequiredViewAsType(source, R.id.tv_phone_transferAc, "field 'tvPhoneTransferAc'", TextView.class);
    target.tvTransferTransferAc = Utils.findRequiredViewAsType(source, R.id.tv_transfer_transferAc, "field 'tvTransferTransferAc'", TextView.class);
    target.rlSearchTransferAc = Utils.findRequiredViewAsType(source, R.id.rl_search_transferAc, "field 'rlSearchTransferAc'", RelativeLayout.class);
    target.rcTransferAc = Utils.findRequiredViewAsType(source, R.id.rc_transferAc, "field 'rcTransferAc'", RecyclerView.class);
    target.srlWalletAc = Utils.findRequiredViewAsType(source, R.id.srl_walletAc, "field 'srlWalletAc'", SmartRefreshLayout.class);
    target.tvCommonTipTransferAc = Utils.findRequiredViewAsType(source, R.id.tv_commonTip_transferAc, "field 'tvCommonTipTransferAc'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // Copying target into a local and nulling this.target before clearing the fields makes unbind
    // work only once; a second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here match the fourteen bound in the constructor. A field added there
    // needs a matching null here, or the activity keeps that view after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifWalletAc = null;
    target.etPhoneTransferAc = null;
    target.ivSearchTransferAc = null;
    target.tvResultTransferAc = null;
    target.ivHeadTransferAc = null;
    target.tvNameTransferAc = null;
    target.tvPhoneTransferAc = null;
    target.tvTransferTransferAc = null;
    target.rlSearchTransferAc = null;
    target.rcTransferAc = null;
    target.srlWalletAc = null;
    target.tvCommonTipTransferAc = null;
  }
}
