package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.bcpkcs;

/**
 * P7自定义异常
 */
public class KcException extends Exception
{
  private static final long serialVersionUID = 1L;
  /** The parent exception. */
  protected Throwable cause = null;
  /** The error id. */
  protected int errorNo;

  /**
   * Constructs a <code>KcException</code> with the specified errorNo.
   *
   * @param errorNo the errorNo
   */
  public KcException(int errorNo)
  {
    this.errorNo = errorNo;
  }

  /**
   * Constructs a <code>KcException</code> with the specified detail message.
   *
   * @param errorNo the errorNo
   * @param message the message.
   */
  public KcException(int errorNo, String message)
  {
    super(message);
    this.errorNo = errorNo;
  }

  /**
   * Constructs a <code>KcException</code> with the specified parent exception.
   *
   * @param errorNo the errorNo
   * @param cause the exception cause.
   */
  public KcException(int errorNo, Throwable cause)
  {
    this.cause = cause;
    this.errorNo = errorNo;
  }

  /**
   * Constructs a <code>KcException</code> with the specified detail message and
   * the parent exception.
   * 
   * @param errorNo the errorNo
   * @param message the exception message.
   * @param cause the exception cause.
   */
  public KcException(int errorNo, String message, Throwable cause)
  {
    super(message);
    this.cause = cause;
    this.errorNo = errorNo;
  }

  /**
   * Get the error no.
   * 
   * @return the error no.
   */
  public int getErrorNo()
  {
    return this.errorNo;
  }

  /**
   * Get the parent exception.
   * 
   * @return the parent exception.
   */
  public Throwable getCause()
  {
    return this.cause;
  }
}
