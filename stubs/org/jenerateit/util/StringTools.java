package org.jenerateit.util;

/**
 * Stand-in for outside code: string helpers.
 */
public final class StringTools {

	private StringTools() {
	}

	/**
	 * @return true if the string holds at least one character that is not white space
	 */
	public static boolean isText(String string) {
		return string != null && string.trim().length() > 0;
	}
}
