/*
 * Connects ComplainDetailActivity to its layout. Every view is looked up by id under one root and
 * stored in the activity's non-private fields. Ten of these views get a click listener that
 * forwards the clicked view to the activity's single onViewClicked method. The binding keeps the
 * activity and each clickable view so that unbind can later clear the fields and detach the
 * listeners in one pass. It may be built only once the layout is in place, and unbind may run only
 * once.
 */
package com.dorbelia.tma.tjyf.mymine.complain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;

import com.dorbelia.tma.tjyf.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ComplainDetailActivity's views by id into its fields and routes its clickable views to onViewClicked.
 */
public class ComplainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private ComplainDetailActivity target;

  /**
   * Each clickable view is kept apart from the activity's field so its listener can still be
   * removed after unbind has nulled those fields.
   */
  private View viewphotoOne;

  private View viewphotoTwo;

  private View viewphotoThree;

  private View viewplate;

  private View viewtransportToggle;

  private View viewfreightToggle;

  private View viewsoftwareToggle;

  private View viewotherToggle;

  private View viewbtnComplainPhone;

  private View viewbtnConfirm;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView or the first
   * lookup fails.
   */
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainDetailActivity_ViewBinding(final ComplainDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class; the quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // For clickable views the lookup and the cast are split, so the plain View can also be kept
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btnComplainPhone, "field 'btnComplainPhone' and method 'onViewClicked'");
    target.btnComplainPhone = Utils.castView(view, R.id.btnComplainPhone, "field 'btnComplainPhone'", TextView.class);
    viewbtnComplainPhone = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so a fast double tap on this or any other bound view reaches
    // onViewClicked once. The listener captures the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked must tell its ten sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.photoOne, "field 'photoOne' and method 'onViewClicked'");
    target.photoOne = Utils.castView(view, R.id.photoOne, "field 'photoOne'", ImageView.class);
    viewphotoOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoTwo, "field 'photoTwo' and method 'onViewClicked'");
    target.photoTwo = Utils.castView(view, R.id.photoTwo, "field 'photoTwo'", ImageView.class);
    viewphotoTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoThree, "field 'photoThree' and method 'onViewClicked'");
    target.photoThree = Utils.castView(view, R.id.photoThree, "field 'photoThree'", ImageView.class);
    viewphotoThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    viewbtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A ToggleButton flips its checked state in performClick before any listener runs.
    // onViewClicked therefore already sees the new state, and the flip happens even when the
    // debounced click is dropped.
    view = Utils.findRequiredView(source, R.id.transportToggle, "field 'transportToggle' and method 'onViewClicked'");
    target.transportToggle = Utils.castView(view, R.id.transportToggle, "field 'transportToggle'", ToggleButton.class);
    viewtransportToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.freightToggle, "field 'freightToggle' and method 'onViewClicked'");
    target.freightToggle = Utils.castView(view, R.id.freightToggle, "field 'freightToggle'", ToggleButton.class);
    viewfreightToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.softwareToggle, "field 'softwareToggle' and method 'onViewClicked'");
    target.softwareToggle = Utils.castView(view, R.id.softwareToggle, "field 'softwareToggle'", ToggleButton.class);
    viewsoftwareToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherToggle, "field 'otherToggle' and method 'onViewClicked'");
    target.otherToggle = Utils.castView(view, R.id.otherToggle, "field 'otherToggle'", ToggleButton.class);
    viewotherToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dispatchNum = Utils.findRequiredViewAsType(source, R.id.dispatchNum, "field 'dispatchNum'", ClearEditText.class);
    // plate is clickable, while dispatchNum and driverName next to it are bound without a
    // listener.
    view = Utils.findRequiredView(source, R.id.plate, "field 'plate' and method 'onViewClicked'");
    target.plate = Utils.castView(view, R.id.plate, "field 'plate'", SuperTextView.class);
    viewplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ComplainDetailActivity target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the clearing below after the field is reset.
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity lives on; any
    // later use of these fields in the activity throws NullPointerException.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.btnComplainPhone = null;
    target.recycler = null;
    target.describe = null;
    target.photoOne = null;
    target.photoTwo = null;
    target.photoThree = null;
    target.btnConfirm = null;
    target.transportToggle = null;
    target.freightToggle = null;
    target.softwareToggle = null;
    target.otherToggle = null;
    target.dispatchNum = null;
    target.plate = null;
    target.driverName = null;

    // Removing each listener drops the view's link back to the activity that the listener
    // captured.
    viewphotoOne.setOnClickListener(null);
    viewphotoOne = null;
    viewphotoTwo.setOnClickListener(null);
    viewphotoTwo = null;
    viewphotoThree.setOnClickListener(null);
    viewphotoThree = null;
    viewplate.setOnClickListener(null);
    viewplate = null;
    viewtransportToggle.setOnClickListener(null);
    viewtransportToggle = null;
    viewfreightToggle.setOnClickListener(null);
    viewfreightToggle = null;
    viewsoftwareToggle.setOnClickListener(null);
    viewsoftwareToggle = null;
    viewotherToggle.setOnClickListener(null);
    viewotherToggle = null;
    viewbtnComplainPhone.setOnClickListener(null);
    viewbtnComplainPhone = null;
    viewbtnConfirm.setOnClickListener(null);
    viewbtnConfirm = null;
  }
}
