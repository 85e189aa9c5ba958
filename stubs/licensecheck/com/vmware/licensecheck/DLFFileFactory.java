// Stand-in for VMware's licensecheck library, which no registry serves: see README.md.
package com.vmware.licensecheck;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** the dormant licences of the files ending in .dlf in a folder, in name order */
public class DLFFileFactory implements IDLFFactory {
	private final String dlfPath;

	public DLFFileFactory(final String dlfPath) {
		this.dlfPath = dlfPath;
	}

	@Override
	public List getDLFList() throws DLFException {
		final File[] files = new File(dlfPath).listFiles((dir, name) -> name.endsWith(".dlf"));
		if (files == null) {
			throw new DLFException("No such folder: " + dlfPath, DLFException.ERRORCODE_INVALID_PATH);
		}
		if (files.length == 0) {
			throw new DLFException("No .dlf file in " + dlfPath, DLFException.ERRORCODE_NO_DLF);
		}
		Arrays.sort(files);
		final List<DormantLicense> licenses = new ArrayList<DormantLicense>();
		for (File file : files) {
			final DormantLicense license = new DormantLicense(file.getPath());
			final String error = license.parseLicense();
			if (error != null) {
				throw new DLFException(error, DLFException.ERRORCODE_UNREADABLE_PROPERTIES);
			}
			licenses.add(license);
		}
		return licenses;
	}
}
