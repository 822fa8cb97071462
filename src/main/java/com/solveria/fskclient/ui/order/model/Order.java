/*
 * Client-side model of one order with plain getters and setters, plus logic that turns its string
 * status codes into display values. getStatusColorOrName maps an order-status and pay-status pair
 * to either a hex color or a label, and getStatusName asks it for the label.
 * getProductOrderFeeList reshapes the stored fee list for display, dropping type "10" fees for
 * orders still awaiting confirmation and pairing each type "20" or "30" fee with a fee-less copy.
 * Address and service-period text are also derived from several fields.
 */
package com.solveria.fskclient.ui.order.model;

import android.text.TextUtils;

import com.solveria.fskbaselibrary.Utils.JsonUtil;
import com.solveria.fskbaselibrary.base.MultiItem;

import java.util.ArrayList;
import java.util.List;

public class Order extends MultiItem {
    /**
     * Labels returned by getStatusColorOrName; each one belongs to a single order-status and
     * pay-status pair.
     */
    public static final String STATUS_NAME_TO_CONFIRMED = "待确认";
    public static final String STATUS_NAME_PAID = "已付款";
    public static final String STATUS_NAME_DONE = "服务完成";
    public static final String STATUS_NAME_INSERVICE = "服务中";
    public static final String STATUS_NAME_PRICE_DIFF = "补差价";
    public static final String STATUS_NAME_CLOSED = "服务关闭";
    public static final String STATUS_NAME_REFUND = "退款中";
    public static final String STATUS_NAME_WAIT_PAY = "待付款";
    public static final String STATUS_NAME_REFUNDED = "已退款";


    /**
     * Order-status codes, held as strings and compared with equals; the pay-status codes below
     * reuse some of the same values, so a code only has meaning together with the field it came
     * from.
     */
    public static final String ORDER_STATUS_TO_CONFIRMED = "10";
    public static final String ORDER_STATUS_INSERVICE = "20";
    public static final String ORDER_STATUS_DONE = "30";
    public static final String ORDER_STATUS_CLOSED = "40";

    public static final String PAY_STATUS_WAIT_PAY = "10";
    public static final String PAY_STATUS_PAID = "20";
    public static final String PAY_STATUS_PRICE_DIFF = "30";
    public static final String PAY_STATUS_REFUND = "40";
    public static final String PAY_STATUS_REFUNDED = "50";

    public static final String ORDER_TYPE_HOME = "1";
    public static final String ORDER_TYPE_HOSPITAL = "2";
    private String assessDate;
    private String careProviderGenderValue;
    private String careReceiverGender;
    private String careReceiverName;
    private String cityName;
    public long countDownTime;
    /***
     * 创建时间
     */
    private String createDate;
    /***
     * 当前服务器时间
     */
    private String currentServerTime;
    private String detailAddress;
    private String districtName;

    /***
     * 是否有操作按钮，，
     */
    public boolean hasOptBtn = true;

    private String initialFee;

    /***
     * 是否是衔接订单
     * = 1，是
     */
    private String isRelation;

    public long currentSysTime = -1L;
    public boolean inService = false;

    private String orderCode;
    private String productCode;

    private String productName;

    private List<ProductOrderFee> productOrderFeeList;
    private List<ProductOrderProperty> productOrderPropertyList;
    private List<ProductOrderSpecification> productOrderSpecificationList;
    private String provinceName;
    /**
     * Service dates start as empty strings, which getServiceTimeRange treats as unset.
     */
    private String serviceStartDate = "";
    private String serviceEndDate = "";
    private String payFee = "";
    private String orderFee = "";
    private String differenceFee = "";
    /**
     * Joins the four parts with no separator, so province, city, district and street run together;
     * a null part is written as the text null.
     */
    public String getAddress(){
        return provinceName + cityName + districtName + detailAddress;
    }
    public String getAssessDate() {
        return assessDate;
    }

    public String getCareProviderGender() {
        return careProviderGender;
    }

    public String getCareReceiverGender() {
        return careReceiverGender;
    }

    public String getCareReceiverName() {
        return careReceiverName;
    }

    private String careReceiverTel = "";
    /**
     * orderStatus and payStatus start empty, so an order whose pay status was never set counts as
     * having an empty pay status in the status and fee checks.
     */
    private String orderStatus = "";
    private String payStatus = "";
    private String visitDate;
    private String weight;
    private String serviceItem = "";
    private String relationOrderCode = "";
    private String careProviderGender = "";

    public String getCareReceiverTel() {
        return careReceiverTel;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDifferenceFee() {
        return differenceFee;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getInitialFee() {
        return initialFee;
    }

    public String getIsRelation() {
        return isRelation;
    }

    /**
     * Reports view type 0 for multi-item lists; OrderRefundReason reports the same value.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderFee() {
        return orderFee;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Builds a new display list on each call and leaves the stored list as it is; the stored list
     * must be non-null, since size() is called on it directly. While the order awaits confirmation
     * with an empty pay status or awaits payment, type "10" fees are skipped; other status pairs
     * do no filtering. Then a type "10" fee is added once, a type "20" or "30" fee is added and
     * followed by a copy with an empty fee, and any other fee type is left out.
     */
    public List<ProductOrderFee> getProductOrderFeeList() {
        List<ProductOrderFee> list = new ArrayList<>();
        for (int i = 0; i < productOrderFeeList.size(); i++) {
            if(ORDER_STATUS_TO_CONFIRMED.equals(orderStatus)&&TextUtils.isEmpty(payStatus)){//待确认
                if("10".equals(productOrderFeeList.get(i).getFeeType())){
                    continue;
                }
            }else if(ORDER_STATUS_TO_CONFIRMED.equals(orderStatus)&&PAY_STATUS_WAIT_PAY.equals(payStatus)){//待付款
                if("10".equals(productOrderFeeList.get(i).getFeeType())){
                    continue;
                }
            }else if(ORDER_STATUS_INSERVICE.equals(orderStatus)&&PAY_STATUS_PAID.equals(payStatus)){//服务中
            }else if(ORDER_STATUS_DONE.equals(orderStatus)&&PAY_STATUS_PAID.equals(payStatus)){//服务完成
            }else if(ORDER_STATUS_DONE.equals(orderStatus)&&PAY_STATUS_REFUNDED.equals(payStatus)){//已退款
            }else if(ORDER_STATUS_INSERVICE.equals(orderStatus)&&PAY_STATUS_REFUND.equals(payStatus)){//退款中
            }else if(ORDER_STATUS_INSERVICE.equals(orderStatus)&&PAY_STATUS_PRICE_DIFF.equals(payStatus)){//补差价
            }else if(ORDER_STATUS_CLOSED.equals(orderStatus)){
            }
            // Example: fees of types 10 and 20 on an order in service and paid give three entries,
            // the type 10 fee, the type 20 fee and its blank copy; on an order awaiting
            // confirmation with an empty pay status they give only the last two.
            if("10".equals(productOrderFeeList.get(i).getFeeType())){
                list.add(productOrderFeeList.get(i));
            }
            if("20".equals(productOrderFeeList.get(i).getFeeType())||"30".equals(productOrderFeeList.get(i).getFeeType())){
                list.add(productOrderFeeList.get(i));
                // The second entry is built by serializing the fee to JSON and reading it back as
                // a ProductOrderFee, then its fee is set to an empty string.
                ProductOrderFee productOrderFee = JsonUtil.json2Obj(JsonUtil.obj2Json(productOrderFeeList.get(i)), ProductOrderFee.class);
                productOrderFee.setFee("");
                list.add(productOrderFee);
            }
        }
        return list;
    }

    public List<ProductOrderProperty> getProductOrderPropertyList() {
        return productOrderPropertyList;
    }

    public List<ProductOrderSpecification> getProductOrderSpecificationList() {
        return productOrderSpecificationList;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRelationOrderCode() {
        return relationOrderCode;
    }

    public String getServiceEndDate() {
        return serviceEndDate;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public String getServiceStartDate() {
        return serviceStartDate;
    }

    /**
     * Keeps the first ten characters of each date, the yyyy-MM-dd part of a longer timestamp; an
     * empty or null side becomes empty, so with both unset the result is just the separator. A
     * non-empty value shorter than ten characters makes substring throw.
     */
    public String getServiceTimeRange(){
        return (TextUtils.isEmpty(serviceStartDate)?"":serviceStartDate.substring(0,10)) +
                "  -  "+
                (TextUtils.isEmpty(serviceEndDate)?"":serviceEndDate.substring(0,10));
    }

    /**
     * With isColor true it returns a hex color string, otherwise the label; both come from the
     * same branch, so color and label always agree. Any pair not listed gives grey #666666 and an
     * empty label. The closed case checks orderStatus alone, so a closed order shows as closed
     * whatever its pay status. Example: orderStatus "20" with payStatus "30" gives "#EF1F1F" or
     * STATUS_NAME_PRICE_DIFF.
     */
    public String getStatusColorOrName(boolean isColor){
        //如果（订单状态=待确认，支付状态为空）显示状态=待确认；如果（订单状态=待确认 支付状态=待付款），显示状态=待付款
        //如果（订单状态=服务中 支付状态=已付款 ），显示状态=已付款；
        //如果（订单状态=服务完成 支付状态=已付款 ），显示状态=服务完成；
        //如果（订单状态=服务完成 支付状态=已退款 ），显示状态=已退款；
        //如果（订单状态=服务中 支付状态=退款中 ），显示状态=退款中；
        //如果（订单状态=服务中 支付状态=补差价 ），显示状态=补差价；
        //如果（订单状态=服务关闭），显示状态=服务关闭
        String statusName = "";
        if(ORDER_STATUS_TO_CONFIRMED.equals(orderStatus)&&TextUtils.isEmpty(payStatus)){//待确认
            statusName = isColor?"#30F355":STATUS_NAME_TO_CONFIRMED;
        }else if(ORDER_STATUS_TO_CONFIRMED.equals(orderStatus)&&PAY_STATUS_WAIT_PAY.equals(payStatus)){//待付款
            statusName = isColor?"#EF1F1F":STATUS_NAME_WAIT_PAY;
        }else if(ORDER_STATUS_INSERVICE.equals(orderStatus)&&PAY_STATUS_PAID.equals(payStatus)){//已付款
            statusName = isColor?"#35F474":STATUS_NAME_PAID;
        }else if(ORDER_STATUS_DONE.equals(orderStatus)&&PAY_STATUS_PAID.equals(payStatus)){//服务完成
            statusName = isColor?"#30F355":STATUS_NAME_DONE;
        }else if(ORDER_STATUS_DONE.equals(orderStatus)&&PAY_STATUS_REFUNDED.equals(payStatus)){//已退款
            statusName = isColor?"#EF1F1F":STATUS_NAME_REFUNDED;
        }else if(ORDER_STATUS_INSERVICE.equals(orderStatus)&&PAY_STATUS_REFUND.equals(payStatus)){//退款中
            statusName = isColor?"#EF1F1F":STATUS_NAME_REFUND;
        }else if(ORDER_STATUS_INSERVICE.equals(orderStatus)&&PAY_STATUS_PRICE_DIFF.equals(payStatus)){//补差价
            statusName = isColor?"#EF1F1F":STATUS_NAME_PRICE_DIFF;
        }else if(ORDER_STATUS_CLOSED.equals(orderStatus)){
            statusName = isColor?"#666666":STATUS_NAME_CLOSED;
        }else {
            statusName = isColor?"#666666":"";
        }
        return statusName;
    }

    public String getStatusName() {
        return getStatusColorOrName(false);
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * True only when isRelation is exactly "1"; null or any other value gives false.
     */
    public boolean isRelationOrder() {
        return "1".equals(isRelation);
    }

    public void setAssessDate(String assessDate) {
        this.assessDate = assessDate;
    }

    public void setCareProviderGender(String careProviderGender) {
        this.careProviderGender = careProviderGender;
    }

    public void setCareReceiverGender(String careReceiverGender) {
        this.careReceiverGender = careReceiverGender;
    }

    public void setCareReceiverName(String careReceiverName) {
        this.careReceiverName = careReceiverName;
    }

    public void setCareReceiverTel(String careReceiverTel) {
        this.careReceiverTel = careReceiverTel;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDifferenceFee(String differenceFee) {
        this.differenceFee = differenceFee;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setInitialFee(String initialFee) {
        this.initialFee = initialFee;
    }

    public void setIsRelation(String isRelation) {
        this.isRelation = isRelation;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductOrderFeeList(List<ProductOrderFee> productOrderFeeList) {
        this.productOrderFeeList = productOrderFeeList;
    }

    public void setProductOrderPropertyList(List<ProductOrderProperty> productOrderPropertyList) {
        this.productOrderPropertyList = productOrderPropertyList;
    }

    public void setProductOrderSpecificationList(List<ProductOrderSpecification> productOrderSpecificationList) {
        this.productOrderSpecificationList = productOrderSpecificationList;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRelationOrderCode(String relationOrderCode) {
        this.relationOrderCode = relationOrderCode;
    }

    public void setServiceEndDate(String serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setServiceStartDate(String serviceStartDate) {
        this.serviceStartDate = serviceStartDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
