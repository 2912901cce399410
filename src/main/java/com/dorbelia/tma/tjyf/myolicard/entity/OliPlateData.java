/*
 * Serializable type with no fields or methods, so an instance carries no data.
 */
package com.dorbelia.tma.tjyf.myolicard.entity;

import java.io.Serializable;

public class OliPlateData implements Serializable {
}
