/*
 * Describes a menu entry by display name, icon resource and an optional target class, and builds a
 * fixed ten-entry list of such entries.
 */
package com.lanrevo.counter.bean;

import com.lanrevo.computer.R;

import java.util.ArrayList;
import java.util.List;

public class MultiFunctionBean {
    private String name;
    private int resId;
    /**
     * Public and set only by the three-argument constructor; otherwise it is null.
     */
    public Class<?> aclass;

    public MultiFunctionBean(String name, int resId, Class<?> aclass) {
        this.name = name;
        this.resId = resId;
        this.aclass = aclass;
    }

    public MultiFunctionBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Returns a new list on each call, so callers may change it freely; order follows the
     * insertions below, and every entry uses the two-argument constructor, so aclass is null
     * throughout.
     */
    public static List<MultiFunctionBean> getMultiFunctionData(){
        List<MultiFunctionBean> data=new ArrayList<>();

        data.add(new MultiFunctionBean("房贷计算", R.mipmap.calculate_icon_mortgage));
        data.add(new MultiFunctionBean("个税计算", R.mipmap.calculate_icon_exchange));
        data.add(new MultiFunctionBean("BMI计算", R.mipmap.calculate_icon_bim));
        data.add(new MultiFunctionBean("汇率转换", R.mipmap.calculate_icon_exchange));

        data.add(new MultiFunctionBean("亲属称呼", R.mipmap.calculate_icon_relatives));
        data.add(new MultiFunctionBean("长度转换", R.mipmap.calculate_icon_length));
        data.add(new MultiFunctionBean("温度转换", R.mipmap.calculate_icon_temperature));
        data.add(new MultiFunctionBean("面积转换", R.mipmap.calculate_icon_area));

        data.add(new MultiFunctionBean("时间转换", R.mipmap.calculate_icon_time));
        data.add(new MultiFunctionBean("大写转换", R.mipmap.calculate_icon_capital));
        return data;
    }
}
