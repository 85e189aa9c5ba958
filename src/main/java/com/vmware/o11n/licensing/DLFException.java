/*
 * Checked exception for license-file failures that can carry a numeric error code and the license
 * attributes involved. DefaultInvocationHandler rebuilds one of these from a same-named exception
 * thrown by the library, keeping the original exception as its cause.
 */
package com.vmware.o11n.licensing;

public class DLFException extends Exception {
	/**
	 * Constructors that take no code leave the field at 0, which equals ERRORCODE_UNKNOWN.
	 */
	public static final long ERRORCODE_UNKNOWN = 0;
	public static final long ERRORCODE_INVALID_PATH = 1;
	public static final long ERRORCODE_CORRUPTED = 2;
	public static final long ERRORCODE_NO_DLF = 3;
	public static final long ERRORCODE_EXPIRED = 4;
	public static final long ERRORCODE_UNREADABLE_PROPERTIES = 5;

	/**
	 * Only the four-argument constructor sets this, so it is null otherwise.
	 */
	private LicenseAttributes licenseAttributes;
	private long errorCode;

	public DLFException(final Throwable rootCause) {
		super(rootCause);
	}

	public DLFException(final String message) {
		super(message);
	}

	public DLFException(final String message, final long errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public DLFException(final String message, final Throwable rootCause,
			final LicenseAttributes licenseAttributes, final long errorCode) {
		super(message, rootCause);
		this.licenseAttributes = licenseAttributes;
		this.errorCode = errorCode;
	}

	public long getErrorCode() {
		return errorCode;
	}

	public LicenseAttributes getLicenseAttributes() {
		return licenseAttributes;
	}

}
