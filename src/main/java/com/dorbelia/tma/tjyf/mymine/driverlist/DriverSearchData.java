/*
 * Holds one driver record as plain fields. Lombok's @Getter and @Setter on the class add a public
 * getter and setter for every field. Serializable lets instances be written with Java
 * serialization.
 */
package com.dorbelia.tma.tjyf.mymine.driverlist;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DriverSearchData implements Serializable {
    private String add_time;
    private String card;
    private String card_front;
    private String card_verso;
    private String carrier_id;
    private String certification;
    private String d_add_time;
    private String d_remarks;
    /**
     * Status and role codes are primitive ints, so an unset value reads as 0 rather than null.
     */
    private int d_state;
    private String d_update_time;
    private String driver_license;
    private int encrypt_rule;
    private String operator;
    private String organization_id;
    private String password;
    private String phone;
    private String photo;
    private String real_name;
    private String remarks;
    private int state;
    private String update_time;
    private int use_state;
    private String user_id;
    private String user_name;
    private int user_role_id;
}
