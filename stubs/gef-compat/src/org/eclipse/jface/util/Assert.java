/*
 * Stand-in (GEF compatibility fragment): GEF 3.2 links against org.eclipse.jface.util.Assert, which
 * Eclipse 4.30 no longer ships. Delegates to org.eclipse.core.runtime.Assert.
 */
package org.eclipse.jface.util;

/**
 * Unlike the JFace class, this stub declares no nested AssertionFailedException, so a failed check
 * throws the one from org.eclipse.core.runtime.
 */
public final class Assert {

	private Assert() {
	}

	public static boolean isLegal(boolean expression) {
		return org.eclipse.core.runtime.Assert.isLegal(expression);
	}

	public static boolean isLegal(boolean expression, String message) {
		return org.eclipse.core.runtime.Assert.isLegal(expression, message);
	}

	public static void isNotNull(Object object) {
		org.eclipse.core.runtime.Assert.isNotNull(object);
	}

	public static void isNotNull(Object object, String message) {
		org.eclipse.core.runtime.Assert.isNotNull(object, message);
	}

	public static boolean isTrue(boolean expression) {
		return org.eclipse.core.runtime.Assert.isTrue(expression);
	}

	public static boolean isTrue(boolean expression, String message) {
		return org.eclipse.core.runtime.Assert.isTrue(expression, message);
	}
}
