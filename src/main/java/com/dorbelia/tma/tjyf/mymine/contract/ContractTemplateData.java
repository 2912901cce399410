package com.dorbelia.tma.tjyf.mymine.contract;

/**
 * A contract template: a name and its page url.
 */
public class ContractTemplateData {
    private String name;
    private String url;

    /**
     * When built with this constructor, both name and url stay null until filled.
     */
    public ContractTemplateData() {
    }

    public ContractTemplateData(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
