/*
 * Binds UploadOtherPicActivity's views by id and routes clicks on examplePic and btnConfirm to the
 * activity's onClick through debouncing listeners. The two clickable views are also kept here so
 * unbind can remove their listeners. unbind then clears every bound field and the target, and it
 * throws if called a second time.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class UploadOtherPicActivity_ViewBinding implements Unbinder {
    private UploadOtherPicActivity target;

    private View examplePicView;
    private View btnConfirmView;

    public UploadOtherPicActivity_ViewBinding(UploadOtherPicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UploadOtherPicActivity_ViewBinding(final UploadOtherPicActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The local view is used first for examplePic and then reused for btnConfirm. Each one is
        // saved to its own field before the reuse.
        View view = Utils.findRequiredView(source, R.id.examplePic, "field 'examplePic' and method 'onClick'");
        target.examplePic = Utils.castView(view, R.id.examplePic, "field 'examplePic'", TextView.class);
        examplePicView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.uploadOtherTip = Utils.findRequiredViewAsType(source, R.id.upload_other_tip, "field 'uploadOtherTip'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recycleAdminLayout = Utils.findRequiredViewAsType(source, R.id.recycleAdminLayout, "field 'recycleAdminLayout'", LinearLayout.class);
        target.recycleAdmin = Utils.findRequiredViewAsType(source, R.id.recycleAdmin, "field 'recycleAdmin'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UploadOtherPicActivity target = this.target;
        // Bindings can be cleared only once; using this object again after unbind is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.examplePic = null;
        target.uploadOtherTip = null;
        target.recycle = null;
        target.btnConfirm = null;
        target.recycleAdminLayout = null;
        target.recycleAdmin = null;

        // Removing the listeners drops their reference to the activity through target. The saved
        // views are then released as well.
        examplePicView.setOnClickListener(null);
        examplePicView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
