/*
 * Connects ChooseCarrierListActivity's annotated fields and its search click handler to the views
 * in the given source view. Each required lookup fails at once if an id is missing or has the
 * wrong type. The search button forwards clicks through a debouncing listener to target.onClick.
 * unbind clears every field and the listener and can run only once.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class ChooseCarrierListActivity_ViewBinding implements Unbinder {
    private ChooseCarrierListActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View btnSearchView;

    public ChooseCarrierListActivity_ViewBinding(ChooseCarrierListActivity target) {
        // With no source given, lookups use the window's decor view, so setContentView must
        // already have been called.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseCarrierListActivity_ViewBinding(final ChooseCarrierListActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
        target.carrierSearch = Utils.findRequiredViewAsType(source, R.id.carrierSearch, "field 'carrierSearch'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
        btnSearchView = view;
        // DebouncingOnClickListener drops quick repeat clicks before onClick's own debounce check
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.carrierSearchLayout = Utils.findRequiredViewAsType(source, R.id.carrierSearchLayout, "field 'carrierSearchLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChooseCarrierListActivity target = this.target;
        // target becomes null after the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;
        target.carrierSearch = null;
        target.btnSearch = null;
        target.carrierSearchLayout = null;

        // Removing the listener stops the button from calling back into an activity whose fields
        // are already null.
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
    }
}
