/*
 * Shows the shared list layout inside the base fragment lifecycle. initParameters captures the
 * host activity, initViews inflates and binds the layout, and releaseOnDestroy undoes that
 * binding.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.content.Context;
import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;

public class DispatchDeleteFragment extends BaseFragment {

    private final String TAG = "DispatchDeleteFragment";
    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;

    @Override
    public void initParameters() {
        // Captured before initViews so later steps have a context; getActivity returns null if the
        // fragment is not attached.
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
        // Skips release when initViews never ran, since there is then no binding to undo.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a Umeng page view named by TAG; onPause must end the same name for the pair to
        // match.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
