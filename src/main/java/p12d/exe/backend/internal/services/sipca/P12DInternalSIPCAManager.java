/*
 * Forwards payment operations to a SIPCA business delegate (BZD), one facade method per method of
 * P12DInternalSIPCAManagerBzd, with matching parameters and return values. A call takes one path:
 * log the operation, obtain the delegate through the inherited getBzd(), cast it to the interface,
 * invoke the same-named method and return its result unchanged. The only state the class adds is
 * the static logger; the BZD name goes to the base class, and each call fetches the delegate
 * again. No call order is imposed: status setters, status queries and operations can be called
 * independently.
 */
package p12d.exe.backend.internal.services.sipca;

import com.ejie.r01f.businessdelegate.BzdConfigException;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;

/**
 * 	Cliente del BZD del sipca
 */
public class P12DInternalSIPCAManager
         extends P12DInternalSIPCAManagerBaseAPI {

	/**
	 * Every public method follows one pattern: log, fetch the BZD, cast it and delegate. A
	 * BzdConfigException is rethrown as an IllegalStateException, so the caller sees the failure.
	 */
	private static final Logger log = LoggerFactory.getLogger(P12DInternalSIPCAManager.class);
	/**
	 * The BZD name is passed unchanged to the base constructor and is not stored here, so every
	 * method below reaches the delegate only through getBzd().
	 */
	public P12DInternalSIPCAManager (final String sipcaBZD ) {
		super(sipcaBZD);
	} 
	/**
	 * Crear registro de la petición de pago
	 */
	public void createRegistry (SecurityContext ctx,final PeticionPago peticionPago) {
	
		// The id of peticionPago is read while building the log message, before the delegate is
		// fetched, so a null peticionPago fails with a NullPointerException and no remote call is
		// attempted.
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  createRegistry " + peticionPago.id  );
		
        try {
        	
        	// Only BzdConfigException is caught below. If getBzd() returns an object that does not
        	// implement P12DInternalSIPCAManagerBzd, the cast throws a ClassCastException that
        	// reaches the caller untranslated, as do runtime exceptions thrown by the delegate
        	// itself.
        	final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.createRegistry(ctx, peticionPago );
			
	    } catch (final BzdConfigException e) {
	        // The detailed message becomes the new exception's message and the original is kept as
	        // its cause, so its stack trace is not lost.
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	        
	    }    
	}
	/**
	 * Cancelación de la petición de pago
	 */
	public void cancelPayment (SecurityContext ctx,final PeticionPago peticionPago) {
		
		// This overload and the String overload below share a name. A call passing a bare null
		// literal matches both equally well and does not compile, so callers must give the
		// argument a typed reference.
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  cancelPayment " + peticionPago.id  );
		
        try {
        	final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.cancelPayment(ctx, peticionPago );
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	        
	    }   

		
	}
	/**
	 * Cancelación del pago
	 */
	public void cancelPayment (SecurityContext ctx,final String pagoID) {
		
		// String concatenation prints a null pagoID as "null" instead of failing, so a null id
		// still reaches the delegate.
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  cancelPayment " + pagoID);
		
        try {
        	final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.cancelPayment(ctx, pagoID );
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	        
	    }   
	}
	/**
	 * Devolución del pago
	 */
	public void refundPayment (SecurityContext ctx,final ResolutionRequestData refundRequestData) {
	
		// The log line carries no identifier of refundRequestData, so refund calls cannot be told
		// apart in this log. The argument is handed on as received.
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  refundPayment " );
	
        try {
        	final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.refundPayment(ctx, refundRequestData );
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	        
	    }   
	}
	/**
	 * Ejecución de la petición de pago
	 */
	public void enforcePayment (SecurityContext ctx, final ResolutionRequestData enforceRequestData) {
		
		// As with refunds, only the operation name is logged and enforceRequestData is forwarded
		// unchanged.
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  enforcePayment " );
		
        try {
			final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.enforcePayment(ctx, enforceRequestData );
			
		} catch (final BzdConfigException e) {
		    throw new IllegalStateException(e.getDetailedMessage(), e);
		    
		}   
	}
	/**
	 * Estado del pago
	 */	
	public String getStatus (SecurityContext ctx, final String pagoID) {
		
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  getStatus " + pagoID );
		
        try {
    
		    final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			// The delegate's String is returned as is; no mapping to the setStatus_/hasStatus_
			// variants happens here.
			return sipcaManagerBzd.getStatus(ctx, pagoID);
			 
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	    }    
	}
	
	/**
	 * Each setStatus_ method forwards only the id. This class does not check the current status or
	 * limit which transition may follow which; any such rule lives behind the delegate.
	 */
	public void setStatus_PASADO (SecurityContext ctx, final String pagoID) {
		
	
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  setStatus_PASADO " + pagoID  );
		
        try {
		    final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.setStatus_PASADO(ctx, pagoID);
			 
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	    }    
		
	}
	public void setStatus_NO_PASADO (SecurityContext ctx, final String pagoID) {
		
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  setStatus_NO_PASADO " + pagoID );
		
        try {
		    final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.setStatus_NO_PASADO(ctx, pagoID);
			 
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	    }    
	}
	public void setStatus_ANULADO (SecurityContext ctx, final String pagoID) {
		
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  setStatus_ANULADO " + pagoID );
		
        try {
		    final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.setStatus_ANULADO(ctx, pagoID);
			 
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	    }    
	}
	public void setStatus_DEVUELTO (SecurityContext ctx, final String pagoID) {
		
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  setStatus_DEVUELTO " + pagoID  );
		
        try {
        	
		    final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.setStatus_DEVUELTO(ctx, pagoID);
			 
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	    }    
		
	}
	public void setStatus_EJECUTADO (SecurityContext ctx, final String pagoID) {
		
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  setStatus_EJECUTADO " + pagoID  );
		
        try {
        	
		    final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			sipcaManagerBzd.setStatus_EJECUTADO(ctx, pagoID);
			 
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	    }    
		
	}

	/**
	 * The boolean comes straight from the delegate and nothing is cached, so each query fetches
	 * the BZD and makes its own call.
	 */
	public boolean hasStatus_PASADO (SecurityContext ctx, final String pagoID) {
		
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  hasStatus_PASADO " + pagoID  );
		
        try {
        	 
		    final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			return sipcaManagerBzd.hasStatus_PASADO(ctx, pagoID);
			 
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	    }
	}
	public boolean hasStatus_NO_PASADO (SecurityContext ctx, final String pagoID) {
		
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  hasStatus_NO_PASADO " + pagoID );
		
        try {
        	 
		    final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			return sipcaManagerBzd.hasStatus_NO_PASADO(ctx, pagoID);
			 
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	    }    
	}
	public boolean hasStatus_ANULADO (SecurityContext ctx, final String pagoID) {
		
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  hasStatus_ANULADO " + pagoID  );
	
        try {
        	 
		    final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			return sipcaManagerBzd.hasStatus_ANULADO(ctx, pagoID);
			 
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	    }   
	
	}
	public boolean hasStatus_DEVUELTO (SecurityContext ctx, final String pagoID) {
		
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  hasStatus_DEVUELTO " + pagoID  );
		
        try {
        	 
		    final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			return sipcaManagerBzd.hasStatus_DEVUELTO(ctx, pagoID);
			 
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	    }
	}
	public boolean hasStatus_EJECUTADO (final SecurityContext ctx,final String pagoID) {
		
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  hasStatus_EJECUTADO " + pagoID  );
		
        try {
        	 
		    final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			return sipcaManagerBzd.hasStatus_EJECUTADO(ctx, pagoID);
			 
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	    }
	}
	/**
	 * The Map is raw and is returned without inspection. This class fixes no key or value types,
	 * so callers must cast the entries themselves.
	 */
	public Map getSIPCAState (final SecurityContext ctx,String pagoID) {
		
		log.info ( ">>>>>>>>>>>>>>>>>>>>> P12DInternalSIPCAManager CLIENT :  getSIPCAState " + pagoID );
		
        try {
		    final P12DInternalSIPCAManagerBzd sipcaManagerBzd = (P12DInternalSIPCAManagerBzd) this.getBzd();
			return sipcaManagerBzd.getSIPCAState(ctx, pagoID);
			 
			
	    } catch (final BzdConfigException e) {
	        throw new IllegalStateException(e.getDetailedMessage(), e);
	    }
	}
	
}
