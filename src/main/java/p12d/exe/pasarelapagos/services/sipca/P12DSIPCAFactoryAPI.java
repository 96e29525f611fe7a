package p12d.exe.pasarelapagos.services.sipca;

import com.ejie.r01f.xmlproperties.XMLProperties;

public class P12DSIPCAFactoryAPI {
	
	 	// Create an instance (uses static holder to make it thread-safe)
	    private static final class P12DSIPCASingletonHolder {
	        
	    	/**
	    	 * Fallback oid, used when the property is absent, empty or unreadable. It is declared
	    	 * before the static block so that the block can override it.
	    	 */
	    	static String sipcaBZD = "sipcaBZD";
	    	static {
	    		 try {
	    			 String oidDefaultProp =     XMLProperties.get ("p12dt", "defaultAPIs/sipca");
	    			 if (oidDefaultProp != null && !"".equals(oidDefaultProp))
	    				 sipcaBZD = oidDefaultProp;
	    		 } catch (Exception e) {
	    			 // the default oid is kept
	    		 }
	    	}
	    	/**
	    	 * Declared after the static block, so it is built with the oid the block resolved. The
	    	 * JVM initializes the holder class only on the first getSIPCAManagerAPI call, and does
	    	 * so once, even with concurrent callers.
	    	 */
	    	final static  P12DSIPCAManager sipcaManagerAPIInstance = new P12DSIPCAManager(sipcaBZD);
	    }


	    /**
	     * Gets the unique SIPCA manager API instance
	     */
	    public static P12DSIPCAManager getSIPCAManagerAPI() {	        
	        return P12DSIPCASingletonHolder.sipcaManagerAPIInstance;
	    }
	    
	    
	    /**
	     * Return an instance of the SIPCA API with an specific business delegate oid
	     */
	    public static P12DSIPCAManager getSIPCAAPIByOID (String bzdOid) {
	    	// Creates a new instance on every call. Calling init on it does not affect the shared
	    	// instance.
	    	return new P12DSIPCAManager(bzdOid);
	    }
	    
}
