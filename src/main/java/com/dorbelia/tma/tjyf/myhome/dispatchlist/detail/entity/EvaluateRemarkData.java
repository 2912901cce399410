/*
 * Holds one follow-up remark and its add_time, both as read-only strings.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

/**
 * A follow-up remark on an evaluation.
 */
public class EvaluateRemarkData {
    private String add_time;
    private String remark;

    public String getAdd_time() {
        return add_time;
    }

    public String getRemark() {
        return remark;
    }
}
