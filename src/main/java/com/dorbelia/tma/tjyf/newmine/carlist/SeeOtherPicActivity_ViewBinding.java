/*
 * Connects SeeOtherPicActivity's three view fields to the views with matching ids. It searches the
 * given source view or, by default, the window's decor view, and fails if an id is missing or has
 * the wrong type. unbind nulls the fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class SeeOtherPicActivity_ViewBinding implements Unbinder {
    private SeeOtherPicActivity target;

    public SeeOtherPicActivity_ViewBinding(SeeOtherPicActivity target) {
        // Searching the decor view needs the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SeeOtherPicActivity_ViewBinding(SeeOtherPicActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SeeOtherPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.recycle = null;
    }
}
