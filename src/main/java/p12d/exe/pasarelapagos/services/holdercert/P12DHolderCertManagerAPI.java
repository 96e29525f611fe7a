/*
 * Client-side facade for maintaining holder certificates one at a time, as a HolderCertDataList,
 * or as a Base64Content payload, each optionally with a HolderCertEventConfig. Every public
 * operation follows one pattern: log the entry, cast the delegate returned by the inherited
 * getBzd() to P12DHolderCertManagerBzd, and forward the arguments unchanged to the matching
 * doHolderCert or doMultipleHolderCert overload. It then records the outcome in a fresh
 * OperationResult. Any Exception thrown by the cast or the delegate is not propagated but reported
 * through resultado.resultadoOK and resultado.returnValue, so callers must inspect the returned
 * object.
 */
package p12d.exe.pasarelapagos.services.holdercert;

import com.ejie.r01f.businessdelegate.BzdConfigException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import p12f.exe.pasarelapagos.objects.Base64Content;
import p12f.exe.pasarelapagos.objects.HolderCertData;
import p12f.exe.pasarelapagos.objects.HolderCertDataList;
import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.objects.config.HolderCertEventConfig;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;

public class P12DHolderCertManagerAPI
     extends P12DHolderCertManagerBaseAPI {
	
	///--------------------------------------------------------------------------------------------
	///	 ESTÁTICA
	///--------------------------------------------------------------------------------------------
	private static final Logger log = LoggerFactory.getLogger(P12DHolderCertManagerAPI.class);
///--------------------------------------------------------------------------------------------
///	 INSTANCIA
///--------------------------------------------------------------------------------------------
private SecurityContext securityContext = null;
	
	/**
	 * The constructor is package-private, so instances can only be created from within this
	 * package, and the oid goes straight to the base class constructor.
	 */
	P12DHolderCertManagerAPI(final String newOid) {
		super(newOid);
	}
	
	/**
	 * Establece los datos de contexto de la llamada al servicio
	 * @param securityContext
	 */
	public void init(final SecurityContext securityContext) {
		// The context is kept per instance, so one API object carries a single context until init
		// is called again.
		this.securityContext = securityContext;
	}
	
	/**
	 * Mantenimiento de certificados de titular
	 * @param holderCertData
	 * @param protocolData
	 * @return
	 */
	public OperationResult holderCert(final HolderCertData holderCertData, final ProtocolData protocolData) {
		log.info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.holderCert <<<<<<<<<<<<<<<<<");
		///--- Return object
		OperationResult operationResult = new OperationResult();
		
		// The try covers both the cast and the delegate call, so a ClassCastException from a
		// delegate of the wrong type is reported in the result instead of being thrown.
		try {
			P12DHolderCertManagerBzd holderCertManagerBzd = ((P12DHolderCertManagerBzd)this.getBzd());
			// resultadoOK becomes true only after this call returns normally; any exception skips
			// that assignment and lands in one of the catches.
			holderCertManagerBzd.doHolderCert(holderCertData,protocolData);
			
			///--- OK
			operationResult.resultado.resultadoOK = true;
		} catch (BzdConfigException ex) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = ex.getDetailedMessage();
		} catch (Exception ex) {
			operationResult.resultado.resultadoOK = false;
			// toString gives the exception class name plus ": message" when a message exists; for
			// example, a NullPointerException without a message yields just
			// java.lang.NullPointerException.
			operationResult.resultado.returnValue = ex.toString();
		}
		// A new OperationResult is returned on every path, never null, and on success returnValue
		// keeps whatever the OperationResult constructor set.
		return operationResult;
	}
	/**
	 * Mantenimiento de certificados de titular
	 * @param holderCertData
	 * @param protocolData
	 * @return
	 */
	public OperationResult holderCert(final HolderCertData holderCertData, final ProtocolData protocolData, 
			final HolderCertEventConfig eventBitMap) {
		// Same flow as the two-argument overload, differing only in handing eventBitMap to the
		// delegate; the log tag marks calls that bring their own event configuration.
		log.info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.holderCert (eventos propios) <<<<<<<<<<<<<<<<<");
		///--- Return object
		OperationResult operationResult = new OperationResult();
		
		try {
			P12DHolderCertManagerBzd holderCertManagerBzd = ((P12DHolderCertManagerBzd)this.getBzd());
			holderCertManagerBzd.doHolderCert(holderCertData,protocolData,eventBitMap);
			
			///--- OK
			operationResult.resultado.resultadoOK = true;
		} catch (BzdConfigException ex) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = ex.getDetailedMessage();
		} catch (Exception ex) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = ex.toString();
		}
		return operationResult;
	}

	/**
	 * Mantenimiento múltiple de certificados de titular
	 * @param holderCertDataList
	 * @param protocolData
	 * @return
	 */
	public OperationResult multipleHolderCert(final HolderCertDataList holderCertDataList, final ProtocolData protocolData) {
		// The whole HolderCertDataList goes to the delegate in one call and a single
		// OperationResult covers it, so this class does not attribute a failure to any individual
		// entry.
		log.info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.multipleHolderCert <<<<<<<<<<<<<<<<<");
		///--- Return object
		OperationResult operationResult = new OperationResult();
		
		try {
			P12DHolderCertManagerBzd holderCertManagerBzd = ((P12DHolderCertManagerBzd)this.getBzd());
			holderCertManagerBzd.doMultipleHolderCert(holderCertDataList,protocolData);
			
			///--- OK
			operationResult.resultado.resultadoOK = true;
		} catch (BzdConfigException ex) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = ex.getDetailedMessage();
		} catch (Exception ex) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = ex.toString();
		}
		return operationResult;
	}
	/**
	 * Mantenimiento múltiple de certificados de titular
	 * @param holderCertDataList
	 * @param protocolData
	 * @return
	 */
	public OperationResult multipleHolderCert(final HolderCertDataList holderCertDataList, final ProtocolData protocolData, 
			final HolderCertEventConfig eventBitMap) {
		// This is the list overload with its own event configuration; apart from passing
		// eventBitMap through, success and failure are reported exactly as in the list version
		// without it.
		log.info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.multipleHolderCert (eventos propios) <<<<<<<<<<<<<<<<<");
		///--- Return object
		OperationResult operationResult = new OperationResult();
		
		try {
			P12DHolderCertManagerBzd holderCertManagerBzd = ((P12DHolderCertManagerBzd)this.getBzd());
			holderCertManagerBzd.doMultipleHolderCert(holderCertDataList,protocolData,eventBitMap);
			
			///--- OK
			operationResult.resultado.resultadoOK = true;
		} catch (BzdConfigException ex) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = ex.getDetailedMessage();
		} catch (Exception ex) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = ex.toString();
		}
		return operationResult;
	}
	
	/**
	 * Mantenimiento múltiple de certificados de titular (ZIP)
	 * @param holderCertDataListZipped
	 * @param protocolData
	 * @return
	 */
	public OperationResult multipleHolderCert(final Base64Content holderCertDataListZipped, final ProtocolData protocolData) {
		// The Base64Content payload is forwarded exactly as received, with no decoding or
		// unpacking in this class.
		log.info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.multipleHolderCertBatch (ZIP) <<<<<<<<<<<<<<<<<");
		///--- Return object
		OperationResult operationResult = new OperationResult();
		
		try {
			P12DHolderCertManagerBzd holderCertManagerBzd = ((P12DHolderCertManagerBzd)this.getBzd());
			holderCertManagerBzd.doMultipleHolderCert(holderCertDataListZipped,protocolData);
			
			///--- OK
			operationResult.resultado.resultadoOK = true;
		} catch (BzdConfigException ex) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = ex.getDetailedMessage();
		} catch (Exception ex) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = ex.toString();
		}
		return operationResult;
	}
	/**
	 * Mantenimiento múltiple de certificados de titular (ZIP)
	 * @param holderCertDataListZipped
	 * @param protocolData
	 * @return
	 */
	public OperationResult multipleHolderCert(final Base64Content holderCertDataListZipped, final ProtocolData protocolData, 
			final HolderCertEventConfig eventBitMap) {
		// When searching logs for this overload, look for the multipleHolderCertBatch tag, because
		// the tag does not match the method name.
		log.info(">>>>>>>>>>>>>>>>>>>>> CLIENT : P12DHolderCertManagerAPI.multipleHolderCertBatch (ZIP) (eventos propios) <<<<<<<<<<<<<<<<<");
		///--- Return object
		OperationResult operationResult = new OperationResult();
		
		try {
			P12DHolderCertManagerBzd holderCertManagerBzd = ((P12DHolderCertManagerBzd)this.getBzd());
			holderCertManagerBzd.doMultipleHolderCert(holderCertDataListZipped,protocolData,eventBitMap);
			
			///--- OK
			operationResult.resultado.resultadoOK = true;
		} catch (BzdConfigException ex) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = ex.getDetailedMessage();
		} catch (Exception ex) {
			operationResult.resultado.resultadoOK = false;
			operationResult.resultado.returnValue = ex.toString();
		}
		return operationResult;
	}
}
