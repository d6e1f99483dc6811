/*
 * The app settings of the member's brand: titles, logos and page addresses.
 */
package com.renverix.video.model;

/**
 * Holds the brand's app settings as read-only values: a home title, a logo, several page URLs, two
 * flags and a nested brand block. The class has only getters and no constructor that fills fields,
 * so every value comes from outside code that sets the private fields.
 */
public class AppConfigBean {
    private String homeTitle;
    private String logo;
    private String portraitUrl;
    private String dataCenterUrl;
    private String peopleInforUrl;
    /**
     * Plain int that defaults to 0 when never set.
     */
    private int portraitClickFlag;
    private String aboutUrl;
    private String privacyUrl;
    private String questionnaireUrl;
    private String userAgreementUrl;
    /**
     * Defaults to false when the value is never set.
     */
    private boolean needBindTiktok;
    /**
     * Stays null when not set, so callers of getBrand must check for null before reading the
     * welcome logo or background image.
     */
    private BrandBean brand;

    public String getHomeTitle() {
        return homeTitle;
    }

    public String getLogo() {
        return logo;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getDataCenterUrl() {
        return dataCenterUrl;
    }

    public String getPeopleInforUrl() {
        return peopleInforUrl;
    }

    public int getPortraitClickFlag() {
        return portraitClickFlag;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getQuestionnaireUrl() {
        return questionnaireUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public boolean isNeedBindTiktok() {
        return needBindTiktok;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public static class BrandBean {
        private String welcomeLogo;
        private String taskNoticeBgImg;

        public String getWelcomeLogo() {
            return welcomeLogo;
        }

        public String getTaskNoticeBgImg() {
            return taskNoticeBgImg;
        }
    }
}
