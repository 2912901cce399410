/*
 * Wires a RegisterActivity to its layout. The constructor resolves each required id to a typed
 * view and stores it in the activity's field. The tappable controls get debouncing listeners that
 * all forward to the activity's onViewClicked(View): the six role choices, the login link, the
 * code and next buttons, the register button, the privacy selector and the two agreement links.
 * Those tappable views are also held here so unbind can strip their listeners. Binding happens
 * once in the constructor and ends with a single unbind, which nulls the activity fields and
 * removes the listeners; unbinding twice throws.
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

/**
 * Implements Unbinder, so the activity can release all of these bindings through one unbind call.
 * The constructor is the only place fields are assigned and listeners attached.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind clears it. A null value here is how unbind detects
     * that it already ran.
     */
    private RegisterActivity target;

    /**
     * One field per view that got a click listener, kept solely so unbind can detach it. Views
     * bound without a listener have no entry here.
     */
    private View viewRoleTourist;
    private View viewRoleBusiness;
    private View viewRoleCompany;
    private View viewRoleDriver;
    private View viewRoleCarOwner;
    private View viewRoleDriverCarOwner;
    private View viewGoLogin;
    private View viewGetCode;
    private View viewNext;
    private View viewBtnRegister;
    private View viewPrivacySelectLayout;
    private View viewPlatformAgreement;
    private View viewPrivacyDeclareAgreement;

    /**
     * Searches from the window's decor view, so it only works after the activity's content view
     * has been set. Without it, the first required lookup throws IllegalStateException.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Works from any given root view; every id looked up below must exist under source, or binding
     * stops with IllegalStateException.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        View view;
        // The toolbar is bound as the androidx.appcompat Toolbar class. A layout using a different
        // toolbar class under this id makes the cast fail here.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Each role choice is a LinearLayout fetched first as a plain View. That way the same
        // reference can be cast for the activity field, given the listener and stored for unbind.
        view = Utils.findRequiredView(source, R.id.roleTourist, "field 'roleTourist' and method 'onViewClicked'");
        target.roleTourist = Utils.castView(view, R.id.roleTourist, "field 'roleTourist'", LinearLayout.class);
        viewRoleTourist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six role layouts call the same handler. The activity sees only the clicked
                // view and must identify the chosen role from that view.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.roleBusiness, "field 'roleBusiness' and method 'onViewClicked'");
        target.roleBusiness = Utils.castView(view, R.id.roleBusiness, "field 'roleBusiness'", LinearLayout.class);
        viewRoleBusiness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.roleCompany, "field 'roleCompany' and method 'onViewClicked'");
        target.roleCompany = Utils.castView(view, R.id.roleCompany, "field 'roleCompany'", LinearLayout.class);
        viewRoleCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.roleDriver, "field 'roleDriver' and method 'onViewClicked'");
        target.roleDriver = Utils.castView(view, R.id.roleDriver, "field 'roleDriver'", LinearLayout.class);
        viewRoleDriver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.roleCarOwner, "field 'roleCarOwner' and method 'onViewClicked'");
        target.roleCarOwner = Utils.castView(view, R.id.roleCarOwner, "field 'roleCarOwner'", LinearLayout.class);
        viewRoleCarOwner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.roleDriverCarOwner, "field 'roleDriverCarOwner' and method 'onViewClicked'");
        target.roleDriverCarOwner = Utils.castView(view, R.id.roleDriverCarOwner, "field 'roleDriverCarOwner'", LinearLayout.class);
        viewRoleDriverCarOwner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.goLogin, "field 'goLogin' and method 'onViewClicked'");
        target.goLogin = Utils.castView(view, R.id.goLogin, "field 'goLogin'", TextView.class);
        viewGoLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The role container, the name, phone and code inputs, and the countdown text are bound as
        // fields only. Taps on them are not routed through this binding.
        target.roleChooseLayout = Utils.findRequiredViewAsType(source, R.id.roleChooseLayout, "field 'roleChooseLayout'", LinearLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ClearEditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
        // The get-code button shares the debounce with the other listeners. A quick second tap
        // before the re-enable post runs is dropped rather than requesting a second code.
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cutDown = Utils.findRequiredViewAsType(source, R.id.cutDown, "field 'cutDown'", TextView.class);
        target.referee = Utils.findRequiredViewAsType(source, R.id.referee, "field 'referee'", ClearEditText.class);
        // The next button is the only tappable control between the code inputs and the password
        // inputs. Like the rest, it reaches the activity through onViewClicked.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // codeLayout, pwd, rePwd and pwdLayout are plain field bindings. Both password fields are
        // ClearEditText, and a mismatch in the layout fails the cast at bind time.
        target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", LinearLayout.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditText.class);
        target.rePwd = Utils.findRequiredViewAsType(source, R.id.rePwd, "field 'rePwd'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", TextView.class);
        viewBtnRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacySelectLayout, "field 'privacySelectLayout' and method 'onViewClicked'");
        target.privacySelectLayout = Utils.castView(view, R.id.privacySelectLayout, "field 'privacySelectLayout'", LinearLayout.class);
        viewPrivacySelectLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.privacySelect = Utils.findRequiredViewAsType(source, R.id.privacySelect, "field 'privacySelect'", ImageView.class);
        // The platform agreement and privacy declaration texts each get a listener. Both land in
        // the same onViewClicked, distinguished only by the clicked view.
        view = Utils.findRequiredView(source, R.id.platformAgreement, "field 'platformAgreement' and method 'onViewClicked'");
        target.platformAgreement = Utils.castView(view, R.id.platformAgreement, "field 'platformAgreement'", TextView.class);
        viewPlatformAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyDeclareAgreement, "field 'privacyDeclareAgreement' and method 'onViewClicked'");
        target.privacyDeclareAgreement = Utils.castView(view, R.id.privacyDeclareAgreement, "field 'privacyDeclareAgreement'", TextView.class);
        viewPrivacyDeclareAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", LinearLayout.class);
    }

    /**
     * Ends the binding. It must not be called twice, and after it returns the activity's bound
     * fields are null.
     */
    @Override
    public void unbind() {
        // The target is read and cleared before any other step, so a second call throws
        // IllegalStateException at once.
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field the constructor set, so the activity no longer references
        // these views. Reads of these fields after unbinding yield null.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.roleTourist = null;
        target.roleBusiness = null;
        target.roleCompany = null;
        target.roleDriver = null;
        target.roleCarOwner = null;
        target.roleDriverCarOwner = null;
        target.goLogin = null;
        target.roleChooseLayout = null;
        target.name = null;
        target.phone = null;
        target.code = null;
        target.getCode = null;
        target.cutDown = null;
        target.referee = null;
        target.next = null;
        target.codeLayout = null;
        target.pwd = null;
        target.rePwd = null;
        target.btnRegister = null;
        target.privacySelectLayout = null;
        target.privacySelect = null;
        target.platformAgreement = null;
        target.privacyDeclareAgreement = null;
        target.pwdLayout = null;

        // The anonymous listeners hold the constructor's target parameter directly, so they would
        // still reach the activity after this.target is cleared. Each stored view's listener is
        // set to null before the stored reference is dropped.
        viewRoleTourist.setOnClickListener(null);
        viewRoleTourist = null;
        viewRoleBusiness.setOnClickListener(null);
        viewRoleBusiness = null;
        viewRoleCompany.setOnClickListener(null);
        viewRoleCompany = null;
        viewRoleDriver.setOnClickListener(null);
        viewRoleDriver = null;
        viewRoleCarOwner.setOnClickListener(null);
        viewRoleCarOwner = null;
        viewRoleDriverCarOwner.setOnClickListener(null);
        viewRoleDriverCarOwner = null;
        viewGoLogin.setOnClickListener(null);
        viewGoLogin = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
        viewPrivacySelectLayout.setOnClickListener(null);
        viewPrivacySelectLayout = null;
        viewPlatformAgreement.setOnClickListener(null);
        viewPlatformAgreement = null;
        viewPrivacyDeclareAgreement.setOnClickListener(null);
        viewPrivacyDeclareAgreement = null;
    }
}
