/*
 * Holds the evaluation of one service order: an overall score, three rated aspects, a first
 * evaluation and an appended one with their times, an id, and the order number that links it to an
 * order. It is a plain bean, not a MultiItem; every field is a String, null until set, and no
 * method checks or computes anything.
 */
package com.solveria.fskclient.ui.caretaker.model;

public class CaretakerOrderEvaluateDetail {
        /**
         * The appended evaluation fields are independent of the first evaluation fields; nothing
         * enforces that appendDate is later than firstDate or that a first evaluation exists.
         */
        private String appendDate; //追加评价时间
        private String appendEvaluation; //追加评价的内容
        private String appendStatus; // 追加评价监测状态
        /**
         * Aspect ratings are text and must be parsed before any numeric comparison.
         */
        private String dressEtiquette; //仪表礼貌
        /**
         * Stored beside the three aspect ratings, not calculated from them here.
         */
        private String evaluationScore; //总体评分
        private String firstDate; //初次评价时间
        private String firstEvaluation; //初次评价内容
        /**
         * Text, not a number; ids are compared as strings.
         */
        private String id; //主键
        private String serviceAttitude; //服务态度
        private String serviceSkill; //服务技能
        private String workorderCode; //服务单编号
    public String getAppendDate() {
        return appendDate;
    }

    public String getAppendEvaluation() {
        return appendEvaluation;
    }

    public String getAppendStatus() {
        return appendStatus;
    }

    public String getDressEtiquette() {
        return dressEtiquette;
    }

    public String getEvaluationScore() {
        return evaluationScore;
    }

    public String getFirstDate() {
        return firstDate;
    }

    public String getFirstEvaluation() {
        return firstEvaluation;
    }

    public String getId() {
        return id;
    }

    public String getServiceAttitude() {
        return serviceAttitude;
    }

    public String getServiceSkill() {
        return serviceSkill;
    }

    public String getWorkorderCode() {
        return workorderCode;
    }

    public void setAppendDate(String appendDate) {
        this.appendDate = appendDate;
    }

    public void setAppendEvaluation(String appendEvaluation) {
        this.appendEvaluation = appendEvaluation;
    }

    public void setAppendStatus(String appendStatus) {
        this.appendStatus = appendStatus;
    }

    public void setDressEtiquette(String dressEtiquette) {
        this.dressEtiquette = dressEtiquette;
    }

    public void setEvaluationScore(String evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public void setFirstEvaluation(String firstEvaluation) {
        this.firstEvaluation = firstEvaluation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setServiceAttitude(String serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public void setServiceSkill(String serviceSkill) {
        this.serviceSkill = serviceSkill;
    }

    public void setWorkorderCode(String workorderCode) {
        this.workorderCode = workorderCode;
    }
}
