/*
 * Holds the details of one dispatch as a flat set of values: identifiers, driver and vehicle,
 * shipper and carrier, route legs, freight amounts, service fees, insurance, oil card and many
 * integer status codes. Each method is a one-line getter or setter for a single private field, so
 * there is no validation, derivation or shared logic and no required call order. Callers fill an
 * instance through setters and read it back through getters. The nested DispatchAddressData list,
 * UploadVideoData list and DispatchOrderData object are stored and returned by reference, not
 * copied. Implementing Serializable lets the whole object graph be written and restored with
 * standard Java serialization.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist.entity;

import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.UploadVideoData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Default Java serialization writes every non-transient field, including the nested list elements
 * and the DispatchOrderData object, so each of those that is non-null must itself be Serializable
 * or writing throws NotSerializableException. The serialization identity is computed from the
 * class's members, so adding, removing or retyping a field stops previously serialized instances
 * from reading back.
 */
public class DispatchData implements Serializable {

    /**
     * Fields without an initializer start as null (String, List, object) or 0 (int, float, double)
     * until their setter runs. Fields given "" or another value start from that value instead, and
     * that is what their getters return on a fresh instance.
     */
    private String id;
    /**
     * The serial numbers and order identifiers are kept as plain strings with no format check;
     * whatever a setter receives, including null, is returned unchanged.
     */
    private String serial_number;
    private String d_l_serial_number;
    private String order_id;
    private String order_serial_number;
    /**
     * contract_no and contact_number differ by one letter and are separate values with separate
     * accessor pairs, so take care to use the pair that matches the value meant.
     */
    private String contract_no;//合同编号
    private String contact_number;//运输明细表编号
    /**
     * Unlike driver_user_id, this field starts as "", so getOwner_user_id on a fresh instance
     * returns an empty string rather than null, and a null check alone does not show that it was
     * never set.
     */
    private String owner_user_id = "";//货主id
    private String driver_user_id;//	司机用户id
    /**
     * state is a bare int with no codes given in this class and no link to dispatch_state or the
     * other status fields; any meaning comes from the code that sets it.
     */
    private int state;
    private String plate;//车牌
    private String operator;//操作人id
    private String conveyance_id;//	承运车辆id
    private String dispatch_list_id;//派发任务列表id
    private String add_time;//创建时间
    private String driver_name;//姓名
    private String driver_phone;//电话
    private String shipper_company_id;//发货方公司ID
    private String shipping_id;//任务ID
    private String carrier_company_id;//承运方公司
    private String carrier_company_name;//	承运方公司名称
    private String carrier_department_id;//	承运车队
    private String beneficiary_plate;//受益车牌
    /**
     * Since ints default to 0, an instance whose photo_type was never set reads as the "not
     * uploaded" code, the same as one explicitly set to 0.
     */
    private int photo_type;//0：没有上传,1:已上传，未审核，2：审核通过，3：审核未通过
    /**
     * The default 0 equals the first listed source, so an unset value cannot be told apart from
     * that case.
     */
    private int source_type;//0 发货方指定下单,1、发货方已上传合同,2、平台下单,3、代下单,4、直接下单
    private String operator_name;//操作人
    private String shipping_remark;//任务备注
    private String shipping_valid_time;//任务有效期
    private String shipping_aging_time;
    private String shipping_arrive_time;//任务签收时间
    /**
     * The Java default of 0 happens to match the documented default, so an instance never given
     * this value reads as the default invoice choice.
     */
    private int shipping_if_invoice;//是否开发票，默认0，1开发票，2不开发票
    private String ins_file_epolicy_path;//保险文件路径
    private String owner_name;//货主名称
    private String owner_phone;//货主电话
    private int owner_type;//0 个人,1 商超,2 公路，3 港口
    private String dispatch_owner_name;//货主经理或货主负责人名字
    private String dispatch_owner_phone;//货主经理或货主负责人电话
    private int shipping_release_type;//0是合同和广告下单任务，1是直接下单任务，2是专拉任务
    /**
     * Null until setDgList runs. The list passed in is kept as is and returned as is, so changes
     * made through either the caller's reference or the getter's result are seen by both.
     */
    private List<DispatchAddressData> dgList;
    /**
     * Both weights are float, whose 24-bit significand gives only about seven significant digits.
     * No relation between the two is enforced here; each is stored exactly as set.
     */
    private float dispatch_weight;
    private float dispatched_weight;
    /**
     * The default 0 matches the documented default state, so a fresh instance reads as not yet
     * uploaded.
     */
    private int upload_video_state;//0 默认状态，1 上传需求二维码，2 放货凭证上传
    /**
     * The second leg has start address, end address, plate, driver and phone; the third leg below
     * has an end address, plate, driver and phone but no start-address field.
     */
    private String partinfo_two_start_address;//第二段装货地
    private String partinfo_two_end_address;//第二段收货地
    private String partinfo_two_plate;//第二段车牌
    private String partinfo_two_driver;//第二段司机
    private String partinfo_two_phone;//第二段手机号

    private String partinfo_three_end_address;//第3段装货地
    private String partinfo_three_plate;//第3段车牌
    private String partinfo_three_driver;//第3段司机
    private String partinfo_three_phone;//第3段手机号
    /**
     * Defaults to 0, which the field comment reads as "not supplementary"; the same value appears
     * whether it was sent as 0 or never set.
     */
    private int if_supplement;//直接下单预付运费0不是1是
    /**
     * Although described as an invoice-title id, this is an int, so a missing value reads as 0
     * rather than null.
     */
    private int is_prepaid_company;//直接下单预付运费发票抬头 id
    /**
     * The default 0 is neither of the two documented values, so an unset instance is
     * distinguishable from both the approved and the not-approved case.
     */
    private int is_driver_benefit;//受益司机通过1，未通过2
    private String assign_beneficiary_ocr_owner;//车主身份证（车辆名称）
    private String assign_beneficiary_sign_time;//签合同时间
    private String assign_beneficiary_card;//身份证号
    private String assign_beneficiary_name;//真实名称
    /**
     * Defaults to 0, the "not by kilometre" choice, whenever it is never set.
     */
    private int shipping_valuation_method;//是否公里数 0：不，1：是
    /**
     * Defaults to 0, the not-reviewed code; the rejected case uses a negative value, so range
     * checks on this field must allow -1.
     */
    private int prepaid_state;//预付金额是否审核，0：未审核，1：审核通过，-1：审核不通过
    /**
     * These amounts are double, a binary type: for example 0.1 + 0.2 evaluates to
     * 0.30000000000000004. No rounding is done here, so display and comparison code has to round
     * the values itself.
     */
    private double prepaid_freight;//预付已审核的金额
    private double not_paid_freight;//未付运费
    private double prepaid_driver_freight;
    private double diff_tax_total_price;//差额含税金额
    private double diff_total_price;//差额不含税金额
    private double not_paid_driver_freight;
    /**
     * Defaults to 0, the awaiting-payment code, so a fresh instance reads as the earliest stage.
     */
    private int dispatch_state;//0 待支付，1 待出车，2 运输中，3 运输完成
    /**
     * These string fields start as "" so their getters never return null on a fresh instance; a
     * setter can still store null, after which the getter returns null.
     */
    private String meter_number = "";//表具编号
    private String meter_type = "";//表具类型
    private String start_total_address = "";//总装货地列表
    private String end_total_address = "";//总卸货地列表
    private String oscm_car_price = "";//泥头车（自卸车）不含税价
    private String oscm_car_tax_price = "";//泥头车（自卸车）含税价
    private String sea_later_half_price = "";//回程费用
    /**
     * Unlike most strings around it, pingan_state has no initializer and reads as null until set.
     */
    private String pingan_state;//报文状态编号
    /**
     * Defaults to 0, the not-started code; the documented codes skip 2 and 3.
     */
    private int protocol_state;//保险状态 0：未开始 1：已上传 4： 已生成
    /**
     * Defaults to 0, the normal-flow code; 2 is a separate overload lock, so checks for a lock
     * must not test only for 1.
     */
    private int locking;//是否将订单锁定并下架，(1锁定并下架，0走正常流程,2：超载锁定)
    /**
     * These start as "" so their getters never return null on a fresh instance. The freight totals
     * are strings, so any arithmetic needs parsing first, and parsing "" with Double.parseDouble
     * throws NumberFormatException.
     */
    private String loginkSdkDispatch = "";
    private String predict_total_freight = "";
    private String actual_total_freight = "";//实际总运费：单价乘核重和（公吨）
    /**
     * confirmation_weight has no initializer, so unlike its "" neighbours it returns null until
     * set.
     */
    private String confirmation_weight;//核定重量（吨）
    /**
     * One declaration creates two fields, each starting as "" and each with its own accessor pair.
     */
    private String open_sdk = "", close_sdk = "";
    private String deliver_time = "";//交车时间
    private String change_total_price_show = "";//变更金额

    /**
     * The meter amounts and prices are strings starting as ""; they are independent of the numeric
     * price fields and are not kept in step with them.
     */
    private String oob_actual_carrier_amount = "";//计价器显示金额
    private String oob_price = "";//计价器单价
    private String oob_tax_price = "";//计价器单价
    private String oob_id = "";//运行的计价器轨迹ID
    /**
     * oob_state is a bare int with no codes given in this class and defaults to 0.
     */
    private int oob_state;
    /**
     * The default 0 is not among the listed type codes, so an unset instance matches none of them.
     */
    private int sort_type;//类型：9： 驳接会议品种纸杯、10： 驳接会议品种椅子 11： 驳接会议品种文件夹 12： 驳接会议品种有隧道、
    /**
     * Defaults to 0, the first listed mode, so an unset value cannot be told apart from that mode.
     */
    private int transportation_mode;//0：整车   1：零散
    /**
     * The default 0 is neither 1 nor 2, so code that treats anything other than 1 as "no" also
     * treats an unset value as "no".
     */
    private int if_splicings;//是否开启拼车 1是    2否

    /**
     * The default 0 is neither documented value, so an unset instance matches neither change mode.
     */
    private int change_price_state;//运费变更状态  1 单边变更视同双边变更    2 运费双边均变更
    /**
     * Service fees appear in several independent forms: a float amount here, string service_fee
     * and msg_fee below, and string totals further down. This class does not keep them consistent.
     */
    private float service_fee_amount;
    private int service_fee_state;
    private String service_fee_pay_id;
    /**
     * The default 0 is neither 1 nor 2, so tests against 1 and tests against 2 can both be false
     * for an unset instance.
     */
    private int is_zczy_order;//1  是   2  否  是否是专车专运
    private int zczy_state;//专车专运 变更状态    0   待报价   1  已报价  2  报价被驳回
    private String zczy_order_id = "";//专车专运订单编号
    private String zczy_remarks = "";//专车专运备注
    private String zczy_plate = "";//专拉车牌号   已有车牌号不为空
    private String zczy_driver_name = "";//专拉车司机姓名
    private String zczy_driver_phone = "";//专拉司机电话
    /**
     * The default 0 is none of the documented codes -1, 1 and 2, so an unset instance does not
     * read as "no change needed".
     */
    private int zczy_replace_state;//专车变更车辆信息状态   -1 不需要变更  2：已审核待变更   1：待调度审核
    /**
     * Defaults to 0, the not-uploaded code.
     */
    private int zczy_receipt_check_state;//专车专运收货凭证审核    0 未上传  1已上传待审核    2：审核成功   3：审核失败
    private String zczy_receipt_check_remarks = "";//专车收货凭证 审核备注   审核不通过 可以添看到审核备注
    /**
     * Defaults to 0, so an unset instance reads as the shipper-pays case.
     */
    private int pay_state;//0：发货方支付服务费，1：货主支付服务费
    private String msg_fee;
    private String service_fee;
    /**
     * Kept as float, so amounts lose precision past about seven significant digits; summing it
     * into other figures carries that rounding along.
     */
    private float logistics_company_service_fee;//单位&员通过物流公司添货主支付服务费   需要展示并累加到卸货收入中
    /**
     * The default 0 is neither of the documented values 1 and 2.
     */
    private int driver_contract_state;//进入承运合同(点击提交)  1 已点击 2 未点击
    /**
     * Defaults to 0, which the field comment gives as the first-submission initial state.
     */
    private int driver_confirm_state;//司机确认按钮点击    司机填写进入列表的  0：提交第一次初始化状态   1 已点击 2 未点击
    /**
     * Starts at -1, outside the documented values 1 and 2, so an instance whose value was never
     * set can be told apart from both.
     */
    private int technology_contract_state = -1; //委托技术服务信息协议状态   1由协议 2没协议或没签过
    private int oil_card_state;//0未开启   1已开启
    private int oil_effective_node;//生效节点：1立即生效、2次日生效、3允许已安装用户次日生效
    /**
     * Defaults to 0, which the field comment groups with 2 as the default (not-rated) state.
     */
    private int assess_state;//评价 0、2默认评价   1.评价
    private String oil_card_owner = "";//油卡绑定ID
    private String advance_record_id;//加油记录id
    /**
     * Money kept as float: for example 1234567.89f is stored as 1234567.875, because floats near
     * that size are spaced 0.125 apart.
     */
    private float oil_card_money;//油卡金额
    private float price;
    /**
     * The default 0 is not the owner-confirmation code 4.
     */
    private int confirm_owner_type;//确认预付命令 用  4是货主确认预付
    /**
     * Declared as the concrete ArrayList type, so the setter accepts only an ArrayList, and a List
     * from another source has to be copied into one before it can be passed.
     */
    private ArrayList<UploadVideoData> dispatchVideo;//	上传视频对象
    /**
     * Both pass-by flags start at 0, outside the documented 1 and 2, so an unset instance reads as
     * neither uploaded nor not uploaded.
     */
    private int start_passby_state = 0; //司机上传起始地经过地凭证  1是 2否
    private int end_passby_state = 0; //司机上传卸货地经过地凭证  1是 2否
    private int if_valuable_goods;
    private int if_effect_insurance;
    private int if_prepaid;//直接下单使用字段 ，1  预付   2  不预付
    /**
     * Null until setDispatchOrder runs; the nested object is shared by reference with whoever set
     * it or read it.
     */
    private DispatchOrderData dispatchOrder;
    private String change_tax_price;
    private String change_price;
    /**
     * Both totals start as "0" rather than "" or null, so parsing them on a fresh instance yields
     * zero instead of throwing NumberFormatException.
     */
    private String service_fee_total_amount_unpaid = "0";//服务费未支付总额
    private String service_fee_total_amount = "0";//服务费总额
    /**
     * Starts at 0, the not-shown code, so the notice stays hidden unless something sets it.
     */
    private int freight_safety_notice = 0;//货运险提示是否需要展示  0  不展示   1 展示   2 点击关闭后
    /**
     * Starts at 2, the not-submitted code, rather than the Java default 0, which would read as
     * submitted.
     */
    private int handan_safety_responsibility_state = 2;//物流货主责任险   0 已提交   1 已支付   2 未提交
    /**
     * Starts at 2 rather than the Java default 0; the name and phone below start as "" so they
     * read as empty, not null.
     */
    private int release_operator_show = 2;//是否显示发布人信息 0 是1 否2
    private String release_operator_name = "";//发布人姓名
    private String release_operator_phone = "";//发布人手机号
    private String special_remark = "";//特殊备注
    private String remarks_pic = "";//特殊备注产品图片
    private String remark_pic = "";//备注附件

    public int getRelease_operator_show() {
        return release_operator_show;
    }

    public void setRelease_operator_show(int release_operator_show) {
        this.release_operator_show = release_operator_show;
    }

    /**
     * Returns "" on a fresh instance because of the field's initializer.
     */
    public String getRelease_operator_name() {
        return release_operator_name;
    }

    public void setRelease_operator_name(String release_operator_name) {
        this.release_operator_name = release_operator_name;
    }

    /**
     * Storing null here replaces the "" default, after which the getter returns null.
     */
    public void setRelease_operator_phone(String release_operator_phone) {
        this.release_operator_phone = release_operator_phone;
    }

    public String getRelease_operator_phone() {
        return release_operator_phone;
    }

    /**
     * Returns "0" until set, so callers can parse it as a number without a null or empty check on
     * a fresh instance.
     */
    public String getService_fee_total_amount() {
        return service_fee_total_amount;
    }

    public void setService_fee_total_amount(String service_fee_total_amount) {
        this.service_fee_total_amount = service_fee_total_amount;
    }

    /**
     * Like the total, returns "0" until set; nothing here checks that the unpaid amount stays at
     * or below the total.
     */
    public String getService_fee_total_amount_unpaid() {
        return service_fee_total_amount_unpaid;
    }

    public void setService_fee_total_amount_unpaid(String service_fee_total_amount_unpaid) {
        this.service_fee_total_amount_unpaid = service_fee_total_amount_unpaid;
    }

    public int getFreight_safety_notice() {
        return freight_safety_notice;
    }

    public void setFreight_safety_notice(int freight_safety_notice) {
        this.freight_safety_notice = freight_safety_notice;
    }

    /**
     * Returns 2 on a fresh instance because of the field's initializer.
     */
    public int getHandan_safety_responsibility_state() {
        return handan_safety_responsibility_state;
    }

    public void setHandan_safety_responsibility_state(int handan_safety_responsibility_state) {
        this.handan_safety_responsibility_state = handan_safety_responsibility_state;
    }

    /**
     * Refers to a field declared further down; Java allows this because field position only
     * affects initializer order, and the initializer has already run before any method can be
     * called.
     */
    public int getZczy_driving_insurance_state() {
        return zczy_driving_insurance_state;
    }

    public void setZczy_driving_insurance_state(int zczy_driving_insurance_state) {
        this.zczy_driving_insurance_state = zczy_driving_insurance_state;
    }

    /**
     * Starts at -1, outside the 0-based codes of the other insurance fields, so an instance whose
     * value was never set stays distinguishable.
     */
    private int zczy_driving_insurance_state = -1;

    public int getIs_zczy_order() {
        return is_zczy_order;
    }

    public void setIs_zczy_order(int is_zczy_order) {
        this.is_zczy_order = is_zczy_order;
    }

    /**
     * Returns "" rather than null until set, as do the other zczy string getters below.
     */
    public String getZczy_order_id() {
        return zczy_order_id;
    }

    public void setZczy_order_id(String zczy_order_id) {
        this.zczy_order_id = zczy_order_id;
    }

    public int getZczy_state() {
        return zczy_state;
    }

    public void setZczy_state(int zczy_state) {
        this.zczy_state = zczy_state;
    }

    public String getZczy_remarks() {
        return zczy_remarks;
    }

    public void setZczy_remarks(String zczy_remarks) {
        this.zczy_remarks = zczy_remarks;
    }

    public int getZczy_receipt_check_state() {
        return zczy_receipt_check_state;
    }

    public void setZczy_receipt_check_state(int zczy_receipt_check_state) {
        this.zczy_receipt_check_state = zczy_receipt_check_state;
    }

    public String getZczy_receipt_check_remarks() {
        return zczy_receipt_check_remarks;
    }

    public void setZczy_receipt_check_remarks(String zczy_receipt_check_remarks) {
        this.zczy_receipt_check_remarks = zczy_receipt_check_remarks;
    }

    public String getZczy_plate() {
        return zczy_plate;
    }

    public void setZczy_plate(String zczy_plate) {
        this.zczy_plate = zczy_plate;
    }

    public String getZczy_driver_name() {
        return zczy_driver_name;
    }

    public void setZczy_driver_name(String zczy_driver_name) {
        this.zczy_driver_name = zczy_driver_name;
    }

    public String getZczy_driver_phone() {
        return zczy_driver_phone;
    }

    public void setZczy_driver_phone(String zczy_driver_phone) {
        this.zczy_driver_phone = zczy_driver_phone;
    }

    /**
     * Returns 0 on a fresh instance, which is none of the documented codes.
     */
    public int getZczy_replace_state() {
        return zczy_replace_state;
    }

    public void setZczy_replace_state(int zczy_replace_state) {
        this.zczy_replace_state = zczy_replace_state;
    }

    /**
     * Returns the stored float unchanged; any summing with other income is done by the caller.
     */
    public float getLogistics_company_service_fee() {
        return logistics_company_service_fee;
    }

    public void setLogistics_company_service_fee(float logistics_company_service_fee) {
        this.logistics_company_service_fee = logistics_company_service_fee;
    }

    public int getIf_splicings() {
        return if_splicings;
    }

    public void setIf_splicings(int if_splicings) {
        this.if_splicings = if_splicings;
    }

    /**
     * Refers to the field declared just after this pair; it reads null until set.
     */
    public String getSafety_responsibility_pdf() {
        return safety_responsibility_pdf;
    }

    public void setSafety_responsibility_pdf(String safety_responsibility_pdf) {
        this.safety_responsibility_pdf = safety_responsibility_pdf;
    }

    private String safety_responsibility_pdf;

    public int getUpload_video_state() {
        return upload_video_state;
    }

    public void setUpload_video_state(int upload_video_state) {
        this.upload_video_state = upload_video_state;
    }

    /**
     * Returns the stored list itself or null; changes to the returned list change this object's
     * contents.
     */
    public ArrayList<UploadVideoData> getDispatchVideo() {
        return dispatchVideo;
    }

    /**
     * Keeps the caller's list rather than a copy; later changes to it are visible through
     * getDispatchVideo.
     */
    public void setDispatchVideo(ArrayList<UploadVideoData> dispatchVideo) {
        this.dispatchVideo = dispatchVideo;
    }

    public int getIf_valuable_goods() {
        return if_valuable_goods;
    }

    public void setIf_valuable_goods(int if_valuable_goods) {
        this.if_valuable_goods = if_valuable_goods;
    }

    public int getIf_effect_insurance() {
        return if_effect_insurance;
    }

    public void setIf_effect_insurance(int if_effect_insurance) {
        this.if_effect_insurance = if_effect_insurance;
    }

    public int getEnd_passby_state() {
        return end_passby_state;
    }

    public void setEnd_passby_state(int end_passby_state) {
        this.end_passby_state = end_passby_state;
    }

    public int getStart_passby_state() {
        return start_passby_state;
    }

    public void setStart_passby_state(int start_passby_state) {
        this.start_passby_state = start_passby_state;
    }

    /**
     * float value; see the precision note on the field.
     */
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Returns -1 on a fresh instance because of the field's initializer.
     */
    public int getTechnology_contract_state() {
        return technology_contract_state;
    }

    public void setTechnology_contract_state(int technology_contract_state) {
        this.technology_contract_state = technology_contract_state;
    }

    public int getIf_prepaid() {
        return if_prepaid;
    }

    public void setIf_prepaid(int if_prepaid) {
        this.if_prepaid = if_prepaid;
    }

    public String getChange_total_price_show() {
        return change_total_price_show;
    }

    public void setChange_total_price_show(String change_total_price_show) {
        this.change_total_price_show = change_total_price_show;
    }

    public int getDriver_contract_state() {
        return driver_contract_state;
    }

    public void setDriver_contract_state(int driver_contract_state) {
        this.driver_contract_state = driver_contract_state;
    }

    public int getDriver_confirm_state() {
        return driver_confirm_state;
    }

    public void setDriver_confirm_state(int driver_confirm_state) {
        this.driver_confirm_state = driver_confirm_state;
    }

    /**
     * Returns 0, the first listed mode, when never set.
     */
    public int getTransportation_mode() {
        return transportation_mode;
    }

    public void setTransportation_mode(int transportation_mode) {
        this.transportation_mode = transportation_mode;
    }

    public int getOil_card_state() {
        return oil_card_state;
    }

    public void setOil_card_state(int oil_card_state) {
        this.oil_card_state = oil_card_state;
    }

    public int getOil_effective_node() {
        return oil_effective_node;
    }

    public void setOil_effective_node(int oil_effective_node) {
        this.oil_effective_node = oil_effective_node;
    }

    /**
     * Returns the stored float, subject to the precision limit noted on the field.
     */
    public float getOil_card_money() {
        return oil_card_money;
    }

    public void setOil_card_money(float oil_card_money) {
        this.oil_card_money = oil_card_money;
    }

    public String getOil_card_owner() {
        return oil_card_owner;
    }

    public void setOil_card_owner(String oil_card_owner) {
        this.oil_card_owner = oil_card_owner;
    }

    public String getAdvance_record_id() {
        return advance_record_id;
    }

    public void setAdvance_record_id(String advance_record_id) {
        this.advance_record_id = advance_record_id;
    }

    public int getConfirm_owner_type() {
        return confirm_owner_type;
    }

    public void setConfirm_owner_type(int confirm_owner_type) {
        this.confirm_owner_type = confirm_owner_type;
    }

    public String getShipper_company_id() {
        return shipper_company_id;
    }

    public void setShipper_company_id(String shipper_company_id) {
        this.shipper_company_id = shipper_company_id;
    }

    public String getAssign_beneficiary_name() {
        return assign_beneficiary_name;
    }

    public void setAssign_beneficiary_name(String assign_beneficiary_name) {
        this.assign_beneficiary_name = assign_beneficiary_name;
    }

    public String getAssign_beneficiary_card() {
        return assign_beneficiary_card;
    }

    public void setAssign_beneficiary_card(String assign_beneficiary_card) {
        this.assign_beneficiary_card = assign_beneficiary_card;
    }

    public String getAssign_beneficiary_sign_time() {
        return assign_beneficiary_sign_time;
    }

    public void setAssign_beneficiary_sign_time(String assign_beneficiary_sign_time) {
        this.assign_beneficiary_sign_time = assign_beneficiary_sign_time;
    }

    public String getAssign_beneficiary_ocr_owner() {
        return assign_beneficiary_ocr_owner;
    }

    public void setAssign_beneficiary_ocr_owner(String assign_beneficiary_ocr_owner) {
        this.assign_beneficiary_ocr_owner = assign_beneficiary_ocr_owner;
    }

    public int getIs_driver_benefit() {
        return is_driver_benefit;
    }

    public void setIs_driver_benefit(int is_driver_benefit) {
        this.is_driver_benefit = is_driver_benefit;
    }

    public int getIs_prepaid_company() {
        return is_prepaid_company;
    }

    public void setIs_prepaid_company(int is_prepaid_company) {
        this.is_prepaid_company = is_prepaid_company;
    }

    /**
     * Returns 0 when never set, the same as an explicit "not supplementary".
     */
    public int getIf_supplement() {
        return if_supplement;
    }

    public void setIf_supplement(int if_supplement) {
        this.if_supplement = if_supplement;
    }

    /**
     * Only an end address exists for the third leg, so there is no matching start-address
     * accessor.
     */
    public String getPartinfo_three_end_address() {
        return partinfo_three_end_address;
    }

    public void setPartinfo_three_end_address(String partinfo_three_end_address) {
        this.partinfo_three_end_address = partinfo_three_end_address;
    }

    public String getPartinfo_two_start_address() {
        return partinfo_two_start_address;
    }

    public void setPartinfo_two_start_address(String partinfo_two_start_address) {
        this.partinfo_two_start_address = partinfo_two_start_address;
    }

    public String getPartinfo_two_plate() {
        return partinfo_two_plate;
    }

    public void setPartinfo_two_plate(String partinfo_two_plate) {
        this.partinfo_two_plate = partinfo_two_plate;
    }

    public String getPartinfo_two_driver() {
        return partinfo_two_driver;
    }

    public void setPartinfo_two_driver(String partinfo_two_driver) {
        this.partinfo_two_driver = partinfo_two_driver;
    }

    public String getPartinfo_two_phone() {
        return partinfo_two_phone;
    }

    public void setPartinfo_two_phone(String partinfo_two_phone) {
        this.partinfo_two_phone = partinfo_two_phone;
    }

    public String getPartinfo_two_end_address() {
        return partinfo_two_end_address;
    }

    public void setPartinfo_two_end_address(String partinfo_two_end_address) {
        this.partinfo_two_end_address = partinfo_two_end_address;
    }

    public String getPartinfo_three_plate() {
        return partinfo_three_plate;
    }

    public void setPartinfo_three_plate(String partinfo_three_plate) {
        this.partinfo_three_plate = partinfo_three_plate;
    }

    public String getPartinfo_three_driver() {
        return partinfo_three_driver;
    }

    public void setPartinfo_three_driver(String partinfo_three_driver) {
        this.partinfo_three_driver = partinfo_three_driver;
    }

    public String getPartinfo_three_phone() {
        return partinfo_three_phone;
    }

    public void setPartinfo_three_phone(String partinfo_three_phone) {
        this.partinfo_three_phone = partinfo_three_phone;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    /**
     * The price strings return "" until set; an empty value must be handled before parsing it as a
     * number.
     */
    public String getOscm_car_price() {
        return oscm_car_price;
    }

    public void setOscm_car_price(String oscm_car_price) {
        this.oscm_car_price = oscm_car_price;
    }

    public String getOscm_car_tax_price() {
        return oscm_car_tax_price;
    }

    public void setOscm_car_tax_price(String oscm_car_tax_price) {
        this.oscm_car_tax_price = oscm_car_tax_price;
    }

    public String getSea_later_half_price() {
        return sea_later_half_price;
    }

    public void setSea_later_half_price(String sea_later_half_price) {
        this.sea_later_half_price = sea_later_half_price;
    }

    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getMeter_type() {
        return meter_type;
    }

    public void setMeter_type(String meter_type) {
        this.meter_type = meter_type;
    }

    public String getMeter_number() {
        return meter_number;
    }

    public void setMeter_number(String meter_number) {
        this.meter_number = meter_number;
    }

    /**
     * Returns 0, the awaiting-payment code, on a fresh instance.
     */
    public int getDispatch_state() {
        return dispatch_state;
    }

    public void setDispatch_state(int dispatch_state) {
        this.dispatch_state = dispatch_state;
    }

    /**
     * Returns the stored double exactly as set, with no rounding.
     */
    public double getNot_paid_freight() {
        return not_paid_freight;
    }

    public void setNot_paid_freight(double not_paid_freight) {
        this.not_paid_freight = not_paid_freight;
    }

    public double getPrepaid_freight() {
        return prepaid_freight;
    }

    public void setPrepaid_freight(double prepaid_freight) {
        this.prepaid_freight = prepaid_freight;
    }

    public double getDiff_tax_total_price() {
        return diff_tax_total_price;
    }

    public void setDiff_tax_total_price(double diff_tax_total_price) {
        this.diff_tax_total_price = diff_tax_total_price;
    }

    public double getDiff_total_price() {
        return diff_total_price;
    }

    public void setDiff_total_price(double diff_total_price) {
        this.diff_total_price = diff_total_price;
    }

    public double getNot_paid_driver_freight() {
        return not_paid_driver_freight;
    }

    public void setNot_paid_driver_freight(double not_paid_driver_freight) {
        this.not_paid_driver_freight = not_paid_driver_freight;
    }

    public double getPrepaid_driver_freight() {
        return prepaid_driver_freight;
    }

    public void setPrepaid_driver_freight(double prepaid_driver_freight) {
        this.prepaid_driver_freight = prepaid_driver_freight;
    }

    /**
     * The rejected state is -1, so callers must not assume a non-negative result.
     */
    public int getPrepaid_state() {
        return prepaid_state;
    }

    public void setPrepaid_state(int prepaid_state) {
        this.prepaid_state = prepaid_state;
    }

    public int getShipping_valuation_method() {
        return shipping_valuation_method;
    }

    public void setShipping_valuation_method(int shipping_valuation_method) {
        this.shipping_valuation_method = shipping_valuation_method;
    }

    /**
     * Returns 0, the not-uploaded code, on a fresh instance.
     */
    public int getPhoto_type() {
        return photo_type;
    }

    public void setPhoto_type(int photo_type) {
        this.photo_type = photo_type;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public String getBeneficiary_plate() {
        return beneficiary_plate;
    }

    public void setBeneficiary_plate(String beneficiary_plate) {
        this.beneficiary_plate = beneficiary_plate;
    }

    public int getOob_state() {
        return oob_state;
    }

    public void setOob_state(int oob_state) {
        this.oob_state = oob_state;
    }

    /**
     * Float amount, independent of the string service_fee and of the string totals.
     */
    public float getService_fee_amount() {
        return service_fee_amount;
    }

    public void setService_fee_amount(float service_fee_amount) {
        this.service_fee_amount = service_fee_amount;
    }

    public int getService_fee_state() {
        return service_fee_state;
    }

    /**
     * Null until set; the setter for service_fee_state appears after this pair, and method order
     * has no effect.
     */
    public String getService_fee_pay_id() {
        return service_fee_pay_id;
    }

    public void setService_fee_pay_id(String service_fee_pay_id) {
        this.service_fee_pay_id = service_fee_pay_id;
    }

    public void setService_fee_state(int service_fee_state) {
        this.service_fee_state = service_fee_state;
    }

    public int getSort_type() {
        return sort_type;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }

    public String getOob_id() {
        return oob_id;
    }

    public void setOob_id(String oob_id) {
        this.oob_id = oob_id;
    }

    public String getOob_tax_price() {
        return oob_tax_price;
    }

    public void setOob_tax_price(String oob_tax_price) {
        this.oob_tax_price = oob_tax_price;
    }

    public String getOob_price() {
        return oob_price;
    }

    public void setOob_price(String oob_price) {
        this.oob_price = oob_price;
    }

    public String getOob_actual_carrier_amount() {
        return oob_actual_carrier_amount;
    }

    public void setOob_actual_carrier_amount(String oob_actual_carrier_amount) {
        this.oob_actual_carrier_amount = oob_actual_carrier_amount;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public void setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
    }

    public String getSpecial_remark() {
        return special_remark;
    }

    public void setSpecial_remark(String special_remark) {
        this.special_remark = special_remark;
    }

    public String getRemark_pic() {
        return remark_pic;
    }

    public void setRemark_pic(String remark_pic) {
        this.remark_pic = remark_pic;
    }

    /**
     * remarks_pic and remark_pic differ by one letter and are separate fields with separate
     * accessors.
     */
    public String getRemarks_pic() {
        return remarks_pic;
    }

    public void setRemarks_pic(String remarks_pic) {
        this.remarks_pic = remarks_pic;
    }

    public String getChange_price() {
        return change_price;
    }

    public void setChange_price(String change_price) {
        this.change_price = change_price;
    }

    public String getChange_tax_price() {
        return change_tax_price;
    }

    public void setChange_tax_price(String change_tax_price) {
        this.change_tax_price = change_tax_price;
    }

    public int getChange_price_state() {
        return change_price_state;
    }

    public void setChange_price_state(int change_price_state) {
        this.change_price_state = change_price_state;
    }

    /**
     * close_sdk and open_sdk share one declaration but are read and written independently.
     */
    public String getClose_sdk() {
        return close_sdk;
    }

    public void setClose_sdk(String close_sdk) {
        this.close_sdk = close_sdk;
    }

    public String getOpen_sdk() {
        return open_sdk;
    }

    public void setOpen_sdk(String open_sdk) {
        this.open_sdk = open_sdk;
    }

    /**
     * Returns null, not "", until set.
     */
    public String getConfirmation_weight() {
        return confirmation_weight;
    }

    public void setConfirmation_weight(String confirmation_weight) {
        this.confirmation_weight = confirmation_weight;
    }

    /**
     * Returns "" until set, so it must be checked before numeric parsing.
     */
    public String getActual_total_freight() {
        return actual_total_freight;
    }

    public void setActual_total_freight(String actual_total_freight) {
        this.actual_total_freight = actual_total_freight;
    }

    public String getPredict_total_freight() {
        return predict_total_freight;
    }

    public void setPredict_total_freight(String predict_total_freight) {
        this.predict_total_freight = predict_total_freight;
    }

    public String getLoginkSdkDispatch() {
        return loginkSdkDispatch;
    }

    public void setLoginkSdkDispatch(String loginkSdkDispatch) {
        this.loginkSdkDispatch = loginkSdkDispatch;
    }

    public String getShipping_aging_time() {
        return shipping_aging_time;
    }

    public void setShipping_aging_time(String shipping_aging_time) {
        this.shipping_aging_time = shipping_aging_time;
    }

    public int getAssess_state() {
        return assess_state;
    }

    public void setAssess_state(int assess_state) {
        this.assess_state = assess_state;
    }

    /**
     * A nonzero result is not always the same lock: 1 and 2 are separate documented codes.
     */
    public int getLocking() {
        return locking;
    }

    public void setLocking(int locking) {
        this.locking = locking;
    }

    /**
     * Returns "" on a fresh instance because of the field's initializer.
     */
    public String getOwner_user_id() {
        return owner_user_id;
    }

    public void setOwner_user_id(String owner_user_id) {
        this.owner_user_id = owner_user_id;
    }

    public int getProtocol_state() {
        return protocol_state;
    }

    public void setProtocol_state(int protocol_state) {
        this.protocol_state = protocol_state;
    }

    public String getPingan_state() {
        return pingan_state;
    }

    public void setPingan_state(String pingan_state) {
        this.pingan_state = pingan_state;
    }

    public String getDispatch_owner_name() {
        return dispatch_owner_name;
    }

    public void setDispatch_owner_name(String dispatch_owner_name) {
        this.dispatch_owner_name = dispatch_owner_name;
    }

    public String getDispatch_owner_phone() {
        return dispatch_owner_phone;
    }

    public void setDispatch_owner_phone(String dispatch_owner_phone) {
        this.dispatch_owner_phone = dispatch_owner_phone;
    }

    public int getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(int owner_type) {
        this.owner_type = owner_type;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    public int getShipping_if_invoice() {
        return shipping_if_invoice;
    }

    public void setShipping_if_invoice(int shipping_if_invoice) {
        this.shipping_if_invoice = shipping_if_invoice;
    }

    public String getIns_file_epolicy_path() {
        return ins_file_epolicy_path;
    }

    public void setIns_file_epolicy_path(String ins_file_epolicy_path) {
        this.ins_file_epolicy_path = ins_file_epolicy_path;
    }

    public int getShipping_release_type() {
        return shipping_release_type;
    }

    public void setShipping_release_type(int shipping_release_type) {
        this.shipping_release_type = shipping_release_type;
    }

    /**
     * Returns contract_no, not contact_number; the two have separate accessors.
     */
    public String getContract_no() {
        return contract_no;
    }

    public void setContract_no(String contract_no) {
        this.contract_no = contract_no;
    }

    /**
     * Returns contact_number, not contract_no.
     */
    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getShipping_arrive_time() {
        return shipping_arrive_time;
    }

    public void setShipping_arrive_time(String shipping_arrive_time) {
        this.shipping_arrive_time = shipping_arrive_time;
    }

    public String getShipping_remark() {
        return shipping_remark;
    }

    public void setShipping_remark(String shipping_remark) {
        this.shipping_remark = shipping_remark;
    }

    public String getShipping_valid_time() {
        return shipping_valid_time;
    }

    public void setShipping_valid_time(String shipping_valid_time) {
        this.shipping_valid_time = shipping_valid_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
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

    public void setConveyance_id(String conveyance_id) {
        this.conveyance_id = conveyance_id;
    }

    public String getConveyance_id() {
        return conveyance_id;
    }

    public void setD_l_serial_number(String d_l_serial_number) {
        this.d_l_serial_number = d_l_serial_number;
    }

    public String getD_l_serial_number() {
        return d_l_serial_number;
    }

    /**
     * Stores the given list without copying; passing null clears it.
     */
    public void setDgList(List<DispatchAddressData> dgList) {
        this.dgList = dgList;
    }

    /**
     * Returns the stored list or null; callers iterating it should handle null.
     */
    public List<DispatchAddressData> getDgList() {
        return dgList;
    }

    public void setDispatch_list_id(String dispatch_list_id) {
        this.dispatch_list_id = dispatch_list_id;
    }

    public String getDispatch_list_id() {
        return dispatch_list_id;
    }

    /**
     * Stored as float with no range check; negative values are accepted as given.
     */
    public void setDispatch_weight(float dispatch_weight) {
        this.dispatch_weight = dispatch_weight;
    }

    public float getDispatch_weight() {
        return dispatch_weight;
    }

    /**
     * Stored as given; nothing here compares it with dispatch_weight.
     */
    public void setDispatched_weight(float dispatched_weight) {
        this.dispatched_weight = dispatched_weight;
    }

    public float getDispatched_weight() {
        return dispatched_weight;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_user_id(String driver_user_id) {
        this.driver_user_id = driver_user_id;
    }

    public String getDriver_user_id() {
        return driver_user_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_serial_number(String order_serial_number) {
        this.order_serial_number = order_serial_number;
    }

    public String getOrder_serial_number() {
        return order_serial_number;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getSerial_number() {
        return serial_number;
    }

    /**
     * No codes are defined here, so any int is accepted as given.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Null until setDispatchOrder runs; the returned object is shared, not copied.
     */
    public DispatchOrderData getDispatchOrder() {
        return dispatchOrder;
    }

    public void setDispatchOrder(DispatchOrderData dispatchOrder) {
        this.dispatchOrder = dispatchOrder;
    }

    /**
     * Null until set, unlike the "0" service-fee totals.
     */
    public String getMsg_fee() {
        return msg_fee;
    }

    public void setMsg_fee(String msg_fee) {
        this.msg_fee = msg_fee;
    }

    /**
     * String form of the service fee, separate from the float service_fee_amount.
     */
    public String getService_fee() {
        return service_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    /**
     * Returns 0, the shipper-pays code, on a fresh instance.
     */
    public int getPay_state() {
        return pay_state;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }
}
