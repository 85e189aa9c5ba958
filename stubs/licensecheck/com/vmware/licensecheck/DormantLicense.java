// Stand-in for VMware's licensecheck library, which no registry serves: see README.md.
package com.vmware.licensecheck;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** one dormant licence file, read as Java properties: each getter gives the property of its name less "get" */
public class DormantLicense {
	private final String path;
	private final Properties licenseProps = new Properties();

	public DormantLicense(final String path) {
		this.path = path;
	}

	/** reads the file; gives null, or why it could not be read */
	public String parseLicense() {
		try (InputStream in = new FileInputStream(path)) {
			licenseProps.load(in);
			return null;
		}
		catch (IOException | IllegalArgumentException e) {
			return "Cannot read " + path + " as properties: " + e.getMessage();
		}
	}

	public Properties getLicenseProps() {
		return licenseProps;
	}

	public String getPath() {
		return path;
	}

	public String getEncoding() {
		return licenseProps.getProperty("Encoding");
	}

	public String getStartFields() {
		return licenseProps.getProperty("StartFields");
	}

	public String getCpt() {
		return licenseProps.getProperty("Cpt");
	}

	public String getProductId() {
		return licenseProps.getProperty("ProductId");
	}

	public String getLicenseVersion() {
		return licenseProps.getProperty("LicenseVersion");
	}

	public String getLicenseType() {
		return licenseProps.getProperty("LicenseType");
	}

	public String getEpoch() {
		return licenseProps.getProperty("Epoch");
	}

	public String getLicenseEdition() {
		return licenseProps.getProperty("LicenseEdition");
	}

	public String getOption() {
		return licenseProps.getProperty("Option");
	}

	public String getData() {
		return licenseProps.getProperty("Data");
	}

	public String getDataHash() {
		return licenseProps.getProperty("DataHash");
	}

	public String getHash() {
		return licenseProps.getProperty("Hash");
	}

	public String getHash2() {
		return licenseProps.getProperty("Hash2");
	}
}
