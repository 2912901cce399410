/*
 * Holds a user account (login fields, identity card data, real-name and review states, role and
 * status codes) together with references to a CompanyData and a DriverData, as one Serializable
 * bean. Each getter and setter reads or writes one field directly, without validation. The two
 * nested objects are shared by reference, so edits made through a returned CompanyData or
 * DriverData also show up in this user.
 */
package com.dorbelia.tma.tjyf.mymine.certification.entity;

import java.io.Serializable;

public class UserData implements Serializable {
    /**
     * The times, ids and card data are Strings that start as null.
     */
    private String add_time; // 创建时间unix时间戳
    private String admin; // 用户管理员标识
    private String card; // 身份证号
    private String card_front; // 身份证正面照片路径
    private String card_verso; // 身份证反面照片路径
    /**
     * Defaults to 0 when unset; this class only stores it.
     */
    private int encrypt_rule; // 加密规则
    private String organization_id; // 组织编码
    private String password; // 用户密码
    private String phone; // 用户手机号码
    private String photo; // 用户头像照片
    private String real_name; // 真实姓名
    /**
     * A never-set instance reads 0, which is outside the codes 1 to 5.
     */
    private int real_name_state; // 实名认证 1 未认证 2 已认证，待审核 3 已认证，审核失败 4 已认证，审核通过 5 无此类型认证
    private int real_state; // 实名认证（最新格式）
    private String remarks; // 备注
    /**
     * Likewise reads 0 when unset, which is outside the codes 1 and 2.
     */
    private int state; // 用户状态 1 正常 2 禁用
    private String token; // 自动登录
    private String user_id; // 用户ID
    private String user_name; // 用户昵称
    private int user_role_id; // 用户角色ID
    private String card_date; // 身份证过期日期

    private int if_verify; //!< 0-不需要，1-需要审核，2-下次需要 （更改资料是否有需要再次审核  默认为0）
    /**
     * Defaults to 0, which by the listed codes means awaiting review.
     */
    private int verification;//审核操作(0:待审核，1:通过，2:驳回，3:认证失败)
    /**
     * Defaults to 0, which is outside the listed values 1 and 2; sign_state below also defaults to
     * 0.
     */
    private int auz_oil_card;//授权失败 1失败 2成功
    private int sign_state;//签约状态
    /**
     * This is the only field with a non-zero initializer, so a new instance reports 4 here until
     * the setter changes it.
     */
    private int sh_state = 4;

    /**
     * Both nested objects are null until set, so callers must check for null before reading
     * company or driver fields through them.
     */
    private CompanyData vcompany;  // 公司主对象
    private DriverData driver; // 司机主对象

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public int getReal_name_state() {
        return real_name_state;
    }

    public void setReal_name_state(int real_name_state) {
        this.real_name_state = real_name_state;
    }

    public int getReal_state() {
        return real_state;
    }

    public void setReal_state(int real_state) {
        this.real_state = real_state;
    }

    public int getSign_state() {
        return sign_state;
    }

    public void setSign_state(int sign_state) {
        this.sign_state = sign_state;
    }

    public int getAuz_oil_card() {
        return auz_oil_card;
    }

    public void setAuz_oil_card(int auz_oil_card) {
        this.auz_oil_card = auz_oil_card;
    }

    public int getIf_verify() {
        return if_verify;
    }

    public void setIf_verify(int if_verify) {
        this.if_verify = if_verify;
    }

    public int getVerification() {
        return verification;
    }

    public void setVerification(int verification) {
        this.verification = verification;
    }

    public String getCard_date() {
        return card_date;
    }

    public void setCard_date(String card_date) {
        this.card_date = card_date;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCard() {
        return card;
    }

    public void setCard_front(String card_front) {
        this.card_front = card_front;
    }

    public String getCard_front() {
        return card_front;
    }

    public void setCard_verso(String card_verso) {
        this.card_verso = card_verso;
    }

    public String getCard_verso() {
        return card_verso;
    }

    public void setEncrypt_rule(int encrypt_rule) {
        this.encrypt_rule = encrypt_rule;
    }

    public int getEncrypt_rule() {
        return encrypt_rule;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    /**
     * Stores the password string as given; this class does no transformation of it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stores the id as given; it is independent of any user_id held in the nested DriverData, and
     * nothing here keeps the two equal.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_role_id(int user_role_id) {
        this.user_role_id = user_role_id;
    }

    public int getUser_role_id() {
        return user_role_id;
    }

    public CompanyData getVcompany() {
        return vcompany;
    }

    /**
     * Keeps the passed reference itself, not a copy, so later changes to that CompanyData are
     * visible here.
     */
    public void setVcompany(CompanyData vcompany) {
        this.vcompany = vcompany;
    }

    public DriverData getDriver() {
        return driver;
    }

    /**
     * Works like setVcompany: the DriverData reference is kept as given, and passing null clears
     * it.
     */
    public void setDriver(DriverData driver) {
        this.driver = driver;
    }

    /**
     * Returns 4 for an instance where setSh_state was never called.
     */
    public int getSh_state() {
        return sh_state;
    }

    /**
     * Stores any int, replacing the initial 4.
     */
    public void setSh_state(int sh_state) {
        this.sh_state = sh_state;
    }
}
