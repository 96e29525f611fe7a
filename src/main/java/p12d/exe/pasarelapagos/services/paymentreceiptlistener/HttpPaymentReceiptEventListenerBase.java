/*
 * Servlet base that receives payment-letter notifications over HTTP and turns them into calls to
 * onGetPaymentReceipt or onGetPaymentReceiptError. GET and POST both go to _doExec, which checks
 * the module and function parameters and parses the paymentReceiptResult parameter into a
 * PaymentReceiptOperationResult. It then dispatches on that result's operationResultOK flag. The
 * default handlers only log, so subclasses override them to act on the result.
 */
package p12d.exe.pasarelapagos.services.paymentreceiptlistener;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import p12f.exe.pasarelapagos.objects.paymentreceipt.PaymentReceiptOperationResult;

//*****************************************************************************
//* HttpPaymentReceiptEventListenerBase                                       *
//*****************************************************************************
public abstract class HttpPaymentReceiptEventListenerBase 
	          extends HttpServlet
		   implements HttpPaymentReceiptEventListener {
	
	///--------------------------------------------------------------------------------------------
	///	 ESTÁTICA
	///--------------------------------------------------------------------------------------------
	private static final Logger log = LoggerFactory.getLogger(HttpPaymentReceiptEventListenerBase.class);
	///--------------------------------------------------------------------------------------------
	///	 CONSTANTES
	///--------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 583537168180674199L;
	
	/**
	 * Llamada al listener desde P12F (GET)
	 */
	public void doGet(final HttpServletRequest req,
				 	  final HttpServletResponse resp) throws ServletException,IOException {
		// GET and POST share the same handling, so the sender may use either HTTP method.
		_doExec(req,resp);
	}
    /**
     * Enabled http post method. All data request will be handled by _doExec.
     * @param req
     * @param resp
     * @throws ServletException
     * @throws IOException
     */
    public void doPost(HttpServletRequest req, final HttpServletResponse resp)
    	   throws ServletException,IOException {
    	_doExec(req,resp);
    }
    /**
     * Llamada al listener desde P12F para los eventos onGetPaymentReceipt y onGetPaymentReceiptError
     * @param req
     * @param resp
     */
    private void _doExec(final HttpServletRequest req,
				 	  	 	final HttpServletResponse resp) {
		try {
			
			///--- Leer los parámetros recibidos desde P12F pasarela de pagos
			String module = req.getParameter("module");
			String function = req.getParameter("function");

			// Putting the constant first in equals keeps a missing parameter, which comes back as
			// null, from throwing; both values must match exactly, including case.
			if ("paymentGateway".equals(module) &&
				"getPaymentReceipt".equals(function)) {
				
				// Any exception raised while parsing this parameter or inside either handler is
				// caught below and answered with status 500.
				PaymentReceiptOperationResult paymentReceiptOperationResult = PaymentReceiptOperationResult.getObject(req.getParameter("paymentReceiptResult"));
				// The flag alone selects the handler; for example, operationResultOK false routes
				// to onGetPaymentReceiptError even when the oid and the other fields are filled.
				if (paymentReceiptOperationResult.operationResultOK) {
					log.info("[HttpPaymentReceiptEventListenerBase] Evento de carta de pago recibido OK : " + paymentReceiptOperationResult.paymentReceiptOperationOid + " (" + paymentReceiptOperationResult.operationResult + ") : " + paymentReceiptOperationResult.operationResultOIDs);
					this.onGetPaymentReceipt(paymentReceiptOperationResult);
				} else {
					log.info("[HttpPaymentReceiptEventListenerBase] Evento de carta de pago recibido NOK : " + paymentReceiptOperationResult.paymentReceiptOperationOid + " (" + paymentReceiptOperationResult.operationResult + ") : " + paymentReceiptOperationResult.operationResultOIDs + " : " + paymentReceiptOperationResult.operationResultAditionalInfo);
					this.onGetPaymentReceiptError(paymentReceiptOperationResult);
				}
			} else {
				// Requests that fail the module and function check are only logged, and this
				// method sets no error status for them.
				log.info("[HttpPaymentReceiptEventListenerBase] Se ha llamado al listener de generación de cartas de pago sin los parámetros necesarios : " + module + " - " + function);
			}
			
		} catch (Exception ex) {
			log.error("[HttpPaymentReceiptEventListenerBase] Se ha producido un error en la llamada al listener de generación de cartas de pago : " + ex.getMessage());
			// Only the exception message is logged, not the stack trace; the 500 status is the
			// sender's sole sign that the notification was not handled.
			resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	/**
	 * Evento al recibir carta de pago
	 * @param paymentReceiptOperationResult
	 */
	@Override
	public void onGetPaymentReceipt(PaymentReceiptOperationResult paymentReceiptOperationResult) {
	    // The default only logs the operation oid; override it to process a successfully generated
	    // payment letter.
	    log.info("############ EVENTO RECIBIDO : onGetPaymentReceipt : " + paymentReceiptOperationResult.paymentReceiptOperationOid + " ###############");
	}
	/**
	 * Evento al no poder recibir carta de pago
	 * @param paymentReceiptOperationResult
	 */
	@Override
	public void onGetPaymentReceiptError(PaymentReceiptOperationResult paymentReceiptOperationResult) {
		// The default only logs the operation oid; override it to react when the payment letter
		// could not be obtained.
		log.info("############ EVENTO RECIBIDO : onGetPaymentReceiptError : " + paymentReceiptOperationResult.paymentReceiptOperationOid + " ###############");
	}
}
