/*
 * Registers one Signature service, RSAforSSL, whose instances are given this provider, and offers
 * helpers to find the installed SunJCE provider and to build or chain exceptions.
 */
package com.ibm.crypto.plus.provider;

import java.security.Provider;
import java.security.ProviderException;
import java.security.Security;

public final class IBMJCEPlusProvider
    extends Provider {

  public IBMJCEPlusProvider() {
    super("Security", "1.0", "Security provider: Signature RSAforSSL");
    putService(new Service(this, "Signature", "RSAforSSL", RSASignatureSSL_I2.class.getName(), null, null) {
      // Creates the implementation directly rather than loading the named class reflectively, so
      // it receives this provider; the argument is ignored.
      public Object newInstance(Object obj) {
        return new RSASignatureSSL_I2(IBMJCEPlusProvider.this);
      }
    });
  }

  Provider getRSAProvider() {
    // Null if no provider named SunJCE is installed.
    return Security.getProvider("SunJCE");
  }

  ProviderException providerException(String message, Exception cause) {
    return new ProviderException(message, cause);
  }

  void initCause(Throwable throwable, Throwable cause) {
    throwable.initCause(cause);
  }
}
