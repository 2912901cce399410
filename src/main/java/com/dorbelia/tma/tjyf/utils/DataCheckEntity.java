package com.dorbelia.tma.tjyf.utils;

import java.io.Serializable;

/**
 * 带选中状态的列表项
 *
 * @param <T> 被包装的数据
 */
public class DataCheckEntity<T> implements Serializable {

    private T data;
    private boolean check;

    public DataCheckEntity(T data, boolean check) {
        this.data = data;
        this.check = check;
    }

    public T getData() {
        return data;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
