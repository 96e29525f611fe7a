// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOMarshaller;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

/**
 * A request to resolve (refund or enforce) a payment, with the gateway's validation of it.
 */
public class ResolutionRequestData {

	public String pagoID;
	public Validacion validacion;

	public ResolutionRequestData(final String pagoID) {
		this.pagoID = pagoID;
	}

	public String toXML() throws XOMarshallerException {
		return XOMarshaller.toXML(this);
	}

	public static ResolutionRequestData getObject(final String xml) throws XOMarshallerException {
		return (ResolutionRequestData) XOMarshaller.fromXML(xml);
	}
}
