/*
 * Contract the SIPCA manager casts its delegate to. Each operation receives the security context
 * the manager chose and may throw PaymentRequestException, which the manager turns into a failed
 * OperationResult.
 */
package p12d.exe.pasarelapagos.services.sipca;

import p12f.exe.pasarelapagos.exceptions.PaymentRequestException;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

public interface P12DSIPCAManagerBzd {
	/**
	 * Returns nothing, so for this cancel the manager can only report success or the exception's
	 * message.
	 */
	void doExecCancelPayment(SecurityContext ctx, PaymentRequestData paymentRequestData) throws PaymentRequestException;
	PeticionPago  	doExecCancelPayment(SecurityContext ctx, String pagoID) throws PaymentRequestException;
	ResolutionRequestData	doExecRefundPayment(SecurityContext ctx, ResolutionRequestData refundRequestData) throws PaymentRequestException;
	ResolutionRequestData	doExecEnforcePayment(SecurityContext ctx, ResolutionRequestData enforceRequestData) throws PaymentRequestException;
}
