/*
 * Holds one saved route as plain data: a record id, start and end area ids and names, a user id,
 * and add and update time strings, each with a getter and setter. Implementing Serializable lets
 * an instance be written out whole by Java serialization.
 */
package com.dorbelia.tma.tjyf.mymine.route;

import java.io.Serializable;

public class RouteData implements Serializable {
    /**
     * The times and user_id are stored as given, and nothing here parses them.
     */
    private String add_time;
    /**
     * Area ids are held as int, while the add form posts them as strings.
     */
    private int end_area_id;
    private String end_area_name;
    private int id;
    private int start_area_id;
    private String start_area_name;
    private String update_time;
    private String user_id;

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
    public String getAdd_time() {
        return add_time;
    }

    public void setEnd_area_id(int end_area_id) {
        this.end_area_id = end_area_id;
    }
    public int getEnd_area_id() {
        return end_area_id;
    }

    public void setEnd_area_name(String end_area_name) {
        this.end_area_name = end_area_name;
    }
    public String getEnd_area_name() {
        return end_area_name;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setStart_area_id(int start_area_id) {
        this.start_area_id = start_area_id;
    }
    public int getStart_area_id() {
        return start_area_id;
    }

    public void setStart_area_name(String start_area_name) {
        this.start_area_name = start_area_name;
    }
    public String getStart_area_name() {
        return start_area_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
    public String getUpdate_time() {
        return update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public String getUser_id() {
        return user_id;
    }
}
