/*
 * Proxy handler for library factory objects. A getDLFList result is a plain List, which carries no
 * Wrapping annotation, so this handler forces that result to be wrapped: each element gets its own
 * DormantLicense proxy. All other methods go through DefaultInvocationHandler.
 */
package com.vmware.o11n.licensing;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class IdlFactoryHandler extends DefaultInvocationHandler {
	public IdlFactoryHandler(final Object target) {
		super(target);
	}

	@Override
	protected boolean shouldWrapResult(final Method method) {
		// Without the name check, the base rule would return the library's raw list, since List
		// carries no Wrapping annotation.
		return super.shouldWrapResult(method) || "getDLFList".equals(method.getName());
	}

	@Override
	protected Object wrapResult(final Method method, final Object result) {
		if ("getDLFList".equals(method.getName())) {
			if (result instanceof List) {
				// IDLFFactory.getDLFList() returns List
				final List<Object> copy = new ArrayList<Object>();
				ClassLoader classloader = getClass().getClassLoader();
				for (Object element: (List) result) {
					copy.add(Proxy.newProxyInstance(classloader, new Class[] {DormantLicense.class},
							new DefaultInvocationHandler(element)));
				}
				return copy;
			}
			else {
				// not a list: nothing to wrap
				return null;
			}
		}
		else {
			// fallback
			return super.wrapResult(method, result);
		}
	}
}
