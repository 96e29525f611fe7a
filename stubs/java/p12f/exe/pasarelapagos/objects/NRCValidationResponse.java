// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.objects;

/**
 * Answer to an NRC validation. The project's code only names it.
 */
public class NRCValidationResponse {
}
