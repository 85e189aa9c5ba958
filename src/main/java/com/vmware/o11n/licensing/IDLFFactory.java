/*
 * Interface view of a library factory, which LicensingFactory builds either from a path or from a
 * list.
 */
package com.vmware.o11n.licensing;

import com.vmware.o11n.licensing.wrapping.Wrapping;

import java.util.List;

/**
 * wrapped version of {@code com.vmware.licensecheck.IDLFFactory}
 *
 */
@Wrapping("com.vmware.licensecheck.IDLFFactory")
public interface IDLFFactory {
	List<DormantLicense> getDLFList() throws DLFException;
}
