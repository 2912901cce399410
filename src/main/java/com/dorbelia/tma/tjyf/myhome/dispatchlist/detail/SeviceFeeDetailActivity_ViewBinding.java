/*
 * Connects SeviceFeeDetailActivity's annotated view fields to the views in its layout, and
 * disconnects them again. The constructor looks up each id under a root view and assigns the
 * result to the matching field. unbind sets all those fields and the stored target to null, and it
 * may be called only once.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class SeviceFeeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind treats null as a sign that it has already run.
     */
    private SeviceFeeDetailActivity target;

    public SeviceFeeDetailActivity_ViewBinding(SeviceFeeDetailActivity target) {
        // Uses the window's decor view as the root, so every view set through setContentView is
        // searched; the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SeviceFeeDetailActivity_ViewBinding(SeviceFeeDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type, and the
        // message includes the quoted field name.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.freightLayout = Utils.findRequiredViewAsType(source, R.id.freightLayout, "field 'freightLayout'", LinearLayout.class);
        target.freightTotal = Utils.findRequiredViewAsType(source, R.id.freightTotal, "field 'freightTotal'", TextView.class);
        target.freightMsgFee = Utils.findRequiredViewAsType(source, R.id.freightMsgFee, "field 'freightMsgFee'", TextView.class);
        target.freightServiceFee = Utils.findRequiredViewAsType(source, R.id.freightServiceFee, "field 'freightServiceFee'", TextView.class);
        target.freightPersonalFee = Utils.findRequiredViewAsType(source, R.id.freightPersonalFee, "field 'freightPersonalFee'", TextView.class);
        target.freightTotalPriceShow = Utils.findRequiredViewAsType(source, R.id.freightTotalPriceShow, "field 'freightTotalPriceShow'", TextView.class);
        target.freightServiceFeeAmount = Utils.findRequiredViewAsType(source, R.id.freightServiceFeeAmount, "field 'freightServiceFeeAmount'", TextView.class);
        target.freightLogisticsFee = Utils.findRequiredViewAsType(source, R.id.freightLogisticsFee, "field 'freightLogisticsFee'", TextView.class);
        target.thirdPartyLayout = Utils.findRequiredViewAsType(source, R.id.thirdPartyLayout, "field 'thirdPartyLayout'", LinearLayout.class);
        target.thirdPartyTotal = Utils.findRequiredViewAsType(source, R.id.thirdPartyTotal, "field 'thirdPartyTotal'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.zczyDeductLayout = Utils.findRequiredViewAsType(source, R.id.zczyDeductLayout, "field 'zczyDeductLayout'", LinearLayout.class);
        target.zczyDeductTotal = Utils.findRequiredViewAsType(source, R.id.zczyDeductTotal, "field 'zczyDeductTotal'", TextView.class);
        target.zczyDeductService = Utils.findRequiredViewAsType(source, R.id.zczyDeductService, "field 'zczyDeductService'", TextView.class);
    }

    @Override
    public void unbind() {
        SeviceFeeDetailActivity target = this.target;
        // A second call fails here instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the destroyed activity's views be garbage-collected.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.freightLayout = null;
        target.freightTotal = null;
        target.freightMsgFee = null;
        target.freightServiceFee = null;
        target.freightPersonalFee = null;
        target.freightTotalPriceShow = null;
        target.freightServiceFeeAmount = null;
        target.freightLogisticsFee = null;
        target.thirdPartyLayout = null;
        target.thirdPartyTotal = null;
        target.recycler = null;
        target.zczyDeductLayout = null;
        target.zczyDeductTotal = null;
        target.zczyDeductService = null;
    }
}
