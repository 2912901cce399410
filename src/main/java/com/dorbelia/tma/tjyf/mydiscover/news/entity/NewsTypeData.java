package com.dorbelia.tma.tjyf.mydiscover.news.entity;

import java.io.Serializable;

/**
 * A news category tab.
 * Parsed with fastjson, which fills a bean through its setters.
 */
public class NewsTypeData implements Serializable {
    /**
     * Serializable and with setters, so the same bean can be parsed and passed in an Intent.
     */
    private String news_type;
    private String news_type_name;

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public String getNews_type_name() {
        return news_type_name;
    }

    public void setNews_type_name(String news_type_name) {
        this.news_type_name = news_type_name;
    }
}
