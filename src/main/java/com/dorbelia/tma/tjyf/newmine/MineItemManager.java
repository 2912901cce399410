/*
 * Keeps the item list as a JSON string in shared preferences under the key "mineItemList" and
 * parses it into MineItemData objects. initMineItemData seeds that key from the mine_item.json
 * asset when it is empty, so getMineItemList returns null until a non-empty string has been
 * stored.
 */
package com.dorbelia.tma.tjyf.newmine;

import android.content.Context;

import com.blankj.utilcode.util.ResourceUtils;
import com.common.utils.BLogUtils;
import com.common.utils.JsonUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.dorbelia.tma.tjyf.newmine.entity.MineItemData;

import java.util.ArrayList;
import java.util.List;

public class MineItemManager {
    private static final String TAG = "MineItemManager";

    public static void initMineItemData(Context context) {
        // 从SP中读取MineItemList，读不到数据再取asset中存到SP中到
        String mineItemJson = getMineItemJson(context);
        // Empty covers both a missing key, where the lookup returns the "" default, and a stored
        // empty string.
        if (StringUtils.isEmpty(mineItemJson)) {
            mineItemJson = ResourceUtils.readAssets2String("mine_item.json");
            // If the asset read yields an empty string as well, putMineItem stores nothing and the
            // next call reads the asset again.
            putMineItem(context, mineItemJson);
        }
        BLogUtils.e(TAG, "mineItemJson=" + mineItemJson);
    }

    public static String getMineItemJson(Context context) {
        return (String) SPUtils.get(context, "mineItemList", "");
    }

    public static void putMineItem(Context context, String mineItemJson) {
        // Empty input is ignored, so this cannot overwrite a stored list with an empty one.
        if (!StringUtils.isEmpty(mineItemJson))
            SPUtils.put(context, "mineItemList", mineItemJson);
    }

    public static List<MineItemData> getMineItemList(Context context) {
        // Null, not an empty list, signals that nothing was stored; the preference is read twice,
        // once for the check and once for parsing.
        if (StringUtils.isEmpty(getMineItemJson(context)))
            return null;
        else
            return JsonUtil.getListBean(getMineItemJson(context), MineItemData.class);
    }
}
