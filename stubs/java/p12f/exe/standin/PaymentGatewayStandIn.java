// Stand-in for the payment gateway's business delegates, a server that can't be had here: written
// from the project's calls. It keeps payments in memory, in one store that every instance sees.
package p12f.exe.standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import p12d.exe.backend.internal.services.sipca.P12DInternalSIPCAManagerBzd;
import p12d.exe.pasarelapagos.services.holdercert.P12DHolderCertManagerBzd;
import p12d.exe.pasarelapagos.services.search.P12DSearchManagerBzd;
import p12d.exe.pasarelapagos.services.searchHist.P12DSearchHistManagerBzd;
import p12d.exe.pasarelapagos.services.sipca.P12DSIPCAManagerBzd;
import p12f.exe.pasarelapagos.exceptions.PaymentRequestException;
import p12f.exe.pasarelapagos.objects.Base64Content;
import p12f.exe.pasarelapagos.objects.HolderCertData;
import p12f.exe.pasarelapagos.objects.HolderCertDataList;
import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.objects.config.HolderCertEventConfig;
import p12f.exe.pasarelapagos.objects.security.SecurityContext;
import p12f.exe.pasarelapagos.paymentrequest.PaymentRequestData;
import p12f.exe.pasarelapagos.paymentrequest.PeticionPago;
import p12f.exe.pasarelapagos.paymentrequest.ResolutionRequestData;
import p12f.exe.pasarelapagos.paymentrequest.Validacion;
import p12f.exe.search.LiquidationsReportQuery;
import p12f.exe.search.LiquidationsReportSearchResultList;
import p12f.exe.search.PaymentHistoricDataItemList;
import p12f.exe.search.PaymentQuery;
import p12f.exe.search.PaymentSearchResultList;

public class PaymentGatewayStandIn
  implements P12DSIPCAManagerBzd, P12DInternalSIPCAManagerBzd, P12DHolderCertManagerBzd,
             P12DSearchManagerBzd, P12DSearchHistManagerBzd {

	static final String PASADO = "PASADO";
	static final String NO_PASADO = "NO_PASADO";
	static final String ANULADO = "ANULADO";
	static final String DEVUELTO = "DEVUELTO";
	static final String EJECUTADO = "EJECUTADO";

	/** A registered payment and each state it took, in order. */
	private static final class Payment {
		final PeticionPago peticionPago;
		final List<String> states = new CopyOnWriteArrayList<String>();

		Payment(final PeticionPago peticionPago) {
			this.peticionPago = peticionPago;
		}

		String state() {
			return states.isEmpty() ? null : states.get(states.size() - 1);
		}
	}

	private static final Map<String, Payment> PAYMENTS = new ConcurrentHashMap<String, Payment>();

	/** The holder certificates sent: HolderCertData objects, or the bytes of a zipped batch's entries. */
	private static final List<Object> CERTIFICATES = new CopyOnWriteArrayList<Object>();

	/** States after which a payment is no longer current: only a historic search finds it. */
	private static final List<String> FINISHED = Arrays.asList(ANULADO, DEVUELTO, EJECUTADO);

	private static Payment payment(final String pagoID) {
		return pagoID == null ? null : PAYMENTS.get(pagoID);
	}

	/** Moves the payment to the state; false when there is no such payment. */
	private static boolean setState(final String pagoID, final String state) {
		Payment payment = payment(pagoID);
		if (payment != null) {
			payment.states.add(state);
		}
		return payment != null;
	}

	private static boolean hasState(final String pagoID, final String state) {
		Payment payment = payment(pagoID);
		return payment != null && state.equals(payment.state());
	}

	private static Validacion validacion(final boolean known, final String pagoID) {
		return known ? new Validacion(true, null) : new Validacion(false, "Unknown payment: " + pagoID);
	}

	private static ResolutionRequestData resolve(final ResolutionRequestData request, final String state) {
		request.validacion = validacion(setState(request.pagoID, state), request.pagoID);
		return request;
	}

	// ---------------------------------------------------------------------------------------------
	// P12DSIPCAManagerBzd
	// ---------------------------------------------------------------------------------------------
	@Override
	public void doExecCancelPayment(final SecurityContext ctx, final PaymentRequestData paymentRequestData) throws PaymentRequestException {
		if (!setState(paymentRequestData.pagoID, ANULADO)) {
			throw new PaymentRequestException("Unknown payment: " + paymentRequestData.pagoID);
		}
	}

	@Override
	public PeticionPago doExecCancelPayment(final SecurityContext ctx, final String pagoID) {
		Payment payment = payment(pagoID);
		PeticionPago peticionPago = payment == null ? new PeticionPago(pagoID) : payment.peticionPago;
		peticionPago.validacion = validacion(setState(pagoID, ANULADO), pagoID);
		return peticionPago;
	}

	@Override
	public ResolutionRequestData doExecRefundPayment(final SecurityContext ctx, final ResolutionRequestData refundRequestData) {
		return resolve(refundRequestData, DEVUELTO);
	}

	@Override
	public ResolutionRequestData doExecEnforcePayment(final SecurityContext ctx, final ResolutionRequestData enforceRequestData) {
		return resolve(enforceRequestData, EJECUTADO);
	}

	// ---------------------------------------------------------------------------------------------
	// P12DInternalSIPCAManagerBzd
	// ---------------------------------------------------------------------------------------------
	@Override
	public void createRegistry(final SecurityContext ctx, final PeticionPago peticionPago) {
		PAYMENTS.put(peticionPago.id, new Payment(peticionPago));
	}

	@Override
	public void cancelPayment(final SecurityContext ctx, final PeticionPago peticionPago) {
		setState(peticionPago.id, ANULADO);
	}

	@Override
	public void cancelPayment(final SecurityContext ctx, final String pagoID) {
		setState(pagoID, ANULADO);
	}

	@Override
	public void refundPayment(final SecurityContext ctx, final ResolutionRequestData refundRequestData) {
		setState(refundRequestData.pagoID, DEVUELTO);
	}

	@Override
	public void enforcePayment(final SecurityContext ctx, final ResolutionRequestData enforceRequestData) {
		setState(enforceRequestData.pagoID, EJECUTADO);
	}

	@Override
	public String getStatus(final SecurityContext ctx, final String pagoID) {
		Payment payment = payment(pagoID);
		return payment == null ? null : payment.state();
	}

	@Override
	public void setStatus_PASADO(final SecurityContext ctx, final String pagoID) {
		setState(pagoID, PASADO);
	}

	@Override
	public void setStatus_NO_PASADO(final SecurityContext ctx, final String pagoID) {
		setState(pagoID, NO_PASADO);
	}

	@Override
	public void setStatus_ANULADO(final SecurityContext ctx, final String pagoID) {
		setState(pagoID, ANULADO);
	}

	@Override
	public void setStatus_DEVUELTO(final SecurityContext ctx, final String pagoID) {
		setState(pagoID, DEVUELTO);
	}

	@Override
	public void setStatus_EJECUTADO(final SecurityContext ctx, final String pagoID) {
		setState(pagoID, EJECUTADO);
	}

	@Override
	public boolean hasStatus_PASADO(final SecurityContext ctx, final String pagoID) {
		return hasState(pagoID, PASADO);
	}

	@Override
	public boolean hasStatus_NO_PASADO(final SecurityContext ctx, final String pagoID) {
		return hasState(pagoID, NO_PASADO);
	}

	@Override
	public boolean hasStatus_ANULADO(final SecurityContext ctx, final String pagoID) {
		return hasState(pagoID, ANULADO);
	}

	@Override
	public boolean hasStatus_DEVUELTO(final SecurityContext ctx, final String pagoID) {
		return hasState(pagoID, DEVUELTO);
	}

	@Override
	public boolean hasStatus_EJECUTADO(final SecurityContext ctx, final String pagoID) {
		return hasState(pagoID, EJECUTADO);
	}

	@Override
	public Map getSIPCAState(final SecurityContext ctx, final String pagoID) {
		Map<String, String> state = new HashMap<String, String>();
		state.put("pagoID", pagoID);
		state.put("status", getStatus(ctx, pagoID));
		return state;
	}

	// ---------------------------------------------------------------------------------------------
	// P12DHolderCertManagerBzd
	// ---------------------------------------------------------------------------------------------
	@Override
	public void doHolderCert(final HolderCertData holderCertData, final ProtocolData protocolData) {
		CERTIFICATES.add(holderCertData);
	}

	@Override
	public void doHolderCert(final HolderCertData holderCertData, final ProtocolData protocolData, final HolderCertEventConfig eventBitMap) {
		doHolderCert(holderCertData, protocolData);
	}

	@Override
	public void doMultipleHolderCert(final HolderCertDataList holderCertDataList, final ProtocolData protocolData) {
		CERTIFICATES.addAll(holderCertDataList.items);
	}

	@Override
	public void doMultipleHolderCert(final HolderCertDataList holderCertDataList, final ProtocolData protocolData, final HolderCertEventConfig eventBitMap) {
		doMultipleHolderCert(holderCertDataList, protocolData);
	}

	/**
	 * The content is the Base64 text of a zip, each entry one certificate.
	 * @throws IllegalArgumentException when it is not Base64 or holds no entry
	 */
	@Override
	public void doMultipleHolderCert(final Base64Content holderCertDataListZipped, final ProtocolData protocolData) {
		List<byte[]> certificates = new ArrayList<byte[]>();
		byte[] zipped = Base64.getDecoder().decode(holderCertDataListZipped.content);
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipped))) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				ByteArrayOutputStream certificate = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int read = zip.read(buffer); read > 0; read = zip.read(buffer)) {
					certificate.write(buffer, 0, read);
				}
				certificates.add(certificate.toByteArray());
			}
		} catch (IOException e) {
			throw new UncheckedIOException("The batch is not a readable zip", e);
		}
		if (certificates.isEmpty()) {
			throw new IllegalArgumentException("The batch is not a zip of certificates");
		}
		CERTIFICATES.addAll(certificates);
	}

	@Override
	public void doMultipleHolderCert(final Base64Content holderCertDataListZipped, final ProtocolData protocolData, final HolderCertEventConfig eventBitMap) {
		doMultipleHolderCert(holderCertDataListZipped, protocolData);
	}

	// ---------------------------------------------------------------------------------------------
	// P12DSearchManagerBzd and P12DSearchHistManagerBzd
	// ---------------------------------------------------------------------------------------------
	@Override
	public List doExecSearch(final PaymentQuery paymentQuery) {
		return doExecSearch(paymentQuery, true);
	}

	/** Every payment held; without historic data, only those not yet finished. */
	@Override
	public List doExecSearch(final PaymentQuery paymentQuery, final boolean bHistoricDataQuery) {
		List<PeticionPago> found = new ArrayList<PeticionPago>();
		for (Payment payment : PAYMENTS.values()) {
			if (bHistoricDataQuery || !FINISHED.contains(payment.state())) {
				found.add(payment.peticionPago);
			}
		}
		return found;
	}

	@Override
	public PaymentSearchResultList doExecuteSearch(final PaymentQuery paymentQuery) {
		return doExecuteSearch(paymentQuery, true);
	}

	@Override
	public PaymentSearchResultList doExecuteSearch(final PaymentQuery paymentQuery, final boolean bHistoricDataQuery) {
		PaymentSearchResultList result = new PaymentSearchResultList();
		result.items.addAll(doExecSearch(paymentQuery, bHistoricDataQuery));
		return result;
	}

	/** The payments that were enforced. */
	@Override
	public LiquidationsReportSearchResultList doExecuteSearchForLiquidationsReport(final LiquidationsReportQuery paymentQuery) {
		LiquidationsReportSearchResultList result = new LiquidationsReportSearchResultList();
		for (Payment payment : PAYMENTS.values()) {
			if (EJECUTADO.equals(payment.state())) {
				result.items.add(payment.peticionPago);
			}
		}
		return result;
	}

	@Override
	public PaymentHistoricDataItemList doExecSearch(final String pagoIdField) {
		PaymentHistoricDataItemList history = new PaymentHistoricDataItemList();
		Payment payment = payment(pagoIdField);
		if (payment != null) {
			history.items.addAll(payment.states);
		}
		return history;
	}
}
