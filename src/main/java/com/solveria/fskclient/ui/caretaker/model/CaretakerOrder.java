/*
 * Summarises one service order as a list entry: caregiver, visit date, planned start and end,
 * location, order number and evaluation state, all as text. Like Caretaker it extends MultiItem
 * with a fixed view type of 0. Its fields are null until set.
 */
package com.solveria.fskclient.ui.caretaker.model;

import com.solveria.fskbaselibrary.base.MultiItem;

public class CaretakerOrder extends MultiItem {
        private String careGiverName; //照护师
        /**
         * Compared as text, so callers must match the strings "1" or "2"; null means the value was
         * never supplied.
         */
        private String evaluationStatus; //评价状态  1未评价 2已评价
        /**
         * Start and end are separate strings, and no ordering between them is checked here.
         */
        private String planEndDate; //计划结束服务时间
        private String planStartDate;//计划开始服务时间
        private String servicePositionName; //护理地点
        private String visitDate; //上门日期
        private String workorderCode; //服务单编号

    /**
     * Constant 0 for every order, independent of evaluation status or any other field.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    public String getCareGiverName() {
        return careGiverName;
    }

    public String getEvaluationStatus() {
        return evaluationStatus;
    }

    public String getPlanEndDate() {
        return planEndDate;
    }

    public String getPlanStartDate() {
        return planStartDate;
    }

    public String getServicePositionName() {
        return servicePositionName;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getWorkorderCode() {
        return workorderCode;
    }

    public void setCareGiverName(String careGiverName) {
        this.careGiverName = careGiverName;
    }

    public void setEvaluationStatus(String evaluationStatus) {
        this.evaluationStatus = evaluationStatus;
    }

    public void setPlanEndDate(String planEndDate) {
        this.planEndDate = planEndDate;
    }

    public void setPlanStartDate(String planStartDate) {
        this.planStartDate = planStartDate;
    }

    public void setServicePositionName(String servicePositionName) {
        this.servicePositionName = servicePositionName;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public void setWorkorderCode(String workorderCode) {
        this.workorderCode = workorderCode;
    }
}
