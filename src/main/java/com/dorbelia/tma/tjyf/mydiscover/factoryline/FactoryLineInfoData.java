/*
 * Read-only record of one factory queue application. It holds the add and finish times, dispatch
 * id and serial number, and the driver, factory, geo-fence and queue ids and names. It also holds
 * the phone, plate, queue rank, remark and a state code. Every field except state is a String, so
 * ids, times and rank arrive as text and must be parsed before any numeric comparison or sorting.
 * No setters or constructor are declared, so the fields are filled from outside the class; any key
 * the source omits leaves its field null, or 0 for state.
 */
package com.dorbelia.tma.tjyf.mydiscover.factoryline;

/**
 * A factory queue application.
 */
public class FactoryLineInfoData {
    private String add_time;
    private String dispatch_id;
    private String dispatch_serial_number;
    private String driver_id;
    private String driver_name;
    private String factory_id;
    private String factory_name;
    private String finish_time;
    private String geo_fence_id;
    private String phone;
    private String plate;
    private String queue_id;
    private String queue_name;
    private String queue_rank;
    private String remark;
    private int state;

    public String getAdd_time() {
        return add_time;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getFactory_id() {
        return factory_id;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getGeo_fence_id() {
        return geo_fence_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlate() {
        return plate;
    }

    public String getQueue_id() {
        return queue_id;
    }

    public String getQueue_name() {
        return queue_name;
    }

    public String getQueue_rank() {
        return queue_rank;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }
}
