/*
 * Prints one console line built from a token array: the token $TNAME becomes the current thread's
 * name, $SERVICE becomes the service's string form, and every other token is copied as is with no
 * separators added; log does this only when connection logging is enabled, logForce always.
 */
package cn.com.brivotia.netsign.agent.logger;

import cn.com.brivotia.netsign.agent.NetSignAgentRes;
import cn.com.brivotia.netsign.agent.service.NSService;

public class ConnectionLogger {
	public static final String PROPERTY_TNAME = "$TNAME";

	public static final String PROPERTY_SERVICE = "$SERVICE";

	public static void log(String[] command, NSService service) {
		if (NetSignAgentRes.isLogConnection() == false) {
			return;
		} else {
			StringBuffer buff = new StringBuffer();
			for (int i = 0; i < command.length; i++) {
				if (PROPERTY_TNAME.equals(command[i])) {
					buff.append(Thread.currentThread().getName());
				} else if (PROPERTY_SERVICE.equals(command[i])) {
					// StringBuffer.append(Object) writes "null" when service is null.
					buff.append(service);
				} else {
					buff.append(command[i]);
				}
			}
			System.out.println(buff.toString());
		}
	}

	public static void logForce(String[] command, NSService service) {
		StringBuffer buff = new StringBuffer();
		for (int i = 0; i < command.length; i++) {
			if (PROPERTY_TNAME.equals(command[i])) {
				buff.append(Thread.currentThread().getName());
			} else if (PROPERTY_SERVICE.equals(command[i])) {
				buff.append(service);
			} else {
				buff.append(command[i]);
			}
		}
		System.out.println(buff.toString());
	}
}
