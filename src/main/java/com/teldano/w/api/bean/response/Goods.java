/*
 * Describes a purchasable VIP product with titles, original and discounted prices, a badge code, a
 * sort order and validity data. The setters use the vip-prefixed field names, while the getters
 * expose shorter names such as getTitle, getOrgPrice and getSort. isRecommend and isHot both read
 * the badge code. The class is Serializable, so instances can go wherever Java serialization is
 * used.
 */
package com.teldano.w.api.bean.response;

import java.io.Serializable;

public class Goods implements Serializable {

    /**
     * This fixed version id keeps serialized instances readable for as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -6567223360273679780L;

    private  long id;
    private  int goodsType;
    private  String vipTitle;
    private  String vipDesc;
    private  double vipOrgPrice;
    /**
     * Stays 0 unless a discounted price is set.
     */
    private  double vipDisPrice = 0;
    //推荐角标 1为推荐 2为热卖
    private  int vipSign;
    private  int vipOrder;
    private  String validityValue;
    private  int validityType;
    private  String createTime;

    public  long getId() {
        return id;
    }

    public  int getGoodsType() {
        return goodsType;
    }

    public  String getTitle() {
        return vipTitle;
    }

    public  String getSubTitle() {
        return vipDesc;
    }

    public  double getOrgPrice() {
        return vipOrgPrice;
    }

    public  double getDisPrice() {
        return vipDisPrice;
    }

    public  int getRecommend() {
        return vipSign;
    }

    public  int getSort() {
        return vipOrder;
    }

    /**
     * Returns the validity value unparsed, as the same string it was set with.
     */
    public  String getExpDateStr() {
        return validityValue;
    }

    public  String getCreateTime() {
        return createTime;
    }

    /**
     * Badge 1 means recommended and 2 means hot, so at most one of isRecommend and isHot is true;
     * any other value makes both false.
     */
    public boolean isRecommend(){
        return 1 == vipSign;
    }

    public boolean isHot(){
        return 2 == vipSign;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setVipTitle(String vipTitle) {
        this.vipTitle = vipTitle;
    }

    public void setVipDesc(String vipDesc) {
        this.vipDesc = vipDesc;
    }

    public void setVipOrgPrice(double vipOrgPrice) {
        this.vipOrgPrice = vipOrgPrice;
    }

    public void setVipDisPrice(double vipDisPrice) {
        this.vipDisPrice = vipDisPrice;
    }

    public void setVipSign(int vipSign) {
        this.vipSign = vipSign;
    }

    public void setVipOrder(int vipOrder) {
        this.vipOrder = vipOrder;
    }

    public void setValidityValue(String validityValue) {
        this.validityValue = validityValue;
    }

    public void setValidityType(int validityType) {
        this.validityType = validityType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
