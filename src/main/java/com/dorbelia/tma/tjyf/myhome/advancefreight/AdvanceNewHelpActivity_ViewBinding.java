/*
 * Finds btnBack under the activity's decor view, stores it in the activity's field, and sends
 * debounced taps to the no-argument onClick, which finishes the activity. unbind undoes this once
 * and throws if called again.
 */
package com.dorbelia.tma.tjyf.myhome.advancefreight;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class AdvanceNewHelpActivity_ViewBinding implements Unbinder {
  private AdvanceNewHelpActivity target;

  private View backView;

  public AdvanceNewHelpActivity_ViewBinding(AdvanceNewHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceNewHelpActivity_ViewBinding(final AdvanceNewHelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick bound by @OnClick, not the empty onClick(View) override.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceNewHelpActivity target = this.target;
    // The first unbind clears target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;

    // Detaching the listener drops the view's reference to the activity, so the activity can be
    // collected once it is destroyed.
    backView.setOnClickListener(null);
    backView = null;
  }
}
