/*
 * Binds the views of a ReserveRecordListActivity to its fields and sends clicks from the plate
 * title, the switch button and the search button to its onViewClicked. The constructor looks up
 * every view by id in the given source view, and each required lookup fails instead of leaving a
 * field null. unbind reverses this: it clears the fields, then removes the three listeners. It may
 * run only once per binding.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class ReserveRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; set to null by unbind, which marks this binding as used
   * up.
   */
  private ReserveRecordListActivity target;

  /**
   * The three clickable views are held here as well as in the target's fields, because unbind
   * nulls those fields before it removes the listeners.
   */
  private View viewTitlePlate;

  private View viewBtnSwitch;

  private View viewBtnSearch;

  public ReserveRecordListActivity_ViewBinding(ReserveRecordListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReserveRecordListActivity_ViewBinding(final ReserveRecordListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View first, then cast, because the same view also gets a click
    // listener; the description string names both the field and the method for the lookup's error
    // message.
    view = Utils.findRequiredView(source, R.id.title_plate, "field 'titlePlate' and method 'onViewClicked'");
    target.titlePlate = Utils.castView(view, R.id.title_plate, "field 'titlePlate'", TextView.class);
    viewTitlePlate = view;
    // All three listeners call the same onViewClicked, so that method has to tell the views apart
    // by v's id; the debouncing base drops a repeat click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.lineStateOptionSpinner = Utils.findRequiredViewAsType(source, R.id.line_state_option_spinner, "field 'lineStateOptionSpinner'", Spinner.class);
    target.searchOrigin = Utils.findRequiredViewAsType(source, R.id.search_origin, "field 'searchOrigin'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
    viewBtnSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchDestination = Utils.findRequiredViewAsType(source, R.id.search_destination, "field 'searchDestination'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReserveRecordListActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.titlePlate = null;
    target.titleLayout = null;
    target.lineStateOptionSpinner = null;
    target.searchOrigin = null;
    target.btnSwitch = null;
    target.searchDestination = null;
    target.btnSearch = null;
    target.searchLayout = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;

    // Listeners are detached through the saved View references, since the target's fields were
    // nulled just above.
    viewTitlePlate.setOnClickListener(null);
    viewTitlePlate = null;
    viewBtnSwitch.setOnClickListener(null);
    viewBtnSwitch = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
