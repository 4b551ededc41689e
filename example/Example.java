/*
 * Signs the UTF-8 bytes of each argument with RSAforSSL from IBMJCEPlusProvider, verifies them
 * with the same pair's public key, and prints the text, the hex signature and the result.
 */
import com.ibm.crypto.plus.provider.IBMJCEPlusProvider;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.HexFormat;

public class Example {
  public static void main(String[] args) throws Exception {
    KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    Signature signature = Signature.getInstance("RSAforSSL", new IBMJCEPlusProvider());
    for (String text : args) {
      signature.initSign(pair.getPrivate());
      signature.update(text.getBytes("UTF-8"));
      byte sig[] = signature.sign();
      // Switching the same object to verify mode drops the signing state, so the text is fed again
      // before verify.
      signature.initVerify(pair.getPublic());
      signature.update(text.getBytes("UTF-8"));
      System.out.println(text + " " + HexFormat.of().formatHex(sig) + " verified=" + signature.verify(sig));
    }
  }
}
