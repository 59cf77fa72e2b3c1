package net.sf.telvarix.oxml.source;

import java.io.InputStream;

/**
 * OXML source reading the XML from a stream. The stream is not closed by the reader.
 */
public class StreamOXMLSource {

	private final InputStream inputStream;

	public StreamOXMLSource(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public InputStream getInputStream() {
		return this.inputStream;
	}

}
