/*
 * Chooses the selection strategy from the NetSignAgentRes connection mode at each call.
 */
package cn.com.brivotia.netsign.agent.service;

import cn.com.brivotia.netsign.agent.NetSignAgentRes;

public class SelectorFactory
{

	/**
	 * Each call returns a new selector that filters the given list as it is built; a null list
	 * yields a selector whose nextService returns null.
	 */
	public static ServiceSelector newServiceSecector(ServiceList slist)
	{
		// 4: polling, 2: hash, anything else: ordered
		switch (NetSignAgentRes.getConnectionMode())
		{
		case 4:
		{
			return new PollingServiceSelector(slist);
		}
		case 2:
		{
			return new HashServiceSelector(slist);
		}
		default:
		{
			return new OrderedServiceSelector(slist);
		}
		}

	}
}
