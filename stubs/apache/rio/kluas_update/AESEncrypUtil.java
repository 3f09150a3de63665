// Stand-in for apache.rio.kluas_update.AESEncrypUtil (private update/crypto library): AES (ECB, PKCS5 padding)
// with the UTF-8 bytes of the key (16/24/32 bytes), Base64 text out, JDK crypto.
package apache.rio.kluas_update;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypUtil {

    public static String Encrypt(String content, String key) {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, key, content.getBytes(StandardCharsets.UTF_8)));
    }

    public static String Decrypt(String content, String key) {
        return new String(run(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(content.trim())), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, String key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES failed: " + e.getMessage(), e);
        }
    }
}
