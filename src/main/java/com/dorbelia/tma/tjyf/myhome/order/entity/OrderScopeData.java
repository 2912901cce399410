package com.dorbelia.tma.tjyf.myhome.order.entity;

import java.io.Serializable;

/**
 * An entry of an order's shipping scope; no caller reads its members.
 */
public class OrderScopeData implements Serializable {
}
