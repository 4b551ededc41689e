// The JDK does the RSA here: each call is handed on to its NONEwithRSA signature.
package com.ibm.crypto.plus.provider.icc;

import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;

public final class SignatureRSASSL {

  /**
   * Its mode follows whichever initialize overload ran last, and one of them must run before sign
   * or verify.
   */
  private Signature signature;

  private SignatureRSASSL(Signature signature) {
    this.signature = signature;
  }

  public static SignatureRSASSL getInstance(Provider provider)
      throws Exception {
    // NONEwithRSA pads the raw data without hashing it, so a k-byte modulus takes at most k minus
    // 11 bytes of data.
    return new SignatureRSASSL(Signature.getInstance("NONEwithRSA", provider));
  }

  public void initialize(PublicKey publickey)
      throws Exception {
    signature.initVerify(publickey);
  }

  public void initialize(PrivateKey privatekey)
      throws Exception {
    signature.initSign(privatekey);
  }

  public byte[] sign(byte data[])
      throws Exception {
    // Feeding and signing happen in one call; sign returns the object to its signing state, so it
    // can sign again without re-initializing.
    signature.update(data);
    return signature.sign();
  }

  public boolean verify(byte data[], byte sigBytes[])
      throws Exception {
    signature.update(data);
    return signature.verify(sigBytes);
  }
}
