/*
 * Binds RealNameCheckActivity's toolbar, name text, tip text and auth button, type-checking each
 * required view. Clicks on the auth button reach the activity's onClick through a debouncing
 * listener. unbind clears those fields and the listener once, and a second call throws
 * IllegalStateException.
 */
package com.dorbelia.tma.tjyf.newmine.certification;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class RealNameCheckActivity_ViewBinding implements Unbinder {
  private RealNameCheckActivity target;

  /**
   * Kept only so unbind can remove the click listener from the auth button.
   */
  private View authView;

  public RealNameCheckActivity_ViewBinding(RealNameCheckActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // initViews sets it just before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameCheckActivity_ViewBinding(RealNameCheckActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameCard = Utils.findRequiredViewAsType(source, R.id.nameCard, "field 'nameCard'", TextView.class);
    target.nameCardTip = Utils.findRequiredViewAsType(source, R.id.nameCardTip, "field 'nameCardTip'", TextView.class);
    // findRequiredView throws if btnToAuth is absent, and castView throws if the view is not a
    // TextView.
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
    RealNameCheckActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.nameCard = null;
    target.nameCardTip = null;
    target.btnToAuth = null;

    authView.setOnClickListener(null);
    authView = null;
  }
}
