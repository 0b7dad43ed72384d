/*
 * Hands out services best-first: each call sorts the filtered list with NSService.compareTo and
 * removes the head, so each service comes back at most once until reset.
 */
package cn.com.brivotia.netsign.agent.service;

public class HashServiceSelector extends OrderedServiceSelector
{
	public HashServiceSelector(ServiceList slist)
	{
		super(slist);
		init();
	}

	/**
	 * Synchronized because sort and removal both change filteredList; an empty or missing list
	 * gives null.
	 */
	public synchronized NSService nextService()
	{
		if (this.filteredList == null || filteredList.size() == 0)
		{
			return null;
		}

		filteredList.sort();
		NSService next = filteredList.getService(0);
		filteredList.removeService(next);
		return next;

	}

	public void reset()
	{
		init();

	}
}
