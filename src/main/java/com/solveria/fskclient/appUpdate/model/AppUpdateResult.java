/*
 * Holds two AppVersion records, each with a version number, download address, remark and force
 * flag, all kept as strings. Nothing in this class compares versions or parses the flag.
 */
package com.solveria.fskclient.appUpdate.model;

/**
 * Version check reply: the newest version and the lowest version that may still run.
 */
public class AppUpdateResult {
    private AppVersion currentVersion;
    private AppVersion forceVersion;

    public AppVersion getCurrentVersion() {
        return currentVersion;
    }

    public AppVersion getForceVersion() {
        return forceVersion;
    }

    public static class AppVersion {
        private String versionNum;
        private String appAddress;
        private String remark;
        /**
         * A string, not a boolean, holding whatever value the server sends.
         */
        private String isForceUpdate;

        public String getVersionNum() {
            return versionNum;
        }

        public String getAppAddress() {
            return appAddress;
        }

        public String getRemark() {
            return remark;
        }

        public String getIsForceUpdate() {
            return isForceUpdate;
        }
    }
}
