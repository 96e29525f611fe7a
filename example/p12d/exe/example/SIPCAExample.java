/*
 * Registers two payments in the internal registry under the oid "sipcaGatewayBZD", then acts on
 * them through the factory's default SIPCA manager, and finally reads their states back from the
 * registry. The registrations must come first, because the manager acts only on payments the
 * registry already holds. "PAGO-3" is never registered, so its cancel is the failing case.
 */
package p12d.exe.example;

import p12d.exe.backend.internal.services.sipca.P12DInternalSIPCAManager;
import p12d.exe.pasarelapagos.services.sipca.P12DSIPCAFactoryAPI;
import p12d.exe.pasarelapagos.services.sipca.P12DSIPCAManager;
import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

/**
 * Registers two payments, enforces one and cancels the other, and prints their states.
 */
public class SIPCAExample {

	public static void main(final String[] args) {
		SecurityContext ctx = new SecurityContext();
		P12DInternalSIPCAManager registry = new P12DInternalSIPCAManager("sipcaGatewayBZD");
		registry.createRegistry(ctx, new PeticionPago("PAGO-1"));
		registry.createRegistry(ctx, new PeticionPago("PAGO-2"));

		// The factory's manager and the registry see the same payments, so the states printed at
		// the end show the enforce and cancel made here.
		P12DSIPCAManager sipca = P12DSIPCAFactoryAPI.getSIPCAManagerAPI();
		print("enforce PAGO-1", sipca.enforcePayment(ctx, new ResolutionRequestData("PAGO-1")));
		print("cancel PAGO-2", sipca.cancelPayment(ctx, "PAGO-2"));
		print("cancel PAGO-3", sipca.cancelPayment(ctx, "PAGO-3"));

		System.out.println("PAGO-1 state: " + registry.getStatus(ctx, "PAGO-1"));
		// getSIPCAState returns a map holding the "pagoID" and "status" entries, not the bare
		// status string that getStatus gives.
		System.out.println("PAGO-2 state: " + registry.getSIPCAState(ctx, "PAGO-2"));
	}

	private static void print(final String what, final OperationResult result) {
		// On success returnValue holds the payment or request as XML; on failure it holds the
		// reason, such as "Unknown payment: PAGO-3".
		System.out.println(what + ": " + (result.resultado.resultadoOK ? "OK" : "FAILED") + "\n" + result.resultado.returnValue);
	}
}
