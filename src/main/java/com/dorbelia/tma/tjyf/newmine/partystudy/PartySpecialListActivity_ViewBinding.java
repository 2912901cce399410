/*
 * Looks up the list screen's title, toolbar, animated image, list and refresh container under a
 * root view and writes them into the activity's package-visible fields. It throws if any view is
 * missing or has the wrong type. unbind nulls those fields and throws if it is called a second
 * time.
 */
package com.dorbelia.tma.tjyf.newmine.partystudy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class PartySpecialListActivity_ViewBinding implements Unbinder {
  private PartySpecialListActivity target;

  public PartySpecialListActivity_ViewBinding(PartySpecialListActivity target) {
    // Searches from the decor view, which is why the activity calls setContentView before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PartySpecialListActivity_ViewBinding(PartySpecialListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PartySpecialListActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
