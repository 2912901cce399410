/*
 * Binds DetailActivity's annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view; the two-argument
 * constructor takes any root view.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type. srlDetailAc is not bound here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlHeadDetailAc = Utils.findRequiredViewAsType(source, R.id.rl_head_detailAc, "field 'rlHeadDetailAc'", RelativeLayout.class);
    target.gvDetailAc = Utils.findRequiredViewAsType(source, R.id.gv_detailAc, "field 'gvDetailAc'", GifImageView.class);
    target.rcDetailAc = Utils.findRequiredViewAsType(source, R.id.rc_detailAc, "field 'rcDetailAc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not use them after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlHeadDetailAc = null;
    target.gvDetailAc = null;
    target.rcDetailAc = null;
  }
}
