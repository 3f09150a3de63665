/*
 * Holds one static, mutable Goods list shared across the whole process.
 */
package com.teldano.w.api.constant;

import com.teldano.w.api.bean.response.Goods;

import java.util.ArrayList;
import java.util.List;

public class GlobalInfo {
    //商品列表
    public static List<Goods> goods = new ArrayList<>();
}
