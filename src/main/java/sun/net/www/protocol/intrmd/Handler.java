package sun.net.www.protocol.intrmd;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * URLStreamHandler for intrmd: URLs, to support loading contents of JAR files
 * whose classes are remapped into the intermediary packages
 */
public class Handler extends URLStreamHandler {

	@Override
	protected URLConnection openConnection(URL u) throws IOException
	{
		return new IntermediaryConnection(u);
	}

}
