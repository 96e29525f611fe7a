// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.paymentrequest;

import com.ejie.r01f.xml.marshalling.XOMarshaller;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

/**
 * A payment request, with the gateway's validation of it.
 */
public class PeticionPago {

	public String id;
	public Validacion validacion;

	public PeticionPago(final String id) {
		this.id = id;
	}

	public String toXML() throws XOMarshallerException {
		return XOMarshaller.toXML(this);
	}

	public static Object getObject(final String xml) throws XOMarshallerException {
		return XOMarshaller.fromXML(xml);
	}
}
