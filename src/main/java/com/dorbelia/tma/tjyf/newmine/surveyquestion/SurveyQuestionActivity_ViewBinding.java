/*
 * Binds the views of the survey question screen into fields of a SurveyQuestionActivity. Clicks on
 * the year, month and day fields and on the before and next buttons are sent to the activity's
 * onClick. The constructor finds each view by id under a source view and casts it to the field's
 * type. It also keeps the five clickable views here so that unbind can detach their listeners.
 * unbind nulls the activity's fields and listeners, and calling it a second time throws.
 */
package com.dorbelia.tma.tjyf.newmine.surveyquestion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class SurveyQuestionActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private SurveyQuestionActivity target;

    /**
     * These five clickable views are kept here as well as in the activity. unbind nulls the
     * activity's fields before it removes the listeners, so it needs these copies to reach the
     * views.
     */
    private View answerYearView;
    private View answerMonthView;
    private View answerDayView;
    private View btnBeforeView;
    private View btnNextView;

    public SurveyQuestionActivity_ViewBinding(SurveyQuestionActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public SurveyQuestionActivity_ViewBinding(final SurveyQuestionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field when the id is missing or
        // the view has another type. Each id used here must therefore exist in the layout under
        // the source view.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.questionTitle = Utils.findRequiredViewAsType(source, R.id.questionTitle, "field 'questionTitle'", TextView.class);
        target.answerInput = Utils.findRequiredViewAsType(source, R.id.answerInput, "field 'answerInput'", ClearEditText.class);
        // Clickable views are first found as a plain View and then cast. The same View object
        // serves as both the field and the listener target, and the description names both uses
        // for error messages.
        View view = Utils.findRequiredView(source, R.id.answerYear, "field 'answerYear' and method 'onClick'");
        target.answerYear = Utils.castView(view, R.id.answerYear, "field 'answerYear'", SuperTextView.class);
        answerYearView = view;
        // ButterKnife's DebouncingOnClickListener filters clicks that arrive in quick succession
        // before calling doClick, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners forward to the same onClick with the clicked view. onClick
                // has to branch on that view to know which control fired.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.answerMonth, "field 'answerMonth' and method 'onClick'");
        target.answerMonth = Utils.castView(view, R.id.answerMonth, "field 'answerMonth'", SuperTextView.class);
        answerMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.answerDay, "field 'answerDay' and method 'onClick'");
        target.answerDay = Utils.castView(view, R.id.answerDay, "field 'answerDay'", SuperTextView.class);
        answerDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.answerDigitLayout = Utils.findRequiredViewAsType(source, R.id.answerDigitLayout, "field 'answerDigitLayout'", RelativeLayout.class);
        target.answerDigit = Utils.findRequiredViewAsType(source, R.id.answerDigit, "field 'answerDigit'", ClearEditText.class);
        target.answerPhoneLayout = Utils.findRequiredViewAsType(source, R.id.answerPhoneLayout, "field 'answerPhoneLayout'", RelativeLayout.class);
        target.answerPhone = Utils.findRequiredViewAsType(source, R.id.answerPhone, "field 'answerPhone'", ClearEditText.class);
        target.answerOptionLayout = Utils.findRequiredViewAsType(source, R.id.answerOptionLayout, "field 'answerOptionLayout'", LinearLayout.class);
        target.answerRecycle = Utils.findRequiredViewAsType(source, R.id.answerRecycle, "field 'answerRecycle'", RecyclerView.class);
        target.otherRemarkLayout = Utils.findRequiredViewAsType(source, R.id.otherRemarkLayout, "field 'otherRemarkLayout'", LinearLayout.class);
        target.otherRemarkTitle = Utils.findRequiredViewAsType(source, R.id.otherRemarkTitle, "field 'otherRemarkTitle'", TextView.class);
        target.otherRemark = Utils.findRequiredViewAsType(source, R.id.otherRemark, "field 'otherRemark'", ClearEditText.class);
        target.startDescription = Utils.findRequiredViewAsType(source, R.id.startDescription, "field 'startDescription'", TextView.class);
        target.endDescription = Utils.findRequiredViewAsType(source, R.id.endDescription, "field 'endDescription'", TextView.class);
        // The before and next buttons are bound the same way as the date fields and share the one
        // onClick handler.
        view = Utils.findRequiredView(source, R.id.btnBefore, "field 'btnBefore' and method 'onClick'");
        target.btnBefore = Utils.castView(view, R.id.btnBefore, "field 'btnBefore'", TextView.class);
        btnBeforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first, so its fields can still be cleared after
        // this.target is nulled below.
        SurveyQuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call to unbind hits the null check
        // above and throws.
        this.target = null;

        // Every view field of the activity becomes null here. Code in the activity that touches
        // these fields after unbind will see null.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.questionTitle = null;
        target.answerInput = null;
        target.answerYear = null;
        target.answerMonth = null;
        target.answerDay = null;
        target.answerDigitLayout = null;
        target.answerDigit = null;
        target.answerPhoneLayout = null;
        target.answerPhone = null;
        target.answerOptionLayout = null;
        target.answerRecycle = null;
        target.otherRemarkLayout = null;
        target.otherRemarkTitle = null;
        target.otherRemark = null;
        target.startDescription = null;
        target.endDescription = null;
        target.btnBefore = null;
        target.btnNext = null;

        // Listeners are removed through the stored views because the activity's fields are already
        // null. This drops the references that the anonymous listeners hold to the activity.
        answerYearView.setOnClickListener(null);
        answerYearView = null;
        answerMonthView.setOnClickListener(null);
        answerMonthView = null;
        answerDayView.setOnClickListener(null);
        answerDayView = null;
        btnBeforeView.setOnClickListener(null);
        btnBeforeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
