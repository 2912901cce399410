/*
 * Binds the views of the evaluation screen into fields of an EvaluateActivity and routes their
 * clicks back to it. The constructor looks up each id under a root view and assigns the result to
 * the activity's matching field. For thirteen clickable views it also keeps the raw view in a
 * private field and attaches a listener that calls the activity's single onViewClicked method.
 * unbind reverses this: it clears every activity field, then detaches and drops each stored
 * listener view. It may run only once per binding.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.dorbelia.tma.tjyf.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private EvaluateActivity target;

  /**
   * Each view field below holds the raw view a click listener was set on. unbind needs them
   * because it nulls the activity's fields before it removes the listeners.
   */
  private View viewBtnCommit;

  private View viewBtnAddMore;

  private View viewRankOne;

  private View viewRankTwo;

  private View viewRankThree;

  private View viewRankFour;

  private View viewRankFive;

  private View viewEvaluateSpeed;

  private View viewPhotoOne;

  private View viewPhotoTwo;

  private View viewBtnAddBlack;

  private View viewBtnEvaluateCancel;

  private View viewBtnEvaluateAdd;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set. Otherwise the required lookups fail on the first missing id.
   */
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree contains every id looked up below. A missing id or a view
   * of the wrong class makes the ButterKnife lookup throw, so construction fails rather than
   * leaving a field null.
   */
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so it only holds the current one between the find, cast,
    // store and listener steps.
    View view;
    // Finds and casts in one call. The quoted text only names the field in the error message if
    // the lookup fails.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views take four steps: find the raw view, cast it into the activity field, keep
    // the raw view for unbind, then attach the listener. The error text names both the field and
    // the handler.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    viewBtnCommit = view;
    // The ButterKnife debouncing listener filters rapid repeated clicks before doClick runs, so a
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method. The activity must tell the
        // views apart by v itself, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddMore, "field 'btnAddMore' and method 'onViewClicked'");
    target.btnAddMore = Utils.castView(view, R.id.btnAddMore, "field 'btnAddMore'", TextView.class);
    viewBtnAddMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only text views get a field but no listener.
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.deliverTime = Utils.findRequiredViewAsType(source, R.id.deliver_time, "field 'deliverTime'", TextView.class);
    target.evaluateTip = Utils.findRequiredViewAsType(source, R.id.evaluateTip, "field 'evaluateTip'", TextView.class);
    // rankOne through rankFive are five separate image views with identical wiring. Each one
    // reaches onViewClicked with its own view as the argument.
    view = Utils.findRequiredView(source, R.id.rankOne, "field 'rankOne' and method 'onViewClicked'");
    target.rankOne = Utils.castView(view, R.id.rankOne, "field 'rankOne'", ImageView.class);
    viewRankOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rankTwo, "field 'rankTwo' and method 'onViewClicked'");
    target.rankTwo = Utils.castView(view, R.id.rankTwo, "field 'rankTwo'", ImageView.class);
    viewRankTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rankThree, "field 'rankThree' and method 'onViewClicked'");
    target.rankThree = Utils.castView(view, R.id.rankThree, "field 'rankThree'", ImageView.class);
    viewRankThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rankFour, "field 'rankFour' and method 'onViewClicked'");
    target.rankFour = Utils.castView(view, R.id.rankFour, "field 'rankFour'", ImageView.class);
    viewRankFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rankFive, "field 'rankFive' and method 'onViewClicked'");
    target.rankFive = Utils.castView(view, R.id.rankFive, "field 'rankFive'", ImageView.class);
    viewRankFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.evaluateAllDescribe = Utils.findRequiredViewAsType(source, R.id.evaluate_all_describe, "field 'evaluateAllDescribe'", TextView.class);
    // Of the rating bars, only evaluate_speed gets a click listener. The service and platform bars
    // and all three show bars below are bound without one.
    view = Utils.findRequiredView(source, R.id.evaluate_speed, "field 'evaluateSpeed' and method 'onViewClicked'");
    target.evaluateSpeed = Utils.castView(view, R.id.evaluate_speed, "field 'evaluateSpeed'", XLHRatingBar.class);
    viewEvaluateSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.evaluateSpeedShow = Utils.findRequiredViewAsType(source, R.id.evaluate_speed_show, "field 'evaluateSpeedShow'", XLHRatingBar.class);
    target.evaluateSpeedDescribe = Utils.findRequiredViewAsType(source, R.id.evaluate_speed_describe, "field 'evaluateSpeedDescribe'", TextView.class);
    target.evaluateService = Utils.findRequiredViewAsType(source, R.id.evaluate_service, "field 'evaluateService'", XLHRatingBar.class);
    target.evaluateServiceShow = Utils.findRequiredViewAsType(source, R.id.evaluate_service_show, "field 'evaluateServiceShow'", XLHRatingBar.class);
    target.evaluateServiceDescribe = Utils.findRequiredViewAsType(source, R.id.evaluate_service_describe, "field 'evaluateServiceDescribe'", TextView.class);
    target.evaluatePlatform = Utils.findRequiredViewAsType(source, R.id.evaluate_platform, "field 'evaluatePlatform'", XLHRatingBar.class);
    // The field name is used exactly as the activity declares it, and unbind clears the same name.
    target.eevaluatePlatformShow = Utils.findRequiredViewAsType(source, R.id.evaluate_platform_show, "field 'eevaluatePlatformShow'", XLHRatingBar.class);
    target.evaluatePlatformDescribe = Utils.findRequiredViewAsType(source, R.id.evaluate_platform_describe, "field 'evaluatePlatformDescribe'", TextView.class);
    target.remarkTagTip = Utils.findRequiredViewAsType(source, R.id.remarkTagTip, "field 'remarkTagTip'", TextView.class);
    target.remarkTagFlow = Utils.findRequiredViewAsType(source, R.id.remarkTagFlow, "field 'remarkTagFlow'", TagFlowLayout.class);
    // Text entry fields are bound without listeners, so the activity reads their content itself
    // rather than reacting through onViewClicked.
    target.evaluateDescribe = Utils.findRequiredViewAsType(source, R.id.evaluate_describe, "field 'evaluateDescribe'", ClearEditText.class);
    target.remarkRecycle = Utils.findRequiredViewAsType(source, R.id.remarkRecycle, "field 'remarkRecycle'", RecyclerView.class);
    // photoOne and photoTwo are the last image views wired for clicks, and both go to the same
    // handler as the buttons.
    view = Utils.findRequiredView(source, R.id.photoOne, "field 'photoOne' and method 'onViewClicked'");
    target.photoOne = Utils.castView(view, R.id.photoOne, "field 'photoOne'", ImageView.class);
    viewPhotoOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoTwo, "field 'photoTwo' and method 'onViewClicked'");
    target.photoTwo = Utils.castView(view, R.id.photoTwo, "field 'photoTwo'", ImageView.class);
    viewPhotoTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.platformDescribe = Utils.findRequiredViewAsType(source, R.id.platform_describe, "field 'platformDescribe'", ClearEditText.class);
    // blackLayout and addEvaluateLayout are bound as plain layouts. Their buttons are bound on
    // their own, so clicks arrive from the buttons, not from the containers.
    target.blackLayout = Utils.findRequiredViewAsType(source, R.id.blackLayout, "field 'blackLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddBlack, "field 'btnAddBlack' and method 'onViewClicked'");
    target.btnAddBlack = Utils.castView(view, R.id.btnAddBlack, "field 'btnAddBlack'", TextView.class);
    viewBtnAddBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.addEvaluateLayout, "field 'addEvaluateLayout'", LinearLayout.class);
    target.evaluateAdd = Utils.findRequiredViewAsType(source, R.id.evaluateAdd, "field 'evaluateAdd'", ClearEditText.class);
    // The cancel and add buttons for the extra evaluation are the last two listeners. Both are
    // stored so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.btnEvaluateCancel, "field 'btnEvaluateCancel' and method 'onViewClicked'");
    target.btnEvaluateCancel = Utils.castView(view, R.id.btnEvaluateCancel, "field 'btnEvaluateCancel'", TextView.class);
    viewBtnEvaluateCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEvaluateAdd, "field 'btnEvaluateAdd' and method 'onViewClicked'");
    target.btnEvaluateAdd = Utils.castView(view, R.id.btnEvaluateAdd, "field 'btnEvaluateAdd'", TextView.class);
    viewBtnEvaluateAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call it exactly once, after the views are no longer needed. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    // Copies target into a local so the fields can still be cleared after this.target has been
    // nulled.
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so a repeated call fails at the check above instead of
    // touching views that were already released.
    this.target = null;

    // Clearing each bound field drops the activity's references to views of a layout it no longer
    // uses. Any activity code that reads these fields afterwards will see null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnCommit = null;
    target.btnAddMore = null;
    target.customerName = null;
    target.deliverTime = null;
    target.evaluateTip = null;
    target.rankOne = null;
    target.rankTwo = null;
    target.rankThree = null;
    target.rankFour = null;
    target.rankFive = null;
    target.evaluateAllDescribe = null;
    target.evaluateSpeed = null;
    target.evaluateSpeedShow = null;
    target.evaluateSpeedDescribe = null;
    target.evaluateService = null;
    target.evaluateServiceShow = null;
    target.evaluateServiceDescribe = null;
    target.evaluatePlatform = null;
    target.eevaluatePlatformShow = null;
    target.evaluatePlatformDescribe = null;
    target.remarkTagTip = null;
    target.remarkTagFlow = null;
    target.evaluateDescribe = null;
    target.remarkRecycle = null;
    target.photoOne = null;
    target.photoTwo = null;
    target.platformDescribe = null;
    target.blackLayout = null;
    target.btnAddBlack = null;
    target.addEvaluateLayout = null;
    target.evaluateAdd = null;
    target.btnEvaluateCancel = null;
    target.btnEvaluateAdd = null;

    // Listeners are removed through the stored raw views because the activity fields pointing at
    // the same views were nulled above. Each removal is followed by dropping the stored reference.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewBtnAddMore.setOnClickListener(null);
    viewBtnAddMore = null;
    viewRankOne.setOnClickListener(null);
    viewRankOne = null;
    viewRankTwo.setOnClickListener(null);
    viewRankTwo = null;
    viewRankThree.setOnClickListener(null);
    viewRankThree = null;
    viewRankFour.setOnClickListener(null);
    viewRankFour = null;
    viewRankFive.setOnClickListener(null);
    viewRankFive = null;
    viewEvaluateSpeed.setOnClickListener(null);
    viewEvaluateSpeed = null;
    viewPhotoOne.setOnClickListener(null);
    viewPhotoOne = null;
    viewPhotoTwo.setOnClickListener(null);
    viewPhotoTwo = null;
    viewBtnAddBlack.setOnClickListener(null);
    viewBtnAddBlack = null;
    viewBtnEvaluateCancel.setOnClickListener(null);
    viewBtnEvaluateCancel = null;
    // The last stored view is detached, so no listener set in the constructor still points at the
    // activity.
    viewBtnEvaluateAdd.setOnClickListener(null);
    viewBtnEvaluateAdd = null;
  }
}
