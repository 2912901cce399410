/*
 * Connects a LoginActivity to the views of its inflated layout. The constructor looks up each
 * required view by resource id and assigns it to the matching activity field. For the clickable
 * views it also installs a debouncing listener that forwards every tap to the activity's single
 * onViewClicked(View) handler, and it keeps those views in this object's fields so unbind can
 * later detach their listeners. The calls must run in order: construct once, use the bound fields,
 * then unbind exactly once. Unbind nulls every activity field set here and removes every listener
 * installed here, and a second call throws.
 */
package com.dorbelia.tma.tjyf.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dorbelia.tma.tjyf.R;

/**
 * Implements Unbinder so the owner can hold the whole binding as one handle and release it with
 * one call. The only state kept is the target reference and the views whose listeners must later
 * be removed.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind. Unbind reads it, clears it first, and treats
     * null as its already-unbound marker.
     */
    private LoginActivity target;

    /**
     * Each of these holds a view that received a click listener, kept only so unbind can call
     * setOnClickListener(null) on it. Views that are only assigned to activity fields need no
     * entry here.
     */
    private View viewAccountTabLayout;
    private View viewPhoneTabLayout;
    private View viewEyeOpen;
    private View viewGetCode;
    private View viewForgetPwd;
    private View viewBtnLogin;
    private View viewPrivacySelectLayout;
    private View viewStvPrivacyDeclare;
    private View viewToRegister;
    private View viewBtnChangePhoneFace;
    private View viewVersion;
    private View viewToTeaching;
    private View viewIvRememberPsw;
    private View viewLlRememberPsw;
    private View viewIvMoreAccount;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs. Otherwise the required lookups below find nothing and throw
     * IllegalStateException.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same lookups can run against a root other than the decor view,
     * as long as every id used below exists somewhere beneath it.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Scratch variable, reused for each view that needs both a field assignment and a
        // listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view found is not a TextView. The quoted description is used only in that
        // exception's message.
        target.accountTab = Utils.findRequiredViewAsType(source, R.id.accountTab, "field 'accountTab'", TextView.class);
        target.accountTabTip = Utils.findRequiredViewAsType(source, R.id.accountTabTip, "field 'accountTabTip'", TextView.class);
        // Clickable views are fetched as a plain View and cast separately, so the uncast reference
        // can take the listener and be stored for unbind. castView throws at bind time if the
        // layout's view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.accountTabLayout, "field 'accountTabLayout' and method 'onViewClicked'");
        target.accountTabLayout = Utils.castView(view, R.id.accountTabLayout, "field 'accountTabLayout'", RelativeLayout.class);
        viewAccountTabLayout = view;
        // DebouncingOnClickListener drops a click that arrives before its re-enable post has run,
        // so a fast double tap on this tab reaches the activity once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this constructor calls the same handler with only the clicked
                // view. The activity therefore has to tell the tabs, eye icon, code button, login
                // button and the other controls apart from that view alone.
                target.onViewClicked(clicked);
            }
        });
        target.phoneTab = Utils.findRequiredViewAsType(source, R.id.phoneTab, "field 'phoneTab'", TextView.class);
        target.phoneTabTip = Utils.findRequiredViewAsType(source, R.id.phoneTabTip, "field 'phoneTabTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phoneTabLayout, "field 'phoneTabLayout' and method 'onViewClicked'");
        target.phoneTabLayout = Utils.castView(view, R.id.phoneTabLayout, "field 'phoneTabLayout'", RelativeLayout.class);
        viewPhoneTabLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.loginTabSwitch = Utils.findRequiredViewAsType(source, R.id.loginTabSwitch, "field 'loginTabSwitch'", LinearLayout.class);
        // account and pwd are bound as ClearEditText. If the layout declares another class under
        // these ids, the failure appears here during binding, not later when the fields are used.
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", ClearEditText.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.eyeOpen, "field 'eyeOpen' and method 'onViewClicked'");
        target.eyeOpen = Utils.castView(view, R.id.eyeOpen, "field 'eyeOpen'", ImageView.class);
        viewEyeOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.accountLayout = Utils.findRequiredViewAsType(source, R.id.accountLayout, "field 'accountLayout'", LinearLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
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
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
        target.loginContentLayout = Utils.findRequiredViewAsType(source, R.id.loginContentLayout, "field 'loginContentLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.forgetPwd, "field 'forgetPwd' and method 'onViewClicked'");
        target.forgetPwd = Utils.castView(view, R.id.forgetPwd, "field 'forgetPwd'", TextView.class);
        viewForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
        viewBtnLogin = view;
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
        view = Utils.findRequiredView(source, R.id.stvPrivacyDeclare, "field 'stvPrivacyDeclare' and method 'onViewClicked'");
        target.stvPrivacyDeclare = Utils.castView(view, R.id.stvPrivacyDeclare, "field 'stvPrivacyDeclare'", TextView.class);
        viewStvPrivacyDeclare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toRegister, "field 'toRegister' and method 'onViewClicked'");
        target.toRegister = Utils.castView(view, R.id.toRegister, "field 'toRegister'", TextView.class);
        viewToRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChangePhoneFace, "field 'btnChangePhoneFace' and method 'onViewClicked'");
        target.btnChangePhoneFace = Utils.castView(view, R.id.btnChangePhoneFace, "field 'btnChangePhoneFace'", TextView.class);
        viewBtnChangePhoneFace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onViewClicked'");
        target.version = Utils.castView(view, R.id.version, "field 'version'", TextView.class);
        viewVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The download progress bar, the tip text and their container are bound as plain fields.
        // They get no listener and no stored-view entry, so unbind only nulls them.
        target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progressDownload'", NumberProgressBar.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.rlProgressLoginac = Utils.findRequiredViewAsType(source, R.id.rl_progress_loginac, "field 'rlProgressLoginac'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.toTeaching, "field 'toTeaching' and method 'onViewClicked'");
        target.toTeaching = Utils.castView(view, R.id.toTeaching, "field 'toTeaching'", TextView.class);
        viewToTeaching = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remember-password icon and its surrounding layout each get their own listener. A tap
        // on either reaches onViewClicked, but with a different view object in each case.
        view = Utils.findRequiredView(source, R.id.iv_rememberPsw, "field 'ivRememberPsw' and method 'onViewClicked'");
        target.ivRememberPsw = Utils.castView(view, R.id.iv_rememberPsw, "field 'ivRememberPsw'", ImageView.class);
        viewIvRememberPsw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rememberPsw, "field 'llRememberPsw' and method 'onViewClicked'");
        target.llRememberPsw = Utils.castView(view, R.id.ll_rememberPsw, "field 'llRememberPsw'", LinearLayout.class);
        viewLlRememberPsw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_moreAccount, "field 'ivMoreAccount' and method 'onViewClicked'");
        target.ivMoreAccount = Utils.castView(view, R.id.iv_moreAccount, "field 'ivMoreAccount'", ImageView.class);
        viewIvMoreAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The password list is only assigned here as a RecyclerView. Its adapter and layout
        // manager are not set by this binding.
        target.rcPsw = Utils.findRequiredViewAsType(source, R.id.rc_psw, "field 'rcPsw'", RecyclerView.class);
        target.loginLogo = Utils.findRequiredViewAsType(source, R.id.loginLogo, "field 'loginLogo'", RelativeLayout.class);
    }

    /**
     * Must be called at most once per binding. After it returns, the activity's bound fields are
     * null and the stored views no longer forward clicks.
     */
    @Override
    public void unbind() {
        // Copying the field to a local and clearing it before anything else makes a repeated call
        // fail fast with IllegalStateException, instead of working on fields that are already
        // null.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding views after unbinding. Any activity
        // code that reads these fields afterwards gets null.
        target.accountTab = null;
        target.accountTabTip = null;
        target.accountTabLayout = null;
        target.phoneTab = null;
        target.phoneTabTip = null;
        target.phoneTabLayout = null;
        target.loginTabSwitch = null;
        target.account = null;
        target.pwd = null;
        target.eyeOpen = null;
        target.accountLayout = null;
        target.phone = null;
        target.code = null;
        target.getCode = null;
        target.cutDown = null;
        target.phoneLayout = null;
        target.loginContentLayout = null;
        target.forgetPwd = null;
        target.btnLogin = null;
        target.privacySelectLayout = null;
        target.privacySelect = null;
        target.stvPrivacyDeclare = null;
        target.toRegister = null;
        target.btnChangePhoneFace = null;
        target.version = null;
        target.progressDownload = null;
        target.tvTip = null;
        target.rlProgressLoginac = null;
        target.toTeaching = null;
        target.ivRememberPsw = null;
        target.llRememberPsw = null;
        target.ivMoreAccount = null;
        target.rcPsw = null;
        target.loginLogo = null;

        // Each anonymous listener captured the constructor's target parameter, not this.target.
        // Clearing the field alone would therefore leave taps still calling into the activity, so
        // each stored view has its listener removed before the reference is dropped.
        viewAccountTabLayout.setOnClickListener(null);
        viewAccountTabLayout = null;
        viewPhoneTabLayout.setOnClickListener(null);
        viewPhoneTabLayout = null;
        viewEyeOpen.setOnClickListener(null);
        viewEyeOpen = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewForgetPwd.setOnClickListener(null);
        viewForgetPwd = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewPrivacySelectLayout.setOnClickListener(null);
        viewPrivacySelectLayout = null;
        viewStvPrivacyDeclare.setOnClickListener(null);
        viewStvPrivacyDeclare = null;
        viewToRegister.setOnClickListener(null);
        viewToRegister = null;
        viewBtnChangePhoneFace.setOnClickListener(null);
        viewBtnChangePhoneFace = null;
        viewVersion.setOnClickListener(null);
        viewVersion = null;
        viewToTeaching.setOnClickListener(null);
        viewToTeaching = null;
        viewIvRememberPsw.setOnClickListener(null);
        viewIvRememberPsw = null;
        viewLlRememberPsw.setOnClickListener(null);
        viewLlRememberPsw = null;
        viewIvMoreAccount.setOnClickListener(null);
        viewIvMoreAccount = null;
    }
}
