/*
 * Shows a help page whose only action is a back button that closes it, and reports page start and
 * end and resume and pause to MobclickAgent. BaseActivity calls the hooks: initViews sets the
 * layout and binds btnBack, and releaseOnDestroy unbinds it.
 */
package com.dorbelia.tma.tjyf.myhome.advancefreight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;

public class AdvanceNewHelpActivity extends BaseActivity {

    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;
    private String TAG="AdvanceNewHelpActivity";


    @BindView(R.id.btnBack)
    ImageView btnBack;

    @Override
    public void initParameters() {
        mContext = this;
    }

    /**
     初始化UI
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_advance_new_help_layout);
        // Must follow setContentView, because the binding searches the decor view and throws if
        // btnBack is not there yet.
        unbinder = ButterKnife.bind(this);
    }


    @Override
    public void initValues() {

    }

    @Override
    public void doRequest(int what, Object... Objects) {

    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that comes before initViews has bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onClick(View view) {

    }


    /**
     * 返回键
     */
    @OnClick(R.id.btnBack)
    public void onClick() {
        //返回
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same TAG has to go to onPageEnd in onPause so the analytics start and end calls pair
        // up.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

}
