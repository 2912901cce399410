package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Fills the fragment's view fields from the inflated layout; missing gifView, recycler or
 * swipeLayout ids throw during binding.
 */
public class DispatchUnFinishFragment_ViewBinding implements Unbinder {
    private DispatchUnFinishFragment target;

    public DispatchUnFinishFragment_ViewBinding(DispatchUnFinishFragment target, View source) {
        this.target = target;

        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DispatchUnFinishFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;
    }
}
