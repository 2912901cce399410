/*
 * Binds the views of NewCardListActivity's layout to its fields and later clears them, following
 * the ButterKnife Unbinder contract. A constructor finds each view by resource id under a root
 * view and assigns it to the activity. unbind nulls those fields and this object's own reference,
 * and it can succeed only once.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class NewCardListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, and the check in unbind relies on
   * that.
   */
  private NewCardListActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public NewCardListActivity_ViewBinding(NewCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCardListActivity_ViewBinding(NewCardListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if source has no view with that
    // id, and also fails if the view is of another class, so layout ids and field types must stay
    // in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlHeadCardlistAc = Utils.findRequiredViewAsType(source, R.id.rl_head_cardlistAc, "field 'rlHeadCardlistAc'", RelativeLayout.class);
    target.gvCardlistAc = Utils.findRequiredViewAsType(source, R.id.gv_cardlistAc, "field 'gvCardlistAc'", GifImageView.class);
    target.rcCardlistAc = Utils.findRequiredViewAsType(source, R.id.rc_cardlistAc, "field 'rcCardlistAc'", RecyclerView.class);
    target.srlCardlistAc = Utils.findRequiredViewAsType(source, R.id.srl_cardlistAc, "field 'srlCardlistAc'", SmartRefreshLayout.class);
    target.tvAddCardlistAc = Utils.findRequiredViewAsType(source, R.id.tv_add_cardlistAc, "field 'tvAddCardlistAc'", TextView.class);
    target.btnAddCard = Utils.findRequiredViewAsType(source, R.id.btnAddCard, "field 'btnAddCard'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCardListActivity target = this.target;
    // Because target was nulled on the first call, a second call throws here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlHeadCardlistAc = null;
    target.gvCardlistAc = null;
    target.rcCardlistAc = null;
    target.srlCardlistAc = null;
    target.tvAddCardlistAc = null;
    target.btnAddCard = null;
  }
}
