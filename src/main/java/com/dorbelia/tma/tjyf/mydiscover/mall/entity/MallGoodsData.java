/*
 * Read-only product row of the mall list: a numeric id, product URL, brand, name, specifications,
 * supplier, price as text and an if_manager_id int.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

/**
 * A product of the mall list.
 */
public class MallGoodsData {
    /**
     * Stays 0 if the source omits the id.
     */
    private int id;
    private String product_url;
    private String product_brand_name;
    private String product_name;
    private String product_specifications;
    private String supplier_name;
    /**
     * Kept as a String, shown as received; any arithmetic needs parsing first.
     */
    private String price;
    private int if_manager_id;

    public int getId() {
        return id;
    }

    public String getProduct_url() {
        return product_url;
    }

    public String getProduct_brand_name() {
        return product_brand_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_specifications() {
        return product_specifications;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getPrice() {
        return price;
    }

    public int getIf_manager_id() {
        return if_manager_id;
    }
}
