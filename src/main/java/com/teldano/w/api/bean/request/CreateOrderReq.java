/*
 * Holds the order-creation parameters: goods id and payment type, with payMode and goodsType
 * defaulting to 1. The PayClient constructor maps WeChat to payType 1 and AliPay to payType 2.
 */
package com.teldano.w.api.bean.request;

import com.st.helper.PayClient;

import java.security.InvalidParameterException;

public class CreateOrderReq {

    private long goodsId;

    private long payType;

    private long payMode = 1;

    private long goodsType = 1;

    public CreateOrderReq() {

    }

    public CreateOrderReq(long goodsId, long payType) {
        this.goodsId = goodsId;
        this.payType = payType;
    }

    public CreateOrderReq(long goodsId, PayClient payClient) {
        this.goodsId = goodsId;
        this.payMode = 1;
        this.goodsType = 1;
        setPayType(payClient);
    }

    public long getGoodsId() {
        return goodsId;
    }

    public long getPayType() {
        return payType;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setPayType(long payType) {
        this.payType = payType;
    }

    /**
     * Any other client throws InvalidParameterException. Called from the constructor, this makes
     * the call fail before an order request object is returned.
     */
    public void setPayType(PayClient payClient) {
        if (payClient == PayClient.WeChat) {
            this.payType = 1;
        } else if (payClient == PayClient.AliPay) {
            payType = 2;
        } else {
            throw new InvalidParameterException("不支持的支付类型");
        }
    }
}
