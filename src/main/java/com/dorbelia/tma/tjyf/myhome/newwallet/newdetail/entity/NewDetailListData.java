/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail.entity;

public class NewDetailListData {
}
