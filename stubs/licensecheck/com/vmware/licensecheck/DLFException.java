// Stand-in for VMware's licensecheck library, which no registry serves: see README.md.
package com.vmware.licensecheck;

public class DLFException extends Exception {
	// the codes of com.vmware.o11n.licensing.DLFException
	public static final long ERRORCODE_INVALID_PATH = 1;
	public static final long ERRORCODE_NO_DLF = 3;
	public static final long ERRORCODE_UNREADABLE_PROPERTIES = 5;

	private final long errorCode;

	public DLFException(final String message, final long errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public long getErrorCode() {
		return errorCode;
	}

	/** the stand-in accepts no serial number, so it makes no attributes */
	public LicenseAttributes getLicenseAttributes() {
		return null;
	}
}
