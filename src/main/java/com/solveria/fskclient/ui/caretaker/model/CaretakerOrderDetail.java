/*
 * Holds the full record of one service order: audit, settlement and order status, caregiver and
 * care receiver identity, check-in and check-out data, the receiver's home address down to
 * subdistrict level, and planning data. It also carries three lists of measured or recorded
 * values. Unlike the list entry classes it does not extend MultiItem. All three lists share the
 * nested SignListBean type, which carries a code, a name, a value and a unit. Every field is a
 * String or a list that stays null until its setter runs, and no method validates or derives
 * anything.
 */
package com.solveria.fskclient.ui.caretaker.model;

import java.util.List;

public class CaretakerOrderDetail {
    /**
     * Status fields come in pairs of a raw status and a separate descriptive text; the two are set
     * independently and nothing checks that they agree.
     */
    private String auditStatus; //审核状态
    private String auditStatusValue; //审核状态描述
    private String careGiverCode; //服务人员编号
    private String careGiverName; //服务人员姓名
    /**
     * Age is stored as its own text field; it is not computed from the ID card number or any other
     * field here.
     */
    private String careReceiverAge; //被护理人年龄
    private String careReceiverCode; //被护理人编号
    private String careReceiverGender; //被护理人性别
    private String careReceiverIdCard; //被护理人证件号码
    private String careReceiverName; //被护理人名称
    private String careReceiverTel; //被护理人联系方式
    private String checkinAddress; //签到地址
    /**
     * Check-in and check-out times are plain strings with no parsing and no check that check-out
     * follows check-in.
     */
    private String checkinDate; //签到时间
    /**
     * A single String, not a list, for the photo path of each of check-in and check-out.
     */
    private String checkinPhotos; //签到图片路径
    private String checkoutAddress; //签退地址
    private String checkoutDate; //签退时间
    private String checkoutPhotos; //签退图片路径
    /**
     * The residence address goes one level deeper than Caretaker's, to subdistrict, and each level
     * again splits into a code and a name that are set independently.
     */
    private String liveCityCode; //居住市代码
    private String liveCityName; //居住市名称
    private String liveDetailAddress; //居住详细地址
    private String liveDistrictCode; //居住区县代码
    private String liveDistrictName; //居住区县名称
    private String liveProvinceCode; //居住省代码
    private String liveProvinceName; //居住省名称
    private String liveSubdistrictCode; //居住街道代码
    private String liveSubdistrictName; //居住街道名称
    private String orderCode; //订单编号
    private String orgCode; //服务机构代码
    private String orgName; //服务机构名称
    private String planEndDate; //计划上门结束时间
    /**
     * Text with no unit fixed in this class; it is not derived from planStartDate and planEndDate.
     */
    private String planServiceDuration; //计划服务时长
    private String planStartDate; //计划上门开始时间
    /**
     * Kept as its own field next to orderCode and workorderCode; none of the three codes is
     * derived from another.
     */
    private String scheduleCode; //服务排期计划编号
    /**
     * One String for all service items rather than a list.
     */
    private String serviceItems; //服务内容
    private String servicePositionCode; //护理地点代码
    private String servicePositionName; //护理地点名称
    private String settleDate; //结算日期
    private String settleStatus; //结算状态
    private String settleStatusValue; //结算状态描述
    private String workorderCode; //服务单编号
    private String workorderStatus; //服务单状态
    private String workorderStatusValue; //服务单状态描述
    private String workorderType; //服务类型
    private String workorderTypeValue; //服务类型描述

         /**
          * Null until set; nothing initialises these lists to empty, so callers must null-check
          * before iterating.
          */
         private List<SignListBean> careReceiverSignList; //被护理人体征信息列表
         /**
          * Same element type as careReceiverSignList, so a SignListBean does not record which list
          * it came from; only the list holding it does.
          */
         private List<SignListBean> healthList; //生命体征列表
         /**
          * Medication entries reuse SignListBean as well, carrying their data in the same code,
          * name, value and unit fields.
          */
         private List<SignListBean> medicationList; //用药记录列表

    /**
     * Static nested class, so instances are created without an outer CaretakerOrderDetail; its
     * four fields are null until set.
     */
    public static class SignListBean {
        private String signCode; //体征编号
        private String signName; //体征名称
        /**
         * Value and unit are separate strings, so display code joins them itself, and any numeric
         * check must first parse signValue and handle text that is not a number.
         */
        private String signValue; //体征值
        private String signValueUnit; //体征单位


        public String getSignCode() {
            return signCode;
        }

        public String getSignName() {
            return signName;
        }

        public String getSignValue() {
            return signValue;
        }

        public String getSignValueUnit() {
            return signValueUnit;
        }

        public void setSignCode(String signCode) {
            this.signCode = signCode;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

        public void setSignValue(String signValue) {
            this.signValue = signValue;
        }

        public void setSignValueUnit(String signValueUnit) {
            this.signValueUnit = signValueUnit;
        }
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusValue() {
        return auditStatusValue;
    }

    public String getCareGiverCode() {
        return careGiverCode;
    }

    public String getCareGiverName() {
        return careGiverName;
    }

    public String getCareReceiverAge() {
        return careReceiverAge;
    }

    public String getCareReceiverCode() {
        return careReceiverCode;
    }

    public String getCareReceiverGender() {
        return careReceiverGender;
    }

    public String getCareReceiverIdCard() {
        return careReceiverIdCard;
    }

    public String getCareReceiverName() {
        return careReceiverName;
    }

    public String getCareReceiverTel() {
        return careReceiverTel;
    }

    public String getCheckinAddress() {
        return checkinAddress;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    public String getCheckinPhotos() {
        return checkinPhotos;
    }

    public String getCheckoutAddress() {
        return checkoutAddress;
    }

    public String getCheckoutDate() {
        return checkoutDate;
    }

    public String getCheckoutPhotos() {
        return checkoutPhotos;
    }

    public String getLiveCityCode() {
        return liveCityCode;
    }

    public String getLiveCityName() {
        return liveCityName;
    }

    public String getLiveDetailAddress() {
        return liveDetailAddress;
    }

    public String getLiveDistrictCode() {
        return liveDistrictCode;
    }

    public String getLiveDistrictName() {
        return liveDistrictName;
    }

    public String getLiveProvinceCode() {
        return liveProvinceCode;
    }

    public String getLiveProvinceName() {
        return liveProvinceName;
    }

    public String getLiveSubdistrictCode() {
        return liveSubdistrictCode;
    }

    public String getLiveSubdistrictName() {
        return liveSubdistrictName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPlanEndDate() {
        return planEndDate;
    }

    public String getPlanServiceDuration() {
        return planServiceDuration;
    }

    public String getPlanStartDate() {
        return planStartDate;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public String getServiceItems() {
        return serviceItems;
    }

    public String getServicePositionCode() {
        return servicePositionCode;
    }

    public String getServicePositionName() {
        return servicePositionName;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public String getSettleStatusValue() {
        return settleStatusValue;
    }

    public String getWorkorderCode() {
        return workorderCode;
    }

    public String getWorkorderStatus() {
        return workorderStatus;
    }

    public String getWorkorderStatusValue() {
        return workorderStatusValue;
    }

    public String getWorkorderType() {
        return workorderType;
    }

    public String getWorkorderTypeValue() {
        return workorderTypeValue;
    }

    /**
     * Returns the stored list object itself, so adding or removing elements through it changes
     * this detail's data.
     */
    public List<SignListBean> getCareReceiverSignList() {
        return careReceiverSignList;
    }

    public List<SignListBean> getHealthList() {
        return healthList;
    }

    public List<SignListBean> getMedicationList() {
        return medicationList;
    }


    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditStatusValue(String auditStatusValue) {
        this.auditStatusValue = auditStatusValue;
    }

    public void setCareGiverCode(String careGiverCode) {
        this.careGiverCode = careGiverCode;
    }

    public void setCareGiverName(String careGiverName) {
        this.careGiverName = careGiverName;
    }

    public void setCareReceiverAge(String careReceiverAge) {
        this.careReceiverAge = careReceiverAge;
    }

    public void setCareReceiverCode(String careReceiverCode) {
        this.careReceiverCode = careReceiverCode;
    }

    public void setCareReceiverGender(String careReceiverGender) {
        this.careReceiverGender = careReceiverGender;
    }

    public void setCareReceiverIdCard(String careReceiverIdCard) {
        this.careReceiverIdCard = careReceiverIdCard;
    }

    public void setCareReceiverName(String careReceiverName) {
        this.careReceiverName = careReceiverName;
    }

    public void setCareReceiverTel(String careReceiverTel) {
        this.careReceiverTel = careReceiverTel;
    }

    public void setCheckinAddress(String checkinAddress) {
        this.checkinAddress = checkinAddress;
    }

    public void setCheckinDate(String checkinDate) {
        this.checkinDate = checkinDate;
    }

    public void setCheckinPhotos(String checkinPhotos) {
        this.checkinPhotos = checkinPhotos;
    }

    public void setCheckoutAddress(String checkoutAddress) {
        this.checkoutAddress = checkoutAddress;
    }

    public void setCheckoutDate(String checkoutDate) {
        this.checkoutDate = checkoutDate;
    }

    public void setCheckoutPhotos(String checkoutPhotos) {
        this.checkoutPhotos = checkoutPhotos;
    }

    public void setLiveCityCode(String liveCityCode) {
        this.liveCityCode = liveCityCode;
    }

    public void setLiveCityName(String liveCityName) {
        this.liveCityName = liveCityName;
    }

    public void setLiveDetailAddress(String liveDetailAddress) {
        this.liveDetailAddress = liveDetailAddress;
    }

    public void setLiveDistrictCode(String liveDistrictCode) {
        this.liveDistrictCode = liveDistrictCode;
    }

    public void setLiveDistrictName(String liveDistrictName) {
        this.liveDistrictName = liveDistrictName;
    }

    public void setLiveProvinceCode(String liveProvinceCode) {
        this.liveProvinceCode = liveProvinceCode;
    }

    public void setLiveProvinceName(String liveProvinceName) {
        this.liveProvinceName = liveProvinceName;
    }

    public void setLiveSubdistrictCode(String liveSubdistrictCode) {
        this.liveSubdistrictCode = liveSubdistrictCode;
    }

    public void setLiveSubdistrictName(String liveSubdistrictName) {
        this.liveSubdistrictName = liveSubdistrictName;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPlanEndDate(String planEndDate) {
        this.planEndDate = planEndDate;
    }

    public void setPlanServiceDuration(String planServiceDuration) {
        this.planServiceDuration = planServiceDuration;
    }

    public void setPlanStartDate(String planStartDate) {
        this.planStartDate = planStartDate;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setServiceItems(String serviceItems) {
        this.serviceItems = serviceItems;
    }

    public void setServicePositionCode(String servicePositionCode) {
        this.servicePositionCode = servicePositionCode;
    }

    public void setServicePositionName(String servicePositionName) {
        this.servicePositionName = servicePositionName;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public void setSettleStatusValue(String settleStatusValue) {
        this.settleStatusValue = settleStatusValue;
    }

    public void setWorkorderCode(String workorderCode) {
        this.workorderCode = workorderCode;
    }

    public void setWorkorderStatus(String workorderStatus) {
        this.workorderStatus = workorderStatus;
    }

    public void setWorkorderStatusValue(String workorderStatusValue) {
        this.workorderStatusValue = workorderStatusValue;
    }

    /**
     * The parameter name differs from the field only in capitalisation; the value is stored in
     * workorderType.
     */
    public void setWorkorderType(String workOrderType) {
        this.workorderType = workOrderType;
    }

    public void setWorkorderTypeValue(String workOrderTypeValue) {
        this.workorderTypeValue = workOrderTypeValue;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show through
     * getCareReceiverSignList, and passing null clears it.
     */
    public void setCareReceiverSignList(List<SignListBean> careReceiverSignList) {
        this.careReceiverSignList = careReceiverSignList;
    }

    public void setHealthList(List<SignListBean> healthList) {
        this.healthList = healthList;
    }

    public void setMedicationList(List<SignListBean> medicationList) {
        this.medicationList = medicationList;
    }

}
