/*
 * Connects an ElectronicContractActivity to the views of its layout and routes taps on eleven of
 * them to its onViewClicked method. The constructor looks up each view by resource id under a
 * source view, casts it to the declared widget type and stores it in the matching activity field.
 * For clickable views it also keeps its own reference and attaches a debouncing listener. unbind
 * reverses this: it forgets the activity, clears every field it set and detaches each listener,
 * and may run only once per binding.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.EnhanceTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class ElectronicContractActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ElectronicContractActivity target;

  /**
   * This and the following View fields keep each clickable view so unbind can remove its listener
   * after the activity's own fields have been cleared.
   */
  private View btnManageClick;

  private View contractBillToggleClick;

  private View btnCheckAllClick;

  private View btnUnCheckAllClick;

  private View btnAllConfirmClick;

  private View signStyleCancelClick;

  private View signStyleGetCodeClick;

  private View signStyleToggleClick;

  private View signStyleConfirmClick;

  private View btnContractCancelClick;

  private View btnContractConfirmClick;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  public ElectronicContractActivity_ViewBinding(ElectronicContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Each required lookup throws IllegalStateException naming
   * the field when the id is missing under source. The cast step throws when the view has a
   * different type, so a mismatched layout fails here rather than later with a null field.
   */
  public ElectronicContractActivity_ViewBinding(final ElectronicContractActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch slot for each clickable view. The view is found once, cast into the
    // activity field and kept in the matching Click field, so the listener and the field refer to
    // the same instance.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnManage, "field 'btnManage' and method 'onViewClicked'");
    target.btnManage = Utils.castView(view, R.id.btnManage, "field 'btnManage'", TextView.class);
    btnManageClick = view;
    // DebouncingOnClickListener drops a click that arrives before its reset is posted back to the
    // main thread, so a rapid double tap does not call onViewClicked twice. doClick receives the
    // tapped view, which lets one handler serve every clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // A ToggleButton flips its checked state before its click listener runs, so onViewClicked sees
    // the new state of contractBillToggle.
    view = Utils.findRequiredView(source, R.id.contractBillToggle, "field 'contractBillToggle' and method 'onViewClicked'");
    target.contractBillToggle = Utils.castView(view, R.id.contractBillToggle, "field 'contractBillToggle'", ToggleButton.class);
    contractBillToggleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Plain lookups with no listener; the two sets of gif, list and refresh views are bound
    // separately and are not linked to each other here.
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.gifViewOther = Utils.findRequiredViewAsType(source, R.id.gifViewOther, "field 'gifViewOther'", GifImageView.class);
    target.recyclerOther = Utils.findRequiredViewAsType(source, R.id.recyclerOther, "field 'recyclerOther'", RecyclerView.class);
    target.swipeLayoutOther = Utils.findRequiredViewAsType(source, R.id.swipeLayoutOther, "field 'swipeLayoutOther'", SmartRefreshLayout.class);
    // btnCheckAll, btnUnCheckAll and btnAllConfirm each get their own listener instance, but all
    // three forward to the same activity method.
    view = Utils.findRequiredView(source, R.id.btnCheckAll, "field 'btnCheckAll' and method 'onViewClicked'");
    target.btnCheckAll = Utils.castView(view, R.id.btnCheckAll, "field 'btnCheckAll'", TextView.class);
    btnCheckAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btnUnCheckAll, "field 'btnUnCheckAll' and method 'onViewClicked'");
    target.btnUnCheckAll = Utils.castView(view, R.id.btnUnCheckAll, "field 'btnUnCheckAll'", TextView.class);
    btnUnCheckAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btnAllConfirm, "field 'btnAllConfirm' and method 'onViewClicked'");
    target.btnAllConfirm = Utils.castView(view, R.id.btnAllConfirm, "field 'btnAllConfirm'", TextView.class);
    btnAllConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", RelativeLayout.class);
    target.signTitle = Utils.findRequiredViewAsType(source, R.id.signTitle, "field 'signTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signStyleCancel, "field 'signStyleCancel' and method 'onViewClicked'");
    target.signStyleCancel = Utils.castView(view, R.id.signStyleCancel, "field 'signStyleCancel'", ImageView.class);
    signStyleCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // signStylePhone, signStyleCode and signStyleCutDown get no listener, so the activity reads or
    // updates them itself. Of this group, only signStyleGetCode triggers onViewClicked.
    target.signStylePhone = Utils.findRequiredViewAsType(source, R.id.signStylePhone, "field 'signStylePhone'", TextView.class);
    target.signStyleCode = Utils.findRequiredViewAsType(source, R.id.signStyleCode, "field 'signStyleCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signStyleGetCode, "field 'signStyleGetCode' and method 'onViewClicked'");
    target.signStyleGetCode = Utils.castView(view, R.id.signStyleGetCode, "field 'signStyleGetCode'", TextView.class);
    signStyleGetCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.signStyleCutDown = Utils.findRequiredViewAsType(source, R.id.signStyleCutDown, "field 'signStyleCutDown'", TextView.class);
    // As with contractBillToggle, the checked state is already flipped when onViewClicked runs for
    // signStyleToggle.
    view = Utils.findRequiredView(source, R.id.signStyleToggle, "field 'signStyleToggle' and method 'onViewClicked'");
    target.signStyleToggle = Utils.castView(view, R.id.signStyleToggle, "field 'signStyleToggle'", ToggleButton.class);
    signStyleToggleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.signStyleToggleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleToggleLayout, "field 'signStyleToggleLayout'", LinearLayout.class);
    target.signStyleTip = Utils.findRequiredViewAsType(source, R.id.signStyleTip, "field 'signStyleTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signStyleConfirm, "field 'signStyleConfirm' and method 'onViewClicked'");
    target.signStyleConfirm = Utils.castView(view, R.id.signStyleConfirm, "field 'signStyleConfirm'", TextView.class);
    signStyleConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The layouts and tab bars below are looked up without listeners. EnhanceTabLayout is cast
    // like any other view, so an id bound to a different widget class fails at this point.
    target.signStyleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleLayout, "field 'signStyleLayout'", RelativeLayout.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", EnhanceTabLayout.class);
    target.contractBillToggleLayout = Utils.findRequiredViewAsType(source, R.id.contractBillToggleLayout, "field 'contractBillToggleLayout'", RelativeLayout.class);
    target.recyclerTip = Utils.findRequiredViewAsType(source, R.id.recyclerTip, "field 'recyclerTip'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnContractCancel, "field 'btnContractCancel' and method 'onViewClicked'");
    target.btnContractCancel = Utils.castView(view, R.id.btnContractCancel, "field 'btnContractCancel'", TextView.class);
    btnContractCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btnContractConfirm, "field 'btnContractConfirm' and method 'onViewClicked'");
    target.btnContractConfirm = Utils.castView(view, R.id.btnContractConfirm, "field 'btnContractConfirm'", TextView.class);
    btnContractConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.signContractTipLayout = Utils.findRequiredViewAsType(source, R.id.signContractTipLayout, "field 'signContractTipLayout'", RelativeLayout.class);
    target.tabsOtherAllLayout = Utils.findRequiredViewAsType(source, R.id.tabsOtherAllLayout, "field 'tabsOtherAllLayout'", RelativeLayout.class);
    target.tabsOtherLayout = Utils.findRequiredViewAsType(source, R.id.tabsOtherLayout, "field 'tabsOtherLayout'", EnhanceTabLayout.class);
    // unSignDot and unSignDotOne are the last lookups. As with every required field, a missing id
    // aborts the constructor, and fields and listeners set before that point stay on the activity.
    target.unSignDot = Utils.findRequiredViewAsType(source, R.id.unSignDot, "field 'unSignDot'", TextView.class);
    target.unSignDotOne = Utils.findRequiredViewAsType(source, R.id.unSignDotOne, "field 'unSignDotOne'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so it can be cleared before the activity's fields are nulled.
    ElectronicContractActivity target = this.target;
    // A second call fails fast here instead of dereferencing a null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views; activity code that reads these fields after
    // unbinding gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnManage = null;
    target.contractBillToggle = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.gifViewOther = null;
    target.recyclerOther = null;
    target.swipeLayoutOther = null;
    target.btnCheckAll = null;
    target.btnUnCheckAll = null;
    target.btnAllConfirm = null;
    target.operateLayout = null;
    target.signTitle = null;
    target.signStyleCancel = null;
    target.signStylePhone = null;
    target.signStyleCode = null;
    target.signStyleGetCode = null;
    target.signStyleCutDown = null;
    target.signStyleToggle = null;
    target.signStyleToggleLayout = null;
    target.signStyleTip = null;
    target.signStyleConfirm = null;
    target.signStyleLayout = null;
    target.tabsLayout = null;
    target.contractBillToggleLayout = null;
    target.recyclerTip = null;
    target.btnContractCancel = null;
    target.btnContractConfirm = null;
    target.signContractTipLayout = null;
    target.tabsOtherAllLayout = null;
    target.tabsOtherLayout = null;
    target.unSignDot = null;
    target.unSignDotOne = null;

    // Detaching each listener matters because every anonymous listener captures the activity as
    // target. A view that outlives the binding would otherwise keep the activity reachable and
    // could still call onViewClicked.
    btnManageClick.setOnClickListener(null);
    btnManageClick = null;
    contractBillToggleClick.setOnClickListener(null);
    contractBillToggleClick = null;
    btnCheckAllClick.setOnClickListener(null);
    btnCheckAllClick = null;
    btnUnCheckAllClick.setOnClickListener(null);
    btnUnCheckAllClick = null;
    btnAllConfirmClick.setOnClickListener(null);
    btnAllConfirmClick = null;
    signStyleCancelClick.setOnClickListener(null);
    signStyleCancelClick = null;
    signStyleGetCodeClick.setOnClickListener(null);
    signStyleGetCodeClick = null;
    signStyleToggleClick.setOnClickListener(null);
    signStyleToggleClick = null;
    signStyleConfirmClick.setOnClickListener(null);
    signStyleConfirmClick = null;
    btnContractCancelClick.setOnClickListener(null);
    btnContractCancelClick = null;
    btnContractConfirmClick.setOnClickListener(null);
    btnContractConfirmClick = null;
  }
}
