// Stand-in for VMware's licensecheck library, which no registry serves: see README.md.
package com.vmware.licensecheck;

import java.util.List;
import java.util.Vector;

public class DLFListFactory implements IDLFFactory {
	private final Vector dlfList;

	public DLFListFactory(final Vector dlfList) {
		this.dlfList = dlfList;
	}

	@Override
	public List getDLFList() {
		return dlfList;
	}
}
