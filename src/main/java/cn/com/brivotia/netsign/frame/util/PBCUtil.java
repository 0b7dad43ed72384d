/*
 * Takes the value after "=" of the last comma-separated part containing "CN=", case-insensitively,
 * returning null if any step throws.
 */
package cn.com.brivotia.netsign.frame.util;

public class PBCUtil {

	/**
	 * 获得银行ID
	 * 
	 * @param dn
	 */
	public static String getBankID(String dn){
		try{
			String bid = "";
			String[] sdn = dn.split(",");
			for (int i = 0, l = sdn.length; i < l; i++) {
				if (sdn[i].toUpperCase().indexOf("CN=") > -1) {
					bid = sdn[i].substring(sdn[i].indexOf("=") + 1);
				}
			}
			if (bid.indexOf("@") > -1) {
				// Keeps the text after the first "@" minus one character: "a@b12" gives "12".
				bid = bid.split("@")[1].substring(1);
			}

			return bid;
		}catch(Exception err){
			return null;
		}
	}
	 
}
