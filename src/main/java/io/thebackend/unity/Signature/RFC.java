/*
 * Percent-encodes a string in one pass over its UTF-8 bytes, appending each byte to a
 * StringBuilder as is or as an escape.
 */
package io.thebackend.unity.Signature;

import java.nio.charset.StandardCharsets;

public class RFC {
	/**
	 * RFC 3986 percent-encoding of the UTF-8 bytes: A-Z a-z 0-9 - . _ ~ stay as they are, every
	 * other byte becomes %XX with upper-case hex, so a space is %20.
	 */
	public static String UrlEncode(String value) {
		StringBuilder encoded = new StringBuilder();

		for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
			// The mask undoes Java's signed byte, so the first byte of é, 0xC3 (-61), becomes 195
			// and prints as %C3 rather than as a negative number.
			char c = (char) (b & 0xFF);
			if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
					|| c == '-' || c == '.' || c == '_' || c == '~') {
				encoded.append(c);
			} else {
				encoded.append(String.format("%%%02X", (int) c));
			}
		}
		return encoded.toString();
	}
}
