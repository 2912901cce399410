/*
 * Wires five views from a MyCarFragment layout into that fragment's fields, and clears them again.
 * The constructor looks up each view by resource id inside the source view and casts it to the
 * field's type. Unbind then nulls those same fields and drops the fragment reference, so it works
 * once per binding.
 */
package com.dorbelia.tma.tjyf.mymine.usedcar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class MyCarFragment_ViewBinding implements Unbinder {
  private MyCarFragment target;

  public MyCarFragment_ViewBinding(MyCarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.gvUsedCarFrag = Utils.findRequiredViewAsType(source, R.id.gv_usedCarFrag, "field 'gvUsedCarFrag'", GifImageView.class);
    target.rcUsedCarFrag = Utils.findRequiredViewAsType(source, R.id.rc_usedCarFrag, "field 'rcUsedCarFrag'", RecyclerView.class);
    target.srlUsedCarFrag = Utils.findRequiredViewAsType(source, R.id.srl_usedCarFrag, "field 'srlUsedCarFrag'", SmartRefreshLayout.class);
    target.tvTagUsedCar = Utils.findRequiredViewAsType(source, R.id.tv_tag_usedCar, "field 'tvTagUsedCar'", TextView.class);
    target.tvTagState = Utils.findRequiredViewAsType(source, R.id.tv_tag_state, "field 'tvTagState'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCarFragment target = this.target;
    // A second unbind fails here, since the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvUsedCarFrag = null;
    target.rcUsedCarFrag = null;
    target.srlUsedCarFrag = null;
    target.tvTagUsedCar = null;
    target.tvTagState = null;
  }
}
