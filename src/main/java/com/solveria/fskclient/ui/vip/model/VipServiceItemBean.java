/*
 * One member right with its image URL, name and text; it is Serializable because
 * VipServiceItemDetailActivity receives a list of them through getSerializableExtra under
 * KEY_LIST.
 */
package com.solveria.fskclient.ui.vip.model;

import java.io.Serializable;

/**
 * One member right as shown in the grid and its detail pages.
 */
public class VipServiceItemBean implements Serializable {
    private String imageUrl;
    private String name;
    private String content;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
