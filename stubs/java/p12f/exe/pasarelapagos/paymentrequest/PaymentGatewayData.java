// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.paymentrequest;

/**
 * Payment request data of the gateway. The project's code only names it.
 */
public class PaymentGatewayData {
}
