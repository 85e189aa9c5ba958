// Stand-in for VMware's licensecheck library, which no registry serves: see README.md.
package com.vmware.licensecheck;

import java.util.List;

public interface IDLFFactory {
	List getDLFList() throws DLFException;
}
