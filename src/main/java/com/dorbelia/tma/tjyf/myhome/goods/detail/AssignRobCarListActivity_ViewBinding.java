/*
 * Connects an activity's layout views to its fields and routes clicks on four of them to the
 * activity's single onClick handler. The constructor looks up every view in the given root, fails
 * if one is absent, and gives each of the four clickable views a debouncing listener that calls
 * target.onClick with the clicked view. The binder keeps the target and those four views so that
 * unbind can later clear every bound field and detach the listeners. After unbind, the binder
 * cannot be used again.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class AssignRobCarListActivity_ViewBinding implements Unbinder {
  private AssignRobCarListActivity target;

  /**
   * The four clickable views are held here only so unbind can remove their listeners; the plain
   * bound views need no such reference.
   */
  private View robCarClick;

  private View robDriverClick;

  private View btnRobCancelClick;

  private View btnRobConfirmClick;

  public AssignRobCarListActivity_ViewBinding(AssignRobCarListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public AssignRobCarListActivity_ViewBinding(final AssignRobCarListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the root or the view is not of the
    // stated class; the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.robCountTip = Utils.findRequiredViewAsType(source, R.id.robCountTip, "field 'robCountTip'", TextView.class);
    View view;
    // Lookup and cast are split here because the same untyped view is needed for the field, the
    // saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.robCar, "field 'robCar' and method 'onClick'");
    target.robCar = Utils.castView(view, R.id.robCar, "field 'robCar'", SuperTextView.class);
    robCarClick = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind detaches it. DebouncingOnClickListener drops a second click that arrives before the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons call the same method, so target.onClick must tell them apart by the
        // view it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.robDriver, "field 'robDriver' and method 'onClick'");
    target.robDriver = Utils.castView(view, R.id.robDriver, "field 'robDriver'", SuperTextView.class);
    robDriverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.robPhoneTip = Utils.findRequiredViewAsType(source, R.id.robPhoneTip, "field 'robPhoneTip'", SuperTextView.class);
    target.robPhone = Utils.findRequiredViewAsType(source, R.id.robPhone, "field 'robPhone'", ClearEditText.class);
    target.robPhoneLayout = Utils.findRequiredViewAsType(source, R.id.robPhoneLayout, "field 'robPhoneLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRobCancel, "field 'btnRobCancel' and method 'onClick'");
    target.btnRobCancel = Utils.castView(view, R.id.btnRobCancel, "field 'btnRobCancel'", TextView.class);
    btnRobCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRobConfirm, "field 'btnRobConfirm' and method 'onClick'");
    target.btnRobConfirm = Utils.castView(view, R.id.btnRobConfirm, "field 'btnRobConfirm'", TextView.class);
    btnRobConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.robLayout = Utils.findRequiredViewAsType(source, R.id.robLayout, "field 'robLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AssignRobCarListActivity target = this.target;
    // A second unbind call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a later unbind call is caught by the null
    // check even if it comes mid-cleanup.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.robCountTip = null;
    target.robCar = null;
    target.robDriver = null;
    target.robPhoneTip = null;
    target.robPhone = null;
    target.robPhoneLayout = null;
    target.btnRobCancel = null;
    target.btnRobConfirm = null;
    target.robLayout = null;

    // Detaching the listeners drops the views' hold on the captured activity, and the saved
    // references are then nulled too.
    robCarClick.setOnClickListener(null);
    robCarClick = null;
    robDriverClick.setOnClickListener(null);
    robDriverClick = null;
    btnRobCancelClick.setOnClickListener(null);
    btnRobCancelClick = null;
    btnRobConfirmClick.setOnClickListener(null);
    btnRobConfirmClick = null;
  }
}
