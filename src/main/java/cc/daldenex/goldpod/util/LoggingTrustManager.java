/*
 * Wraps the platform's default X509 trust manager and writes a log line around each check, leaving
 * every trust decision to that manager.
 */
package cc.daldenex.goldpod.util;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** 實作繼承TrustManager的類別 */
class LoggingTrustManager implements X509TrustManager {

	final MySSLSocketFactory sf;

	// certificate checks are delegated to the system trust store
	private final X509TrustManager systemTrustManager;

	LoggingTrustManager(MySSLSocketFactory sf)
			throws NoSuchAlgorithmException, KeyStoreException {
		this.sf = sf;

		TrustManagerFactory factory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the system's default trust store.
		factory.init((KeyStore) null);
		X509TrustManager found = null;
		// The first X509TrustManager found is used; if none exists, construction fails with
		// KeyStoreException.
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				found = (X509TrustManager) manager;
				break;
			}
		}
		if (found == null) {
			throw new KeyStoreException("No X509TrustManager available");
		}
		systemTrustManager = found;
	}
	
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		Ln.log("in CheckClientTrusted");
		// If the delegate throws CertificateException, the exception propagates and the second log
		// line is not written.
		systemTrustManager.checkClientTrusted(chain, authType);
		Ln.log("out CheckClientTrusted");
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		Ln.log("in CheckClientTrusted");
		systemTrustManager.checkServerTrusted(chain, authType);
		Ln.log("out CheckClientTrusted");
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		// Both log lines are written before the delegate is called, so they do not bracket the
		// call.
		Ln.log("in CheckClientTrusted");
		
		Ln.log("out CheckClientTrusted");
		return systemTrustManager.getAcceptedIssuers();
	}

}
