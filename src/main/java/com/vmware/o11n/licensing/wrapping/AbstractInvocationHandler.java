package com.vmware.o11n.licensing.wrapping;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

/**
 * Base proxy handler. It finds the matching public method on the wrapped object or class, unwraps
 * proxy arguments and passes the target's exceptions through onException.
 */
public abstract class AbstractInvocationHandler implements InvocationHandler{
	/**
	 * Forwards the call on the proxy to the matching method of the wrapped object.
	 */
	@Override
	public Object invoke(final Object proxy, final Method origMethod, final Object[] origArgs) throws Throwable {
		final Method actualMethod = findWrappedMethod(origMethod);
		if(origArgs != null) {
			// Modifies origArgs in place. A null array means the method takes no arguments.
			replaceWrappedArguments(origArgs);
		}

		try {
			// we can't invoke static methods with an actual target, so if the wrapped object is a class
			// we just use null instead for its static methods
			Object wrapped = getWrapped();
			if (wrapped instanceof Class && Modifier.isStatic(actualMethod.getModifiers())) {
				wrapped = null;
			}
			return actualMethod.invoke(wrapped, origArgs);
		}
		catch (InvocationTargetException exc) {
			// Only exceptions thrown by the target method reach onException. Lookup and access
			// failures leave invoke unprocessed, and the proxy wraps undeclared checked ones in
			// UndeclaredThrowableException.
			final Throwable processedException = onException(exc.getTargetException());
			if (processedException != null) {
				throw processedException;
			}
			else {
				throw exc; // if we are not able to process the exception, let's use the original one as fallback
			}
		}
	}

	/**
	 * Find the actual (wrapped) method to be invoked on the proxied class with the
	 * original arguments of the method call on the proxy instance.
	 */
	private Method findWrappedMethod(final Method method)
			throws NoSuchMethodException {
		// getParameterTypes returns a fresh array, so replacing its entries does not change the
		// Method.
		final Class<?>[] types = method.getParameterTypes();
		ClassLoader classloader = getWrappedClassLoader();
		// replace the annotated classes with the real class's from the wrapped class loader
		for(int i = 0; i < types.length; i++) {
			Class<?> type = types[i];
			// Only types annotated directly are mapped. Arrays or collections of wrapped
			// interfaces keep their interface type.
			Wrapping wrapped = type.getAnnotation(Wrapping.class);
			if(wrapped != null) {
				try {
					types[i] = classloader.loadClass(wrapped.value());
				} catch (ClassNotFoundException e1) {
					throw new IllegalArgumentException("Class " + wrapped.value() + " is not loaded.", e1);
				}
			}
		}

		return findWrappedMethod(method, types);
	}

	protected Class getWrappedClass() {
		Object target = getWrapped();
		if (target instanceof Class) {
			// static call
			return (Class) target;
		}
		else {
			// The wrapped object must not be null, or this throws NullPointerException.
			return target.getClass();
		}
	}

	protected ClassLoader getWrappedClassLoader() {
		return getWrappedClass().getClassLoader();
	}

	/**
	 * Finds public methods only, inherited ones included. A name or type mismatch throws
	 * NoSuchMethodException.
	 */
	protected Method findWrappedMethod(final Method method, final Class[] parameterTypes)
			throws NoSuchMethodException {
		final Object target = getWrapped();
		if (target instanceof Class) {
			// static call: 'getMethod' also finds public methods inherited from superclasses
			return ((Class) target).getMethod(method.getName(), parameterTypes);
		}
		else {
			// non-static call: look the method up on the class we actually have, with the public methods it inherits
			return target.getClass().getMethod(method.getName(), parameterTypes);
		}
	}

	/**
	 * Gets the object that this handler should forward calls to.
	 *
	 * @return the object.
	 */
	protected abstract Object getWrapped();

	/**
	 * Replaces the arguments - if they happen to be proxy instances of a wrapped
	 * objects - with the actual wrapped object so the method called on the wrapped object
	 * contains unwrapped (i.e. proper class) arguments.
	 */
	public static void replaceWrappedArguments(final Object[] args) {
		// args must not be null. Null entries and non-proxy entries are left as they are.
		for (int i = 0; i < args.length; i++) {
			final Object argument = args[i];

			if (argument != null && Proxy.isProxyClass(argument.getClass())) {
				final InvocationHandler ih = Proxy.getInvocationHandler(argument);

				// Only proxies created by these handlers are unwrapped; proxies from other
				// handlers pass through.
				if (ih instanceof AbstractInvocationHandler) {
					// this is a wrapped class passed as an argument
					// => replace it with the actual wrapped implementation
					args[i] = ((AbstractInvocationHandler) ih).getWrapped();
				}
			}
		}
	}

	/**
	 * Process the given underlying exception that has been thrown while invoking the wrapped method.
	 * This can be used to wrap the exception into another one, for example.
	 * If this method returns null, the InvocationTargetException itself will be thrown.
	 * @param exception the Throwable caught while executing the method
	 * @return throwable to be thrown, or null to throw the InvocationTargetException
	 */
	protected Throwable onException(final Throwable exception) {
		// By default the library's own exception class reaches the caller.
		return exception; // by default, use original exception
	}
}
