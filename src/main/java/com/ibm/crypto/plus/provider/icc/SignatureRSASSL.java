// The JDK does the RSA here: each call is handed on to its NONEwithRSA signature.
package com.ibm.crypto.plus.provider.icc;

import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;

public final class SignatureRSASSL {

  private Signature signature;

  private SignatureRSASSL(Signature signature) {
    this.signature = signature;
  }

  public static SignatureRSASSL getInstance(Provider provider)
      throws Exception {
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

  public byte[] sign(byte abyte0[])
      throws Exception {
    signature.update(abyte0);
    return signature.sign();
  }

  public boolean verify(byte abyte0[], byte abyte1[])
      throws Exception {
    signature.update(abyte0);
    return signature.verify(abyte1);
  }
}
