/*
 * Wires QueryQueueActivity's fields to views found by id, either in its window's decor view or in
 * a given root, and casts each view to the field's type. The three plate views also get debounced
 * click listeners that call the activity's onViewClicked. Those three views are also kept in this
 * object, because unbind nulls the activity's own fields first and then still needs the views to
 * remove their listeners. Build one instance per activity and call unbind on it once; a second
 * call throws.
 */
package com.dorbelia.tma.tjyf.mydiscover.queryqueue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.CarKeyboardView;
import com.dorbelia.tma.tjyf.R;

/**
 * Binds the views of QueryQueueActivity and routes clicks on the three plate views to its
 * onViewClicked; unbind releases everything bound here.
 */
public class QueryQueueActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills; unbind sets it to null and uses that null as its
   * already-cleared guard.
   */
  private QueryQueueActivity target;
  /**
   * The clickable views are held here as well as in the activity, so their listeners can still be
   * removed after the activity's fields are nulled.
   */
  private View viewPlateHead;
  private View viewPlateBody;
  private View viewPlateCommit;

  public QueryQueueActivity_ViewBinding(QueryQueueActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public QueryQueueActivity_ViewBinding(final QueryQueueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The lookup and the cast are split here so the same View can take both the field value and a
    // click listener; the message names the field and the method bound to the view.
    view = Utils.findRequiredView(source, R.id.plate_head, "field 'plateHead' and method 'onViewClicked'");
    target.plateHead = Utils.castView(view, R.id.plate_head, "field 'plateHead'", TextView.class);
    viewPlateHead = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handed off, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the head: the EditText field and its click route to onViewClicked share one
    // view.
    view = Utils.findRequiredView(source, R.id.plate_body, "field 'plateBody' and method 'onViewClicked'");
    target.plateBody = Utils.castView(view, R.id.plate_body, "field 'plateBody'", EditText.class);
    viewPlateBody = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button is wired the same way as the head and body.
    view = Utils.findRequiredView(source, R.id.plate_commit, "field 'plateCommit' and method 'onViewClicked'");
    target.plateCommit = Utils.castView(view, R.id.plate_commit, "field 'plateCommit'", TextView.class);
    viewPlateCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rest of the fields are plain view references with no listeners attached.
    target.plateBodyLayout = Utils.findRequiredViewAsType(source, R.id.plate_bodyLayout, "field 'plateBodyLayout'", RelativeLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
    target.plateRecycler = Utils.findRequiredViewAsType(source, R.id.plate_recycler, "field 'plateRecycler'", RecyclerView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.kyKeyboard = Utils.findRequiredViewAsType(source, R.id.ky_keyboard, "field 'kyKeyboard'", CarKeyboardView.class);
    target.llCarInPark = Utils.findRequiredViewAsType(source, R.id.ll_carInPark, "field 'llCarInPark'", LinearLayout.class);
    target.lineRankLoading = Utils.findRequiredViewAsType(source, R.id.lineRankLoading, "field 'lineRankLoading'", TextView.class);
    target.waitOneLayout = Utils.findRequiredViewAsType(source, R.id.wait_one_layout, "field 'waitOneLayout'", LinearLayout.class);
    target.waitTwoLayout = Utils.findRequiredViewAsType(source, R.id.wait_two_layout, "field 'waitTwoLayout'", TextView.class);
    target.lineRankPlate = Utils.findRequiredViewAsType(source, R.id.lineRankPlate, "field 'lineRankPlate'", TextView.class);
    target.lineRankPlateTip = Utils.findRequiredViewAsType(source, R.id.lineRankPlateTip, "field 'lineRankPlateTip'", ImageView.class);
    target.lineRankCount = Utils.findRequiredViewAsType(source, R.id.lineRankCount, "field 'lineRankCount'", TextView.class);
    target.lineNoLayout = Utils.findRequiredViewAsType(source, R.id.lineNoLayout, "field 'lineNoLayout'", LinearLayout.class);
    target.lineRankCountLayout = Utils.findRequiredViewAsType(source, R.id.lineRankCountLayout, "field 'lineRankCountLayout'", LinearLayout.class);
    target.lineRankLayout = Utils.findRequiredViewAsType(source, R.id.lineRankLayout, "field 'lineRankLayout'", LinearLayout.class);
    target.emptyViewTip = Utils.findRequiredViewAsType(source, R.id.emptyView_tip, "field 'emptyViewTip'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QueryQueueActivity target = this.target;
    // A repeated unbind fails straight away instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call sees the cleared state.
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.plateHead = null;
    target.plateBody = null;
    target.plateCommit = null;
    target.plateBodyLayout = null;
    target.ivError = null;
    target.tvNoMessage = null;
    target.plateRecycler = null;
    target.rlAll = null;
    target.kyKeyboard = null;
    target.llCarInPark = null;
    target.lineRankLoading = null;
    target.waitOneLayout = null;
    target.waitTwoLayout = null;
    target.lineRankPlate = null;
    target.lineRankPlateTip = null;
    target.lineRankCount = null;
    target.lineNoLayout = null;
    target.lineRankCountLayout = null;
    target.lineRankLayout = null;
    target.emptyViewTip = null;
    target.emptyLayout = null;

    // Listeners are removed through the saved views, because the activity's plateHead, plateBody
    // and plateCommit fields were nulled above.
    viewPlateHead.setOnClickListener(null);
    viewPlateHead = null;
    viewPlateBody.setOnClickListener(null);
    viewPlateBody = null;
    viewPlateCommit.setOnClickListener(null);
    viewPlateCommit = null;
  }
}
