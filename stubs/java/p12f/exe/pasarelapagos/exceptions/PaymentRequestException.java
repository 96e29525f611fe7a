// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.exceptions;

/**
 * The gateway could not carry out a payment request.
 */
public class PaymentRequestException extends Exception {

	private static final long serialVersionUID = 1L;

	public PaymentRequestException(final String message) {
		super(message);
	}

	public String getDetailedMessage() {
		return PaymentRequestException.class.getSimpleName() + ": " + getMessage();
	}
}
