/*
 * Connects LandBidRecordActivity's view fields to views found under a root view and later
 * disconnects them. The constructor looks up each required view by id, then gives the root view a
 * debounced click listener that forwards to onViewClicked. unbind undoes both steps and may run
 * only once.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class LandBidRecordActivity_ViewBinding implements Unbinder {
    private LandBidRecordActivity target;

    private View viewSource;

    public LandBidRecordActivity_ViewBinding(LandBidRecordActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public LandBidRecordActivity_ViewBinding(final LandBidRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view is not of the given type; the error
        // message names the field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
        view = source;
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LandBidRecordActivity target = this.target;
        // target is cleared on the first call, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which is why its callbacks check
        // swipeLayout before using it.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
