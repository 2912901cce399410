/*
 * Binds a BlackAddActivity's layout views into the activity's fields by resource id and sends
 * clicks on seven of them to the activity's single onClick(View). The constructor does all lookups
 * and listener setup in one pass. unbind() undoes that pass: it nulls each bound field and
 * detaches each listener, and it may run only once per binding. The private ...ClickView fields
 * keep the clicked views reachable after the activity's own fields are cleared.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class BlackAddActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), so a null value means this binding has already been released.
   */
  private BlackAddActivity target;

  /**
   * Each ...ClickView field keeps the raw View that received a listener, so unbind() can still
   * detach it after the matching activity field has been set to null.
   */
  private View cancelClickView;

  private View confirmClickView;

  private View blackDriverClickView;

  private View blackCarClickView;

  private View blackAllClickView;

  private View blackConfirmLayoutClickView;

  private View chooseCarrierClickView;

  /**
   * Searches the whole window's decor view. Every lookup is required, so this should run after the
   * activity's content view is set, or the first missing id throws.
   */
  public BlackAddActivity_ViewBinding(BlackAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackAddActivity_ViewBinding(final BlackAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. A missing id or a wrong view type
    // throws, and the quoted text names the field in the error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", ClearEditText.class);
    View view;
    // Clickable views are found and cast in two steps so the uncast View can be saved in
    // cancelClickView and given a listener.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    cancelClickView = view;
    // ButterKnife's DebouncingOnClickListener shares its enabled flag across all views. A second
    // click on any debounced view is dropped until the first one has been handled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          // Every clickable view here calls the same onClick, so the activity must tell them apart
          // by v's id.
          target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlackDriver, "field 'btnBlackDriver' and method 'onClick'");
    target.btnBlackDriver = Utils.castView(view, R.id.btnBlackDriver, "field 'btnBlackDriver'", TextView.class);
    blackDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlackCar, "field 'btnBlackCar' and method 'onClick'");
    target.btnBlackCar = Utils.castView(view, R.id.btnBlackCar, "field 'btnBlackCar'", TextView.class);
    blackCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlackAll, "field 'btnBlackAll' and method 'onClick'");
    target.btnBlackAll = Utils.castView(view, R.id.btnBlackAll, "field 'btnBlackAll'", TextView.class);
    blackAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blackConfirmLayout, "field 'blackConfirmLayout' and method 'onClick'");
    target.blackConfirmLayout = Utils.castView(view, R.id.blackConfirmLayout, "field 'blackConfirmLayout'", LinearLayout.class);
    blackConfirmLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    // blackTip has no click handler, so it gets no ...ClickView field and nothing to detach in
    // unbind().
    target.blackTip = Utils.findRequiredViewAsType(source, R.id.blackTip, "field 'blackTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseCarrier, "field 'chooseCarrier' and method 'onClick'");
    // chooseCarrier is cast to SuperTextView, so the layout must declare that exact view type
    // under this id.
    target.chooseCarrier = Utils.castView(view, R.id.chooseCarrier, "field 'chooseCarrier'", SuperTextView.class);
    chooseCarrierClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's view references and removes the listeners registered in the constructor.
   */
  @Override
  public void unbind() {
    BlackAddActivity target = this.target;
    // A second call finds target already null and throws instead of failing later on the cleared
    // ...ClickView fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recycler = null;
    target.remarks = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.btnBlackDriver = null;
    target.btnBlackCar = null;
    target.btnBlackAll = null;
    target.blackConfirmLayout = null;
    target.blackTip = null;
    target.chooseCarrier = null;

    // Uses the saved ...ClickView references rather than the activity fields, which were nulled
    // just above.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    blackDriverClickView.setOnClickListener(null);
    blackDriverClickView = null;
    blackCarClickView.setOnClickListener(null);
    blackCarClickView = null;
    blackAllClickView.setOnClickListener(null);
    blackAllClickView = null;
    blackConfirmLayoutClickView.setOnClickListener(null);
    blackConfirmLayoutClickView = null;
    chooseCarrierClickView.setOnClickListener(null);
    chooseCarrierClickView = null;
  }
}
