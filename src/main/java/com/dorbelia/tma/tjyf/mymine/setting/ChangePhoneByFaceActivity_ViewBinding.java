/*
 * Looks up each view ChangePhoneByFaceActivity uses by resource id and stores it in the activity's
 * matching field. The send and btnFact views also get a debouncing click listener that forwards to
 * the activity's onClick. All binding happens in the constructor, and unbind later clears every
 * field and both listeners, and may run only once per instance.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;

import com.dorbelia.tma.tjyf.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ChangePhoneByFaceActivity's views by id into its fields and routes its clickable views to onClick.
 */
public class ChangePhoneByFaceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ChangePhoneByFaceActivity target;

  /**
   * The send view is kept here as well as in the activity field, so unbind can still reach it to
   * remove the listener after the activity field has been nulled.
   */
  private View viewsend;

  private View viewbtnFact;

  public ChangePhoneByFaceActivity_ViewBinding(ChangePhoneByFaceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneByFaceActivity_ViewBinding(final ChangePhoneByFaceActivity target, View source) {
    this.target = target;

    View view;
    target.oldPhone = Utils.findRequiredViewAsType(source, R.id.oldPhone, "field 'oldPhone'", SuperTextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", SuperTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", SuperTextView.class);
    target.stepTwoIcon = Utils.findRequiredViewAsType(source, R.id.step_two_icon, "field 'stepTwoIcon'", TextView.class);
    target.stepTwoWord = Utils.findRequiredViewAsType(source, R.id.step_two_word, "field 'stepTwoWord'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.stepOneLayout = Utils.findRequiredViewAsType(source, R.id.stepOneLayout, "field 'stepOneLayout'", LinearLayout.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.newPhone, "field 'newPhone'", SuperTextView.class);
    target.codeTip = Utils.findRequiredViewAsType(source, R.id.codeTip, "field 'codeTip'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    // Found as a plain View first because the same view feeds both the send field and a click
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    viewsend = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the main thread, so one double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cutDown = Utils.findRequiredViewAsType(source, R.id.cutDown, "field 'cutDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFact, "field 'btnFact' and method 'onClick'");
    target.btnFact = Utils.castView(view, R.id.btnFact, "field 'btnFact'", TextView.class);
    viewbtnFact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneByFaceActivity target = this.target;
    // A second unbind throws here instead of failing later on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPhone = null;
    target.card = null;
    target.name = null;
    target.stepTwoIcon = null;
    target.stepTwoWord = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.stepOneLayout = null;
    target.newPhone = null;
    target.codeTip = null;
    target.code = null;
    target.send = null;
    target.cutDown = null;
    target.btnFact = null;

    viewsend.setOnClickListener(null);
    viewsend = null;
    viewbtnFact.setOnClickListener(null);
    viewbtnFact = null;
  }
}
