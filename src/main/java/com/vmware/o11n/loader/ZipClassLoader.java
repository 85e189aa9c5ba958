/*
 * Reads every .class entry of a jar, found as a class-path resource, into memory at construction,
 * and defines classes from those bytes on demand. The constructor fills the map of binary names to
 * bytes, and findClass only reads it afterwards. The inherited loadClass asks the parent first, so
 * findClass runs only for names the parent cannot load.
 */
package com.vmware.o11n.loader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Class loader that defines the classes of a jar which is itself a resource on the class path.
 * Its parent is the class loader of this library.
 */
public class ZipClassLoader extends ClassLoader {
	private final Map<String, byte[]> classBytes = new HashMap<String, byte[]>();

	public ZipClassLoader(final String resource) throws IOException {
		super(ZipClassLoader.class.getClassLoader());
		final InputStream in = ZipClassLoader.class.getResourceAsStream(resource);
		if (in == null) {
			throw new IOException("Resource not found on the class path: " + resource);
		}
		try (ZipInputStream zip = new ZipInputStream(in)) {
			final byte[] buffer = new byte[8192];
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				final String name = entry.getName();
				if (name.endsWith(".class")) {
					final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					for (int read = zip.read(buffer); read >= 0; read = zip.read(buffer)) {
						bytes.write(buffer, 0, read);
					}
					// Turns the entry name into a binary class name, so com/a/B$C.class becomes
					// com.a.B$C; a repeated entry name keeps the last bytes read.
					classBytes.put(name.substring(0, name.length() - ".class".length()).replace('/', '.'), bytes.toByteArray());
				}
			}
		}
	}

	@Override
	protected Class<?> findClass(final String name) throws ClassNotFoundException {
		final byte[] bytes = classBytes.get(name);
		if (bytes == null) {
			throw new ClassNotFoundException(name);
		}
		return defineClass(name, bytes, 0, bytes.length);
	}
}
