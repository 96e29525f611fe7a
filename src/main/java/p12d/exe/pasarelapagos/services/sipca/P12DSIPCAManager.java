/*
 * Sends cancel, refund and enforce requests for card payments through a business delegate resolved
 * under "p12dt" with the constructor's oid and cast to P12DSIPCAManagerBzd. Each operation picks a
 * security context, calls the matching delegate method and packs the outcome into an
 * OperationResult. Configuration, marshalling and payment request exceptions become resultadoOK
 * false with a message in returnValue. The context stored by init is shared by all operations and
 * wins over the ctx argument, so init must be called before the operations if they should use it.
 * Operations that get an object back check its validacion to decide success.
 */
package p12d.exe.pasarelapagos.services.sipca;

import com.ejie.r01f.businessdelegate.BzdConfigException;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import p12f.exe.pasarelapagos.exceptions.PaymentRequestException;
import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

/**
 * Class that encapsulates the methods to send payments petitions to SIPCA credit card payments system.
 * 
 */
public class P12DSIPCAManager
     extends P12DSIPCAManagerBaseAPI  {
	

	private static final Logger log = LoggerFactory.getLogger(P12DSIPCAManager.class);
	
 	/**
 	 * Shared by every call on this instance. P12DSIPCAFactoryAPI.getSIPCAManagerAPI hands out one
 	 * shared instance, so init on it changes the context used by all its callers, while
 	 * getSIPCAAPIByOID returns fresh instances with no context set.
 	 */
 	private SecurityContext securityContext = null;
	
	public P12DSIPCAManager(final String sipcaBZD) {
		super(sipcaBZD);
	}

 	/**
 	 * Once a non-null context is stored it overrides the ctx argument of cancel, refund and
 	 * enforce; calling init(null) brings the per-call ctx back into use.
 	 */
 	public void  init(SecurityContext securityContext) {
 		this.securityContext = securityContext;
 	}

	/**
	 * Launches  method to cancel a credit card payment in SIPCA.
	 * The security context set with init, if any, is used instead of ctx.
	 * @param ctx
	 * @param paymentRequestData
	 * @return OperationResult object containing the result of the operation.
	 */
	public OperationResult cancelPayment(SecurityContext ctx, PaymentRequestData paymentRequestData) {  
		log.info(">>>>>>>>>>>>>>>>>>>>>  CLIENT : P12DSIPCAManager.cancelPayment ::::::::::::");
		
		// prepare return object
		OperationResult operationResult = new OperationResult(); 		
	
		P12DSIPCAManagerBzd sipcaManagerBzd = null;
		try {


			sipcaManagerBzd = (P12DSIPCAManagerBzd) this.getBzd();
			SecurityContext initContext = securityContext;
			// Checking the stored context first means ctx is ignored, even when non-null, whenever
			// init has set one.
			if (initContext != null) {
				sipcaManagerBzd.doExecCancelPayment(initContext, paymentRequestData);
			}
			else {
				sipcaManagerBzd.doExecCancelPayment(ctx, paymentRequestData);
			}
        	
			// This overload gets nothing back from the delegate, so success only means no
			// exception was thrown; returnValue stays as the new OperationResult left it.
			operationResult.resultado.resultadoOK = true;
		} catch (BzdConfigException bce) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = bce.getDetailedMessage();
		}
		catch (PaymentRequestException pre) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = pre.getDetailedMessage();
		}		
		
		return operationResult;	
		
	}
	
	/**
	 * Launches  method to cancel a credit card payment in SIPCA.
	 * The security context set with init, if any, is used instead of ctx.
	 * @param ctx
	 * @param pagoID
	 * @return OperationResult object containing the result of the operation.
	 */
	public OperationResult cancelPayment(SecurityContext ctx, String pagoID) {  
		log.info(">>>>>>>>>>>>>>>>>>>>>  CLIENT : P12DSIPCAManager.cancelPayment ::::::::::::");
		
		// prepare return object
		OperationResult operationResult = new OperationResult(); 		
	
		PeticionPago peticionPago = null;
		P12DSIPCAManagerBzd sipcaManagerBzd = null;
		String resultXML = null;
		try {

		
			sipcaManagerBzd = (P12DSIPCAManagerBzd) this.getBzd();
			SecurityContext initContext = securityContext;
			if (initContext != null) {
				peticionPago =  sipcaManagerBzd.doExecCancelPayment(initContext, pagoID);
			}
			else {
				peticionPago =  sipcaManagerBzd.doExecCancelPayment(ctx, pagoID);
			}
     
			// The returned request is serialized and parsed back; the validation check runs on the
			// parsed copy, and the same XML string becomes returnValue on success.
			resultXML = peticionPago.toXML();
			PeticionPago peticionPagoResult = (PeticionPago) PeticionPago.getObject(resultXML);
			
			// A missing validacion counts as success. For example, validacion.valido false with a
			// mensaje set gives resultadoOK false and returnValue equal to that mensaje rather
			// than the XML.
			if (peticionPagoResult.validacion != null
					&&
					!peticionPagoResult.validacion.valido) {
					operationResult.resultado.resultadoOK = false;
	    			operationResult.resultado.returnValue = peticionPagoResult.validacion.mensaje;
			}
			else {
				operationResult.resultado.resultadoOK = true;
				operationResult.resultado.returnValue = resultXML;
			}
			
		} catch (BzdConfigException bce) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = bce.getDetailedMessage();
		}
		catch (XOMarshallerException xme) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = xme.getDetailedMessage();
		}	
		catch (PaymentRequestException pre) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = pre.getDetailedMessage();
		}	
		
		return operationResult;	
		
	}

	/**
	 * Launches  method to do a refund of an existing payment.

	 * @param ctx
	 * @param refundRequestData
	 * @return OperationResult object containing the result of the operation.
	 */
	public OperationResult refundPayment(SecurityContext ctx, ResolutionRequestData refundRequestData) {  
		log.info(">>>>>>>>>>>>>>>>>>>>>  CLIENT : P12DSIPCAManager.refundPayment ::::::::::::");
		
		// prepare return object
		OperationResult operationResult = new OperationResult(); 		
		ResolutionRequestData result = null;
		P12DSIPCAManagerBzd sipcaManagerBzd = null;
		String resultXML = null;
		try {

			// Refund follows the same steps as cancelling by pagoID: pick the context, call the
			// delegate, round-trip the ResolutionRequestData through XML and decide success from
			// its validacion.
			sipcaManagerBzd = (P12DSIPCAManagerBzd) this.getBzd();
			SecurityContext initContext = securityContext;
			if (initContext != null) {
				result = sipcaManagerBzd.doExecRefundPayment(initContext, refundRequestData);
			}
			else {
				result = sipcaManagerBzd.doExecRefundPayment(ctx, refundRequestData);
			}

     
			resultXML = result.toXML();
			ResolutionRequestData refundRequestDataResult = ResolutionRequestData.getObject(resultXML);
			
			if (refundRequestDataResult.validacion != null
					&&
					!refundRequestDataResult.validacion.valido) {
					operationResult.resultado.resultadoOK = false;
	    			operationResult.resultado.returnValue = refundRequestDataResult.validacion.mensaje;
			}
			else {
				operationResult.resultado.resultadoOK = true;
				operationResult.resultado.returnValue = resultXML;
			}
			
		} catch (BzdConfigException bce) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = bce.getDetailedMessage();
		}
		catch (XOMarshallerException xme) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = xme.getDetailedMessage();
		}	
		catch (PaymentRequestException pre) {
			operationResult.resultado.resultadoOK = false;
			// Here the plain getMessage() text is returned, where the other methods return
			// getDetailedMessage().
			operationResult.resultado.returnValue = pre.getMessage();
		}	
		
		return operationResult;	
		
	}
	
	/**
	 * Launches  method to enforce an existing payment.
	 * @param ctx
	 * @param enforceRequestData
	 * @return OperationResult object containing the result of the operation.
	 */
	public OperationResult enforcePayment(SecurityContext ctx, ResolutionRequestData enforceRequestData) {  
		log.info(">>>>>>>>>>>>>>>>>>>>>  CLIENT : P12DSIPCAManager.enforcePayment ::::::::::::");
		
		// prepare return object
		OperationResult operationResult = new OperationResult(); 		
		ResolutionRequestData result = null;
		P12DSIPCAManagerBzd sipcaManagerBzd = null;
		String resultXML = null;
		try {

			// Enforcement differs from refund only in the delegate method called; the context
			// choice, the XML round trip and the validation check are the same.
			sipcaManagerBzd = (P12DSIPCAManagerBzd) this.getBzd();
			SecurityContext initContext = securityContext;
			if (initContext != null) {
				result = sipcaManagerBzd.doExecEnforcePayment(initContext, enforceRequestData);
			}
			else {
				result = sipcaManagerBzd.doExecEnforcePayment(ctx, enforceRequestData);
			}

     
			resultXML = result.toXML();
			ResolutionRequestData enforceRequestDataResult = ResolutionRequestData.getObject(resultXML);
			
			if (enforceRequestDataResult.validacion != null
					&&
					!enforceRequestDataResult.validacion.valido) {
					operationResult.resultado.resultadoOK = false;
	    			operationResult.resultado.returnValue = enforceRequestDataResult.validacion.mensaje;
			}
			else {
				operationResult.resultado.resultadoOK = true;
				operationResult.resultado.returnValue = resultXML;
			}
			
		} catch (BzdConfigException bce) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = bce.getDetailedMessage();
		}
		catch (XOMarshallerException xme) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = xme.getDetailedMessage();
		}	
		catch (PaymentRequestException pre) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = pre.getDetailedMessage();
		}	
		
		return operationResult;	
		
	}
	
	
}
