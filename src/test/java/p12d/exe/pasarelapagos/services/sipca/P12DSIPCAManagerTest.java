/*
 * Tests the public SIPCA manager from the factory: cancel by request data or by id, refund and
 * enforce. The effect of each call is checked through the internal registry on the same payments.
 * Each test first registers its own random payment, because the manager acts only on registered
 * payments. An unregistered id gives a failed result naming that id, and an unbound oid gives a
 * failed result naming the oid rather than an exception.
 */
package p12d.exe.pasarelapagos.services.sipca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import p12d.exe.backend.internal.services.sipca.P12DInternalSIPCAManager;
import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

class P12DSIPCAManagerTest {

	private final SecurityContext ctx = new SecurityContext();
	private final P12DInternalSIPCAManager registry = new P12DInternalSIPCAManager("sipcaGatewayBZD");
	/**
	 * The factory's shared instance, whose oid comes from the defaultAPIs/sipca setting, as the
	 * note in the first test explains.
	 */
	private final P12DSIPCAManager sipca = P12DSIPCAFactoryAPI.getSIPCAManagerAPI();

	private String registeredPayment() {
		// A random id on each call keeps every test's payment apart in the shared registry.
		String id = "P-" + UUID.randomUUID();
		registry.createRegistry(ctx, new PeticionPago(id));
		return id;
	}

	@Test
	void factoryGivesManagersForTheDefaultAndAGivenOid() {
		// the fallback oid "sipcaBZD" is not bound: only the oid of defaultAPIs/sipca reaches the gateway
		assertTrue(P12DSIPCAFactoryAPI.getSIPCAManagerAPI().cancelPayment(ctx, registeredPayment()).resultado.resultadoOK);
		// getSIPCAAPIByOID with the registry's own oid reaches the same payments as the default
		// manager.
		assertTrue(P12DSIPCAFactoryAPI.getSIPCAAPIByOID("sipcaGatewayBZD").cancelPayment(ctx, registeredPayment()).resultado.resultadoOK);
	}

	@Test
	void cancelPaymentByRequestData() {
		String id = registeredPayment();
		// The success value is not inspected here; only the registry status shows the effect. On
		// failure the message must name the id but need not match the exact wording checked for
		// the by-id overload.
		OperationResult result = sipca.cancelPayment(ctx, new PaymentRequestData(id));
		assertTrue(result.resultado.resultadoOK);
		assertEquals("ANULADO", registry.getStatus(ctx, id));

		OperationResult unknown = sipca.cancelPayment(ctx, new PaymentRequestData("P-unknown"));
		assertFalse(unknown.resultado.resultadoOK);
		assertTrue(unknown.resultado.returnValue.contains("P-unknown"), unknown.resultado.returnValue);
	}

	@Test
	void cancelPaymentByIdReturnsThePaymentXml() throws Exception {
		String id = registeredPayment();
		OperationResult result = sipca.cancelPayment(ctx, id);
		assertTrue(result.resultado.resultadoOK);
		// On success the cancelled payment comes back as XML, which PeticionPago.getObject reads
		// back so its id can be compared.
		assertEquals(id, ((PeticionPago) PeticionPago.getObject(result.resultado.returnValue)).id);
		assertTrue(registry.hasStatus_ANULADO(ctx, id));

		OperationResult unknown = sipca.cancelPayment(ctx, "P-unknown");
		assertFalse(unknown.resultado.resultadoOK);
		assertEquals("Unknown payment: P-unknown", unknown.resultado.returnValue);
	}

	@Test
	void refundAndEnforceReturnTheRequestXml() throws Exception {
		String refunded = registeredPayment();
		OperationResult refund = sipca.refundPayment(ctx, new ResolutionRequestData(refunded));
		assertTrue(refund.resultado.resultadoOK);
		// Refund and enforce return the ResolutionRequestData as XML, which getObject reads back
		// so pagoID can be compared.
		assertEquals(refunded, ResolutionRequestData.getObject(refund.resultado.returnValue).pagoID);
		assertEquals("DEVUELTO", registry.getStatus(ctx, refunded));

		String enforced = registeredPayment();
		OperationResult enforce = sipca.enforcePayment(ctx, new ResolutionRequestData(enforced));
		assertTrue(enforce.resultado.resultadoOK);
		assertEquals(enforced, ResolutionRequestData.getObject(enforce.resultado.returnValue).pagoID);
		assertEquals("EJECUTADO", registry.getStatus(ctx, enforced));

		// Refunding and enforcing an unknown payment both fail with the same exact message.
		for (OperationResult unknown : new OperationResult[] {
				sipca.refundPayment(ctx, new ResolutionRequestData("P-unknown")),
				sipca.enforcePayment(ctx, new ResolutionRequestData("P-unknown")) }) {
			assertFalse(unknown.resultado.resultadoOK);
			assertEquals("Unknown payment: P-unknown", unknown.resultado.returnValue);
		}
		// The failed calls create no registry entry for the unknown id, so its status stays null.
		assertNull(registry.getStatus(ctx, "P-unknown"));
	}

	@Test
	void unboundOidReportsTheConfigError() {
		// With an unbound oid the config error comes back as a failed result, whereas the internal
		// manager throws IllegalStateException.
		OperationResult result = P12DSIPCAFactoryAPI.getSIPCAAPIByOID("unboundBZD").cancelPayment(ctx, "P-1");

		assertFalse(result.resultado.resultadoOK);
		assertTrue(result.resultado.returnValue.contains("unboundBZD"), result.resultado.returnValue);
	}
}
