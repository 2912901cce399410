/*
 * Binds no views and sets no listeners. It keeps the fragment only so that unbind can tell a first
 * call from a repeat.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.view.View;
import butterknife.Unbinder;

/**
 * Binds the views of DispatchDeleteFragment.
 */
public class DispatchDeleteFragment_ViewBinding implements Unbinder {

    private DispatchDeleteFragment target;

    public DispatchDeleteFragment_ViewBinding(DispatchDeleteFragment target, View source) {
        this.target = target;

    }

    @Override
    public void unbind() {
        DispatchDeleteFragment target = this.target;
        // As in the other bindings, a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    }
}
