/*
 * Declares an empty public class with no fields, methods or superclass.
 */
package com.dorbelia.tma.tjyf.myhome.wallet;

public class WalletActivity  {
}
