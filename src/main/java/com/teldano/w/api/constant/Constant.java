/*
 * Holds shared constants: default page sizes for item and grouped loading, and string keys for
 * flags, data, bundles, user info and setting info.
 */
package com.teldano.w.api.constant;

public class Constant {

    //默认分页大小
    public static final int DEFAULT_PAGE_ITEM_SIZE = 20;
    //默认按组加载分页大小
    public static final int DEFAULT_PAGE_GROUP_SIZE = 5;

    public static final String FLAG_KEY = "flag_key";
    public static final String DATA_KEY = "data_key";
    public static final String BUNDLE = "bundle";

    public static final String USER_INFO = "user_info";
    public static final String SETTING_INFO = "setting_info";
}
