/*
 * Interface view of the library's license attributes, reached through a DefaultInvocationHandler
 * proxy from checkSerial results and from DLFException. Each call is matched to a public library
 * method with the same name and parameter types. A method listed here that the library class lacks
 * throws NoSuchMethodException inside the proxy, and since this interface doesn't declare it, the
 * caller gets UndeclaredThrowableException.
 */
package com.vmware.o11n.licensing;

import com.vmware.o11n.licensing.wrapping.Wrapping;

import java.util.Calendar;
import java.util.HashMap;

/**
 * wrapped version of {@code com.vmware.licensecheck.LicenseAttributes}
 *
 */
@Wrapping("com.vmware.licensecheck.LicenseAttributes")
public interface LicenseAttributes {
	String getProductName();
	void setProductName(String productName);
	String getLicenseVersion();
	void setLicenseVersion(String licenseVersion);
	String getLicenseType();
	void setLicenseType(String licenseType);
	String getEpoch();
	Calendar getEpochDate();
	void setEpoch(String epoch);
	String getLicenseEdition();
	void setLicenseEdition(String licenseEdition);
	String getHash();
	void setHash(String hash);
	String getData();
	void setData(String data);
	String getDataHash();
	void setDataHash(String dataHash);
	/**
	 * HashMap, Calendar, String and arrays of primitives come from the JDK, so they cross the
	 * class loader boundary without any wrapping.
	 */
	HashMap<String, String> getExtendedAttributes();
	void setExtendedAttributes(HashMap<String, String> extendedAttributes);
	void setPath(String path);
	String getPath();
	void setOption(String option);
	int getOption();
	void setSerial(String serial);
	String getSerial();
	void setVersion(int version);
	int getVersion();
	void setBatchId(int batchId);
	int getBatchId();
	void setUnitId(int unitId);
	int getUnitId();
	void setIssue(int issue);
	int getIssue();
	Calendar getIssueDate();
	void setExpiration(int expiration);
	int getExpiration();
	/**
	 * The library throws its own DLFException here; the handler converts it into this package's
	 * type, with any attributes it carries wrapped in a proxy.
	 */
	Calendar getExpirationDate() throws DLFException;
	boolean isExpired();
	boolean isExpiring();
	void setSubscription(int subscription);
	int getSubscription();
	void setSupport(int support);
	int getSupport();
	void setCount(int count);
	int getCount();
	void setAddons(boolean[] addons);
	boolean[] getAddons();
	String[] getEnabledFeatures();
	String[] getAddonFeatures();
}
