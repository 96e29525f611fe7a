// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.objects;

/**
 * Result of an API operation: whether it went well and what it returned, or why it failed.
 */
public class OperationResult {

	public final Resultado resultado = new Resultado();

	public static class Resultado {
		public boolean resultadoOK;
		public String returnValue;
	}
}
