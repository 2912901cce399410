/*
 * Connects ContractSignStyleActivity's view fields to the views in its layout. Clicks on
 * autoSignConfirm, signStyleCancel, signStyleGetCode and signStyleConfirm go to onViewClicked,
 * which tells them apart by id. The constructor fills the target's fields and keeps the four
 * clickable views, and unbind nulls those fields and detaches the listeners. Every view must exist
 * when the constructor runs, and unbind may run once.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class ContractSignStyleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ContractSignStyleActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these four views.
   */
  private View autoSignConfirmView;

  private View signStyleCancelView;

  private View signStyleGetCodeView;

  private View signStyleConfirmView;

  /**
   * Searches from the decor view, so setContentView must already have run or the lookups below
   * throw.
   */
  public ContractSignStyleActivity_ViewBinding(ContractSignStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractSignStyleActivity_ViewBinding(final ContractSignStyleActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the field, so
    // layout changes fail at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noticeReceive = Utils.findRequiredViewAsType(source, R.id.noticeReceive, "field 'noticeReceive'", SuperTextView.class);
    target.autoSignToggle = Utils.findRequiredViewAsType(source, R.id.autoSignToggle, "field 'autoSignToggle'", ToggleButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.autoSignConfirm, "field 'autoSignConfirm' and method 'onViewClicked'");
    target.autoSignConfirm = Utils.castView(view, R.id.autoSignConfirm, "field 'autoSignConfirm'", TextView.class);
    autoSignConfirmView = view;
    // The debouncing listener drops clicks that arrive before its reset runs. Each remaining click
    // calls onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signStyleCancel, "field 'signStyleCancel' and method 'onViewClicked'");
    target.signStyleCancel = Utils.castView(view, R.id.signStyleCancel, "field 'signStyleCancel'", ImageView.class);
    signStyleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signStylePhone = Utils.findRequiredViewAsType(source, R.id.signStylePhone, "field 'signStylePhone'", TextView.class);
    target.signStyleCode = Utils.findRequiredViewAsType(source, R.id.signStyleCode, "field 'signStyleCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signStyleGetCode, "field 'signStyleGetCode' and method 'onViewClicked'");
    target.signStyleGetCode = Utils.castView(view, R.id.signStyleGetCode, "field 'signStyleGetCode'", TextView.class);
    signStyleGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signStyleCutDown = Utils.findRequiredViewAsType(source, R.id.signStyleCutDown, "field 'signStyleCutDown'", TextView.class);
    target.signStyleToggle = Utils.findRequiredViewAsType(source, R.id.signStyleToggle, "field 'signStyleToggle'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.signStyleConfirm, "field 'signStyleConfirm' and method 'onViewClicked'");
    target.signStyleConfirm = Utils.castView(view, R.id.signStyleConfirm, "field 'signStyleConfirm'", TextView.class);
    signStyleConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signStyleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleLayout, "field 'signStyleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContractSignStyleActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what makes later reads in the activity's countdown callbacks see null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.noticeReceive = null;
    target.autoSignToggle = null;
    target.autoSignConfirm = null;
    target.signStyleCancel = null;
    target.signStylePhone = null;
    target.signStyleCode = null;
    target.signStyleGetCode = null;
    target.signStyleCutDown = null;
    target.signStyleToggle = null;
    target.signStyleConfirm = null;
    target.signStyleLayout = null;

    // Removing each listener drops the views' reference back to the activity held by the anonymous
    // listeners.
    autoSignConfirmView.setOnClickListener(null);
    autoSignConfirmView = null;
    signStyleCancelView.setOnClickListener(null);
    signStyleCancelView = null;
    signStyleGetCodeView.setOnClickListener(null);
    signStyleGetCodeView = null;
    signStyleConfirmView.setOnClickListener(null);
    signStyleConfirmView = null;
  }
}
