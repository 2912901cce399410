/*
 * Binds the views of the WalletActivity layout into the activity's fields and wires fourteen of
 * them to the activity's onClick, then undoes both in unbind. The constructor looks up every view
 * under one root and fails fast if any id is absent or of the wrong type. It records each clicked
 * view in a private field, and those fields are the only state it shares with unbind. unbind must
 * run once after construction: it clears the 42 activity fields, detaches each listener, and
 * throws if called again.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.doublewave.DoubleWaveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import me.relex.circleindicator.CircleIndicator2;

import pl.droidsonroids.gif.GifImageView;

public class WalletActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity only between construction and unbind; a null value marks the binding as
     * already released.
     */
    private WalletActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * in its window before this runs, or the first required lookup throws.
     */
    public WalletActivity_ViewBinding(WalletActivity target) {

        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched; target is final because each anonymous
     * click listener below captures it and calls back into it.
     */
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {

        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field
        // when the id is missing, and also fails when the view is not of the given class, so a
        // layout change that drops or retypes a view surfaces here at bind time rather than later
        // as a null.
        target.walletRecycle = Utils.findRequiredViewAsType(source, R.id.walletRecycle, "field 'walletRecycle'", RecyclerView.class);
        target.dotIndicator = Utils.findRequiredViewAsType(source, R.id.dotIndicator, "field 'dotIndicator'", CircleIndicator2.class);
        target.walletLeftTip = Utils.findRequiredViewAsType(source, R.id.walletLeftTip, "field 'walletLeftTip'", TextView.class);
        target.walletRightTip = Utils.findRequiredViewAsType(source, R.id.walletRightTip, "field 'walletRightTip'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.accountBalance = Utils.findRequiredViewAsType(source, R.id.accountBalance, "field 'accountBalance'", TextView.class);
        target.withdrawMoneyYes = Utils.findRequiredViewAsType(source, R.id.withdrawMoneyYes, "field 'withdrawMoneyYes'", TextView.class);
        target.monthFreightTip = Utils.findRequiredViewAsType(source, R.id.monthFreightTip, "field 'monthFreightTip'", TextView.class);
        target.monthFreight = Utils.findRequiredViewAsType(source, R.id.monthFreight, "field 'monthFreight'", TextView.class);
        target.monthWithDraw = Utils.findRequiredViewAsType(source, R.id.monthWithDraw, "field 'monthWithDraw'", TextView.class);
        target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'waveView'", DoubleWaveView.class);

        // One local is reused for every clickable view; its value is copied into a dedicated click
        // field before the next lookup overwrites it, which is what lets unbind reach every
        // listener again.
        View view;
        // Lookup and cast are split because the same untyped view feeds both the activity field
        // and the listener; the description names both the field and the onClick method so a
        // failure message points at either binding.
        view = Utils.findRequiredView(source, R.id.btnSeeApplyList, "field 'btnSeeApplyList' and method 'onClick'");
        target.btnSeeApplyList = Utils.castView(view, R.id.btnSeeApplyList, "field 'btnSeeApplyList'", TextView.class);
        clickBtnSeeApplyList = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
        // double tap reaches onClick once; every button forwards to the same target.onClick, which
        // has to tell the buttons apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // companySource and companySourceLayout are display-only: they get fields but no listener,
        // so they need no click field and unbind only nulls them.
        target.companySource = Utils.findRequiredViewAsType(source, R.id.companySource, "field 'companySource'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnChangeSource, "field 'btnChangeSource' and method 'onClick'");
        target.btnChangeSource = Utils.castView(view, R.id.btnChangeSource, "field 'btnChangeSource'", TextView.class);
        clickBtnChangeSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.companySourceLayout = Utils.findRequiredViewAsType(source, R.id.companySourceLayout, "field 'companySourceLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btnJzbBalance, "field 'btnJzbBalance' and method 'onClick'");
        // This button and the next five are cast to SuperTextView rather than TextView, so the
        // layout must use that widget for these ids or the cast check fails.
        target.btnJzbBalance = Utils.castView(view, R.id.btnJzbBalance, "field 'btnJzbBalance'", SuperTextView.class);
        clickBtnJzbBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnAccount, "field 'btnAccount' and method 'onClick'");
        target.btnAccount = Utils.castView(view, R.id.btnAccount, "field 'btnAccount'", SuperTextView.class);
        clickBtnAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnPassword, "field 'btnPassword' and method 'onClick'");
        target.btnPassword = Utils.castView(view, R.id.btnPassword, "field 'btnPassword'", SuperTextView.class);
        clickBtnPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnDealList, "field 'btnDealList' and method 'onClick'");
        target.btnDealList = Utils.castView(view, R.id.btnDealList, "field 'btnDealList'", SuperTextView.class);
        clickBtnDealList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnSolution, "field 'btnSolution' and method 'onClick'");
        target.btnSolution = Utils.castView(view, R.id.btnSolution, "field 'btnSolution'", SuperTextView.class);
        clickBtnSolution = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnConfirmBill, "field 'btnConfirmBill' and method 'onClick'");
        target.btnConfirmBill = Utils.castView(view, R.id.btnConfirmBill, "field 'btnConfirmBill'", SuperTextView.class);
        clickBtnConfirmBill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // All lookups finish inside this constructor, before the activity can deliver any click,
        // so a listener registered here never runs while a later field is still unbound.
        view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'onClick'");
        target.btnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'btnRecharge'", TextView.class);
        clickBtnRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnWithdraw, "field 'btnWithdraw' and method 'onClick'");
        target.btnWithdraw = Utils.castView(view, R.id.btnWithdraw, "field 'btnWithdraw'", TextView.class);
        clickBtnWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.rechargeCompany = Utils.findRequiredViewAsType(source, R.id.rechargeCompany, "field 'rechargeCompany'", TextView.class);
        target.rechargeAccountName = Utils.findRequiredViewAsType(source, R.id.rechargeAccountName, "field 'rechargeAccountName'", TextView.class);
        target.rechargeBank = Utils.findRequiredViewAsType(source, R.id.rechargeBank, "field 'rechargeBank'", TextView.class);
        target.rechargeBankImage = Utils.findRequiredViewAsType(source, R.id.rechargeBankImage, "field 'rechargeBankImage'", ImageView.class);
        target.rechargeAccountNumber = Utils.findRequiredViewAsType(source, R.id.rechargeAccountNumber, "field 'rechargeAccountNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCopyAccountNumber, "field 'btnCopyAccountNumber' and method 'onClick'");
        target.btnCopyAccountNumber = Utils.castView(view, R.id.btnCopyAccountNumber, "field 'btnCopyAccountNumber'", TextView.class);
        clickBtnCopyAccountNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.contractFreightTip = Utils.findRequiredViewAsType(source, R.id.contract_freight_tip, "field 'contractFreightTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnRechargeClose, "field 'btnRechargeClose' and method 'onClick'");
        target.btnRechargeClose = Utils.castView(view, R.id.btnRechargeClose, "field 'btnRechargeClose'", TextView.class);
        clickBtnRechargeClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.rechargeLayout = Utils.findRequiredViewAsType(source, R.id.rechargeLayout, "field 'rechargeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.withdrawClose, "field 'withdrawClose' and method 'onClick'");
        // withdrawClose is bound as an ImageView, and its click field drops the Btn prefix the
        // others use, so unbind detaches it under clickWithdrawClose.
        target.withdrawClose = Utils.castView(view, R.id.withdrawClose, "field 'withdrawClose'", ImageView.class);
        clickWithdrawClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.withdrawTitle = Utils.findRequiredViewAsType(source, R.id.withdrawTitle, "field 'withdrawTitle'", TextView.class);
        target.withdrawOldMoney = Utils.findRequiredViewAsType(source, R.id.withdrawOldMoney, "field 'withdrawOldMoney'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnWithdrawOld, "field 'btnWithdrawOld' and method 'onClick'");
        target.btnWithdrawOld = Utils.castView(view, R.id.btnWithdrawOld, "field 'btnWithdrawOld'", TextView.class);
        clickBtnWithdrawOld = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The last three lookups expect RelativeLayout containers; changing their type in the
        // layout to another ViewGroup makes binding throw here.
        target.withdrawLayout = Utils.findRequiredViewAsType(source, R.id.withdrawLayout, "field 'withdrawLayout'", RelativeLayout.class);
        target.balanceByMoneyLayout = Utils.findRequiredViewAsType(source, R.id.balanceByMoneyLayout, "field 'balanceByMoneyLayout'", RelativeLayout.class);
        target.balanceByOrderLayout = Utils.findRequiredViewAsType(source, R.id.balanceByOrderLayout, "field 'balanceByOrderLayout'", RelativeLayout.class);
    }

    /**
     * Must be called exactly once after construction; a second call finds target null and throws.
     */
    @Override
    public void unbind() {

        // Reads target into a local and nulls the field before clearing anything, so the activity
        // is released even if a later step throws and any further unbind call is rejected.
        WalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clears all 42 view fields, 28 bound by type and 14 through castView, so the activity
        // holds no view references after unbinding; code in the activity that reads these fields
        // afterwards gets null.
        target.walletRecycle = null;
        target.dotIndicator = null;
        target.walletLeftTip = null;
        target.walletRightTip = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.gifView = null;
        target.accountBalance = null;
        target.withdrawMoneyYes = null;
        target.monthFreightTip = null;
        target.monthFreight = null;
        target.monthWithDraw = null;
        target.waveView = null;
        target.btnSeeApplyList = null;
        target.companySource = null;
        target.btnChangeSource = null;
        target.companySourceLayout = null;
        target.btnJzbBalance = null;
        target.btnAccount = null;
        target.btnPassword = null;
        target.btnDealList = null;
        target.btnSolution = null;
        target.btnConfirmBill = null;
        target.btnRecharge = null;
        target.btnWithdraw = null;
        target.refreshLayout = null;
        target.rechargeCompany = null;
        target.rechargeAccountName = null;
        target.rechargeBank = null;
        target.rechargeBankImage = null;
        target.rechargeAccountNumber = null;
        target.btnCopyAccountNumber = null;
        target.contractFreightTip = null;
        target.btnRechargeClose = null;
        target.rechargeLayout = null;
        target.withdrawClose = null;
        target.withdrawTitle = null;
        target.withdrawOldMoney = null;
        target.btnWithdrawOld = null;
        target.withdrawLayout = null;
        target.balanceByMoneyLayout = null;
        target.balanceByOrderLayout = null;

        // Each of the 14 clicked views still holds an anonymous listener that captures the
        // activity; setting null detaches it so the view no longer points back at the activity,
        // and the click field is then cleared.
        clickBtnSeeApplyList.setOnClickListener(null);
        clickBtnSeeApplyList = null;
        clickBtnChangeSource.setOnClickListener(null);
        clickBtnChangeSource = null;
        clickBtnJzbBalance.setOnClickListener(null);
        clickBtnJzbBalance = null;
        clickBtnAccount.setOnClickListener(null);
        clickBtnAccount = null;
        clickBtnPassword.setOnClickListener(null);
        clickBtnPassword = null;
        clickBtnDealList.setOnClickListener(null);
        clickBtnDealList = null;
        clickBtnSolution.setOnClickListener(null);
        clickBtnSolution = null;
        clickBtnConfirmBill.setOnClickListener(null);
        clickBtnConfirmBill = null;
        clickBtnRecharge.setOnClickListener(null);
        clickBtnRecharge = null;
        clickBtnWithdraw.setOnClickListener(null);
        clickBtnWithdraw = null;
        clickBtnCopyAccountNumber.setOnClickListener(null);
        clickBtnCopyAccountNumber = null;
        clickBtnRechargeClose.setOnClickListener(null);
        clickBtnRechargeClose = null;
        clickWithdrawClose.setOnClickListener(null);
        clickWithdrawClose = null;
        clickBtnWithdrawOld.setOnClickListener(null);
        clickBtnWithdrawOld = null;
    }

    /**
     * Views that received a click listener, kept only so unbind can detach them; each is set once
     * in the constructor and nulled in unbind.
     */
    private View clickBtnSeeApplyList;
    private View clickBtnChangeSource;
    private View clickBtnJzbBalance;
    private View clickBtnAccount;
    private View clickBtnPassword;
    private View clickBtnDealList;
    private View clickBtnSolution;
    private View clickBtnConfirmBill;
    private View clickBtnRecharge;
    private View clickBtnWithdraw;
    private View clickBtnCopyAccountNumber;
    private View clickBtnRechargeClose;
    private View clickWithdrawClose;
    private View clickBtnWithdrawOld;
}
