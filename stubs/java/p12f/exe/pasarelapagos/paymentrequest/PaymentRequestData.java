// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.paymentrequest;

/**
 * Request data that names a payment.
 */
public class PaymentRequestData {

	public String pagoID;

	public PaymentRequestData(final String pagoID) {
		this.pagoID = pagoID;
	}
}
