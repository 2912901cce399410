/*
 * Connects StudyCheckActivity's @BindView fields to views found under a root view and routes taps
 * on btnLast and btnNext to the activity's onClick. A required view missing from the layout makes
 * the finder utilities fail at bind time, naming the field in the message. unbind reverses this by
 * nulling every bound field and removing both click listeners. It may run only once per instance.
 */
package com.dorbelia.tma.tjyf.newmine.studycheck;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class StudyCheckActivity_ViewBinding implements Unbinder {
    private StudyCheckActivity target;

    private View btnLastView;
    private View btnNextView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, as initViews does right before binding.
     */
    public StudyCheckActivity_ViewBinding(StudyCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudyCheckActivity_ViewBinding(final StudyCheckActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.checkTime = Utils.findRequiredViewAsType(source, R.id.checkTime, "field 'checkTime'", TextView.class);
        target.currentIndex = Utils.findRequiredViewAsType(source, R.id.currentIndex, "field 'currentIndex'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        View btnLast = Utils.findRequiredView(source, R.id.btnLast, "field 'btnLast' and method 'onClick'");
        target.btnLast = Utils.castView(btnLast, R.id.btnLast, "field 'btnLast'", TextView.class);
        btnLastView = btnLast;
        // Both buttons forward to the same onClick, which tells them apart by view id. The
        // debouncing listener adds its own filtering on top of the checks inside onClick.
        btnLast.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View btnNext = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(btnNext, R.id.btnNext, "field 'btnNext'", TextView.class);
        btnNextView = btnNext;
        btnNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StudyCheckActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.checkTime = null;
        target.currentIndex = null;
        target.title = null;
        target.content = null;
        target.recycler = null;
        target.btnLast = null;
        target.btnNext = null;

        // Removing the listeners stops the buttons from keeping a reference to the activity after
        // unbinding.
        btnLastView.setOnClickListener(null);
        btnLastView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
