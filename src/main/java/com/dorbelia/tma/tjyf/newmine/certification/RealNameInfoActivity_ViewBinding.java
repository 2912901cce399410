/*
 * Connects RealNameInfoActivity's annotated fields to views found under a root view and routes
 * taps to its onClick. Each required view is looked up by id and cast to the field's type. The
 * five clickable views get a DebouncingOnClickListener that forwards to target.onClick, and each
 * is kept in a view7f... field so that unbind can detach it. unbind nulls the target's fields and
 * listeners and must be called only once.
 */
package com.dorbelia.tma.tjyf.newmine.certification;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class RealNameInfoActivity_ViewBinding implements Unbinder {
  private RealNameInfoActivity target;

  private View view7f0906c2;

  private View view7f0906c1;

  private View view7f090a3d;

  private View view7f090b32;

  private View view7f090a37;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run, as
   * initViews does before ButterKnife.bind.
   */
  public RealNameInfoActivity_ViewBinding(RealNameInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameInfoActivity_ViewBinding(final RealNameInfoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing or the type does not match; the string
    // only names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up once, then cast for the field and also kept for the listener, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", SuperTextView.class);
    view7f0906c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onClick'");
    target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", CircleImageView.class);
    view7f0906c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", SuperTextView.class);
    view7f090a3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.realState, "field 'realState' and method 'onClick'");
    target.realState = Utils.castView(view, R.id.realState, "field 'realState'", SuperTextView.class);
    view7f090b32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.realStateTips = Utils.findRequiredViewAsType(source, R.id.realStateTip, "field 'realStateTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalSignState, "field 'personalSignState' and method 'onClick'");
    target.personalSignState = Utils.castView(view, R.id.personalSignState, "field 'personalSignState'", SuperTextView.class);
    view7f090a37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameInfoActivity target = this.target;
    // A second call throws, because target was cleared on the first; releaseOnDestroy calls it
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.head = null;
    target.headImage = null;
    target.phone = null;
    target.realState = null;
    target.realStateTips = null;
    target.personalSignState = null;

    // Clearing the listeners stops the views from keeping a reference to the finished activity.
    view7f0906c1.setOnClickListener(null);
    view7f0906c1 = null;
    view7f0906c2.setOnClickListener(null);
    view7f0906c2 = null;
    view7f090a3d.setOnClickListener(null);
    view7f090a3d = null;
    view7f090b32.setOnClickListener(null);
    view7f090b32 = null;
    view7f090a37.setOnClickListener(null);
    view7f090a37 = null;
  }
}
