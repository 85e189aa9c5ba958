/*
 * Checks that the loader defines the classes of a bundled jar itself rather than leaving them to a
 * parent, and that a missing resource fails at construction with IOException.
 */
package com.vmware.o11n.loader;

import static org.junit.Assert.assertSame;

import java.io.IOException;

import org.junit.Test;

public class ZipClassLoaderTest {
	@Test
	public void definesTheClassesOfTheResourceJarItself() throws Exception {
		final ZipClassLoader loader = new ZipClassLoader("/wrapped-libs/licensecheck.jar");
		assertSame(loader, loader.loadClass("com.vmware.licensecheck.SerialNumChecker").getClassLoader());
	}

	@Test(expected = IOException.class)
	public void missingResourceGivesIOException() throws Exception {
		new ZipClassLoader("/wrapped-libs/missing.jar");
	}
}
