/*
 * Looks up four views of a CarLengthActivity layout by id and stores them in the activity's
 * fields, then clears those fields again on unbind. Each lookup throws at once if its view is
 * missing or has the wrong type. unbind can run only once per binding.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CarLengthActivity_ViewBinding implements Unbinder {
  private CarLengthActivity target;

  public CarLengthActivity_ViewBinding(CarLengthActivity target) {
    // Searching the window's decor view means ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CarLengthActivity_ViewBinding(CarLengthActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tagFlowCommon = Utils.findRequiredViewAsType(source, R.id.tagFlowCommon, "field 'tagFlowCommon'", TagFlowLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarLengthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field resets is what makes a second unbind throw instead of
    // silently running again.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tagFlowCommon = null;
    target.recycler = null;
  }
}
