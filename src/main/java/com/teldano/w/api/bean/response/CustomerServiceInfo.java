/*
 * Stores the customer-service contact as JSON in preferences: update serialises the given object
 * with GsonUtils, and getInstance parses the stored string back into a new object on each call.
 */
package com.teldano.w.api.bean.response;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.teldano.w.api.constant.SPKey;

/**
 * The customer-service contact from the server, kept in preferences under SPKey.CUSTOMER_SERVER_INFO.
 */
public class CustomerServiceInfo {
    private String contact;
    private String url;

    public static void update(CustomerServiceInfo info) {
        SPStaticUtils.put(SPKey.CUSTOMER_SERVER_INFO, GsonUtils.toJson(info));
    }

    public static CustomerServiceInfo getInstance() {
        // Before any update the "{}" default parses to an object whose contact and url are null.
        return GsonUtils.fromJson(SPStaticUtils.getString(SPKey.CUSTOMER_SERVER_INFO, "{}"), CustomerServiceInfo.class);
    }

    public String getContact() {
        return contact;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
