/*
 * Binds the views of a RealNameAuthActivity layout to the activity's fields and routes clicks on
 * five of them to the activity's single onClick method. The constructor looks up each required
 * view by id, checks its type and stores it on the target. It also keeps its own reference to
 * every view that gets a click listener. unbind must run once: it clears the target's fields and
 * detaches those listeners, and a second call throws.
 */
package com.dorbelia.tma.tjyf.newmine.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value here means the bindings
   * were already released.
   */
  private RealNameAuthActivity target;

  /**
   * The five View fields below are kept only so unbind can remove the click listeners attached
   * here; the target's own fields are nulled separately.
   */
  private View goToSmallView;

  private View toWxSmallView;

  private View realStateView;

  private View nameCardView;

  private View authView;

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content and the layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btnGoToSmall, "field 'btnGoToSmall' and method 'onClick'");
    target.btnGoToSmall = Utils.castView(view, R.id.btnGoToSmall, "field 'btnGoToSmall'", TextView.class);
    goToSmallView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, and
    // it passes the clicked view so the activity's onClick can tell the five buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToWxSmall, "field 'btnToWxSmall' and method 'onClick'");
    target.btnToWxSmall = Utils.castView(view, R.id.btnToWxSmall, "field 'btnToWxSmall'", TextView.class);
    toWxSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are looked up and type-checked in one call and are not kept in
    // this class, since unbind has no listener to remove from them.
    target.btnToWxSmallLayout = Utils.findRequiredViewAsType(source, R.id.btnToWxSmallLayout, "field 'btnToWxSmallLayout'", LinearLayout.class);
    target.realStateImage = Utils.findRequiredViewAsType(source, R.id.realStateImage, "field 'realStateImage'", ImageView.class);
    target.realState = Utils.findRequiredViewAsType(source, R.id.realState, "field 'realState'", TextView.class);
    target.realStateReason = Utils.findRequiredViewAsType(source, R.id.realStateReason, "field 'realStateReason'", TextView.class);
    target.realStateCountLayout = Utils.findRequiredViewAsType(source, R.id.realStateCountLayout, "field 'realStateCountLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRealState, "field 'btnRealState' and method 'onClick'");
    target.btnRealState = Utils.castView(view, R.id.btnRealState, "field 'btnRealState'", TextView.class);
    realStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.realStateLayout = Utils.findRequiredViewAsType(source, R.id.realStateLayout, "field 'realStateLayout'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.nameCard, "field 'nameCard' and method 'onClick'");
    target.nameCard = Utils.castView(view, R.id.nameCard, "field 'nameCard'", TextView.class);
    nameCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToAuth, "field 'btnToAuth' and method 'onClick'");
    target.btnToAuth = Utils.castView(view, R.id.btnToAuth, "field 'btnToAuth'", TextView.class);
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // Reading and then nulling the target before clearing anything makes a second unbind fail fast
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoToSmall = null;
    target.btnToWxSmall = null;
    target.btnToWxSmallLayout = null;
    target.realStateImage = null;
    target.realState = null;
    target.realStateReason = null;
    target.realStateCountLayout = null;
    target.btnRealState = null;
    target.realStateLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.nameCard = null;
    target.btnToAuth = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // reference the target activity.
    goToSmallView.setOnClickListener(null);
    goToSmallView = null;
    toWxSmallView.setOnClickListener(null);
    toWxSmallView = null;
    realStateView.setOnClickListener(null);
    realStateView = null;
    nameCardView.setOnClickListener(null);
    nameCardView = null;
    authView.setOnClickListener(null);
    authView = null;
  }
}
