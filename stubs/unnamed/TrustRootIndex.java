// Stand-in for OkHttp's TrustRootIndex (okhttp3.internal.tls): finds the trusted CA certificate
// that issued a certificate.
package unnamed;

import java.security.cert.X509Certificate;

public interface TrustRootIndex {
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
