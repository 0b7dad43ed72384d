/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.zaldarel.szpos.data.vo;

public class TicketVerifyVO {
}
