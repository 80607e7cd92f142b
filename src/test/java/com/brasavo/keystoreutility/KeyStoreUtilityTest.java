/*
 * Tests the keystore helpers under Robolectric with a keystore provider installed. It covers RSA
 * output size and round trip, and the RSA decrypt result before any key exists. It also covers AES
 * key storage in shared preferences, and AES still working after the key pair is lost.
 */
package com.brasavo.keystoreutility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import devicekeystore.AndroidKeyStoreProvider;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyStoreUtilityTest {
    private final byte[] secret = "potion recipe".getBytes(StandardCharsets.UTF_8);
    private Context context;

    /**
     * Each test starts with no key pair under the SecurePrefs alias, so key creation is part of
     * what is tested.
     */
    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        deleteKeyPair();
        context = RuntimeEnvironment.getApplication();
    }

    private static void deleteKeyPair() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.deleteEntry("SecurePrefs");
    }

    @Test
    public void rsaEncryptThenDecryptGivesInputBack() {
        byte[] encrypted = KeyStoreUtility.EncryptBytesWithRSA(context, secret);
        // 256 bytes means a 2048-bit modulus, since RSA output is always as long as the modulus.
        assertEquals(256, encrypted.length);
        assertArrayEquals(secret, KeyStoreUtility.DecryptBytesWithRSA(context, encrypted));
    }

    @Test
    public void rsaDecryptBeforeAnyKeyGivesOneByteArray() {
        // With no key pair yet, decrypting gives a one-byte zero array instead of throwing.
        assertArrayEquals(new byte[1], KeyStoreUtility.DecryptBytesWithRSA(context, secret));
    }

    @Test
    public void aesKeyIsStoredOnceAndReused() {
        SharedPreferences preferences = context.getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE);
        byte[] first = KeyStoreUtility.EncryptBytesWithAES(context, secret);
        String storedKey = preferences.getString("SecretKey", null);
        assertNotNull(storedKey);

        byte[] second = KeyStoreUtility.EncryptBytesWithAES(context, secret);
        assertEquals(storedKey, preferences.getString("SecretKey", null));
        // The test requires both calls to give identical bytes for the same key and input, so
        // encryption here adds no per-call randomness.
        assertArrayEquals(first, second);
        assertArrayEquals(secret, KeyStoreUtility.DecryptBytesWithAES(context, first));
    }

    @Test
    public void aesMakesANewKeyWhenTheKeystoreLostItsPair() throws Exception {
        KeyStoreUtility.EncryptBytesWithAES(context, secret);
        // The stored AES key stays in preferences while the key pair is gone; encrypt and decrypt
        // must still round-trip.
        deleteKeyPair();

        byte[] encrypted = KeyStoreUtility.EncryptBytesWithAES(context, secret);
        assertArrayEquals(secret, KeyStoreUtility.DecryptBytesWithAES(context, encrypted));
    }
}
