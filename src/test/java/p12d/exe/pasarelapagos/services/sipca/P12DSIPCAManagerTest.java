package p12d.exe.pasarelapagos.services.sipca;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;

class P12DSIPCAManagerTest {

	private final SecurityContext ctx = new SecurityContext();

	@Test
	void unboundOidReportsTheConfigError() {
		OperationResult result = P12DSIPCAFactoryAPI.getSIPCAAPIByOID("unboundBZD").cancelPayment(ctx, "P-1");

		assertFalse(result.resultado.resultadoOK);
		assertTrue(result.resultado.returnValue.contains("unboundBZD"), result.resultado.returnValue);
	}
}
