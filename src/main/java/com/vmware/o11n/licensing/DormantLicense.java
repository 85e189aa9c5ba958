/*
 * Interface view of one library object returned by getDLFList. IdlFactoryHandler wraps each list
 * element in it, and each call is forwarded by name and parameter types to the matching public
 * method.
 */
package com.vmware.o11n.licensing;

import com.vmware.o11n.licensing.wrapping.Wrapping;

import java.util.Properties;

/**
 * wrapped version of {@code com.vmware.licensecheck.DormantLicense}
 *
 */
@Wrapping("com.vmware.licensecheck.DormantLicense")
public interface DormantLicense {
	String getEncoding();
	Properties getLicenseProps();
	String getStartFields();
	String getCpt();
	String getProductId();
	String getLicenseVersion();
	String getLicenseType();
	String getEpoch();
	String getLicenseEdition();
	String getOption();
	String getData();
	String getDataHash();
	String getHash();
	String getHash2();
	String getPath();
	String parseLicense();
}
