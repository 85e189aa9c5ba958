// Stand-in for VMware's licensecheck library, which no registry serves: see README.md.
// It knows no key, so it decodes no serial number: every one is refused.
package com.vmware.licensecheck;

import java.util.Locale;

public class SerialNumChecker {
	/** five groups of five letters or digits, joined by dashes */
	private static final String SYNTAX = "[A-Z0-9]{5}(-[A-Z0-9]{5}){4}";

	public static boolean checkSerialNumberSyntax(final String serial) {
		return formatSerial(serial).matches(SYNTAX);
	}

	public static String formatSerial(final String serial) {
		final String plain = serial.toUpperCase(Locale.ROOT).replaceAll("[ -]", "");
		final StringBuilder formatted = new StringBuilder();
		for (int i = 0; i < plain.length(); i += 5) {
			if (i > 0) {
				formatted.append('-');
			}
			formatted.append(plain, i, Math.min(i + 5, plain.length()));
		}
		return formatted.toString();
	}

	public static void serialDecode(final String serial) throws SerialNumException {
		if (!checkSerialNumberSyntax(serial)) {
			throw new SerialNumException("The syntax of the serial number is wrong: " + serial);
		}
		throw new SerialNumException("The serial number is refused: the licensecheck stand-in holds no key");
	}
}
