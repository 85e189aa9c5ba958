// Stand-in for VMware's licensecheck library, which no registry serves: see README.md.
package com.vmware.licensecheck;

public class SerialNumException extends Exception {
	public SerialNumException(final String message) {
		super(message);
	}
}
