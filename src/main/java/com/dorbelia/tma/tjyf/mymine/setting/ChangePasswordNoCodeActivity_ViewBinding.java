/*
 * Binds the views of ChangePasswordNoCodeActivity's layout into the activity's fields, and sends
 * clicks on the two eye icons and the reset text to its onViewClicked. The constructor looks up
 * every view by id under the source view, so the layout must already be set. unbind clears the
 * activity's fields and removes the three click listeners, and it may run only once.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

public class ChangePasswordNoCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private ChangePasswordNoCodeActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners after it has
   * cleared the activity's fields.
   */
  private View ivEyeopen1View;

  private View ivEyeopen2View;

  private View tvResetCpAcView;

  public ChangePasswordNoCodeActivity_ViewBinding(ChangePasswordNoCodeActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordNoCodeActivity_ViewBinding(final ChangePasswordNoCodeActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or has another type,
    // so the layout and the fields must stay in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNowCpAc = Utils.findRequiredViewAsType(source, R.id.tv_now_cpAc, "field 'tvNowCpAc'", TextView.class);
    target.tvPhoneCpAc = Utils.findRequiredViewAsType(source, R.id.tv_phone_cpAc, "field 'tvPhoneCpAc'", ClearEditText.class);
    target.tvNewpswCpAc = Utils.findRequiredViewAsType(source, R.id.tv_newpsw_cpAc, "field 'tvNewpswCpAc'", TextView.class);
    target.cetNewpswCpAc = Utils.findRequiredViewAsType(source, R.id.cet_newpsw_cpAc, "field 'cetNewpswCpAc'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_eyeopen1_cpAc, "field 'ivEyeopen1CpAc' and method 'onViewClicked'");
    target.ivEyeopen1CpAc = Utils.castView(view, R.id.iv_eyeopen1_cpAc, "field 'ivEyeopen1CpAc'", ImageView.class);
    ivEyeopen1View = view;
    // Clicks pass through ButterKnife's debouncing listener and reach onViewClicked with the
    // clicked view, which tells the three sources apart by id.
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
    ivEyeopen2View = view;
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
  }

  @Override
  public void unbind() {
    ChangePasswordNoCodeActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvNowCpAc = null;
    target.tvPhoneCpAc = null;
    target.tvNewpswCpAc = null;
    target.cetNewpswCpAc = null;
    target.ivEyeopen1CpAc = null;
    target.tvRenewpswCpAc = null;
    target.cetRenewpswCpAc = null;
    target.ivEyeopen2CpAc = null;
    target.tvResetCpAc = null;

    // Removing the listeners means the views no longer keep a reference back to the activity.
    ivEyeopen1View.setOnClickListener(null);
    ivEyeopen1View = null;
    ivEyeopen2View.setOnClickListener(null);
    ivEyeopen2View = null;
    tvResetCpAcView.setOnClickListener(null);
    tvResetCpAcView = null;
  }
}
