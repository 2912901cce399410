/*
 * Looks up the views of an activity's layout, stores them in the activity's fields, and sends
 * clicks on five of them to the activity's single onClick method. The constructor does all lookups
 * and listener wiring, and unbind reverses it. The target reference and the five clickable views
 * are kept as state so that unbind can clear both the fields and the listeners. unbind may be
 * called only once after construction; a second call throws.
 */
package com.dorbelia.tma.tjyf.mydiscover.factoryline;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class FactoryLineDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a repeated unbind is detected.
     */
    private FactoryLineDetailActivity target;

    /**
     * Kept apart from the target's field so unbind can still reach the view to remove its listener
     * after the target's fields are cleared.
     */
    private View viewPhoneModify;

    private View viewLineRankReLine;

    private View viewLineRankBtnCancel;

    private View viewModifyPhoneCancel;

    private View viewModifyPhoneConfirm;

    public FactoryLineDetailActivity_ViewBinding(FactoryLineDetailActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's window
        // can be found; the content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public FactoryLineDetailActivity_ViewBinding(final FactoryLineDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a TextView; the quoted text names the
        // field in that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.phoneModifyTip = Utils.findRequiredViewAsType(source, R.id.phoneModifyTip, "field 'phoneModifyTip'", TextView.class);
        target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        // Looked up once as a plain View and then cast, so the same instance serves as both the
        // field value and the listener holder.
        view = Utils.findRequiredView(source, R.id.phoneModify, "field 'phoneModify' and method 'onClick'");
        target.phoneModify = Utils.castView(view, R.id.phoneModify, "field 'phoneModify'", TextView.class);
        viewPhoneModify = view;
        // The debouncing listener drops clicks that follow another handled click too quickly, so a
        // double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views share this one handler, so the activity must tell them
                // apart by the clicked view, for example by its id.
                target.onClick(v);
            }
        });
        target.factoryName = Utils.findRequiredViewAsType(source, R.id.factoryName, "field 'factoryName'", TextView.class);
        target.lineName = Utils.findRequiredViewAsType(source, R.id.lineName, "field 'lineName'", TextView.class);
        target.lineRank = Utils.findRequiredViewAsType(source, R.id.lineRank, "field 'lineRank'", TextView.class);
        target.lineRankTip = Utils.findRequiredViewAsType(source, R.id.lineRankTip, "field 'lineRankTip'", TextView.class);
        target.lineRankCount = Utils.findRequiredViewAsType(source, R.id.lineRankCount, "field 'lineRankCount'", TextView.class);
        target.lineRankMinute = Utils.findRequiredViewAsType(source, R.id.lineRankMinute, "field 'lineRankMinute'", TextView.class);
        target.lineRankMinuteLayout = Utils.findRequiredViewAsType(source, R.id.lineRankMinuteLayout, "field 'lineRankMinuteLayout'", LinearLayout.class);
        // Same pattern as phoneModify: field, kept view and listener all come from one lookup.
        view = Utils.findRequiredView(source, R.id.lineRankReLine, "field 'lineRankReLine' and method 'onClick'");
        target.lineRankReLine = Utils.castView(view, R.id.lineRankReLine, "field 'lineRankReLine'", TextView.class);
        viewLineRankReLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lineRankLayout = Utils.findRequiredViewAsType(source, R.id.lineRankLayout, "field 'lineRankLayout'", LinearLayout.class);
        target.lineRankReason = Utils.findRequiredViewAsType(source, R.id.lineRankReason, "field 'lineRankReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lineRankBtnCancel, "field 'lineRankBtnCancel' and method 'onClick'");
        target.lineRankBtnCancel = Utils.castView(view, R.id.lineRankBtnCancel, "field 'lineRankBtnCancel'", TextView.class);
        viewLineRankBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.modifyPhone = Utils.findRequiredViewAsType(source, R.id.modifyPhone, "field 'modifyPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.modifyPhoneCancel, "field 'modifyPhoneCancel' and method 'onClick'");
        target.modifyPhoneCancel = Utils.castView(view, R.id.modifyPhoneCancel, "field 'modifyPhoneCancel'", TextView.class);
        viewModifyPhoneCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.modifyPhoneConfirm, "field 'modifyPhoneConfirm' and method 'onClick'");
        target.modifyPhoneConfirm = Utils.castView(view, R.id.modifyPhoneConfirm, "field 'modifyPhoneConfirm'", TextView.class);
        viewModifyPhoneConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound last; a missing id here throws after the earlier fields and listeners are already
        // set.
        target.modifyPhoneLayout = Utils.findRequiredViewAsType(source, R.id.modifyPhoneLayout, "field 'modifyPhoneLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FactoryLineDetailActivity target = this.target;
        // A second unbind finds target null and fails here instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a later unbind call is rejected even if this call throws partway.
        this.target = null;

        // Nulling each field drops the activity's references to its views, so the view tree is not
        // held through these fields.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.phoneModifyTip = null;
        target.plate = null;
        target.phone = null;
        target.phoneModify = null;
        target.factoryName = null;
        target.lineName = null;
        target.lineRank = null;
        target.lineRankTip = null;
        target.lineRankCount = null;
        target.lineRankMinute = null;
        target.lineRankMinuteLayout = null;
        target.lineRankReLine = null;
        target.lineRankLayout = null;
        target.lineRankReason = null;
        target.lineRankBtnCancel = null;
        target.modifyPhone = null;
        target.modifyPhoneCancel = null;
        target.modifyPhoneConfirm = null;
        target.modifyPhoneLayout = null;

        // Each anonymous listener holds the target, so removing it breaks the path from the view
        // back to the activity; the kept reference is then released too.
        viewPhoneModify.setOnClickListener(null);
        viewPhoneModify = null;
        viewLineRankReLine.setOnClickListener(null);
        viewLineRankReLine = null;
        viewLineRankBtnCancel.setOnClickListener(null);
        viewLineRankBtnCancel = null;
        viewModifyPhoneCancel.setOnClickListener(null);
        viewModifyPhoneCancel = null;
        viewModifyPhoneConfirm.setOnClickListener(null);
        viewModifyPhoneConfirm = null;
    }
}
