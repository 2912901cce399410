/*
 * Wires GoodsInfoModifyActivity's layout into its fields and forwards taps on five views, the
 * goods name and four buttons, to the activity's onClick(View). The constructor finds each view in
 * the source view and casts it. It also keeps the tappable ones here, so unbind can remove their
 * listeners after nulling the activity's fields. unbind may run only once.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

/**
 * Binds the views of GoodsInfoModifyActivity and routes the clicks of its buttons to onClick.
 */
public class GoodsInfoModifyActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by the first unbind. A null here makes any later unbind
     * throw.
     */
    private GoodsInfoModifyActivity target;

    private View btnModelChangeView;
    private View btnModelChooseView;
    private View btnCancelView;
    private View btnConfirmView;
    private View goodsNameView;

    /**
     * Uses the window's decor view, so setContentView must have run first. Otherwise the first
     * lookup, toolbar_title, throws IllegalStateException.
     */
    public GoodsInfoModifyActivity_ViewBinding(GoodsInfoModifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the listeners capture it. Until unbind removes them, each tappable
     * view keeps the activity reachable.
     */
    public GoodsInfoModifyActivity_ViewBinding(final GoodsInfoModifyActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // goodsName is a TextView that acts as a button, since setting the listener marks it
        // clickable. The description names onClick, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.goodsName, "field 'goodsName' and method 'onClick'");
        target.goodsName = Utils.castView(view, R.id.goodsName, "field 'goodsName'", TextView.class);
        goodsNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three ClearEditText inputs get no listener here, so their text is reachable only
        // through the activity's fields. The cast accepts ClearEditText or any subclass.
        target.modelInput = Utils.findRequiredViewAsType(source, R.id.modelInput, "field 'modelInput'", ClearEditText.class);
        target.amountInput = Utils.findRequiredViewAsType(source, R.id.amountInput, "field 'amountInput'", ClearEditText.class);
        target.weightInput = Utils.findRequiredViewAsType(source, R.id.weightInput, "field 'weightInput'", ClearEditText.class);
        target.modelInputLayout = Utils.findRequiredViewAsType(source, R.id.modelInputLayout, "field 'modelInputLayout'", LinearLayout.class);
        // btnModelChoose and btnModelChange go to the same onClick as the other buttons, so the
        // activity must branch on the tapped view's id.
        view = Utils.findRequiredView(source, R.id.btnModelChoose, "field 'btnModelChoose' and method 'onClick'");
        target.btnModelChoose = Utils.castView(view, R.id.btnModelChoose, "field 'btnModelChoose'", TextView.class);
        btnModelChooseView = view;
        // ButterKnife's debouncing listener ignores a second tap until the main thread has
        // re-enabled clicks, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnModelChange, "field 'btnModelChange' and method 'onClick'");
        target.btnModelChange = Utils.castView(view, R.id.btnModelChange, "field 'btnModelChange'", TextView.class);
        btnModelChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Call once after a successful bind. Afterwards the activity's view fields are null, and a
     * second call throws.
     */
    @Override
    public void unbind() {
        GoodsInfoModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.goodsName = null;
        target.modelInput = null;
        target.amountInput = null;
        target.weightInput = null;
        target.modelInputLayout = null;
        target.btnModelChoose = null;
        target.btnModelChange = null;
        target.btnCancel = null;
        target.btnConfirm = null;

        // Removing the listeners drops the references from the views back to the target.
        btnModelChangeView.setOnClickListener(null);
        // The removal order differs from the bind order, which does not matter because each view
        // is cleared on its own.
        btnModelChangeView = null;
        btnModelChooseView.setOnClickListener(null);
        btnModelChooseView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        goodsNameView.setOnClickListener(null);
        goodsNameView = null;
    }
}
