/*
 * Declares an abstract class with no members, so subclasses inherit only what Object provides.
 */
package com.dorbelia.tma.tjyf.adapter;

public abstract class BaseQuickLoadMoreAdapter {
}
