/*
 * Fills the Activity's view fields by id from a root view, routes taps on the add and settings
 * buttons to the Activity's onClick, and undoes all of it in unbind. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. unbind may run only
 * once; a second call throws.
 */
package com.dorbelia.tma.tjyf.mymine.route;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class CommonRouteActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null.
     */
    private CommonRouteActivity target;

    /**
     * Kept so that unbind can detach their click listeners after the fields are cleared.
     */
    private View btnAddView;
    private View btnSettingView;

    public CommonRouteActivity_ViewBinding(CommonRouteActivity target) {
        // Searches the whole window, so the layout ids must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public CommonRouteActivity_ViewBinding(final CommonRouteActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // A required lookup: an id missing from the layout fails here instead of leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
        btnAddView = view;
        // The debouncing listener filters out near-simultaneous repeat taps before calling
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", RelativeLayout.class);
        target.gitImageView = Utils.findRequiredViewAsType(source, R.id.gitImageView, "field 'gitImageView'", GifImageView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSetting, "field 'btnSetting' and method 'onClick'");
        target.btnSetting = Utils.castView(view, R.id.btnSetting, "field 'btnSetting'", LinearLayout.class);
        btnSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommonRouteActivity target = this.target;
        // target doubles as the bound flag, and null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.btnAdd = null;
        target.headLayout = null;
        target.gitImageView = null;
        target.recycle = null;
        target.refreshLayout = null;
        target.btnSetting = null;

        // Detaching the listeners removes the views' last references back to the Activity.
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        btnSettingView.setOnClickListener(null);
        btnSettingView = null;
    }
}
