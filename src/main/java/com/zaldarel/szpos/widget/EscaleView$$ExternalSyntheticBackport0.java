/*
 * Declares an empty final class in the widget package, with no fields or methods.
 */
package com.zaldarel.szpos.widget;

public final class EscaleView$$ExternalSyntheticBackport0 {}
