/*
 * Gives the rest of the app one object for every server call, built on five Retrofit service
 * interfaces. Each getter creates its proxy from the RestAdapter on first use and caches it in a
 * static field, so all instances share the proxies made from whichever adapter came first. Most
 * methods forward their arguments unchanged and return the typed RestResponse. The five user calls
 * that receive the raw Response instead convert its body with the injected GsonConverter and copy
 * the token cookie into the returned UserVo, the value RestAdapterRequestInterceptor later sends
 * as its Cookie header.
 */
package cc.daldenex.goldpod.core;

import cc.daldenex.goldpod.domain.ActivityVo;
import cc.daldenex.goldpod.domain.BeforeexVo;
import cc.daldenex.goldpod.domain.ChartVo;
import cc.daldenex.goldpod.domain.DownloadVo;
import cc.daldenex.goldpod.domain.ExchangeVO;
import cc.daldenex.goldpod.domain.FundCategory;
import cc.daldenex.goldpod.domain.FundVo;
import cc.daldenex.goldpod.domain.HelpVo;
import cc.daldenex.goldpod.domain.InfoVo;
import cc.daldenex.goldpod.domain.MessageVo;
import cc.daldenex.goldpod.domain.MybeanpodVO;
import cc.daldenex.goldpod.domain.PageVo;
import cc.daldenex.goldpod.domain.ProtocolVo;
import cc.daldenex.goldpod.domain.RewardRecordsVO;
import cc.daldenex.goldpod.domain.ShareVo;
import cc.daldenex.goldpod.domain.UserVo;
import cc.daldenex.goldpod.util.Strings;

import java.util.Map;

import retrofit.RestAdapter;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import com.google.gson.reflect.TypeToken;

public class FinancePlatformService {

    /**
     * Static, so one proxy serves every instance; whichever instance first calls getProductService
     * decides which adapter backs it from then on.
     */
    private static ProductService productService;

    /**
     * Shares the lazy, static caching of productService; the three fields below do too.
     */
    private static UserService userService;

    private static TradeService tradeService;

    private static MyBeanPodService myBeanPodService;

    private static MoreService moreService;
    /**
     * Source for every service proxy; only the two-argument constructor sets it.
     */
    private RestAdapter restAdapter;
    /**
     * Read only by the five methods that receive a raw Response, to build RestResponse<UserVo>
     * from its body.
     */
    private GsonConverter gsonConverter;

    /**
     * Leaves the adapter and converter unset, so calls made through such an instance rely on
     * proxies another instance has already cached.
     */
    public FinancePlatformService() {
    }

    public FinancePlatformService(RestAdapter restAdapter, GsonConverter gsonConverter) {
        this.restAdapter = restAdapter;
        this.gsonConverter = gsonConverter;
    }

    private RestAdapter getRestAdapter() {
        return restAdapter;
    }

    /**
     * Creates the proxy on the first call and returns the cached one afterwards, no matter which
     * instance asks.
     */
    private ProductService getProductService() {
        if (productService == null) {
            productService = getRestAdapter().create(ProductService.class);
        }
        return productService;
    }

    private UserService getUserService() {
        if (userService == null) {
            userService = getRestAdapter().create(UserService.class);
        }
        return userService;
    }

    private TradeService getTradeService() {
        if (tradeService == null) {
            tradeService = getRestAdapter().create(TradeService.class);
        }
        return tradeService;
    }

    private MyBeanPodService getMyBeanPodService() {
        if (myBeanPodService == null) {
            myBeanPodService = getRestAdapter().create(MyBeanPodService.class);
        }
        return myBeanPodService;
    }

    private MoreService getMoreService() {
        if (moreService == null) {
            moreService = getRestAdapter().create(MoreService.class);
        }
        return moreService;
    }

    public RestResponse<FundVo> fetchFeaturedFund() {
        return getProductService().fetchFeaturedFund();
    }

    /**
     * index counts from 0 and pageSize is the page length. The fixed type string goes out as the
     * type field, the same one fetchFundDetail sends, so list and detail requests ask for the same
     * product type.
     */
    public RestResponse<PageVo<FundVo>> fetchFundPage(int index, int pageSize, FundCategory category) {
        return getProductService().fetchFundPage(index, pageSize, category, "FP.PRODUCT.TYPE.1");

    }

    /**
     * 获取用户推送状态
     */
    public RestResponse<String> enablePush(final String deviceNo) {
        return getUserService().enablePush(deviceNo);
    }

    /**
     * chartType 1 requests the weekly chart and 2 the monthly one, per ProductService; code goes
     * out as prdCode and interval unchanged.
     */
    public RestResponse<ChartVo> fetchChart(int chartType, String code, int interval) {
        return getProductService().fetchChart(chartType, code, interval);
    }

    public RestResponse<FundVo> fetchFundDetail(String code) {
        return getProductService().fetchFundDetail(code, "FP.PRODUCT.TYPE.1");
    }

    public void sendFeedback(String mobilePhoneNo, String deviceNo, String fanKui) {
        // The Response returned by submitFeedback is dropped, so this method gives its caller no
        // result to check.
        getMoreService().submitFeedback(mobilePhoneNo, deviceNo, fanKui);
    }


    /**
     * 获取签到和领金豆状态
     */
    public RestResponse<MybeanpodVO> fetchSignInStatus() {
        // Sends 0 as the index field; collectGolden and fetchCurrentInterest send the same fixed 0
        // on their own calls.
        return getMyBeanPodService().fetchSignIn(0);
    }

    /**
     * 签到
     */
    public RestResponse<MybeanpodVO> signIn(String scenes) {
        return getMyBeanPodService().signIn(scenes);
    }

    /**
     * 获取领取金豆纪录
     *
     * @param index 获取分页数据的 起始位置
     */
    public RestResponse<PageVo<RewardRecordsVO>> fetchRewardRecords(int index, int pageSize) {
        return getMyBeanPodService().fetchRewardRecords(index, pageSize);
    }

    /**
     * 领取金豆
     */
    public RestResponse<MybeanpodVO> collectGolden() {
        return getMyBeanPodService().collectGolden(0);
    }

    /**
     * 获取当前B计划利率
     */
    public RestResponse<String> fetchCurrentInterest() {
        // The fixed 0 is the default that ProductService documents for this index field.
        return getProductService().fetchCurrentInterest(0);
    }


    /**
     * 获取平台活动列表
     *
     * @param type      0 : 获取所有状态的活动 ,1: 获取已开启的活动  2: 获取已过期的活动
     */
    public RestResponse<PageVo<ActivityVo>> fetchActivities(int pageIndex, int pageSize,
                                                            int type) {
        // type is sent as the filter field, with pageIndex as index.
        return getProductService().fetchActivities(pageIndex, pageSize, type);
    }


    public RestResponse<PageVo<ExchangeVO>> fetchExchangeScenes(int pageIndex, int pageSize) {
        return getMyBeanPodService().fetchExchangeScenes(pageIndex, pageSize);
    }

    public RestResponse<PageVo<MessageVo>> fetchMessages(int index, int pageSize, String deviceNo) {
        // deviceNo goes out as the DeviceNo header rather than a form field, while index and
        // pageSize are form fields.
        return getMoreService().fetchMessageList(index, pageSize, deviceNo);
    }


    /**
     * @return 获取帮助url
     */
    public RestResponse<InfoVo<HelpVo>> fetchHelp() {
        return getMoreService().fetchHelp();
    }


    /**
     * 获取未查看信息的数量
     */
    public RestResponse<Integer> fetchUnreadCount(String deviceNo) {
        // Index 0 goes out as msgId, the default documented on fetchUnreadCount. The deviceNo
        // argument is sent in the DeviceNo header.
        return getMoreService().fetchUnreadCount(0, deviceNo);
    }

    /**
     * 获取信息的详情
     */
    public RestResponse<MessageVo> fetchMessageDetail(String msgId, String sendType, String deviceNo) {
        return getMoreService().fetchMessageDetail(msgId, sendType, deviceNo);
    }

    /**
     * 兑换之前的校验
     */
    public RestResponse<BeforeexVo<ExchangeVO>> fetchBeforeExchange(String id) {
        return getMyBeanPodService().fetchBeforeExchange(id);
    }

    /**
     * Shares one endpoint with exchangeToPhone; the two differ only in the fields posted, bank
     * name, code and card here against just the phone there. amount stays a string and is sent as
     * written.
     */
    public RestResponse<Object> exchangeToBankCard(String id, String bankName, String bankCode, String bankCard, String phone, String amount) {
        return getMyBeanPodService().exchangeToBankCard(id, bankName, bankCode, bankCard, phone, amount);
    }

    public RestResponse<Object> exchangeToPhone(String id, String phone, String amount) {
        return getMyBeanPodService().exchangeToPhone(id, phone, amount);
    }

    /**
     * 获取各种协议
     */
    public RestResponse<ProtocolVo> fetchProtocol(String code) {
        return getUserService().findProtocolByCode(code);
    }

    /**
     * 获取用户分享信息
     */
    public RestResponse<ShareVo> fetchShareInfo(String type, String id) {
        return getUserService().getShareInfo(type, id);
    }

    public RestResponse<String> sendVerificationCode(String mobilePhoneNo, String type, String deviceNo) {
        return getUserService().sendVerificationCode(mobilePhoneNo, type, deviceNo);
    }


    public RestResponse<Object> certifyPasswordReset(String mobilePhoneNo, String userName, String idCardNo, String verifyCode, String deviceNo) {
        return getUserService().certifyPasswordReset(mobilePhoneNo, userName, idCardNo, verifyCode, deviceNo);
    }

    public RestResponse<UserVo> fetchUserInfo(String mobilePhoneNo, String deviceNo) {
        return getUserService().getUserInfo(mobilePhoneNo, deviceNo);
    }

    public RestResponse<String> logout(String mobilePhoneNo, String deviceNo) {
        return getUserService().logout(mobilePhoneNo, deviceNo);
    }

    /**
     * Registers the phone; a phone already registered logs in with the SMS code instead.
     */
    public RestResponse<UserVo> register(String mobilePhoneNo, String password, String verifyCode, String deviceNo, String recommendPhone) {
        // Takes the raw Response rather than a typed body because the token is read from response
        // headers, which a typed return does not expose.
        Response response = getUserService().register(mobilePhoneNo, password, verifyCode, deviceNo, recommendPhone);
        // Default result: if the body fails to convert, this empty RestResponse is what the caller
        // gets back.
        RestResponse restResponse = new RestResponse();
        try {
            // The anonymous TypeToken subclass keeps the UserVo type argument at runtime, so Gson
            // builds the value as a UserVo, which the cast in the loop relies on.
            restResponse = (RestResponse) gsonConverter.fromBody(response.getBody(), new TypeToken<RestResponse<UserVo>>() {
            }.getType());

            // Every header is scanned and the name match ignores case, so Set-Cookie and
            // set-cookie both count; when several token cookies arrive, the last one processed is
            // kept.
            for (Header header : response.getHeaders()) {
                if ("set-cookie".equalsIgnoreCase(header.getName())) {
                    String cookie = header.getValue();
                    // Only a cookie whose text starts with token is taken; all others are skipped.
                    if (cookie != null && cookie.startsWith("token")) {
                        String token;
                        // Keeps the name=value pair and drops the attributes: token=abc123;
                        // Path=/; HttpOnly becomes token=abc123, while a cookie with no semicolon
                        // is kept whole. That pair is exactly what the interceptor later puts in
                        // the Cookie header.
                        if (cookie.indexOf(";") != -1) {
                            token = cookie.substring(0, cookie.indexOf(";"));

                        } else {
                            token = cookie;
                        }
                        ((UserVo) restResponse.getValue()).setToken(token);
                    }
                }
            }

        } catch (ConversionException e) {

        }
        return restResponse;

    }

    /**
     * 通过密码登录
     */
    public RestResponse<UserVo> loginWithPassword(String mobilePhoneNo, String password, String deviceNo) {

        // Same cookie extraction as register. Keep all five login variants in step.
        Response response = getUserService().login(mobilePhoneNo, password, deviceNo);
        RestResponse restResponse = new RestResponse();
        try {
            // If the body cannot be converted, the exception is swallowed below and the empty
            // default from the line above is returned.
            restResponse = (RestResponse) gsonConverter.fromBody(response.getBody(), new TypeToken<RestResponse<UserVo>>() {
            }.getType());

            for (Header header : response.getHeaders()) {
                if ("set-cookie".equalsIgnoreCase(header.getName())) {
                    String cookie = header.getValue();
                    if (cookie != null && cookie.startsWith("token")) {
                        String token;
                        if (cookie.indexOf(";") != -1) {
                            token = cookie.substring(0, cookie.indexOf(";"));

                        } else {
                            token = cookie;
                        }
                        ((UserVo) restResponse.getValue()).setToken(token);
                    }
                }
            }

        } catch (ConversionException e) {

        }
        return restResponse;
    }

    /**
     * 手势密码登录
     */
    public RestResponse<UserVo> loginWithGesture(String mobilePhoneNo,
                                                 String gesturePwd,
                                                 String deviceNo) {
        // The gesture password is passed through Strings.encode before sending.
        // saveGesturePassword applies the same step, so both send the same form of the gesture.
        String encode = Strings.encode(gesturePwd);
        Response response = getUserService().loginByGesture(mobilePhoneNo, encode, deviceNo);

        RestResponse restResponse = new RestResponse();
        try {
            restResponse = (RestResponse) gsonConverter.fromBody(response.getBody(), new TypeToken<RestResponse<UserVo>>() {
            }.getType());
            for (Header header : response.getHeaders()) {
                if ("set-cookie".equalsIgnoreCase(header.getName())) {
                    String cookie = header.getValue();
                    if (cookie != null && cookie.startsWith("token")) {
                        String token;
                        if (cookie.indexOf(";") != -1) {
                            token = cookie.substring(0, cookie.indexOf(";"));

                        } else {
                            token = cookie;
                        }
                        ((UserVo) restResponse.getValue()).setToken(token);
                    }
                }
            }

        } catch (ConversionException e) {

        }
        return restResponse;
    }

    /**
     * Sets the gesture password (opened "1") or turns gesture login off (opened "0").
     */
    public RestResponse<UserVo> saveGesturePassword(String mobilePhoneNo,
                                                    String gesturePwd,
                                                    String opened,
                                                    String deviceNo) {
        String encode = Strings.encode(gesturePwd);
        // opened is passed through as given; as in the login calls, a token cookie in the reply,
        // if any, is attached to the returned UserVo.
        Response response = getUserService().saveGesturePassword(mobilePhoneNo, encode, opened, deviceNo);
        RestResponse restResponse = new RestResponse();
        try {
            restResponse = (RestResponse) gsonConverter.fromBody(response.getBody(), new TypeToken<RestResponse<UserVo>>() {
            }.getType());
            for (Header header : response.getHeaders()) {
                if ("set-cookie".equalsIgnoreCase(header.getName())) {
                    String cookie = header.getValue();
                    if (cookie != null && cookie.startsWith("token")) {
                        String token;
                        if (cookie.indexOf(";") != -1) {
                            token = cookie.substring(0, cookie.indexOf(";"));

                        } else {
                            token = cookie;
                        }
                        ((UserVo) restResponse.getValue()).setToken(token);
                    }
                }
            }

        } catch (ConversionException e) {

        }
        return restResponse;
    }

    /**
     * Sets a new password once certifyPasswordReset has passed.
     */
    public RestResponse<UserVo> resetPassword(String mobilePhoneNo,
                                              String password,
                                              String deviceNo) {
        // The new password is sent as given, unlike the gesture, which is encoded first; any token
        // cookie in the reply is attached to the returned UserVo as in register.
        Response response = getUserService().resetPassword(mobilePhoneNo, password, deviceNo);
        RestResponse restResponse = new RestResponse();
        try {
            restResponse = (RestResponse) gsonConverter.fromBody(response.getBody(), new TypeToken<RestResponse<UserVo>>() {
            }.getType());
            for (Header header : response.getHeaders()) {
                if ("set-cookie".equalsIgnoreCase(header.getName())) {
                    String cookie = header.getValue();
                    if (cookie != null && cookie.startsWith("token")) {
                        String token;
                        if (cookie.indexOf(";") != -1) {
                            token = cookie.substring(0, cookie.indexOf(";"));

                        } else {
                            token = cookie;
                        }
                        ((UserVo) restResponse.getValue()).setToken(token);
                    }
                }
            }

        } catch (ConversionException e) {

        }
        return restResponse;
    }

    /**
     * All ten values, including tokenKey and tokenSecret, pass through to UserService unchanged.
     */
    public RestResponse<UserVo> saveShumiAccount(String tokenKey, String tokenSecret, String userName, String realName, String idNumber, String bankName, String bankCardNo, String bankSerial, String phoneNum, String email) {
        return getUserService().saveShumiAccount(tokenKey, tokenSecret, userName, realName, idNumber, bankName, bankCardNo, bankSerial, phoneNum, email);
    }

    /**
     * applySum is a double passed through as is, so no rounding happens here; bankName and
     * bankAcco are sent only by this purchase call, not by the two redeem calls.
     */
    public RestResponse<String> buyFund(String applySerial, String fundCode,
                                        String fundName, double applySum, String bankCardInfo, String dateTime, String bankName, String bankAcco) {
        return getTradeService().placeShumiOrder(applySerial, fundCode, fundName, applySum, bankCardInfo, dateTime, bankName, bankAcco);
    }


    public RestResponse<String> redeemFund(String applySerial, String fundCode,
                                           String fundName, double applySum, String bankCardInfo, String dateTime) {
        return getTradeService().shumiRedeem(applySerial, fundCode, fundName, applySum, bankCardInfo, dateTime);
    }

    /**
     * Takes the same arguments as redeemFund but goes to the quick-redeem call on TradeService.
     */
    public RestResponse<String> quickRedeemFund(String applySerial, String fundCode,
                                                String fundName, double applySum, String bankCardInfo, String dateTime) {
        return getTradeService().quickRedeem(applySerial, fundCode, fundName, applySum, bankCardInfo, dateTime);
    }


    /**
     * 获取版本的升级信息
     */
    public RestResponse<DownloadVo> fetchVersionInfo() {
        return getMoreService().fetchVersion();
    }

    /***
     * 获取用户的金豆
     */
    public RestResponse<MybeanpodVO> fetchUserBeanPod() {
        // Fetches the user's bean data through UserService, not MyBeanPodService, which the other
        // bean calls use.
        return getUserService().fetchUserBeanPod();

    }

    public RestResponse<PageVo<FundVo>> fetchAttentionFunds(Map<String, String> map) {
        // Each map entry becomes one form field named by its key, so the caller decides which
        // fields are sent.
        return getProductService().fetchAttentionFunds(map);

    }
}
