// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.objects.paymentreceipt;

import com.ejie.r01f.xml.marshalling.XOMarshaller;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

/**
 * Result of a payment-receipt operation, as the gateway sends it to the listener.
 */
public class PaymentReceiptOperationResult {

	public boolean operationResultOK;
	public String paymentReceiptOperationOid;
	public String operationResult;
	public String operationResultOIDs;
	public String operationResultAditionalInfo;

	public String toXML() throws XOMarshallerException {
		return XOMarshaller.toXML(this);
	}

	public static PaymentReceiptOperationResult getObject(final String xml) throws XOMarshallerException {
		return (PaymentReceiptOperationResult) XOMarshaller.fromXML(xml);
	}
}
