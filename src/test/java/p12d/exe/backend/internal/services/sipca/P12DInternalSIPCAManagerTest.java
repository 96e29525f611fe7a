/*
 * Tests the internal SIPCA registry. One payment is walked through every status setter, then
 * through cancel, refund, enforce and cancel-by-id, and its status is checked after each step. A
 * second test checks that a manager on an unbound oid throws IllegalStateException instead of
 * answering null or false.
 */
package p12d.exe.backend.internal.services.sipca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

class P12DInternalSIPCAManagerTest {

	private final SecurityContext ctx = new SecurityContext();
	private final P12DInternalSIPCAManager manager = new P12DInternalSIPCAManager("sipcaGatewayBZD");

	@Test
	void registeredPaymentMovesThroughEachState() {
		// A random id keeps this payment apart from those of other tests in the same registry, so
		// right after creation it has no status (null).
		String id = "P-" + UUID.randomUUID();
		PeticionPago peticionPago = new PeticionPago(id);
		manager.createRegistry(ctx, peticionPago);
		assertNull(manager.getStatus(ctx, id));

		manager.setStatus_PASADO(ctx, id);
		assertTrue(manager.hasStatus_PASADO(ctx, id));
		// Setting a status replaces the previous one, so after NO_PASADO the PASADO check turns
		// false.
		manager.setStatus_NO_PASADO(ctx, id);
		assertTrue(manager.hasStatus_NO_PASADO(ctx, id));
		assertFalse(manager.hasStatus_PASADO(ctx, id));
		manager.setStatus_ANULADO(ctx, id);
		assertTrue(manager.hasStatus_ANULADO(ctx, id));
		manager.setStatus_DEVUELTO(ctx, id);
		assertTrue(manager.hasStatus_DEVUELTO(ctx, id));
		manager.setStatus_EJECUTADO(ctx, id);
		assertTrue(manager.hasStatus_EJECUTADO(ctx, id));
		assertEquals("EJECUTADO", manager.getStatus(ctx, id));

		// Each operation moves the payment on from its last status: EJECUTADO becomes ANULADO,
		// then DEVUELTO, then EJECUTADO again.
		manager.cancelPayment(ctx, peticionPago);
		assertEquals("ANULADO", manager.getStatus(ctx, id));
		manager.refundPayment(ctx, new ResolutionRequestData(id));
		assertEquals("DEVUELTO", manager.getStatus(ctx, id));
		manager.enforcePayment(ctx, new ResolutionRequestData(id));
		assertEquals("EJECUTADO", manager.getStatus(ctx, id));
		// cancelPayment is overloaded and takes either the PeticionPago or only its id; both end
		// in ANULADO.
		manager.cancelPayment(ctx, id);
		Map state = manager.getSIPCAState(ctx, id);
		assertEquals(id, state.get("pagoID"));
		assertEquals("ANULADO", state.get("status"));
	}

	@Test
	void unboundOidFailsInsteadOfAnsweringNullOrFalse() {
		P12DInternalSIPCAManager unbound = new P12DInternalSIPCAManager("unboundBZD");
		// Creating, operating, reading a status and checking a status all fail the same way on an
		// unbound oid.
		assertThrows(IllegalStateException.class, () -> unbound.createRegistry(ctx, new PeticionPago("P-1")));
		assertThrows(IllegalStateException.class, () -> unbound.enforcePayment(ctx, new ResolutionRequestData("P-1")));
		assertThrows(IllegalStateException.class, () -> unbound.getStatus(ctx, "P-1"));
		assertThrows(IllegalStateException.class, () -> unbound.hasStatus_PASADO(ctx, "P-1"));
	}
}
