/*
 * Adds a helper that sends an APDU with class 0x80, instruction 0xCA and the caller's P1 and P2
 * through piccIsoCommand.
 */
package com.zalmevik.pos.picc;

import com.zalmevik.pos.apdutrans.ApduResp;
import com.zalmevik.pos.apdutrans.ApduSend;
import com.zalmevik.pos.util.BytesArray;

public class PiccCardCmd extends PiccCard{

	public static final int ICC_CMD_SUCESS = 0;

	public static final int ICC_BASE          =	-10730;
	public static final int ICC_CMD_ERR       = -10731; //非接卡命令格式错误
	public static final int ICC_CMD_ERRDATA   = -10732; //非接卡命令响应错误

	public PiccCardCmd(){
		super();
	}

	public int getData(byte p1, byte p2, BytesArray data)
	{
		int ret;
		ApduResp apduResp = new ApduResp();
		ApduSend apduSend = new ApduSend();

		apduSend.setCommand(new byte[] { (byte) 0x80, (byte) 0xca, p1, p2 });
		apduSend.setLc((short)0);
		// No command data is sent, and Le 0x100 goes out as two bytes.
		apduSend.setLe((short)0x100);

		ret = piccIsoCommand((byte)0, apduSend, apduResp);
		// A transport or status failure gives ICC_CMD_ERR; only status word 90 00 fills data, and
		// any other status word gives ICC_CMD_ERRDATA.
		if(ret != ICC_CMD_SUCESS){
			return ICC_CMD_ERR;
		}else if(apduResp.getSWA() == (byte)0x90 && apduResp.getSWB() == 0){
             data.setData(apduResp.getDataOut());
		    return ICC_CMD_SUCESS;
		}else{
			return ICC_CMD_ERRDATA;
		}

	}

}
