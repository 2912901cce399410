/*
 * Holds one bulk bidding requirement record as a plain serializable bean: a flat set of private
 * fields, each read and written through its own get/set pair, plus a list of goods drafts and one
 * nested bid-information object. No method computes, validates or converts anything. Each setter
 * stores its argument as given and each getter returns the stored value, so callers do all parsing
 * of the string times, codes and comma-separated prices. Fields that are never set keep Java
 * defaults: null for strings, the list and the nested object, and 0 for the int, float and double
 * fields.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because the class implements Serializable without declaring serialVersionUID, the JVM derives
 * the version from the class shape. Adding, removing or retyping a field changes that version, and
 * bytes written before the change then fail to deserialize. Java serialization also writes the
 * goods-draft list and the nested info object, so their classes must be serializable too, or
 * writing this object throws NotSerializableException.
 */
public class BidBulkRequireData implements Serializable {

    /**
     * Every time-like field in this class, starting here, is a raw String with no enforced format,
     * and an unset time reads as null rather than an empty string.
     */
    private String add_time;// 添加时间
    private String admin_remark;// 挂车人备注
    private String aging_time;// 自动成交时间
    private String arrive_time;// 要求到货时间
    /**
     * Box counts are plain ints defaulting to 0, so callers cannot tell an unset count from an
     * explicit zero.
     */
    private int big_container_number;// 大箱数量
    private String car_type;// 车类型
    private String carrier_company_id;// 吊柜公司ID
    private String carrier_company_name;// 吊柜公司名称
    private String carrier_department_id;// 承运方部门ID
    /**
     * Int codes such as this one are stored unchecked: the setter accepts any int, and an unset
     * record reports 0.
     */
    private int carrier_mode;// 岸边吊柜类型（包柜）
    private String carrier_operator;// 承运方经办人
    private String carrier_operator_name;// 承运方经办人姓名
    private String carrier_type;// 承运类型
    private String container_number;// 箱号
    private String contract_no;// 合同编号
    private String conveyanceId;// 运输装备件ID
    private String conveyance_type;// 车辆类型
    /**
     * Since int fields start at 0, a fresh instance reports draftState 0, which is the
     * not-yet-filled state listed in the field comment, until setDraftState is called.
     */
    private int draftState;// （岸边吊柜草稿存放类型 0:待填写，1已填写可以跳转岸边吊柜数据界面）
    private String driver_phone;// 司机电话
    private String end_time;// 截止订单
    private int entrust_type;// 委托类型（装货或卸货）
    private String exceptional_case;// 异常情况说明
    /**
     * frozen_amount is an int, so a fractional amount cannot be held; a value like 12.5 has to be
     * rounded by the caller before it is passed to the setter.
     */
    private int frozen_amount;// 冻结金额
    private String goods_specification;// 货物规格ID
    private float gross_weight;// 毛重
    /**
     * The record id is kept as a String, so it is compared and passed around as text.
     */
    private String id;// 总表id
    private int if_insurance;// 是否需要保险
    private int if_invoice;// 是否必须可开票
    /**
     * is_bid starts at 0, the "not supported" code, and setIs_bid does not restrict the value to 0
     * or 1.
     */
    private int is_bid;// 是否支持竞价（0:不支持，1:支持）
    private int is_msg_fee;// 是否消息费
    private String issue_time;// 发布时间
    private String line_id;// 业务线路ID
    /**
     * main_company_name and operator_company_name share the same description but are separate
     * fields with separate accessors; setting one never updates the other.
     */
    private String main_company_name;// 货主公司名称
    private int main_company_qysx;// 货主公司企业属性
    private String operator;// 货主经办人
    private String operator_company_id;// 货主公司ID
    private String operator_company_name;// 货主公司名称
    private String operator_department_id;// 货主部门ID
    private String operator_name;// 货主经办人姓名
    private String operator_phone;// 货主经办人手机号码
    private String order_date;// 委托落表时间
    private String other_fee_remark;// 其他费用说明
    /**
     * A fresh instance reports 0 here, the first-party code from the comment, until
     * setOther_fee_state is called.
     */
    private int other_fee_state;// 其他费用（搬运费）是否乙方承担（0甲方，1乙方）
    private String party_number;// 同行下单编号
    private int payment_method;// 运费支付类型
    private String plate;// 车牌
    private int point_type;// 合同计算区间点
    /**
     * Money amounts such as price use float, which has a 24-bit mantissa. Around 12,345,678.9 the
     * spacing between floats is 1, so that value is stored as 12,345,679, and cents are lost for
     * large totals.
     */
    private float price;// 发布费用
    private int price_type;// 费用计算类型
    private String reject_remark;// 驳回备注
    /**
     * release_scope and release_transport_type carry the same description but differ in type: int
     * here and String below. Each is stored independently of the other.
     */
    private int release_scope;// 调度类型

    /**
     * Returns the stored list reference itself, so changes a caller makes to the returned list are
     * seen by this object. The result is null until setOmsShippingGoodsDrafts is called.
     */
    public ArrayList<BidBulkGoodsDraftData> getOmsShippingGoodsDrafts() {
        return omsShippingGoodsDrafts;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show through getOmsShippingGoodsDrafts. A null argument is accepted and makes the getter
     * return null.
     */
    public void setOmsShippingGoodsDrafts(ArrayList<BidBulkGoodsDraftData> omsShippingGoodsDrafts) {
        this.omsShippingGoodsDrafts = omsShippingGoodsDrafts;
    }

    /**
     * Returns the nested bid-information object as stored, or null until it is set. These
     * accessors sit above the field declaration, which Java permits because methods may refer to
     * instance fields declared later in the class.
     */
    public BidBulkInfoData getOmsSeaBulkEntrustBidInformation() {
        return omsSeaBulkEntrustBidInformation;
    }

    public void setOmsSeaBulkEntrustBidInformation(BidBulkInfoData omsSeaBulkEntrustBidInformation) {
        this.omsSeaBulkEntrustBidInformation = omsSeaBulkEntrustBidInformation;
    }

    /**
     * release_state and state share the same description, and release_type and type do too. Each
     * is a separate int with its own setter, and nothing here keeps the pairs in step.
     */
    private int release_state;// 订单状态
    private String release_transport_type;// 调度类型
    private int release_type;// 发布类型
    private String remark;// 备注
    private String remark_pic;// 异常货物描述图片

    /**
     * Stored exactly as received: this class never splits it on commas. Callers parse the weight
     * and freight parts themselves and must handle null when no price was set.
     */
    private String s_cargo_price;// S端货物单价（可为空），逗号分割（内容为重量(单位为：吨) + 运费(单位为：元)）
    private String serial_number;// 业务序号
    private String service_agreement;// 服务协议
    private String shipper_company_id;// 发货方公司ID
    private String shipper_company_name;// 发货方公司名称
    private float single_weight;// 单票重量
    private int small_container_number;// 小箱数量
    private String special_remark;// 特殊情况备注
    private String splicing_goods_name;// 拼接货物名称
    private String start_time;// 开始时间
    private int state;// 订单状态
    private String suppliers_name;//供应商名称
    /**
     * surplus_demand, total_demand and void_demand are independent floats. Nothing in this class
     * checks that surplus or void demand stays within total demand, and negative values are
     * accepted.
     */
    private float surplus_demand;// 剩余总需求量，冻结件数：单位重量/横过重量/櫼/颗
    /**
     * tax_point is the only double among the numeric fields, and its accessors take and return
     * double. Assigning a value computed from it into one of the float price fields needs an
     * explicit cast, which narrows the precision.
     */
    private double tax_point;// 税点
    /**
     * tax_price and tax_total_price are not derived from price, total_price or tax_point here;
     * each is set on its own, so changing price leaves them untouched.
     */
    private float tax_price;// 含税运费
    private float tax_total_price;// 含税单票或周期总价值
    private float total_demand;// 委托总需求量，冻结件数：单位重量/横过重量/櫼/颗
    private float total_price;// 单票或周期总价值，单位：元)
    private int transport_type;// 运输类型
    private int type;// 发布类型
    private String valid_time;// 合同有效期
    private int valuation_method;// 计价方式
    private float void_demand;// 无效需求量，冻结件数

    /**
     * Not initialized at declaration, so it is null until setOmsShippingGoodsDrafts runs; code
     * that iterates it must check for null first.
     */
    private ArrayList<BidBulkGoodsDraftData> omsShippingGoodsDrafts;

    /**
     * Nested bid information, likewise null until its setter runs and serialized together with
     * this object.
     */
    private BidBulkInfoData omsSeaBulkEntrustBidInformation;

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdmin_remark(String admin_remark) {
        this.admin_remark = admin_remark;
    }

    public String getAdmin_remark() {
        return admin_remark;
    }

    public void setAging_time(String aging_time) {
        this.aging_time = aging_time;
    }

    public String getAging_time() {
        return aging_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setBig_container_number(int big_container_number) {
        this.big_container_number = big_container_number;
    }

    public int getBig_container_number() {
        return big_container_number;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCarrier_company_id(String carrier_company_id) {
        this.carrier_company_id = carrier_company_id;
    }

    public String getCarrier_company_id() {
        return carrier_company_id;
    }

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setCarrier_department_id(String carrier_department_id) {
        this.carrier_department_id = carrier_department_id;
    }

    public String getCarrier_department_id() {
        return carrier_department_id;
    }

    public void setCarrier_mode(int carrier_mode) {
        this.carrier_mode = carrier_mode;
    }

    public int getCarrier_mode() {
        return carrier_mode;
    }

    public void setCarrier_operator(String carrier_operator) {
        this.carrier_operator = carrier_operator;
    }

    public String getCarrier_operator() {
        return carrier_operator;
    }

    public void setCarrier_operator_name(String carrier_operator_name) {
        this.carrier_operator_name = carrier_operator_name;
    }

    public String getCarrier_operator_name() {
        return carrier_operator_name;
    }

    public void setCarrier_type(String carrier_type) {
        this.carrier_type = carrier_type;
    }

    public String getCarrier_type() {
        return carrier_type;
    }

    public void setContainer_number(String container_number) {
        this.container_number = container_number;
    }

    public String getContainer_number() {
        return container_number;
    }

    public void setContract_no(String contract_no) {
        this.contract_no = contract_no;
    }

    public String getContract_no() {
        return contract_no;
    }

    public void setConveyanceId(String conveyanceId) {
        this.conveyanceId = conveyanceId;
    }

    public String getConveyanceId() {
        return conveyanceId;
    }

    public void setConveyance_type(String conveyance_type) {
        this.conveyance_type = conveyance_type;
    }

    public String getConveyance_type() {
        return conveyance_type;
    }

    public void setDraftState(int draftState) {
        this.draftState = draftState;
    }

    public int getDraftState() {
        return draftState;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEntrust_type(int entrust_type) {
        this.entrust_type = entrust_type;
    }

    public int getEntrust_type() {
        return entrust_type;
    }

    public void setExceptional_case(String exceptional_case) {
        this.exceptional_case = exceptional_case;
    }

    public String getExceptional_case() {
        return exceptional_case;
    }

    public void setFrozen_amount(int frozen_amount) {
        this.frozen_amount = frozen_amount;
    }

    public int getFrozen_amount() {
        return frozen_amount;
    }

    public void setGoods_specification(String goods_specification) {
        this.goods_specification = goods_specification;
    }

    public String getGoods_specification() {
        return goods_specification;
    }

    public void setGross_weight(float gross_weight) {
        this.gross_weight = gross_weight;
    }

    public float getGross_weight() {
        return gross_weight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIf_insurance(int if_insurance) {
        this.if_insurance = if_insurance;
    }

    public int getIf_insurance() {
        return if_insurance;
    }

    public void setIf_invoice(int if_invoice) {
        this.if_invoice = if_invoice;
    }

    public int getIf_invoice() {
        return if_invoice;
    }

    public void setIs_bid(int is_bid) {
        this.is_bid = is_bid;
    }

    public int getIs_bid() {
        return is_bid;
    }

    public void setIs_msg_fee(int is_msg_fee) {
        this.is_msg_fee = is_msg_fee;
    }

    public int getIs_msg_fee() {
        return is_msg_fee;
    }

    public void setIssue_time(String issue_time) {
        this.issue_time = issue_time;
    }

    public String getIssue_time() {
        return issue_time;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setMain_company_name(String main_company_name) {
        this.main_company_name = main_company_name;
    }

    public String getMain_company_name() {
        return main_company_name;
    }

    public void setMain_company_qysx(int main_company_qysx) {
        this.main_company_qysx = main_company_qysx;
    }

    public int getMain_company_qysx() {
        return main_company_qysx;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator_company_id(String operator_company_id) {
        this.operator_company_id = operator_company_id;
    }

    public String getOperator_company_id() {
        return operator_company_id;
    }

    public void setOperator_company_name(String operator_company_name) {
        this.operator_company_name = operator_company_name;
    }

    public String getOperator_company_name() {
        return operator_company_name;
    }

    public void setOperator_department_id(String operator_department_id) {
        this.operator_department_id = operator_department_id;
    }

    public String getOperator_department_id() {
        return operator_department_id;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_phone(String operator_phone) {
        this.operator_phone = operator_phone;
    }

    public String getOperator_phone() {
        return operator_phone;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOther_fee_remark(String other_fee_remark) {
        this.other_fee_remark = other_fee_remark;
    }

    public String getOther_fee_remark() {
        return other_fee_remark;
    }

    public void setOther_fee_state(int other_fee_state) {
        this.other_fee_state = other_fee_state;
    }

    public int getOther_fee_state() {
        return other_fee_state;
    }

    public void setParty_number(String party_number) {
        this.party_number = party_number;
    }

    public String getParty_number() {
        return party_number;
    }

    public void setPayment_method(int payment_method) {
        this.payment_method = payment_method;
    }

    public int getPayment_method() {
        return payment_method;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public int getPoint_type() {
        return point_type;
    }

    /**
     * Stores the value as given; tax_price, total_price and tax_total_price are not recomputed.
     */
    public void setPrice(float price) {
        this.price = price;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setReject_remark(String reject_remark) {
        this.reject_remark = reject_remark;
    }

    public String getReject_remark() {
        return reject_remark;
    }

    public void setRelease_scope(int release_scope) {
        this.release_scope = release_scope;
    }

    public int getRelease_scope() {
        return release_scope;
    }

    public void setRelease_state(int release_state) {
        this.release_state = release_state;
    }

    public int getRelease_state() {
        return release_state;
    }

    public void setRelease_transport_type(String release_transport_type) {
        this.release_transport_type = release_transport_type;
    }

    public String getRelease_transport_type() {
        return release_transport_type;
    }

    public void setRelease_type(int release_type) {
        this.release_type = release_type;
    }

    public int getRelease_type() {
        return release_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark_pic(String remark_pic) {
        this.remark_pic = remark_pic;
    }

    public String getRemark_pic() {
        return remark_pic;
    }

    public void setS_cargo_price(String s_cargo_price) {
        this.s_cargo_price = s_cargo_price;
    }

    public String getS_cargo_price() {
        return s_cargo_price;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setService_agreement(String service_agreement) {
        this.service_agreement = service_agreement;
    }

    public String getService_agreement() {
        return service_agreement;
    }

    public void setShipper_company_id(String shipper_company_id) {
        this.shipper_company_id = shipper_company_id;
    }

    public String getShipper_company_id() {
        return shipper_company_id;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }

    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public void setSingle_weight(float single_weight) {
        this.single_weight = single_weight;
    }

    public float getSingle_weight() {
        return single_weight;
    }

    public void setSmall_container_number(int small_container_number) {
        this.small_container_number = small_container_number;
    }

    public int getSmall_container_number() {
        return small_container_number;
    }

    public void setSpecial_remark(String special_remark) {
        this.special_remark = special_remark;
    }

    public String getSpecial_remark() {
        return special_remark;
    }

    public void setSplicing_goods_name(String splicing_goods_name) {
        this.splicing_goods_name = splicing_goods_name;
    }

    public String getSplicing_goods_name() {
        return splicing_goods_name;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setSuppliers_name(String suppliers_name) {
        this.suppliers_name = suppliers_name;
    }

    public String getSuppliers_name() {
        return suppliers_name;
    }

    /**
     * Accepts any float, including values above total_demand or below zero; no demand field is
     * adjusted in response.
     */
    public void setSurplus_demand(float surplus_demand) {
        this.surplus_demand = surplus_demand;
    }

    public float getSurplus_demand() {
        return surplus_demand;
    }

    /**
     * Changing the tax point does not update tax_price or tax_total_price; callers recompute and
     * set those themselves.
     */
    public void setTax_point(double tax_point) {
        this.tax_point = tax_point;
    }

    public double getTax_point() {
        return tax_point;
    }

    public void setTax_price(float tax_price) {
        this.tax_price = tax_price;
    }

    public float getTax_price() {
        return tax_price;
    }

    public void setTax_total_price(float tax_total_price) {
        this.tax_total_price = tax_total_price;
    }

    public float getTax_total_price() {
        return tax_total_price;
    }

    /**
     * Setting the total demand leaves surplus_demand and void_demand as they were, so a caller
     * changing the total adjusts those two separately.
     */
    public void setTotal_demand(float total_demand) {
        this.total_demand = total_demand;
    }

    public float getTotal_demand() {
        return total_demand;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    public float getTotal_price() {
        return total_price;
    }

    public void setTransport_type(int transport_type) {
        this.transport_type = transport_type;
    }

    public int getTransport_type() {
        return transport_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setValuation_method(int valuation_method) {
        this.valuation_method = valuation_method;
    }

    public int getValuation_method() {
        return valuation_method;
    }

    /**
     * Stores the value unchanged, with no effect on surplus_demand or total_demand.
     */
    public void setVoid_demand(float void_demand) {
        this.void_demand = void_demand;
    }

    public float getVoid_demand() {
        return void_demand;
    }
}
