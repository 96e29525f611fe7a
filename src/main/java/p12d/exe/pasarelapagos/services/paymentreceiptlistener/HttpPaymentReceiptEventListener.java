package p12d.exe.pasarelapagos.services.paymentreceiptlistener;

import p12f.exe.pasarelapagos.objects.paymentreceipt.PaymentReceiptOperationResult;

//*****************************************************************************
//* HttpPaymentReceiptEventListener                                       	  *
//*****************************************************************************
public interface HttpPaymentReceiptEventListener {
	
	/**
	 * Evento al recibir carta de pago
	 * @param paymentReceiptOperationResult
	 */
	public void onGetPaymentReceipt(PaymentReceiptOperationResult paymentReceiptOperationResult);
	/**
	 * Evento al no poder recibir carta de pago
	 * @param paymentReceiptOperationResult
	 */
	public void onGetPaymentReceiptError(PaymentReceiptOperationResult paymentReceiptOperationResult);
	
}
