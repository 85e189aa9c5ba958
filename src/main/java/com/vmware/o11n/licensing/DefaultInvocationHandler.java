/*
 * Forwards calls on a proxy to a wrapped library object. When a method's return type is an
 * interface marked with Wrapping, it wraps the result in a new proxy with this same handler, so
 * chained calls stay behind interfaces. Exceptions from the library whose simple class name is
 * DLFException or SerialNumException are rebuilt as this package's types, with the original as
 * cause.
 */
package com.vmware.o11n.licensing;

import com.vmware.o11n.licensing.wrapping.AbstractWrappingInvocationHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DefaultInvocationHandler extends AbstractWrappingInvocationHandler {
	private final Object target;

	public DefaultInvocationHandler(final Object target) {
		this.target = target;
	}

	/**
	 * The new proxy is defined in this class's own loader and implements only the declared return
	 * type, so that type must be an interface visible there.
	 */
	@Override
	protected Object wrapResult(final Method method, final Object result) {
		// wrap the result into a proxy of the method's return type
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {method.getReturnType()},
				new DefaultInvocationHandler(result));
	}

	@Override
	protected Object getWrapped() {
		return target;
	}

	/**
	 * The library's exception classes are loaded through another class loader and are unrelated to
	 * this package's types, so they are matched by simple name and read reflectively.
	 */
	@Override
	protected Throwable onException(final Throwable e) {
		final String e_class = e.getClass().getSimpleName();
		final String e_msg = e.getMessage();

		if (e_class.equals("DLFException")) {
			// Method.invoke boxes the primitive long to a Long, so this cast holds; a null from
			// getMethodValue leads to ERRORCODE_UNKNOWN below.
			Long errorCode = (Long) getMethodValue(e, "getErrorCode");
			Object orgAttributes = getMethodValue(e, "getLicenseAttributes");
			LicenseAttributes attributes = null;
			if (orgAttributes != null) {
				attributes = (LicenseAttributes) Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class[] {LicenseAttributes.class}, new DefaultInvocationHandler(orgAttributes));
			}
			return new DLFException(e_msg, e, attributes, (errorCode != null) ? errorCode.longValue(): DLFException.ERRORCODE_UNKNOWN);
		}
		else if (e_class.equals("SerialNumException")) {
			return new SerialNumException(e_msg, e);
		}
		// fallback: process as we would process other exceptions
		return super.onException(e);
	}

	/**
	 * getDeclaredMethod sees only methods declared on the object's own class, not inherited ones;
	 * any failure, including one thrown by the invoked method, yields null.
	 */
	protected Object getMethodValue(final Object target, final String methodName) {
		try {
			Method method = target.getClass().getDeclaredMethod(methodName);
			return method.invoke(target);
		}
		catch (Throwable e_again) {
			return null;
		}
	}
}
