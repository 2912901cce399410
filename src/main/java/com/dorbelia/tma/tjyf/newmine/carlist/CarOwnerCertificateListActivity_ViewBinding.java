/*
 * Fills the @BindView fields of CarOwnerCertificateListActivity by finding each view by id under a
 * root view, and unbind sets them back to null.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class CarOwnerCertificateListActivity_ViewBinding implements Unbinder {
  private CarOwnerCertificateListActivity target;

  public CarOwnerCertificateListActivity_ViewBinding(CarOwnerCertificateListActivity target) {
    // With only the activity given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public CarOwnerCertificateListActivity_ViewBinding(CarOwnerCertificateListActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has the wrong type, and the field
    // name is given in the failure message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.carOwnerCertificateTip = Utils.findRequiredViewAsType(source, R.id.car_owner_certificate_tip, "field 'carOwnerCertificateTip'", TextView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarOwnerCertificateListActivity target = this.target;
    // Unbinding a second time throws, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.carOwnerCertificateTip = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
