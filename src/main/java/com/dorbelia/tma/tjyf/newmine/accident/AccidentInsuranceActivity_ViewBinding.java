/*
 * Looks up the accident insurance screen's views by id under a source view, stores them in the
 * activity's fields, and routes taps on four of them through one shared debouncing listener to the
 * activity's onClick. The constructor must run after the activity's layout is set, because every
 * lookup is required and throws when an id is missing or the view has the wrong type. unbind
 * reverses the work: it nulls the activity's fields, detaches the four listeners and drops the
 * kept views, and a second call throws.
 */
package com.dorbelia.tma.tjyf.newmine.accident;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

/**
 * Binds the accident insurance screen's views and sends the date, submit and mini-program taps to
 * the activity's onClick.
 */
public class AccidentInsuranceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AccidentInsuranceActivity target;

  /**
   * The four clickable views are kept in this binding's own fields, so unbind can still reach them
   * after the activity's fields are nulled.
   */
  private View validTimeEndView;

  private View btnToWxSmallView;

  private View btnToWxSmallLayoutView;

  private View btnConfirmView;

  public AccidentInsuranceActivity_ViewBinding(AccidentInsuranceActivity target) {
    // The window's decor view is the search root, so views anywhere in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public AccidentInsuranceActivity_ViewBinding(final AccidentInsuranceActivity target, View source) {
    this.target = target;

    // One listener instance serves all four clickable views, and the activity's onClick tells them
    // apart by the view passed in; the debouncing base class filters repeated taps before doClick
    // runs.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // For a clickable view the raw view is found first, so the same reference can be cast into the
    // activity's field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.validTimeEnd, "field 'validTimeEnd' and method 'onClick'");
    target.validTimeEnd = Utils.castView(view, R.id.validTimeEnd, "field 'validTimeEnd'", SuperTextView.class);
    validTimeEndView = view;
    view.setOnClickListener(click);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.insuranceTip = Utils.findRequiredViewAsType(source, R.id.insuranceTip, "field 'insuranceTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnToWxSmall, "field 'btnToWxSmall' and method 'onClick'");
    target.btnToWxSmall = Utils.castView(view, R.id.btnToWxSmall, "field 'btnToWxSmall'", TextView.class);
    btnToWxSmallView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btnToWxSmallLayout, "field 'btnToWxSmallLayout' and method 'onClick'");
    target.btnToWxSmallLayout = Utils.castView(view, R.id.btnToWxSmallLayout, "field 'btnToWxSmallLayout'", LinearLayout.class);
    btnToWxSmallLayoutView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    AccidentInsuranceActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.validTimeEnd = null;
    target.recycle = null;
    target.insuranceTip = null;
    target.btnToWxSmall = null;
    target.btnToWxSmallLayout = null;
    target.btnConfirm = null;

    // Listeners are removed after the fields are nulled, which works because these views are held
    // by the binding itself.
    validTimeEndView.setOnClickListener(null);
    validTimeEndView = null;
    btnToWxSmallView.setOnClickListener(null);
    btnToWxSmallView = null;
    btnToWxSmallLayoutView.setOnClickListener(null);
    btnToWxSmallLayoutView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
