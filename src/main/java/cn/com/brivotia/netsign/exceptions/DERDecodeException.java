/*
 * Checked exception type with an optional detail message and no fields.
 */
package cn.com.brivotia.netsign.exceptions;

public class DERDecodeException
  extends Exception
{
  public DERDecodeException() {}
  
  
  public DERDecodeException(String s)
  {
    super(s);
  }
}
