/*
 * Tests the search API against three payments registered before each test: one left PASADO, one
 * cancelled (ANULADO) and one EJECUTADO. By default, and with historic data, search and
 * executeSearch return all three. With historic data off they drop the cancelled and enforced
 * payments. The liquidations report lists the enforced payment but not the open one, and each call
 * fails in its own way on an unbound oid.
 */
package p12d.exe.pasarelapagos.services.search;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import p12d.exe.backend.internal.services.sipca.P12DInternalSIPCAManager;
import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.search.LiquidationsReportQuery;
import p12f.exe.search.PaymentQuery;

class P12DSearchManagerAPITest {

	private final SecurityContext ctx = new SecurityContext();
	/**
	 * The search uses a different oid from the registry, yet it finds the payments the registry
	 * created, so both reach the same payment data.
	 */
	private final P12DSearchManagerAPI api = new P12DSearchManagerAPI("searchGatewayBZD");
	private final PaymentQuery query = new PaymentQuery();
	private String open;
	private String cancelled;
	private String enforced;

	@BeforeEach
	void registerPayments() {
		P12DInternalSIPCAManager registry = new P12DInternalSIPCAManager("sipcaGatewayBZD");
		// The ids are random on each run, so the checks use contains instead of exact lists, since
		// the search may also return payments left by other tests.
		open = "P-" + UUID.randomUUID();
		cancelled = "P-" + UUID.randomUUID();
		enforced = "P-" + UUID.randomUUID();
		for (String id : new String[] {open, cancelled, enforced}) {
			registry.createRegistry(ctx, new PeticionPago(id));
		}
		registry.setStatus_PASADO(ctx, open);
		// Cancelling by id sets ANULADO, which is left out alongside EJECUTADO when historic data
		// is off.
		registry.cancelPayment(ctx, cancelled);
		registry.setStatus_EJECUTADO(ctx, enforced);
	}

	private static List<String> ids(final List items) {
		List<String> ids = new ArrayList<String>();
		for (Object item : items) {
			// search returns a raw List whose items are read as PeticionPago; the cast fails on an
			// item of any other type.
			ids.add(((PeticionPago) item).id);
		}
		return ids;
	}

	@Test
	void searchLeavesFinishedPaymentsOutUnlessHistoricDataIsAskedFor() {
		// search(query) without the flag returns the same three payments as search(query, true).
		assertTrue(ids(api.search(query)).containsAll(Arrays.asList(open, cancelled, enforced)));
		assertTrue(ids(api.search(query, true)).containsAll(Arrays.asList(open, cancelled, enforced)));
		List<String> current = ids(api.search(query, false));
		assertTrue(current.contains(open));
		assertFalse(current.contains(cancelled) || current.contains(enforced));
	}

	@Test
	void executeSearchReturnsTheResultListXml() {
		OperationResult all = api.executeSearch(query);
		assertTrue(all.resultado.resultadoOK);
		// executeSearch returns the result list as XML in returnValue, so the ids are found by
		// substring.
		assertTrue(all.resultado.returnValue.contains(open) && all.resultado.returnValue.contains(cancelled));

		OperationResult current = api.executeSearch(query, false);
		assertTrue(current.resultado.resultadoOK);
		assertTrue(current.resultado.returnValue.contains(open));
		assertFalse(current.resultado.returnValue.contains(cancelled));
		assertTrue(api.executeSearch(query, true).resultado.returnValue.contains(cancelled));
	}

	@Test
	void liquidationsReportHoldsTheEnforcedPayments() {
		OperationResult report = api.executeSearchForLiquidationsReport(new LiquidationsReportQuery());
		assertTrue(report.resultado.resultadoOK);
		assertTrue(report.resultado.returnValue.contains(enforced));
		assertFalse(report.resultado.returnValue.contains(open));
	}

	@Test
	void unboundOidGivesNullOrTheConfigError() {
		P12DSearchManagerAPI unbound = new P12DSearchManagerAPI("unboundBZD");
		// The two calls fail differently on an unbound oid: search returns null, while
		// executeSearch returns a failed result naming the oid.
		assertNull(unbound.search(query));
		OperationResult result = unbound.executeSearch(query);
		assertFalse(result.resultado.resultadoOK);
		assertTrue(result.resultado.returnValue.contains("unboundBZD"));
	}
}
