// Stand-in for VMware's licensecheck library, which no registry serves: see README.md.
// It knows no key, so it refuses every serial number.
package com.vmware.licensecheck;

public class LicenseChecker {
	private boolean dirty;
	private String state = "unchecked";

	public LicenseChecker() {
	}

	/** the stand-in refuses every serial number, whatever the component's version */
	public LicenseChecker(final String componentVersion) {
	}

	public LicenseAttributes checkSerial(final String serial, final IDLFFactory dlffactory)
			throws DLFException, SerialNumException {
		dirty = true;
		if (dlffactory.getDLFList().isEmpty()) {
			state = "nodlf";
			throw new DLFException("No dormant licence to check the serial number against", DLFException.ERRORCODE_NO_DLF);
		}
		state = "refused";
		SerialNumChecker.serialDecode(serial);
		return null;
	}

	public boolean isDirty() {
		return dirty;
	}

	public String getState() {
		return state;
	}
}
