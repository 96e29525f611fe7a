/*
 * Contract the historic search API casts its delegate to; P12DSearchHistManagerAPI.execSearch
 * calls doExecSearch by payment id.
 */
package p12d.exe.pasarelapagos.services.searchHist;

import p12f.exe.search.PaymentHistoricDataItemList;
import p12f.exe.search.PaymentQuery;
import p12f.exe.search.PaymentSearchResultList;

public interface P12DSearchHistManagerBzd {

	PaymentHistoricDataItemList doExecSearch(String pagoIdField);
	
	PaymentSearchResultList doExecuteSearch(final PaymentQuery paymentQuery);
	
}
