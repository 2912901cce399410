/*
 * Connects CancelReplenishmentFragment to its layout: the constructor finds three required views
 * by id and stores them in the fragment's fields, and unbind clears them. Each find fails if an id
 * is missing or of the wrong type.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class CancelReplenishmentFragment_ViewBinding implements Unbinder {
  private CancelReplenishmentFragment target;

  public CancelReplenishmentFragment_ViewBinding(CancelReplenishmentFragment target,
      View source) {
    this.target = target;

    target.gvReplenishmentFrag = Utils.findRequiredViewAsType(source, R.id.gv_replenishmentFrag, "field 'gvReplenishmentFrag'", GifImageView.class);
    target.rcReplenishmentFrag = Utils.findRequiredViewAsType(source, R.id.rc_replenishmentFrag, "field 'rcReplenishmentFrag'", RecyclerView.class);
    target.srlReplenishmentFrag = Utils.findRequiredViewAsType(source, R.id.srl_replenishmentFrag, "field 'srlReplenishmentFrag'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CancelReplenishmentFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvReplenishmentFrag = null;
    target.rcReplenishmentFrag = null;
    target.srlReplenishmentFrag = null;
  }
}
