// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.objects;

/**
 * A holder certificate. The project's code only names it.
 */
public class HolderCertData {
}
