/*
 * Holds a JDK RSA private key rebuilt from PKCS#8 bytes by the default RSA KeyFactory.
 */
package com.ibm.crypto.plus.provider;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class RSAPrivateCrtKey {

  private PrivateKey key;

  public RSAPrivateCrtKey(IBMJCEPlusProvider provider, byte encoded[])
      throws InvalidKeyException {
    try {
      key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
    }
    catch(Exception exception) {
      throw new InvalidKeyException(exception);
    }
  }

  public byte[] getEncoded() {
    return key.getEncoded();
  }

  PrivateKey getKey() {
    return key;
  }
}
