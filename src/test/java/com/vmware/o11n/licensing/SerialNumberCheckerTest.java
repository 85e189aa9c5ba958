/*
 * Tests the serial-number checker that the licensing factory returns: syntax checking, formatting,
 * and that decoding fails with this library's SerialNumException.
 */
package com.vmware.o11n.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SerialNumberCheckerTest {
	static final String SERIAL = "ABCDE-12345-FGHIJ-67890-KLMNO";

	private final SerialNumberChecker checker = LicensingFactory.getInstance().getSerialNumberChecker();

	@Test
	public void checksSyntaxAndFormats() {
		assertTrue(checker.checkSerialNumberSyntax(SERIAL));
		assertFalse(checker.checkSerialNumberSyntax("ABCDE-12345-FGHIJ-67890"));
		assertFalse(checker.checkSerialNumberSyntax(""));
		// The input mixes case, spaces, a dash and a missing separator, yet must come back as
		// SERIAL.
		assertEquals(SERIAL, checker.formatSerial("abcde 12345fghij-67890 klmno"));
	}

	@Test
	public void serialDecodeGivesThisLibrarysException() {
		final String malformed = decodeError("ABCDE-1234");
		final String wellFormed = decodeError(SERIAL);
		assertTrue(malformed, malformed.contains("syntax"));
		assertNotEquals(malformed, wellFormed);
	}

	private String decodeError(final String serial) {
		try {
			checker.serialDecode(serial);
			fail("serialDecode accepted " + serial);
			return null;
		}
		catch (SerialNumException e) {
			// The wrapping exception must carry its cause's message unchanged, so callers see the
			// wrapped library's text.
			assertEquals(e.getCause().getMessage(), e.getMessage());
			return e.getMessage();
		}
	}
}
