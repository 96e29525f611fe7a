package p12d.exe.backend.internal.services.sipca;

import com.ejie.r01f.businessdelegate.BaseAPI;
import com.ejie.r01f.businessdelegate.BzdConfigException;

/**
 * Holds the delegate oid. getBzd() always resolves it under the fixed application code "p12dt".
 */
public class P12DInternalSIPCAManagerBaseAPI 
     extends BaseAPI {
	
	/** oid of the business delegate to be used */
	protected String oid;

	/**
	 * API default constructor
	 */
	public P12DInternalSIPCAManagerBaseAPI() {
		super();
	}
	
	/**
	 * Creates the API using the given business delegate oid
	 * @param newOid
	 */
	protected P12DInternalSIPCAManagerBaseAPI(final String newOid) {
		this();
		// With the no-arg constructor, oid stays null and is passed to getBzd unchanged.
		this.oid = newOid;
	}
	

	Object getBzd() throws BzdConfigException {
		return this.getBzd("p12dt",
				oid);
	}
	
	public Object getBzd(String oidBzd) throws BzdConfigException {
		return super.getBzd("p12dt",
								oidBzd);
	}
	

}
