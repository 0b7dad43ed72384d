/*
 * Checks a bank notification's signature by decoding the hex public key and hex signature,
 * rebuilding an RSA key from X.509 bytes and running an MD5withRSA check over the message bytes;
 * any failure gives false.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.ccb.sdk;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 说明:  交易付款成功通知服务器端验签类        
 * 功能： 1、对返回的交易通知接口参数值校验签名是否正确
 *
 */
class Notify_Verify
{
	/* 
	 * 	功能：校验签名字串是否正确	 
	*	参数说明：
	* 	signMsg: 	待验签的字符串
	* 	signature: 	返回的通知数据之中的签名数据值（hex字符）
	* 	pubKeyModHex：银行端验签公钥（X509编码）的hex字符
	*/
   boolean verifySigature(String signMsg,String signature,String pubKeyModHex)
   {
	   	try
	   	{
			// 转换pubkey为byte数组\signature的byte数组
	   		pubKeyModHex=pubKeyModHex.trim();
	   	   	byte[] pubKeyModBytes =hexStrToBytes(pubKeyModHex);
			byte[] signatureBytes = hexStrToBytes(signature);
			// 从HEX字符还原出PublicKey
	   		PublicKey pk =getPublicKeyFromX509(pubKeyModBytes);
			//构造Signature对象，摘要算法为md5
	   		Signature signg = Signature.getInstance("MD5withRSA");
	   		// 初始化Signature对象
	   		signg.initVerify(pk);
			// 更新数据
	   		signg.update(signMsg.getBytes());
	   		// 验证签名是否正常
	   		return signg.verify(signatureBytes);
	        
	   	}catch(Exception e)
		{	   	   
	   		// Bad hex, a malformed key and a wrong signature all end up as false here.
	   		return false;
	 	}
   }
	//hex字符串转成byte数组的方法
	private final byte[] hexStrToBytes(String s)
	{
		byte[] bytes;
		// Two hex characters make one byte, so an odd trailing character is dropped. For example,
		// "abc" gives one byte: parseInt("ab", 16) = 171, cast to -85. Non-hex characters throw
		// NumberFormatException.
		bytes = new byte[s.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = (byte) Integer
					.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

   private PublicKey getPublicKeyFromX509(byte abyte0[]) throws Exception
	{
		KeyFactory keyfactory = KeyFactory.getInstance("RSA");
		// The bytes must be a DER X.509 SubjectPublicKeyInfo; otherwise the exception reaches the
		// caller's catch.
		PublicKey publickey = keyfactory.generatePublic(new X509EncodedKeySpec(
				abyte0));
		return publickey;
	}
}
