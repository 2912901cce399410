/*
 * A serializable summary of a user's pending items, combining presence flags, counters, three
 * lists and a few notice settings into one object. Each accessor only reads or overwrites its
 * field. The flags start false and the counters start at 0. The three lists have no initializer
 * and start null, so a reader must treat null as no entries.
 */
package com.dorbelia.tma.tjyf.entity;

import com.dorbelia.tma.tjyf.newmine.safetytraining.SafetyTrainingNewData;

import java.io.Serializable;
import java.util.ArrayList;

public class ToDoMatterListData implements Serializable {

    /**
     * All six flags default to false, so any flag a caller never sets reads as nothing pending.
     */
    private boolean hasOrientGoods = false;
    private boolean hasUnPayDispatch = false;
    private boolean hasCarHeadList = false;
    private boolean hasDrivingInspectList = false;
    private boolean hasOwnerCertificate = false;
    private boolean hasCarTypeInfo = false;

    /**
     * Counters start at 0 and accept any int, including negative values.
     */
    private int bidRecordCount = 0;
    private int unPayRecordCount = 0;
    private int unConfirmBenefitCount = 0;

    /**
     * The lists are null until set. Each setter stores the caller's ArrayList itself rather than a
     * copy, so later changes to that list show through the getter.
     */
    private ArrayList<ToDoDispatchData> toDoDispatchList;
    private ArrayList<WaitReceiptData> typeDriverConfirmList;
    private ArrayList<SafetyTrainingNewData> safetyTrainingList;

    /**
     * Starts as "" so an unset tip reads as empty text rather than null.
     */
    private String cardDueTip = ""; // 身份证提示消息

    private int type_safety_responsibility_state = 2;  // 货车安责险  1 关闭  2 开启

    /**
     * Defaults to 0, so the price notice stays normal unless a setter stores 1.
     */
    private int price_adjustment_type = 0;  // 0 正常价格  1 大幅降价提示

    public int getPrice_adjustment_type() {
        return price_adjustment_type;
    }

    public void setPrice_adjustment_type(int price_adjustment_type) {
        this.price_adjustment_type = price_adjustment_type;
    }

    public int getType_safety_responsibility_state() {
        return type_safety_responsibility_state;
    }

    public void setType_safety_responsibility_state(int type_safety_responsibility_state) {
        this.type_safety_responsibility_state = type_safety_responsibility_state;
    }

    public String getCardDueTip() {
        return cardDueTip;
    }

    public void setCardDueTip(String cardDueTip) {
        this.cardDueTip = cardDueTip;
    }

    public void setHasDrivingInspectList(boolean hasDrivingInspectList) {
        this.hasDrivingInspectList = hasDrivingInspectList;
    }

    public boolean isHasDrivingInspectList() {
        return hasDrivingInspectList;
    }

    public ArrayList<SafetyTrainingNewData> getSafetyTrainingList() {
        return safetyTrainingList;
    }

    public void setSafetyTrainingList(ArrayList<SafetyTrainingNewData> safetyTrainingList) {
        this.safetyTrainingList = safetyTrainingList;
    }

    public ArrayList<WaitReceiptData> getTypeDriverConfirmList() {
        return typeDriverConfirmList;
    }

    public void setTypeDriverConfirmList(ArrayList<WaitReceiptData> typeDriverConfirmList) {
        this.typeDriverConfirmList = typeDriverConfirmList;
    }

    public int getUnConfirmBenefitCount() {
        return unConfirmBenefitCount;
    }

    public void setUnConfirmBenefitCount(int unConfirmBenefitCount) {
        this.unConfirmBenefitCount = unConfirmBenefitCount;
    }

    public void setHasOwnerCertificate(boolean hasOwnerCertificate) {
        this.hasOwnerCertificate = hasOwnerCertificate;
    }

    public boolean isHasOwnerCertificate() {
        return hasOwnerCertificate;
    }

    public void setHasCarTypeInfo(boolean hasCarTypeInfo) {
        this.hasCarTypeInfo = hasCarTypeInfo;
    }

    public boolean isHasCarTypeInfo() {
        return hasCarTypeInfo;
    }

    public int getUnPayRecordCount() {
        return unPayRecordCount;
    }

    public void setUnPayRecordCount(int unPayRecordCount) {
        this.unPayRecordCount = unPayRecordCount;
    }

    public int getBidRecordCount() {
        return bidRecordCount;
    }

    public void setBidRecordCount(int bidRecordCount) {
        this.bidRecordCount = bidRecordCount;
    }

    public boolean isHasCarHeadList() {
        return hasCarHeadList;
    }

    public void setHasCarHeadList(boolean hasCarHeadList) {
        this.hasCarHeadList = hasCarHeadList;
    }

    public boolean isHasOrientGoods() {
        return hasOrientGoods;
    }

    public boolean isHasUnPayDispatch() {
        return hasUnPayDispatch;
    }

    public void setHasOrientGoods(boolean hasOrientGoods) {
        this.hasOrientGoods = hasOrientGoods;
    }

    public void setHasUnPayDispatch(boolean hasUnPayDispatch) {
        this.hasUnPayDispatch = hasUnPayDispatch;
    }

    /**
     * Returns the stored reference, which may be null; iterating over it without a null check
     * throws NullPointerException when no list was set.
     */
    public ArrayList<ToDoDispatchData> getToDoDispatchList() {
        return toDoDispatchList;
    }

    public void setToDoDispatchList(ArrayList<ToDoDispatchData> toDoDispatchList) {
        this.toDoDispatchList = toDoDispatchList;
    }
}
