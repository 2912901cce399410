/*
 * Connects ReplaceCarListActivity's annotated view fields to their views by id and sends
 * btnReplace clicks to onViewClicked through a debouncing listener. unbind reverses this and may
 * run only once.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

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

public class ReplaceCarListActivity_ViewBinding implements Unbinder {
    private ReplaceCarListActivity target;
    private View view7f0902c1;

    /**
     * Looks views up under the window's decor view, so the activity's content must already be set.
     */
    public ReplaceCarListActivity_ViewBinding(ReplaceCarListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with the quoted field name when its id is missing from source.
     */
    public ReplaceCarListActivity_ViewBinding(final ReplaceCarListActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.carShowTip = Utils.findRequiredViewAsType(source, R.id.car_show_tip, "field 'carShowTip'", TextView.class);
        target.carTip = Utils.findRequiredViewAsType(source, R.id.car_tip, "field 'carTip'", TextView.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recyclerCar = Utils.findRequiredViewAsType(source, R.id.recycler_car, "field 'recyclerCar'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
        // btnReplace is both a field and a click target, so the raw view is kept in view7f0902c1
        // for unbind.
        view = Utils.findRequiredView(source, R.id.btnReplace, "field 'btnReplace' and method 'onViewClicked'");
        target.btnReplace = Utils.castView(view, R.id.btnReplace, "field 'btnReplace'", TextView.class);
        view7f0902c1 = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReplaceCarListActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.carShowTip = null;
        target.carTip = null;
        target.gifView = null;
        target.recyclerCar = null;
        target.swipeLayout = null;
        target.btnReplace = null;

        // Removing the listener drops its reference to the activity along with the view.
        view7f0902c1.setOnClickListener(null);
        view7f0902c1 = null;
    }
}
