/*
 * Shows an authorization declaration screen and records the user's agreement. Views are inflated
 * and bound in initViews, filled in initValues with the text from Model.app_authorize_declare and
 * a branch-specific logo from AppBranchUtil, and released in releaseOnDestroy. Tapping the agree
 * button stores a true "isAuthorityDeclare" flag through SPUtils, returns result code 300 to the
 * caller and closes. The toolbar back arrow closes without setting a result.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.SPUtils;
import com.common.view.JustifyTextView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;

public class AuthorizeDeclareActivity extends BaseActivity {

    @BindView(R.id.iconAuthorityLogo)
    ImageView iconAuthorityLogo;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content)
    JustifyTextView content;
    @BindView(R.id.btnAgree)
    TextView btnAgree;

    private Context mContext;
    /**
     * TAG is also the page name reported to the analytics page start and end calls.
     */
    private final String TAG = "AuthorizeDeclareActivity";
    private Unbinder unbinder;
    private Intent mIntent;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        // setContentView must come before ButterKnife.bind, because the binding looks up each
        // required view in the inflated layout and throws if one is absent.
        setContentView(R.layout.activity_authorize_declare_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Relies on initParameters and initViews having run first, since it reads mContext and the
        // bound views.
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_authority_declare));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here sets no result, so a caller that started this screen for a result
                // receives RESULT_CANCELED rather than 300.
                AuthorizeDeclareActivity.this.finish();
            }
        });

        content.setText(Model.app_authorize_declare);
        iconAuthorityLogo.setBackground(mContext.getResources().getDrawable(AppBranchUtil.getAuthorityLogoDrawable()));
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is only set in initViews, so the check avoids a NullPointerException if that
        // never ran; a second unbind call would throw.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void doRequest(int action, Object... objs) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause are paired under the same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int action) {

    }

    @OnClick(R.id.btnAgree)
    public void onViewClicked(View view) {
        // The binding attaches this method only to btnAgree, so the check passes for the clicks it
        // delivers.
        if (view.getId() == R.id.btnAgree) {
            // The flag is written before finish, so it is stored even if the caller ignores the
            // result.
            SPUtils.put(mContext, "isAuthorityDeclare", true);

            mIntent = new Intent();
            setResult(300, mIntent);

            this.finish();
        }
    }


}
