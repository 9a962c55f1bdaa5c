/*
 * Builds Apache HttpClient instances whose HTTPS sockets come from a TLS context backed by the
 * logging trust manager. createHttpClient makes an empty key store and passes it to
 * createHttpClientWithStore, which registers plain HTTP on port 80 and this factory for HTTPS on
 * port 443, sets protocol parameters and returns a client without a cookie store.
 */
package cc.daldenex.goldpod.util;

import cc.daldenex.goldpod.core.UserAgentProvider;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpVersion;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class MySSLSocketFactory extends SSLSocketFactory {
	/**
	 * Field initialisers run after super(truststore), so sslContext exists when the constructor
	 * body initialises it.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public MySSLSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);

		TrustManager tm = new LoggingTrustManager(this); // 實作繼承TrustManager的類別
		// No key managers and the default random source; trust checks come from the logging trust
		// manager, not from the truststore passed to super.
		sslContext.init(null, new TrustManager[] { tm }, null);
	}

	/**
	 * Both socket overrides take sockets from sslContext instead of calling the parent's
	 * implementation.
	 */
	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		return sslContext.getSocketFactory().createSocket(socket, host, port,
				autoClose);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}
	
	public static KeyStore createKeyStore() {

        KeyStore trusted = null;
        
		try {
			trusted = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with a null stream and password leaves an initialised empty store; any
			// failure is printed and null is returned.
			trusted.load(null, null);
			
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return trusted;
    }
    
	public static DefaultHttpClient createHttpClient(UserAgentProvider userAgentProvider) {
		return createHttpClientWithStore(createKeyStore(), userAgentProvider);
	}
	
	public static DefaultHttpClient createHttpClientWithStore(
			KeyStore trusted, UserAgentProvider userAgentProvider) {
		
		DefaultHttpClient h;

		try {
			MySSLSocketFactory factory = new MySSLSocketFactory(trusted);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", factory, 443));

			BasicHttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			HttpProtocolParams.setUserAgent(params, userAgentProvider.getUserAgent());
			HttpConnectionParams.setConnectionTimeout(params, 3000);

			// The thread-safe manager lets one client serve requests from several threads.
			ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
					params, registry);
			h = new NoCookeStoreHttpClient(ccm, params);
			
		} catch (Exception e) {
			// Any exception yields a client with the default registry and parameters, so the user
			// agent, charset and timeout above are not applied.
			h = new NoCookeStoreHttpClient();
		}

		return h;
	}
}
