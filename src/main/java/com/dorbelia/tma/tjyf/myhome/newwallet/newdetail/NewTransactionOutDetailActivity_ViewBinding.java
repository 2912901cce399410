/*
 * Connects the six annotated view fields of NewTransactionOutDetailActivity to views looked up by
 * ID under a source view. The one-argument constructor uses the activity window's decor view as
 * that source. unbind nulls the same six fields and then refuses to run a second time.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class NewTransactionOutDetailActivity_ViewBinding implements Unbinder {
  private NewTransactionOutDetailActivity target;

  public NewTransactionOutDetailActivity_ViewBinding(NewTransactionOutDetailActivity target) {
    // The decor view is the root of the whole window, so every ID in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public NewTransactionOutDetailActivity_ViewBinding(NewTransactionOutDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has another type, naming
    // the field in the message, so a mismatched layout fails here and not at first use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.givNewBillPollAc = Utils.findRequiredViewAsType(source, R.id.giv_newBillPollAc, "field 'givNewBillPollAc'", GifImageView.class);
    target.rcTransactionOutAc = Utils.findRequiredViewAsType(source, R.id.rc_transactionOutAc, "field 'rcTransactionOutAc'", RecyclerView.class);
    target.srlTransactionOutAc = Utils.findRequiredViewAsType(source, R.id.srl_transactionOutAc, "field 'srlTransactionOutAc'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewTransactionOutDetailActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.givNewBillPollAc = null;
    target.rcTransactionOutAc = null;
    target.srlTransactionOutAc = null;
    target.rlEmpty = null;
  }
}
