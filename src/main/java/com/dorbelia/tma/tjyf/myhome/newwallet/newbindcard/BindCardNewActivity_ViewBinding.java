/*
 * Connects an activity's layout views to the activity's fields and sends clicks on seven of those
 * views to the activity's single onViewClicked method. The constructor looks up each view by
 * resource id under one root view, casts it to the field's type, and keeps each clickable view in
 * this object's own fields. unbind later clears the activity's fields and removes the click
 * listeners. A second call to unbind throws, so each instance can be unbound only once.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class BindCardNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as used up; a later unbind call checks this.
   */
  private BindCardNewActivity target;

  /**
   * Each *ClickView field holds the view that got a listener, so unbind can still reach it after
   * the activity's matching field has been nulled.
   */
  private View cardTipClickView;

  private View cardNumCameraClickView;

  private View btnCardNumNextClickView;

  private View cardTypeClickView;

  private View btnCardBindClickView;

  private View cardConfirmBackClickView;

  private View btnCardNumConfirmClickView;

  public BindCardNewActivity_ViewBinding(BindCardNewActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view has to be
    // set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source. A missing id or a wrong view type throws partway through,
   * and the fields assigned before that point stay set.
   */
  public BindCardNewActivity_ViewBinding(final BindCardNewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which goes through lookup, cast, saving in its click field
    // and listener registration in turn.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardOwnerName = Utils.findRequiredViewAsType(source, R.id.cardOwnerName, "field 'cardOwnerName'", TextView.class);
    // The description names both the field and the method, so the exception for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.cardTip, "field 'cardTip' and method 'onViewClicked'");
    target.cardTip = Utils.castView(view, R.id.cardTip, "field 'cardTip'", TextView.class);
    cardTipClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its queued reset runs
    // on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call this same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.cardNum, "field 'cardNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.cardNumCamera, "field 'cardNumCamera' and method 'onViewClicked'");
    target.cardNumCamera = Utils.castView(view, R.id.cardNumCamera, "field 'cardNumCamera'", ImageView.class);
    cardNumCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCardNumNext, "field 'btnCardNumNext' and method 'onViewClicked'");
    target.btnCardNumNext = Utils.castView(view, R.id.btnCardNumNext, "field 'btnCardNumNext'", TextView.class);
    btnCardNumNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardNumInputLayout = Utils.findRequiredViewAsType(source, R.id.cardNumInputLayout, "field 'cardNumInputLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cardType, "field 'cardType' and method 'onViewClicked'");
    target.cardType = Utils.castView(view, R.id.cardType, "field 'cardType'", TextView.class);
    cardTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.bindBankCardTip = Utils.findRequiredViewAsType(source, R.id.bindBankCardTip, "field 'bindBankCardTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCardBind, "field 'btnCardBind' and method 'onViewClicked'");
    target.btnCardBind = Utils.castView(view, R.id.btnCardBind, "field 'btnCardBind'", TextView.class);
    btnCardBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardBindLayout = Utils.findRequiredViewAsType(source, R.id.cardBindLayout, "field 'cardBindLayout'", LinearLayout.class);
    // cardNumStart and cardNumEnd only need to be EditText, while cardNum needs ClearEditText; the
    // layout's view must match the requested type or the lookup throws.
    target.cardNumStart = Utils.findRequiredViewAsType(source, R.id.cardNumStart, "field 'cardNumStart'", EditText.class);
    target.cardNumEnd = Utils.findRequiredViewAsType(source, R.id.cardNumEnd, "field 'cardNumEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cardConfirmBack, "field 'cardConfirmBack' and method 'onViewClicked'");
    target.cardConfirmBack = Utils.castView(view, R.id.cardConfirmBack, "field 'cardConfirmBack'", TextView.class);
    cardConfirmBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardNumLayout = Utils.findRequiredViewAsType(source, R.id.cardNumLayout, "field 'cardNumLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCardNumConfirm, "field 'btnCardNumConfirm' and method 'onViewClicked'");
    target.btnCardNumConfirm = Utils.castView(view, R.id.btnCardNumConfirm, "field 'btnCardNumConfirm'", TextView.class);
    btnCardNumConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardNumConfirmLayout = Utils.findRequiredViewAsType(source, R.id.cardNumConfirmLayout, "field 'cardNumConfirmLayout'", RelativeLayout.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'cardTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears the field first, so any later call sees null and
    // throws IllegalStateException instead of nulling fields again.
    BindCardNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields sees null, so code that runs after unbind must
    // not touch them.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.cardOwnerName = null;
    target.cardTip = null;
    target.cardNum = null;
    target.cardNumCamera = null;
    target.btnCardNumNext = null;
    target.cardNumInputLayout = null;
    target.cardType = null;
    target.phone = null;
    target.bindBankCardTip = null;
    target.btnCardBind = null;
    target.cardBindLayout = null;
    target.cardNumStart = null;
    target.cardNumEnd = null;
    target.cardConfirmBack = null;
    target.cardNumLayout = null;
    target.btnCardNumConfirm = null;
    target.cardNumConfirmLayout = null;
    target.cardTitle = null;

    // Each listener is detached through its saved view before the reference is dropped, so neither
    // the views nor the listeners, which capture target, stay reachable from this object.
    cardTipClickView.setOnClickListener(null);
    cardTipClickView = null;
    cardNumCameraClickView.setOnClickListener(null);
    cardNumCameraClickView = null;
    btnCardNumNextClickView.setOnClickListener(null);
    btnCardNumNextClickView = null;
    cardTypeClickView.setOnClickListener(null);
    cardTypeClickView = null;
    btnCardBindClickView.setOnClickListener(null);
    btnCardBindClickView = null;
    cardConfirmBackClickView.setOnClickListener(null);
    cardConfirmBackClickView = null;
    btnCardNumConfirmClickView.setOnClickListener(null);
    btnCardNumConfirmClickView = null;
  }
}
