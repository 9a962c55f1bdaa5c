/*
 * Builds the app's User-Agent string once and caches it in a static field shared by every
 * instance, using double-checked locking on the class.
 */
package cc.daldenex.goldpod.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import javax.inject.Inject;
import javax.inject.Provider;

public class UserAgentProvider implements Provider<String> {

	private static String cachedAgent;
	/**
	 * Must be set before the first getUserAgent call. If it is still null then, concatenation puts
	 * the text "null" at the front, and the cached value never changes afterwards.
	 */
	public static String baseAgent;
	@Inject
	protected Context context;
	@Inject
	protected PackageInfo info;

	@Override
	public String get() {
		return getUserAgent();
	}

	public String getUserAgent() {
		if (cachedAgent == null) {
			synchronized (UserAgentProvider.class) {
				// 多线程锁定,可能在等待锁定时,已经有线程先获取了锁,并赋值了.
				if (cachedAgent == null) {
					// Stays empty if the package lookup fails.
					String channel = "";
					try {
						ApplicationInfo appInfo = context
								.getPackageManager()
								.getApplicationInfo(context.getPackageName(),
										PackageManager.GET_META_DATA);
						channel = appInfo.metaData.getString("APPSTORE_CHANNEL");
					} catch (PackageManager.NameNotFoundException e) {

					}
					
					// For example, baseAgent "B", versionName "V" and channel "C" give
					// "B/jindoujialicai/V/C".
					cachedAgent = baseAgent + "/jindoujialicai" +
							"/" + info.versionName +
							"/" + channel;
				}
			}
		}

		return cachedAgent;
	}

}
