/*
 * Connects the views of ComplainShowActivity's layout to that activity's fields and sends clicks
 * on nine of them to its onViewClicked method, then undoes all of it on unbind. The two-argument
 * constructor looks up each view by resource id inside the given root and assigns it to the
 * matching target field. For each clickable view it also keeps the view in a private field and
 * installs a debouncing listener. unbind must come after construction and may run only once: it
 * clears the target's fields, detaches each stored listener and drops every reference so the
 * activity can be released.
 */
package com.dorbelia.tma.tjyf.mymine.complain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

/**
 * The target field holds the bound activity and also records whether unbind has already run.
 */
public class ComplainShowActivity_ViewBinding implements Unbinder {
  private ComplainShowActivity target;

  /**
   * Each ...ClickedView field keeps the view its listener was put on, because unbind nulls the
   * activity's own fields before it detaches the listeners.
   */
  private View photoOneClickedView;

  private View photoTwoClickedView;

  private View photoThreeClickedView;

  private View photoOnePlatformClickedView;

  private View photoTwoPlatformClickedView;

  private View photoThreePlatformClickedView;

  private View btnDissatisfiedClickedView;

  private View btnSatisfiedClickedView;

  private View btnCancelCompainClickedView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * content view must already be set, or the required lookups throw.
   */
  public ComplainShowActivity_ViewBinding(ComplainShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any required id is missing from source, or a found view is of the wrong class, this throws
   * IllegalStateException naming the field, and the target is left partly bound.
   */
  public ComplainShowActivity_ViewBinding(final ComplainShowActivity target, View source) {
    this.target = target;

    // Reused for each clickable view to hold the found view while it is cast into the field,
    // remembered and given its listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.complainTip = Utils.findRequiredViewAsType(source, R.id.complainTip, "field 'complainTip'", TextView.class);
    target.complainType = Utils.findRequiredViewAsType(source, R.id.complainType, "field 'complainType'", TextView.class);
    // The view is looked up untyped first because the same View object feeds the typed field, the
    // stored reference and the listener; the description names both the field and the method, so
    // an error for a missing id points at both.
    view = Utils.findRequiredView(source, R.id.photoOne, "field 'photoOne' and method 'onViewClicked'");
    target.photoOne = Utils.castView(view, R.id.photoOne, "field 'photoOne'", ImageView.class);
    photoOneClickedView = view;
    // DebouncingOnClickListener swallows clicks that arrive in quick succession, so two fast taps
    // reach onViewClicked once; it passes on the clicked view, which is all the shared handler
    // gets to tell the nine views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoTwo, "field 'photoTwo' and method 'onViewClicked'");
    target.photoTwo = Utils.castView(view, R.id.photoTwo, "field 'photoTwo'", ImageView.class);
    photoTwoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoThree, "field 'photoThree' and method 'onViewClicked'");
    target.photoThree = Utils.castView(view, R.id.photoThree, "field 'photoThree'", ImageView.class);
    photoThreeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.complainDescribe = Utils.findRequiredViewAsType(source, R.id.complainDescribe, "field 'complainDescribe'", TextView.class);
    target.dispatchNumber = Utils.findRequiredViewAsType(source, R.id.dispatchNumber, "field 'dispatchNumber'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
    target.platformDescribe = Utils.findRequiredViewAsType(source, R.id.platformDescribe, "field 'platformDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photoOnePlatform, "field 'photoOnePlatform' and method 'onViewClicked'");
    target.photoOnePlatform = Utils.castView(view, R.id.photoOnePlatform, "field 'photoOnePlatform'", ImageView.class);
    photoOnePlatformClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoTwoPlatform, "field 'photoTwoPlatform' and method 'onViewClicked'");
    target.photoTwoPlatform = Utils.castView(view, R.id.photoTwoPlatform, "field 'photoTwoPlatform'", ImageView.class);
    photoTwoPlatformClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoThreePlatform, "field 'photoThreePlatform' and method 'onViewClicked'");
    target.photoThreePlatform = Utils.castView(view, R.id.photoThreePlatform, "field 'photoThreePlatform'", ImageView.class);
    photoThreePlatformClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.platformLayout = Utils.findRequiredViewAsType(source, R.id.platformLayout, "field 'platformLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDissatisfied, "field 'btnDissatisfied' and method 'onViewClicked'");
    target.btnDissatisfied = Utils.castView(view, R.id.btnDissatisfied, "field 'btnDissatisfied'", TextView.class);
    btnDissatisfiedClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSatisfied, "field 'btnSatisfied' and method 'onViewClicked'");
    target.btnSatisfied = Utils.castView(view, R.id.btnSatisfied, "field 'btnSatisfied'", TextView.class);
    btnSatisfiedClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.feedBackLayout = Utils.findRequiredViewAsType(source, R.id.feedBackLayout, "field 'feedBackLayout'", LinearLayout.class);
    target.feedBackBtnLayout = Utils.findRequiredViewAsType(source, R.id.feedBackBtnLayout, "field 'feedBackBtnLayout'", LinearLayout.class);
    target.feedBackTip = Utils.findRequiredViewAsType(source, R.id.feedBackTip, "field 'feedBackTip'", TextView.class);
    target.cancelCompainLayout = Utils.findRequiredViewAsType(source, R.id.cancelCompainLayout, "field 'cancelCompainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancelCompain, "field 'btnCancelCompain' and method 'onViewClicked'");
    target.btnCancelCompain = Utils.castView(view, R.id.btnCancelCompain, "field 'btnCancelCompain'", TextView.class);
    btnCancelCompainClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainShowActivity target = this.target;
    // A second unbind fails here instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked unbound before any fields are cleared.
    this.target = null;

    // Nulling every bound field lets the activity drop its view hierarchy; any use of these fields
    // after unbind hits null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.complainTip = null;
    target.complainType = null;
    target.photoOne = null;
    target.photoTwo = null;
    target.photoThree = null;
    target.complainDescribe = null;
    target.dispatchNumber = null;
    target.driverName = null;
    target.plate = null;
    target.platformDescribe = null;
    target.photoOnePlatform = null;
    target.photoTwoPlatform = null;
    target.photoThreePlatform = null;
    target.platformLayout = null;
    target.btnDissatisfied = null;
    target.btnSatisfied = null;
    target.feedBackLayout = null;
    target.feedBackBtnLayout = null;
    target.feedBackTip = null;
    target.cancelCompainLayout = null;
    target.btnCancelCompain = null;

    // Each listener is an anonymous class that captures the activity as target, so removing it
    // breaks the link from the view back to the activity; dropping the stored view then frees the
    // reference held here.
    photoOneClickedView.setOnClickListener(null);
    photoOneClickedView = null;
    photoTwoClickedView.setOnClickListener(null);
    photoTwoClickedView = null;
    photoThreeClickedView.setOnClickListener(null);
    photoThreeClickedView = null;
    photoOnePlatformClickedView.setOnClickListener(null);
    photoOnePlatformClickedView = null;
    photoTwoPlatformClickedView.setOnClickListener(null);
    photoTwoPlatformClickedView = null;
    photoThreePlatformClickedView.setOnClickListener(null);
    photoThreePlatformClickedView = null;
    btnDissatisfiedClickedView.setOnClickListener(null);
    btnDissatisfiedClickedView = null;
    btnSatisfiedClickedView.setOnClickListener(null);
    btnSatisfiedClickedView = null;
    btnCancelCompainClickedView.setOnClickListener(null);
    btnCancelCompainClickedView = null;
  }
}
