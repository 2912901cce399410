/*
 * Keeps only the fragment, so unbind can check and clear it; no views are looked up and source is
 * ignored.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.view.View;
import butterknife.Unbinder;

/**
 * Binds the views of DispatchFinishFragment.
 */
public class DispatchFinishFragment_ViewBinding implements Unbinder {

    private DispatchFinishFragment target;

    public DispatchFinishFragment_ViewBinding(DispatchFinishFragment target, View source) {
        this.target = target;

    }

    @Override
    public void unbind() {
        DispatchFinishFragment target = this.target;
        // A second unbind throws, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    }
}
