/*
 * Declares an empty class in the log package, with no fields or methods.
 */
package com.sf.yz.log;

public class Check {
}
