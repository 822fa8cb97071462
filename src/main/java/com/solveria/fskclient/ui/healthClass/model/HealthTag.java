/*
 * Holds one tag as four plain strings, a tag class code and name plus a tag code and name, each
 * null until its setter runs. No checks are made, so a code may be set without its name or the
 * other way round.
 */
package com.solveria.fskclient.ui.healthClass.model;

public class HealthTag {
    private String tagClassCode;
    private String tagClassName;
    private String tagCode;
    private String tagName;

    public String getTagClassCode() {
        return tagClassCode;
    }

    public String getTagClassName() {
        return tagClassName;
    }

    public String getTagCode() {
        return tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagClassCode(String tagClassCode) {
        this.tagClassCode = tagClassCode;
    }

    public void setTagClassName(String tagClassName) {
        this.tagClassName = tagClassName;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
