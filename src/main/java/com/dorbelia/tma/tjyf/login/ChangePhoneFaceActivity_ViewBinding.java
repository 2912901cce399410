/*
 * Connects the views of a ChangePhoneFaceActivity layout to that activity's fields and wires five
 * of them to its onViewClicked handler. The constructor looks up each view by id in a source view
 * and assigns it, so the activity's layout must be in place before binding. unbind later clears
 * those fields and detaches the listeners. The clickable views are also kept in this binder's own
 * fields, because unbind needs them after the target's fields are cleared. The target reference is
 * nulled so that a repeated unbind is detected.
 */
package com.dorbelia.tma.tjyf.login;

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

public class ChangePhoneFaceActivity_ViewBinding implements Unbinder {
    private ChangePhoneFaceActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or every required lookup below fails.
     */
    public ChangePhoneFaceActivity_ViewBinding(ChangePhoneFaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePhoneFaceActivity_ViewBinding(ChangePhoneFaceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is not of the given class. The quoted text names the field in that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.stepOneTip = Utils.findRequiredViewAsType(source, R.id.stepOneTip, "field 'stepOneTip'", TextView.class);
        target.stepTwoTip = Utils.findRequiredViewAsType(source, R.id.stepTwoTip, "field 'stepTwoTip'", TextView.class);
        target.oldPhone = Utils.findRequiredViewAsType(source, R.id.oldPhone, "field 'oldPhone'", ClearEditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ClearEditText.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", ClearEditText.class);
        // Reused for each clickable view: its raw View is fetched once, cast into the target's
        // field, and kept for unbind.
        View view;
        // The untyped lookup is used here because the same View must both fill the field and
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.btnFace, "field 'btnFace' and method 'onViewClicked'");
        target.btnFace = Utils.castView(view, R.id.btnFace, "field 'btnFace'", TextView.class);
        // Kept so unbind can remove this listener.
        btnFaceView = view;
        // DebouncingOnClickListener ignores further clicks, on any view that uses it, until a
        // re-enable posted to the main thread has run. A quick double tap therefore calls
        // onViewClicked once. All five listeners route to that one method, so it must tell the
        // views apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.stepOneLayout = Utils.findRequiredViewAsType(source, R.id.stepOneLayout, "field 'stepOneLayout'", LinearLayout.class);
        target.newPhone = Utils.findRequiredViewAsType(source, R.id.newPhone, "field 'newPhone'", ClearEditText.class);
        target.codeTip = Utils.findRequiredViewAsType(source, R.id.codeTip, "field 'codeTip'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cutDown = Utils.findRequiredViewAsType(source, R.id.cutDown, "field 'cutDown'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.stepTwoLayout = Utils.findRequiredViewAsType(source, R.id.stepTwoLayout, "field 'stepTwoLayout'", LinearLayout.class);
        target.tvNewpswCpAc = Utils.findRequiredViewAsType(source, R.id.tv_newpsw_cpAc, "field 'tvNewpswCpAc'", TextView.class);
        target.cetNewpswCpAc = Utils.findRequiredViewAsType(source, R.id.cet_newpsw_cpAc, "field 'cetNewpswCpAc'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_eyeopen1_cpAc, "field 'ivEyeopen1CpAc' and method 'onViewClicked'");
        target.ivEyeopen1CpAc = Utils.castView(view, R.id.iv_eyeopen1_cpAc, "field 'ivEyeopen1CpAc'", ImageView.class);
        ivEyeopen1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRenewpswCpAc = Utils.findRequiredViewAsType(source, R.id.tv_renewpsw_cpAc, "field 'tvRenewpswCpAc'", TextView.class);
        target.cetRenewpswCpAc = Utils.findRequiredViewAsType(source, R.id.cet_renewpsw_cpAc, "field 'cetRenewpswCpAc'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_eyeopen2_cpAc, "field 'ivEyeopen2CpAc' and method 'onViewClicked'");
        target.ivEyeopen2CpAc = Utils.castView(view, R.id.iv_eyeopen2_cpAc, "field 'ivEyeopen2CpAc'", ImageView.class);
        ivEyeopen2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.passwordRuleTip = Utils.findRequiredViewAsType(source, R.id.password_rule_tip, "field 'passwordRuleTip'", TextView.class);
        target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the target's fields are reset.
        ChangePhoneFaceActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field drops the activity's references to its views once binding ends.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.stepOneTip = null;
        target.stepTwoTip = null;
        target.oldPhone = null;
        target.name = null;
        target.cardNumber = null;
        target.btnFace = null;
        target.stepOneLayout = null;
        target.newPhone = null;
        target.codeTip = null;
        target.code = null;
        target.send = null;
        target.cutDown = null;
        target.btnConfirm = null;
        target.stepTwoLayout = null;
        target.tvNewpswCpAc = null;
        target.cetNewpswCpAc = null;
        target.ivEyeopen1CpAc = null;
        target.tvRenewpswCpAc = null;
        target.cetRenewpswCpAc = null;
        target.ivEyeopen2CpAc = null;
        target.passwordRuleTip = null;
        target.passwordLayout = null;

        // Removing each listener breaks the link from the view back to the target captured by the
        // anonymous listener. The stored view is then released as well.
        btnFaceView.setOnClickListener(null);
        btnFaceView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        ivEyeopen1View.setOnClickListener(null);
        ivEyeopen1View = null;
        ivEyeopen2View.setOnClickListener(null);
        ivEyeopen2View = null;
    }

    /**
     * Set in the constructor and read only in unbind.
     */
    private View btnFaceView;

    private View sendView;

    private View btnConfirmView;

    private View ivEyeopen1View;

    private View ivEyeopen2View;
}
