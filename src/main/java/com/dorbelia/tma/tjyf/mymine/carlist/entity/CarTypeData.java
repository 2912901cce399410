/*
 * Holds a single string value behind a getter and setter, null until set.
 */
package com.dorbelia.tma.tjyf.mymine.carlist.entity;

import java.io.Serializable;

public class CarTypeData implements Serializable{
  String aaa102;

  public String getAaa102() {
    return aaa102;
  }

  public void setAaa102(String aaa102) {
    this.aaa102 = aaa102;
  }
}
