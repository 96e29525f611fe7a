/*
 * Tests that the history search lists, in order, the statuses a payment was given through the
 * SIPCA registry, and that an unbound oid gives null.
 */
package p12d.exe.pasarelapagos.services.searchHist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import p12d.exe.backend.internal.services.sipca.P12DInternalSIPCAManager;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

class P12DSearchHistManagerAPITest {

	@Test
	void execSearchListsTheStatesThePaymentWentThrough() {
		SecurityContext ctx = new SecurityContext();
		P12DInternalSIPCAManager registry = new P12DInternalSIPCAManager("sipcaGatewayBZD");
		String id = "P-" + UUID.randomUUID();
		registry.createRegistry(ctx, new PeticionPago(id));
		// Creation sets no status, so the history starts at PASADO; the cancel then adds ANULADO
		// after EJECUTADO.
		registry.setStatus_PASADO(ctx, id);
		registry.setStatus_EJECUTADO(ctx, id);
		registry.cancelPayment(ctx, id);

		assertEquals(Arrays.asList("PASADO", "EJECUTADO", "ANULADO"), new P12DSearchHistManagerAPI("searchHistGatewayBZD").execSearch(id).items);
		assertNull(new P12DSearchHistManagerAPI("unboundBZD").execSearch(id));
	}
}
