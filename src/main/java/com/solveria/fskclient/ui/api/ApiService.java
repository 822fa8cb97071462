/*
 * Declares the app's Retrofit HTTP endpoints. Each path is relative to the base URL of the
 * Retrofit instance that creates this interface. Almost every call is a POST with a JSON body,
 * given either as a typed params class or as a free Map, and returns an RxJava 1 Observable of
 * BaseEntity that wraps the payload. The exceptions are the multipart image upload and download, a
 * GET on a full URL that returns a plain Call for the raw bytes.
 */
package com.solveria.fskclient.ui.api;

import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.model.db.CityArea;
import com.solveria.fskbaselibrary.model.params.base.BaseParams;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.appUpdate.model.AppUpdateParams;
import com.solveria.fskclient.appUpdate.model.AppUpdateResult;
import com.solveria.fskclient.ui.address.model.Address;
import com.solveria.fskclient.ui.address.model.AddressParams;
import com.solveria.fskclient.ui.care.model.CareDetail;
import com.solveria.fskclient.ui.care.model.CareDetailParams;
import com.solveria.fskclient.ui.care.model.CareSelectDetailParams;
import com.solveria.fskclient.ui.care.model.CareSuggestParams;
import com.solveria.fskclient.ui.care.model.SuggestItem;
import com.solveria.fskclient.ui.caretaker.model.Caretaker;
import com.solveria.fskclient.ui.caretaker.model.CaretakerOrder;
import com.solveria.fskclient.ui.caretaker.model.CaretakerOrderDetail;
import com.solveria.fskclient.ui.caretaker.model.CaretakerOrderEvaluateDetail;
import com.solveria.fskclient.ui.caretaker.model.CaretakerParams;
import com.solveria.fskclient.ui.healthClass.model.HealthClass;
import com.solveria.fskclient.ui.healthClass.model.HealthClassParams;
import com.solveria.fskclient.ui.healthClass.model.HealthTag;
import com.solveria.fskclient.ui.login.model.UserParams;
import com.solveria.fskclient.ui.main.model.HomeData;
import com.solveria.fskclient.ui.message.model.HealthReport;
import com.solveria.fskclient.ui.message.model.Msg;
import com.solveria.fskclient.ui.order.model.Order;
import com.solveria.fskclient.ui.order.model.ServiceOrderParams;
import com.solveria.fskclient.ui.oss.OSSConfig;
import com.solveria.fskclient.ui.oss.OSSParams;
import com.solveria.fskclient.ui.pay.WeChatPayReq;
import com.solveria.fskclient.ui.vip.model.VipMember;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    /**
     * The Alipay calls return a plain String payload, while the WeChat calls return a structured
     * WeChatPayReq.
     */
    @POST("order/front/aliPayServiceOrder")
    Observable<BaseEntity<String>> alPay(@Body ServiceOrderParams params);

    /**
     * The Map body is turned into JSON by the configured converter, so its keys become the request
     * fields.
     */
    @POST("pay/wxAppPay/wxAppPayVip")
    Observable<BaseEntity<WeChatPayReq>> wxAppPayVip(@Body Map<String, Object> data);

    @POST("pay/aliAppPay/aliAppPayVip")
    Observable<BaseEntity<String>> aliAppPayVip(@Body Map<String, Object> data);

    /**
     * The service-order WeChat pay sends the same ServiceOrderParams as the Alipay call above.
     */
    @POST("order/wxPayServiceOrder")
    Observable<BaseEntity<WeChatPayReq>> weChatPay(@Body ServiceOrderParams params);


    /**
     * The four address calls all take AddressParams. The listed Address objects are the items
     * MyAddressListAdapter binds.
     */
    @POST("fsk-system-cust/address/findCustAddressList")
    Observable<BaseEntity<List<Address>>> findAddressList(@Body AddressParams params);

    @POST("fsk-system-cust/customer/getCustCustomer")
    Observable<BaseEntity<User>> getMemberInfo(@Body UserParams params);

    /**
     * Insert, edit and delete return only a String payload, not the changed Address, so callers
     * refetch the list to show the changes.
     */
    @POST("fsk-system-cust/address/insertCustAddress")
    Observable<BaseEntity<String>> addAddress(@Body AddressParams params);

    @POST("fsk-system-cust/address/editCustAddress")
    Observable<BaseEntity<String>> updateAddress(@Body AddressParams params);

    @POST("fsk-system-cust/address/deleteCustAddress")
    Observable<BaseEntity<String>> deleteAddress(@Body AddressParams params);

    /**
     * Fetches the object-storage configuration needed before a mobile upload.
     */
    @POST("fsk-system/oss/getAliOssInitConfigForMobile")
    Observable<BaseEntity<OSSConfig>> getAliOssInitConfigForMobile(@Body OSSParams params);

    @POST("message/custMessage/findCustMessageByCustomerCode")
    Observable<BaseEntity<List<HealthReport>>> getHealthList(@Body UserParams params);

    /**
     * The care-receiver list, insert, delete and edit calls all share CaretakerParams.
     */
    @POST("fsk-system-cust/careReceiver/findCustCareReceiverList")
    Observable<BaseEntity<List<Caretaker>>> findCaretakerList(@Body CaretakerParams params);

    @POST("fsk-system-cust/careReceiver/insertCustCareReceiver")
    Observable<BaseEntity<Object>> addCaretaker(@Body CaretakerParams params);

    @POST("fsk-system-cust/careReceiver/deleteCustCareReceiver")
    Observable<BaseEntity<Object>> deleteCaretaker(@Body CaretakerParams params);

    @POST("fsk-system-cust/careReceiver/editCustCareReceiver")
    Observable<BaseEntity<Object>> editCaretaker(@Body CaretakerParams params);

    @POST("fsk-erp-trade/etProduct/findProductByCodeForApp")
    Observable<BaseEntity<CareDetail>> getCareDetail(@Body CareDetailParams params);

    /**
     * The method name spells "Suttest", and callers must use it as it stands.
     */
    @POST("fsk-erp-trade/etProductPropertyValue/findEtProductPropertyValueList")
    Observable<BaseEntity<List<SuggestItem>>> getSuttestList(@Body CareSuggestParams params);

    @POST("message/custMessage/getMessageUnReadNum")
    Observable<BaseEntity<Msg>> getUnReadNum(@Body UserParams params);

    /**
     * Returns the same CityArea entity type that AddressUtils reads from the local database.
     */
    @POST("fsk-system-cust/common/findAddressDictList")
    Observable<BaseEntity<List<CityArea>>> getAllArea(@Body BaseParams params);

    /**
     * The order info comes back as CareDetailParams, the same type insertOrder sends, so a fetched
     * object can be posted again.
     */
    @POST("fsk-mall-serviceTrade/order/getOrderInfo")
    Observable<BaseEntity<CareDetailParams>> getSelectDetail(@Body CareSelectDetailParams params);

    @POST("fsk-mall-serviceTrade/order/insertOrder")
    Observable<BaseEntity<Object>> insertOrder(@Body CareDetailParams params);

    @POST("fsk-system/content/findContentTag")
    Observable<BaseEntity<List<HealthTag>>> findContentTag(@Body BaseParams params);

    @POST("fsk-system/content/findContentByTag")
    Observable<BaseEntity<List<HealthClass>>> findContentByTag(@Body HealthClassParams params);

    /**
     * The evaluation calls reuse CaretakerParams as their body.
     */
    @POST("fsk-workorder/workorderEvaluation/addWorkorderEvaluation")
    Observable<BaseEntity<Object>> addWorkorderEvaluation(@Body CaretakerParams params);

    @POST("fsk-workorder/workorderEvaluation/updateWorkorderEvaluationForAppend")
    Observable<BaseEntity<Object>> updateWorkorderEvaluationForAppend(@Body CaretakerParams params);

    @POST("fsk-system-cust/careReceiver/findWorkOrderList")
    Observable<BaseEntity<List<CaretakerOrder>>> findCaretakerOrderList(@Body CaretakerParams params);

    @POST("fsk-workorder/workorderEvaluation/selectWoWorkorderEvaluationByWorkorderCode")
    Observable<BaseEntity<CaretakerOrderEvaluateDetail>> findCaretakerOrderEvaluateDetail(@Body CaretakerParams params);

    @POST("fsk-workorder/workorder/getWorkorderDetail")
    Observable<BaseEntity<CaretakerOrderDetail>> findCaretakerOrderDetail(@Body CaretakerParams params);

    @POST("fsk-mall-serviceTrade/order/getMsProductOrderDetail")
    Observable<BaseEntity<Order>> getMsProductOrderDetail(@Body ServiceOrderParams params);

    @POST("fileServer/fileUpload")
    @Multipart
    Observable<BaseEntity<String>> uploadImgs(@Part List<MultipartBody.Part> files);

    @POST("fsk-system-cust/custFeedback/insertCustFeedback")
    Observable<BaseEntity<Object>> uploadFeedback(@Body Map<String, Object> data);

    @POST("fsk-system-cust/homepage/findHomepage")
    Observable<BaseEntity<HomeData>> getHomePage(@Body Map<String, Object> data);

    /**
     * Member-center and member-product calls take UserParams and return VipMember lists.
     */
    @POST("member/memberProduct/memberCenter")
    Observable<BaseEntity<List<VipMember>>> memberCenter(@Body UserParams params);

    @POST("fsk-mall-serviceTrade/order/findMsProductOrder")
    Observable<BaseEntity<List<Order>>> findMsProductOrder(@Body Map<String, Object> data);

    @POST("member/memberProduct/findMemberProductList")
    Observable<BaseEntity<List<VipMember>>> findMemberProductList(@Body UserParams params);

    @POST("member/memberProductOrder/insertMemberProductOrder")
    Observable<BaseEntity<Order>> insertMemberProductOrder(@Body UserParams params);

    /**
     * Marking a message's status also returns a HealthReport list.
     */
    @POST("message/custMessage/setRedStatus")
    Observable<BaseEntity<List<HealthReport>>> setRedStatus(@Body UserParams params);

    @POST("fsk-mall-serviceTrade/order/cancelOrder")
    Observable<BaseEntity<String>> cancelOrder(@Body Map<String, Object> data);

    @GET
    Call<ResponseBody> download(@Url String url);

    /**
     * Version check used by the app-update flow, with its own params and result types.
     */
    @POST("fsk-system-cust/appUpdate/getAppVersion")
    Observable<BaseEntity<AppUpdateResult>> getAppVersion(@Body AppUpdateParams params);

    /**
     * Mall-order payment takes a Map body and mirrors the service-order pair above in its return
     * types.
     */
    @POST("fsk-mall-serviceTrade/order/aliPayOrder")
    Observable<BaseEntity<String>> aliPayOrder(@Body Map<String, Object> data);

    @POST("fsk-mall-serviceTrade/order/wxPayOrder")
    Observable<BaseEntity<WeChatPayReq>> wxPayOrder(@Body Map<String, Object> data);

    /**
     * Both care-receiver calls take CaretakerParams and return an untyped Object payload.
     */
    @POST("fsk-system-cust/careReceiver/attentionCareReceiver")
    Observable<BaseEntity<Object>> attentionCareReceiver(@Body CaretakerParams params);

    @POST("fsk-system-cust/careReceiver/checkCareReceiver")
    Observable<BaseEntity<Object>> checkCareReceiver(@Body CaretakerParams params);

    /**
     * Refund requests return a String payload, like cancelOrder.
     */
    @POST("fsk-mall-serviceTrade/order/applyRefund")
    Observable<BaseEntity<String>> applyRefund(@Body Map<String, Object> data);
}
