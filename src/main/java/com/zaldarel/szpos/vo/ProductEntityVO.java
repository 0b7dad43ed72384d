/*
 * Declares an empty class with no fields or behavior of its own.
 */
package com.zaldarel.szpos.vo;

public class ProductEntityVO {
}
