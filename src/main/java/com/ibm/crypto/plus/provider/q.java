package com.ibm.crypto.plus.provider;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PublicKey;

final class q {

  static Object a(IBMJCEPlusProvider provider, Key key)
      throws InvalidKeyException {
    if(key instanceof PublicKey)
      return new RSAPublicKey(provider, key.getEncoded());
    return new RSAPrivateCrtKey(provider, key.getEncoded());
  }
}
