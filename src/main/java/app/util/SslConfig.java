/*
 * Builds TLS pieces from the platform's default trust store: one X509 trust manager, created when
 * the class loads, and SSL socket factories that use it. A client given both getTrustManager and
 * getSSLSocketFactory gets a matching pair, and getHostnameVerifier adds the platform's default
 * host check.
 */
package app.util;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings of the app's OkHttp clients: the servers' certificates are checked against the platform's trusted authorities.
 */
public class SslConfig {

    /**
     * Built once during static initialization; if building fails, the IllegalStateException
     * reaches the first user of the class as an ExceptionInInitializerError.
     */
    private static final X509TrustManager DEFAULT_TRUST = defaultTrustManager();

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static X509TrustManager getTrustManager() {
        return DEFAULT_TRUST;
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            // Each call makes a new SSLContext, but every one of them trusts through the same
            // DEFAULT_TRUST.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{DEFAULT_TRUST}, new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
