/*
 * Signs and verifies RSA signatures by collecting every message byte in memory and passing the
 * whole message to a native SignatureRSASSL object in one call. Each init method translates the
 * key into the provider's own RSA key type, initializes the native signature with it, and creates
 * or clears the byte buffer. Update calls need an init first, since the buffer stays null until
 * one runs. Sign and verify take the buffer's contents and empty it, so the same key can serve
 * further messages without another init.
 */
package com.ibm.crypto.plus.provider;

import com.ibm.crypto.plus.provider.icc.SignatureRSASSL;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;

public final class RSASignatureSSL_I2
    extends SignatureSpi {

  private IBMJCEPlusProvider provider;
  private SignatureRSASSL signature;
  private ByteArrayOutputStream buffer;
  private static final String STRINGS[];
  // Message strings are stored masked with a repeating five-value XOR key.
  static {
    String working[] = { "", "", "", "", "", "", "", "" };
    String decoded[] = new String[8];
    for(int index = 0; index < working.length; index++) {
      char chars[] = working[index].toCharArray();
      int length = chars.length;
      for(int i = 0; length > i; i++) {
        int xor;
        switch(i % 5) {
        case 0: 
            xor = 36;
            break;

        case 1: 
            xor = 98;
            break;

        case 2: 
            xor = 43;
            break;

        case 3: 
            xor = 112;
            break;

        default: 
            xor = 52;
            break;
        }
        chars[i] = (char)(chars[i] ^ xor);
      }
      decoded[index] = new String(chars).intern();
    }
    STRINGS = decoded;
  }

  public RSASignatureSSL_I2(IBMJCEPlusProvider ibmjceprovider) {
    try {
      provider = ibmjceprovider;
      signature = SignatureRSASSL.getInstance(ibmjceprovider.getRSAProvider());
    }
    catch(Exception exception) {
      // Any failure to obtain the native signature object aborts construction with a provider
      // exception.
      throw ibmjceprovider.providerException(STRINGS[7], exception);
    }
  }

  protected void engineInitVerify(PublicKey publickey)
      throws InvalidKeyException {
    if(!(publickey instanceof java.security.interfaces.RSAPublicKey))
      throw new InvalidKeyException(STRINGS[1]);
    RSAPublicKey rsapublickey = (RSAPublicKey)RSAKeyTranslator.translate(provider, publickey);
    // When the translator hands back the caller's own object, a new key is built from its
    // encoding, so the native signature is never initialized with the caller's instance.
    if(rsapublickey == publickey)
      rsapublickey = new RSAPublicKey(provider, rsapublickey.getEncoded());
    try {
      signature.initialize(rsapublickey.getKey());
    }
    catch(Exception exception) {
      throw provider.providerException(STRINGS[2], exception);
    }
    // The buffer is created on the first init and reused after that; resetting it drops bytes left
    // over from an unfinished earlier operation.
    if(buffer == null)
      buffer = new ByteArrayOutputStream(128);
    else
      buffer.reset();
  }

  protected void engineInitSign(PrivateKey privatekey)
      throws InvalidKeyException {
    if(!(privatekey instanceof java.security.interfaces.RSAPrivateKey))
      throw new InvalidKeyException(STRINGS[5]);
    RSAPrivateCrtKey rsaprivatecrtkey = (RSAPrivateCrtKey)RSAKeyTranslator.translate(provider, privatekey);
    if(rsaprivatecrtkey == privatekey)
      rsaprivatecrtkey = new RSAPrivateCrtKey(provider, rsaprivatecrtkey.getEncoded());
    try {
      signature.initialize(rsaprivatecrtkey.getKey());
    }
    catch(Exception exception) {
      throw provider.providerException(STRINGS[6], exception);
    }
    if(buffer == null)
      buffer = new ByteArrayOutputStream(128);
    else
      buffer.reset();
  }

  protected void engineUpdate(byte data[], int off, int len)
      throws SignatureException {
    // This throws a NullPointerException if no init method has run yet, because the buffer is
    // still null.
    buffer.write(data, off, len);
  }

  protected void engineUpdate(byte b)
      throws SignatureException {
    engineUpdate(new byte[] {
        b
    }, 0, 1);
  }

  protected byte[] engineSign()
      throws SignatureException {
    try {
      byte data[] = buffer.toByteArray();
      // The buffer is cleared before the native call, so it is already empty even if signing
      // throws.
      buffer.reset();
      return signature.sign(data);
    }
    catch(Exception exception) {
      SignatureException signatureexception = new SignatureException(STRINGS[3]);
      // The provider helper attaches the native failure as the cause, keeping its detail for
      // callers.
      provider.initCause(signatureexception, exception);
      throw signatureexception;
    }
  }

  protected boolean engineVerify(byte sigBytes[])
      throws SignatureException {
    try {
      byte data[] = buffer.toByteArray();
      buffer.reset();
      // An empty message returns false without reaching the native code, for example when verify
      // follows init with no update calls.
      if(data.length == 0)
        return false;
      else
        return signature.verify(data, sigBytes);
    }
    catch(Exception exception) {
      // Any failure, including a malformed signature, is reported as a failed verification rather
      // than thrown.
      return false;
    }
  }

  @Deprecated
  protected Object engineGetParameter(String param)
      throws InvalidParameterException {
    // No named parameters are supported, so both parameter methods always throw.
    throw new InvalidParameterException(STRINGS[0]);
  }

  @Deprecated
  protected void engineSetParameter(String param, Object value)
      throws InvalidParameterException {
    throw new InvalidParameterException(STRINGS[4]);
  }
}
