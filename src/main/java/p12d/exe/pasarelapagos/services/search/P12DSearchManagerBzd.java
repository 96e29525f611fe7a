package p12d.exe.pasarelapagos.services.search;

import java.util.List;

import p12f.exe.search.LiquidationsReportQuery;
import p12f.exe.search.LiquidationsReportSearchResultList;
import p12f.exe.search.PaymentQuery;
import p12f.exe.search.PaymentSearchResultList;

/**
 * Contract that the delegate configured for the search oid must implement. The doExecSearch
 * variants return raw Lists, documented as PaymentSearchResultItem elements. The doExecuteSearch
 * variants return typed lists that the API serializes to XML.
 */
public interface P12DSearchManagerBzd {
	/**
	 * Returns a List of PaymentSearchResultItem objects
	 * @param paymentQuery
	 * @return 
	 */
	List doExecSearch(final PaymentQuery paymentQuery);
	
	/**
	 * Returns a list of PaymentSearchResultItem related to a communication
	 *        referenceId. Includes data recovered from historicdata
	 * @param paymentQuery
	 * @return
	 */
	PaymentSearchResultList doExecuteSearch(final PaymentQuery paymentQuery); 
	
	/**
	 *  If bHistoricDataQuery in true the search has to be executed using historic data
	 *  otherwise using not historic data
	 * @param paymentQuery
	 * @param bHistoricDataQuery
	 * @return
	 */
	PaymentSearchResultList doExecuteSearch(final PaymentQuery paymentQuery,boolean bHistoricDataQuery);
	
	/**
	 * Returns a List of PaymentSearchResultItem objects and if bHistoricDataQuery in true the search
	 * has to be executed using historic data otherwise using not historic data
	 * @param paymentQuery
	 * @param bHistoricDataQuery
	 * @return
	 */
	List doExecSearch(final PaymentQuery paymentQuery, boolean bHistoricDataQuery);
	
	/**
	 * Returns a list of PaymentSearchResultItem related to a communication
	 *        referenceId. Includes data recovered from historicdata for liquidations reports
	 * query.
	 * @param paymentQuery
	 * @return
	 */
	LiquidationsReportSearchResultList doExecuteSearchForLiquidationsReport(final LiquidationsReportQuery paymentQuery); 
	
	
}
