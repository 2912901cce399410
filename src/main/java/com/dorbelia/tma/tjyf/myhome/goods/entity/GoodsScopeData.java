package com.dorbelia.tma.tjyf.myhome.goods.entity;

import java.io.Serializable;

/**
 * An entry of a goods' shipping scope; no caller reads its members.
 */
public class GoodsScopeData implements Serializable {
}
