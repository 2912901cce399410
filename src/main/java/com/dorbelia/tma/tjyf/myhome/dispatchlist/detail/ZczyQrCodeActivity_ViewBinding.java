/*
 * Binds ZczyQrCodeActivity's views to its layout. The outer rootView, the baseLayout and the save
 * button get debounced click listeners that forward to onViewClicked, while the QR image, expiry
 * text and instruction text are only looked up. unbind, which may be called once, nulls the
 * activity's view fields and detaches the three listeners. Some field names differ from their ids,
 * for example iv_qr_code fills qrCode, so renaming either side must keep this mapping in step.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class ZczyQrCodeActivity_ViewBinding implements Unbinder {
    private ZczyQrCodeActivity target;

    /**
     * References to the clickable views, held only so that unbind can remove their listeners.
     */
    private View rootViewClick;
    private View baseLayoutClick;
    private View btnSaveImageClick;

    public ZczyQrCodeActivity_ViewBinding(ZczyQrCodeActivity target) {
        // Uses the window's decor view so that the lookups cover the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ZczyQrCodeActivity_ViewBinding(final ZczyQrCodeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws at bind time, naming the field in the message.
        view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onViewClicked'");
        target.rootView = Utils.castView(view, R.id.rootView, "field 'rootView'", LinearLayout.class);
        rootViewClick = view;
        // Tapping the outer layout reaches the same onViewClicked as the save button; the activity
        // separates the two by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.baseLayout, "field 'baseLayout' and method 'onViewClicked'");
        target.baseLayout = Utils.castView(view, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
        baseLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qrCode'", ImageView.class);
        target.validity_time = Utils.findRequiredViewAsType(source, R.id.validity_time, "field 'validity_time'", TextView.class);
        target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSaveImage, "field 'btnSaveImage' and method 'onViewClicked'");
        target.btnSaveImage = Utils.castView(view, R.id.btnSaveImage, "field 'btnSaveImage'", TextView.class);
        btnSaveImageClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ZczyQrCodeActivity target = this.target;
        // Calling unbind twice throws instead of repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.baseLayout = null;
        target.qrCode = null;
        target.validity_time = null;
        target.instruction = null;
        target.btnSaveImage = null;

        // Detaching the listeners releases the anonymous handlers that capture the activity.
        rootViewClick.setOnClickListener(null);
        rootViewClick = null;
        baseLayoutClick.setOnClickListener(null);
        baseLayoutClick = null;
        btnSaveImageClick.setOnClickListener(null);
        btnSaveImageClick = null;
    }
}
