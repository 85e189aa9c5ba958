package com.vmware.o11n.licensing;

/**
 * simple wrapper for {@code com.vmware.licensecheck.SerialNumException}
 *
 */
public class SerialNumException extends Exception {

	/**
	 * Constructs a <code>SerialNumException</code> with no
	 * detail message.
	 */
	public SerialNumException() {
		super();
	}

	/**
	 * Constructs an <code>SerialNumException</code> with
	 * the specified detail message.
	 *
	 * @param s the detail message.
	 */
	public SerialNumException(String s) {
		super(s);
	}

	/**
	 * Used when rethrowing the wrapped library's SerialNumException, with the original kept as the
	 * cause.
	 */
	public SerialNumException(final String s, final Throwable rootCause) {
		super(s, rootCause);
	}

	public SerialNumException(final Throwable rootCause) {
		super(rootCause);
	}
}
