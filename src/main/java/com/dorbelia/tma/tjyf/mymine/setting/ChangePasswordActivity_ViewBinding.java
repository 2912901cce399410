/*
 * Connects the views of the change-password layout to the fields of ChangePasswordActivity by id.
 * It also sends clicks on six of those views to the activity's onViewClicked. The constructor does
 * every lookup at once and keeps each clickable view in its own field. unbind later uses those
 * fields to remove the listeners after it has nulled the activity's fields. The binding is used
 * once: after unbind the target is gone, so a second unbind throws.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

/**
 * The target field holds the bound activity until unbind runs, and a null target marks the binding
 * as released.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Each of these six View fields keeps a view that was given a click listener, so unbind can
   * still reach it after the matching activity field has been nulled.
   */
  private View tvSendCpAcView;

  private View ivEyeopen1CpAcView;

  private View ivEyeopen2CpAcView;

  private View tvResetCpAcView;

  private View noCodeView;

  private View noCodeBtnFaceView;

  /**
   * This constructor searches from the window's decor view, so every id must already be in the
   * content view set on the activity before it runs.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is looked up under source. The quoted strings only name the field and method in the
   * error raised when a required view is missing or has another type.
   */
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNowCpAc = Utils.findRequiredViewAsType(source, R.id.tv_now_cpAc, "field 'tvNowCpAc'", TextView.class);
    target.tvPhoneCpAc = Utils.findRequiredViewAsType(source, R.id.tv_phone_cpAc, "field 'tvPhoneCpAc'", ClearEditText.class);
    target.tvCodeCpAc = Utils.findRequiredViewAsType(source, R.id.tv_code_cpAc, "field 'tvCodeCpAc'", TextView.class);
    target.etCodeCpAc = Utils.findRequiredViewAsType(source, R.id.et_code_cpAc, "field 'etCodeCpAc'", ClearEditText.class);
    // Clickable views are found once as a plain View, then cast for the activity field and kept
    // for unbind. The listener passes the clicked view on, so onViewClicked can branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_send_cpAc, "field 'tvSendCpAc' and method 'onViewClicked'");
    target.tvSendCpAc = Utils.castView(view, R.id.tv_send_cpAc, "field 'tvSendCpAc'", TextView.class);
    tvSendCpAcView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has finished
    // being dispatched, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.resetPwdCutDown = Utils.findRequiredViewAsType(source, R.id.resetPwd_cutDown, "field 'resetPwdCutDown'", TextView.class);
    target.tvNewpswCpAc = Utils.findRequiredViewAsType(source, R.id.tv_newpsw_cpAc, "field 'tvNewpswCpAc'", TextView.class);
    target.cetNewpswCpAc = Utils.findRequiredViewAsType(source, R.id.cet_newpsw_cpAc, "field 'cetNewpswCpAc'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eyeopen1_cpAc, "field 'ivEyeopen1CpAc' and method 'onViewClicked'");
    target.ivEyeopen1CpAc = Utils.castView(view, R.id.iv_eyeopen1_cpAc, "field 'ivEyeopen1CpAc'", ImageView.class);
    ivEyeopen1CpAcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRenewpswCpAc = Utils.findRequiredViewAsType(source, R.id.tv_renewpsw_cpAc, "field 'tvRenewpswCpAc'", TextView.class);
    target.cetRenewpswCpAc = Utils.findRequiredViewAsType(source, R.id.cet_renewpsw_cpAc, "field 'cetRenewpswCpAc'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eyeopen2_cpAc, "field 'ivEyeopen2CpAc' and method 'onViewClicked'");
    target.ivEyeopen2CpAc = Utils.castView(view, R.id.iv_eyeopen2_cpAc, "field 'ivEyeopen2CpAc'", ImageView.class);
    ivEyeopen2CpAcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_cpAc, "field 'tvResetCpAc' and method 'onViewClicked'");
    target.tvResetCpAc = Utils.castView(view, R.id.tv_reset_cpAc, "field 'tvResetCpAc'", TextView.class);
    tvResetCpAcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // noCode is a LinearLayout, so the click listener covers the whole row and not just a text
    // view inside it.
    view = Utils.findRequiredView(source, R.id.noCode, "field 'noCode' and method 'onViewClicked'");
    target.noCode = Utils.castView(view, R.id.noCode, "field 'noCode'", LinearLayout.class);
    noCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noCodePhone = Utils.findRequiredViewAsType(source, R.id.noCodePhone, "field 'noCodePhone'", ClearEditText.class);
    target.noCodeName = Utils.findRequiredViewAsType(source, R.id.noCodeName, "field 'noCodeName'", ClearEditText.class);
    target.noCodeCardNumber = Utils.findRequiredViewAsType(source, R.id.noCodeCardNumber, "field 'noCodeCardNumber'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.noCodeBtnFace, "field 'noCodeBtnFace' and method 'onViewClicked'");
    target.noCodeBtnFace = Utils.castView(view, R.id.noCodeBtnFace, "field 'noCodeBtnFace'", TextView.class);
    noCodeBtnFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noCodeLayout = Utils.findRequiredViewAsType(source, R.id.noCodeLayout, "field 'noCodeLayout'", LinearLayout.class);
  }

  /**
   * The target is cleared first, so a second call throws instead of running on nulled fields. Then
   * every activity field is nulled and all six listeners are detached.
   */
  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvNowCpAc = null;
    target.tvPhoneCpAc = null;
    target.tvCodeCpAc = null;
    target.etCodeCpAc = null;
    target.tvSendCpAc = null;
    target.resetPwdCutDown = null;
    target.tvNewpswCpAc = null;
    target.cetNewpswCpAc = null;
    target.ivEyeopen1CpAc = null;
    target.tvRenewpswCpAc = null;
    target.cetRenewpswCpAc = null;
    target.ivEyeopen2CpAc = null;
    target.tvResetCpAc = null;
    target.noCode = null;
    target.noCodePhone = null;
    target.noCodeName = null;
    target.noCodeCardNumber = null;
    target.noCodeBtnFace = null;
    target.noCodeLayout = null;

    // The listeners are removed through the kept views because the activity's own fields were
    // nulled above, and each anonymous listener still holds a reference to target.
    tvSendCpAcView.setOnClickListener(null);
    tvSendCpAcView = null;
    ivEyeopen1CpAcView.setOnClickListener(null);
    ivEyeopen1CpAcView = null;
    ivEyeopen2CpAcView.setOnClickListener(null);
    ivEyeopen2CpAcView = null;
    tvResetCpAcView.setOnClickListener(null);
    tvResetCpAcView = null;
    noCodeView.setOnClickListener(null);
    noCodeView = null;
    noCodeBtnFaceView.setOnClickListener(null);
    noCodeBtnFaceView = null;
  }
}
