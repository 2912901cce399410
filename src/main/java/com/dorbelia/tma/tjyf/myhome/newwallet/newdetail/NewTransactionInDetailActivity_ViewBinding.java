/*
 * Binds the views of a transaction detail screen's layout to fields of
 * NewTransactionInDetailActivity, and later clears them again. A constructor looks up each view by
 * its resource id, checks its class and stores it in the activity's field of the same name. The
 * activity's other code can then use those fields directly. unbind() reverses this by nulling
 * every field the constructor set, in the same order, and refuses a second call. Binding must
 * happen after the layout is attached and before the fields are read; unbinding must come only
 * once, after the last use of those views.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

/**
 * Holds the activity only between binding and unbind(). A non-null target is the sign that the
 * bindings are live.
 */
public class NewTransactionInDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind(). A null value here means unbind() has already
     * run, and any further call throws.
     */
    private NewTransactionInDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set. Called earlier, the lookups find no views and the first required lookup throws.
     */
    public NewTransactionInDetailActivity_ViewBinding(NewTransactionInDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Source may be any view that contains all the ids below, not only the decor view. The first
     * id it lacks stops the constructor with an exception. Fields assigned before that point stay
     * set, and the ones after it keep their old values.
     */
    public NewTransactionInDetailActivity_ViewBinding(NewTransactionInDetailActivity target, View source) {
        // Stored before any lookup so that unbind() can later find the same activity. If a lookup
        // below throws, the constructor never returns, so no one holds this binding to unbind it.
        this.target = target;

        // Each findRequiredViewAsType call finds the view by id under source and casts it to the
        // given class. A missing view or a wrong class throws IllegalStateException. The quoted
        // field text is used only to name the field in that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The plain TextView fields that come before the SuperTextView rows hold the header values
        // of the detail.
        target.tvTitleTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_transactionInDetail, "field 'tvTitleTransactionInDetail'", TextView.class);
        target.tvDispatchNumberTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.tv_dispatchNumber_transactionInDetail, "field 'tvDispatchNumberTransactionInDetail'", TextView.class);
        target.tvUnitTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.tv_unit_transactionInDetail, "field 'tvUnitTransactionInDetail'", TextView.class);
        target.tvMoneyTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.tv_money_transactionInDetail, "field 'tvMoneyTransactionInDetail'", TextView.class);
        // SuperTextView is a third-party row widget. The lookup checks the view against that
        // class, so the layout must declare this id with that widget or a subclass of it.
        target.stvPaymentTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.stv_payment_transactionInDetail, "field 'stvPaymentTransactionInDetail'", SuperTextView.class);
        // From here through the rlEndSite4 field there are five numbered sets, 0 to 4. Each set
        // has a start title, a start site text, a start site RelativeLayout, and the same three
        // views for the end. Every id must exist in the layout even when a set shows no data,
        // because each lookup is required.
        target.tvStartTitle0WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.tv_startTitle0_withdrawRcItem, "field 'tvStartTitle0WithdrawRcItem'", TextView.class);
        // Despite the stv prefix, the start and end site views are checked as plain TextView, not
        // SuperTextView. Changing the layout widget to any TextView subclass still binds, but a
        // non-TextView view fails here.
        target.stvStartSite0WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.stv_startSite0_withdrawRcItem, "field 'stvStartSite0WithdrawRcItem'", TextView.class);
        target.rlStartSite0WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.rl_startSite0_withdrawRcItem, "field 'rlStartSite0WithdrawRcItem'", RelativeLayout.class);
        target.tvEndTitle0WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.tv_endTitle0_withdrawRcItem, "field 'tvEndTitle0WithdrawRcItem'", TextView.class);
        target.stvEndSite0WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.stv_endSite0_withdrawRcItem, "field 'stvEndSite0WithdrawRcItem'", TextView.class);
        target.rlEndSite0WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.rl_endSite0_withdrawRcItem, "field 'rlEndSite0WithdrawRcItem'", RelativeLayout.class);
        target.tvStartTitle1WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.tv_startTitle1_withdrawRcItem, "field 'tvStartTitle1WithdrawRcItem'", TextView.class);
        target.stvStartSite1WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.stv_startSite1_withdrawRcItem, "field 'stvStartSite1WithdrawRcItem'", TextView.class);
        target.rlStartSite1WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.rl_startSite1_withdrawRcItem, "field 'rlStartSite1WithdrawRcItem'", RelativeLayout.class);
        target.tvEndTitle1WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.tv_endTitle1_withdrawRcItem, "field 'tvEndTitle1WithdrawRcItem'", TextView.class);
        target.stvEndSite1WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.stv_endSite1_withdrawRcItem, "field 'stvEndSite1WithdrawRcItem'", TextView.class);
        target.rlEndSite1WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.rl_endSite1_withdrawRcItem, "field 'rlEndSite1WithdrawRcItem'", RelativeLayout.class);
        target.tvStartTitle2WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.tv_startTitle2_withdrawRcItem, "field 'tvStartTitle2WithdrawRcItem'", TextView.class);
        target.stvStartSite2WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.stv_startSite2_withdrawRcItem, "field 'stvStartSite2WithdrawRcItem'", TextView.class);
        target.rlStartSite2WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.rl_startSite2_withdrawRcItem, "field 'rlStartSite2WithdrawRcItem'", RelativeLayout.class);
        target.tvEndTitle2WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.tv_endTitle2_withdrawRcItem, "field 'tvEndTitle2WithdrawRcItem'", TextView.class);
        target.stvEndSite2WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.stv_endSite2_withdrawRcItem, "field 'stvEndSite2WithdrawRcItem'", TextView.class);
        target.rlEndSite2WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.rl_endSite2_withdrawRcItem, "field 'rlEndSite2WithdrawRcItem'", RelativeLayout.class);
        target.tvStartTitle3WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.tv_startTitle3_withdrawRcItem, "field 'tvStartTitle3WithdrawRcItem'", TextView.class);
        target.stvStartSite3WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.stv_startSite3_withdrawRcItem, "field 'stvStartSite3WithdrawRcItem'", TextView.class);
        target.rlStartSite3WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.rl_startSite3_withdrawRcItem, "field 'rlStartSite3WithdrawRcItem'", RelativeLayout.class);
        target.tvEndTitle3WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.tv_endTitle3_withdrawRcItem, "field 'tvEndTitle3WithdrawRcItem'", TextView.class);
        target.stvEndSite3WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.stv_endSite3_withdrawRcItem, "field 'stvEndSite3WithdrawRcItem'", TextView.class);
        target.rlEndSite3WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.rl_endSite3_withdrawRcItem, "field 'rlEndSite3WithdrawRcItem'", RelativeLayout.class);
        target.tvStartTitle4WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.tv_startTitle4_withdrawRcItem, "field 'tvStartTitle4WithdrawRcItem'", TextView.class);
        target.stvStartSite4WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.stv_startSite4_withdrawRcItem, "field 'stvStartSite4WithdrawRcItem'", TextView.class);
        target.rlStartSite4WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.rl_startSite4_withdrawRcItem, "field 'rlStartSite4WithdrawRcItem'", RelativeLayout.class);
        target.tvEndTitle4WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.tv_endTitle4_withdrawRcItem, "field 'tvEndTitle4WithdrawRcItem'", TextView.class);
        target.stvEndSite4WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.stv_endSite4_withdrawRcItem, "field 'stvEndSite4WithdrawRcItem'", TextView.class);
        target.rlEndSite4WithdrawRcItem = Utils.findRequiredViewAsType(source, R.id.rl_endSite4_withdrawRcItem, "field 'rlEndSite4WithdrawRcItem'", RelativeLayout.class);
        // The remaining views are SuperTextView rows for the transaction's detail lines. Adding a
        // row needs a matching id in the layout, a lookup here, and a matching null assignment in
        // unbind().
        target.stvPlateTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.stv_plate_transactionInDetail, "field 'stvPlateTransactionInDetail'", SuperTextView.class);
        target.stvStateTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.stv_state_transactionInDetail, "field 'stvStateTransactionInDetail'", SuperTextView.class);
        target.stvTimeTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.stv_time_transactionInDetail, "field 'stvTimeTransactionInDetail'", SuperTextView.class);
        target.stvAllMoneyTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.stv_all_money_transactionInDetail, "field 'stvAllMoneyTransactionInDetail'", SuperTextView.class);
        target.stvServiceMoneyTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.stv_service_money_transactionInDetail, "field 'stvServiceMoneyTransactionInDetail'", SuperTextView.class);
        target.stvSendTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.stv_send_transactionInDetail, "field 'stvSendTransactionInDetail'", SuperTextView.class);
        target.stvPriceTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.stv_price_transactionInDetail, "field 'stvPriceTransactionInDetail'", SuperTextView.class);
        target.stvTonnageTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.stv_tonnage_transactionInDetail, "field 'stvTonnageTransactionInDetail'", SuperTextView.class);
        target.stvSubsidyTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.stv_subsidy_transactionInDetail, "field 'stvSubsidyTransactionInDetail'", SuperTextView.class);
        target.stvDispatchTimeTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.stv_dispatch_time_transactionInDetail, "field 'stvDispatchTimeTransactionInDetail'", SuperTextView.class);
        // Last lookup, so the activity's fields are filled only once every id has been resolved
        // without an exception.
        target.stvShipperTransactionInDetail = Utils.findRequiredViewAsType(source, R.id.stv_shipper_transactionInDetail, "field 'stvShipperTransactionInDetail'", SuperTextView.class);
    }

    /**
     * Part of the Unbinder contract. Callers typically invoke it when the activity's views go
     * away, so that the activity's fields stop referencing the old view hierarchy.
     */
    @Override
    public void unbind() {
        // Copied into a local so the field can be cleared first while the nulling below still has
        // the activity to work on.
        NewTransactionInDetailActivity target = this.target;
        // A second unbind() finds target already null and throws instead of running quietly.
        // Callers must therefore call it at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding object no longer keeps the activity
        // reachable.
        this.target = null;

        // Each field set in the constructor is nulled here. After this point, any activity code
        // that reads one of these fields gets null and must check for it or not run.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvTitleTransactionInDetail = null;
        target.tvDispatchNumberTransactionInDetail = null;
        target.tvUnitTransactionInDetail = null;
        target.tvMoneyTransactionInDetail = null;
        target.stvPaymentTransactionInDetail = null;
        target.tvStartTitle0WithdrawRcItem = null;
        target.stvStartSite0WithdrawRcItem = null;
        target.rlStartSite0WithdrawRcItem = null;
        target.tvEndTitle0WithdrawRcItem = null;
        target.stvEndSite0WithdrawRcItem = null;
        target.rlEndSite0WithdrawRcItem = null;
        target.tvStartTitle1WithdrawRcItem = null;
        target.stvStartSite1WithdrawRcItem = null;
        target.rlStartSite1WithdrawRcItem = null;
        target.tvEndTitle1WithdrawRcItem = null;
        target.stvEndSite1WithdrawRcItem = null;
        target.rlEndSite1WithdrawRcItem = null;
        target.tvStartTitle2WithdrawRcItem = null;
        target.stvStartSite2WithdrawRcItem = null;
        target.rlStartSite2WithdrawRcItem = null;
        target.tvEndTitle2WithdrawRcItem = null;
        target.stvEndSite2WithdrawRcItem = null;
        target.rlEndSite2WithdrawRcItem = null;
        target.tvStartTitle3WithdrawRcItem = null;
        target.stvStartSite3WithdrawRcItem = null;
        target.rlStartSite3WithdrawRcItem = null;
        target.tvEndTitle3WithdrawRcItem = null;
        target.stvEndSite3WithdrawRcItem = null;
        target.rlEndSite3WithdrawRcItem = null;
        target.tvStartTitle4WithdrawRcItem = null;
        target.stvStartSite4WithdrawRcItem = null;
        target.rlStartSite4WithdrawRcItem = null;
        target.tvEndTitle4WithdrawRcItem = null;
        target.stvEndSite4WithdrawRcItem = null;
        target.rlEndSite4WithdrawRcItem = null;
        target.stvPlateTransactionInDetail = null;
        target.stvStateTransactionInDetail = null;
        target.stvTimeTransactionInDetail = null;
        target.stvAllMoneyTransactionInDetail = null;
        target.stvServiceMoneyTransactionInDetail = null;
        target.stvSendTransactionInDetail = null;
        target.stvPriceTransactionInDetail = null;
        target.stvTonnageTransactionInDetail = null;
        target.stvSubsidyTransactionInDetail = null;
        target.stvDispatchTimeTransactionInDetail = null;
        // Keep this list in step with the constructor. A field bound there but missing here stays
        // pointing at its old view after unbind().
        target.stvShipperTransactionInDetail = null;
    }
}
