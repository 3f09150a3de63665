// Stand-in for com.st.tencentutils.QQUserInfo (private QQ wrapper): the QQ profile of a sign-in.
package com.st.tencentutils;

public class QQUserInfo {
    private String nickname;
    private String figureurl;

    public QQUserInfo(String nickname, String figureurl) {
        this.nickname = nickname;
        this.figureurl = figureurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl() {
        return figureurl;
    }
}
