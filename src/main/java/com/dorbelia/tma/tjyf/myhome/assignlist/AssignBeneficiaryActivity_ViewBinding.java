/*
 * Connects the beneficiary-assignment activity to its layout. The constructor finds each required
 * view by resource id under a root view, casts it to the declared type and stores it in the
 * activity's field. It also routes clicks on the two check views and the confirm button to the
 * activity's single onClick method. A missing id or a view of the wrong type makes binding fail
 * with an exception. unbind reverses all of this and may run only once per binding.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class AssignBeneficiaryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private AssignBeneficiaryActivity target;

  /**
   * This view and the two below are kept only so unbind can remove their click listeners after the
   * activity's own fields have been cleared.
   */
  private View checkOwnerView;

  private View checkDriverView;

  private View btnConfirmView;

  public AssignBeneficiaryActivity_ViewBinding(AssignBeneficiaryActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AssignBeneficiaryActivity_ViewBinding(final AssignBeneficiaryActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Found untyped first because the same view both fills the field and receives the listener;
    // the message names the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.checkOwner, "field 'checkOwner' and method 'onClick'");
    target.checkOwner = Utils.castView(view, R.id.checkOwner, "field 'checkOwner'", TextView.class);
    checkOwnerView = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same onClick, so the activity has to tell them apart
        // by the id of v.
        target.onClick(v);
      }
    });
    target.checkOwnerName = Utils.findRequiredViewAsType(source, R.id.checkOwnerName, "field 'checkOwnerName'", SuperTextView.class);
    target.checkOwnerPhone = Utils.findRequiredViewAsType(source, R.id.checkOwnerPhone, "field 'checkOwnerPhone'", SuperTextView.class);
    target.checkOwnerLayout = Utils.findRequiredViewAsType(source, R.id.checkOwnerLayout, "field 'checkOwnerLayout'", LinearLayout.class);
    target.checkOwnerMsg = Utils.findRequiredViewAsType(source, R.id.checkOwnerMsg, "field 'checkOwnerMsg'", TextView.class);
    target.checkDriverMsg = Utils.findRequiredViewAsType(source, R.id.checkDriverMsg, "field 'checkDriverMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkDriver, "field 'checkDriver' and method 'onClick'");
    target.checkDriver = Utils.castView(view, R.id.checkDriver, "field 'checkDriver'", TextView.class);
    checkDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkDriverName = Utils.findRequiredViewAsType(source, R.id.checkDriverName, "field 'checkDriverName'", SuperTextView.class);
    target.checkDriverPhone = Utils.findRequiredViewAsType(source, R.id.checkDriverPhone, "field 'checkDriverPhone'", SuperTextView.class);
    target.checkDriverLayout = Utils.findRequiredViewAsType(source, R.id.checkDriverLayout, "field 'checkDriverLayout'", LinearLayout.class);
    // Bound like the two check views, with its click also sent to onClick.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AssignBeneficiaryActivity target = this.target;
    // A second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.checkOwner = null;
    target.checkOwnerName = null;
    target.checkOwnerPhone = null;
    target.checkOwnerLayout = null;
    target.checkOwnerMsg = null;
    target.checkDriverMsg = null;
    target.checkDriver = null;
    target.checkDriverName = null;
    target.checkDriverPhone = null;
    target.checkDriverLayout = null;
    target.btnConfirm = null;

    // Clearing the listeners stops these views holding anonymous listeners that still reference
    // the activity.
    checkOwnerView.setOnClickListener(null);
    checkOwnerView = null;
    checkDriverView.setOnClickListener(null);
    checkDriverView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
