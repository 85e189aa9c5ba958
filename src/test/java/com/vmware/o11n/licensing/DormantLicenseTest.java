/*
 * Tests the dormant-licence factories and the licence checker that the licensing factory returns,
 * using temporary folders of .dlf files. dlfFolder builds two licences plus one non-.dlf file, and
 * assertLicenses expects only the two .dlf files back, in name order, with their properties
 * readable. Other tests check the error codes of folder failures, that results are proxies over
 * the wrapped library's classes, and how a refusal changes the checker's dirty flag and state.
 */
package com.vmware.o11n.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DormantLicenseTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private final LicensingFactory factory = LicensingFactory.getInstance();

	private File dlfFolder() throws IOException {
		final File folder = temp.newFolder("dlf");
		// b.dlf is written first and notes.txt lacks the .dlf ending, so assertLicenses checks
		// both the sort by name and the filter.
		write(new File(folder, "b.dlf"), "ProductId=VCO\nLicenseVersion=5.0\n");
		write(new File(folder, "a.dlf"), "ProductId=VCO\nLicenseVersion=4.0\n");
		write(new File(folder, "notes.txt"), "ProductId=other\n");
		return folder;
	}

	private static void write(final File file, final String content) throws IOException {
		Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
	}

	private static void assertLicenses(final File folder, final List<DormantLicense> licenses) {
		assertEquals(2, licenses.size());
		assertEquals(new File(folder, "a.dlf").getPath(), licenses.get(0).getPath());
		assertEquals("4.0", licenses.get(0).getLicenseVersion());
		assertEquals(new File(folder, "b.dlf").getPath(), licenses.get(1).getPath());
		assertEquals("5.0", licenses.get(1).getLicenseVersion());
		assertEquals("VCO", licenses.get(1).getProductId());
		assertEquals("VCO", licenses.get(1).getLicenseProps().getProperty("ProductId"));
	}

	/**
	 * The return after fail only satisfies the compiler, since fail throws AssertionError.
	 */
	private static long errorCode(final IDLFFactory dlfFactory) {
		try {
			dlfFactory.getDLFList();
			fail("no DLFException");
			return -1;
		}
		catch (DLFException e) {
			return e.getErrorCode();
		}
	}

	@Test
	public void readsTheDlfFilesOfAFolder() throws Exception {
		final File folder = dlfFolder();
		assertLicenses(folder, factory.getDlfFactory(folder.getPath()).getDLFList());
	}

	@Test
	public void folderErrorsCarryTheirCodes() throws Exception {
		assertEquals(DLFException.ERRORCODE_INVALID_PATH, errorCode(factory.getDlfFactory(new File(temp.getRoot(), "none").getPath())));
		assertEquals(DLFException.ERRORCODE_NO_DLF, errorCode(factory.getDlfFactory(temp.newFolder().getPath())));
		final File unreadable = temp.newFolder();
		write(new File(unreadable, "bad.dlf"), "ProductId=\\u00zz\n");
		assertEquals(DLFException.ERRORCODE_UNREADABLE_PROPERTIES, errorCode(factory.getDlfFactory(unreadable.getPath())));
	}

	@Test
	public void makesAFactoryOfAList() throws Exception {
		final File folder = dlfFolder();
		// The list-based factory gets a copy of the same proxies and must give back the same
		// paths, order and properties.
		final List<DormantLicense> list = new ArrayList<DormantLicense>(factory.getDlfFactory(folder.getPath()).getDLFList());
		final List<DormantLicense> listed = factory.getDlfFactory(list).getDLFList();
		assertLicenses(folder, listed);
		// Reaches through the proxy to the object it wraps, which must be the wrapped library's
		// own class.
		final Object wrapped = ((DefaultInvocationHandler) Proxy.getInvocationHandler(listed.get(0))).getWrapped();
		assertEquals("com.vmware.licensecheck.DormantLicense", wrapped.getClass().getName());
	}

	@Test
	public void proxiesForwardTheMethodsOfObject() throws Exception {
		final DormantLicense license = factory.getDlfFactory(dlfFolder().getPath()).getDLFList().get(0);
		assertTrue(license.equals(license));
		assertTrue(license.toString().startsWith("com.vmware.licensecheck.DormantLicense@"));
		final SerialNumberChecker checker = factory.getSerialNumberChecker();
		assertTrue(checker.equals(checker));
		assertEquals("class com.vmware.licensecheck.SerialNumChecker", checker.toString());
	}

	@Test
	public void licenseCheckerRefusesTheSerial() throws Exception {
		// The checker starts clean; a refusal must set isDirty and change getState, both checked
		// inside the catch.
		final ILicenseChecker checker = factory.getLicenseChecker("5.1");
		final String stateBefore = checker.getState();
		assertFalse(checker.isDirty());
		try {
			checker.checkSerial(SerialNumberCheckerTest.SERIAL, factory.getDlfFactory(dlfFolder().getPath()));
			fail("serial accepted");
		}
		catch (SerialNumException e) {
			assertTrue(checker.isDirty());
			assertNotEquals(stateBefore, checker.getState());
		}
	}

	@Test
	public void licenseCheckerNeedsADormantLicense() throws Exception {
		try {
			// An empty list must make the check throw DLFException with the no-dlf code, not
			// SerialNumException, even for a well-formed serial.
			factory.getLicenseChecker().checkSerial(SerialNumberCheckerTest.SERIAL, factory.getDlfFactory(new ArrayList<DormantLicense>()));
			fail("no DLFException");
		}
		catch (DLFException e) {
			assertEquals(DLFException.ERRORCODE_NO_DLF, e.getErrorCode());
		}
	}
}
