/*
 * Looks up five views in a fragment's inflated layout by resource id, stores each in the
 * fragment's matching field, and clears those fields again on unbind. Each lookup fails at
 * construction if its id is absent from the source view or the view found is not the expected
 * type. The object holds the fragment only until unbind is called.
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

public class UsedCarFragment_ViewBinding implements Unbinder {
  private UsedCarFragment target;

  public UsedCarFragment_ViewBinding(UsedCarFragment target, View source) {
    this.target = target;

    target.gvUsedCarFrag = Utils.findRequiredViewAsType(source, R.id.gv_usedCarFrag, "field 'gvUsedCarFrag'", GifImageView.class);
    target.rcUsedCarFrag = Utils.findRequiredViewAsType(source, R.id.rc_usedCarFrag, "field 'rcUsedCarFrag'", RecyclerView.class);
    target.srlUsedCarFrag = Utils.findRequiredViewAsType(source, R.id.srl_usedCarFrag, "field 'srlUsedCarFrag'", SmartRefreshLayout.class);
    target.tvTagUsedCar = Utils.findRequiredViewAsType(source, R.id.tv_tag_usedCar, "field 'tvTagUsedCar'", TextView.class);
    target.tvTagState = Utils.findRequiredViewAsType(source, R.id.tv_tag_state, "field 'tvTagState'", TextView.class);
  }

  @Override
  public void unbind() {
    // The fragment is taken into a local and the field is nulled first, so a second call finds
    // null and throws rather than clearing twice.
    UsedCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvUsedCarFrag = null;
    target.rcUsedCarFrag = null;
    target.srlUsedCarFrag = null;
    target.tvTagUsedCar = null;
    target.tvTagState = null;
  }
}
