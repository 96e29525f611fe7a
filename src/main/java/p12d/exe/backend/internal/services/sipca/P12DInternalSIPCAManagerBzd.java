/*
 * Declares the contract that P12DInternalSIPCAManager casts its BZD to, so each method here has a
 * same-named facade method with the same parameters. Every operation takes the SecurityContext
 * first, then a payment request, resolution data or payment id.
 */
package p12d.exe.backend.internal.services.sipca;

import java.util.Map;

import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

public interface P12DInternalSIPCAManagerBzd {
	/**
	 * Crear registro de la petición de pago
	 */
	public void createRegistry(SecurityContext ctx,final PeticionPago peticionPago);
	
	/**
	 * Cancelación de la petición de pago
	 */
	public void cancelPayment(SecurityContext ctx,final PeticionPago peticionPago);
	/**
	 * Cancelación del pago
	 */
	public void cancelPayment(SecurityContext ctx,final String pagoID);
	/**
	 * Devolución del pago
	 */
	public void refundPayment(SecurityContext ctx,final ResolutionRequestData refundRequestData);
	/**
	 * Ejecución de la petición de pago
	 */
	public void enforcePayment(SecurityContext ctx,final ResolutionRequestData enforceRequestData);
	/**
	 * Estado del pago
	 */
	public String getStatus(SecurityContext ctx,final String pagoID);
	/**
	 * The setters return nothing, so a status change is visible to a caller only through
	 * getStatus, a hasStatus_ query or an exception.
	 */
	public void setStatus_PASADO(SecurityContext ctx,final String pagoID);
	public void setStatus_NO_PASADO(SecurityContext ctx,final String pagoID);
	public void setStatus_ANULADO(SecurityContext ctx,final String pagoID);
	public void setStatus_DEVUELTO(SecurityContext ctx,final String pagoID);
	public void setStatus_EJECUTADO(SecurityContext ctx,final String pagoID);
	
	public boolean hasStatus_PASADO(SecurityContext ctx,final String pagoID);
	public boolean hasStatus_NO_PASADO(SecurityContext ctx,final String pagoID);
	public boolean hasStatus_ANULADO(SecurityContext ctx,final String pagoID);
	public boolean hasStatus_DEVUELTO(SecurityContext ctx,final String pagoID);
	public boolean hasStatus_EJECUTADO(SecurityContext ctx,final String pagoID);
	
	/**
	 * A raw Map with no declared key or value types; the facade hands it to its caller unchanged.
	 */
	public Map getSIPCAState(SecurityContext ctx,final String pagoID);
}
