package com.vmware.o11n.licensing.wrapping;

import java.lang.reflect.Method;

/**
 * an invocation handler that also wraps the result (that is the return value of the invoked method),
 * this is for chaining wrappings.
 *
 */
public abstract class AbstractWrappingInvocationHandler extends AbstractInvocationHandler {
	protected AbstractWrappingInvocationHandler() {
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		Object result = super.invoke(proxy, method, args);
		// Decided by the declared return type, not the actual result, so wrapResult also receives
		// null results.
		if( shouldWrapResult(method)) {
			result = wrapResult(method, result);
		}
		return result;
	}

	/**
	 * By default only return types annotated with Wrapping are wrapped.
	 */
	protected boolean shouldWrapResult(Method method) {
		return method.getReturnType().getAnnotation(Wrapping.class) != null;
	}

	protected abstract Object wrapResult(final Method method, final Object result);
}
