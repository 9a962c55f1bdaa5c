package cc.daldenex.goldpod.core;

import cc.daldenex.goldpod.domain.ActivityVo;
import cc.daldenex.goldpod.domain.ChartVo;
import cc.daldenex.goldpod.domain.FundCategory;
import cc.daldenex.goldpod.domain.FundVo;
import cc.daldenex.goldpod.domain.PageVo;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 有关产品的api
 */
public interface ProductService {

    /**
     * @return 首页展示的产品
     */
    @POST("/core/product/index")
    RestResponse<FundVo> fetchFeaturedFund();


    /**
     * @param index 默认填0
     * @return 当前的B计划的 爆款利率
     */
    @FormUrlEncoded
    @POST("/core/deposit/interest/current")
    RestResponse<String> fetchCurrentInterest(@Field("index") int index);

    /**
     * @param type      : 0  获取所有的活动; 1: 获取已开启的活动 ; 2  获取已过期的活动
     * @return 获取活动列表
     */
    @FormUrlEncoded
    @POST("/account/activity/list")
    RestResponse<PageVo<ActivityVo>> fetchActivities(@Field("index") int pageIndex,
                                                     @Field("pageSize") int pageSize,
                                                     @Field("filter") int type);


    /**
     * @param index        起始位置 从0开始
     * @param pageSize     每页的数据数目
     * @param classifyCode 产品分类
     * @return 理财页面产品列表
     */
    @FormUrlEncoded
    @POST("/core/products")
    RestResponse<PageVo<FundVo>> fetchFundPage(@Field("index") int index,
                                               @Field("pageSize") int pageSize,
                                               @Field("category") FundCategory classifyCode,
                                               @Field("type") String productType);

    /**
     * @param chartType 1: 周走势图   2: 月走势图
     * @param prdCode   产品码
     * @param interval  走势图的区间值
     * @return 走势数据
     */
    @FormUrlEncoded
    @POST("/core/product/chart")
    RestResponse<ChartVo> fetchChart(@Field("chartType") int chartType,
                                     @Field("prdCode") String prdCode,
                                     @Field("interval") int interval);

    /**
     * @param code 产品码
     * @return 获取产品的详情
     */
    @FormUrlEncoded
    @POST("/core/product/detail")
    RestResponse<FundVo> fetchFundDetail(@Field("code") String code, @Field("type") String productType);

    /**
     * Every map entry becomes a form field. An empty map sends an empty form.
     */
    @FormUrlEncoded
    @POST("/core/product/attentions")
    RestResponse<PageVo<FundVo>> fetchAttentionFunds(@FieldMap Map<String, String> map);


}
