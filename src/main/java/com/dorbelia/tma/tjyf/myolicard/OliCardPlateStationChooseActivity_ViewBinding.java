/*
 * Connects the station-choosing activity's views to its fields: a toolbar, a bind tip, two lists
 * with a refresh layout and a loading animation, a panel for a plate with no card, card count and
 * amount labels, and four clickable views. Each clickable view gets a debounced listener that
 * forwards to the activity's one onClick method. These views are also kept here so unbind can
 * remove the listeners after clearing the activity's fields. A missing or wrongly typed view
 * aborts construction with an IllegalStateException, and unbind may run only once.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OliCardPlateStationChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind is caught by the null check.
   */
  private OliCardPlateStationChooseActivity target;

  /**
   * The four clickable views are held apart from the activity's fields, since unbind nulls those
   * fields first.
   */
  private View plateUnBindCardGoClickView;

  private View btnChooseStationClickView;

  private View btnBindStationClickView;

  private View stationLayoutClickView;

  public OliCardPlateStationChooseActivity_ViewBinding(OliCardPlateStationChooseActivity target) {
    // Binds against the decor view, which only holds these ids after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OliCardPlateStationChooseActivity_ViewBinding(final OliCardPlateStationChooseActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bindTip = Utils.findRequiredViewAsType(source, R.id.bindTip, "field 'bindTip'", TextView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.plateUnBindCardLayout = Utils.findRequiredViewAsType(source, R.id.plateUnBindCardLayout, "field 'plateUnBindCardLayout'", LinearLayout.class);
    target.plateUnBindCard = Utils.findRequiredViewAsType(source, R.id.plateUnBindCard, "field 'plateUnBindCard'", TextView.class);
    // The view is looked up untyped first, so that after the cast to TextView the listener goes
    // onto the same object.
    view = Utils.findRequiredView(source, R.id.plateUnBindCardGo, "field 'plateUnBindCardGo' and method 'onClick'");
    target.plateUnBindCardGo = Utils.castView(view, R.id.plateUnBindCardGo, "field 'plateUnBindCardGo'", TextView.class);
    plateUnBindCardGoClickView = view;
    // Debounced: a click arriving before the main thread re-enables clicks is dropped, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners share onClick, so the id of v shows which view was pressed.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChooseStation, "field 'btnChooseStation' and method 'onClick'");
    target.btnChooseStation = Utils.castView(view, R.id.btnChooseStation, "field 'btnChooseStation'", TextView.class);
    btnChooseStationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // recyclerStation is a second list, bound separately from recycler above.
    target.recyclerStation = Utils.findRequiredViewAsType(source, R.id.recyclerStation, "field 'recyclerStation'", RecyclerView.class);
    target.cardCount = Utils.findRequiredViewAsType(source, R.id.cardCount, "field 'cardCount'", TextView.class);
    target.cardAmount = Utils.findRequiredViewAsType(source, R.id.cardAmount, "field 'cardAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBindStation, "field 'btnBindStation' and method 'onClick'");
    target.btnBindStation = Utils.castView(view, R.id.btnBindStation, "field 'btnBindStation'", TextView.class);
    btnBindStationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stationLayout, "field 'stationLayout' and method 'onClick'");
    // Here a whole LinearLayout is the click target, not just a text view.
    target.stationLayout = Utils.castView(view, R.id.stationLayout, "field 'stationLayout'", LinearLayout.class);
    stationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OliCardPlateStationChooseActivity target = this.target;
    // A second call throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.bindTip = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.plateUnBindCardLayout = null;
    target.plateUnBindCard = null;
    target.plateUnBindCardGo = null;
    target.btnChooseStation = null;
    target.recyclerStation = null;
    target.cardCount = null;
    target.cardAmount = null;
    target.btnBindStation = null;
    target.stationLayout = null;

    // Removing each listener releases the activity that the anonymous listener captured; the
    // stored view reference is then nulled.
    plateUnBindCardGoClickView.setOnClickListener(null);
    plateUnBindCardGoClickView = null;
    btnChooseStationClickView.setOnClickListener(null);
    btnChooseStationClickView = null;
    btnBindStationClickView.setOnClickListener(null);
    btnBindStationClickView = null;
    stationLayoutClickView.setOnClickListener(null);
    stationLayoutClickView = null;
  }
}
