/*
 * Round-robin: each call removes and returns the entry at a rotating index, taken modulo the
 * current list size. The index is a static counter shared by every instance, so successive
 * selectors start on different services.
 */
package cn.com.brivotia.netsign.agent.service;

public class PollingServiceSelector extends OrderedServiceSelector
{

	/**
	 * Hides the inherited per-instance serviceIndex; updated under the static lock.
	 */
	protected static int serviceIndex = 0;
	protected static Object lock = new Object();

	public PollingServiceSelector(ServiceList slist)
	{
		super(slist);
		init();
	}

	public NSService nextService()
	{
		if (filteredList == null || filteredList.size() == 0)
		{
			return null;
		}

		synchronized (lock)
		{
			// Example: with 3 entries and the counter at 4, position 1 is removed; the list
			// shrinks, so later calls use a smaller modulus.
			NSService next = filteredList.removeService(serviceIndex
					% filteredList.size());
			addServiceIndex();
			return next;
		}

	}

	private static void addServiceIndex()
	{
		serviceIndex++;
		// When the increment overflows to a negative value, the counter wraps to 0, keeping the
		// modulo result non-negative.
		if (serviceIndex < 0)
		{
			serviceIndex = 0;
		}
	}

	public void reset()
	{
		init();
		// Resets the shared counter for all instances, not just this one.
		serviceIndex = 0;
	}
}
