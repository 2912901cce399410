/*
 * Gathers one mall order into a flat mutable bean: order identifiers and times, buyer, manager and
 * referrer details, payment and pickup data, invoice and refund fields, contract paths and the
 * ordered product's data, plus a selection flag. Every method is a plain getter or setter, so no
 * field is computed from, checked against or synchronised with another; for example, quantity
 * times unit price is never compared with any amount field. Amounts are doubles except
 * refund_amount, which is text, and all times are Strings. Unlike GoodsDetailData and
 * SaleSiteData, it does not implement Serializable.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

/**
 * 订单实体类
 */

public class MallOrderData {


    /**
     * contract_no and tran_date are free text; no format is imposed on either.
     */
    private String contract_no;//合同编号
    private String tran_date;//交易日期
    private String outlets_manager_department_id;//公司
    private String last_operator_time;//签收时间
    /**
     * Manager, referrer and buyer ids are Strings, while outlets_id and commodity_id are ints.
     */
    private String outlets_manager_user_id;//负责人
    private String referrer_user_id;
    private String outlets_manager_name;//负责人名称
    private String referrer_user_name;//中介人名称
    private String outlets_name;//供应商名称
    /**
     * Set independently of buyer_user_phone; no accessor copies one into the other.
     */
    private String buyer_user_id;//用户手机号
    private String buyer_user_phone;//电话
    private String buyer_user_name;//用户名称
    private String buyer_company_id;
    /**
     * id_str, order_id and order_serial_number are three separate identifiers with no shared
     * setter, so changing one leaves the others as they were.
     */
    private String id_str;
    private String order_id;//订单
    /**
     * A long, so serial numbers beyond 2147483647 are stored without the overflow an int would
     * suffer; it reads 0 until set.
     */
    private long order_serial_number; //订单编号

    /**
     * Order, payment, pickup and cancel times are all text, so ordering them needs parsing first.
     */
    private String order_time;//下单时间
    /**
     * 0 is also the int default, so an order whose pay type was never set reads as the unpaid
     * code.
     */
    private int pay_type;//支付方式（1线上支付，2线下支付，0未支付）

    private String payment_voucher;//支付凭证
    private String third_party_pay_id;//支付流水单号
    /**
     * Text kept apart from the numeric pay_type; nothing keeps the two consistent.
     */
    private String pay_method;//支付方式

    /**
     * The money fields are doubles, so sums carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Values should therefore be rounded before display or equality checks.
     */
    private double commodity_amount;//订单金额
    /**
     * Payment, pickup and invoice states are held as text, so any test on them is a string
     * comparison, and each is null until set.
     */
    private String payment_state;//支付状态
    private String payment_time;//支付时间
    private String pickup_time;//自提时间
    private String pickup_state;//是否自提
    private String cancel_time;//取消时间
    private String remark;
    /**
     * del_flag and quantity_flag read 0 until set, since no initializer is given.
     */
    private int del_flag;//是否删除
    private int quantity_flag;//是否极简版
    /**
     * Starts empty, like contract_url and statement_contract_url, so these three return "" rather
     * than null unless explicitly set to null.
     */
    private String batch_statement_contract_path = "";//报价单批号
    /**
     * Any int is accepted; the default 0 matches none of the five listed codes.
     */
    private int settlement_method;//结算方式(1：按天，2：按周，3：按月，4：按年，5：一次性结算)


    private String commodity_url;//商品图片
    private int commodity_id;//商品id
    private int outlets_id;//销售站id
    /**
     * Stored apart from app_commodity_price; neither is derived from the other or from the amount
     * fields.
     */
    private double commodity_price;//商品价格
    /**
     * category_name and category_id are set separately; nothing checks that the name belongs to
     * the id.
     */
    private String category_name;//商品分类名称
    private int category_id;//商品分类id
    private String product_brand_name;//商品品牌名称
    /**
     * Quantity is an int that reads 0 until set; refund_quantity is stored separately and never
     * checked against it.
     */
    private int commodity_quantity;//商品数量
    /**
     * Coupon id is text here, while the product, outlet and category ids are ints.
     */
    private String coupon_id;//优惠券id
    /**
     * A double, while MallCouponData keeps its discount as an int; an int converts to double
     * without loss.
     */
    private double coupon_discount_amount;//优惠券折扣
    /**
     * Starts false and is reached through isCheck() and setCheck(), so the accessor-based property
     * name is check.
     */
    private boolean isCheck = false;
    private String plate;
    private String invoice_state;
    private String invoice_id;
    /**
     * payment_amount, order_commodity_amount and commodity_amount are separate doubles; none is
     * recomputed when prices, quantity or the coupon discount change.
     */
    private double payment_amount;
    private int amount_flag;
    private double app_commodity_price;//实际销售单价
    private double order_commodity_amount;//实际订单金额
    /**
     * The actual refund is a double while the preview below is a String, so moving a value between
     * them needs parsing or formatting.
     */
    private double app_refund_amount;//实际退款金额
    private String refund_amount;//退款金额预览
    private int sales_order_contract_state;//合同状态


    private String product_introduction;
    private String product_specifications;
    /**
     * The refund and audit markers are ints that read 0 until set; any value is stored as given.
     */
    private int refund_quantity;
    private int if_refund2;
    private int if_refund;
    private int if_audit;

    /**
     * Starts at 1, unlike the other int flags, so any object whose setIs_period is never called
     * reports 1.
     */
    private int is_period=1;



    private String contract_url="";
    private String statement_contract_url = "";

    public int getSettlement_method() {
        return settlement_method;
    }

    public void setSettlement_method(int settlement_method) {
        this.settlement_method = settlement_method;
    }

    public String getBatch_statement_contract_path() {
        return batch_statement_contract_path;
    }

    public void setBatch_statement_contract_path(String batch_statement_contract_path) {
        this.batch_statement_contract_path = batch_statement_contract_path;
    }

    public String getContract_url() {
        return contract_url;
    }

    public void setContract_url(String contract_url) {
        this.contract_url = contract_url;
    }

    public String getStatement_contract_url() {
        return statement_contract_url;
    }

    public void setStatement_contract_url(String statement_contract_url) {
        this.statement_contract_url = statement_contract_url;
    }

    public int getIs_period() {
        return is_period;
    }

    public void setIs_period(int is_period) {
        this.is_period = is_period;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public double getCommodity_price() {
        return commodity_price;
    }

    public void setCommodity_price(double commodity_price) {
        this.commodity_price = commodity_price;
    }

    /**
     * Returns the stored discount; nothing subtracts it from any amount.
     */
    public double getCoupon_discount_amount() {
        return coupon_discount_amount;
    }

    public void setCoupon_discount_amount(double coupon_discount_amount) {
        this.coupon_discount_amount = coupon_discount_amount;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getInvoice_state() {
        return invoice_state;
    }

    public void setInvoice_state(String invoice_state) {
        this.invoice_state = invoice_state;
    }

    public String getOutlets_manager_user_id() {
        return outlets_manager_user_id;
    }

    public void setOutlets_manager_user_id(String outlets_manager_user_id) {
        this.outlets_manager_user_id = outlets_manager_user_id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public double getApp_commodity_price() {
        return app_commodity_price;
    }

    public void setApp_commodity_price(double app_commodity_price) {
        this.app_commodity_price = app_commodity_price;
    }

    public double getOrder_commodity_amount() {
        return order_commodity_amount;
    }

    public void setOrder_commodity_amount(double order_commodity_amount) {
        this.order_commodity_amount = order_commodity_amount;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public int getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(int del_flag) {
        this.del_flag = del_flag;
    }

    /**
     * Returns the long serial number; narrowing it to int would drop the high bits of values above
     * 2147483647.
     */
    public long getOrder_serial_number() {
        return order_serial_number;
    }

    public void setOrder_serial_number(long order_serial_number) {
        this.order_serial_number = order_serial_number;
    }

    public String getPayment_state() {
        return payment_state;
    }

    public void setPayment_state(String payment_state) {
        this.payment_state = payment_state;
    }

    public String getOutlets_name() {
        return outlets_name;
    }

    public void setOutlets_name(String outlets_name) {
        this.outlets_name = outlets_name;
    }

    public String getProduct_brand_name() {
        return product_brand_name;
    }

    public void setProduct_brand_name(String product_brand_name) {
        this.product_brand_name = product_brand_name;
    }

    public double getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(double payment_amount) {
        this.payment_amount = payment_amount;
    }

    public String getReferrer_user_id() {
        return referrer_user_id;
    }

    public void setReferrer_user_id(String referrer_user_id) {
        this.referrer_user_id = referrer_user_id;
    }

    public int getCommodity_quantity() {
        return commodity_quantity;
    }

    public void setCommodity_quantity(int commodity_quantity) {
        this.commodity_quantity = commodity_quantity;
    }

    public String getBuyer_user_id() {
        return buyer_user_id;
    }

    public void setBuyer_user_id(String buyer_user_id) {
        this.buyer_user_id = buyer_user_id;
    }

    public int getSales_order_contract_state() {
        return sales_order_contract_state;
    }

    public void setSales_order_contract_state(int sales_order_contract_state) {
        this.sales_order_contract_state = sales_order_contract_state;
    }

    public int getRefund_quantity() {
        return refund_quantity;
    }

    public void setRefund_quantity(int refund_quantity) {
        this.refund_quantity = refund_quantity;
    }

    public String getProduct_specifications() {
        return product_specifications;
    }

    public void setProduct_specifications(String product_specifications) {
        this.product_specifications = product_specifications;
    }

    public String getPickup_time() {
        return pickup_time;
    }

    public void setPickup_time(String pickup_time) {
        this.pickup_time = pickup_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getBuyer_company_id() {
        return buyer_company_id;
    }

    public void setBuyer_company_id(String buyer_company_id) {
        this.buyer_company_id = buyer_company_id;
    }

    public int getAmount_flag() {
        return amount_flag;
    }

    public void setAmount_flag(int amount_flag) {
        this.amount_flag = amount_flag;
    }

    public int getIf_refund2() {
        return if_refund2;
    }

    public void setIf_refund2(int if_refund2) {
        this.if_refund2 = if_refund2;
    }

    public double getApp_refund_amount() {
        return app_refund_amount;
    }

    public void setApp_refund_amount(double app_refund_amount) {
        this.app_refund_amount = app_refund_amount;
    }

    public String getBuyer_user_name() {
        return buyer_user_name;
    }

    public void setBuyer_user_name(String buyer_user_name) {
        this.buyer_user_name = buyer_user_name;
    }

    public String getOutlets_manager_name() {
        return outlets_manager_name;
    }

    public void setOutlets_manager_name(String outlets_manager_name) {
        this.outlets_manager_name = outlets_manager_name;
    }

    public String getBuyer_user_phone() {
        return buyer_user_phone;
    }

    /**
     * Stores the phone text as given, with no format check.
     */
    public void setBuyer_user_phone(String buyer_user_phone) {
        this.buyer_user_phone = buyer_user_phone;

    }



    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOutlets_id() {
        return outlets_id;
    }

    public void setOutlets_id(int outlets_id) {
        this.outlets_id = outlets_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getId_str() {
        return id_str;
    }

    public void setId_str(String id_str) {
        this.id_str = id_str;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getProduct_introduction() {
        return product_introduction;
    }

    public void setProduct_introduction(String product_introduction) {
        this.product_introduction = product_introduction;
    }

    public int getIf_refund() {
        return if_refund;
    }

    public void setIf_refund(int if_refund) {
        this.if_refund = if_refund;
    }

    public String getPickup_state() {
        return pickup_state;
    }

    public void setPickup_state(String pickup_state) {
        this.pickup_state = pickup_state;
    }

    public String getContract_no() {
        return contract_no;
    }

    public void setContract_no(String contract_no) {
        this.contract_no = contract_no;
    }

    public String getTran_date() {
        return tran_date;
    }

    public void setTran_date(String tran_date) {
        this.tran_date = tran_date;
    }

    public String getPayment_voucher() {
        return payment_voucher;
    }

    public void setPayment_voucher(String payment_voucher) {
        this.payment_voucher = payment_voucher;
    }

    public String getThird_party_pay_id() {
        return third_party_pay_id;
    }

    public void setThird_party_pay_id(String third_party_pay_id) {
        this.third_party_pay_id = third_party_pay_id;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getReferrer_user_name() {
        return referrer_user_name;
    }

    public void setReferrer_user_name(String referrer_user_name) {
        this.referrer_user_name = referrer_user_name;
    }

    public double getCommodity_amount() {
        return commodity_amount;
    }

    /**
     * Stores the amount as given; order_commodity_amount and payment_amount are not updated with
     * it.
     */
    public void setCommodity_amount(double commodity_amount) {
        this.commodity_amount = commodity_amount;
    }

    public String getCommodity_url() {
        return commodity_url;
    }

    public void setCommodity_url(String commodity_url) {
        this.commodity_url = commodity_url;
    }

    public int getQuantity_flag() {
        return quantity_flag;
    }

    public void setQuantity_flag(int quantity_flag) {
        this.quantity_flag = quantity_flag;
    }

    public int getCommodity_id() {
        return commodity_id;
    }

    /**
     * Changing the product id leaves its name, url, price and category fields untouched, so
     * callers must set them together.
     */
    public void setCommodity_id(int commodity_id) {
        this.commodity_id = commodity_id;
    }

    public int getIf_audit() {
        return if_audit;
    }

    public void setIf_audit(int if_audit) {
        this.if_audit = if_audit;
    }

    public String getOutlets_manager_department_id() {
        return outlets_manager_department_id;
    }

    public void setOutlets_manager_department_id(String outlets_manager_department_id) {
        this.outlets_manager_department_id = outlets_manager_department_id;
    }

    /**
     * Returns the time text as stored; no parsing or ordering happens here.
     */
    public String getLast_operator_time() {
        return last_operator_time;
    }

    public void setLast_operator_time(String last_operator_time) {
        this.last_operator_time = last_operator_time;
    }

    /**
     * Reports the selection flag, which is false until setCheck(true) is called.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
