/*
 * Connects LineUpDetailActivity to its layout's views. The constructor finds each view by ID under
 * a root view and stores it in the matching activity field. Five of these views are wired to the
 * activity's single onViewClicked: the plate-month close text, the line-up, line-out and line-open
 * buttons, and the explain text. Binding needs the content view set first, and unbind clears every
 * field and all five listeners but works only once.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.view.View;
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

public class LineUpDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private LineUpDetailActivity target;

  /**
   * Remembered only so that unbind can detach their click listeners; there is one per wired view.
   */
  private View plateMonthCloseClickView;
  private View btnLineUpClickView;
  private View btnLineOutClickView;
  private View btnLineOpenClickView;
  private View sendRightExplainClickView;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity's content
   * view is set.
   */
  public LineUpDetailActivity_ViewBinding(LineUpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LineUpDetailActivity_ViewBinding(final LineUpDetailActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // A wired view is fetched once, cast into its field, remembered and given a listener, so the
    // field and the listener refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.plateMonthClose, "field 'plateMonthClose' and method 'onViewClicked'");
    target.plateMonthClose = Utils.castView(view, R.id.plateMonthClose, "field 'plateMonthClose'", TextView.class);
    plateMonthCloseClickView = view;
    // Every listener forwards the clicked view to onViewClicked, leaving that method to branch on
    // its ID; the debouncing base ignores clicks until a re-enable step it posts to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineupMessage = Utils.findRequiredViewAsType(source, R.id.lineup_message, "field 'lineupMessage'", TextView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    // The field is named recycler but the view comes from R.id.recycler_lineup, so the layout must
    // keep that ID or binding fails.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_lineup, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_line_up, "field 'btnLineUp' and method 'onViewClicked'");
    target.btnLineUp = Utils.castView(view, R.id.btn_line_up, "field 'btnLineUp'", TextView.class);
    btnLineUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_line_out, "field 'btnLineOut' and method 'onViewClicked'");
    target.btnLineOut = Utils.castView(view, R.id.btn_line_out, "field 'btnLineOut'", TextView.class);
    btnLineOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_line_open, "field 'btnLineOpen' and method 'onViewClicked'");
    target.btnLineOpen = Utils.castView(view, R.id.btn_line_open, "field 'btnLineOpen'", TextView.class);
    btnLineOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendRightExplain, "field 'sendRightExplain' and method 'onViewClicked'");
    target.sendRightExplain = Utils.castView(view, R.id.sendRightExplain, "field 'sendRightExplain'", TextView.class);
    sendRightExplainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineupLayout = Utils.findRequiredViewAsType(source, R.id.lineup_layout, "field 'lineupLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LineUpDetailActivity target = this.target;
    // The target is read into a local and the field is nulled before clearing, so a repeated
    // unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.plateMonthClose = null;
    target.lineupMessage = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.btnLineUp = null;
    target.btnLineOut = null;
    target.btnLineOpen = null;
    target.sendRightExplain = null;
    target.lineupLayout = null;

    // All five click views were assigned in the constructor, so none can be null here; removing
    // each listener also drops its captured reference to the activity.
    plateMonthCloseClickView.setOnClickListener(null);
    plateMonthCloseClickView = null;
    btnLineUpClickView.setOnClickListener(null);
    btnLineUpClickView = null;
    btnLineOutClickView.setOnClickListener(null);
    btnLineOutClickView = null;
    btnLineOpenClickView.setOnClickListener(null);
    btnLineOpenClickView = null;
    sendRightExplainClickView.setOnClickListener(null);
    sendRightExplainClickView = null;
  }
}
