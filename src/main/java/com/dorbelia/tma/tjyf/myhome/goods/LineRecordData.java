/*
 * Holds one line-tracking record for an order as a mutable bean with private fields and a public
 * getter and setter for each. It covers ids, carrier and vehicle details, city names, time
 * strings, geo-fence and group-rule references, a deviation flag and a tracking-status string. No
 * accessor validates, converts or cross-checks its value, so whoever fills the object decides what
 * each field holds. Accessor names copy the underscored field names, except for lineState.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

public class LineRecordData {
	/**
	 * Every int field (id, state, conveyance_id, line_id, if_geo_fence, carrier_type) is 0 on a
	 * new object, so a 0 read back cannot be told apart from a value that was never set.
	 */
	private int id;
	private int state;
	private String operator;
	private String order_id;
	private String carrier_id;
	private String carrier_name;
	/**
	 * The three time fields are plain Strings that are never parsed here, so their format is
	 * whatever the caller stores.
	 */
	private String allot_time;
	private String add_time;
	private String update_time;
	private String phone;
	private int conveyance_id;
	private String consignee_city_name;
	private int line_id;
	private String loading_city_name;
	private String plate;
	/**
	 * if_geo_fence is an int while if_geo_fence_id and geo_fence_id are separate Strings, and no
	 * setter keeps these three in step with each other.
	 */
	private int if_geo_fence;
	private String if_geo_fence_id;
    private String geo_fence_name;
    private String geo_fence_id;
    private String group_rule_id;
    /**
     * Starts at 0 explicitly, and the setter accepts any int.
     */
    private int if_deviation= 0; //判断是否偏离路线
    /**
     * Starts as an empty string, so getGroup_rule_name returns "" rather than null when it was
     * never set; the other String fields start as null.
     */
    private String group_rule_name = "";
    private String top_remark;


    public String getTop_remark() {
        return top_remark;
    }

    public void setTop_remark(String top_remark) {
        this.top_remark = top_remark;
    }

    /**
     * Declared after the top_remark accessors, but it is an ordinary instance field that starts at
     * 0 like the other ints.
     */
    private int carrier_type;
	/** 物流订单跟踪状态 */
	private String lineState;
    public String getGroup_rule_name() {
        return group_rule_name;
    }

    public void setGroup_rule_name(String group_rule_name) {
        this.group_rule_name = group_rule_name;
    }
	public int getIf_deviation() {
		return if_deviation;
	}

	public void setIf_deviation(int if_deviation) {
		this.if_deviation = if_deviation;
	}

    /**
     * The parameter is named in camelCase and so differs from the field, which is why this setter
     * and the ones below it assign without "this.".
     */
    public void setGeo_fence_name(String geoFenceName) {
        geo_fence_name = geoFenceName;
    }
    public String getGeo_fence_name() {
        return geo_fence_name;
    }
    public void setGeo_fence_id(String geoFenceId) {
        geo_fence_id = geoFenceId;
    }
    public String getGeo_fence_id() {
        return geo_fence_id;
    }
    public void setGroup_rule_id(String groupRuleId) {
        group_rule_id = groupRuleId;
    }
    public String getGroup_rule_id() {
        return group_rule_id;
    }

    public void setLoading_city_name(String loadingCityName) {
        loading_city_name = loadingCityName;
    }
    public String getLoading_city_name() {
        return loading_city_name;
    }
    public void setPlate(String plate) {
        this.plate = plate;
    }
    public String getPlate() {
        return plate;
    }
    /**
     * Stores only the String form of the id; it does not change if_geo_fence.
     */
    public void setIf_geo_fence_id(String if_geo_fence_id) {
        this.if_geo_fence_id = if_geo_fence_id;
    }
    
    public String getIf_geo_fence_id() {
        return if_geo_fence_id;
    }
    public void setLine_id(int line_id) {
        this.line_id = line_id;
    }
    public int getLine_id() {
        return line_id;
    }
    public void setOperator(String operator) {
        this.operator = operator;
    }
    public String getOperator() {
        return operator;
    }
    public void setAllot_time(String allot_time) {
        this.allot_time = allot_time;
    }
    public String getAllot_time() {
        return allot_time;
    }
    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }
    public String getCarrier_id() {
        return carrier_id;
    }
    public void setConveyance_id(int conveyance_id) {
        this.conveyance_id = conveyance_id;
    }
    public int getConveyance_id() {
        return conveyance_id;
    }
    public void setConsignee_city_name(String consignee_city_name) {
        this.consignee_city_name = consignee_city_name;
    }
    public String getConsignee_city_name() {
        return consignee_city_name;
    }
    public void setCarrier_type(int carrier_type) {
        this.carrier_type = carrier_type;
    }
    public int getCarrier_type() {
        return carrier_type;
    }
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
    public String getUpdate_time() {
        return update_time;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getPhone() {
        return phone;
    }
    public void setLineState(String lineState) {
        this.lineState = lineState;
    }
    public String getLineState() {
        return lineState;
    }

    public void setIf_geo_fence(int if_geo_fence) {
        this.if_geo_fence = if_geo_fence;
    }
    public int getIf_geo_fence() {
        return if_geo_fence;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }
    public void setState(int state) {
        this.state = state;
    }
    public int getState() {
        return state;
    }
    public String getOrder_id() {
        return order_id;
    }
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
    public String getCarrier_name() {
        return carrier_name;
    }
    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }
    public String getAdd_time() {
        return add_time;
    }
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

}
