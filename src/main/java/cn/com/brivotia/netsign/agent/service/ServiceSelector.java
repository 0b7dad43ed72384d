/*
 * Contract for choosing the next service to try: nextService returns null once no candidate
 * remains, and reset starts over.
 */
package cn.com.brivotia.netsign.agent.service;

public interface ServiceSelector
{

	public NSService nextService();

	public void reset();

}
