/*
 * A message object that pairs an int type code with at most one small payload: an unread count, a
 * coupon price and remark, or a GoodsInfoData. The public constants name the type codes. Each
 * constructor sets the type plus one payload, and any field it does not set keeps its default: 0
 * for the count, null otherwise. The class holds no logic, so what an event means to a receiver
 * rests entirely on the constant chosen when it is built.
 */
package com.dorbelia.tma.tjyf.entity;

import com.dorbelia.tma.tjyf.myhome.goods.detail.GoodsInfoData;

public class MessageEvent {

    public static final int TYPE_CURRENT_TIME = 1;  // 发布当前时间

    public static final int TYPE_LINEUP_LIST = 101;  // 排队
    public static final int TYPE_RESERVE_LIST = 102; // 预约
    public static final int TYPE_HOME_NOTICE_REFRESH = 103;  // 刷新首页通知
    public static final int TYPE_BID_LIST_REFRESH = 971;  // 刷新出价列表

    public static final int TYPE_GOODS_SEARCH = 200; // 搜索货源列表
    public static final int TYPE_GOODS_ALL = 201; // 全部货源列表
    public static final int TYPE_GOODS_BID = 202; // 竞价货源列表
    public static final int TYPE_GOODS_ROB = 203; // 抢单货源列表

    public static final int TYPE_ORDER_LIST = 401;  // 订单列表
    public static final int TYPE_ORDER_MANAGE = 402;  // 订单管理
    public static final int TYPE_ORDER_SEARCH = 403;  // 搜索订单

    public static final int TYPE_ASSIGN_LIST = 301; // 派单管理列表
    public static final int TYPE_ASSIGN_LIST_SEARCH = 302; // 运单管理搜索
    public static final int TYPE_ASSIGN_ROB_LIST = 99; // 指派抢单管理列表

    public static final int TYPE_MATTER_TODO_REFRESH = 802; // 待办事项刷新

    public static final int TYPE_NEWS_UNREAD_COUNT = 901; // 未读消息总数
    public static final int TYPE_PAY_SUCCESS = 600; // 支付成功
    public static final int TYPE_PAY_FAILED = 601; // 支付失败
    public static final int TYPE_VERSION_UPGRADE_FAILED = 500; // 升级失败
    public static final int TYPE_REFRESH_WITHDRAW_LIST_DATA = 701; // 刷新提现记录

    public static final int TYPE_REFRESH_DISPATCH_INFO = 12061; // 刷新运单详情
    public static final int TYPE_START_DONGJIANG = 12062; // 启动咚将

    public static final int TYPE_START_GAODE_TRACK = 1101; // 启动高德轨迹服务
    public static final int TYPE_NO_CAR_LOCATION_SEND = 1001; // 主动向服务器上传位置

    public static final int TYPE_IMAGE_SAVE_SUCCESS = 1201; // 图片保存成功
    public static final int TYPE_IMAGE_SAVE_FAILED = 1202; // 图片保存失败

    public static final int TYPE_START_GAODE_LOCATION = 1203; // 启动高德地图定位

    public static final int TYPE_UPLOAD_VIDEO = 1204; // 接单上传视频

    public static final int TYPE_STOP_DONGJIANG = 1206; // 结束咚将轨迹

    public static final int TYPE_BOTTOM_MINE = 1207; // 我的-底部单数

    public static final int TYPE_MALL_ORDER_SUCCESS = 1208; // 商城支付成功
    public static final int TYPE_PICK_UP_SUCCESS = 961; // 提货成功

    public static final int TYPE_TODO_MATTER = 1209; // 待办事项初始化
    public static final int TYPE_MALL_ORDER_REFRESH = 962; // 刷新商城订单列表
    public static final int TYPE_GOODS_REFRESH = 1210;  //刷新货源列表

    public static final int TYPE_COUPON_ROB_SUCCESS = 951;  // 优惠券抢券成功
    public static final int TYPE_REFRESH_CARD_LIST = 802;  // 刷新卡列表

    public static final int TYPE_REFRESH_WALLET = 803;  // 刷新钱包数据
    public static final int TYPE_REFRESH_WITHDRAW_LIST = 804;  // 刷新提现列表
    public static final int TYPE_SHOW_GUIDE = 805;  // 显示引导页
    public static final int TYPE_WALLET_FIRST_BIND = 808;  // 钱包首次绑定
    public static final int TYPE_REFRESH_REPLENISHMENT_LIST = 806;  // 刷新补足列表
    public static final int TYPE_REFRESH_USED_CAR = 807;  // 刷新二手车

    public static final int TYPE_COMPRESS_VODEO = 1205; // 压缩视频

    public static final int TYPE_BOTTOM_CHANGE_MINE = 12081; // 我的-底部单数


    /**
     * The event's code, normally one of the TYPE_ constants above; it stays 0 when the no-argument
     * constructor is used, and 0 matches none of those constants.
     */
    private int type;

    /**
     * Returns null unless the (int, GoodsInfoData) constructor or setGoodsInfoData supplied a
     * value.
     */
    public GoodsInfoData getGoodsInfoData() {
        return goodsInfoData;
    }

    public void setGoodsInfoData(GoodsInfoData goodsInfoData) {
        this.goodsInfoData = goodsInfoData;
    }

    /**
     * Filled only by the (int, int) constructor or its setter. For example, new
     * MessageEvent(TYPE_NEWS_UNREAD_COUNT, 5) yields type 901 and count 5, while the coupon fields
     * and goods data stay null.
     */
    private int news_unread_count = 0;   // 未读消息总数
    /**
     * The price is kept as text, not a number. Neither coupon field has a setter, so both are
     * fixed by the three-argument constructor and stay null for every other constructor.
     */
    private String coupon_price;  // 优惠券金额
    private String coupon_remark;  // 优惠券备注
    private GoodsInfoData goodsInfoData;


    /**
     * Leaves type at 0 and every payload at its default, so setType is the only way to give such
     * an event a code.
     */
    public MessageEvent() {
    }

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets only the type and the unread count; the count is not checked, so any int, including a
     * negative one, is stored.
     */
    public MessageEvent(int type, int news_unread_count) {
        this.type = type;
        this.news_unread_count = news_unread_count;
    }

    /**
     * Stores the goods object as given; passing null leaves getGoodsInfoData returning null.
     */
    public MessageEvent(int type, GoodsInfoData goodsInfoData) {
        this.type = type;
        this.goodsInfoData = goodsInfoData;
    }

    /**
     * Both coupon strings are stored as passed, and the price is not parsed.
     */
    public MessageEvent(int type,String coupon_price,String coupon_remark) {
        this.type = type;
        this.coupon_price = coupon_price;
        this.coupon_remark = coupon_remark;
    }

    public int getNews_unread_count() {
        return news_unread_count;
    }

    public void setNews_unread_count(int news_unread_count) {
        this.news_unread_count = news_unread_count;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getCoupon_remark() {
        return coupon_remark;
    }
}
