/*
 * Declares the business-delegate operations of the payment gateway. It can start payments from
 * data the managing entity has already validated, or start and register or pay them when this
 * gateway validates the data itself. It can also query a receipt's state by NRC or CSB, check an
 * NRC against a payment request, and fetch the payment letter. Every operation up to the NRC check
 * comes in two forms, one without a SecurityContext and one taking it as the first parameter,
 * while the payment-letter calls exist only in the SecurityContext form. The interface imposes no
 * call order between these methods.
 */
package p12d.exe.pasarelapagos.services;

import p12f.exe.pasarelapagos.exceptions.PaymentRequestException;
import p12f.exe.pasarelapagos.objects.AccountData;
import p12f.exe.pasarelapagos.objects.NRCValidationResponse;
import p12f.exe.pasarelapagos.objects.PaymentData;
import p12f.exe.pasarelapagos.objects.PaymentStateData;
import p12f.exe.pasarelapagos.objects.PresentationData;
import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.objects.SignedAuth;
import p12f.exe.pasarelapagos.objects.Url;
import p12f.exe.pasarelapagos.objects.paymentreceipt.PaymentReceiptOperationResult;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PaymentGatewayData;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

/**
 * Every method except the two doExecIsValidNRC overloads declares PaymentRequestException, so
 * callers of all the others must catch or propagate it.
 */
public interface P12DPaymentManagerBzd {
	
	//-------------------------------
	// >> Métodos para solicitar pago a partir de datos VALIDADOS por la entidad gestora
	//-------------------------------
	public PaymentRequestData doExecInitializePayment(final PaymentRequestData paymentRequest) throws PaymentRequestException;		
	/**
	 * The overload is picked by the static type of the argument: a PaymentGatewayData request
	 * comes back as PaymentGatewayData, and a PaymentRequestData request comes back as
	 * PaymentRequestData.
	 */
	public PaymentGatewayData doExecInitializePayment(final PaymentGatewayData paymentRequest) throws PaymentRequestException;		
	
	//-------------------------------
	// >> Métodos para realizar pagos a partir de datos NO VALIDADOS por la entidad gestora
	//	  (esta pasarela actúa como entidad gestora) 
	//-------------------------------
	public PaymentData doExecInitializeAndRegisterPayment(final PaymentRequestData paymentRequest,
														  final ProtocolData protocolData,
														  final PresentationData presentationData) throws PaymentRequestException;		
	/**
	 * Takes the same inputs and returns the same type as doExecInitializeAndRegisterPayment, so
	 * callers choose the POS path by method name rather than by a flag in the data.
	 */
	public PaymentData doExecInitializeAndRegisterPaymentForPOS(final PaymentRequestData paymentRequest,
														  	    final ProtocolData protocolData,
														  	    final PresentationData presentationData) throws PaymentRequestException;		
	/**
	 * Unlike the two register variants, this one also receives the payer's AccountData and a
	 * SignedAuth along with the request, protocol and presentation data.
	 */
	public PaymentData doExecInitializeAndPay(final PaymentRequestData paymentRequest,
											  final ProtocolData protocolData,
											  final AccountData accountData,
											  final SignedAuth signedAuth,
											  final PresentationData presentationData) throws PaymentRequestException;		

	//-------------------------------
	// >> Métodos para obtener el estado de un recibo solicitado
	//-------------------------------
	public PaymentStateData doExecGetPaymentStateDataByNRC(final String nrc) throws PaymentRequestException;	
	/**
	 * Returns the same PaymentStateData type as the NRC lookup, but the receipt is located by a
	 * CSB string instead.
	 */
	public PaymentStateData doExecGetPaymentStateDataByCSB(final String csb) throws PaymentRequestException;
	/**
	 * Declares no checked exception, so the caller is not forced to handle PaymentRequestException
	 * here; the result of the check comes back as an NRCValidationResponse.
	 */
	public NRCValidationResponse doExecIsValidNRC(final PeticionPago peticionPago,
												  final String nrc);

	//-------------------------------
	// >> Métodos para solicitar pago a partir de datos VALIDADOS por la entidad gestora
	//-------------------------------
	public PaymentRequestData doExecInitializePayment(final SecurityContext securityContext,
													  final PaymentRequestData paymentRequest) throws PaymentRequestException;		
	/**
	 * This is the SecurityContext twin of the gateway-data overload; each method below follows the
	 * same pattern, adding the context as the first parameter and keeping the rest unchanged.
	 */
	public PaymentGatewayData doExecInitializePayment(final SecurityContext securityContext,
													  final PaymentGatewayData paymentRequest) throws PaymentRequestException;		

	//-------------------------------
	// >> Métodos para realizar pagos a partir de datos NO VALIDADOS por la entidad gestora
	//	  (esta pasarela actúa como entidad gestora) 
	//-------------------------------
	public PaymentData doExecInitializeAndRegisterPayment(final SecurityContext securityContext,
														  final PaymentRequestData paymentRequest,
														  final ProtocolData protocolData,
														  final PresentationData presentationData) throws PaymentRequestException;		
	public PaymentData doExecInitializeAndRegisterPaymentForPOS(final SecurityContext securityContext,
														  	    final PaymentRequestData paymentRequest,
														  	    final ProtocolData protocolData,
														  	    final PresentationData presentationData) throws PaymentRequestException;		
	public PaymentData doExecInitializeAndPay(final SecurityContext securityContext,
											  final PaymentRequestData paymentRequest,
											  final ProtocolData protocolData,
											  final AccountData accountData,
											  final SignedAuth signedAuth,
											  final PresentationData presentationData) throws PaymentRequestException;		

	//-------------------------------
	// >> Métodos para obtener el estado de un recibo solicitado
	//-------------------------------
	public PaymentStateData doExecGetPaymentStateDataByNRC(final SecurityContext securityContext,
														   final String nrc) throws PaymentRequestException;	
	public PaymentStateData doExecGetPaymentStateDataByCSB(final SecurityContext securityContext,
														   final String csb) throws PaymentRequestException;	
	public NRCValidationResponse doExecIsValidNRC(final SecurityContext securityContext,
												  final PeticionPago peticionPago,
												  final String nrc);

	//-------------------------------
	// >> Métodos para obtener la carta de pago
	//-------------------------------
	public PaymentReceiptOperationResult doExecGetPaymentReceipt(final SecurityContext securityContext,
											   					 final String paymentRequestOid) throws PaymentRequestException;
	/**
	 * Both payment-letter overloads locate the request by its oid, but this one also takes a Url
	 * and returns a String instead of a PaymentReceiptOperationResult.
	 */
	public String doExecGetPaymentReceipt(final SecurityContext securityContext,
            							  Url url,
            							  final String paymentRequestOid) throws PaymentRequestException;
	
}
