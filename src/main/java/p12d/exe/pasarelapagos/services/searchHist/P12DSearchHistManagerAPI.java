/*
 * Client wrapper for historic payment data: execSearch resolves the delegate under "p12dt" with
 * the constructor's oid, casts it to P12DSearchHistManagerBzd and returns its item list for the
 * given pagoIdField.
 */
package p12d.exe.pasarelapagos.services.searchHist;

import com.ejie.r01f.businessdelegate.BzdConfigException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import p12f.exe.search.PaymentHistoricDataItemList;

public class P12DSearchHistManagerAPI 
     extends P12DSearchHistManagerBaseAPI  {
	

	private static final Logger log = LoggerFactory.getLogger(P12DSearchHistManagerAPI.class);
	
	public P12DSearchHistManagerAPI(final String searchBZD) {
		super(searchBZD);
	}


	public PaymentHistoricDataItemList execSearch(String pagoIdField) {
		log.info(">>>>>>>>>>>>>>>>>>>>> CLIENT : PaymentHistoricDataItemList.execSearch <<<<<<<<<<<<<<<<<");
	
		P12DSearchHistManagerBzd searchManagerBzd;
		try {
			searchManagerBzd = (P12DSearchHistManagerBzd) this.getBzd();
			return searchManagerBzd.doExecSearch(pagoIdField);
			

		} catch (BzdConfigException e) {
			e.printStackTrace();
			// A delegate configuration failure is reported only by printing the stack trace and
			// returning null.
			return null;
		}
			
	}

}
