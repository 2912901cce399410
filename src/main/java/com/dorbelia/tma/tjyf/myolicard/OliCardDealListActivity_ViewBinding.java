/*
 * Looks up the views of an OliCardDealListActivity layout by resource id, assigns them to the
 * activity's fields, and routes clicks on four of them to the activity's single onClick method.
 * The constructor does all lookups and listener wiring at once, so the layout must already be
 * attached when it runs. unbind reverses that work: it clears the thirteen activity fields, then
 * detaches the four listeners through references this class kept for itself. The binding can be
 * used once; after unbind it holds no target, and a second unbind throws.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OliCardDealListActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, and that null is the check that stops a second unbind.
   */
  private OliCardDealListActivity target;

  /**
   * This and the next three View fields are kept apart from the activity's fields because unbind
   * clears the activity's fields first and still needs these views to remove their click
   * listeners.
   */
  private View btnDealTypeNameView;

  private View startTimeSearchView;

  private View endTimeSearchView;

  private View btnSearchView;

  public OliCardDealListActivity_ViewBinding(OliCardDealListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // this; otherwise no required id is found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OliCardDealListActivity_ViewBinding(final OliCardDealListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", RelativeLayout.class);
    // Lookup and cast are split here so the untyped view can be stored for unbind and given a
    // listener, while the cast result goes to the activity field.
    view = Utils.findRequiredView(source, R.id.btnDealTypeName, "field 'btnDealTypeName' and method 'onClick'");
    target.btnDealTypeName = Utils.castView(view, R.id.btnDealTypeName, "field 'btnDealTypeName'", TextView.class);
    btnDealTypeNameView = view;
    // Each listener captures the activity and forwards the clicked view, so all four clickable
    // views reach the same target.onClick; the debouncing base class filters rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTimeSearch, "field 'startTimeSearch' and method 'onClick'");
    target.startTimeSearch = Utils.castView(view, R.id.startTimeSearch, "field 'startTimeSearch'", TextView.class);
    startTimeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeSearch, "field 'endTimeSearch' and method 'onClick'");
    target.endTimeSearch = Utils.castView(view, R.id.endTimeSearch, "field 'endTimeSearch'", TextView.class);
    endTimeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    target.AllIncome = Utils.findRequiredViewAsType(source, R.id.AllIncome, "field 'AllIncome'", TextView.class);
    target.AllPayOut = Utils.findRequiredViewAsType(source, R.id.AllPayOut, "field 'AllPayOut'", TextView.class);
    target.gitImageView = Utils.findRequiredViewAsType(source, R.id.gitImageView, "field 'gitImageView'", GifImageView.class);
    // The layout id is recycle while the field is recycler; renaming either side must keep this
    // pairing.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OliCardDealListActivity target = this.target;
    // Copying to a local and nulling the field first means any later call sees null and fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.headLayout = null;
    target.btnDealTypeName = null;
    target.startTimeSearch = null;
    target.endTimeSearch = null;
    target.btnSearch = null;
    target.timeSearchLayout = null;
    target.AllIncome = null;
    target.AllPayOut = null;
    target.gitImageView = null;
    target.recycler = null;
    target.swipeLayout = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    btnDealTypeNameView.setOnClickListener(null);
    btnDealTypeNameView = null;
    startTimeSearchView.setOnClickListener(null);
    startTimeSearchView = null;
    endTimeSearchView.setOnClickListener(null);
    endTimeSearchView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
