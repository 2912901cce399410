/*
 * Binds a BlackListActivity's layout into the activity's fields and routes four click targets to
 * the activity's single onClick(View). The layout has three parallel groups, driver, car and
 * carrier, each holding a GifImageView, a RecyclerView and a SmartRefreshLayout, plus a toolbar,
 * tabs, an add button and a choose panel with two buttons. The constructor binds everything at
 * once, and unbind() clears the fields and detaches the listeners, throwing if called twice.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.EnhanceTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class BlackListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks this binding as released.
   */
  private BlackListActivity target;

  /**
   * Each ...ClickView field keeps the View that got a listener, so unbind() can remove that
   * listener after the activity's field is cleared.
   */
  private View swipeLayoutCarClickView;

  private View addBlackClickView;

  private View blackChooseOrderClickView;

  private View blackChoosePlatformClickView;

  /**
   * Resolves views under the window's decor view. Each lookup is required, so the content view
   * must already be set.
   */
  public BlackListActivity_ViewBinding(BlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, and the quoted text names the field in the
    // error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", EnhanceTabLayout.class);
    target.gifViewDriver = Utils.findRequiredViewAsType(source, R.id.gifViewDriver, "field 'gifViewDriver'", GifImageView.class);
    target.recyclerDriver = Utils.findRequiredViewAsType(source, R.id.recyclerDriver, "field 'recyclerDriver'", RecyclerView.class);
    target.swipeLayoutDriver = Utils.findRequiredViewAsType(source, R.id.swipeLayoutDriver, "field 'swipeLayoutDriver'", SmartRefreshLayout.class);
    target.gifViewCar = Utils.findRequiredViewAsType(source, R.id.gifViewCar, "field 'gifViewCar'", GifImageView.class);
    target.recyclerCar = Utils.findRequiredViewAsType(source, R.id.recyclerCar, "field 'recyclerCar'", RecyclerView.class);
    View view;
    // swipeLayoutCar is the only view of the three refresh-layout groups that gets a click
    // listener here. The driver and carrier layouts are bound without one.
    view = Utils.findRequiredView(source, R.id.swipeLayoutCar, "field 'swipeLayoutCar' and method 'onClick'");
    target.swipeLayoutCar = Utils.castView(view, R.id.swipeLayoutCar, "field 'swipeLayoutCar'", SmartRefreshLayout.class);
    swipeLayoutCarClickView = view;
    // The debouncer's flag is shared across views, so a click arriving before the previous one has
    // been handled on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          // All four click targets call the same onClick, which must branch on v's id.
          target.onClick(v);
      }
    });
    target.gifViewCarrier = Utils.findRequiredViewAsType(source, R.id.gifViewCarrier, "field 'gifViewCarrier'", GifImageView.class);
    target.recyclerCarrier = Utils.findRequiredViewAsType(source, R.id.recyclerCarrier, "field 'recyclerCarrier'", RecyclerView.class);
    target.swipeLayoutCarrier = Utils.findRequiredViewAsType(source, R.id.swipeLayoutCarrier, "field 'swipeLayoutCarrier'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddBlack, "field 'btnAddBlack' and method 'onClick'");
    target.btnAddBlack = Utils.castView(view, R.id.btnAddBlack, "field 'btnAddBlack'", TextView.class);
    addBlackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    // blackChooseLayout is bound only as a field. Its two buttons below are the click targets.
    target.blackChooseLayout = Utils.findRequiredViewAsType(source, R.id.blackChooseLayout, "field 'blackChooseLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBlackChooseOrder, "field 'btnBlackChooseOrder' and method 'onClick'");
    target.btnBlackChooseOrder = Utils.castView(view, R.id.btnBlackChooseOrder, "field 'btnBlackChooseOrder'", TextView.class);
    blackChooseOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlackChoosePlatform, "field 'btnBlackChoosePlatform' and method 'onClick'");
    target.btnBlackChoosePlatform = Utils.castView(view, R.id.btnBlackChoosePlatform, "field 'btnBlackChoosePlatform'", TextView.class);
    blackChoosePlatformClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the sixteen view fields and then the four listeners.
   */
  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    // A repeated call throws here, before touching the already-cleared ...ClickView fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabs = null;
    target.gifViewDriver = null;
    target.recyclerDriver = null;
    target.swipeLayoutDriver = null;
    target.gifViewCar = null;
    target.recyclerCar = null;
    target.swipeLayoutCar = null;
    target.gifViewCarrier = null;
    target.recyclerCarrier = null;
    target.swipeLayoutCarrier = null;
    target.btnAddBlack = null;
    target.blackChooseLayout = null;
    target.btnBlackChooseOrder = null;
    target.btnBlackChoosePlatform = null;

    // Uses the stored ...ClickView references, because the activity's fields were nulled above.
    swipeLayoutCarClickView.setOnClickListener(null);
    swipeLayoutCarClickView = null;
    addBlackClickView.setOnClickListener(null);
    addBlackClickView = null;
    blackChooseOrderClickView.setOnClickListener(null);
    blackChooseOrderClickView = null;
    blackChoosePlatformClickView.setOnClickListener(null);
    blackChoosePlatformClickView = null;
  }
}
