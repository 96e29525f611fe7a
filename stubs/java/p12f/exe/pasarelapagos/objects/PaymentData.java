// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.objects;

/**
 * Data of a registered payment. The project's code only names it.
 */
public class PaymentData {
}
