/*
 * Binds the activity's layout views into its fields and sends clicks on the cancel icon and
 * confirm button to its onClick, through debouncing listeners that drop rapid repeat taps. With
 * only the target given, views are looked up in the window's decor view. unbind clears every bound
 * field and both click listeners, and works only once.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.dorbelia.tma.tjyf.R;

public class TransportSecurePromptActivity_ViewBinding implements Unbinder {
  private TransportSecurePromptActivity target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View contractCancelView;

  private View btnConfirmView;

  public TransportSecurePromptActivity_ViewBinding(TransportSecurePromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransportSecurePromptActivity_ViewBinding(final TransportSecurePromptActivity target,
      View source) {
    this.target = target;

    View view;
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contractLayout, "field 'contractLayout'", RelativeLayout.class);
    target.contractTitle = Utils.findRequiredViewAsType(source, R.id.contract_title, "field 'contractTitle'", TextView.class);
    // findRequiredView throws when the id is missing from the layout; the message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.contractCancel, "field 'contractCancel' and method 'onClick'");
    target.contractCancel = Utils.castView(view, R.id.contractCancel, "field 'contractCancel'", ImageView.class);
    contractCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.arrowDown = Utils.findRequiredViewAsType(source, R.id.arrowDown, "field 'arrowDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransportSecurePromptActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractLayout = null;
    target.contractTitle = null;
    target.contractCancel = null;
    target.progressWebView = null;
    target.scrollView = null;
    target.footerLayout = null;
    target.btnConfirm = null;
    target.arrowDown = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbinding.
    contractCancelView.setOnClickListener(null);
    contractCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
