// Stands in for Banner 1.4 (com.youth.banner.loader.ImageLoader): the app's code that puts one banner
// image (a url or a resource) into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
