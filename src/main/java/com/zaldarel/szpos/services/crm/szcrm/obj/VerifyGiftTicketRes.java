/*
 * Response type for verify_gift_ticket, adding no fields to BaseRes.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

public class VerifyGiftTicketRes extends BaseRes {

}
