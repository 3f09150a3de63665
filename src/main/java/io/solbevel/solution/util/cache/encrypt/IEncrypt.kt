/*
 * Defines a string-keyed encryption contract: implementations supply javax.crypto Cipher objects
 * for each direction, plus text-in, text-out encrypt and decrypt methods, any of which may throw.
 */
package io.solbevel.solution.util.cache.encrypt

import javax.crypto.Cipher

interface IEncrypt {

    /** 获取 Cipher ，用于加密   */
    @Throws(Exception::class)
    fun getEncryptCipher(key: String): Cipher?

    /** 获取 Cipher ，用于解密  */
    @Throws(Exception::class)
    fun getDecryptCipher(key: String): Cipher?

    /** 加密方法  */
    @Throws(Exception::class)
    fun encrypt(key: String, plainText: String): String

    /** 解密方法  */
    @Throws(Exception::class)
    fun decrypt(key: String, encryptedText: String): String
}
