/*
 * Binds AboutActivity's views and click listeners with ButterKnife and later releases them. The
 * constructor looks up each required view in the given root, stores it in the activity's field,
 * and for six clickable views attaches a DebouncingOnClickListener that forwards to
 * AboutActivity.onClick. Those six views are also kept here so unbind can detach their listeners.
 * unbind clears every bound field and works only once.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private AboutActivity target;

  /**
   * Kept only so unbind can remove the click listener; each of these six fields matches one
   * clickable view.
   */
  private View iconClickView;
  private View about168ClickView;
  private View transportNotifyClickView;
  private View registerClickView;
  private View dealClickView;
  private View insuranceClickView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Binds against the window's decor view, so the content view must already be set by this
    // point.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // the wrong type; the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Clickable views are found first and cast afterwards, so one View reference serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.aboutIcon, "field 'aboutIcon' and method 'onClick'");
    target.aboutIcon = Utils.castView(view, R.id.aboutIcon, "field 'aboutIcon'", ImageView.class);
    iconClickView = view;
    // DebouncingOnClickListener drops a tap that comes too soon after another; the rest go to the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.aboutName = Utils.findRequiredViewAsType(source, R.id.aboutName, "field 'aboutName'", TextView.class);
    target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.aboutVersion, "field 'aboutVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about168, "field 'about168' and method 'onClick'");
    target.about168 = Utils.castView(view, R.id.about168, "field 'about168'", SuperTextView.class);
    about168ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.transportNotify, "field 'transportNotify' and method 'onClick'");
    target.transportNotify = Utils.castView(view, R.id.transportNotify, "field 'transportNotify'", SuperTextView.class);
    transportNotifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.transportNotifyLayout = Utils.findRequiredViewAsType(source, R.id.transportNotifyLayout, "field 'transportNotifyLayout'", RelativeLayout.class);
    target.transportNotifySignState = Utils.findRequiredViewAsType(source, R.id.transportNotifySignState, "field 'transportNotifySignState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aboutAgreementRegister, "field 'aboutAgreementRegister' and method 'onClick'");
    target.aboutAgreementRegister = Utils.castView(view, R.id.aboutAgreementRegister, "field 'aboutAgreementRegister'", SuperTextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutAgreementDeal, "field 'aboutAgreementDeal' and method 'onClick'");
    target.aboutAgreementDeal = Utils.castView(view, R.id.aboutAgreementDeal, "field 'aboutAgreementDeal'", SuperTextView.class);
    dealClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutAgreementInsurance, "field 'aboutAgreementInsurance' and method 'onClick'");
    target.aboutAgreementInsurance = Utils.castView(view, R.id.aboutAgreementInsurance, "field 'aboutAgreementInsurance'", SuperTextView.class);
    insuranceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound like the others but given no listener, so it only displays text.
    target.aboutCopyRightTip = Utils.findRequiredViewAsType(source, R.id.aboutCopyRightTip, "field 'aboutCopyRightTip'", TextView.class);
    target.aboutCopyRight = Utils.findRequiredViewAsType(source, R.id.aboutCopyRight, "field 'aboutCopyRight'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields frees the views from the activity after destroy, and the activity code
    // must not touch them from then on.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.aboutIcon = null;
    target.aboutName = null;
    target.aboutVersion = null;
    target.about168 = null;
    target.transportNotify = null;
    target.transportNotifyLayout = null;
    target.transportNotifySignState = null;
    target.aboutAgreementRegister = null;
    target.aboutAgreementDeal = null;
    target.aboutAgreementInsurance = null;
    target.aboutCopyRightTip = null;
    target.aboutCopyRight = null;

    // Each listener holds the target, so removing it breaks that link before the saved view is
    // cleared.
    iconClickView.setOnClickListener(null);
    iconClickView = null;
    about168ClickView.setOnClickListener(null);
    about168ClickView = null;
    transportNotifyClickView.setOnClickListener(null);
    transportNotifyClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    dealClickView.setOnClickListener(null);
    dealClickView = null;
    insuranceClickView.setOnClickListener(null);
    insuranceClickView = null;
  }
}
