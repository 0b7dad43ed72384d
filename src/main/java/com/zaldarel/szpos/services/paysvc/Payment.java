/*
 * Creates the PayMode for clazz on the first getPay call and caches it in payMode for every later
 * call.
 */
package com.zaldarel.szpos.services.paysvc;

import com.zaldarel.szpos.utils.ClassUtils;

public class Payment {
  Class<?> clazz;
  String payCode;
  PayMode payMode;

  public PayMode getPay() throws InstantiationException, IllegalAccessException {
    if (payMode!=null) return payMode;
    return payMode = (PayMode) ClassUtils.newInstance(clazz);
  }
}
