/*
 * Looks up the record screen's views by id, stores them in the activity's fields, and routes
 * clicks on the two time fields and the search button to the activity's single onClick. Every
 * lookup is required, so the constructor must run after the activity's layout is in place or it
 * throws. unbind undoes the work only once: it nulls the fields and detaches the three listeners.
 */
package com.dorbelia.tma.tjyf.myhome.locationmark;

import android.view.View;
import android.widget.ImageView;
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

public class LocationMarkRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null afterwards marks the bindings as released,
   * which is how a second unbind call is detected.
   */
  private LocationMarkRecordActivity target;

  /**
   * Raw references to the three clickable views are kept here so unbind can still remove their
   * listeners after the activity's typed fields are nulled.
   */
  private View addTimeFromView;

  private View addTimeToView;

  private View btnSearchView;

  public LocationMarkRecordActivity_ViewBinding(LocationMarkRecordActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LocationMarkRecordActivity_ViewBinding(final LocationMarkRecordActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, quoting the description string, if the id is missing from the
    // layout or the view is not of the given class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The lookup and the cast are split so that the same untyped view can both fill the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.addTimeFrom, "field 'addTimeFrom' and method 'onClick'");
    target.addTimeFrom = Utils.castView(view, R.id.addTimeFrom, "field 'addTimeFrom'", TextView.class);
    addTimeFromView = view;
    // The anonymous listener captures target, which keeps the activity reachable until unbind
    // clears it. The debouncing base class drops further clicks until its reset runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share this one handler, so the activity must tell them apart by v's id.
        target.onClick(v);
      }
    });
    target.addTimeFromClear = Utils.findRequiredViewAsType(source, R.id.addTimeFromClear, "field 'addTimeFromClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addTimeTo, "field 'addTimeTo' and method 'onClick'");
    target.addTimeTo = Utils.castView(view, R.id.addTimeTo, "field 'addTimeTo'", TextView.class);
    addTimeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addTimeToClear = Utils.findRequiredViewAsType(source, R.id.addTimeToClear, "field 'addTimeToClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.timeSearchLayout = Utils.findRequiredViewAsType(source, R.id.timeSearchLayout, "field 'timeSearchLayout'", LinearLayout.class);
    target.gitImageView = Utils.findRequiredViewAsType(source, R.id.gitImageView, "field 'gitImageView'", GifImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LocationMarkRecordActivity target = this.target;
    // Reading into a local lets the fields be cleared after this.target is nulled. A null here
    // means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.addTimeFrom = null;
    target.addTimeFromClear = null;
    target.addTimeTo = null;
    target.addTimeToClear = null;
    target.btnSearch = null;
    target.timeSearchLayout = null;
    target.gitImageView = null;
    target.recycle = null;
    target.refreshLayout = null;

    // Removing the listeners drops their captured reference to the activity.
    addTimeFromView.setOnClickListener(null);
    addTimeFromView = null;
    addTimeToView.setOnClickListener(null);
    addTimeToView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
