// Stand-in for the framework's settings reader: written from its callers in this project.
package com.ejie.r01f.xmlproperties;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the settings file {@code <appCode>.properties.xml} from the classpath.
 */
public final class XMLProperties {

	private XMLProperties() {
	}

	/**
	 * Returns the trimmed text of the element at {@code path} ("a/b/c") below the root element,
	 * or null when the file or the element is not there.
	 */
	public static String get(final String appCode, final String path) {
		try (InputStream in = XMLProperties.class.getClassLoader().getResourceAsStream(appCode + ".properties.xml")) {
			if (in == null) {
				return null;
			}
			Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			for (String name : path.split("/")) {
				element = child(element, name);
				if (element == null) {
					return null;
				}
			}
			return element.getTextContent().trim();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the settings of " + appCode, e);
		}
	}

	private static Element child(final Element parent, final String name) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && name.equals(node.getNodeName())) {
				return (Element) node;
			}
		}
		return null;
	}
}
