package cc.daldenex.goldpod.util;

import org.apache.http.client.CookieStore;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * Both client paths in MySSLSocketFactory build this class, so no client made there keeps cookies.
 */
class NoCookeStoreHttpClient extends DefaultHttpClient {
	
	// no cookie store: cookies are not kept between requests
	@Override
	protected CookieStore createCookieStore() {
		return null;
	}

	// overload double-param constructor
	public NoCookeStoreHttpClient(ClientConnectionManager ccm, HttpParams params) {
		super(ccm, params);
	}

	// overload default constructor
	public NoCookeStoreHttpClient() {
		super();
	}

}
