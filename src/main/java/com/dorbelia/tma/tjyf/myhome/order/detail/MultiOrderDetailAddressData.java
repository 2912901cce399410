/*
 * Holds one row of the logistics route list in an order's detail view: an item type, which a
 * multi-type list adapter reads through getItemType to pick that row's layout, plus the data the
 * row shows. Each constructor fills either the route address data or the assigned goods data,
 * never both, and the goods name data is optional. A field that a constructor does not set stays
 * null until its setter is called. Serializing a row also needs every non-null referenced data
 * object to be serializable.
 */
package com.dorbelia.tma.tjyf.myhome.order.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorbelia.tma.tjyf.entity.GoodsNameData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.AssignGoodsData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderAddressData;

import java.io.Serializable;

/**
 * 订单详情下的物流路线实体类
 */
public class MultiOrderDetailAddressData implements MultiItemEntity, Serializable {
    /**
     * The three type values must stay distinct, because a multi-type adapter maps each value to
     * its own row layout.
     */
    public final static int HEADER_TYPE = 1; //物流路线 头部
    public final static int CONTENT_TYPE = 2; //物流路线 具体的起始、目的地信息
    public final static int FOOTER_TYPE = 3; //物流路线 下部分

    /**
     * Returned as is by getItemType and never checked against the three constants, so any int can
     * be stored.
     */
    private int itemType; //item类型
    private OrderAddressData orderAddressData; //物流路线选择地址相关数据实体类
    /**
     * Set only by the two AssignGoodsData constructors or by its setter, so it stays null for rows
     * built from OrderAddressData.
     */
    private AssignGoodsData assignGoodsData;
    private GoodsNameData goodsNameData; //货物名称实体类


    public MultiOrderDetailAddressData(int itemType, OrderAddressData orderAddressData) {
        this.itemType = itemType;
        this.orderAddressData = orderAddressData;
    }

    public MultiOrderDetailAddressData(int itemType, OrderAddressData orderAddressData, GoodsNameData goodsNameData) {
        this.itemType = itemType;
        this.orderAddressData = orderAddressData;
        this.goodsNameData = goodsNameData;
    }

    public MultiOrderDetailAddressData(int itemType, AssignGoodsData assignGoodsData) {
        this.itemType = itemType;
        this.assignGoodsData = assignGoodsData;
    }

    public MultiOrderDetailAddressData(int itemType, AssignGoodsData assignGoodsData, GoodsNameData goodsNameData) {
        this.itemType = itemType;
        this.assignGoodsData = assignGoodsData;
        this.goodsNameData = goodsNameData;
    }

    public AssignGoodsData getAssignGoodsData() {
        return assignGoodsData;
    }

    public void setAssignGoodsData(AssignGoodsData assignGoodsData) {
        this.assignGoodsData = assignGoodsData;
    }

    /**
     * Implements MultiItemEntity, so it returns whatever value a constructor or setItemType stored
     * last.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public OrderAddressData getOrderAddressData() {
        return orderAddressData;
    }

    public void setOrderAddressData(OrderAddressData orderAddressData) {
        this.orderAddressData = orderAddressData;
    }

    public GoodsNameData getGoodsNameData() {
        return goodsNameData;
    }

    public void setGoodsNameData(GoodsNameData goodsNameData) {
        this.goodsNameData = goodsNameData;
    }
}
