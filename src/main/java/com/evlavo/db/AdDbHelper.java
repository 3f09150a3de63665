/*
 * Sets up the LitePal database that holds ad configuration and looks up its rows. Each init
 * overload registers TabH5Bean, AdvMsgBean, StBannerBean and UrlInterceptBean, plus any extra
 * class names, then makes that database LitePal's current one via LitePal.use. The search methods
 * run against whichever database is current, so an init must come first. AdvMsgBean rows are
 * picked by their adsite, adtypeid and adsiteno columns, and the named searches fix the site
 * string or type for common placements.
 */
package com.evlavo.db;

import android.app.Application;

import com.evlavo.bean.AdvMsgBean;
import com.evlavo.bean.StBannerBean;
import com.evlavo.bean.TabH5Bean;
import com.evlavo.bean.UrlInterceptBean;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.LitePalDB;

/**
 * 广告相关数据相关
 */
public class AdDbHelper {
    private static final String LITEPAL_DB_NAME = "st_adv";

    private static final int LITEPAL_DB_VERSON = 3;

    /**
     * 默认广告位置
     */
    public final static String DEFAULT_AD_ADSITE = "default";
    /**
     * 启动广告位置
     */
    public final static String ACTIVE_AD_ADSITE = "active";
    /**
     * 结束广告位置
     */
    public final static String FINISH_AD_ADSITE = "finish";
    /**
     * 退出广告位置（可多个）
     */
    public final static String QUIT_AD_ADSITE = "quit";

    /**
     * 定义banner广告
     */
    public final static String BANNER_AD_ADSITE = "banner";

    /**
     * 首页主广告
     */
    public final static String MAINPAGE_AD_ADSITE = "mainad";


    /**
     * 创建广告数据库
     * @param app
     */
    public static void initAdvDatabase(Application app) {
        // Chains to the versioned overload with database name st_adv, version 3 and no extra
        // classes.
        initAdvDatabase(app, LITEPAL_DB_NAME);
    }

    /**
     * 创建广告数据库
     * @param app
     * @param litePalDataBaseName
     */
    public static void initAdvDatabase(Application app, String litePalDataBaseName) {
        initAdvDatabase(app, litePalDataBaseName, LITEPAL_DB_VERSON, null);
    }

    /**
     * 创建广告数据库
     * @param app
     * @param litePalDataBaseName
     * @param classNames
     */
    public static void initAdvDatabase(Application app, String litePalDataBaseName, int version, List<String> classNames) {
        // LitePal needs the application context before any LitePalDB is put to use.
        LitePal.initialize(app);
        LitePalDB db = new LitePalDB(litePalDataBaseName, version);
        db.addClassName(TabH5Bean.class.getName());
        db.addClassName(AdvMsgBean.class.getName());
        db.addClassName(StBannerBean.class.getName());
        db.addClassName(UrlInterceptBean.class.getName());

        // A null or empty list adds nothing; extra names are registered after the four built-in
        // classes.
        if (classNames != null && classNames.size() > 0) {
            for (String name : classNames) {
                db.addClassName(name);
            }
        }

        LitePal.use(db);
    }

    /**
     * Registers only the four built-in classes on a caller-built database and switches to it;
     * LitePal.initialize is not called here.
     */
    public static void initAdvDatabase(LitePalDB db) {
        db.addClassName(TabH5Bean.class.getName());
        db.addClassName(AdvMsgBean.class.getName());
        db.addClassName(StBannerBean.class.getName());
        db.addClassName(UrlInterceptBean.class.getName());
        LitePal.use(db);
    }

    /**
     * 根据广告位置获取广告信息
     * @return
     */
    public static AdvMsgBean searchFinishAdvertBySite() {
        return searchFirstAdvertBySite(FINISH_AD_ADSITE);
    }

    public static AdvMsgBean searchActiveAdvertBySite() {
        return searchFirstAdvertBySite(ACTIVE_AD_ADSITE);
    }

    public static AdvMsgBean searchQuitAdvertBySite() {
        return searchFirstAdvertBySite(QUIT_AD_ADSITE);
    }

    /**
     * Looks only at the default site with rotation slot 1.
     */
    public static AdvMsgBean searchRewardAdvertBySite() {
        // 5 为激励视频广告类型
        return searchSingleAdvertByType(5, DEFAULT_AD_ADSITE, 1);
    }

    /**
     * 首页广告配置
     * @return
     */
    public static AdvMsgBean searchMainPageAdvertBySite() {
        return searchFirstAdvertBySite(MAINPAGE_AD_ADSITE);
    }

    public static AdvMsgBean searchFirstAdvertBySite(String adSite) {
        // Returns the first matching row, or null when no AdvMsgBean has that adsite.
        return LitePal.where("adsite =?", adSite).findFirst(AdvMsgBean.class);
    }

    public static AdvMsgBean searchSingleAdvertByType(int typeId, String adSite) {
        // Defaults the rotation slot to 1, so this only finds rows whose adsiteno is 1.
        return searchSingleAdvertByType(typeId, adSite, 1);
    }

    /**
     * 根据位置获取广告，需要与轮询（adSiteNo）联合查询
     * @param typeId
     * @param adSite
     * @param adsiteno
     * @return
     */
    public static AdvMsgBean searchSingleAdvertByType(int typeId, String adSite, int adsiteno) {
        // Arguments are bound as strings; for example typeId 5, adSite default and adsiteno 1
        // match only a row with all three values.
        return LitePal.where("adtypeid =? and adsite =? and adsiteno =?", String.valueOf(typeId), adSite, String.valueOf(adsiteno)).findFirst(AdvMsgBean.class);
    }


    /**
     * 根据广告类型获取广告信息
     * @param typeId 广告类型id
     * @param adSite 广告位置
     * @return
     */
    public static AdvMsgBean searchFirstAdvertByType(int typeId, String adSite) {
        // There is no adsiteno filter, so with several rotation slots for one type and site,
        // whichever row comes first is returned.
        return LitePal.where("adtypeid =? and adsite =?", String.valueOf(typeId), adSite).findFirst(AdvMsgBean.class);
    }

    /**
     * 根据广告类型获取广告信息
     * @param typeId
     * @return
     */
    public static AdvMsgBean searchFirstAdvertByType(int typeId) {
        AdvMsgBean advMsgBean = null;
        try {
            // Exceptions are printed and swallowed, so a null result can mean either no match or a
            // failed query.
            advMsgBean = LitePal.where("adtypeid =? and adsite =?", String.valueOf(typeId), DEFAULT_AD_ADSITE).findFirst(AdvMsgBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return advMsgBean;
    }


    public static TabH5Bean searchTabH5ModelBySort(int sort) {
        TabH5Bean tabH5Bean = null;
        try {
            // Same null-on-failure handling as the type lookup; the first row with this sort value
            // wins.
            tabH5Bean = LitePal.where("sort =? ", String.valueOf(sort)).findFirst(TabH5Bean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tabH5Bean;
    }

    public static List<TabH5Bean> searchTabH5ModelByAll() {
        // Returns every row of the table, or an empty list when none exist.
        return LitePal.findAll(TabH5Bean.class);
    }

    /**
     * 获取自营banner集合
     * @return
     */
    public static List<StBannerBean> searchSelfBanner() {
        return LitePal.findAll(StBannerBean.class);
    }


}
