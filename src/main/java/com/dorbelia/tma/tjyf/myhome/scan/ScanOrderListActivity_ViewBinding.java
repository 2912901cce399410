/*
 * Binds the six annotated view fields of ScanOrderListActivity by looking up each id under a root
 * view and clears them again on unbind. findRequiredViewAsType fails with the quoted field name
 * when an id is missing or has the wrong type, so a layout change that drops one of these ids
 * stops the bind at once.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class ScanOrderListActivity_ViewBinding implements Unbinder {
  private ScanOrderListActivity target;

  public ScanOrderListActivity_ViewBinding(ScanOrderListActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ScanOrderListActivity_ViewBinding(ScanOrderListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlHeadScanOrderAc = Utils.findRequiredViewAsType(source, R.id.rl_head_scanOrderAc, "field 'rlHeadScanOrderAc'", RelativeLayout.class);
    target.gvScanOrderAc = Utils.findRequiredViewAsType(source, R.id.gv_scanOrderAc, "field 'gvScanOrderAc'", GifImageView.class);
    target.rcScanOrderAc = Utils.findRequiredViewAsType(source, R.id.rc_scanOrderAc, "field 'rcScanOrderAc'", RecyclerView.class);
    target.srlScanOrderAc = Utils.findRequiredViewAsType(source, R.id.srl_scanOrderAc, "field 'srlScanOrderAc'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ScanOrderListActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlHeadScanOrderAc = null;
    target.gvScanOrderAc = null;
    target.rcScanOrderAc = null;
    target.srlScanOrderAc = null;
  }
}
