/*
 * Binds CityChooseActivity's toolbar title, toolbar, list and refresh layout fields to views by
 * id, and clears them on unbind. The one-argument constructor looks them up in the window's decor
 * view. findRequiredViewAsType fails if a view is missing or has the wrong type. unbind works
 * once: a second call throws IllegalStateException because target is already null.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

public class CityChooseActivity_ViewBinding implements Unbinder {
    private CityChooseActivity target;

    public CityChooseActivity_ViewBinding(CityChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CityChooseActivity_ViewBinding(CityChooseActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rcCityChoose = Utils.findRequiredViewAsType(source, R.id.rc_cityChoose, "field 'rcCityChoose'", RecyclerView.class);
        target.swipeLayoutCityChoose = Utils.findRequiredViewAsType(source, R.id.swipeLayout_cityChoose, "field 'swipeLayoutCityChoose'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CityChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets a repeated unbind be detected by the null check
        // above.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.rcCityChoose = null;
        target.swipeLayoutCityChoose = null;
    }
}
