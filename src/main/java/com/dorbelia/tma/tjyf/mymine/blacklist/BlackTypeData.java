/*
 * Serializable item pairing a selection flag with six String fields that this class only stores
 * and returns. isCheck starts false and changes only through setCheck. No serialVersionUID is
 * declared, so changing the field set breaks deserialization of earlier instances.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import java.io.Serializable;

public class BlackTypeData implements Serializable {

    /**
     * Defaults to false, so a newly created item is unselected.
     */
    private boolean isCheck = false;
    private String aaa100;
    private String aaa101;
    private String aaa102;
    private String aaa103;
    private String aaa104;
    private String zxbs;

    /**
     * Follows the boolean accessor pattern isCheck/setCheck, so the bean property is named check
     * rather than isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getAaa100() {
        return aaa100;
    }

    public void setAaa100(String aaa100) {
        this.aaa100 = aaa100;
    }

    public String getAaa101() {
        return aaa101;
    }

    public void setAaa101(String aaa101) {
        this.aaa101 = aaa101;
    }

    public String getAaa104() {
        return aaa104;
    }

    public void setAaa104(String aaa104) {
        this.aaa104 = aaa104;
    }

    public String getZxbs() {
        return zxbs;
    }

    public void setZxbs(String zxbs) {
        this.zxbs = zxbs;
    }

    public String getAaa103() {
        return aaa103;
    }

    public void setAaa103(String aaa103) {
        this.aaa103 = aaa103;
    }

    public String getAaa102() {
        return aaa102;
    }

    public void setAaa102(String aaa102) {
        this.aaa102 = aaa102;
    }
}
