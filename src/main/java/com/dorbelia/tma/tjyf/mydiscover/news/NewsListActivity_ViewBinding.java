/*
 * Binds the activity's six annotated view fields. Each constructor looks up every view by id under
 * the given root and assigns it with a required-type check, so a missing or wrongly typed view
 * fails at bind time. unbind nulls all six fields and drops the target, so it can succeed only
 * once.
 */
package com.dorbelia.tma.tjyf.mydiscover.news;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.EnhanceTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class NewsListActivity_ViewBinding implements Unbinder {
    private NewsListActivity target;

    public NewsListActivity_ViewBinding(NewsListActivity target) {
        // The one-argument form uses the window's decor view as the lookup root, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
        target.newsTabs = Utils.findRequiredViewAsType(source, R.id.news_tabs, "field 'newsTabs'", EnhanceTabLayout.class);
    }

    @Override
    public void unbind() {
        NewsListActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.gifView = null;
        target.recycler = null;
        target.swipeLayout = null;
        target.newsTabs = null;
    }
}
