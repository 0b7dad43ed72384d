/*
 * Manual drivers for the selection code, using five services with set statuses, connection counts
 * and test times. testSelector sets a 1000 ms test interval, mode 3 and auto-test off, then builds
 * a fresh selector each second and prints its pick. testCompair sorts the list once and prints the
 * order.
 */
package cn.com.brivotia.netsign.agent.service;

import cn.com.brivotia.netsign.agent.NetSignAgentRes;

public class Test
{

	private static void testSelector()
	{
		NetSignAgentRes.setTestInterval(1000);
		// Mode 3 is neither 4 nor 2, so SelectorFactory returns an OrderedServiceSelector.
		NetSignAgentRes.setConnectionMode(3);
		// With auto-test off, filter keeps up services and down services past the interval;
		// service4 (tested at 0) and service5 (tested at 1000) are long past it, so all five
		// qualify.
		NetSignAgentRes.setAutoTest(false);
		NSService service = null;

		service = new NSService();
		service.setIp("192.168.0.1");
		service.setPort(10001);
		service.setStatus(true);
		service.setConnCount(5);

		NSService service2 = new NSService();
		service2.setIp("192.168.0.2");
		service2.setPort(10001);
		service2.setStatus(true);
		service2.setLastTestTime(2000);
		service2.setConnCount(1);

		NSService service3 = new NSService();
		service3.setIp("192.168.0.3");
		service3.setPort(10001);
		service3.setStatus(true);
		service3.setLastTestTime(3000);
		service3.setConnCount(1);

		NSService service4 = new NSService();
		service4.setIp("192.168.0.4");
		service4.setPort(10001);
		service4.setStatus(false);
		service4.setLastTestTime(0);
		service4.setConnCount(1);

		NSService service5 = new NSService();
		service5.setIp("192.168.0.5");
		service5.setPort(10001);
		service5.setStatus(false);
		service5.setLastTestTime(1000);
		service5.setConnCount(0);

		ServiceList list = new ServiceList();
		list.addService(service);
		list.addService(service2);
		list.addService(service3);
		list.addService(service4);
		list.addService(service5);

		int count = 0;

		// Runs without end; each pass filters again, so a status change shows up in the next pick.
		while (true)
		{
			ServiceSelector ss = SelectorFactory.newServiceSecector(list
					.getAllServices());

			NSService ser = ss.nextService();

			// On the eleventh pass the first pick is marked down and the following entry in order
			// is printed instead.
			if (count == 10)
			{
				ser.setStatus(false);
				ser = ss.nextService();
			}

			System.out.println(ser);
			try
			{
				Thread.sleep(1000);
			}
			catch (Exception e)
			{
			}

			count++;
		}

	}

	private void testCompair()
	{
		NetSignAgentRes.setTestInterval(1000);

		NSService service = null;

		service = new NSService();
		service.setIp("192.168.0.1");
		service.setPort(10001);
		service.setStatus(true);
		service.setConnCount(5);

		NSService service2 = new NSService();
		service2.setIp("192.168.0.2");
		service2.setPort(10001);
		service2.setStatus(true);
		service2.setLastTestTime(2000);
		service2.setConnCount(1);

		NSService service3 = new NSService();
		service3.setIp("192.168.0.3");
		service3.setPort(10001);
		service3.setStatus(true);
		service3.setLastTestTime(3000);
		service3.setConnCount(1);

		NSService service4 = new NSService();
		service4.setIp("192.168.0.4");
		service4.setPort(10001);
		service4.setStatus(false);
		// service4 was tested 100 ms ago, inside the 1000 ms interval, so it counts as recently
		// failed and sorts after every other entry. service5, tested long ago, competes on its
		// count of 0 and comes first, giving the order service5, service2, service3, service,
		// service4.
		service4.setLastTestTime(System.currentTimeMillis() - 100);
		service4.setConnCount(1);

		NSService service5 = new NSService();
		service5.setIp("192.168.0.5");
		service5.setPort(10001);
		service5.setStatus(false);
		service5.setLastTestTime(1000);
		service5.setConnCount(0);

		ServiceList list = new ServiceList();
		list.addService(service);
		list.addService(service2);
		list.addService(service3);
		list.addService(service4);
		list.addService(service5);

		list.sort();

		System.out.println(list.toString());

	}
}
