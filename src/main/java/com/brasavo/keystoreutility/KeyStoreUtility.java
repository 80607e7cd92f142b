/*
 * Encrypts and decrypts byte arrays with a 16-byte random AES key that is itself wrapped by an RSA
 * key pair held in the Android keystore. The wrapped key is stored as Base64 in private shared
 * preferences. Both the preferences file and the keystore entry are named by the same alias. The
 * AES methods call GetSecretKey each time. It unwraps the stored key through DecryptBytesWithRSA,
 * or it makes and stores a new key through EncryptBytesWithRSA, which creates the key pair on
 * first use.
 */
package com.brasavo.keystoreutility;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class KeyStoreUtility {

    static String KEY_PROVIDER = "AndroidKeyStore";
    /**
     * Names both the keystore key pair and the shared preferences file that holds the wrapped AES
     * key.
     */
    static String KEY_STORE_ALIAS = "SecurePrefs";
    static String KEY_STORE_ALGORITHM = "RSA";
    static String CIPHER_RSA_ALGORITHM = "RSA/ECB/PKCS1Padding";
    /**
     * No IV is passed when either AES method initialises this cipher.
     */
    static String CIPHER_AES_ALGORITHM = "AES/ECB/PKCS7Padding";
    static String SECRET_KEY = "SecretKey";

    //region RSA Functions
    public static byte[] DecryptBytesWithRSA(final Context context, byte[] input) {
        // Stays null when the alias is absent, which selects the placeholder branch below.
        PrivateKey key = null;
        KeyStore keyStore;

        try {
            keyStore = KeyStore.getInstance(KEY_PROVIDER);
            // The Android keystore is opened with a null load parameter rather than a stream and
            // password.
            keyStore.load(null);
        } catch (IOException ioe) {
            ioe.printStackTrace();
            throw new RuntimeException("I/O Exception");
        } catch (GeneralSecurityException gs) {
            gs.printStackTrace();
            throw new RuntimeException("Security Exception");
        }

        try {
            if (keyStore.containsAlias(KEY_STORE_ALIAS)) {
                // Read with a null password; the cast expects the alias entry to hold the private
                // half of the pair that EncryptBytesWithRSA creates.
                key = (PrivateKey) keyStore.getKey(KEY_STORE_ALIAS, null);
            }
        } catch (GeneralSecurityException gse) {
            gse.printStackTrace();
            throw new RuntimeException("Failed to Fetch Public Key.");
        }

        // Without a key a one-byte placeholder array is returned.
        if (key != null) {
            try {

                Cipher cipher = Cipher.getInstance(CIPHER_RSA_ALGORITHM);
                cipher.init(Cipher.DECRYPT_MODE, key);

                // If the input was not encrypted by the matching public key, this throws and
                // becomes a RuntimeException, not the placeholder, so GetSecretKey only
                // regenerates when the alias itself is missing.
                return cipher.doFinal(input);
            } catch (GeneralSecurityException gse) {
                gse.printStackTrace();
                throw new RuntimeException("Decryption failed.");

            }
        } else {
            // The length of 1 can't match a 16-byte AES key, so GetSecretKey tells the two apart
            // with a length > 1 check.
            return new byte[1];
        }
    }

    /**
     * Encrypts with the alias pair's public key, generating the pair inside the keystore first if
     * the alias is absent.
     */
    public static byte[] EncryptBytesWithRSA(final Context context, byte[] input) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // The validity window runs from now to 100 years later and is used only when a new pair is
        // generated.
        end.add(Calendar.YEAR, 100);

        final KeyPairGeneratorSpec spec =
                new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(KEY_STORE_ALIAS)
                        .setSubject(new X500Principal(String.format("CN=%s, O=ExampleStudio", KEY_STORE_ALIAS)))
                        .setSerialNumber(BigInteger.valueOf(100000))
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();

        try {
            Cipher cipher = Cipher.getInstance(CIPHER_RSA_ALGORITHM);

            KeyStore keyStore;
            PublicKey publicKey = null;

            try {
                keyStore = KeyStore.getInstance(KEY_PROVIDER);
                keyStore.load(null);
            } catch (IOException ioe) {
                ioe.printStackTrace();
                throw new RuntimeException("I/O Exception");
            } catch (GeneralSecurityException gs) {
                gs.printStackTrace();
                throw new RuntimeException("Security Exception");
            }

            if (keyStore.containsAlias(KEY_STORE_ALIAS)) {
                // An existing pair is reused, so keys wrapped earlier can still be unwrapped.
                publicKey = keyStore.getCertificate(KEY_STORE_ALIAS).getPublicKey();
            } else {
                try {
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KEY_STORE_ALGORITHM, KEY_PROVIDER);
                    keyPairGenerator.initialize(spec);
                    // Generating through the keystore provider with this spec stores the pair
                    // under the alias, so later calls find it through containsAlias.
                    publicKey = keyPairGenerator.generateKeyPair().getPublic();
                } catch (NoSuchAlgorithmException nsae) {
                    nsae.printStackTrace();
                    // These three generation failures return null, while the other failures in
                    // this method throw RuntimeException.
                    return null;
                } catch (NoSuchProviderException nspe) {
                    nspe.printStackTrace();
                    return null;
                } catch (InvalidAlgorithmParameterException iape) {
                    iape.printStackTrace();
                    return null;
                }
            }

            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(input);

        }
        catch (GeneralSecurityException gse) {
            gse.printStackTrace();
            throw new RuntimeException("Encryption failed.");
        }
    }
    //endregion

    //region AES Functions
    private static Key GetSecretKey(final Context context) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(KEY_STORE_ALIAS, Context.MODE_PRIVATE);

        String enckey = preferences.getString(SECRET_KEY, null);

        byte[] deckey = null;

        // A missing or empty string skips the unwrap, so deckey stays null and a new key is made.
        if (enckey != null && !enckey.isEmpty()) {
            // Bytes that fail to decrypt make this call throw, and the error reaches the AES
            // methods instead of producing a new key.
            deckey = DecryptBytesWithRSA(context, Base64.decode(enckey, Base64.DEFAULT));
        }

        // The one-byte placeholder means the keystore no longer holds the pair (reset or restored
        // data): the stored key can't be unwrapped, so a new one takes its place.
        if (deckey != null && deckey.length > 1) {
            return new SecretKeySpec(deckey, "AES");
        } else {
            // default to 128 bit AES encryption
            deckey = new byte[16];

            SecureRandom rand = new SecureRandom();
            rand.nextBytes(deckey);

            // The first call therefore creates both the RSA pair and the stored wrapped key.
            enckey = Base64.encodeToString(EncryptBytesWithRSA(context, deckey), Base64.DEFAULT);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(SECRET_KEY, enckey);
            // commit writes synchronously, so the new key is saved before the caller encrypts with
            // it.
            editor.commit();

            return new SecretKeySpec(deckey, "AES");
        }
    }

    public static byte[] DecryptBytesWithAES(final Context context, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_AES_ALGORITHM);
            // Each call re-reads preferences and unwraps the key with RSA again.
            cipher.init(Cipher.DECRYPT_MODE, GetSecretKey(context));

            return cipher.doFinal(input);

        }
        catch (GeneralSecurityException gse) {
            gse.printStackTrace();
            throw new RuntimeException("Decryption failed.");
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Decryption failed.");
        }
    }

    public static byte[] EncryptBytesWithAES(final Context context, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_AES_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, GetSecretKey(context));

            return cipher.doFinal(input);

        }
        catch (GeneralSecurityException gse) {
            gse.printStackTrace();
            throw new RuntimeException("Encryption failed.");
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Encryption failed.");
        }
    }
    //endregion
}
