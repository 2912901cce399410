/*
 * Picks branding text and resources for one of two app variants by reading the static flag
 * Model.isBaoXinVersion on every call. Nothing is cached, so a change to the flag takes effect on
 * the next call. Most methods return an R.drawable id, giving the _baoxin resource when the flag
 * is set and the plain resource when it is not. getAppName and getDefaultUrlDrawable return
 * Strings instead.
 */
package com.dorbelia.tma.tjyf.utils;

import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;

public class AppBranchUtil {

    /**
     * Returns a literal String rather than a string resource id.
     */
    public static String getAppName() {
        if (Model.isBaoXinVersion) {
            return "星辰司机端";
        }
        return "星河运输";
    }

    /**
     * Returns a resource id, not a Drawable, so callers must load the image themselves.
     */
    public static int getLogoDrawable() {
        if (Model.isBaoXinVersion) {
            return R.drawable.icon_logo_baoxin;
        }
        return R.drawable.icon_logo;
    }

    public static int getDefaultBannerDrawable() {
        if (Model.isBaoXinVersion) {
            return R.drawable.icon_banner_default_baoxin;
        }
        return R.drawable.icon_banner_default;
    }

    public static int getSafetyTrainingTopBgDrawable() {
        if (Model.isBaoXinVersion) {
            return R.drawable.icon_safety_training_top_bg_baoxin;
        }
        return R.drawable.icon_safety_training_top_bg;
    }

    public static int getAuthorityLogoDrawable() {
        if (Model.isBaoXinVersion) {
        }
        return R.drawable.icon_authority_logo;
    }

    public static int getMallLogoDrawable() {
        if (Model.isBaoXinVersion) {
            return R.drawable.icon_mall_logo_baoxin;
        }
        return R.drawable.icon_mall_logo;
    }

    public static int getWelcomeDrawable() {
        if (Model.isBaoXinVersion) {
            return R.drawable.icon_welcome_baoxin;
        }
        return R.drawable.icon_welcome;
    }

    public static int getLoadingDrawable() {
        if (Model.isBaoXinVersion) {
            return R.drawable.icon_loading_baoxin;
        }
        return R.drawable.icon_loading;
    }

    public static int getMallGoodsDefaultDrawable() {
        if (Model.isBaoXinVersion) {
            return R.drawable.icon_mall_goods_default_baoxin;
        }
        return R.drawable.icon_mall_goods_default;
    }

    public static int getLoginLogoBgDrawable() {
        if (Model.isBaoXinVersion) {
            return R.drawable.icon_login_logo_baoxin;
        }
        return R.drawable.icon_login_logo;
    }

    public static int getDefaultNewsDrawable() {
        if (Model.isBaoXinVersion) {
            return R.drawable.icon_default_news_baoxin;
        }
        return R.drawable.icon_default_news;
    }

    /**
     * Generic fallback image id, with one version for each variant.
     */
    public static int getDefaultDrawable() {
        if (Model.isBaoXinVersion) {
            return R.drawable.icon_default_baoxin;
        }
        return R.drawable.icon_default;
    }

    /**
     * Despite the method's name, this returns an image URL as a String and not a resource id.
     */
    public static String getDefaultUrlDrawable() {
        if (Model.isBaoXinVersion) {
            return "https://static.example/image/static/finance/example_zwsltp_brand.png";
        }
        return "https://static.example/image/static/finance/example_zwsltp.png";
    }

    public static int getExampleZwsltpDrawable() {
        if (Model.isBaoXinVersion) {
            return R.drawable.example_zwsltp_baoxin;
        }
        return R.drawable.example_zwsltp;
    }
}
