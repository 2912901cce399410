/*
 * Binds the gifView, recycler and swipeLayout fields of LandBidRecordFragment to views under the
 * given root and clears them again on unbind. Unlike the activity binding, it attaches no click
 * listener.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class LandBidRecordFragment_ViewBinding implements Unbinder {
    private LandBidRecordFragment target;

    public LandBidRecordFragment_ViewBinding(LandBidRecordFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the named type.
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LandBidRecordFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;

    }
}
