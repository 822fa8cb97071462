/*
 * Read-only model of one member grade: its product and prices, kept as strings as received, a flag
 * for the grade the user already holds, and two levels of nested rights.
 */
package com.solveria.fskclient.ui.vip.model;

import java.util.List;

/**
 * A member grade: its product and prices, whether the user holds it, and its rights.
 */
public class VipMember {
    private String productCode;
    private String productName;
    private String sellPrice;
    private String monthPrice;
    private boolean current;
    /**
     * No default is set, so the list stays null if nothing fills it.
     */
    private List<RightListBean> rightList;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public boolean isCurrent() {
        return current;
    }

    public List<RightListBean> getRightList() {
        return rightList;
    }

    /**
     * One right of the grade, with its name, its URL and a list of detail lines.
     */
    public static class RightListBean {
        private String rightName;
        private String rightUrl;
        private List<RightDetailListBean> rightDetailList;

        public String getRightName() {
            return rightName;
        }

        public String getRightUrl() {
            return rightUrl;
        }

        public List<RightDetailListBean> getRightDetailList() {
            return rightDetailList;
        }

        /**
         * One line of a right's description.
         */
        public static class RightDetailListBean {
            private String rightDetailDesc;

            public String getRightDetailDesc() {
                return rightDetailDesc;
            }
        }
    }
}
