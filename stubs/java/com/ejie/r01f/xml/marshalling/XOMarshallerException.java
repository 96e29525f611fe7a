// Stand-in for the framework's XML marshalling error: written from its callers in this project.
package com.ejie.r01f.xml.marshalling;

/**
 * An object could not be written to XML or read back from it.
 */
public class XOMarshallerException extends Exception {

	private static final long serialVersionUID = 1L;

	public XOMarshallerException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * The message, followed by its cause where there is one.
	 */
	public String getDetailedMessage() {
		return getCause() == null ? getMessage() : getMessage() + ": " + getCause();
	}
}
