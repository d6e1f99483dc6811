/*
 * The member profile shown on the mine pages, with its counters and menu entries.
 */
package com.renverix.video.model;

import java.util.List;

/**
 * Profile data for the mine pages. Only XhsData content can be changed after creation; the two
 * nested types carry the counter rows and the link entries.
 */
public class UserBean {
    private String name;
    private String deptName;
    private String avatarUrl;
    private String gender;
    private String teamRank;
    /**
     * tiktokCode, teamRank and nextTeamRankGap are plain strings, so any number in them is not
     * parsed here.
     */
    private String tiktokCode;
    private String nextTeamRankGap;
    private String aboutUrl;
    private String privacyUrl;
    private String userAgreementUrl;
    private String dataCenterUrl;
    private String peopleInforUrl;
    /**
     * data holds the counter rows and h5NewList the link entries. Each getter returns the stored
     * list itself, or null when unset.
     */
    private List<Data> data;
    private List<XhsData> h5NewList;

    public String getName() {
        return name;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getTeamRank() {
        return teamRank;
    }

    public String getTiktokCode() {
        return tiktokCode;
    }

    public String getNextTeamRankGap() {
        return nextTeamRankGap;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getDataCenterUrl() {
        return dataCenterUrl;
    }

    public String getPeopleInforUrl() {
        return peopleInforUrl;
    }

    public List<Data> getData() {
        return data;
    }

    public List<XhsData> getH5NewList() {
        return h5NewList;
    }

    /**
     * One counter row: a name, a new count and a total. Both counts are boxed and can be null, so
     * unboxing them without a check throws.
     */
    public static class Data {
        private String name;
        private Integer news;
        private Integer total;

        public String getName() {
            return name;
        }

        public Integer getNews() {
            return news;
        }

        public Integer getTotal() {
            return total;
        }
    }

    /**
     * One link entry with a title, a content text and a url.
     */
    public static class XhsData {
        private String title;
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        /**
         * setContent is the only setter in this file, so content is the one profile value a caller
         * can rewrite in place. The change is seen by every holder of the same entry.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }
    }
}
