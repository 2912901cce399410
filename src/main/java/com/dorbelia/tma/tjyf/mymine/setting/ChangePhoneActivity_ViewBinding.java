/*
 * Connects ChangePhoneActivity to its layout. Fifteen views are found by id and stored in the
 * activity's fields. send, btnModify and eyeOpen get listeners that pass the clicked view to
 * onViewClicked. unbind clears the fields, then removes the three listeners, and may be called
 * only once.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.common.view.ClearEditText;

import com.dorbelia.tma.tjyf.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ChangePhoneActivity's views by id into its fields and routes its clickable views to onViewClicked.
 */
public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how unbind detects a repeat call.
   */
  private ChangePhoneActivity target;

  /**
   * Held apart from target.eyeOpen and the other fields so the listeners can be removed after
   * those fields are nulled.
   */
  private View vieweyeOpen;

  private View viewsend;

  private View viewbtnModify;

  /**
   * Lookups start from the decor view, so this must run after the activity's content view is set,
   * or the first missing id throws.
   */
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.newPhone, "field 'newPhone'", ClearEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    // Find and cast are split so the plain View can be kept for unbind. The cast throws
    // IllegalStateException if send is not a TextView.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    viewsend = view;
    // The debounce drops a click that arrives before the previous one's reset has run on the main
    // thread, so a quick double tap on send or btnModify reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnModify, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, R.id.btnModify, "field 'btnModify'", TextView.class);
    viewbtnModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cutDown = Utils.findRequiredViewAsType(source, R.id.cutDown, "field 'cutDown'", TextView.class);
    target.newPhoneTip = Utils.findRequiredViewAsType(source, R.id.newPhoneTip, "field 'newPhoneTip'", TextView.class);
    target.codeTip = Utils.findRequiredViewAsType(source, R.id.codeTip, "field 'codeTip'", TextView.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditText.class);
    target.pwdTip = Utils.findRequiredViewAsType(source, R.id.pwdTip, "field 'pwdTip'", TextView.class);
    // eyeOpen is bound after the password fields but is just another source for onViewClicked,
    // which has to branch on the view's id.
    view = Utils.findRequiredView(source, R.id.eyeOpen, "field 'eyeOpen' and method 'onViewClicked'");
    target.eyeOpen = Utils.castView(view, R.id.eyeOpen, "field 'eyeOpen'", ImageView.class);
    vieweyeOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.account = null;
    target.phone = null;
    target.newPhone = null;
    target.code = null;
    target.send = null;
    target.btnModify = null;
    target.cutDown = null;
    target.newPhoneTip = null;
    target.codeTip = null;
    target.rlPassword = null;
    target.pwd = null;
    target.pwdTip = null;
    target.eyeOpen = null;

    // Removing the listeners ends the views' hold on the activity, which each listener keeps
    // through its captured target.
    vieweyeOpen.setOnClickListener(null);
    vieweyeOpen = null;
    viewsend.setOnClickListener(null);
    viewsend = null;
    viewbtnModify.setOnClickListener(null);
    viewbtnModify = null;
  }
}
