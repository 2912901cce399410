/*
 * Serializable holder of a company name and three integers (a login value, a register value and a
 * user role id), exposed through plain getters and setters.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import java.io.Serializable;

public class BusinessRoleData  implements Serializable {

    /**
     * Defaults to an empty string rather than null, while the three int fields default to 0.
     */
    private String  company_name="";
    private  int  if_login;
    private  int  if_register;
    private  int  user_role_id;
    
    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getIf_login() {
        return if_login;
    }

    public void setIf_login(int if_login) {
        this.if_login = if_login;
    }

    public int getIf_register() {
        return if_register;
    }

    public void setIf_register(int if_register) {
        this.if_register = if_register;
    }

    public int getUser_role_id() {
        return user_role_id;
    }

    public void setUser_role_id(int user_role_id) {
        this.user_role_id = user_role_id;
    }
}
