/*
 * Encrypts and decrypts bytes with DES in CBC mode with PKCS5 padding, using the key string's
 * bytes as both key and IV, and converts bytes to and from uppercase hex. encrypt turns every
 * failure into null, while decrypt throws.
 */
package com.tortemex.izhiliao.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * des加密工具
 */
public class DesUtil {

	/**
	 * 加密方法，密钥同时作为向量使用
	 *
	 * @param src
	 *            源数据源
	 * @param key
	 *            密钥
	 * @return 返回加密后的数据，失败时返回null
	 */
	public static byte[] encrypt(byte[] src, String key) {
		try {
			// 从原始密匙数据创建DESKeySpec对象
			DESKeySpec desKey = new DESKeySpec(key.getBytes());
			// 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
			SecretKey securekey = SecretKeyFactory.getInstance("DES")
					.generateSecret(desKey);
			// Cipher对象实际完成加密操作
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			IvParameterSpec ips = new IvParameterSpec(key.getBytes());
			// 用密匙初始化Cipher对象
			cipher.init(Cipher.ENCRYPT_MODE, securekey, ips);
			// 正式执行加密操作
			return cipher.doFinal(src);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 解密方法
	 *
	 * @param src
	 *            密文的字节数组
	 * @param key
	 *            key值的字符串形式
	 * @return 明文数据
	 *
	 * @throws Exception
	 */
	public static byte[] decrypt(byte[] src, String key) throws Exception {
		byte[] DESIV = key.getBytes();
		IvParameterSpec iv = new IvParameterSpec(DESIV);

		DESKeySpec desKey = new DESKeySpec(key.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES"); // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
		SecretKey securekey = keyFactory.generateSecret(desKey);

		// using DES in CBC mode
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

		cipher.init(Cipher.DECRYPT_MODE, securekey, iv); // initializing cipher to decrypt

		return cipher.doFinal(src);
	}

	/**
	 * 将字节数组转换为16进制字符串
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuffer md5str = new StringBuffer();
		// 把数组每一字节换成两位16进制并连接
		int digital;
		for (int i = 0; i < bytes.length; i++) {
			digital = bytes[i];

			if (digital < 0) {
				// Maps the signed byte into 0..255, so -1 becomes 255, which is "ff". Values below
				// 16 get a leading zero, so 10 is "0a", and every byte takes two characters.
				digital += 256;
			}
			if (digital < 16) {
				md5str.append("0");
			}
			md5str.append(Integer.toHexString(digital));
		}
		return md5str.toString().toUpperCase();
	}

	/**
	 * 把16进制字符串转换成字节数组
	 *
	 * @param hexString
	 * @return byte[]
	 */
	public static byte[] hexToBytes(String hexString) {
		if (hexString.length() < 1)
			return null;
		// An empty string returns null, and an odd trailing character is dropped by the floored
		// count. "0AFF" gives 0*16+10=10 and 15*16+15=255, which is stored as byte -1. Non-hex
		// characters make parseInt throw.
		byte[] result = new byte[hexString.length() / 2];
		for (int i = 0; i < hexString.length() / 2; i++) {
			int high = Integer.parseInt(
					hexString.substring(i * 2, i * 2 + 1), 16);
			int low = Integer.parseInt(hexString.substring(i * 2 + 1,
					i * 2 + 2), 16);
			result[i] = (byte) (high * 16 + low);
		}
		return result;
	}

}
