/*
 * Empty generic base for request classes; T names each request's reply payload type.
 */
package com.zaldarel.szpos.services.tripartite.wfj.req;

public class BaseReq<T> {
}
