/*
 * Finds the activity's views in a given view tree, casts each one to its expected type and stores
 * it in the matching activity field. It also gives five of those views click listeners that pass
 * the clicked view to the activity's onViewClicked. The constructor does all the binding in one
 * pass, and unbind undoes it by clearing the fields and removing the listeners. unbind can run
 * only once. The clickable views are also held in private fields, so unbind can still reach them
 * after the activity's fields are cleared.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.common.view.EnhanceTabLayout;
import com.dorbelia.tma.tjyf.R;

public class AssignActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and a null value here means the bindings are already cleared.
     */
    private AssignActivity target;

    /**
     * Searches the window's decor view, so the activity's content view has to be set before this
     * runs.
     */
    public AssignActivity_ViewBinding(AssignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssignActivity_ViewBinding(final AssignActivity target, View source) {
        // Each lookup is required: if an id is missing or its view has a different type, binding
        // throws instead of leaving the field null.
        this.target = target;
        
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.assignTabs = Utils.findRequiredViewAsType(source, R.id.assign_tabs, "field 'assignTabs'", EnhanceTabLayout.class);
        target.stateOptionSpinner = Utils.findRequiredViewAsType(source, R.id.state_option_spinner, "field 'stateOptionSpinner'", Spinner.class);
        target.plateSearchLayout = Utils.findRequiredViewAsType(source, R.id.plateSearchLayout, "field 'plateSearchLayout'", LinearLayout.class);
        target.assignStateOptionSpinner = Utils.findRequiredViewAsType(source, R.id.assign_state_option_spinner, "field 'assignStateOptionSpinner'", Spinner.class);
        target.plateSearch = Utils.findRequiredViewAsType(source, R.id.plateSearch, "field 'plateSearch'", ClearEditText.class);
        // Reused for each clickable view, which is found, cast into its activity field, kept in
        // its own click-target field and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
        btnSearchClickTarget = view;
        // The debouncing listener drops rapid repeat clicks. The view passed on lets onViewClicked
        // tell the five views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.assignVp = Utils.findRequiredViewAsType(source, R.id.assign_vp, "field 'assignVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.addTimeFrom, "field 'addTimeFrom' and method 'onViewClicked'");
        target.addTimeFrom = Utils.castView(view, R.id.addTimeFrom, "field 'addTimeFrom'", TextView.class);
        addTimeFromClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addTimeFromClear, "field 'addTimeFromClear' and method 'onViewClicked'");
        target.addTimeFromClear = Utils.castView(view, R.id.addTimeFromClear, "field 'addTimeFromClear'", ImageView.class);
        addTimeFromClearClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addTimeTo, "field 'addTimeTo' and method 'onViewClicked'");
        target.addTimeTo = Utils.castView(view, R.id.addTimeTo, "field 'addTimeTo'", TextView.class);
        addTimeToClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addTimeToClear, "field 'addTimeToClear' and method 'onViewClicked'");
        target.addTimeToClear = Utils.castView(view, R.id.addTimeToClear, "field 'addTimeToClear'", ImageView.class);
        addTimeToClearClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.timeSearchLayout = Utils.findRequiredViewAsType(source, R.id.timeSearchLayout, "field 'timeSearchLayout'", LinearLayout.class);
    }

    /**
     * Copies target into a local before clearing the field, so a second call finds null and throws
     * instead of touching the views again.
     */
    @Override
    public void unbind() {
        AssignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.assignTabs = null;
        target.stateOptionSpinner = null;
        target.plateSearchLayout = null;
        target.assignStateOptionSpinner = null;
        target.plateSearch = null;
        target.btnSearch = null;
        target.assignVp = null;
        target.addTimeFrom = null;
        target.addTimeFromClear = null;
        target.addTimeTo = null;
        target.addTimeToClear = null;
        target.timeSearchLayout = null;

        // The listeners are removed through the kept references, because the activity fields that
        // point to the same views were just set to null.
        btnSearchClickTarget.setOnClickListener(null);
        btnSearchClickTarget = null;
        addTimeFromClickTarget.setOnClickListener(null);
        addTimeFromClickTarget = null;
        addTimeFromClearClickTarget.setOnClickListener(null);
        addTimeFromClearClickTarget = null;
        addTimeToClickTarget.setOnClickListener(null);
        addTimeToClickTarget = null;
        addTimeToClearClickTarget.setOnClickListener(null);
        addTimeToClearClickTarget = null;
    }

    /**
     * Set in the constructor and used only by unbind to remove listeners.
     */
    private View btnSearchClickTarget;
    private View addTimeFromClickTarget;
    private View addTimeFromClearClickTarget;
    private View addTimeToClickTarget;
    private View addTimeToClearClickTarget;
}
