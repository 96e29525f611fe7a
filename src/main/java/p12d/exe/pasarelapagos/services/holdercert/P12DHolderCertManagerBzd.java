package p12d.exe.pasarelapagos.services.holdercert;

import p12f.exe.pasarelapagos.objects.Base64Content;
import p12f.exe.pasarelapagos.objects.HolderCertData;
import p12f.exe.pasarelapagos.objects.HolderCertDataList;
import p12f.exe.pasarelapagos.objects.ProtocolData;
import p12f.exe.pasarelapagos.objects.config.HolderCertEventConfig;

public interface P12DHolderCertManagerBzd {

	/**
	 * Mantenimiento de certificados de titular
	 * @param holderCertData
	 * @param protocolData
	 */
	public void doHolderCert(final HolderCertData holderCertData, 
							  final ProtocolData protocolData);
	/**
	 * Mantenimiento de certificados de titular
	 * @param holderCertData
	 * @param protocolData
	 */
	public void doHolderCert(final HolderCertData holderCertData, 
							  final ProtocolData protocolData,
							  final HolderCertEventConfig eventBitMap);

	/**
	 * Mantenimiento múltiple de certificados de titular
	 * @param holderCertDataList
	 * @param protocolData
	 */
	public void doMultipleHolderCert(final HolderCertDataList holderCertDataList, 
							  		  final ProtocolData protocolData);
	/**
	 * Mantenimiento múltiple de certificados de titular
	 * @param holderCertDataList
	 * @param protocolData
	 */
	public void doMultipleHolderCert(final HolderCertDataList holderCertDataList, 
							  		  final ProtocolData protocolData,
							  		  final HolderCertEventConfig eventBitMap);

	/**
	 * Mantenimiento múltiple de certificados de titular (ZIP)
	 * @param holderCertDataListZipped
	 * @param protocolData
	 */
	public void doMultipleHolderCert(final Base64Content holderCertDataListZipped, 
							  		  final ProtocolData protocolData);
	/**
	 * Mantenimiento múltiple de certificados de titular (ZIP)
	 * @param holderCertDataListZipped
	 * @param protocolData
	 */
	public void doMultipleHolderCert(final Base64Content holderCertDataListZipped, 
							  		  final ProtocolData protocolData,
							  		  final HolderCertEventConfig eventBitMap);
}
