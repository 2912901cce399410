/*
 * Banner loader that casts the path to String and loads it with Glide. It shows the fixed party
 * banner drawable while loading and on error; a path that is not a String throws
 * ClassCastException.
 */
package com.dorbelia.tma.tjyf.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorbelia.tma.tjyf.R;
import com.youth.banner.loader.ImageLoader;

public class PartyPicassoImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load((String) path)
                .placeholder(context.getResources().getDrawable(R.drawable.new_icon_banner_default_party))
                .error(R.drawable.new_icon_banner_default_party)
                .into(imageView);
    }
}
