/*
 * Drives a PIN entry device over a packet link. Most methods check their arguments, pack 1-based
 * indexes and types as 0-based bytes into a command, send it with spComm.packetComm, read a 4-byte
 * status from the reply and map known statuses to the PED_* codes. Ped_GetPin and Ped_CancelPedPin
 * go through the remote manager from SPManager instead, and Ped_GetPin polls it until entry ends.
 * Most operations record their outcome in the static lastErrCode, which Ped_GetErrCode returns, so
 * all instances share it and each call overwrites it. loadSafeKeyboard fills keyList with a
 * shuffled digit layout that getPin uses to turn pressed positions back into digits.
 */
package com.zalmevik.pos.ped;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.RemoteException;

import com.zalmevik.pos.spcomm.SPComm;
import com.zalmevik.pos.spcomm.SPManager;
import com.zalmevik.pos.system.LocalSys;
import com.zalmevik.pos.util.BytesUtil;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class Ped
{
	/**
	 * Status codes returned by the operations: 0 is success and failures are negative. A device
	 * status with no matching constant is returned as PED_ERROR, while the raw status goes to
	 * lastErrCode.
	 */
	public static final int PED_OK = 0;
	
	public static final int PED_ERROR = -10401;
	public static final int PED_FAIL = -10400;
	public static final int PED_PARAM_ERROR = -10402;
	public static final int PED_TIMEOUT_ERROR = -10403;
	public static final int PED_NULLINPUT_ERROR = -10404;
	public static final int PED_CANCEL_ERROR = -10405;
	public static final int PED_KEYNOTEXIST_ERROR = -10406;
	public static final int PED_MAINKEYCHECK_ERROR = -10407;
	public static final int PED_REQUEST_ERROR = -10408;
	public static final int PED_WKKEYCHECK_ERROR = -10410;
	public static final int PED_REQUESTPKGLEN_ERROR = -10411;
	public static final int PED_OLDMAINKEY_ERROR = -10412;
	public static final int PED_KEYLENMISMATCH_ERROR = -10409;
	 
	/**
	 * Link used for every packet command; it is taken from SPComm.getInstance() in the
	 * constructor.
	 */
	private SPComm spComm = null;
	/**
	 * Static, so each new Ped reassigns it and all instances use the manager from the latest
	 * construction; only Ped_GetPin and Ped_CancelPedPin read it.
	 */
	private static SPManager spManager = null;
	/**
	 * Null until loadSafeKeyboard runs. It then holds ten KeyModel entries, entry i carrying the
	 * digit drawn for position i, and getPin reads the PIN as positions into it.
	 */
	private List keyList = null;
	/**
	 * Bitmap width in pixels for each key image drawn in loadSafeKeyboard; keyHeight and
	 * keyTextSize below are used the same way.
	 */
	private static int keyWidth = 150;
	private static int keyHeight = 60;	
	private static int keyTextSize = 42;
	
	/**
	 * Passed unchanged to the remote Ped_GetPin; it starts at MODE_FIXED and only
	 * setPinKeyboardMode changes it.
	 */
	private int keyboardMode ;
	
	/**
	 * Static detail code of the last operation on any instance: PED_OK, a PED_* code, a negative
	 * packetComm result, or a raw device status for unmapped failures.
	 */
	private static int lastErrCode ;
	
	/**
	 * Takes the link and manager singletons; the keyboard mode starts fixed and keyList stays null
	 * until loadSafeKeyboard.
	 */
	public Ped()
	{
		spComm = SPComm.getInstance();
		spManager = SPManager.getInstance();
		keyboardMode = Ped$KeyboardMode.MODE_FIXED; 
	}

	/**
	 * Returns a permutation of the digits 0..9, built first from LocalSys random bytes and, when
	 * those stop coming, from SecureRandom.
	 */
	private int[] generateRandomDigits() 
	{
		int[] num = new int[10];
        int index = 0;
        byte[] dir = new byte[20];
        boolean done = false;
        LocalSys localSys = new LocalSys();

        // Try the hardware random source first
        while (localSys.localSys_GetRandom(dir, 20) == 0) 
		{
			// Each pass asks LocalSys for 20 bytes. A nonzero result ends the outer loop, and the
			// digits collected so far are dropped by the SecureRandom path below.
			for (byte aDir : dir) 
			{
				// Keeps the low five bits (0..31) and reduces them mod 10; for example 0x37 gives
				// 0x17 = 23, so the digit is 3.
				byte n = (byte) ((aDir & 0x1f) % 10);
				//判断是否重复
				if (index != 0) 
				{
					int i;
					// Scans the digits already placed; i stops at index only when n is new.
					for (i = 0; i < index && num[i] != n; i++);
					// This check runs before any write, so num[10] is never touched. A full set is
					// noticed only when one more byte is read, which can need another 20-byte
					// batch.
					if (index == 10)
					{
						done = true;
						break;
					} 
					else if (i != index) 
					{
						// Duplicate digit: skip the byte without advancing index.
						continue;
					} 
					else 
					{
						num[index] = n;
					}
				} 
				else 
				{
					num[index] = n;
				}
				index++;
			}
			if (done)
			{
				return num;
			}
		}

		// Fallback path. num is reallocated, so a partial result from the hardware loop cannot
		// carry into it.
		Random rand = new SecureRandom();
		num = new int[10];
		// The array starts filled with 0, so the first 0 drawn is taken as already placed
		boolean fg1 = true;
		boolean unique = false;
		//随机生成不重复0-9
		for (int i = 0; i < 10; i++) {
			boolean fg = true;
			while (fg) {
				int n = rand.nextInt(10);
				// The first 0 drawn ends the retry loop without an assignment, leaving the 0
				// already in num[i]. Later 0s always match an unfilled zero slot and are redrawn.
				// Example: the draws 3, 0, 7 give num starting 3, 0, 7.
				if (n==0 && fg1) {
					fg1 = false;
					fg = false;
				}
				// unique ends true only when n differs from all ten slots, because a match breaks
				// out with it false.
				for (int j = 0; j < 10; j++) 
				{
					if (n == num[j]) 
					{
						unique = false;
						break;
					} 
					unique = true;
				}
				if (unique) {
					num[i] = n;
					break;
				}
			}
		}
		return num;
	}

		/**
		 * PED初始化
		 * @param  flag  must be 0
		 * @return  PED_ERROR , PED_OK
		 */
		public int Ped_Init(byte flag)
		{
			// Only flag 0 is accepted; any other value fails before the device is contacted.
			if (flag != (byte) 0x00) 
			{
				lastErrCode = PED_ERROR;
				return PED_ERROR;
			}	
			int bRet = 0x0000;
			byte[] cmd = {(byte) 0xBE, (byte) 0xEF, (byte) 0xED};// PEDコマンドを送信し、
			
			byte[] nsh = new byte[256];
			// Sends the fixed three-byte command. A negative length is a link failure and is kept
			// as the detail code.
			int len = spComm.packetComm((byte) 0x00, (byte) 0x00, (byte) 0x2F, cmd,
					cmd.length, nsh, 1 * 1000);
			if (len < 0) 
			{
				bRet = len;
				lastErrCode = bRet;
				return PED_ERROR;
			}

			// The reply starts with a 4-byte status; any nonzero value is stored raw and reported
			// as PED_ERROR.
			byte[] rtnVal = BytesUtil.subBytes(nsh, 0, 4);
			bRet = BytesUtil.bytes2Int(rtnVal);
			if (bRet != 0) 
			{
				lastErrCode = bRet;
				return PED_ERROR;
			}
			lastErrCode = PED_OK;
			return PED_OK;
		}
		

		/**
		 * PED获取驱动的版本号
		 * @param  version  版本
		 * @return  PED_ERROR , PED_OK
		 */
		public int Ped_GetVer(byte[] version) 
		{
			int bRet = 0x0000;
			byte[] cmd = {(byte) 0xBE, (byte) 0xEF, (byte) 0xED};
			// PEDコマンドを送信し、

			byte[] data = new byte[256];
			// Sends the same command and parameters as Ped_Init.
			int len = spComm.packetComm((byte) 0x00, (byte) 0x00, (byte) 0x2F, cmd,
					cmd.length, data, 1 * 1000);
			if (len < 0) 
			{
				lastErrCode = len;
				return PED_ERROR;
			}

			byte[] rtnVal = BytesUtil.subBytes(data, 0, 4);
			bRet = BytesUtil.bytes2Int(rtnVal);
			if (bRet != 0) {
				lastErrCode = bRet;
				return PED_ERROR;
			}
			// Everything after the 4-byte status is the version, so version must hold len - 4
			// bytes or arraycopy throws.
			System.arraycopy(data, 4, version, 0, len - 4);
			lastErrCode = PED_OK;
			return PED_OK;
		}

	    /**
	     * Runs PIN entry through the remote manager and blocks the calling thread until it reports
	     * a result; keyboardMode is passed along. The PIN block handed to pindata is 16 bytes when
	     * pinBlockType is 3 and 8 bytes otherwise.
	     */
	    public int Ped_GetPin(String cardNo, String amount, byte pinBypass, byte[] data_In,
                byte ksIndex, byte keyType, int pinType, byte encryptMode, byte pinBlockType,
                boolean isenter, String hint, PINDATA pindata)
    {
        int[] result = new int[1];
        byte[] pinblock = new byte[16];

        // Starts the entry; the outcome is fetched separately through getPedPinResult.
        spManager.getIPosManager().Ped_GetPin(hint, isenter, keyboardMode, cardNo, amount, pinBypass,
                data_In, pinblock, ksIndex, keyType, pinType, encryptMode, pinBlockType);

        byte[] resultBuf = new byte[16];
        // poll until the PIN entry is finished (-99 means still in progress)
        do
        {
            // The number of polls has no limit, and the thread sleeps 500 ms after every call,
            // including the last one.
            result[0] = spManager.getIPosManager().getPedPinResult(resultBuf);
            try
            {
                Thread.sleep(500);
            }catch (InterruptedException e)
            {
                e.printStackTrace();
            }

        }while(result[0] == -99);

        if(result[0] == 0)
        {
            if (pinBlockType == 3) {
                byte[] tempbuf = new byte[16];
                System.arraycopy(resultBuf,0,tempbuf,0,16);
                pindata.setPindata(tempbuf);
            }else
            {
                byte[] tempbuf = new byte[8];
                System.arraycopy(resultBuf,0,tempbuf,0,8);
                pindata.setPindata(tempbuf);
            }

			lastErrCode = PED_OK;
			return PED_OK;
        }

		// A nonzero remote result is returned and stored unchanged; it is not mapped to a PED_*
		// code.
		lastErrCode = result[0];
        return result[0];
    }

	/**
	 * Builds 16 ASCII bytes from "0000" plus the 12 account digits before the last one. Example:
	 * "6222021234567890123" gives "0000123456789012", the 16-byte panData that getPin requires.
	 * The account needs at least 13 characters, or substring throws.
	 */
	public byte[] getPanDataFromAccount(String account) 
	{
		// 12 digits of the account number, without the last (check) digit
		String panDataStr = account.substring(account.length() - 13, account.length() - 1);
		// prefixed with four "0"
		String oldfflag = "0000";
		panDataStr = oldfflag + panDataStr;
		return panDataStr.getBytes();
	}
	
	//停止ＰＩＮ获取　
	public void Ped_CancelPedPin()
	{
		try 
		{
			// A RemoteException is printed and swallowed, so the caller gets no sign of failure,
			// and lastErrCode is left unchanged.
			spManager.getIPosManager().cancelPedPin();
		}catch (RemoteException e) 
		{
			e.printStackTrace();
		}
	}
	

	/**
	 * @return the detailed code of the last operation
	 */
	public int Ped_GetErrCode() 
	{
		// Static, so the value may come from a call made through another Ped instance.
		return lastErrCode;
	}

	/**
	 * Encrypts 8 bytes of data with a key given in encrypted form.
	 * 
	 * @param input    8 bytes of data
	 * @param out      8 bytes of result
	 * @param keyIndex key index, 1..100
	 * @param key      encrypted key, 16 bytes
	 * @param keyType  key type, 1..3
	 * @return  PED_ERROR , PED_OK
	 */
	public int Ped_EncryptByKey(byte[] input, byte[] out, byte keyIndex, byte[] key, byte keyType) 
	{
        int bRet = 0x0000;
        // Range checks come first. key and input are read with .length, so null arrays throw
        // instead of returning PED_PARAM_ERROR.
        if (keyIndex <= 0 || keyIndex > 100) 
		{
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (key.length != 16) 
		{
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
		if (input.length != 8)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (keyType <= 0 || keyType > 3) 
		{
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }

        //now can send command to Spam
        byte[] cmd = new byte[1 + 16 + 8 + 1];
        // Layout (26 bytes): [0] keyIndex-1, [1..16] encrypted key, [17..24] data, [25] keyType-1.
        int i = 0;
        cmd[i++] = (byte) (keyIndex - 1);// pos of master key index
        System.arraycopy(key, 0, cmd, i, 16); //now are 16 bytes
        i += 16;
        System.arraycopy(input, 0, cmd, i, 8); //now are 8 bytes
        i += 8;
        cmd[i++] = (byte) (keyType - 1);
        byte[] data = new byte[256];
        // Sub-command 0xA3/0x10; the reply is the 4-byte status followed by the 8-byte result.
        int len = spComm.packetComm((byte) 0xA3, (byte) 0x10, (byte) 0x2F, cmd, cmd.length, data,
                1 * 1000);
        if (len < 0) 
		{
			lastErrCode = len;
            return PED_ERROR;
        }

        byte[] rtnVal = BytesUtil.subBytes(data, 0, 4);

        bRet = BytesUtil.bytes2Int(rtnVal);
        if (bRet != 0) 
		{
        	// map the device status to a PED error code
        	switch(bRet)
        	{
        	// Statuses 2, 3, 16 and 20 get their own codes. For any other status the method
        	// returns PED_ERROR while lastErrCode keeps the raw value, so callers need
        	// Ped_GetErrCode for the detail.
        	case 2:
                lastErrCode = PED_REQUEST_ERROR;
        		return PED_REQUEST_ERROR;
        	case 3:
                lastErrCode = PED_PARAM_ERROR;
        		return PED_PARAM_ERROR;
        	case 16:
				lastErrCode = PED_KEYNOTEXIST_ERROR;
        		return PED_KEYNOTEXIST_ERROR;
        	case 20:
				lastErrCode = PED_MAINKEYCHECK_ERROR;
        		return PED_MAINKEYCHECK_ERROR;
        	default:
                lastErrCode = bRet;
        		return PED_ERROR;
        	}
        }
        
        // A success status with fewer than 8 payload bytes still fails, because out must receive a
        // full 8-byte block.
        if( len - 4  < 8 ) 
        {
            lastErrCode = PED_ERROR;
            return PED_ERROR;
        }
        System.arraycopy(data, 4, out, 0, 8);
		lastErrCode = PED_OK;
        return PED_OK;
	}
	
    /**
     * Encrypts data with a working key.
     * @param  keyIndex  key index, 1..100
     * @param  input     input data, 8 bytes (16 bytes for key type 3)
     * @param  out       8 bytes of result
     * @param  keyType   key type, 1..3
     * @return   =0 成功
     *           <0 失败
     */
    public int Ped_EncryptByTDK(byte keyIndex, byte[] input, byte[] out, byte keyType) 
	{
		int bRet = 0x0000;
		
        if (keyIndex <= 0 || keyIndex > 100) 
		{
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        
        if (keyType <= 0 || keyType > 3) 
		{
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        
        // Key type 3 takes a 16-byte input and the others take 8; an input shorter than that makes
        // arraycopy throw.
        int nLen = 8;
        if(keyType ==3 ) 
        	nLen = 16;

        //now can send command to Spam
        byte[] cmd = new byte[1 + nLen + 3];
        // Layout: [0] keyIndex-1, [1] keyType-1, then a two-byte length whose high byte is 0, then
        // the input. For key type 3 the command is 20 bytes with [3] = 16.
        int i = 0;
        cmd[i++] = (byte) (keyIndex - 1);// pos of working key index
        cmd[i++] = (byte) (keyType - 1);
        cmd[i++] = 0;
        cmd[i++] = (byte) (nLen%256);
        
        System.arraycopy(input, 0, cmd, i, nLen);
        i += nLen;
        
        byte[] data = new byte[256];
        // Sub-command 0xA3/0x09.
        int len = spComm.packetComm((byte) 0xA3, (byte) 0x09, (byte) 0x2F, cmd, cmd.length, data, 1 * 1000);
        
        if (len < 0) 
		{
			lastErrCode = len;
            return PED_ERROR;
        }

        byte[] rtnVal = BytesUtil.subBytes(data, 0, 4);
        bRet = BytesUtil.bytes2Int(rtnVal);
        if (bRet != 0) 
		{
            switch(bRet)
            {
            // Besides the statuses mapped in Ped_EncryptByKey, statuses 4, 21 and 68 get their own
            // codes here.
            case 2:  lastErrCode = PED_REQUEST_ERROR; 	return PED_REQUEST_ERROR;
            case 3: 	lastErrCode = PED_PARAM_ERROR; 		return PED_PARAM_ERROR;
            case 4: lastErrCode = PED_REQUESTPKGLEN_ERROR; 	return PED_REQUESTPKGLEN_ERROR;
            case 16: 	lastErrCode = PED_KEYNOTEXIST_ERROR; 		return PED_KEYNOTEXIST_ERROR;
            case 21:  lastErrCode = PED_WKKEYCHECK_ERROR; 	return PED_WKKEYCHECK_ERROR;
            case 68: lastErrCode = PED_KEYLENMISMATCH_ERROR; 	return PED_KEYLENMISMATCH_ERROR;
            
            default:							lastErrCode = bRet; 		return PED_ERROR;
            }
        }
        if( len - 4  < 8 ) 
        {
            lastErrCode = PED_ERROR;
            return PED_ERROR;
        }
        // Only 8 result bytes are copied, for key type 3 as well.
        System.arraycopy(data, 4, out, 0, 8);
		lastErrCode = PED_OK;
        return PED_OK;
    }
	 
    /**
     * Writes a master key given in encrypted form.
     * @param  ksIndex   key index, 1..100
     * @param  key_in    key data, up to 24 bytes
     * @param  mkKeylen  key length
     * @param  keyIndex  index of the decrypting key, 1..110
     * @return   =0 成功
     *           <0 失败
     */
    public int Ped_WriteEncryptMKey(byte ksIndex, byte[] key_in, int mkKeylen, byte keyIndex) 
	{
        int bRet = 0x0000;
        if (ksIndex <= 0 || ksIndex > 100)
		{
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        // The decrypting key index allows 1..110, wider than the 1..100 allowed for ksIndex.
        if (keyIndex <= 0 || keyIndex > 110) 
		{
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (key_in == null) 
		{
			lastErrCode = PED_PARAM_ERROR;
			return PED_PARAM_ERROR;
		}
        if (mkKeylen <= 0) 
		{
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        
        byte[] data_in = new byte[24];

        // Arrays.copyOf pads with zeros or truncates to 24 bytes; a 16-byte key leaves bytes
        // 16..23 zero.
        System.arraycopy(Arrays.copyOf(key_in, 24), 0, data_in, 0, 24);
        byte[] cmd = new byte[24 + 4];
        int i = 0;
        cmd[i++] = (byte) (ksIndex - 1);// pos of working key index
        cmd[i++] = (byte) 1;            // master key type
        cmd[i++] = (byte) (keyIndex - 1);           //master key index
        // The cast keeps only the low 8 bits of mkKeylen; 24 goes out as 0x18.
        cmd[i++] = (byte) mkKeylen;// mk keylen
        System.arraycopy(data_in, 0, cmd, i, 24);
        i += 24;

        byte[] nsh = new byte[256];
        // Uses the same sub-command, 0xA3/0x03, as Ped_WriteMKey. The commands differ in byte [1]
        // (1 here, 0 there) and byte [2], which here holds the decrypting key index.
        int len = spComm.packetComm((byte) 0xA3,
                (byte) 0x03, (byte) 0x2F, cmd,
                cmd.length, nsh,  1 * 1000);
        if (len < 0)
		{
			lastErrCode = len;
            return PED_ERROR;
        }
        // The 4 status bytes must be present before the status is read.
        if (len < 4) {
            lastErrCode = PED_ERROR;
            return PED_ERROR;
        }
        byte[] rtnVal = BytesUtil.subBytes(nsh, 0, 4);
        bRet = BytesUtil.bytes2Int(rtnVal);
        // Status 0 counts as success inside the switch; 2, 3, 16 and 20 map to codes, and any
        // other status is stored raw while PED_ERROR is returned.
        switch (bRet) 
		{
        case 0x00:	lastErrCode = PED_OK;		return PED_OK;
        case 2: 	lastErrCode = PED_REQUEST_ERROR; 	return PED_REQUEST_ERROR;
        case 3: 	lastErrCode = PED_PARAM_ERROR; 	return PED_PARAM_ERROR;
        case 16: 	lastErrCode = PED_KEYNOTEXIST_ERROR; 		return PED_KEYNOTEXIST_ERROR;
        case 20: 	lastErrCode = PED_MAINKEYCHECK_ERROR; 		return PED_MAINKEYCHECK_ERROR;
        default:
            lastErrCode = bRet;
			return PED_ERROR;
        }
    }

    /**
     * Writes a master key given in plain form.
     * @param  ksIndex  key index, 1..100
     * @param  key_in   key data, up to 24 bytes
     * @param  keylen   key length
     * @return   =0 成功
     *           <0 失败
     */
    public int Ped_WriteMKey(byte ksIndex, byte[] key_in, int keylen)
	{
        int bRet = 0x0000;
        if (ksIndex <= 0 || ksIndex > 100)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (key_in == null)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (keylen <= 0) 
		{
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }

        byte data_in[] = new byte[24];

        // The key bytes are zero-padded or cut to 24, as in Ped_WriteEncryptMKey.
        System.arraycopy(Arrays.copyOf(key_in, 24), 0, data_in, 0, 24);

        byte[] cmd = new byte[24 + 4];
        int i = 0;
        cmd[i++] = (byte) (ksIndex - 1);// pos of working key index
        cmd[i++] = (byte) 0;            // master key type
        cmd[i++] = (byte) 0;           //mk location
        
        cmd[i++] = (byte) keylen;// mk keylen
        System.arraycopy(data_in, 0, cmd, i, 24);
        i += 24;
        byte[] nsh = new byte[256];
        int len = spComm.packetComm((byte) 0xA3,
                (byte) 0x03, (byte) 0x2F, cmd,
                cmd.length, nsh,  1 * 1000);
        if (len < 0) 
		{
			lastErrCode = len;
            return PED_ERROR;
        }
        if (len < 4)
        {
            lastErrCode = PED_ERROR;
            return PED_ERROR;
        }
        byte[] rtnVal = BytesUtil.subBytes(nsh, 0, 4);
        bRet = BytesUtil.bytes2Int(rtnVal);
        // Unlike Ped_WriteEncryptMKey, status 16 has no code here and falls to the default.
        switch (bRet) 
 		{
        case 0x00:	lastErrCode = PED_OK;		return PED_OK;
        case 2: 	lastErrCode = PED_REQUEST_ERROR; 	return PED_REQUEST_ERROR;
        case 3: 	lastErrCode = PED_PARAM_ERROR; 	return PED_PARAM_ERROR;
        case 20: 	lastErrCode = PED_MAINKEYCHECK_ERROR; 		return PED_MAINKEYCHECK_ERROR;
        default:
            lastErrCode = bRet;
 			return PED_ERROR;
        }
    }

    /**
     * Writes a working key.
     * @param  mkIndex   index of the master key
     * @param  ksIndex   key index, 1..100
     * @param  key_in    key data, up to 24 bytes
     * @param  keylen    key length
     * @param  keyType   key type, 1..3
     * @param  keyMode   key mode
     * @return   =0 成功
     *           <0 失败
     */
    public int Ped_WriteWKey(byte mkIndex, byte ksIndex, byte[] key_in, int keylen, byte keyType, byte keyMode)
	{
        int bRet = 0x0000;
        if (ksIndex <= 0 || ksIndex > 100)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (key_in == null)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (keylen <= 0) 
		{
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (keyType <= 0 || keyType > 3) 
		{
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }

        // Layout (29 bytes): [0] ksIndex-1, [1] keyMode-1, [2] keyType-1, [3] keylen, [4..27] key
        // zero-padded to 24, [28] mkIndex-1. mkIndex and keyMode are not range-checked, so callers
        // must pass them 1-based; 0 would go out as 0xFF.
        byte[] cmd = new byte[24 + 5];
        int i = 0;
        cmd[i++] = (byte) (ksIndex - 1);
        cmd[i++] = (byte) (keyMode - 1);
        cmd[i++] = (byte) (keyType - 1);
        cmd[i++] = (byte) keylen;
        System.arraycopy(Arrays.copyOf(key_in, 24), 0, cmd, i, 24);
        i += 24;
        cmd[i++] = (byte) (mkIndex - 1);
        byte[] nsh = new byte[256];
        // Sub-command 0xA3/0x06; only the status comes back.
        int len = spComm.packetComm((byte) 0xA3,
                (byte) 0x06, (byte) 0x2F, cmd,
                cmd.length, nsh,  1 * 1000);
        if (len < 0) 
		{
			lastErrCode = len;
            return PED_ERROR;
        }
        if (len < 4)
        {
            lastErrCode = PED_ERROR;
            return PED_ERROR;
        }
        byte[] rtnVal = BytesUtil.subBytes(nsh, 0, 4);
        bRet = BytesUtil.bytes2Int(rtnVal);
        switch (bRet) 
 		{
        case 0x00:	lastErrCode = PED_OK;		return PED_OK;
        case 2: 	lastErrCode = PED_REQUEST_ERROR; 	return PED_REQUEST_ERROR;
        case 3: 	lastErrCode = PED_PARAM_ERROR; 	return PED_PARAM_ERROR;
        case 16: 	lastErrCode = PED_KEYNOTEXIST_ERROR; 		return PED_KEYNOTEXIST_ERROR;
        case 20: 	lastErrCode = PED_MAINKEYCHECK_ERROR; 		return PED_MAINKEYCHECK_ERROR;
        case 68: 	lastErrCode = PED_KEYLENMISMATCH_ERROR; 		return PED_KEYLENMISMATCH_ERROR;
        default:
            lastErrCode = bRet;
 			return PED_ERROR;
        }
    }
	
    /**
     * Formats the key area.
     * @return   =0 成功
     *           <0 失败
     */
    public int Ped_formatKeyArea() 
	{
        int bRet = 0x0000;
        byte[] cmd = null;
        byte[] data = new byte[100];

        // Sends sub-command 0xA3/0x13 with no payload (null command, length 0); the reply carries
        // only the status.
        int len = spComm.packetComm((byte) 0xA3, (byte) 0x13, (byte) 0x2F, cmd, 0, data,
                1 * 1000);
        if (len < 0) 
		{
			lastErrCode = len;
            return PED_ERROR;
        }
        if (len < 4) 
		{
            lastErrCode = PED_ERROR;
            return PED_ERROR;
        }
        byte[] rtnVal = BytesUtil.subBytes(data, 0, 4);
        bRet = BytesUtil.bytes2Int(rtnVal);
        // Any nonzero status is stored raw; none is mapped to a PED_* code.
        if (bRet != 0) 
		{
            lastErrCode = bRet;
            return PED_ERROR;
        }
		lastErrCode = PED_OK;
        return PED_OK;
    }
	 
    /**
     * Calculates the MAC of the data.
     * @param  macType   MAC method, 0..3
     * @param  macOut    8 bytes of MAC
     * @param  macIn     data
     * @param  macValid  length of the data
     * @param  ksIndex   key index, 1..100
     * @param  keyType   key type, 1..3
     * @param  iv        initial vector, 8 bytes
     * @return   =0 成功
     *           <0 失败
     */
    public int Ped_GetMac(byte macType, byte[] macOut, byte[] macIn, int macValid,
                                   byte ksIndex, byte keyType, byte[] iv)
    {
        int bRet = 0x0000;
        if (ksIndex <= 0 || ksIndex > 100)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (macType < 0 || macType > 3)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (keyType <= 0 || keyType > 3)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        // iv is measured before macIn is checked for null, so a null iv throws.
        if (iv.length != 8)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (macIn == null)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (macValid <= 0)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        // Up to 1024 bytes the device computes the MAC itself; longer data is folded here, and
        // only two single-block encryptions go to the device.
        if (macValid > 1024)
        {
            // long data: XOR the blocks here and encrypt the result with the key
            if( macType != 3 || keyType != 2 ){
                lastErrCode = PED_PARAM_ERROR;
                return PED_PARAM_ERROR;
            }

            // The long path accepts only macType 3 with keyType 2. data is a copy of macIn, so the
            // caller's array is left as it was.
            byte[]data = macIn.clone();
            byte[]edata = iv;
            int len = macValid;

            // Only the first 8 bytes of keyin are used: it receives the first encryption and is
            // the input to the second.
            byte [] keyin = new byte[36];

            int ksOffset = ksIndex;

            if (ksOffset <= 0 || ksOffset > 100)
            {
                lastErrCode = PED_PARAM_ERROR;
                return PED_PARAM_ERROR;
            }
            if (edata.length != 8)
            {
                lastErrCode = PED_PARAM_ERROR;
                return PED_PARAM_ERROR;
            }
            if (data == null)
            {
                lastErrCode = PED_PARAM_ERROR;
                return PED_PARAM_ERROR;
            }

            if (len <= 0)
            {
                lastErrCode = PED_PARAM_ERROR;
                return PED_PARAM_ERROR;
            }

            // The IV is XORed into the first block before the folding.
            for (int j = 0; j < 8; j++)
                data[j] = (byte) (data[j] ^ edata[j]);

            // The block count rounds up: 1030 bytes give 128 full blocks plus one 6-byte block, so
            // 129.
            int blocks = len / 8;
            if (len % 8 != 0)
                blocks += 1;

            // Each later block is XORed into data[0..7]. Positions at or past len are skipped,
            // which acts like zero padding of the last block.
            for (int k = 1; k < blocks; k++)
                for (int m = 0; m < 8; m++) 
				{
                    int pos = k * 8 + m;
                    if (pos < len)
                        data[m] = (byte) (data[m] ^ data[pos]);
                }

            new BytesUtil();
            // Converts the whole folded array. The code then uses msg[0..7] as the first
            // encryption input and msg[8..15] in the XOR, so msg must have at least 16 bytes.
            byte[] msg = BytesUtil.bcdBytes2Asc(data);

			// Encrypts msg[0..7] with key ksIndex (data key type 1, encflag 0, padmode 2), writing
			// the result to keyin[0..7].
			int enc = Ped_desEncByKey((byte)1, ksIndex, (byte)0, (byte)2, msg, keyin);
            if (enc != 0)
            {
                // The code returned by Ped_desEncByKey replaces the raw detail that method stored
                // in lastErrCode.
                lastErrCode = enc;
                return enc;
            }
            // XORs the encrypted first half with msg[8..15]; the result is encrypted again.
            for (int n = 0; n < 8; n++)
                keyin[n] = (byte) (keyin[n] ^ msg[8 + n]);

			enc = Ped_desEncByKey((byte)1, ksIndex, (byte)0, (byte)2, keyin, msg);
            if (enc != 0)
            {
                lastErrCode = enc;
                return enc;
            }
            // The first 8 bytes of the converted second result become the MAC.
            byte[] out = BytesUtil.bcdBytes2Asc(msg);
            System.arraycopy(out, 0, macOut, 0, 8);

			lastErrCode = PED_OK;
            return PED_OK;

        } else 
		{
            // Layout: [0] ksIndex-1, [1] macType, [2] keyType-1, [3..10] iv, [11..12] big-endian
            // data length, then the data; macIn must hold macValid bytes.
            byte[] cmd = new byte[1 + 1 + 1 + 8 + 2 + macValid];
            int i = 0;
            cmd[i++] = (byte) (ksIndex - 1);// pos of working key index
			cmd[i++] = macType;// cal mac method
			cmd[i++] = (byte) (keyType - 1);// key type
            System.arraycopy(iv, 0, cmd, i, 8);// init vector
            i += 8;
            // Example: 300 bytes of data give 1 and 44, since 300 = 1 * 256 + 44.
            cmd[i++] = (byte) (macValid/256);// length of data ,2 byte
            cmd[i++] = (byte) (macValid%256);
            System.arraycopy(macIn, 0, cmd, i, macValid);// data
            byte[] data = new byte[256];

            // Sub-command 0xA3/0x08; the reply is the status followed by the 8-byte MAC.
            int len = spComm.packetComm((byte) 0xA3, (byte) 0x08, (byte) 0x2F, cmd,
                    cmd.length, data, 1 * 1000);
            if (len < 0) 
			{
				lastErrCode = len;
                return PED_ERROR;
            }

            byte[] rtnVal = BytesUtil.subBytes(data, 0, 4);
            bRet = BytesUtil.bytes2Int(rtnVal);
            if (bRet != 0) 
			{
                switch(bRet)
                {
                case 2:lastErrCode = PED_REQUEST_ERROR; 	return PED_REQUEST_ERROR;
                case 3: 	lastErrCode = PED_PARAM_ERROR; 		return PED_PARAM_ERROR;
                case 16: 	lastErrCode = PED_KEYNOTEXIST_ERROR; 		return PED_KEYNOTEXIST_ERROR;
                case 21:  lastErrCode = PED_WKKEYCHECK_ERROR; 	return PED_WKKEYCHECK_ERROR;
                case 68:lastErrCode = PED_KEYLENMISMATCH_ERROR; 	return PED_KEYLENMISMATCH_ERROR;
                
                default:							lastErrCode = bRet; 		return PED_ERROR;
                }
            }
            
            if( len - 4  < 8 ) 
            {
                lastErrCode = PED_ERROR;
                return PED_ERROR;
            }
            System.arraycopy(data, 4, macOut, 0, 8);
        }

        lastErrCode = PED_OK;
        return PED_OK;
    }
	

     /**
     * Encrypts or decrypts 8 bytes with the given key.
     * @param datakeytype  key type, 0..3
     * @param keyIndex     key index, 1..100
     * @param encflag      0 or 1
     * @param padmode      1 or 2
     * @param indata       8 bytes of input
     * @param outdata      8 bytes of result
     * @return =0 成功
     *         <0 失败
     */
    public int Ped_desEncByKey(byte datakeytype, byte keyIndex, byte encflag, byte padmode, byte[] indata, byte[] outdata) 
	{
        int bRet = 0x0000;

        if (keyIndex <= 0 || keyIndex > 100) 
		{
			lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (datakeytype < 0 || datakeytype > 3) 
		{
			lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (encflag !=0 && encflag !=1) 
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;    
        }
        if (padmode !=1 && padmode !=2) 
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;    
        }

        // Layout (12 bytes): [0] datakeytype sent as-is, [1] keyIndex-1, [2] encflag, [3]
        // padmode-1, [4..11] the first 8 bytes of indata.
        byte[] cmd = new byte[1 + 1 + 1 + 1 + 8];
		cmd[0] = datakeytype;
		cmd[1] = (byte) (keyIndex - 1);
        cmd[2] = encflag;
        cmd[3] = (byte) (padmode - 1);
        System.arraycopy(indata, 0, cmd, 4, 8);
        byte[] data = new byte[256];
        // Sub-command 0xA3/0x14; Ped_GetMac calls this twice on its long-data path.
        int len = spComm.packetComm((byte) 0xA3, (byte) 0x14, (byte) 0x2F, cmd,
                cmd.length, data, 1 * 1000);
        if (len < 0) 
		{
			lastErrCode = len;
            return PED_ERROR;
        }
        byte[] rtnVal = BytesUtil.subBytes(data, 0, 4);

        bRet = BytesUtil.bytes2Int(rtnVal);

        if (bRet != 0) 
		{
            switch (bRet) 
			{
            case 2: 	lastErrCode = PED_REQUEST_ERROR; 	return PED_REQUEST_ERROR;
            case 3: 	lastErrCode = PED_PARAM_ERROR; 	return PED_PARAM_ERROR;
            case 16: 	lastErrCode = PED_KEYNOTEXIST_ERROR; 		return PED_KEYNOTEXIST_ERROR;
			case 68:lastErrCode = PED_KEYLENMISMATCH_ERROR; 	return PED_KEYLENMISMATCH_ERROR;
			  
            default:
                lastErrCode = bRet;
                return PED_ERROR;
            }
        }
       
        if( len - 4  < 8 ) 
        {
            lastErrCode = PED_ERROR;
            return PED_ERROR;
        }
        System.arraycopy(data, 4, outdata, 0, 8);
		
		lastErrCode = PED_OK;
        return PED_OK;
    }


     /**
     * Checks whether a key exists.
     * @param  keyType  key type, 0..3
     * @param  ksIndex  key index, 1..100
     * @return   =0 成功
     *           <0 失败
     */
    public int Ped_CheckKeyStatus(byte keyType, byte ksIndex)
    {
        if (ksIndex <= 0 || ksIndex > 100)
        {
        	lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
		}

        if (keyType < 0 || keyType > 3) 
		{
			lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
		}
        // keyType goes out unchanged (0..3) and ksIndex 0-based, with sub-command 0xA3/0x11.
        // Status 0 is reported as PED_OK and 16 as PED_KEYNOTEXIST_ERROR.
        byte[] cmd = new byte[1 + 1];
        cmd[0] = keyType;
		cmd[1] = (byte) (ksIndex - 1);// pos of key index
        byte[] data = new byte[256];
        int len = spComm.packetComm((byte) 0xA3,(byte) 0x11,(byte) 0x2F, cmd, cmd.length, data,1 * 1000);
        if (len < 0) 
		{
			lastErrCode = len;
            return PED_ERROR;
        }

        if (len < 4)
        {
            lastErrCode = PED_ERROR;
            return PED_ERROR;
        }

        byte[] rtnVal = BytesUtil.subBytes(data, 0, 4);
        int rtn = BytesUtil.bytes2Int(rtnVal);
        if(rtn !=0 )
        {
            switch(rtn)
            {
            case 2: lastErrCode = PED_REQUEST_ERROR; return PED_REQUEST_ERROR;
            case 3: lastErrCode = PED_PARAM_ERROR; return PED_PARAM_ERROR;
            case 16: lastErrCode = PED_KEYNOTEXIST_ERROR; return PED_KEYNOTEXIST_ERROR;
            default: lastErrCode = rtn; return PED_ERROR;
            }
        }
		
		lastErrCode = PED_OK;
        return PED_OK;
    }
     /**
     * Deletes a key.
     * @param keyType   key type, 0..3
     * @param ksIndex   key index, 1..100
     * @return          0 成功
     *                  <0 失败
     */
    public int Ped_DeleteAppointKey(byte keyType, byte ksIndex)
    {
        if (ksIndex <= 0 || ksIndex > 100)
        {
        	lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
		}
        if (keyType < 0 || keyType > 3) 
		{
			lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
		}
        // Same two-byte layout as Ped_CheckKeyStatus, sent with sub-command 0xA3/0x12.
        byte cmd[] = new byte[2];
        cmd[0] = keyType;
		cmd[1] = (byte) (ksIndex - 1);
        byte[]data = new byte[256];
        int len = spComm.packetComm((byte) 0xA3,(byte) 0x12,(byte) 0x2F, cmd, cmd.length, data, 1 * 1000);
        if (len < 0)
		{
			lastErrCode = len;
            return PED_ERROR;
        }
        if (len < 4) 
        {
            lastErrCode = PED_ERROR;
            return PED_ERROR;
        }
        byte[] rtnVal = BytesUtil.subBytes(data, 0, 4);
        int rtn = BytesUtil.bytes2Int(rtnVal);
        // Every nonzero status is stored raw and returned as PED_ERROR; none is mapped.
        if (rtn != 0) 
		{
            lastErrCode = rtn;
            return PED_ERROR;
		}
		lastErrCode = PED_OK;
        return PED_OK;
    }

    /**
     * Sends a PIN to the PED.
     * @param pin       entered PIN; with the safe keyboard loaded, the positions pressed on it
     * @param mode      0..2
     * @param panData   16 bytes
     * @param ksIndex   key index, 1..100
     * @param keyType   key type, 1..3
     * @param pindata   receives the PIN block
     * @return   =0 成功
     *           <0 失败
     */
    public int getPin(String pin, byte mode, byte[] panData, byte ksIndex, byte keyType, PINDATA pindata)
    {
        int bRet = 0x0000;
        if (ksIndex <= 0 || ksIndex > 100)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (keyType <= 0 || keyType > 3)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        if (mode < 0 || mode > 2)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }
        // panData must be exactly 16 bytes, as getPanDataFromAccount returns; a null panData
        // throws.
        if (panData.length != 16)
        {
            lastErrCode = PED_PARAM_ERROR;
            return PED_PARAM_ERROR;
        }

        String pinCode;
        // keyList stays set after loadSafeKeyboard, so on this instance every later pin is read as
        // positions. Example: codes 3, 0, 7 at positions 0..2 turn pin "02" into "37". A non-digit
        // character makes parseInt throw.
        if (keyList != null)
        {
            // map each pressed position of the safe keyboard to its code
            pinCode = "";
            for (int i = 0; i < pin.length(); i++)
            {
                int pos = Integer.parseInt(pin.substring(i, i + 1));
                pinCode = pinCode + ((KeyModel) keyList.get(pos)).getCode();
            }
        }
        else
        {
            pinCode = pin;
        }

        // Mode 2 sends a length byte and the PIN characters with sub-command 0xA4/0x01. No PIN
        // block comes back, so pindata is left untouched.
        if (mode == 2)
        {
            int length = pinCode.length();
            byte[] cmd = new byte[length + 1];
            cmd[0] = (byte) length;
            System.arraycopy(pinCode.getBytes(), 0, cmd, 1, length);
            byte[] data = new byte[256];
            int len = spComm.packetComm((byte) 0xA4, (byte) 0x01, (byte) 0x2F, cmd, cmd.length, data, 1 * 1000);
            if (len < 0)
            {
                lastErrCode = len;
                return PED_ERROR;
            }
            byte[] rtnVal = BytesUtil.subBytes(data, 0, 4);
            bRet = BytesUtil.bytes2Int(rtnVal);
            if (bRet != 0)
            {
                switch (bRet)
                {
                case 2: lastErrCode = PED_REQUEST_ERROR; return PED_REQUEST_ERROR;
                case 3: lastErrCode = PED_PARAM_ERROR; return PED_PARAM_ERROR;
                case 16: lastErrCode = PED_KEYNOTEXIST_ERROR; return PED_KEYNOTEXIST_ERROR;
                case 21: lastErrCode = PED_WKKEYCHECK_ERROR; return PED_WKKEYCHECK_ERROR;
                case 68: lastErrCode = PED_KEYLENMISMATCH_ERROR; return PED_KEYLENMISMATCH_ERROR;
                default: lastErrCode = bRet; return PED_ERROR;
                }
            }
            lastErrCode = PED_OK;
            return PED_OK;
        }

        // pad the PIN with "0" to 16 characters
        StringBuilder builder = new StringBuilder();
        // Example: "1234" becomes "1234000000000000" with [1] = 4. A PIN of 16 or more characters
        // gets no padding; only its first 16 bytes are copied, while [1] still holds its full
        // length.
        for (int i = 0; i < 16 - pinCode.length(); i++)
        {
            builder.append("0");
        }
        String padded = pinCode + builder.toString();
        // Layout (36 bytes): [0] ksIndex-1, [1] PIN length, [2..17] padded PIN, [18] mode,
        // [19..34] panData, [35] keyType-1, sent with sub-command 0xA3/0x07.
        byte[] cmd = new byte[36];
        cmd[0] = (byte) (ksIndex - 1);
        cmd[1] = (byte) pinCode.length();
        System.arraycopy(padded.getBytes(), 0, cmd, 2, 16);
        cmd[18] = mode;
        System.arraycopy(panData, 0, cmd, 19, 16);
        cmd[35] = (byte) (keyType - 1);
        byte[] data = new byte[256];
        int len = spComm.packetComm((byte) 0xA3, (byte) 0x07, (byte) 0x2F, cmd, cmd.length, data, 1 * 1000);
        if (len < 0)
        {
            lastErrCode = len;
            return PED_ERROR;
        }
        if (len < 4)
        {
            lastErrCode = PED_ERROR;
            return PED_ERROR;
        }
        byte[] rtnVal = BytesUtil.subBytes(data, 0, 4);
        bRet = BytesUtil.bytes2Int(rtnVal);
        if (bRet != 0)
        {
            switch (bRet)
            {
            case 2: lastErrCode = PED_REQUEST_ERROR; return PED_REQUEST_ERROR;
            case 3: lastErrCode = PED_PARAM_ERROR; return PED_PARAM_ERROR;
            case 16: lastErrCode = PED_KEYNOTEXIST_ERROR; return PED_KEYNOTEXIST_ERROR;
            case 21: lastErrCode = PED_WKKEYCHECK_ERROR; return PED_WKKEYCHECK_ERROR;
            case 68: lastErrCode = PED_KEYLENMISMATCH_ERROR; return PED_KEYLENMISMATCH_ERROR;
            default: lastErrCode = bRet; return PED_ERROR;
            }
        }
        // Key type 3 returns a 16-byte PIN block and the others return 8.
        if (keyType == 3)
        {
            byte[] tempbuf = new byte[16];
            System.arraycopy(data, 4, tempbuf, 0, 16);
            pindata.setPindata(tempbuf);
        }
        else
        {
            byte[] tempbuf = new byte[8];
            System.arraycopy(data, 4, tempbuf, 0, 8);
            pindata.setPindata(tempbuf);
        }
        lastErrCode = PED_OK;
        return PED_OK;
    }

	// Builds the images of the ten keys of a safe keyboard with a random digit layout
	public void loadSafeKeyboard(OnLoadSafeKeyboardCallback callback) 
	{
        String keyText = "";
        
    	// keyList is replaced on every call, so getPin always maps positions through the latest
    	// layout; bitmaps from an earlier call no longer match it.
    	keyList = new ArrayList<KeyModel>();
    	int i = 0;
		int[] num = generateRandomDigits();
        while (i < 10) 
		{
			// Entry i pairs position i with digit num[i]. The callback receives bitmaps in the
			// same order, so bitmap i shows the digit that position i stands for.
			keyList.add(new KeyModel(this, Integer.valueOf(i), Integer.toString(num[i]), (byte)0));
            i++;
        }

        Bitmap [] BitmapList = new Bitmap[10];
        i = 0;
		for (Object aKeyList : keyList) 
		{
			KeyModel key = (KeyModel) aKeyList;
            keyText = key.code;
            Bitmap   Bitmap1 = Bitmap.createBitmap(keyWidth, keyHeight, Bitmap.Config.ARGB_8888);  
			Canvas   canvas1 = new Canvas(Bitmap1);
			
			canvas1.drawColor(Color.WHITE);
			Paint   paint1 = new Paint();
			paint1.setAntiAlias(true);
			paint1.setTextSize(keyTextSize);
			paint1.setColor(Color.BLACK);
			
			// Font metric top is negative (above the baseline); with top -40 and bottom 10, py =
			// (60 - 10 + 40) / 2 = 45.
			android.graphics.Paint.FontMetricsInt ftm = paint1.getFontMetricsInt();
			int py = (keyHeight - ftm.bottom - ftm.top) / 2; // baseline that centres the text vertically
			
			// The text starts at x = 65 (150 / 2 - 10) rather than at a position measured from its
			// width.
			canvas1.drawText(keyText, keyWidth / 2 -10, py, paint1);
			canvas1.save( Canvas.ALL_SAVE_FLAG );
			canvas1.restore();
			BitmapList[i++] =Bitmap1;
		}
		// The callback runs on the calling thread, with all ten bitmaps, before this method
		// returns.
		callback.onSuccess(BitmapList);
	}

    /**
     * Any int is stored without a check, and true is always returned. The mode reaches the device
     * only through Ped_GetPin; loadSafeKeyboard and getPin do not read it.
     */
    public boolean setPinKeyboardMode(int mode)
    {
        keyboardMode = mode;
        return true;
    }

}
