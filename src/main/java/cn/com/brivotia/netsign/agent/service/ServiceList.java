/*
 * Keeps NSService entries that are unique by ip and port in an array. addService and
 * removeService(NSService) replace the array under syncObj, while sort reorders it in place.
 * filter sorts each entry into one of three groups: available, due for retest, or dead. It does
 * this from the entry's status and its last test time measured against the test interval. It
 * returns a new list holding the same NSService objects, so a status change made through one list
 * shows in every list.
 */
package cn.com.brivotia.netsign.agent.service;

import cn.com.brivotia.netsign.agent.NetSignAgentRes;

import java.util.Arrays;

public class ServiceList
{
	/**
	 * Bit flags, combined by adding them, that pick which groups filter keeps.
	 */
	public final static int SERVICE_TYPE_AVAILABLE = 0x01;
	public final static int SERVICE_TYPE_TOBETEST = 0x02;
	public final static int SERVICE_TYPE_DEAD = 0x04;

	private NSService[] list = null;
	private Object syncObj = new Object();

	public ServiceList()
	{
	}

	public ServiceList(NSService list[])
	{
		this.list = list;
	}

	public NSService get(int i)
	{
		return list[i];
	}

	/**
	 * Returns the index of the first equal entry (same ip and port) or -1; a probe with a null ip
	 * or a port of zero or less is never found.
	 */
	public int contains(NSService service)
	{
		if (service == null || service.getIp() == null
				|| service.getPort() <= 0)
		{
			return -1;
		}
		if (list == null || list.length == 0 && service != null)
		{
			return -1;
		}

		for (int i = 0; i < list.length; i++)
		{
			try
			{
				if (list[i].equals(service))
				{
					return i;
				}
			}
			catch (Throwable e)
			{
			}
		}

		return -1;
	}

	/**
	 * Skips invalid entries and duplicates. Example: adding to a 2-entry list copies into 3 slots,
	 * puts the new entry last and sets its id to 2. The id lives on the shared object, so adding
	 * it to a filtered copy overwrites it with its position there.
	 */
	public void addService(NSService service)
	{

		if (service == null || service.getIp() == null
				|| service.getPort() <= 0)
		{
			return;
		}

		synchronized (syncObj)
		{
			if (this.list == null)
			{
				this.list = new NSService[0];
			}

			if (contains(service) < 0)
			{

				NSService newList[] = new NSService[list.length + 1];
				System.arraycopy(list, 0, newList, 0, list.length);
				newList[newList.length - 1] = service;
				service.setId(newList.length - 1);
				list = newList;

			}
		}

	}

	/**
	 * Removes the equal entry by copying the parts before and after it into an array one slot
	 * shorter.
	 */
	public void removeService(NSService service)
	{
		if (service == null || service.getIp() == null
				|| service.getPort() <= 0)
		{
			return;
		}

		synchronized (syncObj)
		{
			if (list == null || list.length == 0)
			{
				return;
			}

			int index = contains(service);
			if (index < 0)
			{
				return;
			}

			NSService newList[] = new NSService[list.length - 1];
			System.arraycopy(list, 0, newList, 0, index);
			System.arraycopy(list, index + 1, newList, index, list.length
					- index - 1);
			list = newList;
		}
	}

	/**
	 * Returns the removed entry, or null when the list is empty or the index is negative.
	 */
	public NSService removeService(int index)
	{
		if (list == null || list.length == 0 || index < 0 || list.length < index)
		{
			return null;
		}

		NSService removed = list[index];
		NSService newList[] = new NSService[list.length - 1];
		for (int i = 0, j = 0; i < list.length; i++)
		{
			if (i != index)
			{
				newList[j++] = list[i];
			}
		}
		list = newList;
		return removed;
	}

	/**
	 * Sorts in place with NSService.compareTo, which reads the clock, so the order reflects the
	 * moment of sorting.
	 */
	public void sort()
	{
		synchronized (syncObj)
		{
			if (list == null || list.length == 0)
			{
				return;
			}

			Arrays.sort(list);
		}
	}

	/**
	 * Shallow copy: a new array holding the same NSService objects; returns null, not an empty
	 * list, when there is nothing to copy.
	 */
	public ServiceList getAllServices()
	{
		if (list == null || list.length == 0)
		{
			return null;
		}

		try
		{
			NSService newList[] = new NSService[list.length];
			System.arraycopy(list, 0, newList, 0, newList.length);
			return new ServiceList(newList);
		}
		catch (Exception e)
		{

			return getAllServices();
		}

	}

	/**
	 * Returns the backing array itself, so writing into it changes this list.
	 */
	public NSService[] toArray()
	{
		return list;
	}

	// filter is a bit mask of the SERVICE_TYPE_* constants
	public ServiceList filter(int filter)
	{
		// Loops over a snapshot, so adds or removes on this list during the loop do not disturb
		// it.
		ServiceList copy = getAllServices();
		NSService[] all = copy == null ? null : copy.toArray();
		if (all == null)
		{
			return null;
		}
		ServiceList filtered = new ServiceList();
		for (int i = 0; i < all.length; i++)
		{
			if ((filter & SERVICE_TYPE_AVAILABLE) != 0)
			{
				if (all[i].isAvailable())
				{
					filtered.addService(all[i]);
				}
			}

			// A last test time in the future, for example after the clock moved back, is reset to
			// 0, so the entry becomes due for retest instead of staying dead.
			if (all[i].getLastTestTime() > System.currentTimeMillis())
			{
				all[i].setLastTestTime(0);
			}

			// Example with a 1000 ms interval: a down entry last tested 1500 ms ago counts as
			// to-be-tested, while one tested 400 ms ago counts as dead. The groups exclude each
			// other, so each entry is added at most once.
			if ((filter & SERVICE_TYPE_TOBETEST) != 0)
			{
				if (!all[i].isAvailable()
						&& (System.currentTimeMillis() - all[i]
								.getLastTestTime()) >= NetSignAgentRes
								.getTestInterval())
				{
					filtered.addService(all[i]);
				}
			}

			if ((filter & SERVICE_TYPE_DEAD) != 0)
			{
				if (!all[i].isAvailable()
						&& (System.currentTimeMillis() - all[i]
								.getLastTestTime()) < NetSignAgentRes
								.getTestInterval())
				{
					filtered.addService(all[i]);
				}
			}
		}
		// An empty ServiceList, not null, comes back when nothing matches; null comes back only
		// when the source is empty.
		return filtered;
	}

	public int size()
	{
		if (list == null)
		{
			return 0;
		}

		return list.length;
	}

	public NSService getService(int i)
	{
		return list[i];
	}

	public String toString()
	{
		if (list == null || list.length == 0)
		{
			return "";
		}

		StringBuffer sb = new StringBuffer("ServiceList:");
		for (int i = 0, c = list.length; i < c; i++)
		{
			sb.append(new StringBuffer("[").append(list[i].toString())
					.append("]").toString());
		}

		return sb.toString();
	}
}
