/*
 * Holds one evaluation as read-only values: four int ratings (overall, aging, integrity,
 * attitude), two remark strings, the strings tp1 and tp2, and the tag and follow-up remark lists.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.EvaluateRemarkData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.MsgRemarkData;

import java.util.ArrayList;

/**
 * The evaluation of a dispatch: star counts, remarks, photos and tags.
 */
public class EvaluateData {
    private int id;
    private int overall;
    private int aging;
    private int integrity;
    private int attitude;
    private String remark;
    private String fk_remark;
    private String tp1;
    private String tp2;
    /**
     * The getters hand back these lists themselves, so adding or removing items changes this
     * object. When unset, the lists are null, not empty.
     */
    private ArrayList<MsgRemarkData> tags;
    private ArrayList<EvaluateRemarkData> remarks;

    public int getId() {
        return id;
    }

    public int getOverall() {
        return overall;
    }

    public int getAging() {
        return aging;
    }

    public int getIntegrity() {
        return integrity;
    }

    public int getAttitude() {
        return attitude;
    }

    public String getRemark() {
        return remark;
    }

    public String getFk_remark() {
        return fk_remark;
    }

    public String getTp1() {
        return tp1;
    }

    public String getTp2() {
        return tp2;
    }

    public ArrayList<MsgRemarkData> getTags() {
        return tags;
    }

    public ArrayList<EvaluateRemarkData> getRemarks() {
        return remarks;
    }
}
