// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.paymentrequest;

/**
 * The gateway's validation of a request.
 */
public class Validacion {

	public boolean valido;
	public String mensaje;

	public Validacion(final boolean valido, final String mensaje) {
		this.valido = valido;
		this.mensaje = mensaje;
	}
}
