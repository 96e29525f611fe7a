// Stand-in for the gateway's object model: written from its callers in this project.
package p12f.exe.search;

/**
 * A liquidations-report search query. The project's code only names it.
 */
public class LiquidationsReportQuery {
}
