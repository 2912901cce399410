/*
 * Looks up the fragment's three views by id in the inflated layout, assigns them to its fields,
 * and nulls them again on unbind. ButterKnife.bind returns this object as the Unbinder the
 * fragment keeps.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class UsedReplenishmentFragment_ViewBinding implements Unbinder {
    private UsedReplenishmentFragment target;

    public UsedReplenishmentFragment_ViewBinding(UsedReplenishmentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // string names the field in that error.
        target.gvReplenishmentFrag = Utils.findRequiredViewAsType(source, R.id.gv_replenishmentFrag, "field 'gvReplenishmentFrag'", GifImageView.class);
        target.rcReplenishmentFrag = Utils.findRequiredViewAsType(source, R.id.rc_replenishmentFrag, "field 'rcReplenishmentFrag'", RecyclerView.class);
        target.srlReplenishmentFrag = Utils.findRequiredViewAsType(source, R.id.srl_replenishmentFrag, "field 'srlReplenishmentFrag'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UsedReplenishmentFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvReplenishmentFrag = null;
        target.rcReplenishmentFrag = null;
        target.srlReplenishmentFrag = null;
    }
}
