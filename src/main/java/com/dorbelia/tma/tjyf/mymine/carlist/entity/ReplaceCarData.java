/*
 * Holds a short vehicle entry: plate, length and type, two status codes, a car state, a tax-send
 * flag and a selection flag. Plate, length, type and both status codes have the same names and
 * starting values as in CarListData.
 */
package com.dorbelia.tma.tjyf.mymine.carlist.entity;

import java.io.Serializable;

public class ReplaceCarData implements Serializable {

  private String plate;
  private int car_state;
  private boolean isCheck=false;
  private String car_length;
  private String car_type;
  /**
   * Both states start at 4, matching the values CarListData uses for the same field names.
   */
  private int d_state = 4;
  private int o_state = 4;
  /**
   * car_state and is_tax_send have no initializer, so they read 0 until set.
   */
  private int is_tax_send;

  public int getD_state() {
    return d_state;
  }

  public void setD_state(int d_state) {
    this.d_state = d_state;
  }

  public int getO_state() {
    return o_state;
  }

  public void setO_state(int o_state) {
    this.o_state = o_state;
  }

  public int getIs_tax_send() {
    return is_tax_send;
  }

  public void setIs_tax_send(int is_tax_send) {
    this.is_tax_send = is_tax_send;
  }

  public String getCar_length() {
    return car_length;
  }



  public void setCar_type(String car_type) {
    this.car_type = car_type;
  }

  public String getCar_type() {
    return car_type;
  }

  public void setCar_length(String car_length) {
    this.car_length = car_length;
  }


  public String getPlate() {
    return plate;
  }

  public void setPlate(String plate) {
    this.plate = plate;
  }

  public int getCar_state() {
    return car_state;
  }

  public void setCar_state(int car_state) {
    this.car_state = car_state;
  }

  /**
   * Exposed as the bean property "check", and false until setCheck(true) is called.
   */
  public boolean isCheck() {
    return isCheck;
  }

  public void setCheck(boolean check) {
    isCheck = check;
  }
}
