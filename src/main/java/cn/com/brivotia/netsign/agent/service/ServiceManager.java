/*
 * Owns a ServiceList that is either private to the instance or, when isStatic is true, one list
 * shared by every such manager and created lazily under the class lock. select hands a copy of the
 * list to SelectorFactory, so a selector sees fixed membership while the status fields stay
 * shared.
 */
package cn.com.brivotia.netsign.agent.service;

import cn.com.brivotia.netsign.agent.NetSignService;

public class ServiceManager
{
	private static ServiceList staticSlist;
	private ServiceList slist;

	public ServiceManager(boolean isStatic)
	{
		if (!isStatic)
		{
			slist = new ServiceList();
		}
		else
		{
			createSingleServiceList(this);
		}
	}

	private static synchronized void createSingleServiceList(ServiceManager sm)
	{
		if (staticSlist == null)
		{
			staticSlist = new ServiceList();
		}
		sm.slist = staticSlist;
	}

	public void addService(NSService service)
	{
		slist.addService(service);
	}

	/**
	 * Turns a NetSignService into an NSPSService carrying host, port, password and timeout; a null
	 * argument is ignored.
	 */
	public void addService(NetSignService service)
	{
		if (service != null)
		{
			NSPSService nsService = new NSPSService();
			nsService.setIp(service.getHost());
			nsService.setPort(service.getPort());
			nsService.setApiPasswd(service.getPwd());
			nsService.setTimeout(service.getTimeout());
			slist.addService(nsService);
		}
	}

	public void removeService(NSService service)
	{
		slist.removeService(service);
	}

	/**
	 * A copy of the list, or null when it is empty; getInnerAllService returns the live list
	 * instead.
	 */
	public ServiceList getAllService()
	{
		return slist.getAllServices();
	}

	public ServiceList getInnerAllService()
	{
		return slist;
	}

	public int contains(NSService service)
	{
		return slist.contains(service);
	}

	public ServiceSelector select() {
		return SelectorFactory.newServiceSecector(getAllService());
	}
	
	
	
}
