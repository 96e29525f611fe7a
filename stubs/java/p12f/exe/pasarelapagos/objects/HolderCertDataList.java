// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Several holder certificates sent together.
 */
public class HolderCertDataList {

	public List<HolderCertData> items = new ArrayList<HolderCertData>();
}
