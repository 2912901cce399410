/*
 * Finds three views of a fragment's layout in a given root view and stores them in the fragment's
 * fields: the GIF view, the list and the refresh layout. A missing id or a wrong view type makes
 * binding throw. unbind clears the three fields and throws if it is called a second time.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class AssignAllFragment_ViewBinding implements Unbinder {
    private AssignAllFragment target;

    public AssignAllFragment_ViewBinding(AssignAllFragment target, View source) {
        this.target = target;

        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AssignAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes a second unbind call throw.
        this.target = null;

        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;
    }
}
