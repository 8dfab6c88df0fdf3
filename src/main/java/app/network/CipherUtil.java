/*
 * Decrypts Base64 text with a symmetric cipher whose algorithm, transformation and IV come from
 * NativeLoader and whose key is AppConstants.secretKey. All four values are fixed when the class
 * first loads.
 */
package app.network;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.HomeProductsAsAds.NativeLoader;

public class CipherUtil {

    public static final String algorithm;
    public static final String mode;
    public static final String iv;
    public static final String key;

    static {
        algorithm = NativeLoader.getALGORITHM();
        mode = NativeLoader.getMODE();
        iv = NativeLoader.getIV();
        // Read once at class load, so later assignments to AppConstants.secretKey do not change
        // the key.
        key = AppConstants.secretKey;
    }

    public static String decrypt(String toDecrypt) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Base64.decode throws an unchecked IllegalArgumentException for malformed input, which
        // the declared throws clause does not list.
        byte[] toDecryptArr = Base64.decode(toDecrypt, Base64.DEFAULT);
        // The key bytes use the platform default charset, and their length must suit the algorithm
        // or init throws InvalidKeyException.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), algorithm);
        Cipher cipher = Cipher.getInstance(mode);
        // The IV byte length must match the cipher's block size, otherwise init throws
        // InvalidAlgorithmParameterException.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
        // The plaintext bytes are also decoded with the platform default charset.
        return new String(cipher.doFinal(toDecryptArr));
    }
}
