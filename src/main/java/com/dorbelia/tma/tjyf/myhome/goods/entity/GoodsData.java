/*
 * Holds one mutable, serializable goods record: pricing and tax floats, weight and demand floats,
 * integer state and type codes, time values as Strings, operator and shipper identity strings, and
 * quotation fields. It links to other records by reference: omsShippingGoods is a list of
 * GoodsAddressData start-to-end entries, omsShippingScope a list of GoodsScopeData and
 * omsSupplement a single SupplementData. Every accessor only stores or returns its field, so
 * nothing recomputes totals, remaining demand or flags when a related field changes; callers must
 * set each value they need.
 */
package com.dorbelia.tma.tjyf.myhome.goods.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes the two lists and omsSupplement along with the primitives, so
 * serializing an instance succeeds only when those referenced objects and the List implementations
 * are serializable too.
 */
public class GoodsData implements Serializable {

    private String shipper_company_name;
    private int transportation_mode;
    private int payment_method;
    private String serial_number;
    private String id;
    /**
     * single_weight, total_demand and gross_weight are independent floats; none is computed from
     * the others or from the goods entries.
     */
    private float single_weight;
    private float total_demand;
    private String operator_phone;
    private float gross_weight;
    /**
     * tax_point, price, total_price, tax_price and tax_total_price are separate floats with no
     * arithmetic between them here, so changing price leaves the totals as they were.
     */
    private float tax_point;
    /**
     * Prices are floats, so decimal amounts are binary approximations: 0.1f is stored as about
     * 0.100000001, and sums of many such values can drift from the exact decimal total.
     */
    private float price;
    private String arrive_time;
    private int release_scope;
    private String party_number;
    private String add_time;
    /**
     * omsShippingScope and omsShippingGoods start as null, not as empty lists, so code iterating
     * them must check for null.
     */
    private List<GoodsScopeData> omsShippingScope;
    private String end_time;
    private int carrier_mode;
    private String remark;
    private String conveyance_type;
    private String shipper_company_id;
    private float total_price;
    private String operator_company_name;
    private int release_type;
    private String operator;
    private int is_msg_fee;
    private int if_invoice;
    private String issue_time;
    private List<GoodsAddressData> omsShippingGoods;

    private String operator_name;
    /**
     * surplus_demand is not reduced when total_demand or supplement_number change; it holds
     * whatever value was last set.
     */
    private float surplus_demand;
    private String start_time;
    private String operator_company_id;
    private int state;
    private float tax_total_price;
    private String valid_time;
    /**
     * An unset valuation_method reads 0, which is neither of the two listed codes, so a fresh
     * object carries a value outside that list.
     */
    private int valuation_method;//调价方式(1-运单调价2-任务调价)

    private int quotation_id;//响应车辆报价id
    private float quotation_price;//响应车辆报价金额
    private float quotation_tax_price;//响应车辆报价附加费（税金）
    /**
     * The listed codes give 0 a meaning, and 0 is also the default for this int, so a freshly
     * built object already reports that first state before anything is set.
     */
    private int quotation_state;//响应车辆状态(0已发布 1询价中 2询价成功 3放弃报价 4报无货 5修改价格(作废) 6流标7作废)
    /**
     * quotation_carrier_number and supplement_number are set to 0 explicitly, which equals the int
     * default; their setters accept negative values as well.
     */
    private int quotation_carrier_number=0;//响应车辆数
    private String aging_time;//时效
    private int supplement_number=0;//补货数量

    /**
     * splicing_goods_name has no initializer and reads null until set, unlike the display strings
     * below.
     */
    private String splicing_goods_name;
    /**
     * if_splicing and if_splicings are separate int flags that start at 0; setting one leaves the
     * other unchanged, so both can hold 1 at once.
     */
    private int if_splicing=0;    //区分是微信端显示优化 (1拼货)
    private int if_splicings=0;    //区分是微信端显示优化 (1零担)
    /**
     * tag_name, the two performance times and remark_pic start as "" so their getters return an
     * empty string, not null, on a new object; the time strings are not parsed or checked against
     * each other.
     */
    private String  tag_name="" ;//货物标签
    private String start_performance_time="";//开始装卸货时间
    private String end_performance_time="";//结束装卸货时间
    private String remark_pic="";//备注照片

    /**
     * main_company_name is declared just below these accessors; Java allows that because field
     * names resolve across the whole class body.
     */
    public String getMain_company_name() {
        return main_company_name;
    }

    public void setMain_company_name(String main_company_name) {
        this.main_company_name = main_company_name;
    }

    private String main_company_name;//主单的名称
    private String confirm_time;
    /**
     * price_type, supplement_type and require_open default to 0, a value outside each one's listed
     * codes, until a setter stores a code.
     */
    private int price_type;//运价类型(1-固定价2-运价)
    /**
     * supplement_type and supplement_number are stored apart from omsSupplement; setting the
     * SupplementData object copies nothing into these fields.
     */
    private int supplement_type;//1需求2计划配货3计划调拨4减货5改货
    private int require_open;//1要求2不要求
    /**
     * ifHaveOilCard is camelCase, unlike its neighbours, so bean introspection names its property
     * ifHaveOilCard while the others keep underscored names such as price_type.
     */
    private int ifHaveOilCard=0;//记录是否关联了油卡
    /**
     * if_special_remark is an int flag and special_remark a String; nothing keeps them in step, so
     * a flag of 0 can sit beside a non-null remark.
     */
    private int if_special_remark;
    private String special_remark;

    /**
     * omsSupplement stays null until setOmsSupplement is called.
     */
    private SupplementData omsSupplement;
    /**
     * Being a boolean, this field is read through isIf_show_all_remark rather than a get method;
     * it starts false.
     */
    private boolean if_show_all_remark=false;

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getEnd_performance_time() {
        return end_performance_time;
    }

    public void setEnd_performance_time(String end_performance_time) {
        this.end_performance_time = end_performance_time;
    }

    public String getStart_performance_time() {
        return start_performance_time;
    }

    public void setStart_performance_time(String start_performance_time) {
        this.start_performance_time = start_performance_time;
    }

    public int getIf_splicings() {
        return if_splicings;
    }

    public void setIf_splicings(int if_splicings) {
        this.if_splicings = if_splicings;
    }

    public int getIf_splicing() {
        return if_splicing;
    }

    public void setIf_splicing(int if_splicing) {
        this.if_splicing = if_splicing;
    }

    public int getTransportation_mode() {
        return transportation_mode;
    }

    public void setTransportation_mode(int transportation_mode) {
        this.transportation_mode = transportation_mode;
    }

    public int getSupplement_type() {
        return supplement_type;
    }

    public void setSupplement_type(int supplement_type) {
        this.supplement_type = supplement_type;
    }

    public int getIfHaveOilCard() {
        return ifHaveOilCard;
    }

    public void setIfHaveOilCard(int ifHaveOilCard) {
        this.ifHaveOilCard = ifHaveOilCard;
    }

    public int getRequire_open() {
        return require_open;
    }

    public void setRequire_open(int require_open) {
        this.require_open = require_open;
    }

    public SupplementData getOmsSupplement() {
        return omsSupplement;
    }

    public void setOmsSupplement(SupplementData omsSupplement) {
        this.omsSupplement = omsSupplement;
    }

    public String getRemark_pic() {
        return remark_pic;
    }

    public void setRemark_pic(String remark_pic) {
        this.remark_pic = remark_pic;
    }

    public void setIf_show_all_remark(boolean if_show_all_remark) {
        this.if_show_all_remark = if_show_all_remark;
    }

    public boolean isIf_show_all_remark() {
        return if_show_all_remark;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public int getSupplement_number() {
        return supplement_number;
    }

    public void setSupplement_number(int supplement_number) {
        this.supplement_number = supplement_number;
    }

    public int getIf_special_remark() {
        return if_special_remark;
    }

    public void setIf_special_remark(int if_special_remark) {
        this.if_special_remark = if_special_remark;
    }

    public String getSpecial_remark() {
        return special_remark;
    }

    public void setSpecial_remark(String special_remark) {
        this.special_remark = special_remark;
    }

    public String getAging_time() {
        return aging_time;
    }

    public void setAging_time(String aging_time) {
        this.aging_time = aging_time;
    }

    public int getQuotation_carrier_number() {
        return quotation_carrier_number;
    }

    public void setQuotation_carrier_number(int quotation_carrier_number) {
        this.quotation_carrier_number = quotation_carrier_number;
    }

    public String getOperator_phone() {
        return operator_phone;
    }

    public void setOperator_phone(String operator_phone) {
        this.operator_phone = operator_phone;
    }

    public int getQuotation_state() {
        return quotation_state;
    }

    public void setQuotation_state(int quotation_state) {
        this.quotation_state = quotation_state;
    }

    public String getSplicing_goods_name() {
        return splicing_goods_name;
    }

    public void setSplicing_goods_name(String splicing_goods_name) {
        this.splicing_goods_name = splicing_goods_name;
    }

    /**
     * tax_price, quotation_tax_price and tax_total_price are three different floats; this getter
     * returns only tax_price.
     */
    public float getTax_price() {
        return tax_price;
    }

    public void setTax_price(float tax_price) {
        this.tax_price = tax_price;
    }

    private float tax_price;

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setCarrier_mode(int carrier_mode) {
        this.carrier_mode = carrier_mode;
    }

    public int getCarrier_mode() {
        return carrier_mode;
    }

    public void setConveyance_type(String conveyance_type) {
        this.conveyance_type = conveyance_type;
    }

    public String getConveyance_type() {
        return conveyance_type;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time() {
        return end_time;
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

    public void setIf_invoice(int if_invoice) {
        this.if_invoice = if_invoice;
    }

    public int getIf_invoice() {
        return if_invoice;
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

    /**
     * The list is stored by reference, not copied; getOmsShippingGoods returns that same object,
     * so later changes the caller makes to it show up here, and null is accepted.
     */
    public void setOmsShippingGoods(List<GoodsAddressData> omsShippingGoods) {
        this.omsShippingGoods = omsShippingGoods;
    }

    public List<GoodsAddressData> getOmsShippingGoods() {
        return omsShippingGoods;
    }

    /**
     * Stores the given scope list itself, as the goods-list setter above does.
     */
    public void setOmsShippingScope(List<GoodsScopeData> omsShippingScope) {
        this.omsShippingScope = omsShippingScope;
    }

    public List<GoodsScopeData> getOmsShippingScope() {
        return omsShippingScope;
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

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_name() {
        return operator_name;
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

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPrice() {
        return price;
    }

    public void setRelease_scope(int release_scope) {
        this.release_scope = release_scope;
    }

    public int getRelease_scope() {
        return release_scope;
    }

    public void setRelease_type(int release_type) {
        this.release_type = release_type;
    }

    public int getRelease_type() {
        return release_type;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getSerial_number() {
        return serial_number;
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

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_time() {
        return start_time;
    }

    /**
     * state is an int code with no validation; any value, negatives included, is stored as given.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setSurplus_demand(float surplus_demand) {
        this.surplus_demand = surplus_demand;
    }

    public float getSurplus_demand() {
        return surplus_demand;
    }

    public void setTax_point(float tax_point) {
        this.tax_point = tax_point;
    }

    public float getTax_point() {
        return tax_point;
    }

    public void setTax_total_price(float tax_total_price) {
        this.tax_total_price = tax_total_price;
    }

    public float getTax_total_price() {
        return tax_total_price;
    }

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

    /**
     * valid_time, like start_time, end_time, arrive_time, issue_time and confirm_time, is a
     * String; no ordering between these times is checked.
     */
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

    public float getQuotation_price() {
        return quotation_price;
    }

    public void setQuotation_price(float quotation_price) {
        this.quotation_price = quotation_price;
    }

    public float getQuotation_tax_price() {
        return quotation_tax_price;
    }

    public void setQuotation_tax_price(float quotation_tax_price) {
        this.quotation_tax_price = quotation_tax_price;
    }

    public int getQuotation_id() {
        return quotation_id;
    }

    public void setQuotation_id(int quotation_id) {
        this.quotation_id = quotation_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
