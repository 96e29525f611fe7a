// Stand-in for the framework's business-delegate error: written from its callers in this project.
package com.ejie.r01f.businessdelegate;

/**
 * The business delegate bound to an oid could not be had.
 */
public class BzdConfigException extends Exception {

	private static final long serialVersionUID = 1L;

	public BzdConfigException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * The message, followed by its cause where there is one.
	 */
	public String getDetailedMessage() {
		return getCause() == null ? getMessage() : getMessage() + ": " + getCause();
	}
}
