/*
 * The member and brand data returned by a login or registration.
 */
package com.renverix.video.model;

import java.util.ArrayList;

/**
 * Holds the login answer. Every field except code is read-only through this class, because setCode
 * is the only setter it declares.
 */
public class LoginResBean {
    private String code;
    private String token;
    private String id;
    private String userId;
    private String brandId;
    private String brandName;
    /**
     * getBrandList returns this same list object, so a caller that changes it changes the bean.
     * The list stays null when it is never filled.
     */
    private ArrayList<BrandListBean> brandList;
    private String mobile;
    private String name;
    private String openid;
    /**
     * The two booleans read false and questionFlag reads 0 when unset, while every String field
     * reads null.
     */
    private boolean adminFlag;
    private boolean firstLoginFlag;
    private int questionFlag;
    private String fillInQuestionUrl;
    private String brandWelcomeBgUrl;
    private String brandWelcomeBgRemark;
    private String brandWelcomeLogoUrl;
    private String departmentId;

    /**
     * Leaves every field at its Java default: null for the objects, false for the two flags and 0
     * for questionFlag.
     */
    public LoginResBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public ArrayList<BrandListBean> getBrandList() {
        return brandList;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOpenid() {
        return openid;
    }

    public boolean isAdminFlag() {
        return adminFlag;
    }

    public boolean isFirstLoginFlag() {
        return firstLoginFlag;
    }

    public int getQuestionFlag() {
        return questionFlag;
    }

    public String getFillInQuestionUrl() {
        return fillInQuestionUrl;
    }

    public String getBrandWelcomeBgUrl() {
        return brandWelcomeBgUrl;
    }

    public String getBrandWelcomeBgRemark() {
        return brandWelcomeBgRemark;
    }

    public String getBrandWelcomeLogoUrl() {
        return brandWelcomeLogoUrl;
    }

    public String getDepartmentId() {
        return departmentId;
    }
}
