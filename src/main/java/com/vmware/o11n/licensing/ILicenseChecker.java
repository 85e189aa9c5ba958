/*
 * Interface view of the library's license checker; a proxied IDLFFactory argument is swapped for
 * its library object before checkSerial runs.
 */
package com.vmware.o11n.licensing;

import com.vmware.o11n.licensing.wrapping.Wrapping;

/**
 * wrapped version of {@code com.vmware.licensecheck.ILicenseChecker}
 *
 */
@Wrapping("com.vmware.licensecheck.ILicenseChecker")
public interface ILicenseChecker {
	LicenseAttributes checkSerial(String serial, IDLFFactory dlffactory) throws DLFException, SerialNumException;
	boolean isDirty();
	String getState();
}
