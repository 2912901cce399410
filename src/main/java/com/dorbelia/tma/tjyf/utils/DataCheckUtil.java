/*
 * Builds and updates lists of DataCheckEntity wrappers; the toggle changes the list in place and
 * returns the same list it was given.
 */
package com.dorbelia.tma.tjyf.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表与可选中列表（DataCheckEntity）之间的转换
 */
public class DataCheckUtil {

    /**
     * 把数据列表包装成可选中列表，顺序不变，每项的选中状态都为 check
     */
    public static <T> ArrayList<DataCheckEntity<T>> listToCKList(List<T> list, boolean check) {
        // A new list is returned each time, and an empty input gives an empty list.
        ArrayList<DataCheckEntity<T>> ckList = new ArrayList<>();
        for (T data : list) {
            ckList.add(new DataCheckEntity<>(data, check));
        }
        return ckList;
    }

    /**
     * 切换 position 项的选中状态（选中变未选中，未选中变选中），其余项不变
     */
    public static <T> ArrayList<DataCheckEntity<T>> setCKListCheckList(ArrayList<DataCheckEntity<T>> list, int position) {
        // Out-of-range positions such as -1 or size() leave the list untouched instead of
        // throwing.
        if (position >= 0 && position < list.size()) {
            DataCheckEntity<T> entity = list.get(position);
            entity.setCheck(!entity.isCheck());
        }
        return list;
    }
}
