/*
 * Maps an integer share-target code to one of five named clients, each with a text label, and
 * falls back to UNKNOWN.
 */
package com.teldano.w.api.bean;

public enum ClientTye {
    WeChat(1, "微信"),
    PYQ(2, "朋友圈"),
    QQ(3, "QQ"),
    Qzone(4, "Qzone"),
    WEIBO(5, "微博"),
    UNKNOWN(0, "未知");

    private int type;

    private String name;

    ClientTye(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Scans values() in declaration order, so fromType(7) or any other unlisted code returns
     * UNKNOWN, whose code is 0.
     */
    public static ClientTye fromType(int type) {
        for (final ClientTye clientTye : ClientTye.values()) {
            if (clientTye.type == type) {
                return clientTye;
            }
        }
        return UNKNOWN;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
