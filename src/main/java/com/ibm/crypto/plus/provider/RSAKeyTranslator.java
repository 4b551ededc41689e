/*
 * Rebuilds a key from its encoding: any PublicKey becomes an RSAPublicKey and every other key an
 * RSAPrivateCrtKey, whose constructors reject encodings that are not RSA.
 */
package com.ibm.crypto.plus.provider;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PublicKey;

final class RSAKeyTranslator {

  static Object translate(IBMJCEPlusProvider provider, Key key)
      throws InvalidKeyException {
    if(key instanceof PublicKey)
      return new RSAPublicKey(provider, key.getEncoded());
    return new RSAPrivateCrtKey(provider, key.getEncoded());
  }
}
