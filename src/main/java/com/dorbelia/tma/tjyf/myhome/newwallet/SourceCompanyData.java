/*
 * Serializable pair of an int qysx and an account name string with plain getters and setters, so
 * it can travel in Intent extras or Bundles.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet;

import java.io.Serializable;

public class SourceCompanyData implements Serializable {

    private int qysx;
    private String account_name;

    public int getQysx() {
        return qysx;
    }

    public void setQysx(int qysx) {
        this.qysx = qysx;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }
}
