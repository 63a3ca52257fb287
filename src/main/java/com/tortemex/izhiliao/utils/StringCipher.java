package com.tortemex.izhiliao.utils;

import java.nio.charset.Charset;

/**
 * 字符串操作类
 *
 */
public class StringCipher {

	/**
	 * 加密
	 *
	 * @param content
	 *            加密内容
	 * @param charsetname
	 *            编码
	 * @param key
	 *            key
	 * @return 密文
	 */
	public static String encryptString(String content, Charset charsetname,
			String key) {
		return DesUtil.bytesToHex(DesUtil.encrypt(
				content.getBytes(charsetname), key));
	}

	/**
	 * 解密
	 *
	 * @param crypto
	 *            密文
	 * @param charsetname
	 *            编码
	 * @param key
	 *            key
	 * @return 明文
	 * @throws Exception
	 */
	public static String decryptString(String crypto, Charset charsetname,
			String key) throws Exception {
		byte[] cipherBytes = DesUtil.hexToBytes(crypto);
		byte[] decrypted = DesUtil.decrypt(cipherBytes, key);
		return new String(decrypted, charsetname);
	}
}
