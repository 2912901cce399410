/*
 * Wires BankActivity's bound view fields and its search-button click handler to an inflated
 * layout, and undoes that wiring on unbind. The one-argument constructor binds against the
 * activity's decor view. The two-argument one looks up each id under source and fails if a view is
 * missing or has the wrong type. The clicked view is kept in a field so unbind can detach its
 * listener. Unbind also clears every bound field and rejects a second call.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.ClearEditText;
import com.common.view.LetterView;
import com.dorbelia.tma.tjyf.R;

public class BankActivity_ViewBinding implements Unbinder {
    private BankActivity target;
    private View searchBranchBankView;

    public BankActivity_ViewBinding(BankActivity target) {
        // The decor view is the root of the whole window, so this constructor only finds the views
        // after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public BankActivity_ViewBinding(final BankActivity target, View source) {
        this.target = target;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mSearchRl = Utils.findRequiredViewAsType(source, R.id.bindBank_search_rl, "field 'mSearchRl'", RelativeLayout.class);
        target.mSearchBankName = Utils.findRequiredViewAsType(source, R.id.bindBank_searchBankName, "field 'mSearchBankName'", ClearEditText.class);
        // One view serves both the mSearchImg field and onViewClicked, so it is looked up once and
        // then cast separately.
        searchBranchBankView = Utils.findRequiredView(source, R.id.bindBank_searchBranchBank, "field 'mSearchImg' and method 'onViewClicked'");
        target.mSearchImg = Utils.castView(searchBranchBankView, R.id.bindBank_searchBranchBank, "field 'mSearchImg'", ImageView.class);
        // The debouncing listener adds to the activity's own fast-double-click check before
        // forwarding the click to onViewClicked.
        searchBranchBankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mChoiceBankSearch = Utils.findRequiredViewAsType(source, R.id.bindBank_choiceBank, "field 'mChoiceBankSearch'", ListView.class);
        target.mChoiceBank = Utils.findRequiredViewAsType(source, R.id.bindBank_contact_list, "field 'mChoiceBank'", RecyclerView.class);
        target.mLetterView = Utils.findRequiredViewAsType(source, R.id.bindBank_letter_view, "field 'mLetterView'", LetterView.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
        target.emptyViewTip = Utils.findRequiredViewAsType(source, R.id.emptyView_tip, "field 'emptyViewTip'", TextView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        target.bindBankPageTwo = Utils.findRequiredViewAsType(source, R.id.bindBank_pageTwo, "field 'bindBankPageTwo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BankActivity target = this.target;
        // A second unbind fails here because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.mSearchRl = null;
        target.mSearchBankName = null;
        target.mSearchImg = null;
        target.mChoiceBankSearch = null;
        target.mChoiceBank = null;
        target.mLetterView = null;
        target.ivError = null;
        target.emptyViewTip = null;
        target.empty = null;
        target.bindBankPageTwo = null;

        // Removing the listener ends the view's reference to the activity held through the
        // anonymous listener.
        searchBranchBankView.setOnClickListener(null);
        searchBranchBankView = null;
    }
}
