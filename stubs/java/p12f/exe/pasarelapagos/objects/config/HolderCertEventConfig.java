// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.pasarelapagos.objects.config;

/**
 * Which events a holder-certificate operation raises. The project's code only names it.
 */
public class HolderCertEventConfig {
}
