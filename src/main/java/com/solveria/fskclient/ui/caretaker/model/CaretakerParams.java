/*
 * Gathers values of two kinds in one mutable object: a care receiver's profile and address, and an
 * order evaluation with its aspect ratings, first and appended text. It also carries the
 * customer's name and phone, a verification code, and two status fields. Each field has a plain
 * getter and setter and nothing is validated, so fields a caller leaves unset remain null. One
 * instance can therefore be filled with only the subset that a given call needs.
 */
package com.solveria.fskclient.ui.caretaker.model;

/**
 * Unlike Caretaker this class does not extend MultiItem; it shares many field names with it but is
 * filled separately, with no conversion method between them.
 */
public class CaretakerParams {
    private String appendEvaluation; //追加评价内容
    private String careReceiverBirthday; //被护理人出生时间
    /**
     * The add-versus-modify rule is not enforced here; the setter accepts null or any string in
     * both cases.
     */
    private String careReceiverCode; //被护理人编号（新增时可不传，修改时非空）
    private String careReceiverGender; //被护理人性别
    private String careReceiverIdCard; //被护理人身份证号码
    private String careReceiverName; //被护理人姓名
    private String careReceiverRelation; //被护理人与关系人关系
    private String careReceiverTel; //护理人联系方式
    private String cityCode; //市代码
    private String cityName; //市名称
    /**
     * Customer code, name and phone are independent fields; setting one does not fill the others.
     */
    private String customerCode; //用户code
    private String customerFullName; //用户姓名
    private String customerTel; //用户联系电话
    private String detailAddress; //详细地址
    /**
     * Both flag values are strings, so a check must compare with "0" or "1" as text; other values
     * are stored unchanged.
     */
    private String distinguishStatus; //鉴别状态 0 表示根据CareIndicate数据转化的，1 已过鉴别数据
    private String districtCode; //县（区）代码
    private String districtName; //县（区）名称
    /**
     * The three aspect ratings are strings with no range check, so parse them before doing
     * arithmetic.
     */
    private String dressEtiquette; //仪容礼貌
    private String firstEvaluation; //初次评价
    /**
     * May stay null on creation, as the comment notes; no method here tells a new record from an
     * existing one.
     */
    private String id; //数据id（新增时可不传）
    /**
     * Also a String like the Caretaker field of the same name, so copying between them is a plain
     * assignment with no conversion.
     */
    private String isFocusLci; //1是actLci 0 是careIndicate
    private String provinceCode; //省代码
    private String provinceName; //省名称
    private String serviceAttitude; //服务态度
    private String serviceSkill; //服务技能
    /**
     * A general status kept apart from distinguishStatus; this class defines no allowed values for
     * it.
     */
    private String status; //状态
    /**
     * Stored as given, with no length or format check.
     */
    private String verifyCode; //验证码
    private String workorderCode; //服务单编号

    public String getAppendEvaluation() {
        return appendEvaluation;
    }

    public String getCareReceiverBirthday() {
        return careReceiverBirthday;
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

    public String getCareReceiverRelation() {
        return careReceiverRelation;
    }

    public String getCareReceiverTel() {
        return careReceiverTel;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerFullName() {
        return customerFullName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDistinguishStatus() {
        return distinguishStatus;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDressEtiquette() {
        return dressEtiquette;
    }

    public String getFirstEvaluation() {
        return firstEvaluation;
    }

    public String getId() {
        return id;
    }

    public String getIsFocusLci() {
        return isFocusLci;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getServiceAttitude() {
        return serviceAttitude;
    }

    public String getServiceSkill() {
        return serviceSkill;
    }

    public String getStatus() {
        return status;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getWorkorderCode() {
        return workorderCode;
    }

    /**
     * Setters store the argument as is, with no trimming; passing null clears the field.
     */
    public void setAppendEvaluation(String appendEvaluation) {
        this.appendEvaluation = appendEvaluation;
    }

    public void setCareReceiverBirthday(String careReceiverBirthday) {
        this.careReceiverBirthday = careReceiverBirthday;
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

    public void setCareReceiverRelation(String careReceiverRelation) {
        this.careReceiverRelation = careReceiverRelation;
    }

    public void setCareReceiverTel(String careReceiverTel) {
        this.careReceiverTel = careReceiverTel;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerFullName(String customerFullName) {
        this.customerFullName = customerFullName;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDistinguishStatus(String distinguishStatus) {
        this.distinguishStatus = distinguishStatus;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDressEtiquette(String dressEtiquette) {
        this.dressEtiquette = dressEtiquette;
    }

    public void setFirstEvaluation(String firstEvaluation) {
        this.firstEvaluation = firstEvaluation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFocusLci(String isFocusLci) {
        this.isFocusLci = isFocusLci;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setServiceAttitude(String serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public void setServiceSkill(String serviceSkill) {
        this.serviceSkill = serviceSkill;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setWorkorderCode(String workorderCode) {
        this.workorderCode = workorderCode;
    }
}
