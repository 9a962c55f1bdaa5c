/*
 * Declares Retrofit form-encoded POST calls that report Shumi trades to the app's server. Each
 * call returns RestResponse<String> directly rather than through a callback, so it blocks the
 * calling thread until the response arrives.
 */
package cc.daldenex.goldpod.core;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface TradeService {

	/**
	 * Redeem and quick redeem send the same six fields to different paths. The order call adds the
	 * bank name and bank account on top of them.
	 */
	@FormUrlEncoded
	@POST("/trade/shumitraderedeem")
	RestResponse<String> shumiRedeem(@Field("applySerial") String applySerial, @Field("fundCode") String fundCode, @Field("fundName") String fundName,
			@Field("applySum") double applySum, @Field("bankCardInfo") String bankCardInfo, @Field("dateTime") String dateTime);

	@FormUrlEncoded
	@POST("/trade/shumitradeorder")
	RestResponse<String> placeShumiOrder(@Field("applySerial") String applySerial, @Field("fundCode") String fundCode, @Field("fundName") String fundName,
			@Field("applySum") double applySum, @Field("bankCardInfo") String bankCardInfo, @Field("dateTime") String dateTime, @Field("bankName") String bankName,
			@Field("bankAcco") String bankAcco);

	@FormUrlEncoded
	@POST("/trade/quickredeem")
	RestResponse<String> quickRedeem(@Field("applySerial") String applySerial, @Field("fundCode") String fundCode, @Field("fundName") String fundName,
			@Field("applySum") double applySum, @Field("bankCardInfo") String bankCardInfo, @Field("dateTime") String dateTime);

	
}
