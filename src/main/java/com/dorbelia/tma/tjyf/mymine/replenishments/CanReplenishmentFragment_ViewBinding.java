/*
 * Fills the fragment's three annotated view fields by looking up their ids in the inflated root
 * view, and sets them back to null in unbind.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class CanReplenishmentFragment_ViewBinding implements Unbinder {
    private CanReplenishmentFragment target;

    public CanReplenishmentFragment_ViewBinding(CanReplenishmentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is of another type, so the
        // layout must contain all three views.
        target.gvReplenishmentFrag = Utils.findRequiredViewAsType(source, R.id.gv_replenishmentFrag, "field 'gvReplenishmentFrag'", GifImageView.class);
        target.rcReplenishmentFrag = Utils.findRequiredViewAsType(source, R.id.rc_replenishmentFrag, "field 'rcReplenishmentFrag'", RecyclerView.class);
        target.srlReplenishmentFrag = Utils.findRequiredViewAsType(source, R.id.srl_replenishmentFrag, "field 'srlReplenishmentFrag'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CanReplenishmentFragment target = this.target;
        // Nulling target makes unbind one-shot, and a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvReplenishmentFrag = null;
        target.rcReplenishmentFrag = null;
        target.srlReplenishmentFrag = null;
    }
}
