/*
 * Holds the data for one grade slide: an image as a resource or a URL, a grade tag, a title and
 * text, an avatar URL, a current-grade flag and a position. Every field is public and also has a
 * plain getter and setter with no checks, so either route reads and writes the same state.
 */
package com.solveria.fskclient.widget.banner;

public class VipBannerBean {

    /**
     * Boxed so it can stay null when the slide uses imageUrl; unboxing a null from getImageRes
     * into an int throws NullPointerException.
     */
    public Integer imageRes;

    public String imageUrl;

    /**
     * Also boxed, and null until setGradeTagRes is called.
     */
    public Integer gradeTagRes;

    public String gradeTitle;

    public String gradeDoc;

    public String avatarUrl;

    /**
     * Defaults to false; nothing here keeps only one slide in a list marked as current.
     */
    public boolean currentGrade;

    /**
     * Defaults to 0; nothing here ties it to the slide's position in any list.
     */
    public int index;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGradeDoc() {
        return gradeDoc;
    }

    public Integer getGradeTagRes() {
        return gradeTagRes;
    }

    public String getGradeTitle() {
        return gradeTitle;
    }

    public Integer getImageRes() {
        return imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public boolean isCurrentGrade() {
        return currentGrade;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCurrentGrade(boolean currentGrade) {
        this.currentGrade = currentGrade;
    }

    public void setGradeDoc(String gradeDoc) {
        this.gradeDoc = gradeDoc;
    }

    public void setGradeTagRes(Integer gradeTagRes) {
        this.gradeTagRes = gradeTagRes;
    }

    public void setGradeTitle(String gradeTitle) {
        this.gradeTitle = gradeTitle;
    }

    public void setImageRes(Integer imageRes) {
        this.imageRes = imageRes;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
