/*
 * Tests RSAforSSL from IBMJCEPlusProvider with one shared 1024-bit RSA pair. It checks that
 * signing pads the raw data as PKCS#1 block type 1 and that verify accepts only the signed bytes.
 * It also checks that non-RSA keys, oversized data and parameter calls are refused. Each helper
 * builds a fresh Signature, so no state passes between signing and verifying.
 */
package com.ibm.crypto.plus.provider;

import static org.junit.Assert.*;

import java.security.*;
import java.util.Arrays;
import javax.crypto.Cipher;
import org.junit.BeforeClass;
import org.junit.Test;

public class RSASignatureSSL_I2Test {

  private static final byte DATA[] = "handshake hashes".getBytes();
  private static KeyPair pair;

  @BeforeClass
  public static void makeKeys() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    // 1024 bits gives a 128-byte modulus, which the padding and size checks below depend on.
    generator.initialize(1024);
    pair = generator.generateKeyPair();
  }

  private static Signature signature() throws Exception {
    return Signature.getInstance("RSAforSSL", new IBMJCEPlusProvider());
  }

  private static byte[] sign(byte data[]) throws Exception {
    Signature signature = signature();
    signature.initSign(pair.getPrivate());
    signature.update(data);
    return signature.sign();
  }

  private static boolean verify(byte data[], byte sig[]) throws Exception {
    Signature signature = signature();
    signature.initVerify(pair.getPublic());
    signature.update(data);
    return signature.verify(sig);
  }

  @Test
  public void signPadsTheRawDataAsBlockType1() throws Exception {
    Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
    // Raw RSA with the public key undoes the signature and exposes the padded block that was
    // signed.
    cipher.init(Cipher.DECRYPT_MODE, pair.getPublic());
    byte block[] = cipher.doFinal(sign(DATA));
    byte expected[] = new byte[block.length];
    Arrays.fill(expected, (byte)0xFF);
    expected[0] = 0;
    expected[1] = 1;
    // For the 16-byte DATA in a 128-byte block, byte 0 is 0 and byte 1 is 1. Bytes 2 to 110 are
    // 0xFF, byte 111 is the 0 separator, and the data fills 112 to 127, with no hash or
    // DigestInfo.
    expected[block.length - DATA.length - 1] = 0;
    System.arraycopy(DATA, 0, expected, block.length - DATA.length, DATA.length);
    assertArrayEquals(expected, block);
  }

  @Test
  public void verifyAcceptsOnlyTheSignedData() throws Exception {
    byte sig[] = sign(DATA);
    assertTrue(verify(DATA, sig));
    assertFalse(verify("other".getBytes(), sig));
    assertFalse(verify(new byte[0], sig));
  }

  @Test
  public void refusesOtherKeysTooMuchDataAndParameters() throws Exception {
    KeyPair ec = KeyPairGenerator.getInstance("EC").generateKeyPair();
    Signature signature = signature();
    assertThrows(InvalidKeyException.class, () -> signature.initSign(ec.getPrivate()));
    assertThrows(InvalidKeyException.class, () -> signature.initVerify(ec.getPublic()));
    // 200 bytes is more than the 117 that a 128-byte modulus leaves after the 11-byte padding
    // minimum, and the thrown SignatureException must carry a cause.
    assertNotNull(assertThrows(SignatureException.class, () -> sign(new byte[200])).getCause());
    assertThrows(InvalidParameterException.class, () -> signature.getParameter("x"));
    assertThrows(InvalidParameterException.class, () -> signature.setParameter("x", null));
  }
}
