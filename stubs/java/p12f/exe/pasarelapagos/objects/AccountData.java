// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.objects;

/**
 * Account data of a payer. The project's code only names it.
 */
public class AccountData {
}
