// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.search;

import com.ejie.r01f.xml.marshalling.XOMarshaller;
import com.ejie.r01f.xml.marshalling.XOMarshallerException;

import java.util.ArrayList;
import java.util.List;

import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;

/**
 * The payments a search found.
 */
public class PaymentSearchResultList {

	public List<PeticionPago> items = new ArrayList<PeticionPago>();

	public String toXML() throws XOMarshallerException {
		return XOMarshaller.toXML(this);
	}
}
