/*
 * Finds the trusted certificate that issued and signed a given certificate by calling a supplied
 * method on an X509TrustManager through reflection; that method must return a TrustAnchor. Two
 * instances are equal, and hash alike, exactly when both the trust manager and the method are
 * equal.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class CustomTrustRootIndex implements TrustRootIndex {
   public final X509TrustManager trustManager;
   public final Method findByIssuerAndSignatureMethod;

   public CustomTrustRootIndex(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
      this.trustManager = trustManager;
      this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
   }

   public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
      X509Certificate trusted;
      try {
         Object anchor = this.findByIssuerAndSignatureMethod.invoke(this.trustManager, cert);
         trusted = ((TrustAnchor)anchor).getTrustedCert();
      } catch (InvocationTargetException e) {
         return null;
      } catch (IllegalAccessException e) {
         // Access to the method was refused, which is treated as an impossible state and raised as
         // an error instead of being returned.
         throw new AssertionError("unable to get issues and signature", (Throwable)e);
      }

      return trusted;
   }

   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         same: {
            if (other instanceof CustomTrustRootIndex) {
               CustomTrustRootIndex that = (CustomTrustRootIndex)other;
               if (this.trustManager.equals(that.trustManager) && this.findByIssuerAndSignatureMethod.equals(that.findByIssuerAndSignatureMethod)) {
                  break same;
               }
            }

            result = false;
            return result;
         }

         result = true;
      }

      return result;
   }

   public int hashCode() {
      // Computes 31 times the manager hash plus the method hash, over the same two fields that
      // equals compares.
      return this.findByIssuerAndSignatureMethod.hashCode() + this.trustManager.hashCode() * 31;
   }

   public String toString() {
      return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ")";
   }
}
