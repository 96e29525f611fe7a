// Stand-in for the framework's business-delegate lookup: written from its callers in this project.
package com.ejie.r01f.businessdelegate;

import com.ejie.r01f.xmlproperties.XMLProperties;

/**
 * Base of the API classes: finds the business delegate that an application's settings bind to
 * an oid, as {@code <bzd><oid>class name</oid></bzd>} in {@code <appCode>.properties.xml}.
 */
public class BaseAPI {

	/**
	 * Returns a new instance of the class bound to the oid.
	 * @throws BzdConfigException when the oid is not bound or the class can't be made
	 */
	public Object getBzd(final String appCode, final String oid) throws BzdConfigException {
		String className = XMLProperties.get(appCode, "bzd/" + oid);
		if (className == null || className.isEmpty()) {
			throw new BzdConfigException("No business delegate is bound to the oid '" + oid + "' in the " + appCode + " settings", null);
		}
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | LinkageError e) {
			throw new BzdConfigException("The business delegate '" + className + "' of the oid '" + oid + "' can't be made", e);
		}
	}
}
