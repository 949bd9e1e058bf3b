/*
 * URL normalization, one step a method: each takes a URL and returns it after that step alone.
 */
package mitos.crawler;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Normalizer {

	private static final Pattern ESCAPE = Pattern.compile("%[0-9a-fA-F]{2}");

	/** Characters that stand in a path as they are; the others are percent-encoded. */
	private static final String PATH_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
			+ "-._!*'()$&+,;=:@/%";

	public Normalizer() {
	}

	/** Index where the authority (host and port) ends and the path begins. */
	private int pathStart(String url) {
		int start = url.indexOf("://");
		start = (start < 0) ? 0 : start + 3;
		while (start < url.length() && "/?#".indexOf(url.charAt(start)) < 0) {
			start++;
		}
		return start;
	}

	/** Index where the path that begins at start ends and the query or fragment begins. */
	private int pathEnd(String url, int start) {
		int end = start;
		while (end < url.length() && "?#".indexOf(url.charAt(end)) < 0) {
			end++;
		}
		return end;
	}

	/** Scheme and host in lower case; the path keeps its case. */
	public String ToLowerCase(String url) {
		int start = pathStart(url);
		return url.substring(0, start).toLowerCase() + url.substring(start);
	}

	/** Upper-case hex digits in each %xx escape. */
	public String EscapeSequences(String url) {
		Matcher m = ESCAPE.matcher(url);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(sb, m.group().toUpperCase());
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** Drops the fragment. */
	public String RemovingFragment(String url) {
		int hash = url.indexOf('#');
		return (hash < 0) ? url : url.substring(0, hash);
	}

	/** Drops the '?' of an empty query at the end. */
	public String RemovingSemicolon(String url) {
		return url.endsWith("?") ? url.substring(0, url.length() - 1) : url;
	}

	/** Drops the default port of an http URL. */
	public String RemovingDefaultPort(String url) {
		int start = pathStart(url);
		if (url.toLowerCase().startsWith("http://") && url.substring(0, start).endsWith(":80")) {
			return url.substring(0, start - 3) + url.substring(start);
		}
		return url;
	}

	/** The query's name=value pairs in alphabetical order. */
	public String SortingVariables(String url) {
		int query = url.indexOf('?');
		if (query < 0) {
			return url;
		}
		int hash = url.indexOf('#', query);
		int end = (hash < 0) ? url.length() : hash;
		String[] pairs = url.substring(query + 1, end).split("&");
		Arrays.sort(pairs);
		return url.substring(0, query + 1) + String.join("&", pairs) + url.substring(end);
	}

	/** Removes the '.' and '..' segments of the path. */
	public String RemoveDots(String url) {
		int start = pathStart(url), end = pathEnd(url, start);
		if (start == end) {
			return url;
		}
		String[] segments = url.substring(start, end).split("/", -1);
		StringBuilder path = new StringBuilder();
		for (int i = 1; i < segments.length; i++) {
			String segment = segments[i];
			boolean last = (i == segments.length - 1);
			if (segment.equals("..")) {
				path.setLength(Math.max(path.lastIndexOf("/"), 0));
			}
			if (segment.equals(".") || segment.equals("..")) {
				if (last) {
					path.append("/");
				}
			} else {
				path.append("/").append(segment);
			}
		}
		return url.substring(0, start) + path + url.substring(end);
	}

	/** Percent-encodes, as the upper-case hex of their UTF-8 bytes, the path's characters that may not stand as they are. */
	public String ReservedChars(String url) {
		int start = pathStart(url), end = pathEnd(url, start);
		StringBuilder path = new StringBuilder();
		for (int i = start; i < end; i = url.offsetByCodePoints(i, 1)) {
			String c = new String(Character.toChars(url.codePointAt(i)));
			if (PATH_CHARS.contains(c)) {
				path.append(c);
			} else {
				for (byte b : c.getBytes(StandardCharsets.UTF_8)) {
					path.append(String.format("%%%02X", b & 0xff));
				}
			}
		}
		return url.substring(0, start) + path + url.substring(end);
	}
}
