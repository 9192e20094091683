package oracle.security.am.common.utilities.constant;

/**
 * This constants class contains the constants related to cryptography
 * including key and IV sizes, padding used, algorithms, etc.
 */
public class CryptoConstants {
    // Block padding identifier
    public static final String GLOBAL_PADDING_IDENTIFIER               = "@";

    // Algorithms supported for encryption/decryption and hashing
    public static final String DES_ALGO                = "DES";
    /**
     * Names are JCA algorithm names; "DESede" is triple DES.
     */
    public static final String DES3_ALGO               = "DESede";
    public static final String AES_ALGO                = "AES";
    public static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * "ZeroesPadding" is not a standard JCA padding name and only works if an installed provider
     * accepts it.
     */
    public static final String DES_TRANSFORMATION = "DES/CBC/ZeroesPadding";
    public static final String MD5_HASH_ALGO           = "MD5";
    public static final String SHA1_HASH_ALGO           = "SHA1";
    public static final String SHA2_HASH_ALGO           = "SHA-256";
    public static final String PRNG_ALGO               = "SHA1PRNG";
    /**
     * 56 is the effective DES key size; DES keys are 8 bytes, matching DES_IV_SIZE.
     */
    public static final int DES_KEY_SIZE = 56;
    public static final int AES_128_KEY_SIZE = 128;
    public static final int AES_256_KEY_SIZE = 256;
    public static final int DES_IV_SIZE = 8;
    public static final int AES_128_IV_SIZE = 16;
    /**
     * This is 32 bytes, but AES blocks, and so CBC IVs, are always 16 bytes whatever the key size.
     */
    public static final int AES_256_IV_SIZE = 32; 
}
