/*
 * Client-side entry points for payment searches. Every method resolves a business delegate through
 * getBzd() (application code "p12dt" plus the oid given to the constructor), casts it to
 * P12DSearchManagerBzd and forwards the query. The search overloads hand back the delegate's raw
 * List, or null when the delegate cannot be configured. The executeSearch methods instead wrap the
 * outcome in an OperationResult. On success returnValue holds the result list as XML and
 * resultadoOK is true. On a configuration or marshalling failure resultadoOK is false and
 * returnValue holds the exception's detailed message.
 */
package p12d.exe.pasarelapagos.services.search;

import com.ejie.r01f.businessdelegate.BzdConfigException;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.search.LiquidationsReportQuery;
import p12f.exe.search.LiquidationsReportSearchResultList;
import p12f.exe.search.PaymentQuery;
import p12f.exe.search.PaymentSearchResultList;

public class P12DSearchManagerAPI 
     extends P12DSearchManagerBaseAPI  {
	

	private static final Logger log = LoggerFactory.getLogger(P12DSearchManagerAPI.class);
	
	/**
	 * The oid is kept by the base class and read on every getBzd() call; this class keeps no
	 * delegate reference of its own.
	 */
	public P12DSearchManagerAPI(final String searchBZD) {
		super(searchBZD);
	}


	public List search(PaymentQuery paymentQuery) {
		log.debug(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DSearchManagerAPI.search <<<<<<<<<<<<<<<<<");
	
		P12DSearchManagerBzd searchManagerBzd;
		try {
			// A delegate configured under this oid that does not implement P12DSearchManagerBzd
			// raises ClassCastException, which is not caught here.
			searchManagerBzd = (P12DSearchManagerBzd) this.getBzd();
			return searchManagerBzd.doExecSearch(paymentQuery);

		} catch (BzdConfigException e) {
			e.printStackTrace();
			// Configuration failures reach the caller only as a null list, so callers must check
			// for null.
			return null;
		}
			
	}
	

	/**
	 * historicDataRequired is passed through unchanged; per the delegate contract, true means the
	 * search runs against historic data.
	 */
	public List search(PaymentQuery paymentQuery, boolean historicDataRequired) {
		log.debug(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DSearchManagerAPI.search <<<<<<<<<<<<<<<<<");
	
		P12DSearchManagerBzd searchManagerBzd;
		try {
			searchManagerBzd = (P12DSearchManagerBzd) this.getBzd();
			return searchManagerBzd.doExecSearch(paymentQuery, historicDataRequired);

		} catch (BzdConfigException e) {
			e.printStackTrace();
			return null;
		}
			
	}

	/**
	 * Executes the search of payments related to a communication referenceId
	 * 
	 * @param paymentQuery
	 * @param historicDataRequired
	 * @return
	 */
	public OperationResult executeSearch(final PaymentQuery paymentQuery, final boolean historicDataRequired) {
		log.debug(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DSearchManagerAPI.executeSearch <<<<<<<<<<<<<<<<<");
	
		OperationResult result = new OperationResult();
    	
		PaymentSearchResultList resultList;
		P12DSearchManagerBzd searchManagerBzd;
		try {
			searchManagerBzd = (P12DSearchManagerBzd) this.getBzd();
			// The delegate must return a non-null list, since toXML is called on it directly.
			resultList =  searchManagerBzd.doExecuteSearch(paymentQuery, historicDataRequired);
			 
        	// If toXML throws XOMarshallerException, resultadoOK is not yet true and the catch
        	// below sets both fields, so a marshalling failure never reports success.
        	result.resultado.returnValue = resultList.toXML();
        	result.resultado.resultadoOK = true;
        	
	
		} catch (BzdConfigException bce) {
			result.resultado.resultadoOK = false;
			result.resultado.returnValue = bce.getDetailedMessage();
		}
		catch (XOMarshallerException xme) {
			result.resultado.resultadoOK = false;
			result.resultado.returnValue = xme.getDetailedMessage();
		}
		
		return result;
		
	}

	/**
	 * Executes the search of payments related to a communication referenceId
	 * 
	 * @param paymentQuery
	 * @return
	 */
	public OperationResult executeSearch(final PaymentQuery paymentQuery) {
		log.debug(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DSearchManagerAPI.executeSearch <<<<<<<<<<<<<<<<<");
	
		OperationResult result = new OperationResult();
    	
		PaymentSearchResultList resultList;
		P12DSearchManagerBzd searchManagerBzd;
		try {
			searchManagerBzd = (P12DSearchManagerBzd) this.getBzd();
			// Without the flag the delegate's single-argument search is used, which its contract
			// describes as including historic data.
			resultList =  searchManagerBzd.doExecuteSearch(paymentQuery);
			 
        	result.resultado.returnValue = resultList.toXML();
        	result.resultado.resultadoOK = true;
        	
	
		} catch (BzdConfigException bce) {
			result.resultado.resultadoOK = false;
			result.resultado.returnValue = bce.getDetailedMessage();
		}
		catch (XOMarshallerException xme) {
			result.resultado.resultadoOK = false;
			result.resultado.returnValue = xme.getDetailedMessage();
		}
		
		return result;
		
	}


	/**
	 * Executes the search of payments for a liquidations report
	 * 
	 * @param paymentQuery
	 * @return
	 */
	public OperationResult executeSearchForLiquidationsReport(final LiquidationsReportQuery paymentQuery) {
		log.debug(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DSearchManagerAPI.executeSearch <<<<<<<<<<<<<<<<<");
	
		OperationResult result = new OperationResult();
    	
		LiquidationsReportSearchResultList resultList;
		P12DSearchManagerBzd searchManagerBzd;
		try {
			searchManagerBzd = (P12DSearchManagerBzd) this.getBzd();
			// Same wrapping as executeSearch, but with a LiquidationsReportQuery and a
			// LiquidationsReportSearchResultList serialized to XML.
			resultList =  searchManagerBzd.doExecuteSearchForLiquidationsReport(paymentQuery);
			 
        	result.resultado.returnValue = resultList.toXML();
        	result.resultado.resultadoOK = true;
        	
	
		} catch (BzdConfigException bce) {
			result.resultado.resultadoOK = false;
			result.resultado.returnValue = bce.getDetailedMessage();
		}
		catch (XOMarshallerException xme) {
			result.resultado.resultadoOK = false;
			result.resultado.returnValue = xme.getDetailedMessage();
		}
		
		return result;
		
	}

}
