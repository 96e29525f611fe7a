/*
 * Tests the HTTP payment-receipt listener by running it as a servlet in an embedded Jetty server.
 * Requests carry the form parameters module, function and a URL-encoded paymentReceiptResult XML.
 * RecordingListener records each callback, so the tests can check which receipts reach
 * onGetPaymentReceipt and which reach onGetPaymentReceiptError. The server and the listener are
 * started once and shared by all tests, and the event list is cleared before each test.
 */
package p12d.exe.pasarelapagos.services.paymentreceiptlistener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import p12f.exe.pasarelapagos.objects.paymentreceipt.PaymentReceiptOperationResult;

class HttpPaymentReceiptEventListenerBaseTest {

	/** Records each event it receives as "ok:oid" or "error:oid". */
	static class RecordingListener extends HttpPaymentReceiptEventListenerBase {
		private static final long serialVersionUID = 1L;
		/**
		 * A CopyOnWriteArrayList is used because callbacks run on Jetty's request threads while
		 * the test thread reads the list.
		 */
		final List<String> events = new CopyOnWriteArrayList<String>();

		@Override
		public void onGetPaymentReceipt(final PaymentReceiptOperationResult result) {
			events.add("ok:" + result.paymentReceiptOperationOid);
		}

		@Override
		public void onGetPaymentReceiptError(final PaymentReceiptOperationResult result) {
			events.add("error:" + result.paymentReceiptOperationOid);
		}
	}

	private static final RecordingListener listener = new RecordingListener();
	private static Server server;
	private static String url;

	@BeforeAll
	static void startContainer() throws Exception {
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		connector.setPort(0);
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(listener), "/paymentReceipt");
		server.setHandler(context);
		server.start();
		// getLocalPort is known only after start(), which is why the url is built last.
		url = "http://127.0.0.1:" + connector.getLocalPort() + "/paymentReceipt";
	}

	@AfterAll
	static void stopContainer() throws Exception {
		server.stop();
	}

	@BeforeEach
	void forgetEvents() {
		// Clears the shared list so that each test sees only the events its own requests raise.
		listener.events.clear();
	}

	private static String receipt(final boolean ok, final String oid) throws Exception {
		PaymentReceiptOperationResult result = new PaymentReceiptOperationResult();
		result.operationResultOK = ok;
		result.paymentReceiptOperationOid = oid;
		// operationResultOK decides which callback fires: true reaches onGetPaymentReceipt and
		// false reaches onGetPaymentReceiptError, as the first test checks.
		return result.toXML();
	}

	private static String params(final String module, final String function, final String xml) throws Exception {
		// Only the XML needs URL-encoding; module and function are plain words. A leading "<" in
		// the XML, for example, becomes "%3C".
		return "module=" + module + "&function=" + function + "&paymentReceiptResult=" + URLEncoder.encode(xml, "UTF-8");
	}

	private static int get(final String query) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + query).openConnection();
		// Only the status code is checked; getResponseCode sends the GET and waits for the answer.
		return connection.getResponseCode();
	}

	private static void post(final String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		// Every POST, including one whose receipt raises no event, must be answered with 200.
		assertEquals(200, connection.getResponseCode());
	}

	@Test
	void okResultByGetAndFailedResultByPostReachTheirEvents() throws Exception {
		assertEquals(200, get(params("paymentGateway", "getPaymentReceipt", receipt(true, "RECEIPT-1"))));
		post(params("paymentGateway", "getPaymentReceipt", receipt(false, "RECEIPT-2")));

		// The events come in request order because each request completes before the next one is
		// sent.
		assertEquals(Arrays.asList("ok:RECEIPT-1", "error:RECEIPT-2"), listener.events);
	}

	@Test
	void otherModuleOrFunctionAndUnreadableXmlReachNoEvent() throws Exception {
		// A receipt for another module, or for another function, is still answered with 200 but
		// raises no event.
		assertEquals(200, get(params("otherModule", "getPaymentReceipt", receipt(true, "RECEIPT-3"))));
		post(params("paymentGateway", "otherFunction", receipt(true, "RECEIPT-4")));
		// An unreadable receipt is not acknowledged, so the gateway knows it was not delivered.
		assertEquals(500, get(params("paymentGateway", "getPaymentReceipt", "<not a receipt")));

		assertTrue(listener.events.isEmpty(), listener.events.toString());
	}
}
