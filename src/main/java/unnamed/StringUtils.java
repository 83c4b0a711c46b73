/*
 * Provides string helpers: an empty check, an MD5 hex digest, password and phone-number checks by
 * regular expression, and phone masking.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.regex.Pattern;

public class StringUtils {

	public static boolean isEmpty(String s) {
		// Null and "" count as empty. A string of spaces does not.
		return null == s || "".equals(s);
	}

	/**
	 * Returns 32 lowercase hex characters for the UTF-8 bytes of the input. It returns null for
	 * empty input or when the digest cannot be computed.
	 */
	public static String md5(String s) {
		String md5value = null;
		if (!StringUtils.isEmpty(s)) {
			byte[] b = null;
			try {
				MessageDigest algorithm = MessageDigest.getInstance("MD5");
				b = algorithm.digest(s.getBytes("UTF-8"));
			} catch (Exception e) {
				e.printStackTrace();
				return md5value;
			}
			StringBuilder builder = new StringBuilder(b.length * 2);
			for (byte aB : b) {
				int i = aB & 0xFF;
				// Pads single-digit bytes, so byte 0x0a becomes "0a" rather than "a", keeping
				// every byte at two characters.
				if (i < 0x10) {
					builder.append("0");
				}
				builder.append(Integer.toHexString(i));
			}
			md5value = builder.toString();
		}
		return md5value;
	}

	public static boolean isValidPassword(String password) {
		if (isEmpty(password)) {
			return false;
		}
		// Accepts 6 to 20 characters, each a letter, a digit or one of the listed symbols. A space
		// or any other character fails the match.
		String regex = "([a-z]|[A-Z]|[0-9]|['~!@#$%^&*()+=\\-_|{}:;,\\[\\].<>/?\"\\\\]){6,20}";
		return Pattern.compile(regex).matcher(password).matches();
	}

	public static String maskPhone(String phone) {
		phone = StringUtils.removeSpaces(phone);
		if (StringUtils.isPhoneNumber(phone)) {
			// After spaces are removed, an 11-digit number keeps its first 3 and last 4 digits.
			// For example, "123 4567 8901" becomes "123****8901". Any other input is returned with
			// its spaces removed, and null becomes "".
			phone = phone.substring(0, 3) + "****" + phone.substring(7);
		}
		return phone;
	}

	public static String intToString(int i) {
		return Integer.toString(i);
	}

	public static boolean isPhoneNumber(String s) {
		if (isEmpty(s)) {
			return false;
		}
		String regex = "^\\d{11}$";
		return Pattern.compile(regex).matcher(s).matches();
	}

	public static String removeSpaces(String s) {
		if (TextUtils.isEmpty(s)) {
			return "";
		}
		// Only the ASCII space is removed; tabs and other whitespace remain.
		return s.replace(" ", "");
	}
}
