/*
 * Shows the shared list layout for finished dispatches within the base fragment lifecycle, binding
 * it in initViews and releasing it in releaseOnDestroy.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.content.Context;
import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;

/**
 * 已完成
 */
public class DispatchFinishFragment extends BaseFragment {

    private final String TAG = "DispatchFinishFragment";
    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;

    @Override
    public void initParameters() {
        // Taken before initViews runs; it is null if the fragment is not attached to an activity.
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }

    @Override
    public void initValues() {

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void doRequest(int requestCode, Object... params) {

    }

    @Override
    public void onClickable(int vid) {

    }

    @Override
    public void releaseOnDestroy() {
        // Guards the case where initViews never bound anything, so release has nothing to undo.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens a Umeng page view under TAG; the matching onPageEnd in onPause must use the same
        // string.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
