// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.objects.security;

/**
 * Security context of a call to the gateway. The project's code only names it.
 */
public class SecurityContext {
}
