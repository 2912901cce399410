package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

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

/**
 * Finds the card-list screen's toolbar, header, GIF view, list, refresh layout and add button by
 * resource id and stores them in CardListActivity's fields. unbind nulls them once, and a second
 * unbind throws IllegalStateException.
 */
public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  public CardListActivity_ViewBinding(CardListActivity target) {
    // Searches the whole window through the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CardListActivity_ViewBinding(CardListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlHeadCardlistAc = Utils.findRequiredViewAsType(source, R.id.rl_head_cardlistAc, "field 'rlHeadCardlistAc'", RelativeLayout.class);
    target.gvCardlistAc = Utils.findRequiredViewAsType(source, R.id.gv_cardlistAc, "field 'gvCardlistAc'", GifImageView.class);
    target.rcCardlistAc = Utils.findRequiredViewAsType(source, R.id.rc_cardlistAc, "field 'rcCardlistAc'", RecyclerView.class);
    target.srlCardlistAc = Utils.findRequiredViewAsType(source, R.id.srl_cardlistAc, "field 'srlCardlistAc'", SmartRefreshLayout.class);
    target.tvAddCardlistAc = Utils.findRequiredViewAsType(source, R.id.tv_add_cardlistAc, "field 'tvAddCardlistAc'", TextView.class);
  }

  @Override
  public void unbind() {
    CardListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail loudly rather than do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views even if the activity outlives its layout.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlHeadCardlistAc = null;
    target.gvCardlistAc = null;
    target.rcCardlistAc = null;
    target.srlCardlistAc = null;
    target.tvAddCardlistAc = null;
  }
}
