package com.solveria.fskclient.appUpdate.model;

/**
 * Body of the version check; appOs "10" is this client.
 */
public class AppUpdateParams {
    private String appOs;

    public void setAppOs(String appOs) {
        this.appOs = appOs;
    }
}
