/*
 * Holds a JDK RSA public key rebuilt from X.509 SubjectPublicKeyInfo bytes by the default RSA
 * KeyFactory.
 */
package com.ibm.crypto.plus.provider;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class RSAPublicKey {

  private PublicKey key;

  public RSAPublicKey(IBMJCEPlusProvider provider, byte encoded[])
      throws InvalidKeyException {
    try {
      key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
    catch(Exception exception) {
      throw new InvalidKeyException(exception);
    }
  }

  public byte[] getEncoded() {
    return key.getEncoded();
  }

  PublicKey getKey() {
    return key;
  }
}
