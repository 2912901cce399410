/*
 * Shows a static text page reached from AboutActivity: a string resource followed by a
 * contact-phone label and Model.serviceNumber, laid out in a JustifyTextView. Views are bound in
 * initViews, filled in initValues, and released in releaseOnDestroy. It sends no requests and
 * handles no clicks of its own.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.view.JustifyTextView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;

public class AboutDocumentActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content)
    JustifyTextView content;

    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    private String TAG = "AboutDocumentActivity";


    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_about168_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_about_168));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The body is the about_document resource, a blank line, the label, the service number,
        // and a final newline.
        String about_content = mContext.getResources().getString(R.string.about_document) + "\n\n联系电话：";
        about_content += Model.serviceNumber;
        about_content += "\n";
        content.setText(about_content + "");
    }

    @Override
    public void doRequest(int requestCode, Object... objects) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void releaseOnDestroy() {
        // Skips unbinding when initViews never ran and so no binder exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int checkTag) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this page to Umeng under TAG; onPause ends it under the same name.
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
