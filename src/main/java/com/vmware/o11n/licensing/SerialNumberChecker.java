/*
 * Interface view of the library's serial number checker; LicensingFactory backs it with the
 * library class itself, not an instance.
 */
package com.vmware.o11n.licensing;

import com.vmware.o11n.licensing.wrapping.Wrapping;

/**
 * wrapped version of {@code com.vmware.licensecheck.SerialNumChecker}
 *
 */
@Wrapping("com.vmware.licensecheck.SerialNumChecker")
public interface SerialNumberChecker {
	boolean checkSerialNumberSyntax(String serial);
	String formatSerial(String serial);

	void serialDecode(String serial) throws SerialNumException;
}
