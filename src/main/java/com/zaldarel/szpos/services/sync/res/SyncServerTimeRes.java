/*
 * Adds no fields, so this response carries only what BaseSyncRes defines.
 */
package com.zaldarel.szpos.services.sync.res;

public class SyncServerTimeRes extends BaseSyncRes {
}
