/*
 * Binds a MineFragment's view fields to the views found under a root view and routes clicks on
 * eleven of them to the fragment's onClick. The constructor looks up each view by resource id,
 * checks its type, and assigns it to the matching fragment field. For each clickable view it also
 * keeps the raw view in this object and installs a debouncing listener. unbind reverses that work:
 * it clears every bound fragment field, removes the listeners from the retained views and drops
 * them. unbind may run only once per binding, since a second call throws.
 */
package com.dorbelia.tma.tjyf.newmine;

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

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets this to null and uses a null value to
     * detect a binding that is already cleared.
     */
    private MineFragment target;

    /**
     * Each of these eleven fields keeps a clickable view so unbind can detach its listener after
     * the fragment's own field for it has been nulled.
     */
    private View btnSettingView;
    private View headView;
    private View btnToRealView;
    private View walletLayoutView;
    private View couponLayoutView;
    private View btnUpgradeRoleView;
    private View personView;
    private View personLayoutView;
    private View carView;
    private View carLayoutView;
    private View accidentInsuranceView;

    /**
     * Every lookup is a required one, so if the source tree lacks any of these ids, or a view has
     * an unexpected class, construction fails with an exception whose message names the field,
     * instead of leaving a null field for later use.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view between its lookup, its cast and its
        // listener setup.
        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.recycleCommon = Utils.findRequiredViewAsType(source, R.id.recycle_common, "field 'recycleCommon'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
        // Clickable views are fetched untyped first so the same instance can be both cast into the
        // fragment field and kept in a local field for listener cleanup; the description names
        // both the field and the onClick method in case the lookup fails.
        view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onClick'");
        // castView fails with the field name in its message if the view is not a TextView.
        target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", TextView.class);
        btnSettingView = view;
        // All eleven listeners call the same target.onClick, so the fragment must tell sources
        // apart by the view passed in, for example by its id; the debouncing base class drops a
        // click that arrives too soon after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The head image is also a click target and is typed as a CircleImageView rather than a
        // plain ImageView.
        view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
        target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The plain views below have no click handler, so only the fragment field holds them and
        // unbind just nulls that field.
        target.realState = Utils.findRequiredViewAsType(source, R.id.realState, "field 'realState'", TextView.class);
        target.realStateTip = Utils.findRequiredViewAsType(source, R.id.realStateTip, "field 'realStateTip'", TextView.class);
        target.btnToRealLayout = Utils.findRequiredViewAsType(source, R.id.btnToRealLayout, "field 'btnToRealLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnToReal, "field 'btnToReal' and method 'onClick'");
        target.btnToReal = Utils.castView(view, R.id.btnToReal, "field 'btnToReal'", TextView.class);
        btnToRealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.roleType = Utils.findRequiredViewAsType(source, R.id.role_type, "field 'roleType'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
        target.rankLayout = Utils.findRequiredViewAsType(source, R.id.rank_layout, "field 'rankLayout'", RelativeLayout.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
        // Layout containers such as the wallet and coupon rows are themselves click targets, so a
        // tap on the row reaches onClick with the container as the view.
        view = Utils.findRequiredView(source, R.id.wallet_layout, "field 'walletLayout' and method 'onClick'");
        target.walletLayout = Utils.castView(view, R.id.wallet_layout, "field 'walletLayout'", LinearLayout.class);
        walletLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onClick'");
        target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
        couponLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUpgradeRole, "field 'btnUpgradeRole' and method 'onClick'");
        target.btnUpgradeRole = Utils.castView(view, R.id.btnUpgradeRole, "field 'btnUpgradeRole'", TextView.class);
        btnUpgradeRoleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mineLayout = Utils.findRequiredViewAsType(source, R.id.mineLayout, "field 'mineLayout'", LinearLayout.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
        // Both person and personLayout get listeners, and the same pattern repeats for car and
        // carLayout, so the inner SuperTextView and its surrounding layout each reach onClick with
        // their own view argument.
        view = Utils.findRequiredView(source, R.id.person, "field 'person' and method 'onClick'");
        target.person = Utils.castView(view, R.id.person, "field 'person'", SuperTextView.class);
        personView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.personalValidTip = Utils.findRequiredViewAsType(source, R.id.personal_valid_tip, "field 'personalValidTip'", TextView.class);
        target.personalValidIcon = Utils.findRequiredViewAsType(source, R.id.personal_valid_icon, "field 'personalValidIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.person_layout, "field 'personLayout' and method 'onClick'");
        target.personLayout = Utils.castView(view, R.id.person_layout, "field 'personLayout'", RelativeLayout.class);
        personLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onClick'");
        target.car = Utils.castView(view, R.id.car, "field 'car'", SuperTextView.class);
        carView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.carValidTip = Utils.findRequiredViewAsType(source, R.id.car_valid_tip, "field 'carValidTip'", TextView.class);
        target.carValidIcon = Utils.findRequiredViewAsType(source, R.id.car_valid_icon, "field 'carValidIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.car_layout, "field 'carLayout' and method 'onClick'");
        target.carLayout = Utils.castView(view, R.id.car_layout, "field 'carLayout'", RelativeLayout.class);
        carLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the person and car layouts, accidentInsuranceLayout gets no listener; only the
        // accidentInsurance view inside it is clickable.
        target.accidentInsuranceLayout = Utils.findRequiredViewAsType(source, R.id.accident_insurance_layout, "field 'accidentInsuranceLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.accident_insurance, "field 'accidentInsurance' and method 'onClick'");
        target.accidentInsurance = Utils.castView(view, R.id.accident_insurance, "field 'accidentInsurance'", SuperTextView.class);
        accidentInsuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.accidentInsuranceTip = Utils.findRequiredViewAsType(source, R.id.accident_insurance_tip, "field 'accidentInsuranceTip'", TextView.class);
        target.accidentInsuranceIcon = Utils.findRequiredViewAsType(source, R.id.accident_insurance_icon, "field 'accidentInsuranceIcon'", ImageView.class);
        // These are the last lookups; once they succeed, every fragment field set in this
        // constructor is non-null.
        target.failReason = Utils.findRequiredViewAsType(source, R.id.fail_reason, "field 'failReason'", TextView.class);
        target.realTip = Utils.findRequiredViewAsType(source, R.id.realTip, "field 'realTip'", TextView.class);
    }

    /**
     * Must be called at most once after construction; afterwards neither this object nor the
     * fragment's bound fields refer to the views.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target already null and throws, so callers must not unbind the same
        // binding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this object stops referencing the fragment and any later call hits the
        // check above.
        this.target = null;

        // Nulling the fragment fields releases its references to the view tree while the fragment
        // object itself may live on.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.gifView = null;
        target.recycle = null;
        target.recycleCommon = null;
        target.swipeLayout = null;
        target.btnSetting = null;
        target.head = null;
        target.realState = null;
        target.realStateTip = null;
        target.btnToRealLayout = null;
        target.btnToReal = null;
        target.name = null;
        target.roleType = null;
        target.phone = null;
        target.rank = null;
        target.rankLayout = null;
        target.infoLayout = null;
        target.walletLayout = null;
        target.couponLayout = null;
        target.btnUpgradeRole = null;
        target.mineLayout = null;
        target.headLayout = null;
        target.person = null;
        target.personalValidTip = null;
        target.personalValidIcon = null;
        target.personLayout = null;
        target.car = null;
        target.carValidTip = null;
        target.carValidIcon = null;
        target.carLayout = null;
        target.accidentInsuranceLayout = null;
        target.accidentInsurance = null;
        target.accidentInsuranceTip = null;
        target.accidentInsuranceIcon = null;
        target.failReason = null;
        target.realTip = null;

        // Listeners are detached through the retained views because each anonymous listener
        // captures target; removing them breaks the path from the views back to the fragment.
        btnSettingView.setOnClickListener(null);
        btnSettingView = null;
        headView.setOnClickListener(null);
        headView = null;
        btnToRealView.setOnClickListener(null);
        btnToRealView = null;
        walletLayoutView.setOnClickListener(null);
        walletLayoutView = null;
        couponLayoutView.setOnClickListener(null);
        couponLayoutView = null;
        btnUpgradeRoleView.setOnClickListener(null);
        btnUpgradeRoleView = null;
        personView.setOnClickListener(null);
        personView = null;
        personLayoutView.setOnClickListener(null);
        personLayoutView = null;
        carView.setOnClickListener(null);
        carView = null;
        carLayoutView.setOnClickListener(null);
        carLayoutView = null;
        accidentInsuranceView.setOnClickListener(null);
        accidentInsuranceView = null;
    }
}
