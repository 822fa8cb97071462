/*
 * Carries only a public refresh flag, which stays false unless true is passed to the constructor.
 */
package com.solveria.fskclient.ui.care.model;

public class NoData {
    public boolean refresh;

    public NoData() {
    }

    public NoData(boolean refresh) {
        this.refresh = refresh;
    }
}
