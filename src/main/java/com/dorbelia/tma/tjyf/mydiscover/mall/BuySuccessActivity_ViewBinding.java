/*
 * Connects BuySuccessActivity's package-visible view fields to the views of its layout by id and
 * routes clicks on the not-picked-up button to onViewClicked. unbind undoes both steps. The
 * button's view is also kept in a field of its own, so its listener can still be removed after the
 * activity's fields are nulled.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class BuySuccessActivity_ViewBinding implements Unbinder {
  private BuySuccessActivity target;

  private View btnNotPickUpView;

  public BuySuccessActivity_ViewBinding(BuySuccessActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when binding
    // starts.
    this(target, target.getWindow().getDecorView());
  }

  public BuySuccessActivity_ViewBinding(final BuySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.saleSiteName = Utils.findRequiredViewAsType(source, R.id.sale_site_name, "field 'saleSiteName'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    target.codeShowTip = Utils.findRequiredViewAsType(source, R.id.codeShowTip, "field 'codeShowTip'", TextView.class);
    target.codeValidDate = Utils.findRequiredViewAsType(source, R.id.code_valid_date, "field 'codeValidDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_not_pick_up, "field 'btnNotPickUp' and method 'onViewClicked'");
    target.btnNotPickUp = Utils.castView(view, R.id.btn_not_pick_up, "field 'btnNotPickUp'", TextView.class);
    btnNotPickUpView = view;
    // The debouncing listener drops rapid repeat clicks before passing the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuySuccessActivity target = this.target;
    // Fails fast on a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.goodsName = null;
    target.saleSiteName = null;
    target.code = null;
    target.codeShowTip = null;
    target.codeValidDate = null;
    target.btnNotPickUp = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    btnNotPickUpView.setOnClickListener(null);
    btnNotPickUpView = null;
  }
}
