/*
 * Declares the Retrofit form posts for the gold-bean account: sign-in status and sign-in,
 * collecting beans, the reward history, exchange entries, the pre-exchange check, and exchanging
 * to a phone or bank card. FinancePlatformService calls each one, passing a fixed 0 as index for
 * the status and collect calls. Both exchange methods post to the same path and differ only in the
 * fields they send.
 */
package cc.daldenex.goldpod.core;

import cc.daldenex.goldpod.domain.BeforeexVo;
import cc.daldenex.goldpod.domain.ExchangeVO;
import cc.daldenex.goldpod.domain.MybeanpodVO;
import cc.daldenex.goldpod.domain.PageVo;
import cc.daldenex.goldpod.domain.RewardRecordsVO;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 我的金豆池
 * 签到、领取金豆、领取金豆记录、兑换
 */
public interface MyBeanPodService {

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("/account/reward/get_signin")
    RestResponse<MybeanpodVO> fetchSignIn(@Field("index") int index);

    /**
     * 领取金豆记录
     */
    @FormUrlEncoded
    @POST("/account/reward/records")
    RestResponse<PageVo<RewardRecordsVO>> fetchRewardRecords(@Field("index") int index,
                                                             @Field("pageSize") int pageSize);

    /**
     * Unlike fetchSignIn, which reads state on a different path, this posts the chosen scene;
     * FinancePlatformService.signIn passes the scene string through unchanged.
     */
    @FormUrlEncoded
    @POST("/account/activity/signin")
    RestResponse<MybeanpodVO> signIn(@Field("scene") String scene);

    /**
     * 领取金豆
     */
    @FormUrlEncoded
    @POST("/account/reward/get_golden")
    RestResponse<MybeanpodVO> collectGolden(@Field("index") int index);


    /**
     * 获取兑换入口
     */
    @FormUrlEncoded
    @POST("/account/activity/exchangescenes")
    RestResponse<PageVo<ExchangeVO>> fetchExchangeScenes(@Field("index") int index,
                                                         @Field("pageSize") int pageSize);


    /**
     * 兑换之前的验证
     */
    @FormUrlEncoded
    @POST("/account/activity/beforeexchange")
    RestResponse<BeforeexVo<ExchangeVO>> fetchBeforeExchange(@Field("id") String id);

    /**
     * 兑换到手机
     */
    @FormUrlEncoded
    @POST("/account/activity/exchange")
    RestResponse<Object> exchangeToPhone(@Field("id") String id, @Field("phone") String phoneNum, @Field("amount") String amount);

    /**
     * 兑换到银行账户
     */
    @FormUrlEncoded
    @POST("/account/activity/exchange")
    RestResponse<Object> exchangeToBankCard(@Field("id") String id, @Field("bankName") String bankName, @Field("bankCode") String bankCode,
                                            @Field("bankCard") String bankCard, @Field("phone") String bankPhone,
                                            @Field("amount") String amount);

}
