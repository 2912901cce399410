/*
 * Binds the views of a freight-checking screen onto the fields of a CheckFreightActivity and
 * routes clicks from eleven of those views to the activity's single onClick(View) method. The
 * constructor looks up every view from a source view, casts it, stores it in the activity, and
 * attaches a debounced click listener where a click handler is needed. It also keeps its own
 * reference to each clickable view, so that unbind() can later detach those listeners after the
 * activity's fields have been nulled. Construction must run after the activity's layout is in
 * place. unbind() may be called only once.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.checkfreight;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Implements Butter Knife's Unbinder contract: one instance serves one activity, from construction
 * until unbind().
 */
public class CheckFreightActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private CheckFreightActivity target;

  /**
   * Raw references to the eleven clickable views, kept apart from the activity's typed fields, so
   * their listeners can still be removed after those fields are cleared.
   */
  private View btnSearchView;
  private View btnCheckAllView;
  private View btnConfirmView;
  private View searchEmptyLayoutView;
  private View startTimeView;
  private View endTimeView;
  private View btnResetView;
  private View btnSubmitView;
  private View btnConfirmCancelView;
  private View btnConfirmYesView;
  private View btnConfirmNoView;

  /**
   * Uses the window's decor view as the search root, so it finds every view in the activity's
   * content, including the toolbar.
   */
  public CheckFreightActivity_ViewBinding(CheckFreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required id that is missing from source, or that resolves to the wrong class, makes Butter
   * Knife's Utils throw. Binding then stops part way, with earlier fields already set and later
   * ones still null.
   */
  public CheckFreightActivity_ViewBinding(final CheckFreightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted string names the
    // field in the error message if the lookup fails.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For clickable views, the lookup and the cast are split so the same uncast View can be kept
    // for listener removal; the description mentions both the field and the method for error
    // reporting.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageView.class);
    btnSearchView = view;
    // Each listener captures the final target and forwards the clicked view unchanged. onClick
    // therefore has to tell the eleven sources apart by the view it receives.
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // released, which guards against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", RelativeLayout.class);
    target.allSelectNum = Utils.findRequiredViewAsType(source, R.id.allSelectNum, "field 'allSelectNum'", TextView.class);
    target.allSelectMoney = Utils.findRequiredViewAsType(source, R.id.allSelectMoney, "field 'allSelectMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCheckAll, "field 'btnCheckAll' and method 'onClick'");
    target.btnCheckAll = Utils.castView(view, R.id.btnCheckAll, "field 'btnCheckAll'", TextView.class);
    btnCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gitImageView = Utils.findRequiredViewAsType(source, R.id.gitImageView, "field 'gitImageView'", GifImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A layout, not a button, is made clickable here, so taps anywhere on the empty-state area
    // reach onClick too.
    view = Utils.findRequiredView(source, R.id.searchEmptyLayout, "field 'searchEmptyLayout' and method 'onClick'");
    target.searchEmptyLayout = Utils.castView(view, R.id.searchEmptyLayout, "field 'searchEmptyLayout'", RelativeLayout.class);
    searchEmptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three text inputs get no listener; their contents are read by the activity itself.
    target.dispatchNumber = Utils.findRequiredViewAsType(source, R.id.dispatchNumber, "field 'dispatchNumber'", ClearEditText.class);
    target.shipperCompany = Utils.findRequiredViewAsType(source, R.id.shipperCompany, "field 'shipperCompany'", ClearEditText.class);
    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchContentLayout = Utils.findRequiredViewAsType(source, R.id.searchContentLayout, "field 'searchContentLayout'", RelativeLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirmCancel, "field 'btnConfirmCancel' and method 'onClick'");
    target.btnConfirmCancel = Utils.castView(view, R.id.btnConfirmCancel, "field 'btnConfirmCancel'", ImageView.class);
    btnConfirmCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmMoney = Utils.findRequiredViewAsType(source, R.id.confirmMoney, "field 'confirmMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirmYes, "field 'btnConfirmYes' and method 'onClick'");
    target.btnConfirmYes = Utils.castView(view, R.id.btnConfirmYes, "field 'btnConfirmYes'", TextView.class);
    btnConfirmYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmNo, "field 'btnConfirmNo' and method 'onClick'");
    target.btnConfirmNo = Utils.castView(view, R.id.btnConfirmNo, "field 'btnConfirmNo'", TextView.class);
    btnConfirmNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmLayout = Utils.findRequiredViewAsType(source, R.id.confirmLayout, "field 'confirmLayout'", RelativeLayout.class);
  }

  /**
   * Nulls all 26 view fields on the activity and removes all 11 click listeners. Without this,
   * each listener would keep the activity reachable through its captured target for as long as the
   * views lived.
   */
  @Override
  public void unbind() {
    CheckFreightActivity target = this.target;
    // A second call, or a call after the target is gone, fails fast instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy above keeps the activity usable for the rest of this method after the field
    // is cleared.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnSearch = null;
    target.headLayout = null;
    target.allSelectNum = null;
    target.allSelectMoney = null;
    target.btnCheckAll = null;
    target.gitImageView = null;
    target.recycle = null;
    target.refreshLayout = null;
    target.btnConfirm = null;
    target.searchEmptyLayout = null;
    target.startTime = null;
    target.endTime = null;
    target.dispatchNumber = null;
    target.shipperCompany = null;
    target.plate = null;
    target.btnReset = null;
    target.btnSubmit = null;
    target.searchContentLayout = null;
    target.searchLayout = null;
    target.btnConfirmCancel = null;
    target.confirmMoney = null;
    target.btnConfirmYes = null;
    target.btnConfirmNo = null;
    target.confirmLayout = null;

    // Listeners are detached through the stored raw views, because the activity's own references
    // were nulled just above.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnCheckAllView.setOnClickListener(null);
    btnCheckAllView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    searchEmptyLayoutView.setOnClickListener(null);
    searchEmptyLayoutView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnConfirmCancelView.setOnClickListener(null);
    btnConfirmCancelView = null;
    btnConfirmYesView.setOnClickListener(null);
    btnConfirmYesView = null;
    btnConfirmNoView.setOnClickListener(null);
    btnConfirmNoView = null;
  }
}
