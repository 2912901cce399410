/*
 * Pairs any value with a checked flag; the value is fixed at construction and only the flag
 * changes, through setCheck.
 */
package com.dorbelia.tma.tjyf.utils;

/**
 * A list item with a checked flag.
 */
public class DataCheckEntity<T> {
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
