package cn.com.brivotia.netsign.agent;

/**
 * Puts the items of a distinguished name in root-first order (C, ST, L, O, OU, CN, E), the order
 * of orderdn 1: a DN written leaf-first, as "CN=a, O=b, C=cn", is reversed.
 */
class DNItemReverseUtil {

	private static final String[] ORDER = { "C", "ST", "S", "L", "O", "OU", "CN", "E", "EMAIL", "EMAILADDRESS" };

	private static int rank(String item) {
		int eq = item.indexOf('=');
		String type = (eq < 0 ? item : item.substring(0, eq)).trim().toUpperCase();
		for (int i = 0; i < ORDER.length; i++) {
			if (ORDER[i].equals(type)) {
				return i;
			}
		}
		return -1;
	}

	private static String[] items(String dn) {
		return dn.split("(?<!\\\\),");
	}

	/** Whether the first item ranks below the last, i.e. the DN is written leaf-first. */
	static boolean isDNReversed(String dn) {
		String[] items = items(dn);
		if (items.length < 2) {
			return false;
		}
		int first = rank(items[0]);
		int last = rank(items[items.length - 1]);
		return first >= 0 && last >= 0 && first > last;
	}

	/** The items in the opposite order, joined with the separator the DN used. */
	static String reverse(String dn) {
		String separator = dn.indexOf(", ") > -1 ? ", " : ",";
		String[] items = items(dn);
		StringBuilder sb = new StringBuilder();
		for (int i = items.length - 1; i >= 0; i--) {
			sb.append(items[i].trim());
			if (i != 0) {
				sb.append(separator);
			}
		}
		return sb.toString();
	}
}
