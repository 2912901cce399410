/*
 * Loads the banner path, cast to String, with Glide. The placeholder and error images come from
 * AppBranchUtil.getDefaultBannerDrawable() on each call, so they follow whatever that method
 * returns.
 */
package com.dorbelia.tma.tjyf.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图使用的加载器
 * <p>
 * 类名 PicassoImageLoader
 */

public class PicassoImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load((String) path)
                .placeholder(context.getResources().getDrawable(AppBranchUtil.getDefaultBannerDrawable()))
                .error(AppBranchUtil.getDefaultBannerDrawable())
                .into(imageView);
    }
}
