// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.objects;

/**
 * Binary content as Base64 text.
 */
public class Base64Content {

	public String content;

	public Base64Content(final String content) {
		this.content = content;
	}
}
