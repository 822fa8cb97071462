// Stand-in for the hule app-update library: what to offer (url, version, texts, dialog layout, forced or not).
package com.open.hule.library.entity;

public class AppUpdate {

    private final String newVersionUrl;
    private final String newVersionCode;
    private final int updateResourceId;
    private final int updateTitle;
    private final int updateContentTitle;
    private final String updateInfo;
    private final boolean silentMode;
    private final int forceUpdate;

    private AppUpdate(Builder builder) {
        newVersionUrl = builder.newVersionUrl;
        newVersionCode = builder.newVersionCode;
        updateResourceId = builder.updateResourceId;
        updateTitle = builder.updateTitle;
        updateContentTitle = builder.updateContentTitle;
        updateInfo = builder.updateInfo;
        silentMode = builder.silentMode;
        forceUpdate = builder.forceUpdate;
    }

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public int getUpdateResourceId() {
        return updateResourceId;
    }

    public int getUpdateTitle() {
        return updateTitle;
    }

    public int getUpdateContentTitle() {
        return updateContentTitle;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public boolean isSilentMode() {
        return silentMode;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public static class Builder {

        private String newVersionUrl;
        private String newVersionCode;
        private int updateResourceId;
        private int updateTitle;
        private int updateContentTitle;
        private String updateInfo;
        private boolean silentMode;
        private int forceUpdate;

        public Builder newVersionUrl(String newVersionUrl) {
            this.newVersionUrl = newVersionUrl;
            return this;
        }

        public Builder newVersionCode(String newVersionCode) {
            this.newVersionCode = newVersionCode;
            return this;
        }

        public Builder updateResourceId(int updateResourceId) {
            this.updateResourceId = updateResourceId;
            return this;
        }

        public Builder updateTitle(int updateTitle) {
            this.updateTitle = updateTitle;
            return this;
        }

        public Builder updateContentTitle(int updateContentTitle) {
            this.updateContentTitle = updateContentTitle;
            return this;
        }

        public Builder updateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
            return this;
        }

        public Builder isSilentMode(boolean silentMode) {
            this.silentMode = silentMode;
            return this;
        }

        public Builder forceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public AppUpdate build() {
            return new AppUpdate(this);
        }
    }
}
