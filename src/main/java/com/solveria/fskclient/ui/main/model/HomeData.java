/*
 * Holds the home page lists. Banners, featured products and content tags are read through getters
 * only, while the health class list also has a setter so it can be filled after the rest. The
 * nested beans pair two strings, either a url with a linkUrl or a tag name with a tag code.
 */
package com.solveria.fskclient.ui.main.model;

import com.solveria.fskclient.ui.healthClass.model.HealthClass;

import java.util.List;

/**
 * Home page content; the health class list is filled in by the app from a separate request.
 */
public class HomeData {
    private List<BannerListBean> bannerList;
    private List<BoutiqueListBean> boutiqueList;
    private List<contentTagBean> contentTagList;
    /**
     * Null until setHealthClassList is called; the getter returns whatever was set last.
     */
    private List<HealthClass> healthClassList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<BoutiqueListBean> getBoutiqueList() {
        return boutiqueList;
    }

    public List<contentTagBean> getContentTagList() {
        return contentTagList;
    }

    public List<HealthClass> getHealthClassList() {
        return healthClassList;
    }

    public void setHealthClassList(List<HealthClass> healthClassList) {
        this.healthClassList = healthClassList;
    }

    /**
     * A banner entry with two strings, url and linkUrl, read only through getters; nothing in this
     * class assigns them.
     */
    public static class BannerListBean {
        private String url;
        private String linkUrl;

        public String getUrl() {
            return url;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * A featured product; linkUrl carries its product code.
     */
    public static class BoutiqueListBean {
        private String productName;
        private String url;
        private String linkUrl;

        public String getProductName() {
            return productName;
        }

        public String getUrl() {
            return url;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * Pairs a tag name with a tag code; like the other nested beans it has getters only.
     */
    public static class contentTagBean {
        private String tagName;
        private String tagCode;

        public String getTagName() {
            return tagName;
        }

        public String getTagCode() {
            return tagCode;
        }
    }

    /**
     * Carries a single url string behind a getter.
     */
    public static class NurseListBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Same two fields as BannerListBean, kept as a separate type.
     */
    public static class HotListBean {
        private String url;
        private String linkUrl;

        public String getUrl() {
            return url;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    public static class VideoListBean {
        private String url;
        private String linkUrl;

        public String getUrl() {
            return url;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
