/*
 * Empty class with no fields, methods or behavior of its own.
 */
package com.zaldarel.szpos;

public class DataBindingTriggerClass {
}
