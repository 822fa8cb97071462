package com.solveria.fskclient.ui.mine.model;

/**
 * An entry of the Mine service grid: icon resource and label.
 */
public class ServiceItem {
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
