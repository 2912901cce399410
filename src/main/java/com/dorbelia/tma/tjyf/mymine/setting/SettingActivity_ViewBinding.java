/*
 * Looks up each view SettingActivity uses by resource id and stores it in the activity's matching
 * field. Sixteen of the thirty-two views also get a debouncing click listener that forwards to the
 * activity's single onClick, which must tell them apart by view id. All binding happens in the
 * constructor, and unbind reverses it once: it clears every activity field, then detaches each
 * listener through the views kept in this class's own fields.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.appcompat.widget.Toolbar;
import com.allen.library.SuperTextView;
import com.common.view.BadgeView;
import com.daimajia.numberprogressbar.NumberProgressBar;

import com.dorbelia.tma.tjyf.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SettingActivity's views by id into its fields and routes its clickable views to onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and treats a null value as a sign that the
   * bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * This field and the fifteen below keep each clickable view so unbind can remove its listener
   * after the activity's field for it has been nulled.
   */
  private View viewchangePwd;

  private View viewchangePhone;

  private View viewcancellationAccount;

  private View viewshareApp;

  private View viewversionCheck;

  private View viewabout168;

  private View viewauthoritySetting;

  private View viewbtnSwitchBusiness;

  private View viewbtnLogout;

  private View viewcontractAuthSignTip;

  private View viewalipayToggle;

  private View viewcontractSignStyle;

  private View viewsignStyleCancel;

  private View viewcontractBatchToggle;

  private View viewsignStyleGetCode;

  private View viewsignStyleConfirm;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the search root, so the activity's content must be set before this
    // constructor runs; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are fetched and type-checked in one call, so a missing id or a view of another
    // class fails here, at bind time, rather than later in the activity.
    target.alipayLayout = Utils.findRequiredViewAsType(source, R.id.alipayLayout, "field 'alipayLayout'", RelativeLayout.class);
    // A ToggleButton flips its checked state before click listeners run, so onClick sees the new
    // state.
    view = Utils.findRequiredView(source, R.id.alipayToggle, "field 'alipayToggle' and method 'onClick'");
    target.alipayToggle = Utils.castView(view, R.id.alipayToggle, "field 'alipayToggle'", ToggleButton.class);
    viewalipayToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clickable views are first found as a plain View, then cast, because the same view is stored
    // twice: in the activity field and in viewchangePhone for unbind.
    view = Utils.findRequiredView(source, R.id.changePhone, "field 'changePhone' and method 'onClick'");
    target.changePhone = Utils.castView(view, R.id.changePhone, "field 'changePhone'", SuperTextView.class);
    viewchangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names both the field and onClick, so the message of a failed lookup points
    // at both uses of the id.
    view = Utils.findRequiredView(source, R.id.changePwd, "field 'changePwd' and method 'onClick'");
    target.changePwd = Utils.castView(view, R.id.changePwd, "field 'changePwd'", SuperTextView.class);
    viewchangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each listener forwards the clicked view itself, so onClick receives the same instance that
    // was stored in the field.
    view = Utils.findRequiredView(source, R.id.cancellationAccount, "field 'cancellationAccount' and method 'onClick'");
    target.cancellationAccount = Utils.castView(view, R.id.cancellationAccount, "field 'cancellationAccount'", SuperTextView.class);
    viewcancellationAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar and its title get no listener here; any navigation handling is left to the
    // activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.versionCheck, "field 'versionCheck' and method 'onClick'");
    target.versionCheck = Utils.castView(view, R.id.versionCheck, "field 'versionCheck'", SuperTextView.class);
    viewversionCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // newVersionTip is a BadgeView bound as a plain field, next to the clickable versionCheck row.
    target.newVersionTip = Utils.findRequiredViewAsType(source, R.id.newVersionTip, "field 'newVersionTip'", BadgeView.class);
    // about168 is bound under its own id name and routed to the same onClick as every other row.
    view = Utils.findRequiredView(source, R.id.about168, "field 'about168' and method 'onClick'");
    target.about168 = Utils.castView(view, R.id.about168, "field 'about168'", SuperTextView.class);
    viewabout168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareApp, "field 'shareApp' and method 'onClick'");
    target.shareApp = Utils.castView(view, R.id.shareApp, "field 'shareApp'", SuperTextView.class);
    viewshareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authoritySetting, "field 'authoritySetting' and method 'onClick'");
    target.authoritySetting = Utils.castView(view, R.id.authoritySetting, "field 'authoritySetting'", SuperTextView.class);
    viewauthoritySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two bottom buttons, btnSwitchBusiness and btnLogout, are TextViews rather than
    // SuperTextView rows but follow the same binding pattern.
    view = Utils.findRequiredView(source, R.id.btnSwitchBusiness, "field 'btnSwitchBusiness' and method 'onClick'");
    target.btnSwitchBusiness = Utils.castView(view, R.id.btnSwitchBusiness, "field 'btnSwitchBusiness'", TextView.class);
    viewbtnSwitchBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", TextView.class);
    viewbtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contractAuthSignTip, "field 'contractAuthSignTip' and method 'onClick'");
    target.contractAuthSignTip = Utils.castView(view, R.id.contractAuthSignTip, "field 'contractAuthSignTip'", TextView.class);
    viewcontractAuthSignTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contractSignStyle, "field 'contractSignStyle' and method 'onClick'");
    target.contractSignStyle = Utils.castView(view, R.id.contractSignStyle, "field 'contractSignStyle'", SuperTextView.class);
    viewcontractSignStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two rows get no listener; of the toggles, only alipayToggle above and
    // contractBatchToggle below carry clicks.
    target.contractBatchSetting = Utils.findRequiredViewAsType(source, R.id.contractBatchSetting, "field 'contractBatchSetting'", SuperTextView.class);
    target.alipaySetting = Utils.findRequiredViewAsType(source, R.id.alipaySetting, "field 'alipaySetting'", SuperTextView.class);
    // Second ToggleButton with a click listener; onClick reads its state after the button has
    // already flipped it.
    view = Utils.findRequiredView(source, R.id.contractBatchToggle, "field 'contractBatchToggle' and method 'onClick'");
    target.contractBatchToggle = Utils.castView(view, R.id.contractBatchToggle, "field 'contractBatchToggle'", ToggleButton.class);
    viewcontractBatchToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to signStyleConfirm form the sign-style group; only its cancel, get-code
    // and confirm views take clicks.
    target.signStyleLayout = Utils.findRequiredViewAsType(source, R.id.signStyleLayout, "field 'signStyleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.signStyleCancel, "field 'signStyleCancel' and method 'onClick'");
    target.signStyleCancel = Utils.castView(view, R.id.signStyleCancel, "field 'signStyleCancel'", ImageView.class);
    viewsignStyleCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other two ToggleButtons, signStyleToggle has no listener, so the activity must
    // read its state directly.
    target.signStyleToggle = Utils.findRequiredViewAsType(source, R.id.signStyleToggle, "field 'signStyleToggle'", ToggleButton.class);
    target.signStylePhone = Utils.findRequiredViewAsType(source, R.id.signStylePhone, "field 'signStylePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signStyleGetCode, "field 'signStyleGetCode' and method 'onClick'");
    target.signStyleGetCode = Utils.castView(view, R.id.signStyleGetCode, "field 'signStyleGetCode'", TextView.class);
    viewsignStyleGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.signStyleState = Utils.findRequiredViewAsType(source, R.id.signStyleState, "field 'signStyleState'", TextView.class);
    target.signStyleCutDown = Utils.findRequiredViewAsType(source, R.id.signStyleCutDown, "field 'signStyleCutDown'", TextView.class);
    // signStyleCode is a plain EditText with no callback bound, so the activity reads its text
    // when needed.
    target.signStyleCode = Utils.findRequiredViewAsType(source, R.id.signStyleCode, "field 'signStyleCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signStyleConfirm, "field 'signStyleConfirm' and method 'onClick'");
    target.signStyleConfirm = Utils.castView(view, R.id.signStyleConfirm, "field 'signStyleConfirm'", TextView.class);
    viewsignStyleConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // signStyleTitle, progressDownload, tvTip and rlProgressLoginac are plain fields; none of them
    // takes clicks.
    target.signStyleTitle = Utils.findRequiredViewAsType(source, R.id.signStyleTitle, "field 'signStyleTitle'", TextView.class);
    target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progressDownload'", NumberProgressBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlProgressLoginac = Utils.findRequiredViewAsType(source, R.id.rl_progress_loginac, "field 'rlProgressLoginac'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop its view references; any later access to them in
    // the activity finds null.
    target.alipayLayout = null;
    target.alipayToggle = null;
    target.changePhone = null;
    target.changePwd = null;
    target.cancellationAccount = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.versionCheck = null;
    target.newVersionTip = null;
    target.about168 = null;
    target.shareApp = null;
    target.authoritySetting = null;
    target.btnSwitchBusiness = null;
    target.btnLogout = null;
    target.contractAuthSignTip = null;
    target.contractSignStyle = null;
    target.contractBatchSetting = null;
    target.alipaySetting = null;
    target.contractBatchToggle = null;
    target.signStyleLayout = null;
    target.signStyleCancel = null;
    target.signStyleToggle = null;
    target.signStylePhone = null;
    target.signStyleGetCode = null;
    target.signStyleState = null;
    target.signStyleCutDown = null;
    target.signStyleCode = null;
    target.signStyleConfirm = null;
    target.signStyleTitle = null;
    target.progressDownload = null;
    target.tvTip = null;
    target.rlProgressLoginac = null;

    // Listeners are removed through the kept views in declaration order, all sixteen of them; this
    // also drops each anonymous listener's hold on the activity.
    viewchangePwd.setOnClickListener(null);
    viewchangePwd = null;
    viewchangePhone.setOnClickListener(null);
    viewchangePhone = null;
    viewcancellationAccount.setOnClickListener(null);
    viewcancellationAccount = null;
    viewshareApp.setOnClickListener(null);
    viewshareApp = null;
    viewversionCheck.setOnClickListener(null);
    viewversionCheck = null;
    viewabout168.setOnClickListener(null);
    viewabout168 = null;
    viewauthoritySetting.setOnClickListener(null);
    viewauthoritySetting = null;
    viewbtnSwitchBusiness.setOnClickListener(null);
    viewbtnSwitchBusiness = null;
    viewbtnLogout.setOnClickListener(null);
    viewbtnLogout = null;
    viewcontractAuthSignTip.setOnClickListener(null);
    viewcontractAuthSignTip = null;
    viewalipayToggle.setOnClickListener(null);
    viewalipayToggle = null;
    viewcontractSignStyle.setOnClickListener(null);
    viewcontractSignStyle = null;
    viewsignStyleCancel.setOnClickListener(null);
    viewsignStyleCancel = null;
    viewcontractBatchToggle.setOnClickListener(null);
    viewcontractBatchToggle = null;
    viewsignStyleGetCode.setOnClickListener(null);
    viewsignStyleGetCode = null;
    viewsignStyleConfirm.setOnClickListener(null);
    viewsignStyleConfirm = null;
  }
}
