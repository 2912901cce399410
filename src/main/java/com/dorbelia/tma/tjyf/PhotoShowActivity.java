/*
 * Shows one image full screen in a zoomable PhotoView and loads it with Glide, either from a local
 * file or from a URL given in the intent extras. initParameters, initViews and initValues must run
 * in that order, because each uses what the previous one set: the extras first, then the inflated
 * views. initValues fills the title, makes the toolbar's back arrow finish the activity, and
 * starts the load.
 */
package com.dorbelia.tma.tjyf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.common.base.BaseActivity;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看大图：全屏显示一张图片，可缩放。
 * Extras: "imageUrl" (a full URL, or a file path when "isLocal" is true) and "title".
 */
public class PhotoShowActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private PhotoView photoView;
    private String imageUrl = "";
    private String title = "";
    private boolean isLocal = false;

    @Override
    public void initParameters() {
        // getStringExtra returns null for a missing extra, replacing the empty defaults. The title
        // falls back to empty text, and the "" + concatenation keeps a null path from throwing in
        // the File constructor.
        imageUrl = getIntent().getStringExtra("imageUrl");
        title = getIntent().getStringExtra("title");
        isLocal = getIntent().getBooleanExtra("isLocal", false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_photo_show_layout);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        photoView = findViewById(R.id.photo_show);
    }

    /**
     * Glide's load takes a File for local images and the String URL otherwise; the Object cast
     * lets one conditional expression pass either. A failed load shows the drawable from
     * AppBranchUtil.getDefaultDrawable.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText(title == null ? "" : title);
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 本地图片按文件加载，网络图片按URL加载
        Glide.with(this)
                .load(isLocal ? (Object) new File("" + imageUrl) : imageUrl)
                .error(AppBranchUtil.getDefaultDrawable())
                .fitCenter()
                .into(photoView);
    }

    /**
     * This page handles no click ids or requests and has nothing to release, so these hooks are
     * empty.
     */
    @Override
    public void onClickable(int id) {
    }

    @Override
    public void doRequest(int msgid, Object... params) {
    }

    @Override
    public void releaseOnDestroy() {
    }
}
