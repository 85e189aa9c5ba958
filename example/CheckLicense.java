/*
 * Checks a serial number from the first argument against the dormant licence files of the folder
 * given in the second argument, printing each step. It prints the syntax check and the formatted
 * serial, then each licence's path, product and version, then the outcome of the check and the
 * checker's state. Both arguments are required; without them args[0] or args[1] throws
 * ArrayIndexOutOfBoundsException.
 */
import com.vmware.o11n.licensing.DLFException;
import com.vmware.o11n.licensing.DormantLicense;
import com.vmware.o11n.licensing.IDLFFactory;
import com.vmware.o11n.licensing.ILicenseChecker;
import com.vmware.o11n.licensing.LicensingFactory;
import com.vmware.o11n.licensing.SerialNumException;
import com.vmware.o11n.licensing.SerialNumberChecker;

/**
 * Checks a serial number against the dormant licence files of a folder, after the build:
 * java -cp target/classes example/CheckLicense.java SERIAL DLF_FOLDER
 */
public class CheckLicense {
	public static void main(final String[] args) {
		final String serial = args[0];
		final LicensingFactory factory = LicensingFactory.getInstance();
		final SerialNumberChecker serialChecker = factory.getSerialNumberChecker();
		System.out.println("syntax right: " + serialChecker.checkSerialNumberSyntax(serial));
		System.out.println("formatted: " + serialChecker.formatSerial(serial));

		final IDLFFactory dlfFactory = factory.getDlfFactory(args[1]);
		final ILicenseChecker checker = factory.getLicenseChecker();
		try {
			for (DormantLicense license : dlfFactory.getDLFList()) {
				System.out.println(license.getPath() + ": ProductId " + license.getProductId()
						+ ", LicenseVersion " + license.getLicenseVersion());
			}
			// checkSerial signals refusal by throwing, so "accepted" is printed only when it
			// returns normally.
			checker.checkSerial(serial, dlfFactory);
			System.out.println("accepted");
		}
		catch (SerialNumException e) {
			System.out.println("refused: " + e.getMessage());
		}
		catch (DLFException e) {
			System.out.println("DLFException " + e.getErrorCode() + ": " + e.getMessage());
		}
		// Printed after either caught outcome, since neither catch block exits; any other
		// exception skips it.
		System.out.println("state: " + checker.getState());
	}
}
