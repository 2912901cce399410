/*
 * Groups the entries read from a business license, each held as an OcrGeneralData in a field named
 * in Chinese, behind plain getters and setters. Being Serializable, it can pass through Java
 * serialization.
 */
package com.dorbelia.tma.tjyf.entity.ocr;

import java.io.Serializable;

/**
 * 营业执照详细信息
 */

public class BusinessData implements Serializable {
    /**
     * All six fields start null and stay null until set, so a getter returns null for any entry
     * that was never filled.
     */
    private OcrGeneralData 单位名称;
    private OcrGeneralData 地址;
    private OcrGeneralData 有效期;
    private OcrGeneralData 法人;
    private OcrGeneralData 社会信用代码;
    private OcrGeneralData 类型;

    public OcrGeneralData get单位名称() {
        return 单位名称;
    }

    public void set单位名称(OcrGeneralData 单位名称) {
        this.单位名称 = 单位名称;
    }

    public OcrGeneralData get地址() {
        return 地址;
    }

    public void set地址(OcrGeneralData 地址) {
        this.地址 = 地址;
    }

    public OcrGeneralData get有效期() {
        return 有效期;
    }

    public void set有效期(OcrGeneralData 有效期) {
        this.有效期 = 有效期;
    }

    public OcrGeneralData get法人() {
        return 法人;
    }

    public void set法人(OcrGeneralData 法人) {
        this.法人 = 法人;
    }

    public OcrGeneralData get社会信用代码() {
        return 社会信用代码;
    }

    public void set社会信用代码(OcrGeneralData 社会信用代码) {
        this.社会信用代码 = 社会信用代码;
    }

    public OcrGeneralData get类型() {
        return 类型;
    }

    public void set类型(OcrGeneralData 类型) {
        this.类型 = 类型;
    }
}
