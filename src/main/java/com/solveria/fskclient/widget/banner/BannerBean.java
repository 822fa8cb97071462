/*
 * Holds one banner slide's image source, caption, view type and optional link, plus static
 * builders that return ready lists of slides. Each constructor fills only the fields for its kind
 * of source, so a slide has either imageRes or imageUrl set and the other left null. The adapters
 * in this package read imageUrl and linkUrl from these objects.
 */
package com.solveria.fskclient.widget.banner;

import com.solveria.fskclient.R;

import java.util.ArrayList;
import java.util.List;

public class BannerBean {
    public String imageUrl;
    public String title;
    public int viewType;
    /**
     * Integer rather than int, so null marks a slide that uses imageUrl instead of a drawable
     * resource.
     */
    public Integer imageRes;
    /**
     * Set only by the four-argument constructor and null otherwise; the adapters pass it on
     * unchanged when a slide is tapped.
     */
    public String linkUrl;

    public BannerBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    public BannerBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    public BannerBean(String imageUrl, String linkUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Returns a new list of five URL-based slides, each with a null title, view type 1 and no
     * linkUrl.
     */
    public static List<BannerBean> getTestData3() {
        List<BannerBean> list = new ArrayList<>();
        list.add(new BannerBean("https://img.zcool.cn/community/013de756fb63036ac7257948747896.jpg", null, 1));
        list.add(new BannerBean("https://img.zcool.cn/community/01639a56fb62ff6ac725794891960d.jpg", null, 1));
        list.add(new BannerBean("https://img.zcool.cn/community/01270156fb62fd6ac72579485aa893.jpg", null, 1));
        list.add(new BannerBean("https://img.zcool.cn/community/01233056fb62fe32f875a9447400e1.jpg", null, 1));
        list.add(new BannerBean("https://img.zcool.cn/community/016a2256fb63006ac7257948f83349.jpg", null, 1));
        return list;
    }

    /**
     * Four slides built from mipmap resources, so imageUrl stays null; the adapters here load
     * imageUrl only.
     */
    public static List<BannerBean> getVipData() {
        List<BannerBean> list = new ArrayList<>();
        list.add(new BannerBean(R.mipmap.fsk_vip_primary_bg, null, 1));
        list.add(new BannerBean(R.mipmap.fsk_vip1_bg, null, 1));
        list.add(new BannerBean(R.mipmap.fsk_vip2_bg, null, 1));
        list.add(new BannerBean(R.mipmap.fsk_vip3_bg, null, 1));
        return list;
    }
}
