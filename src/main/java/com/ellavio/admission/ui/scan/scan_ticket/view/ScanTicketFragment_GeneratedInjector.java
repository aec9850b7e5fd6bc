/*
 * Declares the method a Hilt component implements to inject the fields of a ScanTicketFragment.
 */
package com.ellavio.admission.ui.scan.scan_ticket.view;

public interface ScanTicketFragment_GeneratedInjector {
  void injectScanTicketFragment(ScanTicketFragment scanTicketFragment);
}
