package com.evlavo.bean;

import com.google.gson.Gson;

import org.litepal.crud.LitePalSupport;

/**
 * The type Adv msg bean.
 */
public class AdvMsgBean extends LitePalSupport {
    /**
     * id
     */
    private long id;
    /**
     * 当前app包名
     */
    private String packageName;
    /**
     * 广告商id
     */
    private Integer adFirmId;
    /**
     * 广告商名称
     */
    private String adFirmName;
    /**
     * 广告类型id
     */
    private int adTypeId;
    /**
     * 广告类型名称
     */
    private String adTypeName;
    /**
     * 广告app id
     */
    private String adAppId;
    /**
     * 广告代码位
     */
    private String adCodeId;
    /**
     * 广告位置
     */
    private String adSite;

    /**
     * 位置备注信息
     */
    private String name;

    /**
     * 广告ad_index表的id
     */
    private long adIndexId;


    /**
     * LitePal builds query results through this no-argument constructor, so it has to stay public.
     */
    public AdvMsgBean() {

    }


    /**
     * Instantiates a new Adv msg bean.
     *
     * @param id          the id
     * @param packageName the package name
     * @param adFirmId    the ad firm id
     * @param adFirmName  the ad firm name
     * @param adTypeId    the ad type id
     * @param adTypeName  the ad type name
     * @param adAppId     the ad app id
     * @param adCodeId    the ad code id
     * @param adSite      the ad site
     * @param name        the name
     * @param adSiteNo    the ad site no
     * @param adIndexId   the ad index id
     */
    public AdvMsgBean(long id, String packageName, Integer adFirmId, String adFirmName, Integer adTypeId, String adTypeName, String adAppId, String adCodeId, String adSite, String name, Integer adSiteNo, long adIndexId) {
        // adTypeId and adSiteNo arrive as Integer but are stored in int fields, so passing null
        // for either throws NullPointerException; adFirmId stays Integer and may be null. width
        // and height are not set here and start at 0.
        this.id = id;
        this.packageName = packageName;
        this.adFirmId = adFirmId;
        this.adFirmName = adFirmName;
        this.adTypeId = adTypeId;
        this.adTypeName = adTypeName;
        this.adAppId = adAppId;
        this.adCodeId = adCodeId;
        this.adSite = adSite;
        this.name = name;
        this.adSiteNo = adSiteNo;
        this.adIndexId = adIndexId;
    }

    /**
     * 位置序号 [轮询]位置序号
     */
    private int adSiteNo;
    // 高宽会变换
    private int width;
    /**
     * Both default to 0 until their setters are called.
     */
    private int height;

    /**
     * Gets ad index id.
     *
     * @return the ad index id
     */
    public long getAdIndexId() {
        return adIndexId;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets name.
     *
     * @param name the name
     * @return this bean
     */
    public AdvMsgBean setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Gets ad site no.
     *
     * @return the ad site no
     */
    public Integer getAdSiteNo() {
        // Boxed from an int field, so this never returns null.
        return adSiteNo;
    }

    /**
     * Sets ad site no.
     *
     * @param adSiteNo the ad site no
     * @return this bean
     */
    public AdvMsgBean setAdSiteNo(Integer adSiteNo) {
        this.adSiteNo = adSiteNo;
        return this;
    }

    /**
     * Sets ad index id.
     *
     * @param adIndexId the ad index id
     */
    public void setAdIndexId(long adIndexId) {
        this.adIndexId = adIndexId;
    }

    /**
     * Gets width.
     *
     * @return the width
     */
    public int getWidth() {
        return width;
    }

    /**
     * Sets width.
     *
     * @param width the width
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Gets height.
     *
     * @return the height
     */
    public int getHeight() {
        return height;
    }

    /**
     * Sets height.
     *
     * @param height the height
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Gets package name.
     *
     * @return the package name
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Sets package name.
     *
     * @param packageName the package name
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Gets ad firm id.
     *
     * @return the ad firm id
     */
    public Integer getAdFirmId() {
        return adFirmId;
    }

    /**
     * Sets ad firm id.
     *
     * @param adFirmId the ad firm id
     */
    public void setAdFirmId(Integer adFirmId) {
        this.adFirmId = adFirmId;
    }

    /**
     * Gets ad firm name.
     *
     * @return the ad firm name
     */
    public String getAdFirmName() {
        return adFirmName;
    }

    /**
     * Sets ad firm name.
     *
     * @param adFirmName the ad firm name
     */
    public void setAdFirmName(String adFirmName) {
        this.adFirmName = adFirmName;
    }

    /**
     * Gets ad type id.
     *
     * @return the ad type id
     */
    public int getAdTypeId() {
        return adTypeId;
    }

    /**
     * Sets ad type id.
     *
     * @param adTypeId the ad type id
     */
    public void setAdTypeId(int adTypeId) {
        this.adTypeId = adTypeId;
    }

    /**
     * Gets ad type name.
     *
     * @return the ad type name
     */
    public String getAdTypeName() {
        return adTypeName;
    }

    /**
     * Sets ad type name.
     *
     * @param adTypeName the ad type name
     */
    public void setAdTypeName(String adTypeName) {
        this.adTypeName = adTypeName;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * Gets ad app id.
     *
     * @return the ad app id
     */
    public String getAdAppId() {
        return adAppId;
    }

    /**
     * Sets ad app id.
     *
     * @param adAppId the ad app id
     */
    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    /**
     * Gets ad code id.
     *
     * @return the ad code id
     */
    public String getAdCodeId() {
        return adCodeId;
    }

    /**
     * Sets ad code id.
     *
     * @param adCodeId the ad code id
     */
    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    /**
     * Gets ad site.
     *
     * @return the ad site
     */
    public String getAdSite() {
        return adSite;
    }

    /**
     * Sets ad site.
     *
     * @param adSite the ad site
     */
    public void setAdSite(String adSite) {
        this.adSite = adSite;
    }

    /**
     * Serializes every field of this class to JSON with a new Gson on each call.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
