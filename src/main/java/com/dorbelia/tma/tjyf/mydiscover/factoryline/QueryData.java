/*
 * Id and name of one factory queue, both kept as text, with getters only.
 */
package com.dorbelia.tma.tjyf.mydiscover.factoryline;

/**
 * A queue of a factory.
 */
public class QueryData {
    private String id;
    private String queue_name;

    public String getId() {
        return id;
    }

    public String getQueue_name() {
        return queue_name;
    }
}
