/*
 * Declares the Retrofit calls for app-level extras: version check, feedback, help content and the
 * user's message inbox. FinancePlatformService wraps each one. All three message calls send the
 * device id in a DeviceNo header rather than a form field, while feedback posts deviceNo as an
 * ordinary form field.
 */
package cc.daldenex.goldpod.core;

import cc.daldenex.goldpod.domain.DownloadVo;
import cc.daldenex.goldpod.domain.HelpVo;
import cc.daldenex.goldpod.domain.InfoVo;
import cc.daldenex.goldpod.domain.MessageVo;
import cc.daldenex.goldpod.domain.PageVo;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;

/**
 * submitFeedback returns a raw Response while the rest return RestResponse bodies that Retrofit
 * converts; fetchVersion and fetchHelp send no parameters.
 */
public interface MoreService {

    /**
     * @return 升级版本信息
     */
    @POST("/core/version")
    RestResponse<DownloadVo> fetchVersion();

    /**
     * 提交反馈
     */
    @POST("/customer/addfeedback")
    @FormUrlEncoded
    Response submitFeedback(@Field("mobile") String mobilePhone,
                            @Field("deviceNo") String deviceNo,
                            @Field("feedback") String opinion);

    /***
     * @return 获取帮助的信息
     */

    @GET("/../help/index.json")
    RestResponse<InfoVo<HelpVo>> fetchHelp();

    /**
     * @param index    获取分页数据的 起始位置
     * @return 获取用户的消息列表
     */

    @FormUrlEncoded
    @POST("/customer/message/list")
    RestResponse<PageVo<MessageVo>> fetchMessageList(@Field("index") int index,
                                                     @Field("pageSize") int pageSize, @Header("DeviceNo") String deviceNo);

    /**
     * @param index 默认填0
     * @return 获取未查看信息的数量
     */
    @FormUrlEncoded
    @POST("/customer/message/unreadnum")
    RestResponse<Integer> fetchUnreadCount(@Field("msgId") int index,
                                           @Header("DeviceNo") String deviceno);

    /**
     * The message's sendType goes back with its id; the device id travels in the DeviceNo
     * header.
     */
    @FormUrlEncoded
    @POST("/customer/message/detail")
    RestResponse<MessageVo> fetchMessageDetail(@Field("msgId") String msgId, @Field("sendType") String sendType,
                                               @Header("DeviceNo") String deviceNo);

}
