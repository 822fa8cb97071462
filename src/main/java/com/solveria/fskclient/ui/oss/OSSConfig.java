/*
 * Holds the upload settings, read through getters: a directory and a file name, plus the endpoint,
 * token URL, bucket and public URL prefix that correspond to the four arguments of
 * MyOSSUtils.initConfig.
 */
package com.solveria.fskclient.ui.oss;

/**
 * Where and under which name a file is uploaded.
 */
public class OSSConfig {
    private String dir;
    private String fileName;
    private String endpoint;
    private String ossTokenUrl;
    private String bucket;
    private String fileUrlPrefix;

    public String getDir() {
        return dir;
    }

    public String getFileName() {
        return fileName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getOssTokenUrl() {
        return ossTokenUrl;
    }

    public String getBucket() {
        return bucket;
    }

    public String getFileUrlPrefix() {
        return fileUrlPrefix;
    }
}
