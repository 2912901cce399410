/*
 * Binds the to-confirm-benefit fragment's GIF view, recycler list and pull-to-refresh layout by
 * looking each up under the fragment's root view and casting it to its declared type. unbind nulls
 * those fields again and works only once.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class AssignToConfirmBenefitFragment_ViewBinding implements Unbinder {
  private AssignToConfirmBenefitFragment target;

  public AssignToConfirmBenefitFragment_ViewBinding(AssignToConfirmBenefitFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view has another
    // type.
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AssignToConfirmBenefitFragment target = this.target;
    // Throws on a repeated unbind; target is cleared before the fields so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
