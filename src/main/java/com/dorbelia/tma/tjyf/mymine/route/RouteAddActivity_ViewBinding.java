/*
 * Wires RouteAddActivity's view fields and click handling to its layout, and undoes that on
 * unbind. The constructor finds each required view by id, casts it to its field type and stores it
 * in the activity. The six clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept in private fields. unbind clears the activity's fields and
 * removes those listeners, and it can run only once per instance.
 */
package com.dorbelia.tma.tjyf.mymine.route;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class RouteAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RouteAddActivity target;

  /**
   * Each clickable view is kept only so unbind can remove the listener set on it.
   */
  private View viewOrigination;

  private View viewOriginationSelect;

  private View viewDestination;

  private View viewDestinationSelect;

  private View viewBtnSave;

  private View viewBtnReset;

  @UiThread
  public RouteAddActivity_ViewBinding(RouteAddActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteAddActivity_ViewBinding(final RouteAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string is passed to the library for its error when the view is missing or of
    // the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // origination is both a bound field and a click target, so it is found once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.origination, "field 'origination' and method 'onViewClicked'");
    target.origination = Utils.castView(view, R.id.origination, "field 'origination'", TextView.class);
    viewOrigination = view;
    // The listener passes the clicked view to onViewClicked, whose switch on the view id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.origination_select, "field 'originationSelect' and method 'onViewClicked'");
    target.originationSelect = Utils.castView(view, R.id.origination_select, "field 'originationSelect'", TextView.class);
    viewOriginationSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination, "field 'destination' and method 'onViewClicked'");
    target.destination = Utils.castView(view, R.id.destination, "field 'destination'", TextView.class);
    viewDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination_select, "field 'destinationSelect' and method 'onViewClicked'");
    target.destinationSelect = Utils.castView(view, R.id.destination_select, "field 'destinationSelect'", TextView.class);
    viewDestinationSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", TextView.class);
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteAddActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.origination = null;
    target.originationSelect = null;
    target.destination = null;
    target.destinationSelect = null;
    target.btnSave = null;
    target.btnReset = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewOrigination.setOnClickListener(null);
    viewOrigination = null;
    viewOriginationSelect.setOnClickListener(null);
    viewOriginationSelect = null;
    viewDestination.setOnClickListener(null);
    viewDestination = null;
    viewDestinationSelect.setOnClickListener(null);
    viewDestinationSelect = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
  }
}
