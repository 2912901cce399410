/*
 * Copies the risk warning screen's views into the activity's fields and wires both buttons to the
 * activity's shared onClick, and unbind undoes all of it. The one-argument constructor looks the
 * views up from the window's decor view. Each required lookup fails if its view is missing or has
 * the wrong type. The two button views are kept in view2 and view3 only so that unbind can remove
 * their listeners.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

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

public class RiskWarningActivity_ViewBinding implements Unbinder {
    private RiskWarningActivity target;

    public RiskWarningActivity_ViewBinding(RiskWarningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RiskWarningActivity_ViewBinding(RiskWarningActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.errorMsg = Utils.findRequiredViewAsType(source, R.id.errorMsg, "field 'errorMsg'", TextView.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        view2 = view;
        // A click that follows another too closely is ignored. Accepted clicks go to the
        // activity's onClick, which tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    private View view2;
    private View view3;

    @Override
    public void unbind() {
        RiskWarningActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.errorMsg = null;
        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;
        target.btnCancel = null;
        target.btnConfirm = null;

        // Clearing the listeners means the buttons no longer hold a reference to the activity.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
