// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.search;

import java.util.ArrayList;
import java.util.List;

/**
 * The states a payment went through, in order.
 */
public class PaymentHistoricDataItemList {

	public List<String> items = new ArrayList<String>();
}
