package com.solveria.fskclient.ui.oss;

/**
 * Body of the upload-config request; dir names the upload folder kind.
 */
public class OSSParams {
    private String dir;

    public void setDir(String dir) {
        this.dir = dir;
    }
}
