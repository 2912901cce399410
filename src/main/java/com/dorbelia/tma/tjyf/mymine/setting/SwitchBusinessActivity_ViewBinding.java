/*
 * Binds the activity's annotated view fields to views found in the layout and routes headLayout
 * clicks to the activity's onClick through a debounced listener. unbind clears those fields and
 * the listener, and a second call throws IllegalStateException because target is already null.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class SwitchBusinessActivity_ViewBinding implements Unbinder {
  private SwitchBusinessActivity target;

  private View headLayoutView;

  public SwitchBusinessActivity_ViewBinding(SwitchBusinessActivity target) {
    // Uses the decor view as root, so the layout must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchBusinessActivity_ViewBinding(final SwitchBusinessActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is another type, with a message naming the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.headLayout, "field 'headLayout' and method 'onClick'");
    target.headLayout = Utils.castView(view, R.id.headLayout, "field 'headLayout'", RelativeLayout.class);
    // Kept so unbind can remove the click listener.
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gitImageView = Utils.findRequiredViewAsType(source, R.id.gitImageView, "field 'gitImageView'", GifImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SwitchBusinessActivity target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.headLayout = null;
    target.gitImageView = null;
    target.recycle = null;
    target.refreshLayout = null;

    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
  }
}
