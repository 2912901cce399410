/*
 * Connects ChangeMsgPhoneActivity's view fields and click handler to its layout, and undoes that
 * link on unbind. The constructor looks up each id in the source view, casts it to the field's
 * type and assigns it to the activity. It also routes clicks on eyeOpen, send and btnModify to
 * onViewClicked. unbind clears every field the constructor set and removes those three listeners,
 * after which the activity's views are null.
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

public class ChangeMsgPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind finds null and throws.
     */
    private ChangeMsgPhoneActivity target;

    /**
     * Kept so unbind can remove the click listeners without going through the activity's fields,
     * which it has already cleared.
     */
    private View viewEyeOpen;
    private View viewSend;
    private View viewBtnModify;

    public ChangeMsgPhoneActivity_ViewBinding(ChangeMsgPhoneActivity target) {
        // Searches from the window's decor view, so the layout must already be set; initViews
        // binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeMsgPhoneActivity_ViewBinding(final ChangeMsgPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if an id is missing from the layout or the view has the
        // wrong type. The quoted text names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.pwdTip = Utils.findRequiredViewAsType(source, R.id.pwdTip, "field 'pwdTip'", TextView.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.eyeOpen, "field 'eyeOpen' and method 'onViewClicked'");
        target.eyeOpen = Utils.castView(view, R.id.eyeOpen, "field 'eyeOpen'", ImageView.class);
        viewEyeOpen = view;
        // DebouncingOnClickListener drops a click that follows another too closely, on top of the
        // fast-double-click check in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.newPhoneTip = Utils.findRequiredViewAsType(source, R.id.newPhoneTip, "field 'newPhoneTip'", TextView.class);
        target.newPhone = Utils.findRequiredViewAsType(source, R.id.newPhone, "field 'newPhone'", ClearEditText.class);
        target.codeTip = Utils.findRequiredViewAsType(source, R.id.codeTip, "field 'codeTip'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cutDown = Utils.findRequiredViewAsType(source, R.id.cutDown, "field 'cutDown'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnModify, "field 'btnModify' and method 'onViewClicked'");
        target.btnModify = Utils.castView(view, R.id.btnModify, "field 'btnModify'", TextView.class);
        viewBtnModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeMsgPhoneActivity target = this.target;
        // Throws on a second unbind, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.account = null;
        target.phone = null;
        target.pwdTip = null;
        target.pwd = null;
        target.eyeOpen = null;
        target.newPhoneTip = null;
        target.newPhone = null;
        target.codeTip = null;
        target.code = null;
        target.send = null;
        target.cutDown = null;
        target.btnModify = null;

        // Removing the listeners stops these views from holding references back to the activity
        // through the anonymous listener classes.
        viewEyeOpen.setOnClickListener(null);
        viewEyeOpen = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewBtnModify.setOnClickListener(null);
        viewBtnModify = null;
    }
}
