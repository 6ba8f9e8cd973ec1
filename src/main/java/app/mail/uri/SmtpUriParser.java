/*
 * Parses an SMTP URI of the form host[:username[:password]] into server info holding one host and
 * optional credentials, or returns null for other schemes.
 */
package app.mail.uri;

import request.UriRequest;

public final class SmtpUriParser extends UriParser
{

	@Override
	public UriServerInfo parse(final UriRequest request)
	{
		String uri = UriParser.getUriString(request);
		// Only these two exact prefixes match; "Smtp:" returns null.
		if (!uri.startsWith("smtp:") && !uri.startsWith("SMTP:")) return null;

		String hostInfo = uri.substring(5);
		String username = null;
		String password = null;
		int pos = hostInfo.indexOf(':');
		if (pos >= 0)
		{
			// "smtp:h1:bob:pw:x" gives host "h1", username "bob" and password "pw:x"; with no
			// colon both stay null.
			username = hostInfo.substring(pos + 1);
			hostInfo = hostInfo.substring(0, pos);
			pos = username.indexOf(':');
			if (pos >= 0)
			{
				password = username.substring(pos + 1);
				username = username.substring(0, pos);
			}
		}
		return new UriServerInfo(new String[]{hostInfo}, null, null, username, password);
	}
}
