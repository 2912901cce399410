/*
 * Connects OliCardUseRecordActivity's @BindView fields to views in its layout and later clears
 * them. The one-argument constructor searches the activity's decor view. The two-argument one
 * assigns each field with findRequiredViewAsType, whose description string names the field when a
 * view is missing or of another type. unbind nulls every field and forgets the target, so it can
 * succeed only once.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OliCardUseRecordActivity_ViewBinding implements Unbinder {
  private OliCardUseRecordActivity target;

  @UiThread
  public OliCardUseRecordActivity_ViewBinding(OliCardUseRecordActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OliCardUseRecordActivity_ViewBinding(OliCardUseRecordActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dispatchNumber = Utils.findRequiredViewAsType(source, R.id.dispatchNumber, "field 'dispatchNumber'", TextView.class);
    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
    target.oliFee = Utils.findRequiredViewAsType(source, R.id.oliFee, "field 'oliFee'", TextView.class);
    target.availableFee = Utils.findRequiredViewAsType(source, R.id.availableFee, "field 'availableFee'", TextView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OliCardUseRecordActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.dispatchNumber = null;
    target.plate = null;
    target.oliFee = null;
    target.availableFee = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
