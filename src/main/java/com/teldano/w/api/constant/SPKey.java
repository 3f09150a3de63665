package com.teldano.w.api.constant;

/**
 * desc   : sp key 合集
 */

public interface SPKey {

    /**
     * 是否第一次使用应用
     */
    String IS_FIRST = "is_first";

    /**
     * 用户信息key
     */
    String USER_INFO = "user_info";

    /**
     * 客服信息key
     */
    String CUSTOMER_SERVER_INFO = "customer_server_info";

    /**
     * 分享配置key
     */
    String SHARE_INFO = "share_info";
}
