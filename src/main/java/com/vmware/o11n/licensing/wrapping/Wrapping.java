package com.vmware.o11n.licensing.wrapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that defines the marked interface as a wrapping interface.
 * A wrapping interface will result in a proxy handler that will, instead of calling methods directly, will look it up
 * from the wrapped jar file, construct any instances of interfaces that are annotated with the wrapping annotation
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Wrapping {
	/**
	 * The actual full qualified class name of the wrapped class.
	 *
	 * @return a string representing the fully qualified class name
	 */
	String value();
}
