/*
 * Lazily created singleton that loads the license-check library from a bundled jar through its own
 * ZipClassLoader and hands out proxies over it. Each public method builds a library object
 * reflectively by class name, then wraps it in a proxy of this package's interface. The proxy's
 * handler forwards calls into the library. Class or constructor lookup failures and constructor
 * errors surface as IllegalArgumentException. A failure to open the jar surfaces as
 * ExceptionInInitializerError from the first getInstance call.
 */
package com.vmware.o11n.licensing;

import com.vmware.o11n.licensing.wrapping.AbstractInvocationHandler;
import com.vmware.o11n.loader.ZipClassLoader;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class LicensingFactory {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static LicensingFactory instance;
	/**
	 * Library classes loaded here are distinct from any same-named classes in the caller's loader,
	 * which is why calls cross over reflectively.
	 */
	private final ClassLoader classLoader;
	
	public static LicensingFactory getInstance() {
		if (instance == null) {
			instance = new LicensingFactory();
		} 
		return instance;
	}

	private LicensingFactory() {
		try {
			this.classLoader = new ZipClassLoader("/wrapped-libs/licensecheck.jar");
		} catch (IOException e) {
			// the rest depends on this class loader, so fail initialization
			throw new ExceptionInInitializerError(e);
		}
	}
	
	/**
	 * This private overload takes a String, so the argument-free getClass() calls below still mean
	 * Object.getClass(), and proxies are defined in this class's own loader.
	 */
	private Class getClass(final String fullyQualifiedClassName) {
		try {
			return classLoader.loadClass(fullyQualifiedClassName);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("Error finding class " + fullyQualifiedClassName, e);
		}
	}

	private Constructor getConstructor(final String fullyQualifiedClassName, final Class<?>... parameterTypes) {
		try {
			return getClass(fullyQualifiedClassName).getConstructor(parameterTypes);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("Error accessing constructor of class " + fullyQualifiedClassName, e);
		}						
	}

	/**
	 * Any failure, including an exception thrown by the constructor itself, is rethrown as
	 * IllegalArgumentException with the cause attached.
	 */
	private static Object getClassInstance(final Constructor constructor, final Object... constructorArgs) {
		
		try {
			return constructor.newInstance(constructorArgs);
		} catch (Exception e) {
			throw new IllegalArgumentException("Error accessing constructor of class " + constructor.getName(), e);
		}						
	}
	
	/**
	 * IdlFactoryHandler is used so that getDLFList returns DormantLicense proxies instead of raw
	 * library objects.
	 */
	public IDLFFactory getDlfFactory(final String dlfPath) {
		final Object proxyClassInstance = getClassInstance(getConstructor("com.vmware.licensecheck.DLFFileFactory", String.class), dlfPath);
		return (IDLFFactory) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IDLFFactory.class},
				new IdlFactoryHandler(proxyClassInstance));
    }

	/**
	 * toArray yields a separate array, so replacing proxies in it leaves dormantLicenseList
	 * unchanged.
	 */
	public IDLFFactory getDlfFactory(final List<DormantLicense> dormantLicenseList) {
		// hand the wrapped library its own instances, not the proxies that wrap them
		final Object[] licenses = dormantLicenseList.toArray();
		AbstractInvocationHandler.replaceWrappedArguments(licenses);
		// The constructor is looked up with exactly Vector.class as its parameter type, so the
		// elements must be passed as a Vector.
		final Vector<Object> vector = new Vector<Object>(Arrays.asList(licenses));
		final Object proxyClassInstance = getClassInstance(getConstructor("com.vmware.licensecheck.DLFListFactory", Vector.class), vector);
		return (IDLFFactory) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IDLFFactory.class},
				new IdlFactoryHandler(proxyClassInstance));
	}

	/**
	 * checkSerial results come back as LicenseAttributes proxies, since that return type carries
	 * Wrapping.
	 */
	public ILicenseChecker getLicenseChecker() {
		final Object proxyClassInstance = getClassInstance(getConstructor("com.vmware.licensecheck.LicenseChecker"));
		return (ILicenseChecker) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ILicenseChecker.class},
				new DefaultInvocationHandler(proxyClassInstance));
	}

	public ILicenseChecker getLicenseChecker(final String componentVersion) {
		final Object proxyClassInstance = getClassInstance(getConstructor("com.vmware.licensecheck.LicenseChecker", String.class), componentVersion);
		return (ILicenseChecker) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ILicenseChecker.class},
				new DefaultInvocationHandler(proxyClassInstance));
	}

	/**
	 * The handler's target is the Class object itself, so no instance is created and static
	 * methods are invoked with a null receiver.
	 */
	public SerialNumberChecker getSerialNumberChecker() {
		return (SerialNumberChecker) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {SerialNumberChecker.class},
				new DefaultInvocationHandler(getClass("com.vmware.licensecheck.SerialNumChecker")));
	}
}
