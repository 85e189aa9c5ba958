// Stand-in for VMware's licensecheck library, which no registry serves: see README.md.
// The attributes of a licence lie behind the licence check, which the stand-in never passes.
package com.vmware.licensecheck;

public class LicenseAttributes {
}
