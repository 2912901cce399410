/*
 * Carries one product's detail record as a serializable bean: images, names and introduction,
 * supplier and brand, three price strings, a settlement code, stock and sales counts, creator and
 * operator audit fields, and an edit-permission flag. Every method only reads or writes its own
 * field, so nothing is derived, validated or kept in step between fields. The two picture lists
 * are stored and returned by reference, so a caller that changes a returned list changes this
 * object. Strings and lists start null and ints start at 0 until set.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品详情实体类
 */

public class GoodsDetailData implements Serializable {
    /**
     * Kept apart from product_url although both carry the same description; each getter returns
     * only its own field, with no fallback from one to the other.
     */
    private String banner_url;//商品主图(列表第一张)
    private String product_url;//商品主图(列表第一张)
    /**
     * The created and operator fields are all Strings, including the times, so no date parsing or
     * ordering happens here.
     */
    private String created_id;
    private String created_name;
    private String created_time;
    private String introduce_url;
    private String operator_id;
    private String operator_name;
    private String operator_time;
    /**
     * id, products_id and product_id are three separate ints; setting one leaves the other two
     * unchanged, and each reads 0 until set.
     */
    private int id;
    private String product_name;//商品名称
    private String product_introduction;//商品简介
    private int products_id;
    private String supplier_id;
    private String supplier_name;//供应商名称
    private int sort;
    private int product_brand_id;//销售品牌id
    private int product_id;
    private String product_specifications;//商品规格
    private String unit;//商品计量单位
    /**
     * All three prices are Strings, so comparing them as text misorders values:
     * "9".compareTo("10") is positive, so parse them to numbers before comparing or summing.
     */
    private String price;
    private String discount_price;//折前价格
    private String discount_amount;//折后价格

    /**
     * Any int is stored as given; the default 0 lies outside the five listed codes, so an unset
     * method can be told apart from all of them.
     */
    private int settlement_method;//结算方式(1.按天、2.按周、3.按月、4.按年、5.一次性) 
    private String product_brand_name;
    /**
     * Holds GoodsPicData while detailPic holds GoodsDescribeData; both lists are null until their
     * setter runs.
     */
    private ArrayList<GoodsPicData> introductionPic;//详情图
    private ArrayList<GoodsDescribeData> detailPic;//描述图
    /**
     * Stock and sales are stored independently; no remaining count is computed from them.
     */
    private int total_number;//总库存
    private int order_number;//销量
    /**
     * Kept as a plain int, so values other than 0 and 1 are stored unchanged rather than rejected.
     */
    private int if_manager_id;//判断当前用户是否能修改商品(0不能,1能)

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIf_manager_id() {
        return if_manager_id;
    }

    public void setIf_manager_id(int if_manager_id) {
        this.if_manager_id = if_manager_id;
    }

    /**
     * Returns the stored list itself, or null if setDetailPic was never called.
     */
    public ArrayList<GoodsDescribeData> getDetailPic() {
        return detailPic;
    }

    public void setDetailPic(ArrayList<GoodsDescribeData> detailPic) {
        this.detailPic = detailPic;
    }

    public ArrayList<GoodsPicData> getIntroductionPic() {
        return introductionPic;
    }

    public void setIntroductionPic(ArrayList<GoodsPicData> introductionPic) {
        this.introductionPic = introductionPic;
    }

    public int getOrder_number() {
        return order_number;
    }

    public void setOrder_number(int order_number) {
        this.order_number = order_number;
    }

    public int getProduct_brand_id() {
        return product_brand_id;
    }

    public void setProduct_brand_id(int product_brand_id) {
        this.product_brand_id = product_brand_id;
    }

    public String getProduct_brand_name() {
        return product_brand_name;
    }

    public void setProduct_brand_name(String product_brand_name) {
        this.product_brand_name = product_brand_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_introduction() {
        return product_introduction;
    }

    public void setProduct_introduction(String product_introduction) {
        this.product_introduction = product_introduction;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_specifications() {
        return product_specifications;
    }

    public void setProduct_specifications(String product_specifications) {
        this.product_specifications = product_specifications;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public int getProducts_id() {
        return products_id;
    }

    public void setProducts_id(int products_id) {
        this.products_id = products_id;
    }

    public int getSettlement_method() {
        return settlement_method;
    }

    public void setSettlement_method(int settlement_method) {
        this.settlement_method = settlement_method;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getCreated_id() {
        return created_id;
    }

    public void setCreated_id(String created_id) {
        this.created_id = created_id;
    }

    public String getCreated_name() {
        return created_name;
    }

    public void setCreated_name(String created_name) {
        this.created_name = created_name;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getIntroduce_url() {
        return introduce_url;
    }

    public void setIntroduce_url(String introduce_url) {
        this.introduce_url = introduce_url;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_time() {
        return operator_time;
    }

    public void setOperator_time(String operator_time) {
        this.operator_time = operator_time;
    }
}
