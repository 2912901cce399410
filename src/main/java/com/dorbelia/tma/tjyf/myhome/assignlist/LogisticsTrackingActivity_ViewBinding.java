/*
 * Binds the toolbar, a 2D map view, two clickable controls and a RecyclerView of a
 * LogisticsTrackingActivity layout onto its fields, and clears them in unbind. The constructor
 * finds each required view by id. The two controls also get debouncing listeners that forward to
 * onViewClicked, and they are kept in their own fields so unbind can detach them after nulling the
 * target's fields.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.dorbelia.tma.tjyf.R;

public class LogisticsTrackingActivity_ViewBinding implements Unbinder {
    private LogisticsTrackingActivity target;

    private View operateControlTipView;
    private View operateControlLayoutView;

    public LogisticsTrackingActivity_ViewBinding(LogisticsTrackingActivity target) {
        // The decor view root means the activity's content must be set before this runs, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsTrackingActivity_ViewBinding(final LogisticsTrackingActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        // Both this image and the layout below route clicks to onViewClicked, which must branch on
        // the view it receives.
        target.operateControlTip = Utils.castView(view = Utils.findRequiredView(source, R.id.operateControlTip, "field 'operateControlTip' and method 'onViewClicked'"), R.id.operateControlTip, "field 'operateControlTip'", ImageView.class);
        operateControlTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.operateControlLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.operateControlLayout, "field 'operateControlLayout' and method 'onViewClicked'"), R.id.operateControlLayout, "field 'operateControlLayout'", RelativeLayout.class);
        operateControlLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.operateRecycler = Utils.findRequiredViewAsType(source, R.id.operateRecycler, "field 'operateRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LogisticsTrackingActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        // Only the reference is dropped; the MapView's own lifecycle is not touched here.
        target.mapView = null;
        target.operateControlTip = null;
        target.operateControlLayout = null;
        target.operateRecycler = null;

        // Listeners come off last, using the views saved at bind time.
        operateControlTipView.setOnClickListener(null);
        operateControlTipView = null;
        operateControlLayoutView.setOnClickListener(null);
        operateControlLayoutView = null;
    }
}
