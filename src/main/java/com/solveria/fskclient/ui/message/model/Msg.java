/*
 * Carries a message row's title, count, time, icon and content, all as strings with getters and
 * setters, plus an unread count with a getter only. Every row reports view type 0.
 */
package com.solveria.fskclient.ui.message.model;

import com.solveria.fskbaselibrary.base.MultiItem;

/**
 * A message category row (view type 0); also the unread-count reply, which fills unReadNum.
 */
public class Msg extends MultiItem {
    private String title;
    private String count;
    private String time;
    private String icon;
    private String content;
    /**
     * Has no setter here, so its value can only arrive by direct field assignment, as when a reply
     * is parsed into this class.
     */
    private String unReadNum;

    @Override
    public int getItemViewType() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUnReadNum() {
        return unReadNum;
    }
}
