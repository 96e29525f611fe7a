/*
 * Tests the holder-certificate API taken from the factory's shared instance. It sends certificates
 * one at a time or as a list, with and without an event configuration, and also as a
 * Base64-encoded zip batch. Bad Base64, non-zip content and an unbound oid must each fail.
 * Failures come back as an OperationResult with resultadoOK false and the reason in returnValue,
 * which assertFailedWith matches by substring.
 */
package p12d.exe.pasarelapagos.services.holdercert;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

import p12f.exe.pasarelapagos.objects.Base64Content;
import p12f.exe.pasarelapagos.objects.HolderCertData;
import p12f.exe.pasarelapagos.objects.HolderCertDataList;
import p12f.exe.pasarelapagos.objects.OperationResult;
import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.objects.config.HolderCertEventConfig;

class P12DHolderCertManagerAPITest {

	/**
	 * The shared instance is bound to the oid read from defaultAPIs/holderCert, or to
	 * "holderCertBZD" when that setting is missing or empty.
	 */
	private final P12DHolderCertManagerAPI api = P12DHolderCertFactoryAPI.getHolderCertManagerAPI();
	private final ProtocolData protocol = new ProtocolData();
	private final HolderCertEventConfig events = new HolderCertEventConfig();

	private static void assertFailedWith(final String text, final OperationResult result) {
		assertFalse(result.resultado.resultadoOK);
		// returnValue is also passed as the assertion message, so a failing check prints the
		// actual reason.
		assertTrue(result.resultado.returnValue.contains(text), result.resultado.returnValue);
	}

	@Test
	void holderCertificatesAreSentOneByOneAndAsAList() {
		HolderCertDataList list = new HolderCertDataList();
		list.items.add(new HolderCertData());
		list.items.add(new HolderCertData());

		assertTrue(api.holderCert(new HolderCertData(), protocol).resultado.resultadoOK);
		assertTrue(api.holderCert(new HolderCertData(), protocol, events).resultado.resultadoOK);
		assertTrue(api.multipleHolderCert(list, protocol).resultado.resultadoOK);
		assertTrue(api.multipleHolderCert(list, protocol, events).resultado.resultadoOK);
	}

	@Test
	void zippedBatchIsReadAndABadOneFails() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Builds a one-entry zip in memory. The try-with-resources block closes the stream, which
		// writes the zip's central directory before the bytes are taken.
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("holder1.cer"));
			zip.write("certificate 1".getBytes(StandardCharsets.UTF_8));
		}
		Base64Content batch = new Base64Content(Base64.getEncoder().encodeToString(bytes.toByteArray()));
		assertTrue(api.multipleHolderCert(batch, protocol).resultado.resultadoOK);
		assertTrue(api.multipleHolderCert(batch, protocol, events).resultado.resultadoOK);

		// "not base64!" contains characters outside the Base64 alphabet, so decoding itself fails.
		// The next case decodes correctly, but its bytes are not a zip.
		assertFailedWith("Illegal base64", api.multipleHolderCert(new Base64Content("not base64!"), protocol));
		Base64Content notZip = new Base64Content(Base64.getEncoder().encodeToString("plain text".getBytes(StandardCharsets.UTF_8)));
		assertFailedWith("not a zip", api.multipleHolderCert(notZip, protocol, events));
	}

	@Test
	void unboundOidReportsTheConfigError() {
		// getHolderCertAPIByOID builds a new API on each call. With an unbound oid the config
		// error, which names the oid, comes back as a failed result rather than an exception.
		assertFailedWith("unboundBZD", P12DHolderCertFactoryAPI.getHolderCertAPIByOID("unboundBZD").holderCert(new HolderCertData(), protocol));
	}
}
