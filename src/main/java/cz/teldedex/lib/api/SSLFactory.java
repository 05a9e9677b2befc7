/*
 * Creates TLS sockets for Apache HttpClient with its own trust check. When a certificate loads
 * from the assets path held in settings, a server is accepted if its first chain certificate
 * equals that certificate, or is currently valid and signed by its key; otherwise the platform's
 * default X509 trust manager decides. Both socket methods go through the private SSLContext, whose
 * only trust manager is this check, and each accepted server sets ServerRpc.mSelf.mIsCertVerifed.
 */
package cz.teldedex.lib.api;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.R;
import cz.teldedex.lib.base.LibMain;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

class SSLFactory extends SSLSocketFactory {
private final	SSLContext	sslContext	= SSLContext.getInstance("TLS");

private X509Certificate    mCert = null;

	public SSLFactory(KeyStore keyStore) throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(keyStore);

		try {
			// A load failure is only logged; mCert stays null and the system trust manager is used
			// instead.
			mCert = getCertFromAssets();
		} catch (Exception ex) {
			Dev.log.err(this, ex);
		}

		final X509TrustManager systemTrust = getSystemTrustManager();

		TrustManager tm = new X509TrustManager() {
			public void checkClientTrusted(X509Certificate[] chain, String authType)
					throws CertificateException {
			}

			public void checkServerTrusted(X509Certificate[] chain, String authType)
					throws CertificateException {
				// The pinned branch also needs a non-empty chain; a null or empty chain goes to
				// the system manager, if there is one.
				if (mCert != null && chain != null && chain.length > 0) {
					// pinned certificate: server certificate must be it or be signed by it
					if (!mCert.equals(chain[0])) {
						// checkValidity throws a CertificateException subclass for an expired or
						// not-yet-valid certificate, which leaves this method before verify runs.
						chain[0].checkValidity();
						try {
							chain[0].verify(mCert.getPublicKey());
						} catch (Exception ex) {
							throw new CertificateException(ex);
						}
					}
				} else if (systemTrust != null) {
					systemTrust.checkServerTrusted(chain, authType);
				} else {
					throw new CertificateException("no trust manager");
				}
				// This line is reached only when no branch threw, so the flag marks a completed
				// check.
				ServerRpc.mSelf.mIsCertVerifed = true;
			}

			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[] { mCert };
			}
		};
		sslContext.init(null, new TrustManager[] { tm }, null);
	}

	/** <i>default system trust manager</i> */
	private static X509TrustManager getSystemTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the platform's default CA store; the first X509
		// manager found is returned, or null if there is none.
		factory.init((KeyStore) null);
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				return (X509TrustManager) manager;
			}
		}
		return null;
	}


	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
			throws IOException, UnknownHostException {
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}

	@Override public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}



	private X509Certificate getCertFromAssets()  throws Exception {
		X509Certificate result =  null;
		String path = LibMain.setting.getString(R.string.lib_ssl_certificat);
		// An empty setting skips loading and returns null; an IOException is logged and also gives
		// null, while a parse failure propagates to the constructor.
		if (Func.isNoEmpty(path)) {
			InputStream in = null;
			BufferedInputStream inb = null;
			try {
				in = LibMain.self.getAssets().open(path);
				inb = new BufferedInputStream(in);
				CertificateFactory fac = CertificateFactory.getInstance("X509");
				X509Certificate cert = (X509Certificate)fac.generateCertificate(inb);
				result = cert;

				cert.getSerialNumber();
			} catch (IOException ex) {
		        Dev.log.err(this, ex);
			} finally {
				Func.close(in);
				Func.close(inb);
			}
		}
		return result;
	}

}
