// Stand-in for the framework's XML marshalling, shared by the stubbed object model: hands the work
// to XStream.
package com.ejie.r01f.xml.marshalling;

import com.thoughtworks.xstream.XStream;

/**
 * Writes the objects of the gateway's object model to XML and reads them back. Only types of the
 * stubbed object packages (and the basic types XStream allows by default) are read.
 */
public final class XOMarshaller {

	private static final XStream XSTREAM = new XStream();
	static {
		XSTREAM.allowTypesByWildcard(new String[] {"p12f.exe.**"});
	}

	private XOMarshaller() {
	}

	public static String toXML(final Object obj) throws XOMarshallerException {
		try {
			return XSTREAM.toXML(obj);
		} catch (RuntimeException e) {
			throw new XOMarshallerException("Cannot write " + obj.getClass().getName() + " as XML", e);
		}
	}

	public static Object fromXML(final String xml) throws XOMarshallerException {
		try {
			return XSTREAM.fromXML(xml);
		} catch (RuntimeException e) {
			throw new XOMarshallerException("Cannot read an object from the XML", e);
		}
	}
}
