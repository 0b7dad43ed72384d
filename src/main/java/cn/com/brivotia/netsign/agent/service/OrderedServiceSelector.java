/*
 * Walks a filtered snapshot of a ServiceList from front to back, returning each entry once and
 * then null. init rebuilds the snapshot. With auto-test on, it keeps only available services; with
 * it off, it also keeps down services that are due for retest. Subclasses reuse slist,
 * filteredList and init but replace nextService.
 */
package cn.com.brivotia.netsign.agent.service;

import cn.com.brivotia.netsign.agent.NetSignAgentRes;

public class OrderedServiceSelector implements ServiceSelector
{

	/**
	 * slist is the source list; filteredList is a fresh ServiceList built by filter, or null when
	 * the source is empty.
	 */
	protected ServiceList slist, filteredList;
	protected int serviceIndex = 0;

	public OrderedServiceSelector(ServiceList slist)
	{
		this.slist = slist;
		init();
	}

	public NSService nextService()
	{
		if (filteredList == null || filteredList.size() == 0)
		{
			return null;
		}

		if (serviceIndex >= filteredList.size())
		{
			return null;

		}
		// Returns the entry at the current index, then advances past it.
		NSService next = filteredList.getService(serviceIndex++);
		return next;
	}

	/**
	 * Re-filters so that status changes since construction take effect, then restarts at the first
	 * entry.
	 */
	public void reset()
	{
		init();
		serviceIndex = 0;

	}

	protected void init()
	{
		// With a null or empty source, filteredList keeps its previous value, which is null just
		// after construction.
		if (slist != null && slist.size() > 0)
		{
			if (NetSignAgentRes.isAutoTest())
			{
				filteredList = this.slist
						.filter(ServiceList.SERVICE_TYPE_AVAILABLE);
			}
			else
			{
				filteredList = this.slist
						.filter(ServiceList.SERVICE_TYPE_AVAILABLE
								+ ServiceList.SERVICE_TYPE_TOBETEST);
			}
		}
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer("OrderedServiceSeclector:");
		if (filteredList != null)
		{
			for (int i = 0; i < filteredList.size(); i++)
			{
				sb.append("[").append(filteredList.get(i)).append("]");
			}
		}

		return sb.toString();
	}
}
