package com.dorbelia.tma.tjyf.entity.ocr;

import java.io.Serializable;

/**
 * A field of an OCR result; no caller reads its members.
 */
public class OcrGeneralData implements Serializable {
}
