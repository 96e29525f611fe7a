package p12d.exe.pasarelapagos.services.holdercert;

import com.ejie.r01f.xmlproperties.XMLProperties;

public class P12DHolderCertFactoryAPI {

	// Create an instance (uses static holder to make it thread-safe)
	private static final class P12DHolderCertSingletonHolder {

		/**
		 * Fallback oid, used when the property is absent, empty or unreadable.
		 */
		static String holderCertBZD = "holderCertBZD";
		static {
			try {
				String oidDefaultProp = XMLProperties.get("p12dt", "defaultAPIs/holderCert");
				if (oidDefaultProp != null && !"".equals(oidDefaultProp))
					holderCertBZD = oidDefaultProp;
			} catch (Exception e) {
				// the default oid is kept
			}
		}
		final static P12DHolderCertManagerAPI holderCertManagerAPIInstance = new P12DHolderCertManagerAPI(holderCertBZD);
	}

	/**
	 * Gets the unique holder-certificate manager API instance
	 */
	public static P12DHolderCertManagerAPI getHolderCertManagerAPI() {
		return P12DHolderCertSingletonHolder.holderCertManagerAPIInstance;
	}

	/**
	 * Return an instance of the holder-certificate API with an specific business delegate oid
	 */
	public static P12DHolderCertManagerAPI getHolderCertAPIByOID(String bzdOid) {
		return new P12DHolderCertManagerAPI(bzdOid);
	}
}
