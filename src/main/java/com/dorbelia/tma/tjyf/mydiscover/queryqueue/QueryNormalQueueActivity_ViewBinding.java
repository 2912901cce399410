/*
 * Connects the layout views of a QueryNormalQueueActivity to that activity's fields and sends
 * clicks on three of them to its onViewClicked handler. The constructor looks every id up under a
 * source view, failing if any is absent, and attaches debounced listeners to the plate head, plate
 * body and commit views, keeping those three views in its own fields. unbind may run only once
 * after construction: it nulls every bound field on the target, then uses the kept views to detach
 * their listeners.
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

public class QueryNormalQueueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it first, so a null here means the
   * bindings are already gone and a second call throws.
   */
  private QueryNormalQueueActivity target;

  /**
   * Kept here as well as in the target's field, so unbind can still reach the view to remove its
   * listener after the target fields have been nulled.
   */
  private View viewPlateHead;

  private View viewPlateBody;

  private View viewPlateCommit;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the
   * activity's whole view tree.
   */
  public QueryNormalQueueActivity_ViewBinding(QueryNormalQueueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryNormalQueueActivity_ViewBinding(final QueryNormalQueueActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view has another type; the quoted text
    // names the field in that failure message.
    target.tvPlateTip = Utils.findRequiredViewAsType(source, R.id.tv_plate_tip, "field 'tvPlateTip'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up untyped first so that one View fills the typed field and also takes the click
    // listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.plate_head, "field 'plateHead' and method 'onViewClicked'");
    target.plateHead = Utils.castView(view, R.id.plate_head, "field 'plateHead'", TextView.class);
    viewPlateHead = view;
    // Each listener captures target and forwards the clicked view itself, so onViewClicked tells
    // the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plate_body, "field 'plateBody' and method 'onViewClicked'");
    target.plateBody = Utils.castView(view, R.id.plate_body, "field 'plateBody'", EditText.class);
    viewPlateBody = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plate_commit, "field 'plateCommit' and method 'onViewClicked'");
    target.plateCommit = Utils.castView(view, R.id.plate_commit, "field 'plateCommit'", TextView.class);
    viewPlateCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.plateBodyLayout = Utils.findRequiredViewAsType(source, R.id.plate_bodyLayout, "field 'plateBodyLayout'", RelativeLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.emptyViewTip = Utils.findRequiredViewAsType(source, R.id.emptyView_tip, "field 'emptyViewTip'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.JSLineRankCount = Utils.findRequiredViewAsType(source, R.id.JSLineRankCount, "field 'JSLineRankCount'", TextView.class);
    target.JSLineRankCountLayout = Utils.findRequiredViewAsType(source, R.id.JSLineRankCountLayout, "field 'JSLineRankCountLayout'", LinearLayout.class);
    target.lineJsRankLayout = Utils.findRequiredViewAsType(source, R.id.lineJsRankLayout, "field 'lineJsRankLayout'", LinearLayout.class);
    target.plateRecycler = Utils.findRequiredViewAsType(source, R.id.plate_recycler, "field 'plateRecycler'", RecyclerView.class);
    target.kyKeyboard = Utils.findRequiredViewAsType(source, R.id.ky_keyboard, "field 'kyKeyboard'", CarKeyboardView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QueryNormalQueueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlateTip = null;
    target.tvTip = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.plateHead = null;
    target.plateBody = null;
    target.plateCommit = null;
    target.plateBodyLayout = null;
    target.ivError = null;
    target.emptyViewTip = null;
    target.emptyLayout = null;
    target.JSLineRankCount = null;
    target.JSLineRankCountLayout = null;
    target.lineJsRankLayout = null;
    target.plateRecycler = null;
    target.kyKeyboard = null;
    target.rlAll = null;

    // The anonymous listeners hold a reference to the target, so detaching them stops these views
    // from keeping the activity reachable.
    viewPlateHead.setOnClickListener(null);
    viewPlateHead = null;
    viewPlateBody.setOnClickListener(null);
    viewPlateBody = null;
    viewPlateCommit.setOnClickListener(null);
    viewPlateCommit = null;
  }
}
