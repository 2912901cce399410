package com.dorbelia.tma.tjyf.mymine.contract;

/**
 * A contract template: a name and its page url.
 */
public class ContractTemplateData {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
