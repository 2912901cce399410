/*
 * Connects the fields of OliCardBindStationActivity to views in its layout and routes clicks on
 * btnChooseStation, btnBindStation and stationLayout to the activity's onClick. The one-argument
 * constructor searches the window's decor view, and the other accepts any root view. A lookup
 * throws if an id is missing or has the wrong type. unbind clears all eleven fields and the three
 * listeners, and it may run only once.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * 油卡ViewBinding
 */
public class OliCardBindStationActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind. null means the bindings have been cleared, and a further unbind then
     * throws.
     */
    private OliCardBindStationActivity target;

    /**
     * These three views are held only so that unbind can remove their click listeners.
     */
    private View viewBtnChooseStation;
    private View viewBtnBindStation;
    private View viewStationLayout;

    /**
     * The activity's content view must already be set, because the lookup runs from the window's
     * decor view.
     */
    public OliCardBindStationActivity_ViewBinding(OliCardBindStationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OliCardBindStationActivity_ViewBinding(final OliCardBindStationActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.bindTip = Utils.findRequiredViewAsType(source, R.id.bindTip, "field 'bindTip'", TextView.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
        // A failed lookup names both the field and onClick, because this view is used for both.
        view = Utils.findRequiredView(source, R.id.btnChooseStation, "field 'btnChooseStation' and method 'onClick'");
        target.btnChooseStation = Utils.castView(view, R.id.btnChooseStation, "field 'btnChooseStation'", TextView.class);
        viewBtnChooseStation = view;
        // A debounced click is forwarded with the clicked view, so the activity's onClick tells
        // the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerStation = Utils.findRequiredViewAsType(source, R.id.recyclerStation, "field 'recyclerStation'", RecyclerView.class);
        target.subsidyTotal = Utils.findRequiredViewAsType(source, R.id.subsidyTotal, "field 'subsidyTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnBindStation, "field 'btnBindStation' and method 'onClick'");
        target.btnBindStation = Utils.castView(view, R.id.btnBindStation, "field 'btnBindStation'", TextView.class);
        viewBtnBindStation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stationLayout, "field 'stationLayout' and method 'onClick'");
        target.stationLayout = Utils.castView(view, R.id.stationLayout, "field 'stationLayout'", LinearLayout.class);
        viewStationLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read before it is nulled so the fields can still be cleared; a second call
        // finds null and throws.
        OliCardBindStationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.bindTip = null;
        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;
        target.btnChooseStation = null;
        target.recyclerStation = null;
        target.subsidyTotal = null;
        target.btnBindStation = null;
        target.stationLayout = null;

        // Listeners are cleared so that these views no longer call into the activity after unbind.
        viewBtnChooseStation.setOnClickListener(null);
        viewBtnChooseStation = null;
        viewBtnBindStation.setOnClickListener(null);
        viewBtnBindStation = null;
        viewStationLayout.setOnClickListener(null);
        viewStationLayout = null;
    }
}
